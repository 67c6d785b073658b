// Stand-in for androidx.camera:camera-view (not served by any registry here): only what the app's
// binding names. No camera is driven here; the view just holds the preview's place.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/** The place of a camera preview: a plain black view. */
public class PreviewView extends View {

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }
}
