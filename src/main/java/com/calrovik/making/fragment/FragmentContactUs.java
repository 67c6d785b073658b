/*
 * Shows a Contact Us page whose header icon toggles the home drawer and whose body is HTML read
 * from shared preferences. init sets up JavaScript and the font size, Base64-encodes the stored
 * HTML and loads it into the WebView only when it is non-empty.
 */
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

public class FragmentContactUs extends Fragment {

    View rootview;
    ImageView ivFragmentHeader;
    TextView tvHeaderText;
    float fontSize;
    WebView webViewContactUs;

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
        tvHeaderText.setText("Contact Us");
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
        webViewContactUs = rootview.findViewById(R.id.webview);
        WebSettings webSettings = webViewContactUs.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // getDimension returns pixels for the current screen, and the cast truncates them. For
        // example, 16.8 becomes 16 as the WebView's default font size.
        fontSize = getResources().getDimension(R.dimen.webview_text_size);
        int valuefontSize = (int) (fontSize);
        webSettings.setDefaultFontSize(valuefontSize);

        String strTextValue;
        String contactUsData = SharedPreferencesGlobal.getInstance(getActivity()).getContactUsData();
        // Encoding the HTML and loading it with the "base64" encoding keeps characters such as '#'
        // or '%' from being read as URL syntax by loadData.
        strTextValue = Base64.encodeToString(contactUsData.getBytes(), Base64.NO_PADDING);
        // Empty stored text loads nothing, leaving the WebView blank.
        if (strTextValue != null && !contactUsData.isEmpty()) {
            webViewContactUs.loadData(strTextValue, "text/html", "base64");
        }
    }

    @Override
    public void onResume() {
        // The ClassGlobal call runs before super.onResume, and in onPause its counterpart likewise
        // runs before super.onPause.
        ClassGlobal.getOnResumeBackground(getActivity());
        super.onResume();
    }

    @Override
    public void onPause() {
        ClassGlobal.getOnPouseBackground();
        super.onPause();
    }
}
