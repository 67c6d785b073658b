package com.calrovik.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The TextView used in the app's layouts. It draws its text in the app's OpenSans Light font from
 * the assets, the font the report screens also load.
 */
public class ClassMyTextView extends AppCompatTextView {

    /**
     * Loaded once and shared by every instance.
     */
    private static Typeface typeface;

    public ClassMyTextView(Context context) {
        super(context);
        init(context);
    }

    public ClassMyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ClassMyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Sets the font. The asset must be packaged, as for the report screens.
     */
    private void init(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/OpenSans-Light.ttf");
        }
        setTypeface(typeface);
    }
}
