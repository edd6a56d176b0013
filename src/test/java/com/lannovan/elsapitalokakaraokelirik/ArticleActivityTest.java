/*
 * Tests the song article screen through the real Home list, under Robolectric. A song is opened by
 * tapping its row on a freshly launched MainActivity, taking the intent that tap started and
 * building ArticleActivity from it. The main looper is then drained so posted work, such as ad
 * loads, has run before the assertions. The tests check the title and the two asset pages,
 * sharing, the confirmation dialog that guards links, and back navigation with its interstitial.
 * The launch, dialog and started-intent helpers come from MainActivityTest.
 */
package com.lannovan.elsapitalokakaraokelirik;

import static com.lannovan.elsapitalokakaraokelirik.MainActivityTest.PACKAGE;
import static com.lannovan.elsapitalokakaraokelirik.MainActivityTest.latestDialog;
import static com.lannovan.elsapitalokakaraokelirik.MainActivityTest.launch;
import static com.lannovan.elsapitalokakaraokelirik.MainActivityTest.nextStarted;
import static com.lannovan.elsapitalokakaraokelirik.MainActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URI;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    /** Taps the row on the Home list and returns the intent that the tap starts. */
    static Intent tapSong(int row) {
        // Each call launches a new MainActivity, so every tap starts from a fresh Home screen.
        ListView list = launch().findViewById(R.id.mylist);
        shadowOf(list).performItemClick(row);
        // Takes the oldest started intent not yet read, so a caller should have read any earlier
        // intents first.
        return nextStarted();
    }

    static ArticleActivity openArticle(int row) {
        // setup() runs the activity through create, start and resume with the intent from the tap.
        ArticleActivity article = Robolectric.buildActivity(ArticleActivity.class, tapSong(row)).setup().get();
        // Runs the posted ad loads, so the interstitial is already loaded when a test presses
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        return article;
    }

    @Test
    public void homeListsTheSongsAndATapOpensItsArticle() {
        ListView list = launch().findViewById(R.id.mylist);
        // 41 rows map to SongList.songs indexes 0 to 40, and row 40 is built to check the last
        // entry.
        assertEquals(41, list.getAdapter().getCount());
        View row = list.getAdapter().getView(40, null, list);
        assertEquals(SongList.songs[40], ((TextView) row.findViewById(R.id.name)).getText().toString());
        for (int i : new int[] {0, 40}) {
            Intent intent = tapSong(i);
            assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(SongList.songs[i], intent.getStringExtra("title"));
            // Asset names count from 1: row 0 gives lyric1.html and row 40 gives lyric41.html.
            assertEquals("lyric" + (i + 1) + ".html", intent.getStringExtra("lyric"));
            assertEquals("player" + (i + 1) + ".html", intent.getStringExtra("player"));
        }
    }

    @Test
    public void articleShowsTitleAndLoadsItsPages() {
        ArticleActivity article = openArticle(2);
        assertEquals(SongList.songs[2], ((TextView) article.findViewById(R.id.title)).getText().toString());
        WebView lyric = article.findViewById(R.id.wvLyric);
        // Row 2 maps to lyric3.html, loaded from the lyric folder of the app's assets.
        assertEquals("file:///android_asset/lyric/lyric3.html", shadowOf(lyric).getLastLoadedUrl());
        WebView player = article.findViewById(R.id.wvPlayer);
        assertEquals("file:///android_asset/player/player3.html", shadowOf(player).getLastLoadedUrl());
        View progress = article.findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The progress bar stays visible until the player view's client reports the page finished,
        // and the test makes that call itself.
        shadowOf(player).getWebViewClient().onPageFinished(player, shadowOf(player).getLastLoadedUrl());
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, article.findViewById(R.id.nativeAdView).getVisibility());
    }

    @Test
    public void shareSendsTheLyricAsPlainTextWithTheSource() {
        ArticleActivity article = openArticle(0);
        article.findViewById(R.id.share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(article.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // Row 0's text must begin with the song title, a blank line and the next lyric line, with
        // no HTML tags left in it.
        assertTrue(text, text.startsWith("Beri Aku Maafmu\n\nElta Record"));
        assertFalse(text, text.contains("<"));
        assertTrue(text, text.endsWith("Source : https://play.google.com/store/apps/details?id=" + PACKAGE));
    }

    @Test
    public void linkOnAPlayerPageAsksBeforeOpeningIt() throws Exception {
        ArticleActivity article = openArticle(2);
        WebView player = article.findViewById(R.id.wvPlayer);
        String page = shadowOf(player).getLastLoadedUrl();
        String href;
        try (InputStream in = article.getAssets().open("player/player3.html")) {
            // The \A delimiter makes Scanner return the whole asset as one token, and the pattern
            // takes the first double-quoted href in it.
            Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(new Scanner(in).useDelimiter("\\A").next());
            assertTrue(m.find());
            href = m.group(1);
        }
        // as the page resolves it
        String clicked = "file://" + URI.create(URI.create(page).getPath()).resolve(href);

        shadowOf(player).getWebViewClient().shouldOverrideUrlLoading(player, clicked);
        AlertDialog dialog = latestDialog();
        assertEquals("Open Link", title(dialog));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Choosing the negative button must close the dialog and start nothing, so the next
        // started intent is null.
        assertNull(nextStarted());

        WebView lyric = article.findViewById(R.id.wvLyric);
        shadowOf(lyric).getWebViewClient().shouldOverrideUrlLoading(lyric, clicked);
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The same local link, confirmed from the lyric view, must open a YouTube search address
        // rather than the file itself.
        assertEquals(Uri.parse("http://www.youtube.com/results?search_query=Capek+Pulang+Elsa+Pitaloka"), view.getData());

        // an absolute web address is opened as it is
        shadowOf(lyric).getWebViewClient().shouldOverrideUrlLoading(lyric, "https://youtu.be/x1");
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("https://youtu.be/x1"), nextStarted().getData());
    }

    @Test
    public void backReturnsToTheMainScreenAfterTheAdOnAnEvenCount() {
        ArticleActivity article = openArticle(0);
        article.onBackPressed();
        assertBackToMain(article);
        // The press count is read from the application object, so it carries over from one
        // activity to the next within a test.
        assertEquals(2, ThisApplication.getInstance().loadPressCount());

        ArticleActivity again = openArticle(0);
        assertTrue(ThisApplication.getInstance().getInterstitial().isLoaded());
        again.onBackPressed();
        // Showing the interstitial clears its loaded flag and closes it at once, so the screen
        // still goes back to Main.
        assertFalse(ThisApplication.getInstance().getInterstitial().isLoaded());
        assertBackToMain(again);
        assertEquals(3, ThisApplication.getInstance().loadPressCount());
    }

    private static void assertBackToMain(ArticleActivity article) {
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The flags are masked so the check holds whatever other flags are set.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(article.isFinishing());
    }
}
