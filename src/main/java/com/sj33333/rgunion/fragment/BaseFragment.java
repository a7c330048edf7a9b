/*
 * Empty support-library Fragment subclass adding no behaviour.
 */
package com.sj33333.rgunion.fragment;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment{
}
