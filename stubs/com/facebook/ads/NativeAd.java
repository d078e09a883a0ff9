/* Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): only what the app calls. */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

/** A plain ad held here, loaded with no network: its words are fixed and its images are solid colours. */
public class NativeAd implements Ad {

    public static class Image {
        final int color;

        Image(int color) {
            this.color = color;
        }
    }

    private AdListener listener;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Answers later on the main thread, as the SDK does once the ad is fetched. */
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(this));
    }

    public String getAdTitle() {
        return "Sample ad";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }

    public Image getAdIcon() {
        return new Image(Color.BLUE);
    }

    public Image getAdCoverImage() {
        return new Image(Color.LTGRAY);
    }

    public static void downloadAndDisplayImage(Image image, ImageView view) {
        view.setImageDrawable(new ColorDrawable(image.color));
    }

    /** The whole view reports a tap as a click on the ad. */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(v -> listener.onAdClicked(this));
    }
}
