/*
 * Default back hook for BaseActivity; false leaves back handling to the activity.
 */
package com.calrovik.utils;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public boolean onBackPressed() {
        return false;
    }
}
