/*
 * Screen with one toggle button for FlashLightService, plus a native ad. onCreate first draws the
 * off state, then looks through the running services; if FlashLightService is among them, it
 * switches to the on state and sets serviceRunning to 1. Each tap reads serviceRunning to choose
 * between startService and stopService, redraws the button and label to match, and flips the flag.
 * The ad is requested during onCreate and drawn later in the listener's onAdLoaded, while the
 * activity's own InterstitialAdListener methods are empty. Back opens WelcomePgFlash.
 */
package com.lordetec.findmyphone;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

public class HomePgFlashClap extends Activity implements InterstitialAdListener {

    String chosenRingtone;
    TextView t1,t2;
    Button select;
    ImageView b1;
    /**
     * 0 (the default) means off and 1 means on. It is set by the service scan in onCreate and
     * flipped by every tap, and after that it is never checked against the real service state.
     */
    int serviceRunning;


    RelativeLayout nativeAdContainer;
    NativeAd nativeAd;
    LinearLayout l_adView;
    AdChoicesView adChoicesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_pg_flashclap);

        nativeAdContainer = findViewById(R.id.native_ad_container);
        showNativeAd();


        t1 = findViewById(R.id.textView1);


        b1=findViewById(R.id.button1);


        // The off look is the default; the loop below replaces it when the service is found
        // running.
        b1.setBackgroundResource(R.drawable.serveiceoff);
        t1.setText("Click to Enable");
        t1.setTextColor(Color.parseColor("#1ef21e"));


        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);

        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // The match is on the full class name as a literal string, so moving or renaming
            // FlashLightService would leave the screen always starting in the off state.
            if (service.service.getClassName().equals("com.lordetec.findmyphone.FlashLightService")) {
                b1.setBackgroundResource(R.drawable.serviceon);
                t1.setText("Click to Disable");
                t1.setTextColor(Color.parseColor("#f01314"));
                serviceRunning=1;
            }
        }

        b1.setOnClickListener(new View.OnClickListener() {

            // Both branches reuse this field. stopService only needs an intent naming the same
            // service class, so a fresh intent works as well as the one used to start it.
            Intent i;

            @Override
            public void onClick(View v) {


                // The branch is chosen from the flag alone: flag 0 starts the service and sets 1,
                // so the next tap stops it and sets 0.
                if(serviceRunning==0) {

                    b1.setBackgroundResource(R.drawable.serviceon);
                    t1.setTextColor(Color.parseColor("#f01314"));
                    t1.setText("Click to Disable");
                    // onCreate never sets this typeface, so the label keeps its layout font until
                    // the first tap.
                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Franklin Gothic Book Regular.ttf");
                    t1.setTypeface(tf);

                    i = new Intent(HomePgFlashClap.this, FlashLightService.class);

                    // potentially add data to the intent
                    i.putExtra("name", "SurvivingwithAndroid");


                    startService(i);

                    // The flag is set right after the request, without waiting to learn whether
                    // the service actually started.
                    serviceRunning = 1;
                }
                else{

                    b1.setBackgroundResource(R.drawable.serveiceoff);
                    t1.setTextColor(Color.parseColor("#1ef21e"));
                    t1.setText("Click to Enable");

                    Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Franklin Gothic Book Regular.ttf");
                    t1.setTypeface(tf);

                    i = new Intent(HomePgFlashClap.this, FlashLightService.class);

                    stopService(i);

                    serviceRunning=0;

                }


            }
        });

    }

    @Override
    public void onBackPressed() {


        // The welcome screen is started before super.onBackPressed finishes this one, so back
        // leads there instead of to whatever screen lies below in the task.
        Intent inrec = new Intent(getApplicationContext(), WelcomePgFlash.class);
        startActivity(inrec);

        super.onBackPressed();
    }

    /**
     * Creates the NativeAd, attaches its listener and starts the load. Nothing is drawn here; the
     * ad views are built only when onAdLoaded fires.
     */
    private void showNativeAd(){

        nativeAdContainer = findViewById(R.id.native_ad_container);
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad){
                // Ignores callbacks for any ad other than the one currently held in the nativeAd
                // field.
                if (ad != nativeAd) {
                    return;
                }
                // Create native UI using the ad metadata.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // Inflate the Ad view.
                l_adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_home, nativeAdContainer, false);
                nativeAdContainer.addView(l_adView);

                // Create native UI using the ad metadata.
                ImageView nativeAdIcon = l_adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = l_adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = l_adView.findViewById(R.id.native_ad_media);
                Button nativeAdCallToAction = l_adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                nativeAdTitle.setText(nativeAd.getAdTitle());


                NativeAd.Image adIcon = nativeAd.getAdIcon();
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);


                nativeAd.getAdCoverImage();

                nativeAdMedia.setNativeAd(nativeAd);


                // Only the first load creates and attaches the AdChoices view; if onAdLoaded ran
                // again, the newly inflated l_adView would get none.
                if (adChoicesView == null) {
                    adChoicesView = new AdChoicesView(getApplicationContext(), nativeAd);
                    LinearLayout ad_coice_view = l_adView.findViewById(R.id.ad_choice_view);
                    ad_coice_view.addView(adChoicesView);
                }


                // Wire up the View with the native ad, the whole ad view will be clickable
                nativeAd.registerViewForInteraction(l_adView);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }
        });



        // Initiate a request to load an ad.
        nativeAd.loadAd();

    }

    /**
     * Empty; no interstitial ad is created in this class, so these callbacks have nothing to react
     * to.
     */
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }
}
