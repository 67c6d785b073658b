package com.calrovik.making.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.databinding.XmlFullscreenViewBinding;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * Full-screen, zoomable view of one image. Callers put the image under "imagePath" and add this
 * fragment over their own screen on R.id.content_frame with a back-stack entry, so Back removes
 * only the viewer. The path is either a full URL (gallery, crop schedule, schemes, product details,
 * testimonials) or a path relative to ClassGlobal.IMAGE_URL such as "products/a.jpg" (order and
 * cart screens); relative paths get IMAGE_URL put in front.
 */
public class FragmentFullScreenViewImage extends Fragment {

    XmlFullscreenViewBinding xmlFullscreenViewBinding;
    String imagePath = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        xmlFullscreenViewBinding = XmlFullscreenViewBinding.inflate(inflater, container, false);
        View rootView = xmlFullscreenViewBinding.getRoot();
        // The viewer is added over the caller's screen, so it paints its own background and takes
        // the touches that would otherwise reach the screen underneath.
        rootView.setBackgroundColor(Color.BLACK);
        rootView.setClickable(true);
        init();
        return rootView;
    }

    private void init() {
        if (getArguments() != null && getArguments().getString("imagePath") != null) {
            imagePath = getArguments().getString("imagePath");
        }
        // A missing or empty path shows the placeholder instead of asking Picasso for nothing.
        if (imagePath.trim().isEmpty()) {
            xmlFullscreenViewBinding.imgDisplay.setImageResource(R.mipmap.noimage);
            return;
        }
        String strUrl = imagePath.startsWith("http://") || imagePath.startsWith("https://")
                ? imagePath : ClassGlobal.IMAGE_URL + imagePath;
        try {
            Picasso.get()
                    .load(strUrl)
                    .into(xmlFullscreenViewBinding.imgDisplay, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            // Falls back to the placeholder when the image cannot be loaded.
                            if (xmlFullscreenViewBinding != null) {
                                xmlFullscreenViewBinding.imgDisplay.setImageResource(R.mipmap.noimage);
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            xmlFullscreenViewBinding.imgDisplay.setImageResource(R.mipmap.noimage);
        }
    }

    @Override
    public void onDestroyView() {
        Picasso.get().cancelRequest(xmlFullscreenViewBinding.imgDisplay);
        xmlFullscreenViewBinding = null;
        super.onDestroyView();
    }
}
