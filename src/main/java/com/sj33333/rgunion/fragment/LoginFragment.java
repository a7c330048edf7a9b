/*
 * Logs a user in and saves the remember-password choice. onCreateView fills the form from shared
 * preferences, then wires the forgotten-password link and the submit button. Submit checks the
 * network and that both fields are filled, shows a dialog and runs LoginRunnable on a new thread.
 * On success the runnable stores the remember choice through editor, hands the returned list to
 * User.login and sends message 1; on failure it sends message 0 carrying the server info. The
 * main-thread handler closes the dialog, then either shows that info or finishes the activity.
 */
package com.sj33333.rgunion.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.beans.User;
import com.sj33333.rgunion.model.Model;

public class LoginFragment extends LiFragment {

    
    private String tag = this.getClass().getSimpleName();
    private EditText account;
    private EditText password;
    private CheckBox password_remember;
    private TextView password_forget;
    private Button submit;
    private ProgressDialog progressDialog;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root_view = inflater.inflate(R.layout.fragment_login, container, false);

        progressDialog = new ProgressDialog(getActivity());
        fragmentManager = getFragmentManager();
        // This transaction is never committed; each navigation click begins its own.
        fragmentTransaction = fragmentManager.beginTransaction();
        // Bound to the main thread, so the worker's result messages are handled where toasts and
        // finish() may run.
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                progressDialog.dismiss();
                // The user may have left the form while the request ran: nothing to report to.
                if (getActivity() == null) {
                    return;
                }
                switch (msg.what) {
                    case 0:
                        Toast.makeText(getActivity(),msg.obj.toString(),Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getActivity(),"登录成功",Toast.LENGTH_SHORT).show();
                        // Closes the whole activity, not just this fragment, so the user returns
                        // to the screen that started the login.
                        getActivity().finish();
                        break;
                }
            }

        };
        account = (EditText) root_view.findViewById(R.id.account);
        password = (EditText) root_view.findViewById(R.id.password);
        password_remember = (CheckBox) root_view.findViewById(R.id.password_remember);
        password_forget = (TextView) root_view.findViewById(R.id.password_forget);
        submit = (Button) root_view.findViewById(R.id.submit);

        password_forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // a transaction can only be committed once
                fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.root_view, new FindPasswordFragment()).addToBackStack(null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_CLOSE).commit();
            }
        });

        // "user_account" is only read in this file; the saved password is empty unless an earlier
        // successful login stored it with remember on.
        String account_share = sp.getString("user_account","");
        String password_share = sp.getString("user_password","");
        int password_remember_share = sp.getInt("password_remember",0);
        account.setText(account_share);
        password.setText(password_share);
        if(password_remember_share == 1){
            password_remember.setChecked(true);
        }
        // The check box tag carries the remember choice as an Integer 0 or 1, kept in step by the
        // listener below; LoginRunnable reads it through toString() and compares it with "1".
        password_remember.setTag(password_remember_share);
        password_remember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b){
                    compoundButton.setTag(1);
                }else{
                    compoundButton.setTag(0);
                }
            }
        });
        
        
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkNetworkState()){
                    Toast.makeText(getActivity(),"网络不可用",Toast.LENGTH_SHORT).show();
                }else{
                    String account_text = account.getText().toString();
                    String password_text = password.getText().toString();
                    // Both fields must be non-empty; no format check is made on the account.
                    if(!password_text.isEmpty() && !account_text.isEmpty()){
                        progressDialog.setTitle("登录中。。。");
                        progressDialog.show();
                        Thread thread = new Thread(new LoginRunnable(account_text,password_text));
                        thread.start();
                    }else{
                        Toast.makeText(getActivity(),"请填写密码和用户名",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return root_view;
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeader("登录");
        topMenu.topMenuLeft.setText("返回");
        topMenu.topMenuRight.setVisibility(View.VISIBLE);
        topMenu.topMenuRight.setText("注册");

        // Set again on every resume, so coming back from RegisterFragment rebinds the same action.
        topMenu.topMenuRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragmentTransaction = fragmentManager.beginTransaction();
                // Register uses TRANSIT_FRAGMENT_OPEN, while the forgotten-password link uses
                // TRANSIT_FRAGMENT_CLOSE; both go on the back stack, so back returns to this form.
                fragmentTransaction.replace(R.id.root_view, new RegisterFragment()).addToBackStack(null)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
            }
        });
        topMenu.topMenuLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left button closes the activity instead of popping the back stack.
                getActivity().finish();
            }
        });
    }

    class LoginRunnable implements Runnable{
        private String account,password;
        // Taken at the submit, on the main thread: the user may leave before the answer comes.
        private Context context = getActivity();
        public LoginRunnable(String account,String password){
            this.account = account;
            this.password = password;
        }
        @Override
        public void run() {
            Model model = new Model(context,true);

            PostData postData_data = new PostData()
                    .add("m","Member")
                    .add("a","login")
                    .add("username",account)
                    .add("password",password);

            // Blocks the worker thread until the server answers; status 1 means success, and
            // anything else is a failure whose text is getInfo().
            model.select(postData_data);
            int status = model.getStatus();
            if(status == 1){

                // With remember off, the stored password is overwritten with an empty string, so
                // the next visit shows an empty password field.
                if(password_remember.getTag().toString().equals("1")){
                    editor.putString("user_password",password);
                    editor.putInt("password_remember",1);
                }else{
                    editor.putString("user_password","");
                    editor.putInt("password_remember",0);
                }
                // Committed before User.login and before the success message, so the preference
                // changes are written whatever the handler later finds.
                editor.commit();

                User user = new User(context);
                user.login(model.getList());
                handler.sendEmptyMessage(1);
            }else{
                // Message.obtain() leaves what at 0, which the handler treats as failure.
                Message msg = Message.obtain();
                msg.obj = model.getInfo();
                handler.sendMessage(msg);
            }

        }

    }
}
