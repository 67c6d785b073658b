// Stand-in for the esafirm image picker (not served by any registry here): only the members this
// app calls.
package com.esafirm.imagepicker.model;

/** One picked image, known by its file path. */
public class Image {

    private final String path;

    /** Makes an image for the file at path. */
    public Image(String path) {
        this.path = path;
    }

    /** Returns the absolute path of the image file. */
    public String getPath() {
        return path;
    }
}
