/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only what the app calls. */
package com.applovin.adview;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.applovin.impl.adview.ao;
import com.applovin.impl.sdk.AppLovinAdImpl;
import com.applovin.sdk.AppLovinAd;

/**
 * The SDK's interstitial screen: shows an ad, runs h to show its close button H after the controller's
 * first timing, and on a tap on H runs i to hide it and reports the ad hidden through k, which closes it.
 */
public class AppLovinInterstitialActivity extends Activity {

    View H;
    AppLovinAdImpl g;
    /** Set once the display has been reported. */
    boolean i;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ao controller = new ao(2000, 300);
        final k listener = new k(this);
        Button close = new Button(this);
        close.setText("Close");
        close.setVisibility(View.INVISIBLE);
        close.setOnClickListener(v -> {
            new i(this, controller).run();
            listener.adHidden(g);
        });
        H = close;
        setContentView(H);
        listener.adDisplayed(new AppLovinAdImpl());
        handler.post(new h(this, controller));
    }

    static void access$1400(AppLovinInterstitialActivity activity, View view, boolean show, long delayMs) {
        activity.handler.postDelayed(() -> view.setVisibility(show ? View.VISIBLE : View.INVISIBLE), delayMs);
    }

    static void access$1500(AppLovinInterstitialActivity activity, AppLovinAd ad) {
        activity.finish();
    }

    static void access$1900(AppLovinInterstitialActivity activity, AppLovinAd ad) {
        activity.i = true;
        Log.i("AppLovin", "ad displayed");
    }
}
