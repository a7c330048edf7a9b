/*
 * Receives push SDK broadcasts and acts on the integer "action" extra. For action 10001 it keeps
 * the payload bytes and checks a Session flag every 50 ms on a Timer thread until
 * HomeActivity.onResume sets it; gotoActivity then parses the payload as JSON and opens a news,
 * comment or feedback screen. For action 10002 it starts PushLoginThread, which sends the client
 * ID and device details to the push host when the network check passes. The context field is set
 * on each broadcast and read later by the timer task and the thread.
 */
package com.sj33333.rgunion;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.Model;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *	个推推送消息接收类
 */
public class GexinSdkMsgReceiver extends BroadcastReceiver {

	protected Context context;
	protected SharedPreferences sp;
	protected SharedPreferences.Editor editor;

	@Override
	public void onReceive(Context context, Intent intent) {
		this.context = context;
		Bundle bundle = intent.getExtras();

		Log.e("nimei", "个推onReceive() action=" + bundle.getInt("action"));

		switch (bundle.getInt("action")) {

		case 10001:
			// 获取透传数据，等待初始化完成后再跳转
			final byte[] payload = bundle.getByteArray("payload");
			// The flag is cleared before polling starts, so a value left true from an earlier
			// start cannot open the screen before the home screen resumes again.
			Session.setInitFinished(false);
			final Timer timer = new Timer();
			final TimerTask task = new TimerTask() {
				@Override
				public void run() {
					if (Session.getInitFinished()) {
						gotoActivity(payload);
						Log.e("rgunion","好啦好啦好啦好啦好啦好啦");
						timer.cancel();
					}else {
						Log.e("rgunion","还没完成");
						}
				}
			};
			// The first check runs after 1 ms and then every 50 ms, with no limit, until the flag
			// turns true. gotoActivity then runs on the timer's thread, not the main thread.
			timer.schedule(task, 1, 50);
			break;
		case 10002:
			// 获取ClientID(CID)
			String cid = bundle.getString("clientid");
			Log.e("nimei", "Got ClientID:" + cid + " and deviceId: " + Common.getOpenUDID(context));
			if (Common.netwrokChecking(context)) {
				Thread thread = new Thread(new PushLoginThread(cid));
				thread.start();
			}
			break;

		case 10004:
			Log.e("nimei", "Consts.BIND_CELL_STATUS");
			String cell = bundle.getString("cell");
			Log.e("nimei", "BIND_CELL_STATUS:" + cell);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Only "m" is required. "a" defaults to index, "id" to an empty string and "title" to null. A
	 * missing "m" returns from inside the try, so the payload logs at the end are skipped. A
	 * JSONException is only logged, and those logs still run.
	 */
	public void gotoActivity(byte[] payload){
		
		if (payload != null) {
			try {
				Log.e("nimei","push数据："+new String(payload));
				JSONObject jsonObject = new JSONObject(new String(payload));
				
				String m=null;
				if (!jsonObject.isNull("m")) {  //模块
					m = jsonObject.get("m").toString();
				}
				String a="index";
				if (!jsonObject.isNull("a")) { //方法
					a = jsonObject.get("a").toString();
				}
				String id="";
				if (!jsonObject.isNull("id")) { //主键
					id = jsonObject.get("id").toString();
				}
				String title=null;
				if (!jsonObject.isNull("title")) { //主题
					title = jsonObject.get("title").toString();
				}
				if(m==null) {
					Log.e("nimei","m is Null");
					return;
				}
				
				// Example: a payload with no "url" key, m "Comment", no "a" and id "5" gives the
				// host name + "Comment/index" + globalParam + "id/5". With a "url" key, its value
				// replaces module and action and no id is added. Only the Comment branch uses the
				// result.
				String globalParam="/ukey/"+"YOUR_UKEY"+"/device_id/"+Common.getOpenUDID(context)+"/";
				String url;
				if (jsonObject.isNull("url")) {  //url
					url=m+"/"+a+globalParam;
					if(!id.trim().equals("")) url+="id/"+id;
				}else {
					url=jsonObject.get("url").toString()+globalParam;
				}


				url=Common.getHostName()+url;
				
				Log.e("nimei","网络地址："+url);
				// Any other m value, such as an unknown module, opens nothing.
				if((""+m).equals("News")){
					//新闻详情
					Intent it=new Intent(context, NewsShowActivity.class);
					if(title!=null) it.putExtra("title", title);
					it.putExtra("newsId", id);
					it.putExtra("module", m);
					it.putExtra("action", a);
					// NEW_TASK is needed because the receiver's context is not an Activity, and
					// Android refuses to start an activity from it without this flag.
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(it);
				}else if((""+m).equals("Comment")){
					//网友评论
					Intent it=new Intent(context, WebActivity.class);
					it.putExtra("url", url);
					if(title==null) title="网友评论";
					it.putExtra("title", title);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(it);
					
				}else if((""+m).equals("Feedback")){
					//我的反馈
					Intent it=new Intent(context, FeedbackActivity.class);
					if(title!=null) it.putExtra("title", title);
					it.putExtra("type", "myfb");
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(it);
				}
				

			} catch (JSONException e) {
				Log.e("nimei","擦它奶奶的异常");
			}
			String data = new String(payload);
			Log.e("nimei", "Got Payload:" + data);
			Log.e("nimei", "推送消息");
			
		}
	}

	/**
	 * Runs on its own thread and reads the outer receiver's context field for the device ID,
	 * version and screen size.
	 */
	class PushLoginThread implements Runnable {

		String cid = null;

		public PushLoginThread(String cid) {
			this.cid = cid;
		}

		@Override
		public void run() {

			Model model = new Model(context, true);
			PostData postData = new PostData();

			// Both stay 0 if the display lookup throws, so the request is still sent.
			int widthOfScreen = 0;
			int heightOfScreen = 0;
			try {
				WindowManager wm = (WindowManager) GexinSdkMsgReceiver.this.context.getSystemService(Context.WINDOW_SERVICE);
				widthOfScreen = wm.getDefaultDisplay().getWidth();
				heightOfScreen = wm.getDefaultDisplay().getHeight();
			} catch (Exception e) {
				Log.d("rgunion", "get the Metrics Error!");
			}

			// The push host is set before select, so this request goes there with the client ID as
			// devicetoken.
			model.setAccessURL(Common.getPushHost());
			model.select(postData.add("m", "Public").add("a", "pushLogin").add("appkey", "YOUR_APP_KEY").add("device_id", Common.getOpenUDID(context)).add("devicetoken", cid).add("device_name", android.os.Build.MANUFACTURER)
					.add("device_model", android.os.Build.MODEL).add("os_version", android.os.Build.VERSION.RELEASE).add("language", Locale.getDefault().getLanguage()).add("app_version", Common.getVersionName(context)).add("app_vercode", Common.getVersionCode(context) + "")
					.add("screen_width", widthOfScreen + "").add("screen_height", heightOfScreen + ""));
		}

	}

}
