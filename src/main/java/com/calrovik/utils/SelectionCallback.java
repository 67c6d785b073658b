package com.calrovik.utils;

/**
 * Reports a pack size picked or unpicked in the product dialogs of the order, sales-return and
 * transfer screens. The first value is the category (or view type) position, the second the
 * position of the pack in the dialog's list.
 */
public interface SelectionCallback {

    /**
     * Called when a pack is chosen in the dialog.
     */
    void onItemSelected(int categoryPosition, int productPosition);

    /**
     * Called when a chosen pack is removed again.
     */
    void onItemDeSelected(int categoryPosition, int productPosition);
}
