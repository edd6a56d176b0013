/*
 * Shows a WebView that loads a fixed promotion page with JavaScript and wide-viewport scaling
 * enabled. Every link the page tries to follow is intercepted: the WebView reloads the promo page
 * and the link is passed to openUrl as a market details URI. openUrl fires an ACTION_VIEW intent
 * and discards any exception, including when no app can handle it.
 */
package com.lannovan.elsapitalokakaraokelirik.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lannovan.elsapitalokakaraokelirik.R;

public class PromoFragment extends Fragment {

    private WebView webView;
    private String promoUrl = "https://promo.example/apps/promote.html";

    private void openUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (Exception ignored) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_other, container, false);

        webView = rootView.findViewById(R.id.wvPromote);

        try {
            // promoUrl is initialised non-null, so setup runs unless the field is changed.
            if(promoUrl != null) {
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setUseWideViewPort(true);

                webView.loadUrl(promoUrl);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        String packageName = url.replace("market://details?id=", "");
                        //This WebView handle promotion to show play store if advertisement clicked.
                        webView.loadUrl(promoUrl);
                        openUrl("market://details?id=" + packageName);
                        // Returning true stops the WebView from loading the clicked URL itself.
                        return true;
                    }
                });
            }
        } catch(Exception ex) {
            // Any setup failure is only printed, and the view is still returned.
            ex.printStackTrace();
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
