/*
 * Shows a college's certificate images: the College comes from the hosting activity's intent, the
 * header and logo are filled at once, and a "CollegeCertificate" image query runs on a background
 * thread. When the query ends, the handler on the creating thread dismisses the progress dialog,
 * fills the gallery and shows the first image at 480x800. Tapping a gallery item swaps that image
 * into the large view. The worker thread and the handler share mModel, and result stays null until
 * the handler has run.
 */
package com.sj33333.rgunion.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.adapter.AsyncImageLoader;
import com.sj33333.rgunion.adapter.MyGalleryAdapter;
import com.sj33333.rgunion.beans.College;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.Model;
import com.sj33333.rgunion.widget.ProDialog;

import java.io.File;
import java.util.List;
import java.util.Map;

public class CollegeCertificateFragment extends MyFragment implements AdapterView.OnItemClickListener{
    private ImageView img;
    private Gallery gallery;
    protected ProgressDialog progressDialog;
    private BaseAdapter mAdapter;
    private List<Map<String, Object>> result;
    private AsyncImageLoader imageLoader;
    /**
     * Runs the blocking select off the UI thread and signals completion with message 0, leaving
     * all view work to the handler.
     */
    Runnable getImgThread= new Runnable() {
		public void run() {
			mModel = new Model(getActivity(), networkState);
			mModel.select(postData);
			handler.sendEmptyMessage(0);
		}
	};
	/**
	 * A Handler built without a Looper binds to the thread that constructs the fragment, so
	 * handleMessage runs there and may touch views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog is dismissed before the activity check, so it closes even when the
			// fragment has left its screen.
			if (progressDialog.isShowing()) {	
				progressDialog.dismiss();
			}
			// A fragment that has left its screen has nothing to show the answer on.
			if (msg.what == 0 && getActivity() != null) {
				// Status 1 means the query succeeded; any other status shows the model's info text
				// instead.
				if (mModel.getStatus() == 1) {
					result = mModel.getList();
					mAdapter = new MyGalleryAdapter(getActivity(), result, R.layout.adapter_gallery);
					gallery.setAdapter(mAdapter);
					if(result.size()>0){
						setViewImage(getActivity(), img, result.get(0).get("image").toString()+"!480x800");
					}else{
						Toast.makeText(getActivity(), "没有证书", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(getActivity(), mModel.getInfo(),
							Toast.LENGTH_LONG).show();
				}
			}
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化 College
		College college=(College)getActivity().getIntent().getSerializableExtra("college"); 
		// mView is dereferenced here, so it must already be inflated by the time onCreate runs.
		TextView txtName= (TextView) mView.findViewById(R.id.txtName);
		txtName.setText(college.getName());
		TextView txtEName= (TextView) mView.findViewById(R.id.txtEName);
		txtEName.setText(college.getName_en());
		imageLoader = new AsyncImageLoader();
		if(college.getImage()!=null&&!college.getImage().equals("")){
			ImageView logo= (ImageView) mView.findViewById(R.id.logo);
			setViewImage(getActivity(), logo, college.getImage()+"!128x128");
		}
		img= (ImageView) mView.findViewById(R.id.img);
		// Query parameters: model "Image", module "CollegeCertificate", and item_id set to this
		// college's id.
		postData.add("m", "Image").add("module", "CollegeCertificate").add("item_id", college.getId());
		setHeader2("学院图片");
        gallery = (Gallery) mView.findViewById(R.id.gallery);
        gallery.setOnItemClickListener(this);
        // The dialog is assigned before the thread starts, because the handler calls isShowing on
        // it.
        progressDialog = ProDialog.setProgressDialog(getActivity());
        Thread thread = new Thread(getImgThread);
		thread.start();
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Indexes result directly with the gallery position, which works only after the handler
		// has filled result.
		String fileName=result.get(position).get("image").toString();
		File file = null;
		// Cache folder for images in the "!480x800" size; a null result means no SD card path, and
		// the placeholder is shown.
		File tmpFile = Common.getsdCardPath("/rgunion/image/!480x800/"); //缓存路径
		if (tmpFile != null) {
			file = new File(tmpFile.toString() + "/" + fileName);
		}
		//未缓存时先显示默认图片
		if (file == null || file.isDirectory() || !file.isFile()) {
			// With no cached file, the placeholder replaces the previous image until the
			// asynchronous load finishes.
			img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.list_default_photo_1));
		}
		setViewImage(getActivity(), img, fileName+"!480x800");
	}
	
	/**
	 * 加载图片
	 * @param v
	 * @param url
	 */
	public void setViewImage(Context context, final ImageView v, String url) {
		imageLoader.loadDrawable(context, url, 
				new AsyncImageLoader.ImageCallback() {					
					public void imageLoaded(Drawable imageDrawable, String imageUrl) {						
						// Drawables with no intrinsic width are ignored, so a failed load leaves
						// the current image in place.
						if (imageDrawable !=null && imageDrawable.getIntrinsicWidth()>0){
							v.setImageDrawable(imageDrawable);	
						}							
				    }
				});
	}

	@Override
	public int getContentView() {
		return R.layout.fragment_college_image;
	}
}
