/*
 * Plays the host side of Android for tests under Robolectric. The Device keeps its own back stack
 * of activity controllers, with a request code for each. start pushes a controller, and route pops
 * finished ones, delivering results downward, and starts the activities the app asked for. waitFor
 * and settle run the main looper against real time and call route on every pass, which is how taps
 * lead to new screens. windows, screen and find read the texts of the top activity, the dialogs
 * and the PopupUtil popup, with later windows drawn over earlier ones.
 */
package com.yw.swj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yw.http.HttpAsyncClientHelper;
import com.yw.swj.utils.PopupUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: starts the app's activities the way Android does (the launcher activity, then
 * every activity the app starts, with results back to the caller), runs the main looper in real time until the
 * screen settles, and reads the screen. Intents for other apps (dialer, browser, installer) are kept in external.
 */
public class Device {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The stack's last entry is the top activity, and requestCodes runs parallel to it at the same
     * indices.
     */
    final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    final List<Integer> requestCodes = new ArrayList<>();
    /**
     * Holds intents for other packages and implicit intents; these are recorded and never run.
     */
    public final List<Intent> external = new ArrayList<>();

    /** A phone that is online (wifi) and has its storage mounted. */
    public Device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        online(true);
    }

    public void online(boolean online) {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0,
                true, NetworkInfo.State.CONNECTED);
        // Sets the type name on the wifi info, so that getTypeName reports WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Offline is modelled as no active network at all, rather than a disconnected one.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(online ? wifi : null);
    }

    /** Starts the launcher activity, as the home screen does, and returns it once the screen has settled. */
    public Activity launch() {
        Activity launched = start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        settle();
        return launched;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Starts an activity of the app on top of the current one, as startActivity would. */
    public Activity start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (!stack.isEmpty()) {
                // The old top is paused before the new activity is created and stopped only after
                // it is resumed. This matches Android's order when a screen covers another.
                stack.get(stack.size() - 1).pause();
            }
            // setup() runs the new activity through create, start and resume, and makes it
            // visible.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).stop();
            }
            stack.add(controller);
            // A request code of -1, as used by launch and the tests, means no result is delivered
            // when this activity finishes.
            requestCodes.add(requestCode);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until nothing has happened, or is due within 500 ms, for 300 ms, at most 20 s. */
    public void settle() {
        waitFor(() -> false, 300);
    }

    /** Runs the main looper until the condition holds (true), at most 20 s (false). */
    public boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, Long.MAX_VALUE);
    }

    boolean waitFor(BooleanSupplier condition, long quietMillis) {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline) {
            Duration next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime();
            // getNextScheduledTaskTime is zero when nothing is queued. Otherwise a task due within
            // 500 ms of the looper clock counts as activity still to come.
            boolean soon = !next.isZero() && next.toMillis() - SystemClock.uptimeMillis() <= 500;
            // Non-short-circuit `|` makes route() and the request check run on every pass. With
            // `||`, a busy looper would skip routing started and finished activities.
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() | soon | route() | requestsRunning();
            // Advancing the looper clock by 50 ms runs every task that falls due in that time,
            // including delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > quietMillis) {
                return false;
            }
            try {
                // The real sleep gives background threads, such as HTTP callbacks, time to post
                // their results to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return condition.getAsBoolean();
    }

    boolean requestsRunning() {
        // A null client means nothing has been sent yet. Otherwise any active worker in its pool
        // counts as busy.
        return HttpAsyncClientHelper.getClient() != null
                && ((ThreadPoolExecutor) HttpAsyncClientHelper.getClient().getThreadPool()).getActiveCount() > 0;
    }

    /** Starts what the app asked to start and closes what it finished; true when anything changed. */
    boolean route() {
        boolean changed = false;
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) {
            // Each call removes one recorded start. Inserting at the front reverses the order they
            // come back in, so when they come most recent first, the list ends up in call order.
            started.add(0, next);
        }
        // Clears the started-activity records that are left, so none of them is routed again on
        // the next pass.
        shadowOf(app).clearNextStartedActivities();
        for (ShadowActivity.IntentForResult next : started) {
            changed = true;
            // Only an explicit component in this app's package is started here; everything else
            // goes to external.
            if (next.intent.getComponent() != null && app.getPackageName().equals(next.intent.getComponent().getPackageName())) {
                start(next.intent, next.requestCode);
            } else {
                external.add(next.intent);
            }
        }
        // The loop walks from the top down, so removing entry i leaves the indices still to visit
        // valid.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (!activity.isFinishing()) {
                continue;
            }
            changed = true;
            boolean wasTop = i == stack.size() - 1;
            if (wasTop) {
                // Only the top activity is resumed, so only it needs pausing; the ones below were
                // already paused and stopped when they were covered.
                stack.get(i).pause();
            }
            stack.get(i).stop().destroy();
            stack.remove(i);
            int requestCode = requestCodes.remove(i);
            if (wasTop && !stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                // The activity below is restarted, then given the result, then resumed, matching
                // Android's order. For example, if A started B with code 7 and B finished, A gets
                // onActivityResult(7, B's result code, B's result intent) before onResume.
                below.restart().start();
                if (requestCode >= 0) {
                    shadowOf(below.get()).callOnActivityResult(requestCode, shadowOf(activity).getResultCode(),
                            shadowOf(activity).getResultIntent());
                }
                below.resume();
            }
        }
        return changed;
    }

    /** The system recreates the top activity, as on a configuration change: its state saved, then restored into a new one. */
    public void recreate() {
        // Saves the top activity's state, destroys it and restores the state into a new instance.
        // The controller then refers to the new activity, so top() returns it.
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Closes every activity still open, so that the next test starts from nothing. */
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            // As in route, only the top activity needs pausing before the whole stack is stopped
            // and destroyed.
            if (i == stack.size() - 1) {
                controller.pause();
            }
            controller.stop().destroy();
        }
        stack.clear();
        // Both lists are cleared together, which keeps them parallel for the next test.
        requestCodes.clear();
    }

    /** The back key, pressed and released, as the system delivers it to the top window. */
    public void back() {
        Activity activity = top();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Settling lets route see an activity that finished on back, remove it and resume the one
        // below.
        settle();
    }

    /** The root views now on screen: the top activity's window, then dialogs and a popup over it. */
    public List<View> windows() {
        List<View> roots = new ArrayList<>();
        if (top() != null) {
            // The activity's decor goes first, so the dialogs and the popup after it count as
            // lying over it.
            roots.add(top().getWindow().getDecorView());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                roots.add(dialog.getWindow().getDecorView());
            }
        }
        PopupWindow popup = PopupUtil.popupWindow;
        if (popup != null && popup.isShowing()) {
            // A popup counts only while PopupUtil's shared popup is showing.
            roots.add(popup.getContentView());
        }
        return roots;
    }

    /** The texts a user sees now, one a line, top window last. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        for (View root : windows()) {
            texts(root, out);
        }
        return out.toString();
    }

    static void texts(View view, StringBuilder out) {
        // Hidden views and everything under them are skipped, so only what a user could see is
        // listed.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) {
                // An empty field shows its hint instead, so inputs appear by their prompt.
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The visible view whose text is the given one, in the top window that has it. */
    public View find(String text) {
        List<View> roots = windows();
        // Windows are searched from the last to the first, so a dialog or popup over the activity
        // wins over matching text beneath it.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        // A view matches when its trimmed text, or its hint when the text is empty, equals the
        // given text. Within a window, the first match depth-first wins.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).length() > 0
                ? ((TextView) view).getText() : ((TextView) view).getHint()).trim())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the visible view with that text: its list or grid row, or its clickable parent; then lets the screen settle. */
    public void tap(String text) {
        View view = find(text);
        if (view == null) {
            // The failure message lists every visible text, to show what was on screen instead.
            throw new AssertionError("no \"" + text + "\" on screen:\n" + screen());
        }
        tap(view);
    }

    public void tap(View view) {
        // Climbs to the first clickable ancestor, but stops below an AdapterView, because list and
        // grid rows take clicks through the adapter view rather than their own listener.
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            // The row's position and item id are passed as Android would pass them, so the
            // screen's OnItemClickListener sees the right entry.
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        // Settling after each tap runs whatever the click posted, started or finished before the
        // next step.
        settle();
    }

    /** Draws the screen (the activity, and a dialog centred over it) into a PNG file. */
    public void screenshot(String path) throws Exception {
        View decor = top().getWindow().getDecorView();
        // Each side is kept at least 1, because Bitmap.createBitmap rejects a zero size when the
        // decor has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : windows()) {
            canvas.save();
            // The activity is drawn at the origin. Dialogs and the popup are centred horizontally
            // and vertically over it and drawn after it, so they land on top.
            canvas.translate((decor.getWidth() - root.getWidth()) / 2f, root == decor ? 0 : (decor.getHeight() - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
