/*
 * Shows a three-tab gallery of images, videos and certificates, switched by the
 * galleryTypeSelection field. The certificate tab is loaded with a Volley form POST, parsed into
 * Gallery items and cached in SharedPreferences. The image and video tabs are loaded through
 * Retrofit as category lists. A single category is shown as a flat list, and several categories as
 * a two-column grid whose taps open a category fragment through onClick. galleryArrayList is
 * filled by ParseJSON_Gallery and read directly by the inner GalleryAdapter, and every load
 * reconfigures the same rvGallery. An audio dialog shares a static MediaPlayer with an AsyncTask
 * that prepares the stream and a Handler loop that refreshes the time label and seek bar every 100
 * ms.
 */
package com.calrovik.making.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.making.adapter.GalleryCategoryAdapter;
import com.calrovik.making.adapter.GalleryImagesAdapter;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.Gallery;
import com.calrovik.model.ImageCategoryWise;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.RetrofitAPI;
import com.calrovik.utils.MyRetrofit;
import com.squareup.picasso.Picasso;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Implements the category adapter's click interface, so GalleryCategoryAdapter, given this
 * fragment, can report category taps back to onClick.
 */
public class FragmentGallery extends Fragment implements GalleryCategoryAdapter.OnCropClickListener {
    LinearLayout llTabview;
    TextView tvCertificate, tvVideo, tvImages;
    private RetrofitAPI retrofitAPI;
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();
    /**
     * The selected tab. It decides which loader getGallerySelections calls and which cache keys
     * getGallery writes.
     */
    GalleryTypeSelection galleryTypeSelection = GalleryTypeSelection.GALLERY;
    /**
     * One constant per tab: images, videos and certificates.
     */
    enum GalleryTypeSelection {
        GALLERY,
        VIDEO,
        CERTIFICATE
    }
    View viewCertificate, viewVideo, viewImages;
    ProgressDialog dialog;
    View rootview;
    TextView tvHeaderText;
    /**
     * Copies of the last successful raw JSON response per tab, written alongside the
     * SharedPreferences cache.
     */
    String certificate, video, gallery;
    /**
     * Shared by every bind and click in GalleryAdapter and overwritten each time, so it only holds
     * the most recently computed extension.
     */
    String fileExtension;
    TextView tv_time;
    ImageView iv_play, iv_pause, iv_close;
    SeekBar seekBar_audio;
    /**
     * Static, so one player is shared by all instances of this fragment. inflateAlertDialog
     * releases any earlier player before creating a new one.
     */
    public static  MediaPlayer mediaplayer;
    /**
     * Runs UpdateSongTime. The close button removes its pending callbacks before the player is
     * released.
     */
    private final Handler handler = new Handler();
    /**
     * Playback position and total duration in milliseconds, read from the player and formatted as
     * minutes:seconds.
     */
    private int startTime;
    private int finalTime;
    String gallery_path;
    RecyclerView rvGallery;
    GalleryAdapter galleryArrayAdapter;
    private GalleryCategoryAdapter categoroyWiseImageAdapter;
    /**
     * Read from SharedPreferences on each tab load. A true value means the tab has no usable cache
     * and must be fetched; getGallery sets it to false after a good response.
     */
    Boolean isGetCertificates,isGetVideo,isGetGallery;
    AlertDialog alertDialog = null;
    ImageView ivFragmentHeader;
    /**
     * Result of the last Retrofit load. It is also cleared when a load returns an empty list.
     */
    ArrayList<ImageCategoryWise> categoryList;
    ClassConnectionDetector cd;
    /**
     * Static, so one Volley queue outlives individual fragment instances.
     */
    private static RequestQueue requestQueue;

