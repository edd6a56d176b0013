/*
 * Tests the main screen and supplies the helpers that ArticleActivityTest imports: launching,
 * switching tabs, reading the newest dialog and its title, and taking started intents. The checks
 * cover the three tabs and their pages, and the banner becoming visible once its posted load has
 * run. They also cover the back press, which shows an exit dialog or the loaded interstitial
 * depending on a press count kept on the application. The last two checks are the About button's
 * store link with its https fallback, and the promo page's handling of links.
 */
package com.lannovan.elsapitalokakaraokelirik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The app id used to build the store links expected in both test classes.
     */
    static final String PACKAGE = "com.lannovan.elsapitalokakaraokelirik";

    static MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Posted ad loads run here, so the banner and interstitial callbacks have fired before
        // callers assert.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static View showTab(MainActivity activity, int index) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the pager so callers can look up views on the page now shown.
        return activity.findViewById(R.id.viewpager);
    }

    static AlertDialog latestDialog() {
        // Returns the most recently created dialog, so a test can compare it by identity to tell
        // whether a new one appeared.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString();
    }

    static Intent nextStarted() {
        // Gives null when nothing was started, which the article link test relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void mainScreenShowsTabsPagesAndBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = controller.get();
        View adView = activity.findViewById(R.id.ad_view);
        // With only create() run, no ad has loaded yet and the banner is hidden.
        assertEquals(View.GONE, adView.getVisibility());
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // Idling delivers the posted onAdLoaded, after which the banner must be visible.
        assertEquals(View.VISIBLE, adView.getVisibility());

        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Home", "About", "Library"};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
            assertNotNull(tabs.getTabAt(i).getIcon());
        }
        assertNotNull(activity.findViewById(R.id.mylist));
        ViewPager pager = (ViewPager) showTab(activity, 1);
        assertEquals(1, pager.getCurrentItem());
        assertNotNull(pager.findViewById(R.id.fbclick));
        assertNotNull(showTab(activity, 2).findViewById(R.id.wvPromote));
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void backAsksToExitOrShowsTheAdOnAnEvenCount() {
        MainActivity activity = launch();
        activity.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertEquals("Do you want to exit ?", title(dialog));
        // The first back press leaves the count at 2 and shows the exit dialog, and the negative
        // button keeps the activity open.
        assertEquals(2, ThisApplication.getInstance().loadPressCount());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // count 2 and the interstitial loaded at start: the ad shows, no dialog
        MainActivity again = launch();
        again.onBackPressed();
        assertFalse(ThisApplication.getInstance().getInterstitial().isLoaded());
        // Showing the ad creates no new dialog, so the latest dialog is still the earlier one.
        assertTrue(latestDialog() == dialog);
        assertEquals(3, ThisApplication.getInstance().loadPressCount());

        // The count is now 3 and the interstitial has been shown, so this press brings back the
        // exit dialog, and its positive button finishes the activity.
        again.onBackPressed();
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aboutButtonOpensTheStoreOrItsWebPage() {
        View about = showTab(launch(), 1);
        about.findViewById(R.id.fbclick).performClick();
        Intent market = nextStarted();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=" + PACKAGE), market.getData());

        // where nothing handles market:, the https store page
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + PACKAGE));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https store page resolves to an activity, and browser is the one handler.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With checking on, starting an intent that nothing handles throws, which makes the button
        // fall back from market: to the https page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        about.findViewById(R.id.fbclick).performClick();
        assertEquals(web.getData(), nextStarted().getData());
    }

    @Test
    public void promoLinkReloadsThePromoPageAndOpensTheStore() {
        WebView promo = showTab(launch(), 2).findViewById(R.id.wvPromote);
        String promoUrl = shadowOf(promo).getLastLoadedUrl();
        assertEquals("https://promo.example/apps/promote.html", promoUrl);
        // Loading a blank page first means the assert after the click proves the promo page was
        // loaded again.
        promo.loadUrl("about:blank");
        // Returning true means the view handles the store link itself and sends it out as a VIEW
        // intent.
        assertTrue(shadowOf(promo).getWebViewClient().shouldOverrideUrlLoading(promo, "market://details?id=some.app"));
        assertEquals(promoUrl, shadowOf(promo).getLastLoadedUrl());
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=some.app"), store.getData());
    }
}
