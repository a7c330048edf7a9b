/*
 * The home screen shows an ad carousel, tiles that open the news lists, video, work communication
 * and settings, and a login button in the header. Ads come from Session's cached list when it is
 * non-empty. Otherwise runAd fetches them on a worker thread and posts to handler, which builds
 * the pager on the main thread; changeTextHandler then shows the current ad's title. onCreate also
 * starts the push SDK and an update check, whose result checkUpdateHandler shows as a dialog.
 * onResume reloads ads if needed, marks Session init as finished, and shows the login button only
 * while is_login is false.
 */
package com.sj33333.rgunion;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.igexin.slavesdk.MessageManager;
import com.sj33333.rgunion.adapter.ViewPagerAdapter;
import com.sj33333.rgunion.beans.Ad;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.beans.User;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.Model;
import com.sj33333.rgunion.pageindicator.AdViewPager;
import com.sj33333.rgunion.pageindicator.CirclePageIndicator;
import com.sj33333.rgunion.pageindicator.PageIndicator;
import com.umeng.update.UmengUpdateAgent;

import java.util.List;

/**
 * 主页面
 */
public class HomeActivity extends MyActivity {

    private AdViewPager advertisement;
    private TextView textView1;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Stays null until ads load, and getAd loads only while it is null. After a failed fetch or no
     * network, the next onResume tries again.
     */
    private List<Ad> ad_list = null;


    /**
     * Written on the update-check thread and read by checkUpdateHandler only after that thread
     * posts message 0, so the handler sees the finished request.
     */
    private Model checkUpdateModel;
    PageIndicator mIndicator;

    /**
     * Lets the anonymous handlers and runnables pass the activity, since this inside them refers
     * to the inner object.
     */
    protected Context getActivity() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        textView1 = (TextView) findViewById(R.id.fragment_home_text1);
        // When the cached list is used, this only posts message 1, so the pager is built after
        // onCreate returns, when the main thread handles it.
        getAd();

