/*
 * An information menu that opens a screen for each fixed row position from 0 to 5: web pages for
 * feedback and trademark lists, a leadership list, or a law category tree. onItemClick builds one
 * Intent per position and starts it. The class also holds an update-check runnable that queries
 * the push host and a handler that shows either an update offer or the server's message. The two
 * share checkUpdateModel.
 */
package com.sj33333.rgunion;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sj33333.rgunion.adapter.InformatiomAdapter;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.Model;

//信息窗口
public class InformationActivity extends MyActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private AlertDialog.Builder builder;
    protected ProgressDialog progressDialog;

    /**
     * Written by checkUpdateThread before it posts message 0, then read by checkUpdateHandler on
     * the main thread.
     */
    private Model checkUpdateModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //头部栏
        setHeader("信息窗口");

        listView = (ListView) findViewById(R.id.fragment_setting_listview);
        listView.setAdapter(new InformatiomAdapter(this));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Intent it = null;
        // Rows are matched by position alone, so a row's place in the list decides which screen it
        // opens.
        switch (position) {

            case 0:
                it = new Intent(InformationActivity.this, WebActivity.class);
                // Example: this gives the host name + "Feedback/index/device_id/" + the device ID,
                // so the page knows which device sends the feedback.
                it.putExtra("url", Common.getHostName() + "Feedback/index/device_id/" + Common.getOpenUDID(InformationActivity.this));
                it.putExtra("title", "意见反馈");
                break;
            case 1:
                it = new Intent(InformationActivity.this, LeadershipActivity.class);
                it.putExtra("cat_name", "组织架构");
                // Category IDs are fixed string values passed as extras.
                it.putExtra("cat_id", "4");
                break;
            case 2:
                it = new Intent(InformationActivity.this, GuidelinesCatActivity.class);
                it.putExtra("parent_id", "37");
                it.putExtra("cat_name", "法律法规");
                break;
            case 3:
                it = new Intent(InformationActivity.this, WebActivity.class);
                it.putExtra("title", "著名商标");
                // The two trademark pages differ only in the trade_type path value, 0 here and 1
                // below.
                it.putExtra("url", Common.getHostName() + "Trademark/index/trade_type/0");
                break;
            case 4:
                it = new Intent(InformationActivity.this, WebActivity.class);
                it.putExtra("title", "驰名商标");
                it.putExtra("url", Common.getHostName() + "Trademark/index/trade_type/1");
                break;

            case 5:
                it = new Intent(InformationActivity.this, WebActivity.class);
                it.putExtra("title", "守重企业");
                it.putExtra("url", Common.getHostName() + "Brand/index");
                break;

        }
        startActivity(it);

    }

    /**
     * Lets the anonymous runnable and handler pass the activity as a Context.
     */
    public Context getActivity() {
        return this;
    }

    //检查更新的进程
    Runnable checkUpdateThread = new Runnable() {

        @Override
        public void run() {

            // Runs on a worker thread and posts message 0 once select returns.
            checkUpdateModel = new Model(getActivity(), true);
            checkUpdateModel.setAccessURL(Common.getPushHost());
            checkUpdateModel.select(new PostData().add("m", "Public")
                    .add("a", "checkUpdate")
                    .add("appkey", "YOUR_APP_KEY")
                    .add("versionCode", Common.getVersionCode(getActivity()) + ""));

            checkUpdateHandler.sendEmptyMessage(0);
        }
    };


    private Handler checkUpdateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Any progress dialog still showing is closed before the result dialog appears.
            if (progressDialog.isShowing()) progressDialog.dismiss();
            builder = new AlertDialog.Builder(getActivity());
            if (msg.what == 0) {
                if (checkUpdateModel.getStatus() == 1) {
                    builder.setTitle("版本有更新");
                    builder.setMessage(checkUpdateModel.getInfo());
                    builder.setPositiveButton("立即更新",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(checkUpdateModel.get("downurls").toString()));
                                    startActivity(viewIntent);

                                }
                            });
                    builder.setNegativeButton("暂不更新", null);
                } else {
                    builder.setMessage(checkUpdateModel.getInfo());
                    builder.setNegativeButton("好的", null);
                }
                builder.show();
            }

        }
    };

    @Override
    public int getContentView() {
        return R.layout.fragment_setting;
    }


}
