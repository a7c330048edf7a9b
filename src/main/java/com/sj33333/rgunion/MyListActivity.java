/*
 * Runs a paged list. init() clears the rows, makes a fresh Model that this activity observes,
 * starts a new HandlerThread and queues LOAD. On that thread, MyHandler calls Model.updateData
 * with postData and brackets the call with LOADING and LOADED messages to the main-thread handler.
 * That handler toggles the dialog and footer views, then calls mModel.update(), which leads to
 * update() here appending the model's list to result and refreshing mAdapter. Pull to refresh
 * reruns init() without the dialog.
 */
package com.sj33333.rgunion;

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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sj33333.rgunion.model.Model;
import com.sj33333.rgunion.widget.MyRefreshListView;
import com.sj33333.rgunion.widget.ProDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Activity twin of fragment.MyListFragment: a paged list in R.id.mListView with pull to refresh and
 * load more. Subclasses set postData and mAdapter, then call init().
 */
public abstract class MyListActivity extends MyActivity implements AdapterView.OnItemClickListener, Observer {

    protected MyRefreshListView mListView;
    protected BaseAdapter mAdapter;
    protected MyHandler myHandler;
    protected LinearLayout loading_footer;
    protected TextView loading;
    protected ProgressBar pbar;
    protected static final int LOAD = 0;
    protected static final int LOADED = 1;
    protected static final int LOADING = 2;
    /**
     * The rows the adapter shows. init() clears them and update() grows them, so subclasses must
     * give this same list to their adapter.
     */
    protected List<Map<String, Object>> result = new ArrayList<>();
    /**
     * Whether loads show the progress dialog. A refresh turns it off, and the main handler turns
     * it back on after every message.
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
                Log.d("rgunion", "page: " + mModel.getPage() + " listSize: " + mModel.getList().size());
                // Only a full page can have a next one.
                if (mModel.getList().size() >= mModel.getListRows()) {
                    // For example, with getListRows() of 10, a fetched list of 10 rows queues the
                    // next page and a list of 7 rows does not.
                    loadMore();
                }
            }
        });

        progressDialog = ProDialog.setProgressDialog(this);
    }

    public void init() {
        // The old rows are dropped at once, before the new load arrives.
        result.clear();

        // A new Model on each init restarts paging from the first page; later loads and update()
        // read only this new model.
        createModel();
        if (show_dialog) {
            progressDialog.show();
        }
        // The earlier load's thread is done with: a refresh starts its own.
        if (myHandler != null) {
            myHandler.getLooper().quit();
        }
        HandlerThread thread = new HandlerThread("getData");
        thread.start();
        myHandler = new MyHandler(thread.getLooper());

        // The pbar and loading views must exist before the first LOADING reaches the main handler,
        // so they are built before LOAD is sent at the end.
        loading_footer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.loading_progress_bar, null);
        pbar = (ProgressBar) loading_footer.findViewById(R.id.mProgressBar);
        loading = (TextView) loading_footer.findViewById(R.id.loading);

        // The adapter is set again on every init, so the cleared list shows right away.
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        myHandler.sendEmptyMessage(LOAD);
    }

    protected void createModel() {
        // The model gets the network state recorded when the screen was created.
        mModel = new Model(this, networkState);
        mModel.addObserver(this);
    }

    protected MyRefreshListView getListView() {
        return (MyRefreshListView) findViewById(R.id.mListView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Quits the current worker's looper, so its thread ends with the screen.
        if (myHandler != null) {
            myHandler.getLooper().quit();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Appends instead of replacing: each load adds a page, and only init() clears the rows.
        result.addAll(mModel.getList());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
    }

    public void loadMore() {
        // The message is queued on the current worker thread, so its loads run one after another.
        myHandler.sendEmptyMessage(LOAD);
    }

    /**
     * Created on the UI thread. It receives LOADING and LOADED from the worker, and it is where
     * the dialog, the footer views and mModel.update() are handled after a load.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOADED:
                    if (show_dialog) {
                        progressDialog.dismiss();
                    }
                    pbar.setVisibility(View.GONE);
                    loading.setVisibility(View.GONE);
                    mModel.update();
                    refreshCompleted();
                    break;
                case LOADING:
                    if (show_dialog) {
                        progressDialog.show();
                    }
                    pbar.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.VISIBLE);
                    break;
            }
            // Any message other than LOADING closes a dialog that is still open.
            if (progressDialog.isShowing() && msg.what != LOADING) {
                progressDialog.dismiss();
            }
            // For a refresh, LOADING sees false and skips the dialog; this line then resets the
            // flag, so the following LOADED only dismisses a dialog that is not showing.
            show_dialog = true;
        }
    };

    protected void refreshCompleted() {
        show_dialog = true;
        mListView.onRefreshComplete();
    }

    protected void moreCompleted() {
        mListView.onMoreComplete();
    }

    /**
     * Runs on the HandlerThread started by init(); each instance serves one thread, which is quit
     * by the next init() or by onDestroy.
     */
    protected class MyHandler extends Handler {

        public MyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            synchronized (this) {
                switch (msg.what) {
                    case LOAD:
                        // Posted before the blocking fetch, so the dialog and footer are shown
                        // while it runs.
                        handler.sendEmptyMessage(LOADING);
                        // Loads the next page: page 1 after init(), then one more on each call.
                        mModel.updateData(postData);
                        handler.sendEmptyMessage(LOADED);
                        moreCompleted();
                        break;
                }
            }
        }
    }
}
