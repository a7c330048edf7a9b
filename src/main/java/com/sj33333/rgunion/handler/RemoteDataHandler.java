/*
 * Turns a parameter map into an application/x-www-form-urlencoded POST and reads the whole answer
 * as UTF-8 text for Common.stringToMap. The result is kept in the inherited mData and returned.
 * Failed I/O or an answer that maps to null never reaches the caller as null: either one becomes a
 * map with status 0 and a network-error info text.
 */
package com.sj33333.rgunion.handler;

import android.content.Context;
import android.util.Log;

import com.sj33333.rgunion.R;
import com.sj33333.rgunion.common.Common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the pairs form-encoded (UTF-8) to the access URL and keeps the JSON answer as a map in
 * mData. Pairs with a null value are left out.
 */
public class RemoteDataHandler extends DataHandler {
    private Context context;
    private String accessURL;

    public RemoteDataHandler(Context context) {
        this.context = context;
    }

    public RemoteDataHandler() {
    }

    @Override
    public Map<String, Object> getData(Map<String, String> mapParam) {
        // Read at call time, so the host setting applies to handlers made earlier.
        String url = accessURL != null ? accessURL : Common.getHostName();
        try {
            StringBuilder body = new StringBuilder();
            // Pairs are joined with '&' in the map's iteration order, each side encoded;
            // {m=Member, a=login} gives m=Member&a=login, and a space becomes '+'.
            for (Map.Entry<String, String> entry : mapParam.entrySet()) {
                if (entry.getValue() == null) {
                    continue;
                }
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.toString().getBytes("UTF-8"));
                out.close();

                // An HTTP error status makes getInputStream throw IOException, so that case also
                // ends in the fallback answer below.
                InputStream in = conn.getInputStream();
                ByteArrayOutputStream answer = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    answer.write(buffer, 0, n);
                }
                in.close();
                mData = Common.stringToMap(answer.toString("UTF-8"));
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            Log.d("rgunion", "request failed: " + e);
            mData = null;
        }
        // Reached when stringToMap returned null or the request failed. Without a context the
        // literal text is used, as no string resource can be read.
        if (mData == null) {
            mData = new HashMap<String, Object>();
            mData.put("status", 0);
            mData.put("info", context != null ? context.getString(R.string.network_error) : "网络连接失败");
        }
        return mData;
    }

    @Override
    public void setAccessURL(String accessURL) {
        this.accessURL = accessURL;
    }
}
