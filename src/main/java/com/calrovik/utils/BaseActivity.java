/*
 * Lets fragments intercept back presses: each BaseFragment is asked in order and the first
 * returning true consumes it.
 */
package com.calrovik.utils;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    @Override
    public void onBackPressed() {
        boolean back;

        back = false;
        for (Object object : getSupportFragmentManager().getFragments()) {
            if (object instanceof BaseFragment) {
                back = ((BaseFragment) object).onBackPressed();
                if (back) {
                    break;
                }
            }
        }

        // Default back handling runs only when no fragment consumed it.
        if (!back) {
            super.onBackPressed();
        }
    }
}
