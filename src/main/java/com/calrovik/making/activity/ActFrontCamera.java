package com.calrovik.making.activity;

/**
 * Camera screen of the camera chooser sheet (front camera). It works as ActBackCamera does, but
 * asks the camera app for the front camera.
 */
public class ActFrontCamera extends ActBackCamera {

    /**
     * 1, the front camera.
     */
    @Override
    protected int getCameraFacing() {
        return 1;
    }
}