    /**
     * Called by GalleryCategoryAdapter when a category is tapped. It opens GalleryImgVideoFragment
     * with the category parcelled under "category".
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(ImageCategoryWise category) {
        Bundle categoryBundle = new Bundle();
        categoryBundle.putParcelable("category",category);
        Fragment fragment = new GalleryImgVideoFragment();
        fragment.setArguments(categoryBundle);
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        // add rather than replace keeps this fragment and its list underneath. The back-stack
        // entry lets Back return to it.
        fragmentTransaction.add(R.id.content_frame, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }



    /**
     * Inflates the gallery layout and wires it through init before returning it. init looks views
     * up on rootview, so rootview must be set first.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootview = inflater.inflate(R.layout.xml_gallery, container, false);
        ClassGlobal.getAppInfo(getActivity());
        init();
        return rootview;
    }

    /**
     * Looks up the tab views and list, wires the drawer toggle and tab clicks, and starts the
     * first load on the images tab.
     */
    @SuppressLint("ShowToast")
    public void init() {
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Gallery");
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the home activity's static left drawer: it closes if open and opens
                // otherwise.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });

        retrofitAPI = MyRetrofit.getRetrofitAPI();

        galleryArrayList = new ArrayList<>();
        tvImages = rootview.findViewById(R.id.tvImages);
        tvVideo = rootview.findViewById(R.id.tvVideo);
        tvCertificate = rootview.findViewById(R.id.tvCertificate);

        viewImages = rootview.findViewById(R.id.viewImages);
        viewVideo = rootview.findViewById(R.id.viewVideo);
        viewCertificate = rootview.findViewById(R.id.viewCertificate);

        llTabview = rootview.findViewById(R.id.llTabview);


        rvGallery = rootview.findViewById(R.id.rvGallery);

        cd = new ClassConnectionDetector(getActivity());




        // The images tab is the initial selection. The tab colours are not recoloured here.
        galleryTypeSelection = GalleryTypeSelection.GALLERY;
        rvGallery.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // This second call replaces the grid manager set on the line before. The linear manager
        // stays in effect until a load result sets its own.
        rvGallery.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Kicks off the first load for the images tab.
        getGallerySelections();

        // Each tab click sets the selection, recolours the tabs and reloads. Tapping the already
        // selected tab reloads it again.
        tvCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryTypeSelection = GalleryTypeSelection.CERTIFICATE;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });
        tvVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryTypeSelection = GalleryTypeSelection.VIDEO;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });
        tvImages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                galleryTypeSelection = GalleryTypeSelection.GALLERY;
                setGallerySelectionColors();
                getGallerySelections();
            }
        });
    }




    /**
     * Routes a tab load. Only the certificate tab can be served from the SharedPreferences cache;
     * the video and image tabs always go to the network through getData.
     */
    private void getGallerySelections() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
        // Each flag defaults to true when the key is absent, so the first visit to a tab always
        // fetches.
        isGetCertificates = sharedPreferences.getBoolean("isGetCertificates", true);
        isGetVideo = sharedPreferences.getBoolean("isGetVideo", true);
        isGetGallery = sharedPreferences.getBoolean("isGetGallery", true);
        if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE) {
            certificate = sharedPreferences.getString("certificate", "");
            // The cached certificate JSON is used only when it exists, is not "[]" and its flag
            // has been cleared. Any other combination triggers getGallery("certificate").
            if (certificate != null && !certificate.equals("[]") && isGetCertificates == false) {
                ParseJSON_Gallery(certificate);
            } else {
                getGallery("certificate");
            }
        } else if (galleryTypeSelection == GalleryTypeSelection.VIDEO) {
            // The video and image tabs use the Retrofit category endpoint with the tab's type
            // string.
            getData("video");
        } else if (galleryTypeSelection == GalleryTypeSelection.GALLERY) {
            getData("gallery");
        }
    }


    /**
     * Marks the selected tab with white text and a white underline view. The other two get
     * tabTextColor text and tabColor underlines.
     */
    private void setGallerySelectionColors() {
        int selectedColor = ContextCompat.getColor(getActivity(), R.color.white);
        int tabTextColor = ContextCompat.getColor(getActivity(), R.color.tabTextColor);
        int tabColor = ContextCompat.getColor(getActivity(), R.color.tabColor);

        switch (galleryTypeSelection) {
            case GALLERY:
                tvImages.setTextColor(selectedColor);
                tvVideo.setTextColor(tabTextColor);
                tvCertificate.setTextColor(tabTextColor);
                viewImages.setBackgroundColor(selectedColor);
                viewVideo.setBackgroundColor(tabColor);
                viewCertificate.setBackgroundColor(tabColor);
                break;
            case VIDEO:
                tvImages.setTextColor(tabTextColor);
                tvVideo.setTextColor(selectedColor);
                tvCertificate.setTextColor(tabTextColor);
                viewImages.setBackgroundColor(tabColor);
                viewVideo.setBackgroundColor(selectedColor);
                viewCertificate.setBackgroundColor(tabColor);
                break;
            case CERTIFICATE:
                tvImages.setTextColor(tabTextColor);
                tvVideo.setTextColor(tabTextColor);
                tvCertificate.setTextColor(selectedColor);
                viewImages.setBackgroundColor(tabColor);
                viewVideo.setBackgroundColor(tabColor);
                viewCertificate.setBackgroundColor(selectedColor);
                break;
            default:
                break;
        }
    }




    /**
     * Loads the tab's items with a form POST whose only field is "type". The response is parsed
     * first and then, when it is JSON with a true status, cached in SharedPreferences under the
     * tab's key, with its fetch flag cleared.
     * The dialog is local and is dismissed on both success and error.
     */
    private void getGallery(final String type) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(R.string.app_name);
        dialog.setMessage("Loading please wait..");
        dialog.setCancelable(false);
        dialog.show();
        StringRequest request = new StringRequest(
                Request.Method.POST,
                ClassGlobal.Base_Url + "getGalleryDetails",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        // The list is refreshed from any response before the status check, so a
                        // false-status reply still replaces what is shown.
                        ParseJSON_Gallery(response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing or non-boolean "status", or a body that is not a JSON
                            // object, throws and lands in the catch. Both cases skip caching just
                            // like a false status.
                            if (!jsonObject.getBoolean("status")) {
                                return;
                            }
                        } catch (Exception e) {
                            return;
                        }
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("CalroVik", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The cache key follows galleryTypeSelection when the response arrives,
                        // not the type argument. Switching tabs mid-request would therefore file
                        // the response under the new tab.
                        if (galleryTypeSelection == GalleryTypeSelection.CERTIFICATE) {
                            certificate = response;
                            editor.putString("certificate",response);
                            editor.putBoolean("isGetCertificates",false);
                        } else if (galleryTypeSelection == GalleryTypeSelection.VIDEO) {
                            video = response;
                            editor.putString("video",response);
                            editor.putBoolean("isGetVideo",false);
                        } else if (galleryTypeSelection == GalleryTypeSelection.GALLERY) {
                            gallery = response;
                            editor.putString("gallery",response);
                            editor.putBoolean("isGetGallery",false);

                        }
                        // commit writes synchronously on this thread, so the cache is on disk
                        // before the next getGallerySelections reads it.
                        editor.commit();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        dialog.dismiss();
                        // Error details are shown by the shared ClassGlobal helper, with this
                        // fragment's activity as context.
                        ClassGlobal.showResponseError(getActivity(), error, null);
                    }
                }
        ) {

            @Override
            protected Map<String, String> getParams() {
                HashMap<String, String> params = new HashMap<>();

                // The endpoint takes a single form field naming the tab, for example
                // "certificate".
                params.put("type", type);

                return params;
            }
        };

        int MY_SOCKET_TIMEOUT_MS = 25000;
        // Sets a 25 s first timeout and one retry. With the default backoff multiplier of 1, the
        // retry waits 25000 + 25000 × 1 = 50000 ms, so one call can take up to about 75 s before
        // the error listener fires.
        request.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One request queue, created on first use, serves every call.
        if (requestQueue == null) {
            // The application context lets the static queue outlive the activity that first
            // created it.
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        requestQueue.add(request);
    }

    /**
     * Turns a {"status", "result":[...]} response into Gallery items in galleryArrayList. It then
     * shows either the list or the "no records" text.
     */
    private void ParseJSON_Gallery(String response) {

        TextView tvNoRecordsFound = rootview.findViewById(R.id.tvNoRecordsFound);


        try {

            // The JSONObject constructor runs before the clear. If the text is not a JSON object,
            // the previous items stay in the list and are shown again below.
            JSONObject jsonObject = new JSONObject(response);
            galleryArrayList.clear();
            boolean status = jsonObject.getBoolean("status");
            // A missing "result" array throws after the clear, leaving the list empty, so the
            // no-records text is shown.
            JSONArray array = jsonObject.getJSONArray("result");

            // Each element must have all five fld_ fields as strings. A missing one throws,
            // keeping only the items added before it.
            if (array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject json_data = array.getJSONObject(i);
                    Gallery item = new Gallery();

                    item.setFld_gallery_id(json_data.getString("fld_gallery_id"));
                    item.setFld_gallery_path(json_data.getString("fld_gallery_path"));
                    item.setFld_gallery_title(json_data.getString("fld_gallery_title"));
                    item.setFld_gallery_description(json_data.getString("fld_gallery_description"));
                    item.setFld_gallery_type(json_data.getString("fld_gallery_type"));

                    galleryArrayList.add(item);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This branch choice depends only on the list size; the parsed status value plays no part.
        if (galleryArrayList.size() > 0) {

            tvNoRecordsFound.setVisibility(View.GONE);
            rvGallery.setVisibility(View.VISIBLE);
            rvGallery.setHasFixedSize(true);


            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            // A new adapter is built on each parse. It reads galleryArrayList directly rather than
            // a copy, so the parsed items are what it binds.
            galleryArrayAdapter = new GalleryAdapter(getActivity());
            rvGallery.setLayoutManager(layoutManager);

            rvGallery.setAdapter(galleryArrayAdapter);
            galleryArrayAdapter.notifyDataSetChanged();

        } else {
            tvNoRecordsFound.setVisibility(View.VISIBLE);
            rvGallery.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches category-grouped items for the video or image tab through Retrofit. It chooses the
     * list style from the number of categories returned.
     */
    private void getData(String type) {
        TextView tvNoRecordsFound = rootview.findViewById(R.id.tvNoRecordsFound);
        try {
            final ProgressDialog dialog = new ProgressDialog(getActivity());
            dialog.setTitle(R.string.app_name);
            dialog.setMessage("Loading please wait..");
            dialog.setCancelable(false);
            dialog.show();
            HashMap<String, String> params = new HashMap<>();
            params.put("type", type);
            // The same type map used by the Volley call is passed to the Retrofit
            // getGalleryDetails endpoint.
            Call<BaseRetroResponse<ArrayList<ImageCategoryWise>>> call = retrofitAPI.getGalleryDetails(params);

            call.enqueue(new Callback<BaseRetroResponse<ArrayList<ImageCategoryWise>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<ArrayList<ImageCategoryWise>>> call, retrofit2.Response<BaseRetroResponse<ArrayList<ImageCategoryWise>>> response) {
                    dialog.dismiss();
                    // Any other HTTP code, or an empty body, falls to the toast showing Retrofit's
                    // status message.
                    if (response.code() == 200 && response.body() != null) {
                        BaseRetroResponse<ArrayList<ImageCategoryWise>> baseRetroResponse = response.body();

                        categoryList = response.body().getResult();



                        // A false status shows the server's message instead of touching the list.
                        if (baseRetroResponse.getStatus()) {

                            if (categoryList != null && !categoryList.isEmpty()) {
                                tvNoRecordsFound.setVisibility(View.GONE);
                                rvGallery.setVisibility(View.VISIBLE);
                                // The image and video branches choose layouts the same way. With
                                // exactly one category, its items are listed directly; with more,
                                // the categories themselves form a two-column grid.
                                if (type.equals("gallery")) {
                                    tvNoRecordsFound.setVisibility(View.GONE);
                                    rvGallery.setVisibility(View.VISIBLE);
                                    rvGallery.setHasFixedSize(true);

                                    // For example, a single category holding 8 images gives an
                                    // 8-row linear list of those images with no category level.
                                    if (categoryList.size() == 1) {
                                        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                        GalleryImagesAdapter galleryImagesAdapter = new GalleryImagesAdapter(getActivity(), categoryList.get(0).getGallary_details(), type);
                                        rvGallery.setLayoutManager(layoutManager);
                                        rvGallery.setAdapter(galleryImagesAdapter);
                                    }else{
                                        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                        // The fragment passes itself as the click listener, so
                                        // grid taps reach onClick.
                                        categoroyWiseImageAdapter = new GalleryCategoryAdapter(getActivity(), categoryList, FragmentGallery.this, type);
                                        rvGallery.setLayoutManager(gridLayoutManager);
                                        rvGallery.setAdapter(categoroyWiseImageAdapter);
                                    }

                                } else if(categoryList.size()==1){
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                                    GalleryImagesAdapter galleryImagesAdapter = new GalleryImagesAdapter(getActivity(), categoryList.get(0).getGallary_details(), type);
                                    rvGallery.setLayoutManager(layoutManager);
                                    rvGallery.setAdapter(galleryImagesAdapter);
                                }

                                else {
                                    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
                                    categoroyWiseImageAdapter = new GalleryCategoryAdapter(getActivity(), categoryList, FragmentGallery.this, type);
                                    rvGallery.setLayoutManager(gridLayoutManager);
                                    rvGallery.setAdapter(categoroyWiseImageAdapter);
                                    categoroyWiseImageAdapter.notifyDataSetChanged();
                                }

                            } else {
                                // An empty or null result shows the no-records text. The old
                                // category adapter is notified in case it is still attached.
                                tvNoRecordsFound.setVisibility(View.VISIBLE);
                                rvGallery.setVisibility(View.GONE);
                                if (categoryList != null) {
                                    categoryList.clear();
                                }
                                if (categoroyWiseImageAdapter != null) {
                                    categoroyWiseImageAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            Toast.makeText(getActivity(), baseRetroResponse.getMessage(), Toast.LENGTH_SHORT).show();
                            Log.i("ERROR:", baseRetroResponse.getMessage());
                        }
                    } else {
                        Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                        Log.i("ERROR:", response.message());
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<ArrayList<ImageCategoryWise>>> call, Throwable throwable) {
                    // Transport failures such as no network or a timeout end here, always with the
                    // same fixed toast.
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Internal Server Error, Please Try Again", Toast.LENGTH_SHORT).show();
                    Log.i("ERROR:", throwable.getMessage());

                }
            });
        } catch (Exception e) {
            // This catch only covers building and enqueuing the call. Exceptions thrown later
            // inside the callbacks are not caught by it.
            e.printStackTrace();
        }
    }


    /**
     * Binds galleryArrayList rows for the certificate tab. Each row shows a title and either a PDF
     * icon or a remote image loaded with Picasso, and a tap opens the PDF or a full-screen image.
     */
    private class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

        Context mContext;

        public GalleryAdapter(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.list_item_gallery, parent, false);

            return new MyViewHolder(itemView);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {


            // Position indexes the fragment's shared list, which ParseJSON_Gallery fills before
            // this adapter is created.
            String path = galleryArrayList.get(position).getFld_gallery_path();

            String title = galleryArrayList.get(position).getFld_gallery_title();
            String type = galleryArrayList.get(position).getFld_gallery_type();

            final ProgressBar pb = holder.progressView;

            // Only spaces are escaped, for example "My File.jpg" becomes "My%20File.jpg". Other
            // characters are passed through unchanged.
            String encodedPath = path.replaceAll(" ", "%20");
            // A thumbnail is attempted only for non-blank paths whose type is exactly
            // "CERTIFICATES" or "GALLERY". Any other type, or a blank path, shows the noimage
            // picture.
            if (path.trim().length() > 0 && (type.equals("CERTIFICATES") || type.equals("GALLERY"))) {

                // Takes the text after the last dot, for example "docs/cert.pdf" gives "pdf". A
                // path with no dot gives lastIndexOf -1 + 1 = 0, so the whole path is the
                // extension.
                fileExtension = encodedPath.substring(encodedPath.lastIndexOf(".") + 1);
                // The comparison is case-sensitive, so "PDF" goes to the image branch.
                if (fileExtension.equals("pdf")) {
                    try {
                        holder.ivGalleryImage.setImageResource(R.drawable.ic_pdf);
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                } else {

                    String url = ClassGlobal.IMAGE_URL + "gallery/" + encodedPath;


                    try {
                        pb.setVisibility(View.VISIBLE);
                        // The launcher foreground is shown as a placeholder and the progress bar
                        // is visible until Picasso reports back.
                        holder.ivGalleryImage.setImageResource(R.mipmap.ic_launcher_foreground);
                        holder.ivGalleryImage.setVisibility(View.VISIBLE);
                        Picasso.get().load(url).into(holder.ivGalleryImage, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                                pb.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Exception e) {
                                pb.setVisibility(View.GONE);
                                // On a failed load, the spinner is hidden and the noimage picture
                                // replaces the placeholder.
                                holder.ivGalleryImage.setImageResource(R.mipmap.noimage);

                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            } else {
                // Rows that do not qualify for a thumbnail get no spinner and the noimage picture.
                pb.setVisibility(View.GONE);
                holder.ivGalleryImage.setImageResource(R.mipmap.noimage);

            }



            // The click handler does not check the row type. It decides by extension alone,
            // re-read from the list at the bound position.
            holder.ivGalleryImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String path = galleryArrayList.get(position).getFld_gallery_path();


                    path = path.replaceAll(" ", "%20");


                    fileExtension = path.substring(path.lastIndexOf(".") + 1);


                    // A PDF is opened by URL in an external viewer. Anything else opens in the
                    // full-screen image fragment.
                    if (fileExtension.equals("pdf")) {
                        String url = ClassGlobal.IMAGE_URL + "gallery/" + path;
                        openPdf(url);
                    } else {

                        Bundle bundle = new Bundle();

                        // This URL uses the raw stored path, not the space-escaped one built for
                        // the PDF and thumbnail URLs.
                        bundle.putString("imagePath", ClassGlobal.IMAGE_URL + "gallery/" + galleryArrayList.get(position).getFld_gallery_path());
                        FragmentFullScreenViewImage fragmentFullScreenViewImage = new FragmentFullScreenViewImage();
                        fragmentFullScreenViewImage.setArguments(bundle);
                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                        // The full-screen fragment is added over content_frame with a back-stack
                        // entry, so Back returns to the gallery.
                        transaction.add(R.id.content_frame, fragmentFullScreenViewImage);
                        transaction.addToBackStack(null);
                        transaction.commit();

                    }


                }
            });

            holder.tvTitle.setText(title);


        }


        @Override
        public int getItemCount() {

            // Returns zero when the list is null so the RecyclerView shows nothing.
            return galleryArrayList != null ? galleryArrayList.size() : 0;
        }

        /**
         * Holds the row views from list_item_gallery. The image view comes from the ivThumb id.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvTitle, tvAudio, tvAudioTitle, tvVideoTitle, tvDescription;
            CardView llCategory;

            ImageView ivGalleryImage, iv_play, iv_play_video, img_thumnail;
            View ll_gallery, ll_video, border;

            TableRow tr_audio, tr_description;
            LinearLayout ll_audio;
            ProgressBar progressView;


            public MyViewHolder(View view) {
                super(view);
                tvTitle = view.findViewById(R.id.tvTitle);


                ivGalleryImage = view.findViewById(R.id.ivThumb);

                progressView = view.findViewById(R.id.progressView);


            }
        }

    }

    /**
     * Returns the value of the "v" query parameter. For a query "v=abc&t=10", the rows are "v=abc"
     * and "t=10", giving "abc".
     */
    public String extractYoutubeId(String url) throws MalformedURLException {

        String query;
        String id = null;
        try {
            // getQuery returns null when the URL has no query. The split then throws, and the
            // catch returns "".
            query = new URL(url).getQuery();
            String[] param = query.split("&");

            for (String row : param) {
                String[] param1 = row.split("=");
                // The last "v" wins when it appears more than once. A "v" with no "=value" throws
                // on param1[1] and returns "". If no "v" is present, id stays null.
                if (param1[0].equals("v")) {
                    id = param1[1];
                }
            }
        } catch (Exception e) {
            // Malformed URLs and the errors above are all caught here, so the method returns ""
            // rather than throwing.
            id = "";
        }


        return id;
    }


    /**
     * Builds and shows the audio player dialog. It replaces the shared MediaPlayer, starts
     * PlayAudioTask to prepare the stream, and wires Back and the close button to stop playback.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void inflateAlertDialog() {



        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.xml_dailogue, null);
        tv_time = mView.findViewById(R.id.tv_time);
        seekBar_audio = mView.findViewById(R.id.seekBar_audio);
        iv_play = mView.findViewById(R.id.iv_play);
        iv_pause = mView.findViewById(R.id.iv_pause);
        iv_close = mView.findViewById(R.id.iv_close);

        // The static player may still hold a stream from an earlier dialog. It is released before
        // being replaced to free that player.
        if (mediaplayer != null) {
            mediaplayer.release();
        }
        mediaplayer = new MediaPlayer();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());


        dialogBuilder.setView(mView);

        alertDialog = dialogBuilder.create();

        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing both flags lets the dialog's window take focus and keyboard input.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        alertDialog.show();
        // Not cancelable, so touches outside do nothing. Back is handled by the key listener below
        // instead.
        alertDialog.setCancelable(false);



        try {

            if (mediaplayer.isPlaying()) {
                return;
            } else {

                // The new player is idle, so the task is started to prepare the stream off the
                // main thread.
                new PlayAudioTask(getActivity()).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                // Back stops playback and closes the dialog. Returning false still lets the event
                // continue to other handlers.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mediaplayer.stop();
                    alertDialog.dismiss();
                }
                return false;
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mediaplayer != null && mediaplayer.isPlaying()) {
                    mediaplayer.stop();
                    mediaplayer.reset();

                }
                mediaplayer.stop();
                // The pending UpdateSongTime is removed before release so the loop never calls
                // isPlaying on a released player.
                handler.removeCallbacks(UpdateSongTime);
                mediaplayer.release();
                alertDialog.dismiss();
            }
        });


    }

    /*    here user can play audio and can seek also      */
    @SuppressLint("StaticFieldLeak")
    public class PlayAudioTask extends AsyncTask<String, Void, String> {

        Activity mContext;
        ProgressDialog downloadDialog;

        public PlayAudioTask(Activity mContext) {
            this.mContext = mContext;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // create a progress dialog while the audio file is loading
            downloadDialog = new ProgressDialog(mContext);
            downloadDialog.setIndeterminate(false);
            downloadDialog.setCancelable(false);
            downloadDialog.setMessage("Preparing Audio...");

            //show the progress bar
            downloadDialog.show();
        }

        /**
         * Set only when doInBackground fails. onPostExecute checks it to skip the player setup.
         */
        private Exception exception;

        /**
         * Prepares the shared player on a background thread, because prepare() blocks until the
         * remote stream is ready. Returns "success" or the exception text.
         */
        @Override
        protected String doInBackground(final String... porm) {

            try {

                mediaplayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // The field itself is rewritten with spaces escaped, so later reads see the
                // encoded path.
                if (gallery_path.contains(" ")) {
                    gallery_path = gallery_path.replaceAll(" ", "%20");
                }


                String url = ClassGlobal.IMAGE_URL + "gallery/" + gallery_path;
                mediaplayer.setDataSource(url);
                // Blocks until enough of the stream is buffered to know its duration.
                mediaplayer.prepare(); //for online audio


                return "success";

            } catch (Exception e) {
                e.printStackTrace();
                exception = e;
                // The exception text is returned as the result, and the exception field records
                // the failure for onPostExecute.
                return e.toString();

            }
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after preparation. It dismisses the progress dialog and, on
            // success, configures the seek bar, time label, controls and playback.
            try {

                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();

                }

                if (exception == null && result.equals("success")) {
                    try {

                        // The seek bar's range is the duration in milliseconds, so progress values
                        // map directly to seekTo positions.
                        seekBar_audio.setMax(mediaplayer.getDuration());
                        finalTime = mediaplayer.getDuration();
                        startTime = mediaplayer.getCurrentPosition();
                        // Posting before start is harmless because the runnable runs on this same
                        // main thread only after this method returns, by which time start has been
                        // called.
                        handler.postDelayed(UpdateSongTime, 100);

                        // Formats minutes and leftover seconds with no zero padding. For example,
                        // 125000 ms gives toMinutes 2 and 125 − 120 = 5 seconds, so "2:5".
                        String ftime = String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

                        String stime = String.format("%d:%d",
                                TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                                TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)));

                        tv_time.setText(stime + " / " + ftime);


                        // Playback starts automatically once preparation succeeds.
                        mediaplayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // Play restarts the refresh loop, because UpdateSongTime stops rescheduling
                    // itself while the player is paused.
                    iv_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            mediaplayer.start();

                            handler.postDelayed(UpdateSongTime, 100);

                            iv_pause.setVisibility(View.VISIBLE);
                            iv_play.setVisibility(View.GONE);

                        }
                    });


                    // Pause needs no callback removal: the next UpdateSongTime tick sees isPlaying
                    // false and does not repost.
                    iv_pause.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            mediaplayer.pause();
                            iv_pause.setVisibility(View.GONE);
                            iv_play.setVisibility(View.VISIBLE);
                        }
                    });


                    seekBar_audio.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                        @Override
                        public void onStopTrackingTouch(SeekBar seekBar) {
                            // The completion handler, which resets the bar to 0 and shows "0:0 /
                            // total", is installed only after the user has released the seek bar
                            // once.
                            mediaplayer.setOnCompletionListener(new MediaPlayer
                                    .OnCompletionListener() {

                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    seekBar_audio.setProgress(0);
                                    iv_play.setVisibility(View.VISIBLE);
                                    iv_pause.setVisibility(View.GONE);

                                    String ftime = String.format("%d:%d",
                                            TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                                            TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

                                    tv_time.setText(0 + ":" + 0 + " / " + ftime);


                                }
                            });

                        }

                        @Override
                        public void onStartTrackingTouch(SeekBar seekBar) {

                        }

                        @Override
                        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                            // Seeks only for user drags while audio is playing. Programmatic
                            // updates from UpdateSongTime pass fromUser=false and are ignored.
                            if (mediaplayer.isPlaying() && fromUser) {

                                iv_pause.setVisibility(View.VISIBLE);
                                iv_play.setVisibility(View.GONE);

                                // Progress is already in milliseconds because the bar's max is the
                                // duration, for example a drag to 60000 seeks to 1:0.
                                mediaplayer.seekTo(progress);
                            }

                        }
                    });


                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


        }


    }

    // Refreshes the elapsed time and seek bar every 100 ms while audio plays
    private Runnable UpdateSongTime = new Runnable() {
        @Override
        public void run() {

            // Repeats every 100 ms only while the player is playing. Once it stops or pauses, the
            // chain ends until play posts it again.
            if (mediaplayer.isPlaying()) {

                startTime = mediaplayer.getCurrentPosition();
                String ftime = String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes((long) finalTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) finalTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) finalTime)));

                String stime = String.format("%d:%d",
                        TimeUnit.MILLISECONDS.toMinutes((long) startTime),
                        TimeUnit.MILLISECONDS.toSeconds((long) startTime) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes((long) startTime)));

                tv_time.setText(stime + " / " + ftime);

                seekBar_audio.setProgress(startTime);
                // Reposting itself keeps the loop going; each tick moves the seek bar to the
                // current position in milliseconds.
                handler.postDelayed(this, 100);


            }


        }
    };

    /**
     * Hands the URL to whichever app handles ACTION_VIEW for it. If none exists, startActivity
     * throws ActivityNotFoundException.
     */
    public void openPdf(String url) {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }


}
