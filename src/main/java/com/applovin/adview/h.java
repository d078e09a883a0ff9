package com.applovin.adview;

import com.applovin.impl.adview.ao;

class h
    implements Runnable
{

    final AppLovinInterstitialActivity b;
    /**
     * Differs from class i only in reading g() instead of h() and passing true as the third
     * argument.
     */
    final ao a;

    h(AppLovinInterstitialActivity activity, ao controller)
    {
        b = activity;
        a = controller;
    }

    @Override
    public void run()
    {
        long l = a.g();
        AppLovinInterstitialActivity.access$1400(b, b.H, true, l);
    }
}
