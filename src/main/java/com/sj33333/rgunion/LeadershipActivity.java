/*
 * A NewsActivity whose rows show only each result's thumbnail and title.
 */
package com.sj33333.rgunion;

import com.sj33333.rgunion.adapter.MySimpleAdapter;

public class LeadershipActivity extends NewsActivity{

	@Override
	public void setAdapter() {
        mAdapter=new MySimpleAdapter(this, result,  R.layout.adapter_news_2,
				new String[] {"thumb","title"}, new int[] {
				R.id.adapter_img,R.id.adapter_text1 });
		
	}



	
}
