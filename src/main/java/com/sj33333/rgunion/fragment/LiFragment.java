/*
 * Gives the account fragments shared preferences opened in onCreate, a connectivity check that
 * also warns the user, an e-mail format test and a header on the host activity's window.
 * Subclasses must let onCreate run before using sp or editor, and must call setHeader only once
 * the activity's views exist.
 */
package com.sj33333.rgunion.fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.component.TopMenuHeader;

import java.util.regex.Pattern;

/**
 * Base of the login, register and find-password fragments; they share the host activity's header.
 */
public class LiFragment extends Fragment {

    protected SharedPreferences sp;
    protected SharedPreferences.Editor editor;
    protected TopMenuHeader topMenu;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sp = getActivity().getSharedPreferences(Common.getSharedPreferencesFile(), Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public boolean checkNetworkState() {
        ConnectivityManager cwjManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cwjManager.getActiveNetworkInfo();
        // Returns false, after a long toast, when there is no active network or it is not
        // available.
        if (network != null && network.isAvailable()) {
            return true;
        }
        Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
        return false;
    }

    public static boolean isEmail(String email) {
        return Pattern.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$", email);
    }

    protected void setHeader(String title) {
        // Looked up in the decor view, so it reaches views outside the fragment's own layout.
        topMenu = new TopMenuHeader(getActivity().getWindow().getDecorView());
        topMenu.topMenuTitle.setText(title);
        topMenu.topMenuRight.setVisibility(View.GONE);
        topMenu.topMenuLeft.setVisibility(View.VISIBLE);
        // Back pops a register or find-password fragment to the login one.
        topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
    }
}
