/*
 * Shows the pictures or videos of one category passed in the fragment arguments as a vertical
 * list. onCreateView inflates the layout and calls init, which reads the "category" parcelable and
 * hands its gallery list and type to GalleryImagesAdapter. The header icon opens or closes the
 * drawer held statically by ActHome, and the resume and pause hooks forward to ClassGlobal.
 */
package com.calrovik.making.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.GalleryImagesAdapter;
import com.calrovik.model.ImageCategoryWise;
import com.calrovik.model.ImageDetails;

import java.util.ArrayList;
import java.util.List;

public class GalleryImgVideoFragment extends Fragment {
    private View view;
    private ImageCategoryWise category;
    TextView txtImageName;
    ImageView ivFragmentHeader;
    RecyclerView rvImages;
    GalleryImagesAdapter galleryImagesAdapter;
    List<ImageDetails> imageDetailsList = new ArrayList<>(); // Initialize the list

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_image_display, container, false);
        ClassGlobal.getAppInfo(getActivity());

        init();

        return view;
    }

    private void init() {
        ivFragmentHeader = view.findViewById(R.id.ivFragmentHeader);

        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Toggles the left drawer: closes it when open, opens it otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });


        txtImageName = view.findViewById(R.id.txtImageName);
        imageDetailsList = new ArrayList<>();

        Bundle args = getArguments();
        if (args != null) {


            // The category is read only when arguments exist, yet the code below uses it
            // unconditionally.
            category = (ImageCategoryWise) args.getParcelable("category");
        }

        // The crop name is set and then hidden right away, so it never shows on screen.
        txtImageName.setText(category.getFldCropName());
        txtImageName.setVisibility(View.GONE);


        rvImages = view.findViewById(R.id.rvImagesList);
        // The adapter gets both the category's gallery list and its type; a LinearLayoutManager
        // with no orientation argument lays rows out vertically.
        galleryImagesAdapter = new GalleryImagesAdapter(getActivity(), category.getGallary_details(), category.getType());

        rvImages.setLayoutManager(new LinearLayoutManager(getContext()));
        rvImages.setAdapter(galleryImagesAdapter);
    }


    @Override
    public void onResume() {
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }

}
