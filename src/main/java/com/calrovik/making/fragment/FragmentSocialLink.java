/*
 * Shows a screen of social-media rows whose links come from a server call. onCreateView inflates
 * the layout and runs initViews, which wires the header to the home drawer, attaches a click
 * handler to each row and, when a connection is detected, starts getSocialMediaLink. The
 * asynchronous response stores each link in a per-row field and makes that row visible, so a click
 * handler uses whatever link has arrived by the time of the tap. The static page fields are shared
 * by every instance and feed getFacebookPageURL.
 */
package com.calrovik.making.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.model.BaseRetroResponse;
import com.calrovik.model.SocialMedia;
import com.calrovik.utils.ClassConnectionDetector;
import com.calrovik.utils.MyRetrofit;
import com.calrovik.utils.Utilities;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentSocialLink extends Fragment {

    View mRootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText, tvMarquee;
    TableRow tr_facebook, tr_youtube, tr_instagram, trLinked, trTwitter, trWhatsApp;
    /**
     * Each link stays null until getSocialMediaLink's response sets it; if the response holds two
     * entries of the same type, the later one overwrites the earlier.
     */
    String facebookLink, whatsupLink, twitterLink, instagramLink, youtubeLink, linkedLink;
    /**
     * Static, so one value is shared by every instance of the fragment; FACEBOOK_PAGE_ID is
     * replaced by the response handler, while FACEBOOK_URL keeps this initial value.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/Sample-Page-000000000000000";
    public static String FACEBOOK_PAGE_ID = "Sample-Page-000000000000000";
    /**
     * Holds the list from the latest successful response; it is only read by the loop that fills
     * the link fields.
     */
    private List<SocialMedia> socialMediaList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        mRootview = inflater.inflate(R.layout.fragment_social_link, container, false);
        ClassGlobal.getAppInfo(getActivity());
        // initViews must run after mRootview is assigned, since every view lookup goes through it.
        initViews();
        return mRootview;
    }

    private void initViews() {
        ivFragmentHeader = mRootview.findViewById(R.id.ivFragmentHeader);
        ivFragmentHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the drawer through ActHome's static field; the left-gravity drawer opens
                // if it is closed and closes if it is open.
                if (ActHome.drawer.isDrawerOpen(Gravity.LEFT)) {
                    ActHome.drawer.closeDrawer(Gravity.LEFT);
                } else {
                    ActHome.drawer.openDrawer(Gravity.LEFT);
                }
            }
        });
        tvHeaderText = mRootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("Social Media");
        tr_facebook = mRootview.findViewById(R.id.tr_facebook);
        tvMarquee = mRootview.findViewById(R.id.MarqueeText);
        tr_youtube = mRootview.findViewById(R.id.tr_youtube);
        tr_instagram = mRootview.findViewById(R.id.tr_instagram);
        trWhatsApp = mRootview.findViewById(R.id.tr_whatsApp);
        trLinked = mRootview.findViewById(R.id.trLinked);
        trTwitter = mRootview.findViewById(R.id.trTwitter);
        // A marquee TextView only scrolls while selected, so selecting it here starts the
        // scrolling text.
        tvMarquee.setSelected(true);

        ClassConnectionDetector cd = new ClassConnectionDetector(getActivity());

         // The fetch only starts when a connection is detected; with none, every link field stays
         // null and the rows keep the visibility set in the layout.
         if (cd.isConnectingToInternet()) {
           getSocialMediaLink();
        }

        // Each row handler follows the same pattern: a text/plain view intent limited to one app
        // package is tried first, and if no activity accepts it, ActivityNotFoundException leads
        // to a plain ACTION_VIEW on the link. Any exception from either attempt reaches the outer
        // catch, which only shows a toast.
        tr_facebook.setOnClickListener(view -> {
            try {
                Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                String facebookUrl = facebookLink;
                facebookIntent.setType("text/plain");
                facebookIntent.setPackage("com.facebook.katana");
                facebookIntent.putExtra(Intent.EXTRA_TEXT, facebookUrl);
                try {
                    startActivity(facebookIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    // The fallback drops the package and type, so any installed app that views
                    // this URI, such as a browser, can handle it.
                    facebookIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookUrl));
                    startActivity(facebookIntent);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });
        tr_youtube.setOnClickListener(view -> {
            try {
                Intent youtubeIntent = new Intent(Intent.ACTION_VIEW);
                String youtubeUrl = youtubeLink;
                youtubeIntent.setType("text/plain");
                youtubeIntent.setPackage("com.youtube.android");
                youtubeIntent.putExtra(Intent.EXTRA_TEXT, youtubeUrl);
                try {
                    startActivity(youtubeIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    youtubeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl));
                    startActivity(youtubeIntent);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });
        tr_instagram.setOnClickListener(view -> {
            try {
                Intent instaIntent = new Intent(Intent.ACTION_VIEW);
                String instaUrl = instagramLink;
                instaIntent.setType("text/plain");
                instaIntent.setPackage("com.instagram.android");
                instaIntent.putExtra(Intent.EXTRA_TEXT, instaUrl);
                try {
                    startActivity(instaIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    instaIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(instaUrl));
                    startActivity(instaIntent);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });
        // Unlike the other rows, this intent carries no EXTRA_TEXT, so the link reaches a target
        // only through the fallback URI.
        trWhatsApp.setOnClickListener(view -> {
            try {
                Intent whatsUpIntent = new Intent(Intent.ACTION_VIEW);
                String whatsUpLink = whatsupLink;
                whatsUpIntent.setType("text/plain");
                whatsUpIntent.setPackage("com.instagram.android");
                try {
                    startActivity(whatsUpIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    whatsUpIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsUpLink));
                    startActivity(whatsUpIntent);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });
        trLinked.setOnClickListener(view -> {
            try {
                Intent linkedInIntent = new Intent(Intent.ACTION_VIEW);
                String linkedInUrl = linkedLink;
                linkedInIntent.setType("text/plain");
                linkedInIntent.setPackage("com.linkedin.android");
                linkedInIntent.putExtra(Intent.EXTRA_TEXT, linkedInUrl);
                try {
                    startActivity(linkedInIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    linkedInIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkedInUrl));
                    startActivity(linkedInIntent);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });
        trTwitter.setOnClickListener(view -> {
            try {
                Intent twitterIntent = new Intent(Intent.ACTION_VIEW);
                String twitterUrl = twitterLink;
                twitterIntent.setType("text/plain");
                twitterIntent.setPackage("com.twitter.android");
                twitterIntent.putExtra(Intent.EXTRA_TEXT, twitterUrl);
                try {
                    startActivity(twitterIntent);
                } catch (android.content.ActivityNotFoundException ex) {
                    twitterIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl));
                    startActivity(twitterIntent);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), " Unable To Open Link.....!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else { //older versions of fb app
                return "fb://page/" + FACEBOOK_PAGE_ID;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

    public void getSocialMediaLink() {
        try {
            // The request is sent with an empty parameter map.
            HashMap<String, String> map = new HashMap<String, String>();
            Call<BaseRetroResponse<List<SocialMedia>>> call = MyRetrofit.getRetrofitAPI().getSocialMedia(map);
            // enqueue runs the call off the main thread and delivers onResponse or onFailure
            // later, so the fragment may already be detached when a callback fires.
            call.enqueue(new Callback<BaseRetroResponse<List<SocialMedia>>>() {
                @Override
                public void onResponse(Call<BaseRetroResponse<List<SocialMedia>>> call, Response<BaseRetroResponse<List<SocialMedia>>> response) {
                    // A detached fragment has no activity; returning here keeps the handler from
                    // touching views or a context that no longer belong to a visible screen.
                    if (getActivity() == null) {
                        return;
                    }
                    // Only HTTP 200 with a non-null body whose status is true updates the rows. A
                    // 200 with a false status or no body leaves the screen unchanged, and any
                    // other code shows the error dialog and a toast.
                    if (response.code() == 200) {
                        if (response.body() != null && response.body().getStatus()) {
                                // The keyboard is hidden and the progress dialog dismissed before
                                // the rows change, and only on this success path.
                                ClassGlobal.hideKeyboard(getActivity());
                                Utilities.dismissProgressDialog();
                                socialMediaList = response.body().getResult();
                                // show only the rows the server returned a link for
                                for (SocialMedia socialMedia : socialMediaList) {
                                    // Type strings are matched exactly and case-sensitively; any
                                    // other type falls through the switch and is ignored, leaving
                                    // its row untouched.
                                    switch (socialMedia.getType()) {
                                        case "Facebook":
                                            tr_facebook.setVisibility(View.VISIBLE);
                                            facebookLink = socialMedia.getLink();

                                            try {
                                                // The URI's path replaces the shared page id; for a
                                                // link ending in "/Some-Page" the stored value is
                                                // "/Some-Page", leading slash included. A malformed
                                                // link is only logged and keeps the previous id,
                                                // while facebookLink still takes the raw string.
                                                URI uri = new URI(facebookLink);
                                                FACEBOOK_PAGE_ID = uri.getPath();
                                            } catch (URISyntaxException e) {
                                                e.printStackTrace();
                                            }
                                            break;
                                        case "YouTube":
                                            tr_youtube.setVisibility(View.VISIBLE);
                                            youtubeLink = socialMedia.getLink();
                                            break;
                                        case "Instagram":
                                            tr_instagram.setVisibility(View.VISIBLE);
                                            instagramLink = socialMedia.getLink();
                                            break;
                                        case "Whatsapp":
                                            trWhatsApp.setVisibility(View.VISIBLE);
                                            whatsupLink = socialMedia.getLink();
                                            break;
                                        case "LinkedIn":
                                            trLinked.setVisibility(View.VISIBLE);
                                            linkedLink = socialMedia.getLink();
                                            break;
                                        case "Twitter":
                                            trTwitter.setVisibility(View.VISIBLE);
                                            twitterLink = socialMedia.getLink();
                                            break;

                                    }
                                }
                            }
                        }else {
                        ClassGlobal.showErrorDialog(getActivity(),getString(R.string.msg_something_wrong_exclamation),null);
                        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BaseRetroResponse<List<SocialMedia>>> call, Throwable e) {
                    // A network failure only dismisses the progress dialog; the rows and link
                    // fields keep their earlier state, and no message is shown.
                    Utilities.dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueuing the call, not those raised
            // later inside the callbacks.
            Utilities.dismissProgressDialog();

            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Calls into ClassGlobal before the superclass method, and onPause does the same with its
        // own ClassGlobal call.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
