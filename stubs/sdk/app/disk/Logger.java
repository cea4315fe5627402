// Stand-in for the analytics SDK's logger: writes to logcat when enabled.
package app.disk;

import android.util.Log;

public class Logger {
    public static boolean enabled;

    public static void log(String msg) {
        if (enabled) {
            Log.i("PageStats", msg);
        }
    }
}
