/*
 * Public widget fields, such as username, password, three password-change boxes and two ListViews,
 * that a caller assigns and reads directly; unassigned fields stay null.
 */
package com.sj33333.rgunion.common;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

public class ViewHolder {

    public LinearLayout mLinearLayout;
    public EditText username;
    public EditText password;
    
    public EditText message;
    public ImageView image;

    public EditText old_password;
    public EditText new_password;
    public EditText confirm_password;
    
    public ListView listView1;
    public ListView listView2;
}
