/*
 * Base screen class. onCreate lays out the subclass's getContentView(), opens the app preferences
 * with an editor, starts an empty PostData for request parameters and records whether a network is
 * available. setHeader depends on the layout already being set, and its left button finishes the
 * screen. Subclasses can use sp, postData and networkState from their own onCreate onward, once
 * super.onCreate has run.
 */
package com.sj33333.rgunion;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.component.TopMenuHeader;
import com.sj33333.rgunion.model.Model;

/**
 * Base of the app's screens: shows getContentView(), opens the shared prefs and checks the network.
 */
public abstract class MyActivity extends Activity {

    protected TopMenuHeader topMenu;
    protected SharedPreferences sp;
    protected SharedPreferences.Editor editor;
    protected ProgressDialog progressDialog;
    protected boolean networkState = false;
    protected PostData postData;
    protected Model mModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set first, because setHeader and the subclasses' findViewById calls look
        // up views in it.
        setContentView(getContentView());
        sp = getSharedPreferences(Common.getSharedPreferencesFile(), MODE_PRIVATE);
        editor = sp.edit();
        postData = new PostData();
        // Checked once here; any later call to checkNetworkState updates the field and shows a
        // long toast whenever no network is available.
        networkState = checkNetworkState();
    }

    protected abstract int getContentView();

    protected void setHeader(String title) {
        // A new TopMenuHeader is made on each call, wrapping the header views already in the
        // window.
        topMenu = new TopMenuHeader(getWindow().getDecorView());
        topMenu.topMenuTitle.setText(title);
        topMenu.topMenuRight.setVisibility(View.GONE);
        topMenu.topMenuLeft.setVisibility(View.VISIBLE);
        topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public boolean checkNetworkState() {
        ConnectivityManager cwjManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo network = cwjManager.getActiveNetworkInfo();
        //判断当前网络是否可用
        if (network != null && network.isAvailable()) {
            networkState = true;
        } else {
            Toast.makeText(this, R.string.network_error, Toast.LENGTH_LONG).show();
            networkState = false;
        }
        return networkState;
    }
}
