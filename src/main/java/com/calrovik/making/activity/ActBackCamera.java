package com.calrovik.making.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.calrovik.ClassGlobal;
import com.calrovik.databinding.XmlCameraBinding;
import com.calrovik.making.fragment.FragmentAddRemarkFarmer;
import com.calrovik.making.fragment.marketing.FragmentFieldDayProgram;
import com.calrovik.making.fragment.marketing.FragmentFieldVisitForm;
import com.calrovik.making.fragment.marketing.FragmentJeepCampainingForm;
import com.calrovik.utils.CameraUtils;

import java.io.File;
import java.io.IOException;

import id.zelory.compressor.Compressor;

/**
 * Camera screen of the camera chooser sheet (back camera). The capture button takes a picture
 * with the device's camera app; the picture is compressed, its path is stored in the image slot
 * of the form named by ClassGlobal.FROM_WHICH_FRAGMENT and shown in that form's image view, and
 * the screen closes. The forms read the slot when they submit.
 */
public class ActBackCamera extends AppCompatActivity {

    private static final int REQUEST_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CAMERA_PERMISSION = 2;
    private static final String KEY_PHOTO_PATH = "photoPath";

    private XmlCameraBinding binding;
    /**
     * The file the camera app is writing; kept across a re-creation of this screen.
     */
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = XmlCameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (savedInstanceState != null && savedInstanceState.getString(KEY_PHOTO_PATH) != null) {
            photoFile = new File(savedInstanceState.getString(KEY_PHOTO_PATH));
        }

        binding.btnCaptureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(ActBackCamera.this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    ActivityCompat.requestPermissions(ActBackCamera.this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                }
            }
        });
    }

    /**
     * The camera to ask the camera app for, as the "android.intent.extras.CAMERA_FACING" extra:
     * 0, the back camera, here.
     */
    protected int getCameraFacing() {
        return 0;
    }

    /**
     * Starts the camera app with a new file of the app's Pictures folder as its output.
     */
    private void takePicture() {
        photoFile = CameraUtils.getOutputMediaFile(this, 1);
        if (photoFile == null) {
            Toast.makeText(this, "Cannot create the picture file", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getOutputMediaFileUri(this, photoFile));
        intent.putExtra("android.intent.extras.CAMERA_FACING", getCameraFacing());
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
     * A picture written to the file is compressed (the original is kept when that fails), handed
     * to the form and the screen closes. Otherwise the empty file is removed and the screen stays.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_IMAGE_CAPTURE) {
            return;
        }
        if (resultCode == RESULT_OK && photoFile != null && photoFile.length() > 0) {
            File imageFile = photoFile;
            try {
                imageFile = new Compressor(this).compressToFile(photoFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            CameraUtils.refreshGallery(this, photoFile.getAbsolutePath());
            setImageForFragment(imageFile.getAbsolutePath());
            finish();
        } else if (photoFile != null && photoFile.exists() && photoFile.length() == 0) {
            photoFile.delete();
        }
    }

    /**
     * Stores the path in the slot the requesting form reads, and shows the picture in the form's
     * image view, which its submit check looks at.
     */
    private void setImageForFragment(String imagePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        switch (ClassGlobal.FROM_WHICH_FRAGMENT) {
            case "FragmentAddRemarkFarmer":
                FragmentAddRemarkFarmer.observationAttachmentPath.setFarmerRemarkImage(imagePath);
                showImage(FragmentAddRemarkFarmer.ivViewPhotoWithFarmerRemark, bitmap);
                break;
            case "FragmentJeepCampaignFuelBillPhoto":
                ActHome.observationAttachmentPath.setFuelBillImage(imagePath);
                showImage(FragmentJeepCampainingForm.ivImageForFuelBill, bitmap);
                break;
            case "FragmentFieldDayProgramVehicleHiredCharges":
                ActHome.observationAttachmentPath.setVehicleHiredChargesImage(imagePath);
                showImage(FragmentFieldDayProgram.ivVehicleHiredCharges, bitmap);
                break;
            case "FragmentFieldDayProgramSnacksPhoto":
                ActHome.observationAttachmentPath.setSnacksChargesImage(imagePath);
                showImage(FragmentFieldDayProgram.ivSnacksPhoto, bitmap);
                break;
            case "FragmentFieldDayProgramTentCharges":
                ActHome.observationAttachmentPath.setTentChargesImage(imagePath);
                showImage(FragmentFieldDayProgram.ivTentCharges, bitmap);
                break;
            case "FragmentFieldDayProgramHotelAmount":
                ActHome.observationAttachmentPath.setHotelChargesImage(imagePath);
                showImage(FragmentFieldDayProgram.ivHotelAmount, bitmap);
                break;
            case "FragmentFieldDayProgramMiscAmount":
                ActHome.observationAttachmentPath.setMiscChargesImage(imagePath);
                showImage(FragmentFieldDayProgram.ivMiscAmount, bitmap);
                break;
            case "FragmentFieldVisitFormKmReadingImage":
                ActHome.observationAttachmentPath.setKmReadingImage(imagePath);
                showImage(FragmentFieldVisitForm.ivViewKmReading, bitmap);
                break;
            default:
                break;
        }
    }

    private void showImage(ImageView imageView, Bitmap bitmap) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString(KEY_PHOTO_PATH, photoFile.getAbsolutePath());
        }
    }
}
