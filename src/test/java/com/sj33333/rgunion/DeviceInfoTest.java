/*
 * Checks in one test the version, model and brand from InfoHelper, and the device id, agent string
 * and query from SysUtils. It also checks the map from Session.collectDeviceInfo and the save path
 * for both storage states.
 */
package com.sj33333.rgunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.sj33333.rgunion.common.InfoHelper;
import com.sj33333.rgunion.scanner.AWConf;
import com.sj33333.rgunion.scanner.util.SysUtils;
import com.sj33333.rgunion.widget.FileManager;

import java.net.URLEncoder;
import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Job 22: device and app facts for the server, and where files are saved. */
public class DeviceInfoTest extends AppTest {

    @Test
    public void deviceAndAppInfo() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("1.0", InfoHelper.GetAppVersion(app));
        assertEquals(Build.MODEL, InfoHelper.GetModel());
        assertEquals(Build.MANUFACTURER, InfoHelper.GetBrand());

        AWConf conf = new AWConf(app);
        String deviceId = conf.getDeviceid();
        // The id must carry the a_ prefix and come back the same from a new AWConf, so it has to
        // be stored rather than made anew.
        assertTrue(deviceId.startsWith("a_"));
        assertEquals(deviceId, new AWConf(app).getDeviceid()); // kept for the next start
        DisplayMetrics screen = app.getResources().getDisplayMetrics();
        // Agent format: client tag/version, then Android release, model and SDK level, device id,
        // screen size in pixels and language, separated by "; ".
        String agent = "rgunion/1.0(Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + " " + Build.VERSION.SDK_INT + "; "
                + deviceId + "; " + screen.widthPixels + "x" + screen.heightPixels + "; " + conf.getClientLang() + ")";
        assertEquals(agent, SysUtils.buildAgent(app, conf));
        // Only the start of the query is fixed, ending with the URL-encoded agent.
        assertTrue(SysUtils.buildWeNeed(app, conf).startsWith("app=rgunion&appid=com.sj33333.rgunion&v=1.0&lang="
                + conf.getClientLang() + "&deviceid=" + deviceId + "&agent=" + URLEncoder.encode(agent)));

        Map<?, ?> infos = ((Session) app).collectDeviceInfo(app);
        assertEquals("1.0", infos.get("versionName"));
        assertEquals("1", infos.get("versionCode"));
        assertEquals(Build.MODEL, infos.get("MODEL"));

        // The state is set before each check, since getSaveFilePath must follow it on every call.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertEquals(Environment.getExternalStorageDirectory().getAbsolutePath() + "/rgunion/files/", FileManager.getSaveFilePath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        assertEquals(Environment.getDataDirectory().getAbsolutePath() + "/rgunion/files/", FileManager.getSaveFilePath());
    }
}
