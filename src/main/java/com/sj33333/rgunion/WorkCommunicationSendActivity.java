/*
 * Collects a title, a body and an optional photo, then posts them from a background thread with
 * the photo as a multipart file. A camera or gallery result is decoded, scaled by
 * Common.resizeBitmap to 720, and saved as a new media-store image. That copy's uri is kept in
 * photoUri and set as the ImageView's tag. The send runnable reads the tag only while the attach
 * panel is visible and resolves it to a path through getFileNameByUri. It reports back through
 * handler with msg.what codes, and handleMessage dismisses the progress dialog the send button
 * opened, so a path that sent no message would leave the dialog showing.
 */
package com.sj33333.rgunion;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sj33333.rgunion.beans.FormFile;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.common.SimplePost;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Post form with at most one image attachment. photoUri is the media-store entry this screen still
 * holds, and removing the image or destroying the screen deletes it. cameraUri is the entry the
 * camera writes into, deleted once its photo is copied or the screen is destroyed.
 */
public class WorkCommunicationSendActivity extends MyActivity {

	
	private String tag = getClass().getSimpleName();
	
	private EditText title;
	private EditText content;
	
	private Button camera;
	private Button photo;
	private RelativeLayout attach;
	private ImageView image;
	private EditText image_describe;
	private TextView image_del;
	
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult.
	 */
	private final static int SELECT_CAMERA = 1;
	
	private final static int SELECT_PICTURE = 2;
	
	Uri photoUri;
	
	Uri cameraUri;
	
	/**
	 * Built in onCreate on the main thread, so messages the runnable sends from its own thread are
	 * handled on the main thread.
	 */
	private Handler handler;
	
	 /**
	  * The last decoded image, recycled before the next one is decoded so only one is held.
	  */
	 Bitmap bitmap;
	
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setHeader("发帖");
		 
