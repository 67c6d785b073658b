package com.calrovik.utils;

import android.app.Activity;

public class BaseActivity extends Activity {

    @Override
    public void onBackPressed() {
        boolean back;

        back = false;
        for (Object object : getFragmentManager().getFragments()) {
            if (object instanceof BaseFragment) {
                back = ((BaseFragment) object).onBackPressed();
                if (back) {
                    break;
                }
            }
        }

        if (!back) {
            super.onBackPressed();
        }
    }
}
