/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only what the app calls. */
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd ad);

    void adHidden(AppLovinAd ad);
}
