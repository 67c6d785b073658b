/*
 * Shows a scrolling list of testimonials fetched from the server, each row with text plus either a
 * photo or a video thumbnail. onCreateView inflates the layout and calls init, which wires the
 * header icon to the home activity's drawer and calls getTestimonialList only when a connection is
 * detected. That request runs asynchronously behind a progress dialog, and a successful response
 * installs a RecycleTestimonialAdapter over the returned list. The adapter binds each row through
 * ViewHolder and uses extractYoutubeId both to build the video thumbnail URL and to build the link
 * opened by the play button.
 */
package com.calrovik.making.fragment;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Testimonial;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentTestimonial extends Fragment {

    /**
     * Set in onCreateView before init runs, because init finds every other view through it.
     */
    View rootView;
    RecyclerView recyclerView;
    RecycleTestimonialAdapter recycleTestimonialAdapter;
    /**
     * Replaced by each successful response; the adapter is given this same list reference.
     */
    ArrayList<Testimonial> testimonialArrayList;
    ClassConnectionDetector connectionDetector;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.xml_farmer_testimonial, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // Must be created before init, which checks the connection through it.
        connectionDetector = new ClassConnectionDetector(getActivity());
        init();
        return rootView;
    }

    private void init() {
        ivFragmentHeader = rootView.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootView.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Testimonial");

        // ActHome.drawer is a static field read at click time, so the icon opens the drawer when
        // it is closed and closes it when it is open.
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // When offline, nothing is requested and no adapter is set, so the list stays empty with
        // no message.
        if (connectionDetector.isConnectingToInternet()) {
            getTestimonialList();
        }
    }

    // Returns the value of the "v" query parameter of a YouTube link, or null if there is none.
    public String extractYoutubeId(String url) throws MalformedURLException {
        // new URL throws MalformedURLException for text it cannot parse, such as a link with no
        // scheme. A URL with no '?' part has a null query, which gives the early null return.
        String query = new URL(url).getQuery();
        if (query == null) {
            return null;
        }
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] param1 = row.split("=");
            // A bare "v" with no "=" splits into one element and fails the length test. The loop
            // does not stop at the first match, so if "v" appears more than once the last value is
            // returned.
            if (param1[0].equals("v") && param1.length > 1) {
                id = param1[1];
            }
        }
        return id;
    }

    private void getTestimonialList() {
        // The dialog cannot be cancelled by the user, so each path below dismisses it: onResponse,
        // onFailure and the catch around building the call.
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading Testimonial Details..!");
        dialog.setCancelable(false);
        dialog.show();
        try {
            // enqueue returns at once, and the outcome arrives later in one of the two callbacks.
            Call<BaseRetroResponse<ArrayList<Testimonial>>> testimonial = MyRetrofit.getRetrofitAPI().getFarmerTestimonial();
            testimonial.enqueue(new Callback<BaseRetroResponse<ArrayList<Testimonial>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<Testimonial>>> call, Response<BaseRetroResponse<ArrayList<Testimonial>>> response) {
                    dialog.dismiss();
                    try {
                        // The server's status flag must be true as well as the body being present.
                        // Otherwise control goes to the message branch.
                        if (response.body() != null && response.body().getStatus()) {
                            testimonialArrayList = response.body().getResult();
                            // A new layout manager and a new adapter are installed on every
                            // successful load, replacing any earlier ones.
                            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
                            recyclerView.setLayoutManager(llm);
                            recycleTestimonialAdapter = new RecycleTestimonialAdapter(testimonialArrayList);
                            recyclerView.setAdapter(recycleTestimonialAdapter);
                            recycleTestimonialAdapter.notifyDataSetChanged();
                        } else {
                            String message;
                            // A null body also reaches this branch. Its getMessage call then
                            // throws, and the catch below shows the generic error toast instead. A
                            // null or empty message falls back to the fixed text.
                            if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                                message = response.body().getMessage();
                            } else {
                                message = "Something Went Wrong..!";
                            }
                            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<Testimonial>>> call, Throwable t) {
                    dialog.dismiss();
                    // If the fragment is no longer attached, getActivity is null and the failure
                    // toast is skipped.
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), R.string.error_message, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            // This catches failures raised while the call is built or enqueued, before any
            // callback. The toast shows the exception's own text.
            dialog.dismiss();
            e.printStackTrace();
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Keeps the list it was constructed with, so a later reload must build a new adapter, as
     * onResponse does.
     */
    public class RecycleTestimonialAdapter extends RecyclerView.Adapter<ViewHolder> {
        ArrayList<Testimonial> testimonialArrayList;

        RecycleTestimonialAdapter(ArrayList<Testimonial> myArrList_testimonial_details) {
            testimonialArrayList = myArrList_testimonial_details;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_farmer_testimonial, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final Testimonial testimonial = testimonialArrayList.get(position);
            holder.tvFarmerName.setText(testimonial.getFld_farmer_name());
            holder.tvFarmerAddress.setText(testimonial.getFld_farmer_address());
            holder.tvDescription.setText(testimonial.getFld_testimonial_desc());
            holder.tvDate.setText(testimonial.getFld_created_date());
            // Only "Image" and "Video" are handled, compared case-sensitively. Any other type
            // leaves both the image and video views hidden.
            holder.rlImageView.setVisibility(View.GONE);
            holder.llVideoView.setVisibility(View.GONE);
            // The visibility is reset above because holders are reused across rows. A row bound
            // after a video row would otherwise keep its video container. A null or empty type
            // leaves both containers hidden.
            if (testimonial.getFld_type() != null && !testimonial.getFld_type().isEmpty()) {
                if (testimonial.getFld_type().equals("Image")) {
                    holder.rlImageView.setVisibility(View.VISIBLE);
                    holder.llVideoView.setVisibility(View.GONE);
                    String imagePath = testimonial.getFld_testimonial_img();
                    if (imagePath != null && !imagePath.isEmpty()) {
                        // For example, the stored name "a.jpg" becomes IMAGE_URL +
                        // "testimonial/a.jpg".
                        imagePath = ClassGlobal.IMAGE_URL + "testimonial/" + imagePath;
                        try {
                            holder.ivProfile.setVisibility(View.VISIBLE);
                            // Picasso loads asynchronously. Both callbacks hide the spinner, and a
                            // failed load shows the no-profile drawable instead.
                            Picasso.get().load(imagePath).into(holder.ivProfile, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    holder.progressView.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Exception e) {
                                    holder.progressView.setVisibility(View.GONE);
                                    holder.ivProfile.setImageResource(R.drawable.ic_no_profile);
                                }
                            });
                        } catch (Exception e) {
                            holder.progressView.setVisibility(View.GONE);
                            holder.ivProfile.setImageResource(R.drawable.ic_no_profile);
                            e.printStackTrace();
                        }
                    } else {
                        // A missing path skips the load and shows the placeholder immediately.
                        holder.progressView.setVisibility(View.GONE);
                        holder.ivProfile.setImageResource(R.drawable.ic_no_profile);
                    }
                    // Captured for the click listener. It holds the full URL, or the unchanged
                    // null or empty value when no path was stored.
                    final String finalImagePath = imagePath;
                    holder.ivProfile.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle bundle = new Bundle();
                            bundle.putString("imagePath", finalImagePath);
                            FragmentFullScreenViewImage fragmentFullScreenImageview = new FragmentFullScreenViewImage();
                            fragmentFullScreenImageview.setArguments(bundle);
                            // The full-screen fragment is added over content_frame and put on the
                            // back stack, so pressing back removes it and returns to this list.
                            FragmentTransaction transaction = getActivity()
                                    .getSupportFragmentManager().beginTransaction();
                            transaction.add(R.id.content_frame, fragmentFullScreenImageview);
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    });
                } else if (testimonial.getFld_type().equals("Video")) {
                    holder.rlImageView.setVisibility(View.GONE);
                    holder.llVideoView.setVisibility(View.VISIBLE);
                    String videoLink = testimonial.getFld_link_for_video();
                    try {
                        // The id comes from the "v" parameter of the stored link, and "0.jpg" is
                        // the thumbnail path under that id.
                        String img_url = "http://img.youtube.com/vi/" + extractYoutubeId(videoLink) + "/0.jpg";
                        Picasso.get().load(img_url).into(holder.ivThumbnail);
                    } catch (MalformedURLException e) {
                        // The view may come from a reused row, so any pending load into it is
                        // cancelled and the image cleared, so no earlier row's thumbnail stays
                        // visible.
                        Picasso.get().cancelRequest(holder.ivThumbnail);
                        holder.ivThumbnail.setImageDrawable(null);
                        e.printStackTrace();
                    }
                    holder.ivPlayVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // The id is extracted again at tap time from the same testimonial,
                                // so a malformed link fails here and reaches the outer catch.
                                String videoLink = testimonial.getFld_link_for_video();
                                String video_id = extractYoutubeId(videoLink);
                                Intent sharingIntent = new Intent(Intent.ACTION_VIEW);
                                sharingIntent.setType("text/plain");
                                sharingIntent.setPackage("com.youtube.android");
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://youtu.be/" + video_id);
                                try {
                                    // The first intent names a specific package.
                                    // ActivityNotFoundException is thrown when no installed
                                    // activity matches it, which sends control to the fallback.
                                    startActivity(sharingIntent);
                                } catch (ActivityNotFoundException ex) {
                                    // Fall back to any app that can open the link
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtu.be/" + video_id));
                                    startActivity(i);
                                }
                            } catch (Exception e) {
                                // This catches a malformed link, and also the fallback when no app
                                // can open the link at all.
                                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return testimonialArrayList != null ? testimonialArrayList.size() : 0;
        }
    }

    /**
     * Looks up each row's views once, when the holder is created, so binding does not repeat
     * findViewById.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFarmerName, tvFarmerAddress, tvDescription, tvDate;
        ProgressBar progressView;
        ImageView ivProfile;
        LinearLayout llVideoView;
        RelativeLayout rlImageView;
        ImageView ivThumbnail, ivPlayVideo;

        ViewHolder(View v) {
            super(v);
            tvFarmerName = v.findViewById(R.id.tvFarmerName);
            tvFarmerAddress = v.findViewById(R.id.tvFarmerAddress);
            tvDescription = v.findViewById(R.id.tvDescription);
            progressView = v.findViewById(R.id.progressView);
            ivProfile = v.findViewById(R.id.ivProfile);
            llVideoView = v.findViewById(R.id.llVideoView);
            rlImageView = v.findViewById(R.id.rlImageView);
            ivThumbnail = v.findViewById(R.id.ivThumbnail);
            ivPlayVideo = v.findViewById(R.id.ivPlayVideo);
            tvDate = v.findViewById(R.id.tvDate);
        }
    }

    @Override
    public void onResume() {
        // ClassGlobal is notified before the superclass callback here, and again in onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
