// Stand-in for the push SDK's MessageManager, which can't be had here: a plain stand-in that
// only lets HomeActivity start it. It connects nowhere; the push SDK's broadcasts reach
// GexinSdkMsgReceiver only when something (a test) sends them.
package com.igexin.slavesdk;

import android.content.Context;

public class MessageManager {
    private static final MessageManager instance = new MessageManager();

    public static MessageManager getInstance() {
        return instance;
    }

    public void initialize(Context context) {
    }
}
