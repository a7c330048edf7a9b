/*
 * Base fragment that gathers shared context at creation: the application Session, the network
 * state, the screen size in pixels, the shared preferences and their editor, an empty PostData,
 * and a content view inflated once from getContentView(). onCreateView hands back that same view
 * every time, and the setHeader helpers build a TopMenuHeader over it. Subclasses change the
 * layout by overriding getContentView(), which is read in onCreate before any view is created.
 */
package com.sj33333.rgunion.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.Session;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.component.TopMenuHeader;
import com.sj33333.rgunion.model.Model;

public class MyFragment extends Fragment implements AdapterView.OnItemClickListener{

    protected boolean restart = false;
    protected Context mContext;
    protected Session session;
    protected Model mModel;
    protected PostData postData;
    protected DisplayMetrics dm;
    protected int widthOfScreen = 0;
    protected int heightOfScreen = 0;
    protected boolean networkState = false;
    protected String networkName = "";
    protected SharedPreferences sp;
    protected SharedPreferences.Editor editor;
    protected View mView;
    /**
     * False until the first onCreateView; after that, mView may still be attached to the container
     * of the earlier view.
     */
    protected boolean isOnCreateView = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = (Session) getActivity().getApplication();
        // Called here to set networkState and networkName; when offline it also shows the network
        // error toast.
        checkNetworkState();
        dm = new DisplayMetrics();
        try {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        }
        catch (Exception e) {
            Log.d("rgunion","get the Metrics Error!");
        }
        // If getMetrics fails, the two size fields take whatever dm holds.
        Log.d("rgunion","densityDpi:" + dm.densityDpi);
        heightOfScreen = dm.heightPixels;
        widthOfScreen = dm.widthPixels;
        sp = getActivity().getSharedPreferences(Common.getSharedPreferencesFile(), Context.MODE_PRIVATE);
        editor = sp.edit();

        postData = new PostData();

        // Inflated with no parent and kept in a field, so the same view, with its state, is reused
        // each time the fragment's view is created.
        mView = LayoutInflater.from(getActivity()).inflate(getContentView(),null);

    }
    protected int getContentView(){
        return R.layout.fragment_main;
    }
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater,container,savedInstanceState);
        // A view can have only one parent, so on a repeat call mView is removed from its old
        // container before it is returned again.
        if(isOnCreateView){
            ((ViewGroup)mView.getParent()).removeView(mView);
        }else{
            isOnCreateView = true;
        }
        return mView;
    }
    /**
     * Returns true only when an active network exists and reports itself available. It also
     * updates networkState, but sets networkName only when the type is "WIFI", so another
     * connection type leaves networkName unchanged.
     */
    public boolean checkNetworkState() {

        boolean flag = false;

        ConnectivityManager cwjManager= (ConnectivityManager) getActivity().getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo network = cwjManager.getActiveNetworkInfo();

        //判断当前网络是否可用
        if (network != null && network.isAvailable()) {
            flag = true;
            if(network.getTypeName().equals("WIFI")){
                networkName = network.getTypeName();
            }
            networkState = true;
        } else {
            Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_LONG).show();
            networkState = false;
        }
        return flag;

    }
    public Session getSession(){

        return (Session) getActivity().getApplication();
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

    }

    /**
     * Shows just the title; both side buttons are hidden.
     */
    protected TopMenuHeader setHeader(String title){
        TopMenuHeader topMenu = new TopMenuHeader(mView);
        topMenu.topMenuTitle.setText(title);
        topMenu.topMenuRight.setVisibility(View.GONE);
        topMenu.topMenuLeft.setVisibility(View.GONE);
        return topMenu;
    }
    /**
     * Like setHeader, but shows the left button and makes it finish the activity.
     */
    protected TopMenuHeader setHeader2(String title){
        TopMenuHeader topMenu = new TopMenuHeader(mView);
        topMenu.topMenuTitle.setText(title);
        topMenu.topMenuRight.setVisibility(View.GONE);
        topMenu.topMenuLeft.setVisibility(View.VISIBLE);
        topMenu.topMenuLeft.setOnClickListener(back());
        return topMenu;
    }
    public View.OnClickListener back() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();

            }
        };
    }
}
