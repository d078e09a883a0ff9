package com.applovin.adview;

import com.applovin.impl.sdk.AppLovinAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

class k
    implements AppLovinAdDisplayListener
{

    final AppLovinInterstitialActivity activity;

    k(AppLovinInterstitialActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd)
    {
        // Stored before the activity.i check, so the field is set even when access$1900 is
        // skipped. The cast throws if the ad is not an AppLovinAdImpl.
        activity.g = (AppLovinAdImpl)appLovinAd;
        if(!activity.i)
        {
            AppLovinInterstitialActivity.access$1900(activity, appLovinAd);
        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd)
    {
        AppLovinInterstitialActivity.access$1500(activity, appLovinAd);
    }
}
