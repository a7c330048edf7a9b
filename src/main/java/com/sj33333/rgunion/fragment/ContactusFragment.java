/*
 * Shows one regional contact entry passed as the "contactus" fragment argument: its area, a
 * three-row list (address, hotline, sign-up time) and a map page from the server in a WebView.
 * Tapping the hotline row asks for confirmation and then places a call.
 */
package com.sj33333.rgunion.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.beans.Contactus;
import com.sj33333.rgunion.common.Common;

import java.util.ArrayList;
import java.util.List;

public class ContactusFragment extends MyFragment {
	ListView listView;
	Contactus contactus;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The caller must put a Serializable Contactus under "contactus" in the arguments, or the
		// reads below fail.
		contactus=(Contactus) getArguments().getSerializable("contactus");
		TextView txtArea= (TextView) mView.findViewById(R.id.txtArea);
		txtArea.setText(contactus.getArea());
		listView = (ListView) mView.findViewById(R.id.mListView);
		List<String> data = new ArrayList<String>();
		// Row order matters: the click handler treats position 1 as the hotline.
		data.add("报名地点："+contactus.getAddress()); 
		data.add("招生热线："+contactus.getTel1()); 
		data.add(contactus.getSignup_time());
		listView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.	adapter_text_1, data));
		listView.setOnItemClickListener(getOnItemClickListener());
		WebView mWebView = (WebView) mView.findViewById(R.id.mWebView);  
        // JavaScript is enabled for the server's map page, e.g. host plus "Contactus/map/id/5".
        mWebView.getSettings().setJavaScriptEnabled(true);  
        String url=Common.getHostName()+"Contactus/map/id/"+contactus.getId();
        Log.d("nimei", "连接："+url);
        mWebView.loadUrl(url); 
	}
	
	public AdapterView.OnItemClickListener getOnItemClickListener() {
		return new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,long arg3) {
			
				AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
				switch (position) {
				case 1://招生热线
					// A blank or null number skips the dialog entirely.
					if (contactus.getTel1()!= null && contactus.getTel1().trim().length() != 0) {
						builder.setTitle(R.string.tip);
						builder.setMessage("确定要拨打吗??");
						builder.setPositiveButton(R.string.Confirm,new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
								// ACTION_CALL dials without the dialer's confirmation and needs
								// the CALL_PHONE permission.
								Intent phoneIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + contactus.getTel1()));
								startActivity(phoneIntent);
							}
						});
						// A null listener just closes the dialog on cancel.
						builder.setNegativeButton(R.string.Cancel, null);
						builder.create().show();
					}
					break;
				// The address and sign-up rows have no tap action.
				default:
					break;

				}
			}
		};
	}

	@Override
	protected int getContentView() {
		return R.layout.fragment_contactus;
	}

}
