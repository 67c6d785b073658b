/*
 * Feeds a ViewPager with banner images, one page per BannerImages entry. Each page builds its
 * image URL from ClassGlobal.IMAGE_URL, then "banner_image/", then the entry's file name, and
 * loads it with Picasso, falling back to a no-image drawable on failure. Tapping a banner whose
 * type is exactly "Products" opens FragmentProductDetails for that product in the content_frame of
 * the hosting ActHome.
 */
package com.calrovik.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.fragment.FragmentProductDetails;
import com.calrovik.model.BannerImages;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SliderPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater mLayoutInflater;
    private ArrayList<BannerImages> list;

    public SliderPagerAdapter(Context mContext, ArrayList<BannerImages> list) {
        context = mContext;
        this.list = list;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison
        // identifies a page. The cast expects the layout root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = mLayoutInflater.inflate(R.layout.xml_slider_images, container, false);
        final ImageView imageView = itemView.findViewById(R.id.imageView);
        String imageUrl = ClassGlobal.IMAGE_URL + "banner_image/" + list.get(position).getFldBannerImage();

        if (imageUrl.trim().length() > 0) {

            try {
                imageView.setVisibility(View.VISIBLE);
                // Picasso loads asynchronously. onError swaps a failed download for the no-image
                // drawable, while the surrounding catch only prints exceptions thrown while the
                // load is being started.
                Picasso.get().load(imageUrl).into(imageView, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(Exception e) {
                        imageView.setImageResource(R.mipmap.noimage);
                    }
                });
            } catch (Exception e) {

                e.printStackTrace();
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.mipmap.noimage);

        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // matches() treats "Products" as a regex over the whole string, so only that
                // exact, case-sensitive type opens the product page, and other types do nothing.
                if (list.get(position).getFldBannerType().matches("Products")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("Id", list.get(position).getFldProductId());
                    bundle.putString("Name", list.get(position).getFldProductName());
                    replaceFragment(bundle);
                }
            }
        });
        // The page must be added to the container here, because the pager does not add it itself.
        container.addView(itemView);
        return itemView;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    /**
     * The context must be an ActHome. The details fragment replaces whatever content_frame holds
     * and is pushed on the back stack, so Back restores the previous fragment.
     */
    private void replaceFragment(Bundle bundle) {
        Fragment fragment = new FragmentProductDetails();

        fragment.setArguments(bundle);

        FragmentManager fragmentManager = ((ActHome) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
