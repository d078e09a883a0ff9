/*
 * Alarm screen that stops FlashLightService while it is open. onCreate plays the default ringtone
 * once, starts a repeating vibration and requests a native ad. Tapping the play image cancels the
 * vibration, starts the service again, stops and releases the player, and finishes. onDestroy
 * repeats the cleanup for any way of leaving: it cancels the vibration, releases the player if
 * still held and starts the service, so after a tap startService is called twice.
 */
package com.lordetec.findmyphone;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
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
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

public class Popup extends Activity {

    MediaPlayer mp;
    ImageView player;
    RelativeLayout relative;
    Vibrator vibrator;
    private boolean isFlashOn = false;
    Camera.Parameters params;
    private Camera camera;

    private ShimmerTextView text;
    private Shimmer myshimmer;

    RelativeLayout nativeAdContainer;
    NativeAd nativeAd;
    LinearLayout l_adView;
    AdChoicesView adChoicesView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_popup);


        // Stopped before sound and vibration begin; the tap handler and onDestroy start it again.
        stopService(new Intent(this, FlashLightService.class));

        nativeAdContainer = findViewById(R.id.native_ad_container);
        showNativeAd();

        relative = findViewById(R.id.rel);

        player = findViewById(R.id.play);

        // MediaPlayer.create returns null if no ringtone can be prepared; the screen then only
        // vibrates.
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        mp = MediaPlayer.create(
                getApplicationContext(), notification);
        if (mp != null) {
            mp.setLooping(false);
            mp.start();
        }

        // Kept in the field so that onDestroy can stop it too.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        // Starts at once, vibrates 1000 ms, then pauses 1000 ms.
        long[] pattern = {0, 1000, 1000};
        // Repeat index 0 loops the whole pattern until cancel is called.
        vibrator.vibrate(pattern, 0);


        player.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Cancelled first, so the vibration stops even if the player code below throws.
                vibrator.cancel();

                startService(new Intent(Popup.this, FlashLightService.class));
                // When MediaPlayer.create returned null, mp.stop throws NullPointerException; it
                // is caught, and the finish after the try still closes the screen.
                try {
                    mp.stop();
                    mp.release();
                    finish();
                    // Clearing the field after release keeps onDestroy from releasing the same
                    // player again.
                    mp = null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This second finish covers the exception path; on the normal path it repeats a
                // call already made.
                finish();
            }
        });




    }

    // Leaving without the tap (back, for one) also stops the alarm and listens for claps again.
    @Override
    protected void onDestroy() {
        vibrator.cancel();
        // mp is null here after the tap path, or when no ringtone could be created.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        // startService on an already running service delivers another start command to it rather
        // than creating a second instance.
        startService(new Intent(this, FlashLightService.class));
        super.onDestroy();
    }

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
                if (ad != nativeAd) {
                    return;
                }
                // Create native UI using the ad metadata.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // Inflate the Ad view.
                l_adView = (LinearLayout) inflater.inflate(R.layout.ad_unit, nativeAdContainer, false);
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




}
