/*
 * Runs the app as a scripted walk. A stack of activity controllers holds the screens, with the
 * current one at the head. Each step either pops the head or taps a view on it, advances the main
 * looper, and then pushes an activity built from any started intent. Each print writes only log
 * lines added since the last print.
 */
package com.minevel.for_uc.browserapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The start runner: starts MainActivity and prints the screen, then for each name in -Dtap taps
 * what shows it (a button, a list row, a favourite row's checkbox, or a view named by its id at its
 * lower edge), lets 3 s pass, follows a started activity and prints the screen again; "back"
 * returns to the previous screen. mvn -q test -Dtest=Start -Dtap="Shopping,Amazon"
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * push, pop and peek all act on the head, which is the screen being shown.
     */
    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * Only log lines under these tags are printed.
     */
    private static final Set<String> APP_TAGS = Set.of("SeeAllActivity", "ContentValues", "AdView");
    /**
     * The number of log entries that print has already gone through.
     */
    private int logsShown;

    @Test
    public void run() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup());
        print();
        // With no tap property the split gives one empty name, which is skipped, so only the start
        // screen is printed.
        for (String name : System.getProperty("tap", "").split(",")) {
            name = name.trim();
            if (name.isEmpty()) continue;
            System.out.println("-- tap " + name);
            if (name.equals("back")) {
                // Back runs the head screen through teardown and drops it, so the next print shows
                // the screen below it.
                screens.pop().pause().stop().destroy();
            } else {
                tap(screens.peek().get(), name);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Only the next started intent is taken, so one step follows at most one started
            // activity.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null) {
                Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
                screens.push(Robolectric.buildActivity(type, started).setup());
            }
            print();
        }
    }

    private void tap(Activity activity, String name) {
        View view = find(activity.getWindow().getDecorView(), name);
        // No shown view carries the text, so the name is read as a resource id name.
        boolean byId = view == null;
        if (byId) view = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
        if (view == null) throw new IllegalArgumentException("nothing shows " + name);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A text match is touched at its centre, and an id match one pixel above its lower edge.
        // For example, a view at (0, 400) that is 1080 wide and 200 high is touched at (540, 599).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + (byId ? view.getHeight() - 1 : view.getHeight() / 2f);
        // Both events share one timestamp, so they form a single short press.
        long time = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, x, y, 0));
    }

    /* The shown view with this text, or the checkbox of the list row that shows it */
    private View find(View view, String name) {
        // A hidden view ends the search of its whole subtree.
        if (!view.isShown()) return null;
        // contentEquals compares the full text exactly and with case.
        if (view instanceof TextView && name.contentEquals(((TextView) view).getText())) return view;
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = find(group.getChildAt(i), name);
            if (found != null) {
                // group is a row only when its parent is a RecyclerView; a match inside such a row
                // gives the row's checkbox if it has one, and other containers pass the match up
                // unchanged.
                View checkBox = group.getParent() instanceof RecyclerView ? findCheckBox(group) : null;
                return checkBox != null ? checkBox : found;
            }
        }
        return null;
    }

    /**
     * Only direct children of the row are checked.
     */
    private View findCheckBox(ViewGroup row) {
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof CheckBox) return row.getChildAt(i);
        }
        return null;
    }

    private void print() {
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = screens.peek().get();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        // The latest dialog is printed only while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView());
        }
        // Starts at logsShown, so lines printed by earlier steps are not repeated.
        for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logsShown, ShadowLog.getLogs().size())) {
            if (APP_TAGS.contains(item.tag)) System.out.println("  log " + item.tag + ": " + item.msg);
        }
        logsShown = ShadowLog.getLogs().size();
    }

    private void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof CheckBox) {
            System.out.println("  [" + (((CheckBox) view).isChecked() ? "x" : " ") + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof WebView) {
            System.out.println("  WebView " + shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            // Only groups are walked into, so the children of a WebView are not printed.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
