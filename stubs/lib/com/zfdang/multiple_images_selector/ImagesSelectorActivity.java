// Stand-in for the multiple-images-selector library (not served by any registry here): only the
// members this app calls.
package com.zfdang.multiple_images_selector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the device's images (MediaStore, newest first, those smaller than the minimum size left
 * out) for picking several, up to a maximum; an optional first row takes a new photo with the
 * camera. OK returns the picked file paths under "selector_results" with RESULT_OK; with a
 * maximum of one, a tap returns at once, as does a photo just taken.
 *
 * <p>Extras read: "selector_max_image_number" (int), "selector_min_image_size" (int, bytes),
 * "selector_show_camera" (boolean), "selector_initial_selected_list" (string list) and, from the
 * image-picker stand-in, "selector_title" (string).
 */
public class ImagesSelectorActivity extends Activity {

    private static final String EXTRA_MAX = "selector_max_image_number";
    private static final String EXTRA_MIN_SIZE = "selector_min_image_size";
    private static final String EXTRA_SHOW_CAMERA = "selector_show_camera";
    private static final String EXTRA_INITIAL = "selector_initial_selected_list";
    private static final String EXTRA_TITLE = "selector_title";
    private static final String EXTRA_RESULTS = "selector_results";
    private static final String STATE_SELECTED = "selected";
    private static final String STATE_CAMERA_URI = "cameraUri";
    private static final int REQUEST_CAMERA = 1;

    private final ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    private final LruCache<String, Bitmap> thumbnails = new LruCache<>(60);
    private int maxCount;
    private boolean showCamera;
    private Uri cameraUri;
    private CharSequence title;
    private TextView tvTitle;
    private BaseAdapter adapter;
    private int thumbSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        maxCount = Math.max(1, intent.getIntExtra(EXTRA_MAX, 9));
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        title = intent.getStringExtra(EXTRA_TITLE) != null ? intent.getStringExtra(EXTRA_TITLE) : getTitle();
        if (savedInstanceState != null) {
            selected = savedInstanceState.getStringArrayList(STATE_SELECTED);
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        } else if (intent.getStringArrayListExtra(EXTRA_INITIAL) != null) {
            selected.addAll(intent.getStringArrayListExtra(EXTRA_INITIAL));
        }
        loadImages(intent.getIntExtra(EXTRA_MIN_SIZE, 0));
        thumbSize = (int) (64 * getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle = new TextView(this);
        tvTitle.setTextSize(18);
        bar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button btnDone = new Button(this);
        btnDone.setText(android.R.string.ok);
        btnDone.setOnClickListener(v -> finishWithResult());
        bar.addView(btnDone);
        root.addView(bar);

        // Images appear one per row in a ListView here, while the library shows them as a grid of
        // thumbnails with a folder chooser.
        ListView list = new ListView(this);
        adapter = new ImagesAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onRowClick(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        updateTitle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList(STATE_SELECTED, selected);
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    /** Fills images with the paths of the stored images of at least minSize bytes, newest first. */
    private void loadImages(int minSize) {
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Images.Media.SIZE + " >= ?", new String[]{String.valueOf(minSize)},
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No readable media store: the list stays empty.
        }
    }

    private void onRowClick(int position) {
        if (showCamera && position == 0) {
            takePhoto();
            return;
        }
        String path = images.get(showCamera ? position - 1 : position);
        if (selected.remove(path)) {
            adapter.notifyDataSetChanged();
            updateTitle();
            return;
        }
        if (maxCount == 1) {
            selected.clear();
            selected.add(path);
            finishWithResult();
            return;
        }
        if (selected.size() >= maxCount) {
            Toast.makeText(this, "At most " + maxCount + " images", Toast.LENGTH_SHORT).show();
            return;
        }
        selected.add(path);
        adapter.notifyDataSetChanged();
        updateTitle();
    }

    /** Opens the camera to write a new picture into a fresh media store row. */
    private void takePhoto() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            cameraUri = null;
        }
        if (cameraUri == null) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || cameraUri == null) {
            return;
        }
        String path = null;
        if (resultCode == RESULT_OK) {
            try (Cursor cursor = getContentResolver().query(cameraUri,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    path = cursor.getString(0);
                }
            }
        }
        if (path == null) {
            getContentResolver().delete(cameraUri, null, null);
            cameraUri = null;
            return;
        }
        cameraUri = null;
        if (selected.size() >= maxCount) {
            selected.remove(0);
        }
        selected.add(path);
        finishWithResult();
    }

    private void finishWithResult() {
        Intent result = new Intent();
        result.putStringArrayListExtra(EXTRA_RESULTS, selected);
        setResult(RESULT_OK, result);
        finish();
    }

    private void updateTitle() {
        tvTitle.setText(title + " (" + selected.size() + "/" + maxCount + ")");
    }

    /** Decodes a small copy of the image at path for its row, cached. */
    private Bitmap thumbnail(String path) {
        Bitmap bitmap = thumbnails.get(path);
        if (bitmap == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sample = 1;
            while (Math.min(options.outWidth, options.outHeight) / (sample * 2) >= thumbSize) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap != null) {
                thumbnails.put(path, bitmap);
            }
        }
        return bitmap;
    }

    /** One row per image (thumbnail, file name, tick), after an optional camera row. */
    private class ImagesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(ImagesSelectorActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView image = new ImageView(ImagesSelectorActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(image, new LinearLayout.LayoutParams(thumbSize, thumbSize));
                TextView name = new TextView(ImagesSelectorActivity.this);
                name.setPadding(thumbSize / 4, 0, 0, 0);
                row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                CheckBox tick = new CheckBox(ImagesSelectorActivity.this);
                tick.setClickable(false);
                tick.setFocusable(false);
                row.addView(tick);
            }
            ImageView image = (ImageView) row.getChildAt(0);
            TextView name = (TextView) row.getChildAt(1);
            CheckBox tick = (CheckBox) row.getChildAt(2);
            String path = (String) getItem(position);
            if (path == null) {
                image.setImageResource(android.R.drawable.ic_menu_camera);
                name.setText("Camera");
                tick.setVisibility(View.INVISIBLE);
            } else {
                image.setImageBitmap(thumbnail(path));
                name.setText(new File(path).getName());
                tick.setVisibility(View.VISIBLE);
                tick.setChecked(selected.contains(path));
            }
            return row;
        }
    }
}
