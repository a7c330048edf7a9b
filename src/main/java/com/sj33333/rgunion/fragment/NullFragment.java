package com.sj33333.rgunion.fragment;

import android.support.v4.app.Fragment;

/**
 * Has no content: onCreateView is not overridden, so it shows no view.
 */
public class NullFragment extends Fragment {

    public NullFragment() {
        // Required empty public constructor
    }

}
