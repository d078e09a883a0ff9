/* Stand-in for the AppLovin SDK (an ad service, not rebuilt): only what the app calls. */
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAd;

public class AppLovinAdImpl implements AppLovinAd {
}
