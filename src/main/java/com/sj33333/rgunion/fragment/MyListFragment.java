/*
 * Base for pull-to-refresh lists that load pages from Model on a background HandlerThread. init()
 * clears result, makes a new Model observed by this fragment, starts a fresh thread and sends LOAD
 * to MyHandler. MyHandler tells the main-thread handler LOADING, calls updateData with postData,
 * then sends LOADED. On LOADED the main thread hides the loading indicators and calls
 * mModel.update(), while update() appends the model's list to result and refreshes mAdapter.
 * mAdapter must be set before init(), since init() attaches it and update() notifies it.
 */
package com.sj33333.rgunion.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.model.Model;
import com.sj33333.rgunion.widget.MyRefreshListView;
import com.sj33333.rgunion.widget.ProDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public class MyListFragment extends MyFragment implements AdapterView.OnItemClickListener,Observer {

    protected MyRefreshListView mListView;
    protected BaseAdapter mAdapter;
    protected List<View> list;
    protected FrameLayout frameLayout;
    protected int firstItem;
    protected int lastItem;
    protected MyHandler myHandler;
    protected ProgressDialog progressDialog;
    protected int textViewPosition = -1;
    protected LinearLayout loading_footer;
    protected TextView loading,nodata;
    protected ProgressBar pbar;
    protected int mark = 1;
    /**
     * LOAD is only sent to MyHandler and ERROR only to the main-thread handler, so their shared
     * value 0 never meets in one switch.
     */
    protected static final int LOAD = 0;
    protected static final int LOADED = 1;
    protected static final int LOADING = 2;
    protected static final int ERROR = 0;
    protected static final int FULL = 3;
    /**
     * Cleared by init() and grown by update(), so a refresh replaces the rows while loadMore()
     * adds to them.
     */
    protected List<Map<String,Object>> result = new ArrayList<>();
    /**
     * Set false only for a pull-to-refresh, so that load runs without the progress dialog; the
     * main-thread handler sets it back to true after each message.
     */
    protected boolean show_dialog = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mListView = getListView();

        mListView.setOnRefreshListener(new MyRefreshListView.OnRefreshListener() {
            public void onRefresh() {
                show_dialog = false;
                init();
            }
        });

        mListView.setOnMoreListener(new MyRefreshListView.OnMoreListener() {
            @Override
            public void onMore() {

                Log.d("rgunion","count: " + mModel.getCount());
                Log.d("rgunion","page: " + mModel.getPage());
                Log.d("rgunion","rows: " + mModel.getListRows());
                Log.d("rgunion","listSize: " + mModel.getList().size());
                // Loads another page only when the last answer filled a page: with 10 rows per
                // page, a list of 10 asks for more, while a list of 7 means the end was reached.
                if(mModel.getList().size() >= mModel.getListRows()){
                    loadMore();
                }
            }
        });

        progressDialog = ProDialog.setProgressDialog(getActivity());
    }
    protected List<Map<String,Object>> changeListValue(List<Map<String,Object>> list){
        return list;
    }

    public void init(){
        result.clear();

        createModel();
        if(show_dialog){
            progressDialog.show();
        }
        // The earlier load's thread is done with: a refresh starts its own.
        if(myHandler != null){
            myHandler.getLooper().quit();
        }
        // Each init() gets its own looper thread, and the handler on it runs LOAD messages one at
        // a time, off the main thread.
        HandlerThread thread = new HandlerThread("getData");
        thread.start();
        myHandler = new MyHandler(thread.getLooper());

        // A new footer is inflated on each init(); pbar and loading are the views the main-thread
        // handler shows and hides.
        loading_footer = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.loading_progress_bar,null);
        pbar = (ProgressBar) loading_footer.findViewById(R.id.mProgressBar);
        loading = (TextView) loading_footer.findViewById(R.id.loading);

        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        myHandler.sendEmptyMessage(LOAD);

    }
    protected void createModel(){
        mModel = new Model(getActivity(),networkState);
        mModel.addObserver(this);
    }
    protected MyRefreshListView getListView() {
        return (MyRefreshListView) mView.findViewById(R.id.mListView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(myHandler != null){
            myHandler.getLooper().quit();
        }
    }

    /**
     * Runs when mModel notifies its observers; it adds to result without clearing it, which is why
     * init() clears first.
     */
    @Override
    public void update(Observable observable, Object data) {

        result.addAll(mModel.getList());
        mAdapter.notifyDataSetChanged();
        Log.d("rgunion","come to update");
    }
    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }

    /**
     * Unlike init(), it keeps result and the current model, so the next page is appended; mark
     * goes back to 1 once LOADED arrives.
     */
    public void loadMore() {
        mark = 2;
        myHandler.sendEmptyMessage(LOAD);
    }
    /**
     * Created with the fragment on the main thread, so all UI changes for a load happen here.
     */
    private Handler handler = new Handler(){

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ERROR:
                    Log.d("rgunion","error,missing data");
                    break;
                case LOADED:
                    mark = 1;
                    if(show_dialog){
                        progressDialog.dismiss();
                    }
                    pbar.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    mModel.update();
                    refreshCompleted();
                    break;
                case LOADING:
                    if(show_dialog){
                        progressDialog.show();
                    }
                    pbar.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.VISIBLE);
                    break;
                case FULL:
                    pbar.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    Toast.makeText(getActivity(),getResources().getString(R.string.nodata),Toast.LENGTH_LONG).show();
                    break;
            }
            // Any message except LOADING closes a showing dialog, whatever show_dialog is at that
            // moment.
            if(progressDialog.isShowing() && msg.what != LOADING){
                progressDialog.dismiss();
            }
            show_dialog = true;
        };
    };
    protected void refreshCompleted(){
        show_dialog = true;
        mListView.onRefreshComplete();
    }
    protected void moreCompleted(){
        mListView.onMoreComplete();
    }

    protected class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }
        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                switch (msg.what) {
                    case LOAD:
                        handler.sendEmptyMessage(LOADING);

                        // Blocks this background thread for the request; LOADED is sent only after
                        // it returns.
                        mModel.updateData(postData);

                        handler.sendEmptyMessage(LOADED);

                        moreCompleted();
                        break;
                }
            }
        }

    };
}
