/*
 * Plays a page in a landscape, full-screen WebView whose address comes from the url extra, such as
 * the shared link Splash passes. The first page load, a Cast button press and a one-time 30-minute
 * timer each start the intertitialAdmob service, with ClaseGlobal's PublicidadCast holding the
 * page URL only after a Cast press. A receiver for the com.obletra.musicvideo.ADMOB broadcast
 * hands the page URL to an external casting app when its data contains Enviar, or prompts to
 * install that app. MyChrome moves the page's full-screen video view onto the window and restores
 * the window afterwards.
 */
package com.obletra.musicvideo.WEBVIEW;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.obletra.musicvideo.ADMOB.intertitialAdmob;
import com.obletra.musicvideo.R;
import com.obletra.musicvideo.SERVICIOS.ClaseGlobal;

import java.util.List;

public class webView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        loading = findViewById(R.id.loading);

        // Horizontal y en pantalla completa
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // FLAG_FULLSCREEN is set only on API levels above JELLY_BEAN, that is 17 and up.
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        //URL recibida en el intent
        Bundle WebUrl=getIntent().getExtras();
        if (WebUrl!=null){
            // URlString is read once here and then used by the loader, the Cast button and the
            // casting receiver.
            URlString=WebUrl.getString("url");

        }

        final ClaseGlobal objGlobalInsert = (ClaseGlobal) getApplicationContext();
        // PublicidadCast is cleared before any path can start intertitialAdmob, so it stays empty
        // unless the Cast button sets it.
        objGlobalInsert.setTipoIntertitial("Video");
        objGlobalInsert.setPublicidadCast("");

        InicarWebEmbed();


        //ventanilla de tiempo

        ventanilla.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs once, 1800000 ms (30 minutes) after onCreate, unless onDestroy removed it
                // first; it clears any URL a Cast press stored.
                objGlobalInsert.setPublicidadCast("");
                startService(new Intent(webView.this, intertitialAdmob.class));
            }
        }, 1800000L);//delay de tiempo

        Cast=findViewById(R.id.Cast);
        Cast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The page URL is stored before the service starts.
                objGlobalInsert.setPublicidadCast(URlString);
                startService(new Intent(webView.this, intertitialAdmob.class));
            }
        });

        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that is not
        // registered throws.
        IntentFilter link_broadcast = new IntentFilter();
        link_broadcast.addAction("com.obletra.musicvideo.ADMOB");
        myLink_broadcast = new webView.MyBroadcastReceiver();
        registerReceiver(myLink_broadcast, link_broadcast);


        Picture=findViewById(R.id.Picture);
        Picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // enterPictureInPictureMode exists from API 26 (O); below that the button does
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    enterPictureInPictureMode();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Drops the pending 30-minute callback so it cannot start the service after the activity
        // is gone.
        unregisterReceiver(myLink_broadcast);
        ventanilla.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        if (isInPictureInPictureMode) {
            // Hide the full-screen UI (controls, etc.) while in picture-in-picture mode.
            Picture.setVisibility(View.GONE);
            Cast.setVisibility(View.GONE);
        } else {
            Picture.setVisibility(View.VISIBLE);
            Cast.setVisibility(View.VISIBLE);
        }
    }

    //broadcast
    private class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String data=intent.getStringExtra("data");

            // Only data containing Enviar, such as a value of Enviar, casts the current page URL;
            // other broadcasts are ignored.
            if(data.contains("Enviar")){
                Chromecast(URlString);
            }

        }
    }

    /**
     * Counts the casting app as installed when at least one activity resolves for an intent
     * limited to its package. If so, it sends the URL with ACTION_VIEW and type text/plain;
     * otherwise a dialog's Descargar button opens the store page, and unlike Splash's dialog this
     * one does not finish the activity.
     */
    private void Chromecast(String URLCast) {
        PackageManager pm = this.getPackageManager();
        Intent start = new Intent();
        start.setPackage("com.instantbits.cast.webvideo");
        List<ResolveInfo> resInfos = pm.queryIntentActivities(start, 0);
        boolean isInstalled = (resInfos.size() > 0);

        if(isInstalled){
            start.setAction(Intent.ACTION_VIEW);
            start.setDataAndType(Uri.parse(URLCast), "text/plain");
            startActivity(start);
        }else{
            progressDialog_update = new ProgressDialog(this);
            progressDialog_update.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog_update.setMessage("Para que puedas completar la acción debes tener instalado Web Video Caster");
            progressDialog_update.setButton("Descargar", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.instantbits.cast.webvideo");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }
            });
            progressDialog_update.show();
        }
    }

    /**
     * Enables JavaScript and DOM storage with file access off, then loads URlString. On the first
     * page finish, bloqueoAds replaces this client, so the service start and the four-second
     * hiding of loading happen only once.
     */
    private void InicarWebEmbed() {
        mWebView = findViewById(R.id.webView_amazon);
        mWebView.setWebChromeClient(new MyChrome());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.loadUrl(URlString);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                bloqueoAds();
                startService(new Intent(webView.this, intertitialAdmob.class));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loading.setVisibility(View.GONE);
                    }
                }, 4000);
                super.onPageFinished(view, url);
            }
        });
    }

    /**
     * Installs a client whose shouldOverrideUrlLoading returns true in every case, so the WebView
     * does not follow link navigations; this client has no onPageFinished of its own.
     */
    private void bloqueoAds() {
        mWebView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
                boolean shouldOverrideUrl = true;
                if(URlString.contains(URlString)){
                    shouldOverrideUrl = true;
                }
                return shouldOverrideUrl;
            }
        });
    }


    WebView mWebView;
    String URlString;CardView Cast;ProgressDialog progressDialog_update;
    ProgressBar loading; CardView Picture;
    /**
     * ventanilla is built with the activity on the main thread and is bound to that thread's
     * looper.
     */
    MyBroadcastReceiver myLink_broadcast; Handler ventanilla = new Handler();
    /**
     * Handles full-screen video by attaching the page's custom view to the decor view and saving
     * window state to restore when it is hidden.
     */
    class MyChrome extends WebChromeClient {

        private View mCustomView;
        private WebChromeClient.CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}
        public Bitmap getDefaultVideoPoster()
        {
            // With no custom view showing it returns null; otherwise it decodes the app's
            // default_video_poster drawable.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(webView.this.getApplicationContext().getResources(), R.drawable.default_video_poster);
        }

        /**
         * Reverses onShowCustomView: removes the view, restores the saved UI flags and
         * orientation, then notifies WebView; it needs onShowCustomView to have run first, since
         * it uses the saved callback.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)webView.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            webView.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            webView.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback)
        {
            // A second show request while a view is up closes the current one instead of stacking
            // another.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // Flags and orientation are saved before being changed so onHideCustomView can put
            // them back.
            this.mOriginalSystemUiVisibility = webView.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = webView.this.getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout)webView.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            webView.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        }
    }
}
