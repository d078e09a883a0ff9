/*
 * Help screen that shows four fixed usage steps and a native ad; back opens WelcomePgFlash before
 * super.onBackPressed finishes the screen. onCreate starts the ad load before setting the text.
 * The ad's views are built later in onAdLoaded, using the ad_unit_instr layout, and only when the
 * callback reports the same NativeAd held in the field.
 */
package com.lordetec.findmyphone;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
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

public class Instructions extends AppCompatActivity {

    private TextView instr;
    RelativeLayout nativeAdContainer;
    NativeAd nativeAd;
    LinearLayout l_adView;
    AdChoicesView adChoicesView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);

        // Looked up after setContentView, since findViewById has no layout to search before one is
        // set.
        instr = findViewById(R.id.tv);

        showNativeAd();

        // The steps are joined with newline characters so each number starts its own line in the
        // single text view.
        instr.setText("1.Click ON to Enable (Clap To Find My Phone)." +
                "\n2.Now just Clap and your Android phone responds automatically." +
                "\n3.It works Fine in Silent mode too." +
                "\n4.Click OFF to Disable (Clap To Find My Phone).");
    }


    /**
     * Opens WelcomePgFlash, then super finishes this activity.
     */
    @Override
    public void onBackPressed() {

        Intent inrec = new Intent(getApplicationContext(), WelcomePgFlash.class);
        startActivity(inrec);

        super.onBackPressed();

    }


    /**
     * Starts an asynchronous load; if it fails, onError does nothing and the container stays
     * empty.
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
                // A callback for any other ad object is ignored, so only the field's current ad is
                // drawn.
                if (ad != nativeAd) {
                    return;
                }
                // Create native UI using the ad metadata.
                nativeAdContainer = findViewById(R.id.native_ad_container);
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                // Inflate the Ad view.
                l_adView = (LinearLayout) inflater.inflate(R.layout.ad_unit_instr, nativeAdContainer, false);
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

                // Hands the ad to the MediaView so the ad library can fill it with the ad's media.
                nativeAdMedia.setNativeAd(nativeAd);


                // The AdChoices view is created and attached once per activity; a second
                // onAdLoaded would leave the new l_adView without one.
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
