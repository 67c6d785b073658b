/*
 * Binds the layout_error_dailog layout, whose root must be a ConstraintLayout, to a button, an
 * icon, a nested ConstraintLayout and title and message text views. The root is also exposed as
 * layoutDialogContainer. Both inflate overloads inflate detached, optionally attach to a parent,
 * then call bind. bind checks each child in order and either returns the holder or throws a
 * NullPointerException naming the first missing id.
 */
package com.calrovik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calrovik.R;

public final class LayoutErrorDailogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final ImageView imageIcon;

    /**
     * A child ConstraintLayout found by id inside the root; it is a different object from
     * layoutDialogContainer.
     */
    @NonNull
    public final ConstraintLayout layoutDialog;

    /**
     * The root itself, identical to what getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layoutDialogContainer;

    @NonNull
    public final TextView textMessage;

    @NonNull
    public final TextView textTitle;

    private LayoutErrorDailogBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Button buttonAction, @NonNull ImageView imageIcon,
                                     @NonNull ConstraintLayout layoutDialog,
                                     @NonNull ConstraintLayout layoutDialogContainer,
                                     @NonNull TextView textMessage, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.imageIcon = imageIcon;
        this.layoutDialog = layoutDialog;
        this.layoutDialogContainer = layoutDialogContainer;
        this.textMessage = textMessage;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutErrorDailogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false gives a detached root whose XML layout params are not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutErrorDailogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root rather than the parent, which
        // is what bind casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.layout_error_dailog, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutErrorDailogBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // id is set before every lookup, so after a break it holds the failing id. If imageIcon is
        // missing, buttonAction has been found, and layoutDialog and the text views are never
        // searched.
        missingId: {
            id = R.id.buttonAction;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.imageIcon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.layoutDialog;
            ConstraintLayout layoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (layoutDialog == null) {
                break missingId;
            }

            // The root serves as layoutDialogContainer without a lookup, so the root's own id is
            // never checked. Its position between layoutDialog and textMessage only follows field
            // order and has no effect on which id is reported.
            ConstraintLayout layoutDialogContainer = (ConstraintLayout) rootView;

            id = R.id.textMessage;
            TextView textMessage = ViewBindings.findChildViewById(rootView, id);
            if (textMessage == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // This line runs only when all five lookups succeed; a root that is not a
            // ConstraintLayout makes the cast, and the one above, throw ClassCastException.
            return new LayoutErrorDailogBinding((ConstraintLayout) rootView, buttonAction,
                    imageIcon, layoutDialog, layoutDialogContainer, textMessage, textTitle);
        }
        // getResourceName maps the stored numeric id to its full resource name, e.g. ending in
        // id/textTitle when the title view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
