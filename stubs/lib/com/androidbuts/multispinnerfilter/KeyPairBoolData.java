// Stand-in for the multispinnerfilter library (not served by any registry here): only the members
// this app calls.
package com.androidbuts.multispinnerfilter;

/** One item of a MultiSpinnerSearch: an id, the name shown, and whether it is ticked. */
public class KeyPairBoolData {

    private long id;
    private String name;
    private boolean isSelected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Whether the item is ticked in the spinner's dialog. */
    public boolean isSelected() {
        return isSelected;
    }

    /** Ticks or unticks the item; the spinner calls this as the user ticks. */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
