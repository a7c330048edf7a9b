/*
 * A category list that drills down. A row whose child value is "1" opens another copy of this
 * screen for that category's children. Any other row opens GuidelinesActivity for that category.
 */
package com.sj33333.rgunion;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

public class GuidelinesCatActivity extends CategoryActivity {

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        position = position > 0 ? position - 1 : position; // row 0 is the list header
        // Example: tapping list row 3 reads result index 2. Tapping the header at 0 also reads
        // index 0, the first category.
        if (result.get(position).get("child").toString().equals("1")) {
            Intent intent = new Intent(this, GuidelinesCatActivity.class);
            intent.putExtra("parent_id", result.get(position).get("cat_id").toString());
            intent.putExtra("cat_name", result.get(position).get("cat_name").toString());

            startActivity(intent);
        } else {
            //进入新的新闻列表页面。
            Intent intent = new Intent(this, GuidelinesActivity.class);
            intent.putExtra("cat_id", result.get(position).get("cat_id").toString());
            intent.putExtra("cat_name", result.get(position).get("cat_name").toString());
            startActivity(intent);

        }

    }

}
