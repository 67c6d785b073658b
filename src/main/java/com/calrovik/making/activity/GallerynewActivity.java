package com.calrovik.making.activity;

import android.Manifest;
import android.content.ContentUris;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.calrovik.adapters.GalleryCategorynewAdapter;
import com.calrovik.databinding.ActivityGalleryBinding;
import com.calrovik.model.Imageselector;

import java.util.ArrayList;

/**
 * Picks pictures from the device. It shows every image of the shared storage, newest first, in a
 * grid with a checkbox each; the adapter keeps the checked ones in its static finallist and caps
 * them at IMG_COUNT - 1 (an extra of 2 allows one picture, 21 allows twenty). OK ends with
 * RESULT_OK and the callers read GalleryCategorynewAdapter.finallist; Back ends with
 * RESULT_CANCELED.
 */
public class GallerynewActivity extends AppCompatActivity {

    private static final int REQUEST_READ_IMAGES = 301;

    /**
     * The adapter posts message 0 here after every change of the selection, so the count shown
     * is updated.
     */
    public static Handler handlernew;

    private ActivityGalleryBinding binding;
    private int imgCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGalleryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // All callers pass IMG_COUNT; without it one picture may be chosen.
        imgCount = getIntent().getIntExtra("IMG_COUNT", 2);
        // The adapter clears finallist but not its static counter, so a new pick starts from zero
        // here.
        GalleryCategorynewAdapter.countIs = 0;
        GalleryCategorynewAdapter.finallist.clear();

        handlernew = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == 0) {
                    showCount();
                }
            }
        };

        binding.recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
        showCount();

        String readPermission = getReadPermission();
        if (ContextCompat.checkSelfPermission(this, readPermission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{readPermission}, REQUEST_READ_IMAGES);
        }
    }

    /**
     * READ_MEDIA_IMAGES from Android 13, READ_EXTERNAL_STORAGE before.
     */
    private String getReadPermission() {
        return Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_IMAGES) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadImages();
            } else {
                Toast.makeText(this, "Permission required to show the pictures", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reads the images of the shared storage, newest first, and shows them. Rows without a file
     * path are left out, because the callers upload the file at that path.
     */
    private void loadImages() {
        ArrayList<Imageselector> imageList = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor != null) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID);
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(dataColumn);
                    if (path == null || path.isEmpty()) {
                        continue;
                    }
                    Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idColumn));
                    imageList.add(new Imageselector(uri.toString(), path, "false", imageList.size()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (imageList.isEmpty()) {
            Toast.makeText(this, "No pictures found", Toast.LENGTH_SHORT).show();
        }
        binding.recyclerview.setAdapter(new GalleryCategorynewAdapter(this, imageList, imgCount));
    }

    /**
     * Shows how many pictures are chosen out of how many may be.
     */
    private void showCount() {
        binding.tvCount.setText(String.format("%d / %d Selected", GalleryCategorynewAdapter.finallist.size(), imgCount - 1));
    }

    @Override
    protected void onDestroy() {
        if (handlernew != null) {
            handlernew.removeCallbacksAndMessages(null);
            handlernew = null;
        }
        super.onDestroy();
    }
}
