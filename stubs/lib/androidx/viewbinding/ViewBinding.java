// Stand-in for androidx.viewbinding:viewbinding (not served by any registry here): only the members
// this app calls.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding class: holds typed references to the views of one layout. */
public interface ViewBinding {

    /** Returns the outermost view of the bound layout. */
    @NonNull
    View getRoot();
}
