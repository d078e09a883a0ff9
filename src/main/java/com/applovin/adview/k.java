package com.applovin.adview;

import com.applovin.impl.sdk.AppLovinAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class k
    implements AppLovinAdDisplayListener
{

    final AppLovinInterstitialActivity a;

    k(AppLovinInterstitialActivity activity)
    {
        a = activity;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd)
    {
        // Stored before the a.i check, so the field is set even when access$1900 is skipped. The
        // cast throws if the ad is not an AppLovinAdImpl.
        a.g = (AppLovinAdImpl)appLovinAd;
        if(!a.i)
        {
            AppLovinInterstitialActivity.access$1900(a, appLovinAd);
        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd)
    {
        AppLovinInterstitialActivity.access$1500(a, appLovinAd);
    }
}
