/*
 * Lists a college's specialties, querying model "Specialty" with its college_id through a
 * NewsModel that this fragment observes. Tapping a row opens WebActivity on the specialty's page,
 * titled with its name.
 */
package com.sj33333.rgunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.WebActivity;
import com.sj33333.rgunion.adapter.MySimpleAdapter;
import com.sj33333.rgunion.beans.College;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.model.NewsModel;

public class CollegeSpecialtyFragment extends MyListFragment{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//初始化 College
		College college=(College)getActivity().getIntent().getSerializableExtra("college"); 
		postData.add("m", "Specialty").add("college_id", college.getId());
		setHeader2("专业介绍");
		mModel = new NewsModel(getActivity(), networkState);
		mModel.addObserver(this);
		// Each row binds the "sname" field to adapter_text1 in adapter_course_1.
		mAdapter = new MySimpleAdapter(getActivity(), result,R.layout.adapter_course_1, new String[] { "sname" }, new int[] { R.id.adapter_text1 });
		init();
	}


	public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// Positions above 0 shift down by one before indexing result, so positions 0 and 1 both
		// open the first entry.
		if (position > 0) {
			 position--;
		}
		Intent intent= new Intent(getActivity(), WebActivity.class);
		intent.putExtra("title", result.get(position).get("sname").toString());
		// For id 12 the URL is the host name followed by "Specialty/show/id/12".
		intent.putExtra("url", Common.getHostName()+"Specialty/show/id/"+result.get(position).get("id").toString());
		startActivity(intent);
	}
	


}
