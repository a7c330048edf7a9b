/*
 * Shows a fixed list of programme sections and opens each one in WebActivity. IntroAdapter fills
 * the list, and a tap turns the row position into a news id and a title, passed on as the intent
 * extras "str" and "title".
 */
package com.sj33333.rgunion.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.WebActivity;
import com.sj33333.rgunion.adapter.IntroAdapter;
import com.sj33333.rgunion.component.TopMenuHeader;

public class IntroFragment extends MyListFragment implements AdapterView.OnItemClickListener {
    private ListView main_list;
    private View v;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent and returned as is; the header is built over this view rather
        // than through a base-class helper.
        v = inflater.inflate(R.layout.fragment_intro, null);
        TopMenuHeader topMenu = new TopMenuHeader(v);

        topMenu.topMenuTitle.setText("栏目全景");
        // The right button is hidden, so its empty listener never fires.
        topMenu.topMenuRight.setVisibility(View.GONE);
        topMenu.topMenuLeft.setBackgroundResource(R.drawable.logo);
        topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        IntroAdapter adapter = new IntroAdapter(getActivity());
        main_list = (ListView) v.findViewById(R.id.main_list);
        main_list.setAdapter(adapter);
        main_list.setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        Intent intent = new Intent(getActivity(), WebActivity.class);
        // Ids start at 1 while positions start at 0: row 0 opens "News/show/id/1" and row 3 opens
        // "News/show/id/4".
        int itemId = position + 1;
        String str = "News/show/id/" + itemId;
        intent.putExtra("str", str);
        intent.putExtra("title", getTitle(position));
        startActivity(intent);

    }

    /**
     * Maps row positions 0 to 5 to their fixed headings, for example 0 gives "节目简介" and 3 gives
     * "选手招募"; any other position gives an empty title, so rows beyond the sixth open with a blank
     * heading.
     */
    public String getTitle(int position)
    {
        String title = "";
        switch (position) {
            case 0:
                title = "节目简介";
                break;
            case 1:
                title = "节目理念";
                break;
            case 2:
                title = "节目态度";
                break;
            case 3:
                title = "选手招募";
                break;
            case 4:
                title = "赛区设置";
                break;
            case 5:
                title = "节目构成";
                break;
            default:
                break;
        }

        return title;
    }
}
