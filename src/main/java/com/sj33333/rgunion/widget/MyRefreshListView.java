/*
 * Adds a header row whose text view's height follows the finger. Touch events move a small state
 * machine from DONE through PULL and RELEASE to REFRESHING, which calls the refresh listener.
 * onScroll calls the more listener once the last row shows. The owner ends each with
 * onRefreshComplete or onMoreComplete; until then the same load is not started again.
 */
package com.sj33333.rgunion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView whose row 0 is a pull-to-refresh header; scrolling to the last row asks for more.
 */
public class MyRefreshListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnMoreListener {
        void onMore();
    }

    private static final int DONE = 0;
    private static final int PULL = 1;
    private static final int RELEASE = 2;
    private static final int REFRESHING = 3;

    private TextView headerText;
    private int headerHeight;
    private int state = DONE;
    private float startY = -1;
    // Set on onMore(), cleared by onMoreComplete(), which may come from a worker thread.
    private volatile boolean moreLoading = false;
    private OnRefreshListener refreshListener;
    private OnMoreListener moreListener;

    public MyRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Pull distance that arms a refresh: 50 dp, which is 100 px at density 2.
        headerHeight = (int) (50 * getResources().getDisplayMetrics().density);
        LinearLayout header = new LinearLayout(context);
        headerText = new TextView(context);
        headerText.setGravity(Gravity.CENTER);
        headerText.setText("下拉刷新");
        // The header row keeps the text's height: 0 while hidden.
        header.addView(headerText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // Not selectable, and it comes before every data row, which the position-0 checks below
        // rely on.
        addHeaderView(header, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnMoreListener(OnMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    public void onRefreshComplete() {
        state = DONE;
        // Clears moreLoading too, so loading more can start again after a refresh. It touches
        // views, so it must be called on the UI thread.
        moreLoading = false;
        headerText.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void onMoreComplete() {
        moreLoading = false;
    }

    private void setHeaderHeight(int height) {
        headerText.getLayoutParams().height = height;
        headerText.requestLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Works only with a refresh listener and not while refreshing; every event still goes on
        // to ListView, so the list scrolls as well.
        if (refreshListener != null && state != REFRESHING) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // -1 means no start point: a pull only counts while the header row is at the
                    // top.
                    startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A drag that began lower in the list starts the pull from where the list
                    // reaches the top.
                    if (startY < 0 && getFirstVisiblePosition() == 0) {
                        startY = ev.getY();
                    }
                    if (startY >= 0) {
                        // Half the finger's travel: with a 100 px threshold the finger must move
                        // 200 px to reach RELEASE, and 120 px shows a 60 px header.
                        int pulled = (int) (ev.getY() - startY) / 2;
                        if (pulled > 0) {
                            state = pulled >= headerHeight ? RELEASE : PULL;
                            headerText.setText(state == RELEASE ? "松开刷新" : "下拉刷新");
                            setHeaderHeight(pulled);
                        } else if (state != DONE) {
                            state = DONE;
                            setHeaderHeight(0);
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Only a lift in RELEASE refreshes; CANCEL or a short pull just hides the
                    // header.
                    if (state == RELEASE && ev.getAction() == MotionEvent.ACTION_UP) {
                        state = REFRESHING;
                        headerText.setText("正在刷新...");
                        setHeaderHeight(headerHeight);
                        refreshListener.onRefresh();
                    } else if (state != DONE) {
                        state = DONE;
                        setHeaderHeight(0);
                    }
                    startY = -1;
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The last data row is on screen (the header alone does not count).
        if (moreListener != null && !moreLoading && totalItemCount > getHeaderViewsCount()
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // One header and ten rows give totalItemCount 11; with first 5 and 6 visible, 5 + 6 >=
            // 11 fires. The flag stops the frequent onScroll calls from firing again until a
            // complete call.
            moreLoading = true;
            moreListener.onMore();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
