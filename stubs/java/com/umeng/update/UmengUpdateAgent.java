// Stand-in for the update service's agent, which can't be had here: a plain stand-in that does
// nothing. The app's own update check (Public/checkUpdate on the union server) still runs.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    public static void update(Context context) {
    }
}
