/*
 * Empty fragment that adds no behaviour to the base Fragment class.
 */
package com.calrovik.making.fragment;

import androidx.fragment.app.Fragment;

public class FragmentCategoryTabs extends Fragment {
}
