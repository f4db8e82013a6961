/*
 * Plays a stream page full screen in a WebView. The address is a prefix read from Ad_SharedPref
 * under AdConstValue.Web_Video_Url with the "Sub_Url" extra appended. JavaScript and DOM storage
 * are turned on and zoom is turned off before loading. The inner client keeps link navigation
 * inside the WebView, hides the progress bar when a page finishes, and then runs a script that
 * clicks the page's fullscreen control.
 */
package com.pellenex.livematch.tvshow.serial.webserieslive.ELITE_Live_TV;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.pellenex.livematch.tvshow.serial.webserieslive.R;
import com.jalmebex.myapp.AdConstValue;
import com.jalmebex.myapp.Ad_SharedPref;

public class ELITE_Live_WebViewActivity extends AppCompatActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String subUrl;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.elite_live_activity_web_view);

        webView = findViewById(R.id.elite_player);
        progressBar = findViewById(R.id.elite_progress);
        subUrl = getIntent().getStringExtra("Sub_Url");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new elite_WebViewClients(progressBar));

        // The stored prefix and the extra are joined as they are, with no separator inserted
        // between them.
        webView.loadUrl(Ad_SharedPref.getString(AdConstValue.Web_Video_Url, "") + subUrl);

    }

    /**
     * Built once in onCreate; showing the bar in the constructor keeps it visible from before the
     * first load until onPageFinished hides it.
     */
    public class elite_WebViewClients extends WebViewClient {
        public ProgressBar progressBar;

        public elite_WebViewClients(ProgressBar progressBar) {
            this.progressBar = progressBar;
            this.progressBar.setVisibility(View.VISIBLE);
        }

        /**
         * Loading the URL into the same view and returning true keeps each followed link inside
         * this WebView instead of handing it to another app.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * Runs after every finished page, including pages reached through
         * shouldOverrideUrlLoading, and uses the outer webView field rather than the view argument
         * for the script call.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // Press the player's fullscreen button once the page has loaded
            webView.loadUrl("javascript:document.querySelector('.jw-icon-fullscreen').click();");
        }
    }
}
