/*
 * Sends a password-reset request for the e-mail address typed into the form. A click on submit
 * checks the network and the address, shows a progress dialog and starts FindPasswordRunnable on a
 * new thread. The runnable posts the request through Model and reports back to the main-thread
 * handler by message code: 1 for success, or 0 for failure with the server's info text. The
 * handler always closes the dialog first, then shows a toast, and on success goes back.
 */
package com.sj33333.rgunion.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.model.Model;

public class FindPasswordFragment extends LiFragment {
    private String tag = this.getClass().getSimpleName();
    private EditText mail;
    private Button submit;
    private ProgressDialog progressDialog;
    private Handler handler;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_find_password, container, false);
        mail = (EditText)rootView.findViewById(R.id.mail);
        submit = (Button) rootView.findViewById(R.id.submit);
        progressDialog = new ProgressDialog(getActivity());

        // Created without a looper argument, so it is bound to the main thread that runs
        // onCreateView; the worker thread uses it to get its result back to the UI.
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
                        Toast.makeText(getActivity(),"邮件发送成功，请及时查看邮件",Toast.LENGTH_SHORT).show();
                        // Pops this fragment; LoginFragment opens it with addToBackStack, so this
                        // leads back to the login form.
                        getActivity().onBackPressed();
                        break;
                }
            }
        };

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkNetworkState()){
                    Toast.makeText(getActivity(),"网络不可用",Toast.LENGTH_SHORT).show();
                }else{
                    String mail_text = mail.getText().toString();
                    // The empty check runs first, so an empty field goes straight to the "fill in
                    // a correct address" toast.
                    if(!mail_text.isEmpty() && LiFragment.isEmail(mail_text)){
                        progressDialog.setTitle("邮件发送中。。。");
                        progressDialog.show();
                        Thread thread = new Thread(new FindPasswordRunnable(mail_text));
                        thread.start();
                    }else{
                        Toast.makeText(getActivity(),"请填写正确的邮箱地址",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        setHeader("重置密码");
        topMenu.topMenuLeft.setText("返回");
    }

    class FindPasswordRunnable implements Runnable {
        private String mail;
        public FindPasswordRunnable(String mail) {
            this.mail = mail;
        }

        @Override
        public void run() {
            Model model = new Model(getActivity(), true);

            PostData postData_data = new PostData()
                    .add("m", "Member")
                    .add("a", "forgetpassword")
                    .add("email", this.mail);

            // Runs on the worker thread and blocks until the answer is in; status and info are
            // read from the model afterwards.
            model.select(postData_data);
            int status = model.getStatus();
            if (status == 1) {
                handler.sendEmptyMessage(1);
            } else {
                // A freshly obtained message has what set to 0, so it lands in the failure case
                // and the toast shows model.getInfo() as its text.
                Message msg = Message.obtain();
                msg.obj = model.getInfo();
                handler.sendMessage(msg);
            }
        }
    }
}
