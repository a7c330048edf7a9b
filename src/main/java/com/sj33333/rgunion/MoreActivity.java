/*
 * Settings screen with three fixed rows: open the information window, open password change, or log
 * out. The last two run only when User.checkLogin reports a login; otherwise a short toast asks
 * the user to log in first.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.sj33333.rgunion.beans.User;

//更多
public class MoreActivity extends MyActivity implements AdapterView.OnItemClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeader("更多");

        // The row labels; each label's index is the position that onItemClick switches on.
        String[] rows = {"信息窗口", "修改密码", "退出登录"};
        ListView listView = (ListView) findViewById(R.id.fragment_setting_listview);
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.adapter_text_1, rows));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // The cases follow the order of rows in onCreate, so reordering that array means
        // reordering these cases too.
        switch (position) {
            case 0:
                startActivity(new Intent(this, InformationActivity.class));
                break;
            case 1:
                if (User.checkLogin(this)) {
                    startActivity(new Intent(this, PasswordChangeActivity.class));
                } else {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
            case 2:
                if (User.checkLogin(this)) {
                    // Logs out first, then shows the toast while the activity is still alive, then
                    // closes the screen.
                    new User(this).logout();
                    Toast.makeText(this, "已退出登录", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_more;
    }
}
