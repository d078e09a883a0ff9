/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only what the app calls. */
package com.applovin.impl.adview;

/** The interstitial's controller: how long before its close button shows, and how long it takes to hide. */
public class ao {

    private final long showDelay;
    private final long hideDelay;

    public ao(long showDelay, long hideDelay) {
        this.showDelay = showDelay;
        this.hideDelay = hideDelay;
    }

    public long g() {
        return showDelay;
    }

    public long h() {
        return hideDelay;
    }
}
