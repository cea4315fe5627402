/*
 * Throws an uncaught exception on a background thread once the main screen is open. It then checks
 * the crash dialog's texts, the PageStats log line for the report, and that confirming the dialog
 * leaves no activity open.
 */
package com.yw.swj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Handler;
import android.widget.TextView;

import com.talmetec.agent.PageStats;
import com.yw.swj.view.dialog.MessageDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class CrashTest extends AppTest {

    @Test
    public void anUncaughtExceptionIsReportedAndItsDialogsConfirmExitsTheApp() {
        // Logging is switched on so that the error report line reaches ShadowLog and can be
        // asserted.
        PageStats.setLogEnabled(true);
        openMain();
        new Thread(() -> {
            throw new IllegalStateException("boom");
        }).start();
        // The dialog comes from another thread, so the main looper is run until a MessageDialog is
        // showing, for at most 20 s.
        assertTrue(device.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.title_text)).getText().toString());
        assertEquals("很抱歉，程序出现异常，即将退出。", ((TextView) dialog.findViewById(R.id.content_text)).getText().toString());
        assertEquals("退出", ((TextView) dialog.findViewById(R.id.confirm_button)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("PageStats").stream().anyMatch(log -> log.msg.startsWith("error report off: ")
                && log.msg.contains("Exception: boom")));

        dialog.findViewById(R.id.confirm_button).performClick();
        device.settle();
        // After the exit is confirmed, every activity has finished and route has removed each one
        // from the stack.
        assertNull(device.top());
        ((Handler) ReflectionHelpers.getField(dialog, "mHandler")).getLooper().quitSafely();
    }
}
