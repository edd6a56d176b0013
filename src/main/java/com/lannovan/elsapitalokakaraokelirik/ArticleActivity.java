/*
 * Shows one song's lyric page and player page, both HTML files in the app's assets, in two
 * WebViews, with the file names and screen title taken from the starting intent's extras. onCreate
 * starts the ads, restores the back-press count, then calls initViews, loadLyric, setupLyricView
 * and setupPlayerView in that order, because the setup methods need the views and URLs that
 * initViews fills in. Link clicks in either page go through openLinkDialog. The lyric's plain text
 * feeds the share button. Back press returns to MainActivity, first trying an interstitial on even
 * counts.
 */
package com.lannovan.elsapitalokakaraokelirik;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ArticleActivity extends AppCompatActivity

{
    /**
     * Back-press counter persisted through ThisApplication and shared with MainActivity, so its
     * parity alternates across both screens.
     */
    private int pressCount;
    private String lyricUrl,playerUrl,lyricName,playerName;
    ImageView shareButton;
    String lyricText;
    /**
     * Set only by loadLyric when the lyric text is non-empty, so an empty lyric leaves whatever
     * value a previous song stored here.
     */
    public static String encodedLyric = "";
    ThisApplication app;
    ProgressBar progressBar;


    private WebView lyricView,playerView;


    void openLinkDialog(final String link) {
        // strip the "file:///android_asset/" prefix, where the link has it
        String url=link.startsWith("file:///android_asset/")?link.substring(22):link;
        if(!(url.startsWith("http"))){
            url = "http://"+url;
            Log.d("url after",url);
        }

        // A final copy is needed because the listener below captures it and url itself is
        // reassigned above.
        final String target=url;
        new AlertDialog.Builder(ArticleActivity.this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Open Link")
                .setMessage("Do you want to allow Browser to open the link ?")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
                        startActivity(intent);
                    }

                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();


    }

    /**
     * Expects the starting intent to carry extras, since getExtras() returns null otherwise and
     * this throws; the URLs built here point into the same asset folders that loadLyric reads.
     */
    public void initViews() {
        playerName=getIntent().getExtras().getString("player");
        lyricName=getIntent().getExtras().getString("lyric");
        lyricUrl = "file:///android_asset/lyric/"+lyricName;
        playerUrl = "file:///android_asset/player/"+playerName;

        shareButton=findViewById(R.id.share);


        lyricView =findViewById(R.id.wvLyric);
        playerView =findViewById(R.id.wvPlayer);


    }

    //load html from assets
    public void loadLyric(){
        //load lyric text
        {
            try {
                InputStream is = getAssets().open("lyric/"+lyricName);

                // The buffer is sized from available() and filled by a single read call.
                int size = is.available();

                byte[] buffer = new byte[size];
                is.read(buffer);

                is.close();

                // Decodes with the platform default charset.
                lyricText = new String(buffer);

            } catch (IOException ex) {
                // A missing or unreadable lyric asset is rethrown unchecked, so onCreate fails.
                throw new RuntimeException(ex);
            }
        }
        // Turns the HTML into plain text with the tags removed; this is the text shared by the
        // share button.
        lyricText= Html.fromHtml(lyricText).toString();

        if (!lyricText.equals("")) {
            try {
                // URL-encodes the plain text, e.g. "a b" becomes "a+b".
                encodedLyric = URLEncoder.encode(lyricText, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Both WebViews' onPageFinished hide the same progress bar, so it goes away when whichever
     * page finishes first. Returning true from shouldOverrideUrlLoading stops the WebView from
     * navigating itself; each link goes to the confirmation dialog.
     */
    public void setupLyricView(){
        lyricView.getSettings().setJavaScriptEnabled(true);
        lyricView.getSettings().setDefaultTextEncodingName("utf-8");
        lyricView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                openLinkDialog(url);
                return true;
            }
        });

        lyricView.getSettings().setPluginState(WebSettings.PluginState.ON);
        lyricView.loadUrl(lyricUrl);
    }

    /**
     * Same setup as setupLyricView, applied to the player page.
     */
    public void setupPlayerView(){
        playerView.getSettings().setJavaScriptEnabled(true);
        playerView.getSettings().setDefaultTextEncodingName("utf-8");
        playerView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);

            }
            @Override
            public boolean shouldOverrideUrlLoading(WebView v, String url) {
                openLinkDialog(url);
                return true;
            }
        });
        playerView.getSettings().setPluginState(WebSettings.PluginState.ON);
        playerView.loadUrl(playerUrl);
    }


    /*** ON BACK PRESS ****/
    @Override
    public void onBackPressed() {


        // Example: the stored count defaults to 1, so the first press is odd and leaves without an
        // ad; the count then becomes 2, and the next press tries the interstitial.
        if (pressCount % 2 == 0){
            final InterstitialAd
                    interstitial = app.getInterstitial();

            if (interstitial.isLoaded()){

                // The listener is set just before show, so navigation and finish happen only after
                // the user closes the ad.
                interstitial.setAdListener(new AdListener(){

                    @Override
                    public void onAdClosed() {

                        Intent intent = new Intent(ArticleActivity.this, MainActivity.class);
                        // CLEAR_TOP removes any activities above an existing MainActivity in the
                        // task, bringing it to the front instead of stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();

                        super.onAdClosed();
                    }
                });
                interstitial.show();
            } else {
                Intent intent = new Intent(ArticleActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        } else {

            ThisApplication.getInstance().savePressCount(pressCount);

            Intent intent = new Intent(ArticleActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();

        }


        // Incremented after every branch, so each press flips the parity used on the next press.
        pressCount++;

        ThisApplication.getInstance().savePressCount(pressCount);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_article);

        // Stays visible until one of the WebViews reports its page finished.
        progressBar=findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        app=((ThisApplication)getApplication());

        // Starts loading early so an ad may be ready by the time the user presses back.
        app.loadInterstitial();

        final NativeExpressAdView adView = findViewById(R.id.nativeAdView);
        AdRequest request =
                new AdRequest.Builder().build();
        adView.loadAd(request);
        // Hidden until onAdLoaded reveals it; if no ad loads it stays hidden.
        adView.setVisibility(View.GONE);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
            }
        });

        
        // Falls back to 1 when nothing has been saved yet.
        pressCount = ThisApplication.getInstance().loadPressCount();

        initViews();
        loadLyric();
        setupLyricView();
        setupPlayerView();
        TextView tv = findViewById(R.id.title);
        tv.setText(getIntent().getExtras().getString("title"));
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent =   new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // The lyric text is followed directly by a store link built from this app's
                // package name.
                shareIntent.putExtra(Intent.EXTRA_TEXT, lyricText+
                        "Source : https://play.google.com/store/apps/details?id="
                        + getPackageName());
                startActivity(Intent.createChooser(shareIntent, "Share"));
            }
        });
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
