/*
 * Robolectric tests that drive the app's screens and check what they show and start. Most tests
 * build SeeAllActivity through seeAll with one entry of lists, let the main looper run, and read
 * the row texts back with titles. Other tests check the favourite checkbox against
 * DatabaseManager, the banner load, and the interstitial flow. That flow keeps its counter and ad
 * in the Singleton, so the ad tests set both before touching the list.
 */
package com.minevel.for_uc.browserapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.minevel.for_uc.browserapp.Adapter.Singleton;
import com.minevel.for_uc.browserapp.DataBaseManager.DatabaseManager;

import dalvik.system.CloseGuard;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BrowserAppTest {
    /**
     * The started-activity queue and the resources of this application are read by every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /* Each list: the extra that picks it, its name and URL arrays */
    private final Object[][] lists = {
            {"SOCIAL", "social", R.array.SolialName, R.array.SocialUrl},
            {"SHOPPING", "shopping", R.array.ShoppingName, R.array.ShoppingUrl},
            {"ENTERTAIN", "entertain", R.array.EntertainmentName, R.array.EntertainmentUrl}};

    /**
     * The buttons are clicked in the order of lists, and each click leaves exactly one intent on
     * the application's queue of started activities.
     */
    @Test
    public void startScreenHasTheButtonsAndTheSocialSitesAsFavourites() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.social, R.id.shopping, R.id.entertainment};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(SeeAllActivity.class.getName(), started.getComponent().getClassName());
            // The value is read under that list's key, for example "social" under "SOCIAL".
            assertEquals(lists[i][1], started.getStringExtra((String) lists[i][0]));
        }
        // The favourites list has to show every social name in resource order.
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.SolialName)),
                titles(main.findViewById(R.id.recyclerview_favorite)));
    }

    @Test
    public void eachListShowsItsSitesInOrderAndOpensATappedOneInTheWebView() {
        for (Object[] list : lists) {
            RecyclerView recyclerView = seeAll((String) list[0], (String) list[1]).get().findViewById(R.id.recyclerview_entertainment);
            assertEquals(Arrays.asList(app.getResources().getStringArray((Integer) list[2])), titles(recyclerView));

            // The second row is tapped, so the expected URL is index 1 of the same list's url
            // array, and each list needs at least two sites.
            recyclerView.getChildAt(1).performClick();
            Intent started = shadowOf(app).getNextStartedActivity();
            String url = app.getResources().getStringArray((Integer) list[3])[1];
            assertEquals(url, started.getStringExtra("URL"));
            // WebViewActivity is built from the started intent itself, so the check covers the
            // path from the extra to the loaded page.
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, started).setup().get();
            assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void seeAllWithoutAMatchingExtraShowsAnEmptyList() {
        // The key matches but the value does not, and no adapter is expected to be set.
        RecyclerView recyclerView = seeAll("SOCIAL", "other").get().findViewById(R.id.recyclerview_entertainment);
        assertNull(recyclerView.getAdapter());
    }

    @Test
    public void filterKeepsTitlesHoldingTheTrimmedQueryIgnoringCaseAndEmptyRestoresAll() throws Exception {
        for (Object[] list : lists) {
            RecyclerView recyclerView = seeAll((String) list[0], (String) list[1]).get().findViewById(R.id.recyclerview_entertainment);
            String[] names = app.getResources().getStringArray((Integer) list[2]);
            // getFilter is called by reflection, so any adapter class with a public no-argument
            // getFilter works here.
            Filter filter = (Filter) recyclerView.getAdapter().getClass().getMethod("getFilter").invoke(recyclerView.getAdapter());

            // The query drops the first letter, is uppercased and is padded with spaces: a name
            // "Abcde" gives "  BCDE ", which should match only names[2]. This checks trimming,
            // case and substring matching together.
            filter(filter, "  " + names[2].substring(1).toUpperCase() + " ");
            assertEquals(Arrays.asList(names[2]), titles(recyclerView));
            // An empty query should restore every name in resource order.
            filter(filter, "");
            assertEquals(Arrays.asList(names), titles(recyclerView));
        }
    }

    @Test
    public void favouriteCheckboxStoresTheSiteAndShowsItAfterARebuild() {
        String url = app.getResources().getStringArray(R.array.SocialUrl)[0];
        DatabaseManager db = new DatabaseManager(app);
        // Clicking the first social site's checkbox should store one row for its URL.
        checkBox(0).performClick();
        assertEquals(1, db.getDataUnique(url).getCount());

        // Binding the rows leaves no cursor's window open
        List<Throwable> open = new ArrayList<>();
        // While CloseGuard is enabled, it reports each open and close to the tracker, so the list
        // ends up holding only resources that were opened and never closed while the screen was
        // rebuilt.
        CloseGuard.setEnabled(true);
        CloseGuard.setTracker(new CloseGuard.Tracker() {
            public void open(Throwable site) { open.add(site); }
            public void close(Throwable site) { open.remove(site); }
        });
        CheckBox rebuilt = checkBox(0);
        CloseGuard.setEnabled(false);
        // A cursor that is left open during row binding would appear here as a site whose message
        // mentions CursorWindow.
        assertFalse(open.stream().anyMatch(site -> site.getMessage().contains("CursorWindow")));
        // The rebuilt first row takes its checked state from the stored row, and the second row,
        // which was never stored, stays unchecked.
        assertTrue(rebuilt.isChecked());
        assertFalse(checkBox(1).isChecked());
        // Unchecking should delete the stored row again.
        rebuilt.performClick();
        assertFalse(rebuilt.isChecked());
        assertEquals(0, db.getDataUnique(url).getCount());
    }

    @Test
    public void seeAllLoadsABannerInItsContainer() {
        SeeAllActivity seeAll = seeAll("SOCIAL", "social").get();
        ViewGroup container = seeAll.findViewById(R.id.banner_container);
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The message must match exactly, including the placement taken from the fb_banner_id
        // string.
        assertTrue(logged("AdView", "Banner ad loaded for placement " + seeAll.getString(R.string.fb_banner_id)));
    }

    @Test
    public void listTouchesShowAnInterstitialAtTheFirstThreshold() {
        // The counter and the ad are reset so that state from earlier tests cannot change when the
        // threshold is reached.
        Singleton.getInstance().setCounts(0);
        Singleton.getInstance().setInterstitialFB(null);
        ActivityController<SeeAllActivity> controller = seeAll("SOCIAL", "social");
        RecyclerView recyclerView = controller.get().findViewById(R.id.recyclerview_entertainment);
        // FIRST_AD_COUNT / 2 + 1 touches are expected to bring the counter exactly to
        // FIRST_AD_COUNT, with the ad loaded and no dialog shown yet.
        for (int i = 0; i < Constants.FIRST_AD_COUNT / 2 + 1; i++) touch(recyclerView);
        assertEquals(Constants.FIRST_AD_COUNT, Singleton.getInstance().getCounts());
        assertTrue(Singleton.getInstance().getInterstitialFB().isAdLoaded());
        assertNull(ShadowDialog.getLatestDialog());

        // One more touch should first show a ProgressDialog, and the ad should not be displayed
        // until 3 seconds of main-looper time have passed.
        touch(recyclerView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProgressDialog && dialog.isShowing());
        assertFalse(logged("SeeAllActivity", "Interstitial ad displayed."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(dialog.isShowing());
        assertTrue(logged("SeeAllActivity", "Interstitial ad displayed."));
        // After the display the counter is expected to restart at 1.
        assertEquals(1, Singleton.getInstance().getCounts());

        // Destroying the screen is expected to destroy the held ad as well.
        controller.destroy();
        assertTrue(Singleton.getInstance().getInterstitialFB().isAdInvalidated());
    }

    @Test
    public void aUsedAdAtTheThresholdIsReplacedAndTheCountWaits() {
        // An ad that has already been destroyed counts as used, even though it was never shown.
        InterstitialAd used = new InterstitialAd(app, "used");
        used.destroy();
        Singleton.getInstance().setInterstitialFB(used);
        Singleton.getInstance().setCounts(Constants.FIRST_AD_COUNT);
        // At the threshold a used ad should be replaced by a freshly loaded one, with no dialog
        // and the counter left where it was.
        touch(seeAll("SOCIAL", "social").get().findViewById(R.id.recyclerview_entertainment));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Constants.FIRST_AD_COUNT, Singleton.getInstance().getCounts());
        assertTrue(Singleton.getInstance().getInterstitialFB().isAdLoaded());
        assertFalse(Singleton.getInstance().getInterstitialFB().isAdInvalidated());
    }

    /**
     * Builds SeeAllActivity up to resumed, then runs posted main-thread work, such as load
     * callbacks, before handing back the controller.
     */
    private ActivityController<SeeAllActivity> seeAll(String extra, String value) {
        Intent intent = new Intent(app, SeeAllActivity.class).putExtra(extra, value);
        ActivityController<SeeAllActivity> controller = Robolectric.buildActivity(SeeAllActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /* The checkbox of a favourite row on a newly built start screen */
    private CheckBox checkBox(int row) {
        // Each call builds a new start screen, so the checkbox state comes from storage and not
        // from an earlier screen.
        RecyclerView favourites = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.recyclerview_favorite);
        shadowOf(Looper.getMainLooper()).idle();
        return favourites.getChildAt(row).findViewById(R.id.checkbox);
    }

    private List<String> titles(RecyclerView recyclerView) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        // Only attached children are read, so rows outside the laid-out area are missing from the
        // result.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) recyclerView.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                // CheckBox extends TextView, so it is excluded to keep only the title text.
                if (row.getChildAt(j) instanceof TextView && !(row.getChildAt(j) instanceof CheckBox)) {
                    titles.add(((TextView) row.getChildAt(j)).getText().toString());
                }
            }
        }
        return titles;
    }

    private void filter(Filter filter, String query) throws InterruptedException {
        boolean[] done = {false};
        // Filtering runs on a worker thread and publishes through the main looper, which the test
        // has to idle, so the loop idles it every 10 ms until the listener fires, for at most 500
        // rounds, about 5 s.
        filter.filter(query, count -> done[0] = true);
        for (int i = 0; i < 500 && !done[0]; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /* A finger's touch down and up on the list's free lower edge, then the main thread runs */
    private void touch(RecyclerView recyclerView) {
        // The coordinates are in the list's own space, because the events are sent straight to it.
        float x = recyclerView.getWidth() / 2f, y = recyclerView.getHeight() - 1;
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The whole message must match, not just a part of it.
     */
    private boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) return true;
        }
        return false;
    }
}