		 topMenu.topMenuRight.setVisibility(View.VISIBLE);
		 topMenu.topMenuRight.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_post));
		 topMenu.topMenuRight.setText("发送");
		 topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Checked before the dialog opens, so no dialog is shown without a thread that
				// will dismiss it.
				if(!checkNetworkState()){
					Toast.makeText(WorkCommunicationSendActivity.this, "网络不可用", Toast.LENGTH_SHORT).show();
				}
				else{
					progressDialog = new ProgressDialog(WorkCommunicationSendActivity.this);
					progressDialog.show();
					
					new Thread(new WorkCommunicationSendRunnable()).start();
				}
			}
		});
		 
		 handler = new Handler(){
			 @Override
			public void handleMessage(Message msg) {
				 progressDialog.dismiss();
				 Log.i(tag, "msg.what:" + msg.what);
				 // Codes 0 (empty fields or a status other than "1"), 2 (reply not parsed into a
				 // map) and -1 (IOException) all carry their text in msg.obj. Code 1 is sent by
				 // sendEmptyMessage with no obj, so it needs its own branch.
				 switch(msg.what){
				 case 0:						
				 case -1:		
				 case 2:
					 Toast.makeText(WorkCommunicationSendActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
					 break;
				 case 1:
					 Toast.makeText(WorkCommunicationSendActivity.this, "发帖成功！", Toast.LENGTH_SHORT).show();
					 finish();
					 break;
				 }				 
			 }
		 };
		 
		 title = (EditText) findViewById(R.id.title);
		 content = (EditText) findViewById(R.id.content);
		 
		 camera = (Button) findViewById(R.id.camera);
		 photo = (Button) findViewById(R.id.photo);
		 attach = (RelativeLayout) findViewById(R.id.attach);
		 image = (ImageView) findViewById(R.id.image);
		 image_describe = (EditText) findViewById(R.id.image_describe);
		 image_del = (TextView) findViewById(R.id.image_del);
		 
		 image_del.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hiding attach and clearing the tag are both needed, since the runnable uploads
				// the image only when the panel is visible and the tag is non-null.
				attach.setVisibility(View.GONE);
				if(photoUri != null) {
					getContentResolver().delete(photoUri, null, null);
					photoUri = null;
				}
				image.setTag(null);
				image.setImageURI(null);
			}
		});
		
		photo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT); 
				intent.addCategory(Intent.CATEGORY_OPENABLE); 
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent, "选择图片"), SELECT_PICTURE);							 
			}
		});
		
		camera.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 String sdState = Environment.getExternalStorageState();  
				  // The capture entry goes into EXTERNAL_CONTENT_URI, so capture is offered only
				  // while external storage is mounted.
				  if(sdState.equals(Environment.MEDIA_MOUNTED)) {
					  Intent intent = new Intent();
					  intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					  intent.addCategory(Intent.CATEGORY_DEFAULT);
					  
					  //调用系统相机
					  ContentValues values = new ContentValues();
					  values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
					  // An empty entry is created first; the camera writes the photo into it
					  // through EXTRA_OUTPUT. One left by a cancelled capture goes first.
					  if(cameraUri != null) {
						  getContentResolver().delete(cameraUri, null, null);
					  }
					  cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
					  intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
					  startActivityForResult(intent, SELECT_CAMERA);
					  
				  }
				  else
					  Toast.makeText(WorkCommunicationSendActivity.this, "内存卡不存在", Toast.LENGTH_SHORT).show();   				 
			}
		});
	}
	 
	 /**
	  * Takes the first row and returns column 1 as the file path, logging column 3 as the name.
	  * Columns are read by position, so the result depends on the column order the provider
	  * returns for this uri. Columns 0 and 2 are read and discarded.
	  */
	 private String getFileNameByUri(Uri uri) {
		 Cursor cursor = getContentResolver().query(uri, null, null, null, null );
		 cursor.moveToFirst();
		 
		 cursor.getString(0);
		 String imgPath = cursor.getString(1);
		 cursor.getString(2);
		 String imgName = cursor.getString(3);
		 cursor.close();
		 
		 Log.i(tag, "imgPath:"+imgPath);
		 Log.i(tag, "imgName" + imgName);
		 
		 return imgPath;
	 }	 
	 
	 @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(resultCode == RESULT_OK) {
			// The picked or taken image; photoUri changes only once its scaled copy is saved.
			Uri source;
			switch(requestCode) {
			case SELECT_CAMERA:
				 // the camera writes into the cameraUri created before launching it
				 source = cameraUri;
				 break;
			case SELECT_PICTURE:				 
				 // A gallery pick returns the chosen uri as the intent's data.
				 source = data.getData();
				 break;
			default:				
				Toast.makeText(WorkCommunicationSendActivity.this, "system error", Toast.LENGTH_SHORT).show();
				 return;
			}						
			 
			if(source == null) {
				Toast.makeText(WorkCommunicationSendActivity.this, "图片获取失败!", Toast.LENGTH_SHORT).show(); 
				return;
			}
			
			try {
				if(bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					bitmap = null;
				}
				
				bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), source);
				// A decoded image with no width or height is rejected before it is scaled or
				// saved.
				if(bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
					Toast.makeText(WorkCommunicationSendActivity.this, "图片获取失败!", Toast.LENGTH_SHORT).show(); 
					return;
				}
				bitmap = Common.resizeBitmap(bitmap, 720);
				//保存文件
				SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");
				String dateSfx = df.format(new Date());
				String filePath = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, dateSfx, "");
				if(filePath == null) {
					Toast.makeText(WorkCommunicationSendActivity.this, "图片获取失败!", Toast.LENGTH_SHORT).show(); 
					return;
				}
				
				// From here photoUri points at the scaled copy, which is what removal and
				// onDestroy delete; the copy it replaces and the camera's entry go now.
				if(photoUri != null) {
					getContentResolver().delete(photoUri, null, null);
				}
				// Compares references, so it is true only in the camera case, where source was
				// assigned from cameraUri itself.
				if(source == cameraUri) {
					getContentResolver().delete(cameraUri, null, null);
					cameraUri = null;
				}
				photoUri = Uri.parse(filePath);
				
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(tag, e.toString());
				Toast.makeText(WorkCommunicationSendActivity.this, "图片获取失败!", Toast.LENGTH_SHORT).show(); 
				return;
			} 
			
			// The tag is how the send runnable finds the image to upload.
			image.setTag(photoUri);
			image.setImageURI(photoUri);
			attach.setVisibility(View.VISIBLE);
		}
	}
	
	 
	@Override
	public int getContentView() {
		return R.layout.activity_work_communication_send;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the scaled copy if it was never cleared, and any camera entry left by a
		// cancelled capture.
		if(photoUri != null) {
			getContentResolver().delete(photoUri, null, null);
			photoUri = null;
		}		
		if(cameraUri != null) {
			getContentResolver().delete(cameraUri, null, null);
			cameraUri = null;
		}
	}
	
	/**
	 * Runs off the main thread and ends each path it handles by sending one message to handler.
	 */
	class WorkCommunicationSendRunnable implements Runnable {

		@Override
		public void run() {
			Message msg = Message.obtain();
			String title_text = title.getText().toString();
			String content_text = content.getText().toString(); 
			
			// The check runs after the dialog is shown, so an empty form still reaches handler as
			// code 0, which dismisses the dialog.
			if(title_text == null || title_text.isEmpty() || content_text == null || content_text.isEmpty()) {
				msg.what = 0;
				msg.obj = "请填写标题和内容";
				handler.sendMessage(msg);
				return;
			}
			
			List<FormFile> fileList = new ArrayList<FormFile>();
			// Both conditions must hold. Removal hides the panel and clears the tag, so either one
			// alone would be enough to skip the upload.
			if(attach.getVisibility() ==View.VISIBLE && image.getTag() != null) {
				Uri uploadImg_uri = (Uri) image.getTag();
				Log.i(tag, "uplaodImg_uri:" + uploadImg_uri);
				
				fileList.add(new FormFile(getFileNameByUri(uploadImg_uri), "images"));
				
				String img_desc_text = image_describe.getText().toString();
				// img_desc is sent only with an image, as an empty string when nothing was typed.
				if(img_desc_text == null || img_desc_text.isEmpty()) img_desc_text = "";
				postData.add("img_desc", img_desc_text);
			}
							
			// Common fields are added for every post, after any img_desc added above.
			postData.add("device_id", Common.getOpenUDID(WorkCommunicationSendActivity.this))
					.add("ukey", "YOUR_UKEY")
					.add("member_id", sp.getString("user_id", ""))
					.add("title", title_text)
					.add("content", content_text);
			
			// The default text is used when the reply has no info field or cannot be parsed.
			String info = "出错了!";
			try {								
				String result = SimplePost.post(Common.getHostName() + "Workcommunicate/insertwc", postData.getMap(), fileList);
					
				Map<String, Object> map = Common.stringToMap(result);
				if(map != null) {
					if(map.get("info") != null) {
						info = map.get("info").toString();
					}
					// Only a status of "1" counts as success, and success sends no text.
					if(map.get("status") != null && map.get("status").toString().equals("1")) {								
						handler.sendEmptyMessage(1);
					} else {								
						msg.obj = info;
						msg.what = 0;
						handler.sendMessage(msg);
					}
				} else {
					// A reply that stringToMap turns into null is reported as code 2 with the
					// default text.
					msg.obj = info;
					msg.what = 2;
					handler.sendMessage(msg);
				}
			} catch (IOException e) {
				e.printStackTrace();
				Log.i(tag, e.toString());
				msg.obj = info;
				msg.what = -1;
				handler.sendMessage(msg);
			}
		}
		
	}
}
