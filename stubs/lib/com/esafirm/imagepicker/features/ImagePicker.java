// Stand-in for the esafirm image picker (not served by any registry here): only the members this
// app calls. The picking screen is the multiple-images-selector stand-in, ImagesSelectorActivity.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;

import com.esafirm.imagepicker.model.Image;
import com.zfdang.multiple_images_selector.ImagesSelectorActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and starts an image pick: ImagePicker.create(activity), the options, then start(code).
 * The result comes to the activity's onActivityResult; read it with getImages(data).
 */
public class ImagePicker {

    private final Activity activity;
    private boolean showCamera;
    private String title;
    private boolean single;
    private int limit = 99;

    private ImagePicker(Activity activity) {
        this.activity = activity;
    }

    /** Starts building a pick that returns to activity. */
    public static ImagePicker create(Activity activity) {
        return new ImagePicker(activity);
    }

    /** Whether the picker offers taking a new photo. */
    public ImagePicker showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** Sets the title shown above the images. */
    public ImagePicker toolbarImageTitle(String title) {
        this.title = title;
        return this;
    }

    /** Picks one image: a tap returns it. */
    public ImagePicker single() {
        single = true;
        return this;
    }

    /** Picks several images, up to the limit. */
    public ImagePicker multi() {
        single = false;
        return this;
    }

    /** Sets the most images a multi pick returns. */
    public ImagePicker limit(int count) {
        limit = count;
        return this;
    }

    /** Opens the picker with startActivityForResult and the given request code. */
    public void start(int requestCode) {
        Intent intent = new Intent(activity, ImagesSelectorActivity.class);
        intent.putExtra("selector_max_image_number", single ? 1 : limit);
        intent.putExtra("selector_show_camera", showCamera);
        if (title != null) {
            intent.putExtra("selector_title", title);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /** Returns the images picked, from the result Intent; empty when there is none. */
    public static List<Image> getImages(Intent data) {
        List<Image> images = new ArrayList<>();
        ArrayList<String> paths = data != null ? data.getStringArrayListExtra("selector_results") : null;
        if (paths != null) {
            for (String path : paths) {
                images.add(new Image(path));
            }
        }
        return images;
    }
}
