/*
 * Checks the update step of the loading screen. server.publish registers a version with a number,
 * a second value, notes, a file name and bytes. The second value is 2 where the dialog offers
 * later and 1 where it offers only exit. Depending on it, the loading screen shows an optional or
 * forced dialog, downloads the file, checks its MD5 and hands the saved file to the installer. The
 * tests cover skipping, exiting, an empty or missing answer, a wrong or failed download with
 * retry, and reuse of a file already saved.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.yw.swj.activity.MainActivity;
import com.yw.swj.utils.FileUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class UpdateTest extends AppTest {

    final byte[] apk = "new version".getBytes();

    @Test
    public void optionalUpdateAsksAndLaterOpensTheMainScreen() {
        server.publish(2, 2, "修复了已知问题", "swj-2.apk", apk);
        Activity loading = openMain();
        // While the dialog is open, the loading screen stays on top.
        assertTrue(device.screen().contains("软件有新版本\n修复了已知问题\n以后再说\n立即更新"));
        assertFalse(device.top() instanceof MainActivity);
        device.tap("以后再说");
        assertTrue(device.top() instanceof MainActivity);
        // Choosing later opens the main screen without finishing the loading activity.
        assertFalse(loading.isFinishing());
    }

    @Test
    public void forcedUpdateOffersUpdateOrExit() {
        server.publish(2, 2, "小改动", "swj-2.apk", apk);
        // With versions 2 and 3 published, the dialog shows the notes of version 3, the forced
        // one.
        server.publish(3, 1, "必须更新", "swj-3.apk", apk);
        Activity loading = openMain();
        assertTrue(device.screen().contains("必须更新\n退出\n立即更新"));
        device.tap("退出");
        // Exit destroys the loading screen and leaves no activity.
        assertTrue(loading.isDestroyed());
        assertNull(device.top());
    }

    @Test
    public void anEmptyAnswerOrTheServerDownOpensTheMainScreen() {
        // An empty body from the update path is treated like no update.
        server.answer("tax-app.example/phone/update", new byte[0]);
        openMain();
        assertTrue(device.top() instanceof MainActivity);
        device.close();
        server.stop();
        openMain();
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void downloadWithTheRightMd5StartsTheInstallerAndExits() throws Exception {
        server.publish(2, 2, "新版本", "swj-2.apk", apk);
        openMain();
        device.find("立即更新").performClick();
        // A progress dialog shows while the download runs.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        device.settle();
        // The file is saved as appPath/swj.apk under FileUtil.getAppPath, whatever the published
        // name.
        File saved = new File(FileUtil.getAppPath(device.app) + "appPath/swj.apk");
        assertEquals("new version", new String(Files.readAllBytes(saved.toPath())));
        Intent installer = device.external.get(0);
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(saved.getPath(), installer.getData().getPath());
        // After starting the installer the app closes, leaving no top activity.
        assertNull(device.top());
    }

    @Test
    public void wrongMd5OrFailedDownloadShowsTheFailDialogWhoseConfirmDownloadsAgain() {
        server.publish(2, 2, "新版本", "swj-2.apk", apk);
        openMain();
        // Changing the file after publishing makes the downloaded bytes differ from the published
        // ones, so the MD5 check fails.
        server.putFile("swj-2.apk", "changed on the way".getBytes());
        device.tap("立即更新");
        assertTrue(device.screen().contains("下载失败\n新版本\n取消\n重新下载"));

        // With the file removed, the download itself fails and gives the same dialog.
        server.putFile("swj-2.apk", null);
        device.tap("重新下载");
        assertTrue(device.screen().contains("下载失败\n新版本\n取消\n重新下载"));

        server.putFile("swj-2.apk", apk);
        device.tap("重新下载");
        // With the published bytes back, the retry succeeds and exactly one intent is sent outside
        // the app.
        assertEquals(1, device.external.size());
    }

    @Test
    public void anApkAlreadySavedWithTheRightMd5IsInstalledWithoutDownloading() throws Exception {
        server.publish(2, 1, "新版本", "swj-2.apk", apk);
        // The same bytes are placed at the save path beforehand. With the server file removed
        // below, the install can only come from this copy.
        File saved = new File(FileUtil.getAppPath(device.app) + "appPath/swj.apk");
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), apk);
        openMain();
        server.putFile("swj-2.apk", null);
        device.tap("立即更新");
        assertEquals(1, device.external.size());
        assertNull(device.top());
    }
}
