/*
 * Shows a college's photo gallery with the same flow as the certificate screen, but it queries the
 * "CollegeImage" module. The College from the activity intent fills the name, English name and
 * logo. A background thread runs the model select and posts message 0. On that message the handler
 * fills the gallery and shows the first image at the 480x800 suffix, and a gallery tap loads the
 * chosen image into the large view. Because result is written only by the handler, a tap is
 * meaningful only after the query has finished.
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

public class CollegeImageFragment extends MyFragment implements AdapterView.OnItemClickListener{
    private ImageView img;
    private Gallery gallery;
    protected ProgressDialog progressDialog;
    private BaseAdapter mAdapter;
    private List<Map<String, Object>> result;
    private AsyncImageLoader imageLoader;
    /**
     * Performs the network select away from the UI thread and only posts message 0, so the handler
     * makes every view change.
     */
    Runnable getImgThread= new Runnable() {
		public void run() {
			mModel = new Model(getActivity(), networkState);
			mModel.select(postData);
			handler.sendEmptyMessage(0);
		}
	};
	/**
	 * Bound to the looper of the thread that creates the fragment, which is where the gallery and
	 * toasts are updated.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (progressDialog.isShowing()) {	
				progressDialog.dismiss();
			}
			// A fragment that has left its screen has nothing to show the answer on.
			if (msg.what == 0 && getActivity() != null) {
				// On status 1 the list feeds the gallery adapter; otherwise the model's info
				// message is shown as a toast.
				if (mModel.getStatus() == 1) {
					result = mModel.getList();
					mAdapter = new MyGalleryAdapter(getActivity(), result, R.layout.adapter_gallery);
					gallery.setAdapter(mAdapter);
					if(result.size()>0){
						// The first entry's image path plus "!480x800" is the large-size request,
						// e.g. "a.jpg" becomes "a.jpg!480x800".
						setViewImage(getActivity(), img, result.get(0).get("image").toString()+"!480x800");
						
					}else{
						Toast.makeText(getActivity(), "没有图片", Toast.LENGTH_LONG).show();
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
		// Same query as the certificate screen except for module "CollegeImage", keyed by the
		// college id.
		postData.add("m", "Image").add("module", "CollegeImage").add("item_id", college.getId());
		setHeader2("学院图片");
        gallery = (Gallery) mView.findViewById(R.id.gallery);
        gallery.setOnItemClickListener(this);
        // Created before the worker starts, since the handler reads progressDialog.isShowing().
        progressDialog = ProDialog.setProgressDialog(getActivity());
        Thread thread = new Thread(getImgThread);
		thread.start();
	}

	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// result is null until the query completes, and the position maps straight onto its index.
		String fileName=result.get(position).get("image").toString();
		File file = null;
		// Cached large images live under this SD card folder, named by the image path.
		File tmpFile = Common.getsdCardPath("/rgunion/image/!480x800/"); //缓存路径
		if (tmpFile != null) {
			file = new File(tmpFile.toString() + "/" + fileName);
		}
		//未缓存时先显示默认图片
		if (file == null || file.isDirectory() || !file.isFile()) {
			// An uncached image shows the default photo first, so the old selection does not stay
			// visible while loading.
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
						// A null or zero-width drawable is skipped, keeping whatever the view
						// already shows.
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
