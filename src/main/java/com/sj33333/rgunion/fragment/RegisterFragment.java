/*
 * Registration form. onCreateView binds the fields and sets up two listeners, one to pick an
 * avatar and one to submit. Submit checks the network, that all six fields are filled and that the
 * email passes isEmail, then shows a progress dialog and runs RegisterRunnable on a new thread. A
 * picked image is scaled to 128x128 and stored as the ImageView's tag. The worker uploads it with
 * the form and reports back through the handler: what 1 means success, and what 0 carries an error
 * text in obj.
 */
package com.sj33333.rgunion.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.beans.FormFile;
import com.sj33333.rgunion.beans.PostData;
import com.sj33333.rgunion.common.Common;
import com.sj33333.rgunion.common.SimplePost;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RegisterFragment extends LiFragment {

    private EditText account,password,company_name,contact,phone,mail;
    private Button submit;
    private ProgressDialog progressDialog;
    /**
     * Request code for the image chooser. onActivityResult handles only results that carry it.
     */
    private static final int UPDATE_HEAD_PORTRAIT = 2;
    private ImageView head_portrait_image;
    /**
     * Built in onCreateView, so it is tied to the main thread's looper. The worker thread posts
     * its result here to touch the UI.
     */
    private Handler handler;
    private String tag = getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Runs for every message, before the activity check, so the dialog never stays up
                // after a reply.
                progressDialog.dismiss();
                // The user may have left the form while the request ran: nothing to report to.
                if (getActivity() == null) {
                    return;
                }
                switch (msg.what){
                    case 1:{
                        Toast.makeText(getActivity(),"注册成功",Toast.LENGTH_SHORT).show();
                        // On success the fragment closes itself by going back.
                        getActivity().onBackPressed();
                    }break;
                    case 0:{
                        Toast.makeText(getActivity(),msg.obj.toString(),Toast.LENGTH_SHORT).show();
                    }break;
                }
            }
        };
        View rootView = inflater.inflate(R.layout.fragment_register, container, false);
        account = (EditText) rootView.findViewById(R.id.account);
        password = (EditText) rootView.findViewById(R.id.password);
        company_name = (EditText) rootView.findViewById(R.id.company_name);
        contact = (EditText) rootView.findViewById(R.id.contact);
        phone = (EditText) rootView.findViewById(R.id.phone);
        mail = (EditText) rootView.findViewById(R.id.mail);
        submit = (Button) rootView.findViewById(R.id.submit);
        head_portrait_image = (ImageView) rootView.findViewById(R.id.head_portrait_image);
        LinearLayout head_portrait = (LinearLayout) rootView.findViewById(R.id.head_portrait);

        head_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(
                        Intent.createChooser(intent, "选择图片"), UPDATE_HEAD_PORTRAIT);
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!checkNetworkState()) {
                    Toast.makeText(getActivity(), "网络不可用", Toast.LENGTH_SHORT).show();
                } else {
                    String account_text = account.getText().toString();
                    String password_text = password.getText().toString();
                    String company_name_text = company_name.getText().toString();
                    String contact_text = contact.getText().toString();
                    String phone_text = phone.getText().toString();
                    String mail_text = mail.getText().toString();

                    // Order of checks: any empty field stops the submit first, and only then is
                    // the email format tested.
                    if (account_text.isEmpty() || password_text.isEmpty() || company_name_text.isEmpty() || contact_text.isEmpty() || phone_text.isEmpty() || mail_text.isEmpty()) {
                        Toast.makeText(getActivity(), "以上全部为必填信息", Toast.LENGTH_SHORT).show();
                    } else if (!isEmail(mail_text)) {
                        Toast.makeText(getActivity(), "请填写正确的邮箱地址", Toast.LENGTH_SHORT).show();
                    } else {
                        // A new dialog for each submit. The handler dismisses whichever one this
                        // field last held.
                        progressDialog = new ProgressDialog(getActivity());
                        progressDialog.setTitle("注册中。。。");
                        progressDialog.show();
                        // Form fields map to request keys; note that company_name is sent as
                        // "company" and contact as "linkman".
                        PostData postData = (new PostData())
                                .add("m", "Member")
                                .add("a", "register")
                                .add("username", account_text)
                                .add("password", password_text)
                                .add("phone", phone_text)
                                .add("company", company_name_text)
                                .add("linkman", contact_text)
                                .add("email", mail_text);
                        // The network call must stay off the main thread. Its outcome returns only
                        // through handler.
                        new Thread(new RegisterRunnable(postData)).start();

                    }
                }
            }
        });



        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the shared header and left menu text are set again after
        // returning from the image chooser.
        setHeader("注册");
        topMenu.topMenuLeft.setText("返回");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored with no message.
        if(resultCode == Activity.RESULT_OK) {

            if (requestCode == UPDATE_HEAD_PORTRAIT) {
                Uri selectedImage = data.getData();
                if(selectedImage == null) {
                    Toast.makeText(getActivity(), "图片获取失败!", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // Decodes the full image first. Resizing to 128x128 follows only when both
                        // dimensions are positive.
                        Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), selectedImage);
                        if(bitmap.getWidth() >0 && bitmap.getHeight() >0) {
                            bitmap = Common.resizeBitmap(bitmap,128,128);
                            head_portrait_image.setImageBitmap(bitmap);
                            // The tag passes the bitmap to RegisterRunnable. If it stays null, no
                            // image is picked and the request carries no file.
                            head_portrait_image.setTag(bitmap);
                        } else {
                            Toast.makeText(getActivity(), "图片获取失败!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.i(tag, e.toString());
                        Toast.makeText(getActivity(), "图片获取失败!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Queries the URI with all columns and reads the first row by position. The returned path is
     * the string in column 1, so the result depends on the provider's column order.
     */
    private String getFileNameByUri(ContentResolver resolver, Uri uri) {
        Cursor cursor = resolver.query(uri, null, null, null, null);
        cursor.moveToFirst();
        String path = cursor.getString(0);
        String imgPath = cursor.getString(1);
        path = cursor.getString(2);
        String imgName = cursor.getString(3);
        cursor.close();
        Log.i(tag, "imgPath:" + imgPath);
        Log.i(tag, "imgName" + imgName);
        return imgPath;
    }



    /**
     * Worker that sends the registration request and uploads the avatar. It runs off the main
     * thread and talks back only through handler.
     */
    class RegisterRunnable implements Runnable {
        PostData postData;
        // Taken at the submit, on the main thread: the fragment may have left its activity by the
        // time the worker uses it.
        ContentResolver resolver = getActivity().getContentResolver();
        public RegisterRunnable(PostData postData) {
            this.postData = postData;
        }

        @Override
        public void run() {
            // Stays empty when no avatar was picked, and the post is then sent without a file.
            List<FormFile> fileList = new ArrayList<FormFile>();
            Uri tempUri = null;
            if(head_portrait_image.getTag() != null) {
                Bitmap bitmap = (Bitmap) head_portrait_image.getTag();
                // The title of the temporary image is the current time as 12 digits
                // (yyMMddHHmmss).
                SimpleDateFormat df = new SimpleDateFormat("yyMMddHHmmss");//设置日期格式
                String dateSfx = df.format(new java.util.Date());
                // Store the bitmap temporarily in the media store so it can be uploaded as a file
                String filePath = MediaStore.Images.Media.insertImage(resolver, bitmap, dateSfx, "");
                // Kept outside the if block so finally can delete the temporary media entry on
                // every path.
                tempUri = Uri.parse(filePath);
                // The file is sent under the form field "head_img", using the path that
                // getFileNameByUri resolved.
                fileList.add(new FormFile(getFileNameByUri(resolver, tempUri), "head_img"));
            }
            // Added here in the worker, so it is appended after the user's fields on every
            // request.
            postData.add("ukey", "YOUR_UKEY");
            // One Message is taken up front for the error paths. The success path sends an empty
            // message with what 1 instead.
            Message msg = Message.obtain();
            try{
                // The response text is parsed into a map. A null map falls through to the default
                // "出错了" message.
                Map<String,Object> registerMap = Common.stringToMap(
                                            SimplePost.post(
                                                    Common.getHostName()+"Member/register",
                                                    postData.getMap(),fileList));
                String info = "出错了";
                if(registerMap != null) {
                    if(registerMap.get("info") != null) {
                        info = registerMap.get("info").toString();
                    }
                    // status is compared as the string "1". For example, status 0 with info "x"
                    // sends what 0 with obj "x", while a missing info keeps the default text.
                    if(registerMap.get("status") != null && registerMap.get("status").toString().equals("1")){
                        handler.sendEmptyMessage(1);
                    } else {
                        msg.obj = info;
                        msg.what = 0;
                        handler.sendMessage(msg);
                    }
                } else {
                    msg.obj = info;
                    msg.what = 0;
                    handler.sendMessage(msg);
                }
            }catch (IOException e) {
                e.printStackTrace();
                Log.i(tag, e.toString());
                msg.obj = "图片上传出错";
                msg.what = 0;
                handler.sendMessage(msg);
            }finally {
                // Removes the image inserted above so the temporary copy does not stay in the
                // user's media store.
                if(tempUri != null) {
                    resolver.delete(tempUri, null, null);
                }
            }
        }
    }
}
