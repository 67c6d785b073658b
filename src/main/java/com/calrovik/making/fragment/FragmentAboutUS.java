package com.calrovik.making.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calrovik.ClassGlobal;
import com.calrovik.R;
import com.calrovik.making.activity.ActHome;
import com.calrovik.utils.SharedPreferencesGlobal;

/**
 * Shows the stored about-us HTML in a WebView under the shared drawer header. The HTML is the
 * organizationAboutUs text that App and ActHome cache from getOrganizationDetails. Opened from the
 * drawer, the About Us dashboard tile and the "read more" link of the home page.
 */
public class FragmentAboutUS extends Fragment {

    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    float fontSize;
    WebView webViewAboutUs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.xml_about_us, container, false);
        ClassGlobal.getAppInfo(getActivity());
        init();
        return rootview;
    }

    private void init() {
        ivFragmentHeader = rootview.findViewById(R.id.ivFragmentHeader);
        tvHeaderText = rootview.findViewById(R.id.tvHeaderText);
        tvHeaderText.setText("About Us");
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

        // Setting WebView
        webViewAboutUs = rootview.findViewById(R.id.webview);
        WebSettings webSettings = webViewAboutUs.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getDimension returns pixels; the cast drops the fraction.
        fontSize = getResources().getDimension(R.dimen.webview_text_size);
        int valuefontSize = (int) (fontSize);
        webSettings.setDefaultFontSize(valuefontSize);

        String strTextValue;
        String aboutUsData = SharedPreferencesGlobal.getInstance(getActivity()).getAboutUsData();
        // Base64 lets loadData take the HTML without '#' or '%' being read as URL syntax. Empty
        // stored data leaves the WebView blank.
        strTextValue = Base64.encodeToString(aboutUsData.getBytes(), Base64.NO_PADDING);
        if (strTextValue != null && !aboutUsData.isEmpty()) {
            webViewAboutUs.loadData(strTextValue, "text/html", "base64");
        }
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