        //头部标题
        setHeader("容桂工会");
        // The title is widened to 220 dp, which Common.dip2px converts to pixels, and its size is
        // set to 22 sp.
        topMenu.topMenuTitle.getLayoutParams().width = Common.dip2px(this, 220);
        topMenu.topMenuTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        topMenu.topMenuLeft.setVisibility(View.GONE);
        topMenu.topMenuRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_login));
        topMenu.topMenuRight.setText("登录");


        topMenu.topMenuRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
        LinearLayout latest_news = (LinearLayout) findViewById(R.id.latest_news);
        LinearLayout union_spirit = (LinearLayout) findViewById(R.id.union_spirit);
        LinearLayout work_communication = (LinearLayout) findViewById(R.id.work_communication);
        LinearLayout video = (LinearLayout) findViewById(R.id.union_video);
        LinearLayout anecdote = (LinearLayout) findViewById(R.id.anecdote);
        LinearLayout setting = (LinearLayout) findViewById(R.id.setting);

        // The three news tiles open the same NewsActivity and differ only in their action,
        // action_detail and header extras.
        latest_news.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, NewsActivity.class);
                intent.putExtra("module", "News");
                intent.putExtra("action", "messagelist");
                intent.putExtra("header", "最新消息");
                intent.putExtra("module_detail", "News");
                intent.putExtra("action_detail", "messagedetail");
                startActivity(intent);
            }
        });
        union_spirit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, NewsActivity.class);
                intent.putExtra("module", "News");
                intent.putExtra("action", "unionspiritlist");
                intent.putExtra("module_detail", "News");
                intent.putExtra("action_detail", "unionspiritdetail");
                intent.putExtra("header", "工会精神");
                startActivity(intent);
            }
        });
        anecdote.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, NewsActivity.class);
                intent.putExtra("module", "News");
                intent.putExtra("action", "anecdotelist");
                intent.putExtra("module_detail", "News");
                intent.putExtra("action_detail", "anecdotedetail");
                intent.putExtra("header", "励志趣文");
                startActivity(intent);
            }
        });
        work_communication.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked on each click, not once in onCreate.
                if (User.checkLogin(HomeActivity.this)) {
                    startActivity(new Intent(HomeActivity.this, WorkCommunicationActivity.class));
                } else {
                    Toast.makeText(HomeActivity.this, "请先登录", Toast.LENGTH_SHORT).show();

                }
            }
        });

        video.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, VideoActivity.class);
                startActivity(intent);
            }
        });
        setting.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(HomeActivity.this, MoreActivity.class));
            }
        });

        MessageManager.getInstance().initialize(this.getApplicationContext()); //初始化个推SDK
        Log.e("nimei", "onCreate~~~");

        //检查更新
        Thread thread = new Thread(checkUpdateThread);
        thread.start();

        //更新
        UmengUpdateAgent.update(this);

    }


    /**
     * Does nothing once ad_list is set. It prefers Session's non-empty cached list and fetches
     * only when the network check passes.
     */
    public void getAd() {

        if (ad_list == null) {

            if (Session.getAdlist() != null && Session.getAdlist().size() > 0) {
                ad_list = Session.getAdlist();
                // Posting message 1 has the pager built by handler on the main thread, the same
                // path a fetched list takes.
                handler.sendEmptyMessage(1);
            } else {
                if (Common.netwrokChecking(this)) {
                    Thread thread = new Thread(runAd);
                    thread.start();
                }
            }
        }


    }

    /**
     * Shows the title of the ad on the current page. It does nothing while ad_list is null or
     * empty, or the pager is not built yet (runAd sets ad_list before handler builds it).
     */
    Handler changeTextHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (ad_list != null && ad_list.size() > 0 && advertisement != null) {
                textView1.setText(ad_list.get(advertisement.getCurrentItem()).getTitle().toString());
            }

        }
    };


    /**
     * Builds the pager only for message 1, which runAd posts only when the fetch status is 1; any
     * other status leaves the carousel empty. Each message 1 builds a new adapter over the current
     * ad_list.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                viewPagerAdapter = new ViewPagerAdapter(getActivity(), ad_list);
                advertisement = (AdViewPager) findViewById(R.id.viewpager);
                advertisement.setAdapter(viewPagerAdapter);
                advertisement.setChangeTextHandler(changeTextHandler);
                mIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
                mIndicator.setViewPager(advertisement);

            }

        }

    };

    /**
     * Runs on a worker thread. ad_list is written here and read by the main-thread handlers only
     * after the status message is posted.
     */
    Runnable runAd = new Runnable() {

        @Override
        public void run() {
            Model model = new Model(getActivity(), networkState);
            model.select(new PostData().add("m", "Ad"));
            if (model.getStatus() == 1) {
                // The server rows are converted to Ad beans before they are stored.
                ad_list = (List<Ad>) Common.ListToBean(model.getList(), Ad.class);
                // Kept for the next start of this screen, which getAd prefers.
                Session.setAdlist(ad_list);
            }
            handler.sendEmptyMessage(model.getStatus());
        }
    };

    //检查更新的进程
    Runnable checkUpdateThread = new Runnable() {

        @Override
        public void run() {
            checkUpdateModel = new Model(HomeActivity.this, true);
            checkUpdateModel.setAccessURL(Common.getPushHost());
            checkUpdateModel.select(new PostData().add("m", "Public")
                    .add("a", "checkUpdate")
                    .add("appkey", "YOUR_APP_KEY")
                    .add("versionCode", Common.getVersionCode(HomeActivity.this) + ""));

            checkUpdateHandler.sendEmptyMessage(0);
        }
    };


    private Handler checkUpdateHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (checkUpdateModel.getStatus() == 1) {
                    // Shown only when the server reports status 1. setCancelable(false) means only
                    // the two buttons close it, not the back key or an outside tap.
                    AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
                    builder.setTitle("版本有更新");
                    builder.setMessage(checkUpdateModel.getInfo());
                    builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // The download address comes from the downurls field of the same
                            // response.
                            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(checkUpdateModel.get("downurls").toString()));
                            try {
                                startActivity(viewIntent);
                            } catch (Exception e) {
                                Toast.makeText(HomeActivity.this, "请检查系统是否装有浏览器", Toast.LENGTH_LONG).show();
                            }

                        }
                    });
                    builder.setNegativeButton("暂不更新", null);
                    builder.setCancelable(false);
                    builder.show();

                }
            }

        }
    };


    @Override
    public void onResume() {
        super.onResume();
        getAd();
        // Lets a pushed message waiting in GexinSdkMsgReceiver open its screen.
        Session.setInitFinished(true);

        // The message value is ignored; this refreshes the caption for the page shown when the
        // screen returns.
        changeTextHandler.sendEmptyMessage(-1);

        // sp comes from MyActivity. Hiding the button here means it disappears after a login done
        // on another screen.
        if (sp.getBoolean("is_login", false)) {
            topMenu.topMenuRight.setVisibility(View.GONE);
        } else {
            topMenu.topMenuRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_home;
    }

    /**
     * 获得状态栏的高度
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {

        int statusHeight = 0;
        try {
            // Uses reflection to read the status_bar_height resource ID from the platform's
            // internal dimen class, then converts it to pixels. Any failure is printed and 0 is
            // returned.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }


}
