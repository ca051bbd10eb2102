/*
 * Shows a full-screen AdMob interstitial when the service is started, but only for users whose
 * type in the shared ClaseGlobal application contains "Free". onStartCommand picks the ad unit id
 * from ClaseGlobal and stores it in Intertitial. showAdmobFullAd then builds and loads the ad and
 * attaches a listener that shows it as soon as it has loaded. When loading fails or the shown ad
 * is closed, a broadcast with action com.obletra.musicvideo.ADMOB and extra data="Enviar" is sent,
 * but only if ClaseGlobal's PublicidadCast string is longer than five characters.
 */
package com.obletra.musicvideo.ADMOB;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obletra.musicvideo.SERVICIOS.ClaseGlobal;

public class intertitialAdmob extends Service {

    private Context context=this;
    private InterstitialAd mInterstitialAdMob;

    public void onCreate() {

    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // The cast throws if the application class is not ClaseGlobal; that and any other
            // exception is dropped here, so no ad is shown and the service still returns
            // START_STICKY.
            ClaseGlobal global = (ClaseGlobal) getApplicationContext();
            if (global.getTipoUsuario().contains("Free")){
                // A type containing "Musica" selects the music ad unit; any other value selects
                // the player one.
                if(global.getTipoIntertitial().contains("Musica")){
                    Intertitial=global.getIntertitialMusica();
                }else {
                    Intertitial=global.getIntertitialReproductor();
                }

                showAdmobFullAd();
            }
        } catch (Exception e) {
        }
        return START_STICKY;
    }

    String Intertitial;
    private void showAdmobFullAd() {
        mInterstitialAdMob = new InterstitialAd(context);
        mInterstitialAdMob.setAdUnitId(Intertitial);
        mInterstitialAdMob.loadAd(new AdRequest.Builder().build());
        mInterstitialAdMob.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                if (mInterstitialAdMob.isLoaded()) {
                    mInterstitialAdMob.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                if (((ClaseGlobal) getApplicationContext()).getPublicidadCast().length()>5) {
                    Intent intent = new Intent();
                    intent.setAction("com.obletra.musicvideo.ADMOB");
                    intent.putExtra("data", "Enviar");
                    sendBroadcast(intent);
                }
            }
            @Override
            public void onAdClicked() {

            }
            @Override
            public void onAdLeftApplication() {

            }
            @Override
            public void onAdClosed() {
                if (((ClaseGlobal) getApplicationContext()).getPublicidadCast().length()>5) {
                    Intent intent = new Intent();
                    intent.setAction("com.obletra.musicvideo.ADMOB");
                    intent.putExtra("data", "Enviar");
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onAdOpened() {

            }



        });
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

}
