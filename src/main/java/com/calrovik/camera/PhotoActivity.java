package com.calrovik.camera;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calrovik.databinding.CameraControlsBinding;
import com.calrovik.databinding.XmlPhotoBinding;
import com.calrovik.utils.CameraUtils;

import java.io.File;

/**
 * The app's photo screen, opened for a result by the registration and marketing forms. The
 * capture button takes a picture with the device's camera app into a new file of the app's
 * Pictures folder; the switch button chooses the front or back camera for the next picture (the
 * camera app controls the flash, so the flash button is hidden). A picture taken ends the screen
 * with RESULT_OK and the file's Uri in the extra "androidx.multidex.IMAGE_URI"; Back ends it with
 * RESULT_CANCELED.
 */
public class PhotoActivity extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private static final String KEY_PHOTO_PATH = "photoPath";
    private static final String KEY_LENS_FACING = "lensFacing";

    private XmlPhotoBinding binding;
    private CameraControlsBinding controlsBinding;
    /**
     * The camera asked for, as the "android.intent.extras.CAMERA_FACING" extra: 0 back, 1 front.
     */
    private int lensFacing = 0;
    /**
     * The file the camera app is writing; kept across a re-creation of this screen.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controlsBinding = CameraControlsBinding.inflate(getLayoutInflater(), binding.cameraContainer, true);

        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(KEY_PHOTO_PATH);
            photoFile = path != null ? new File(path) : null;
            lensFacing = savedInstanceState.getInt(KEY_LENS_FACING, 0);
        }

        controlsBinding.ivFlash.setVisibility(View.GONE);

        controlsBinding.cameraCaptureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(PhotoActivity.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    ActivityCompat.requestPermissions(PhotoActivity.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }
        });

        controlsBinding.cameraSwitchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lensFacing = lensFacing == 0 ? 1 : 0;
                Toast.makeText(PhotoActivity.this, lensFacing == 0 ? "Back camera" : "Front camera", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Starts the camera app with a new file of the Pictures folder as its output.
     */
    private void takePicture() {
        photoFile = CameraUtils.getOutputMediaFile(this, 1);
        if (photoFile == null) {
            Toast.makeText(this, "Cannot create the picture file", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(this, photoFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING", lensFacing);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                Toast.makeText(this, "Camera permission is required", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * A picture written to the file ends the screen with its Uri. Otherwise the empty file is
     * removed and the screen stays, so another picture can be taken.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            Intent result = new Intent();
            result.putExtra("androidx.multidex.IMAGE_URI", Uri.fromFile(photoFile));
            setResult(RESULT_OK, result);
            finish();
        } else if (photoFile != null && photoFile.exists() && photoFile.length() == 0) {
            photoFile.delete();
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(KEY_PHOTO_PATH, photoFile.getAbsolutePath());
        }
        outState.putInt(KEY_LENS_FACING, lensFacing);
    }
}
