package com.applovin.adview;

import com.applovin.impl.adview.ao;

class i
    implements Runnable
{

    final AppLovinInterstitialActivity b;
    /**
     * Mirror of class h: reads h() instead of g() and passes false as the third argument.
     */
    final ao a;

    i(AppLovinInterstitialActivity activity, ao controller)
    {
        b = activity;
        a = controller;
    }

    @Override
    public void run()
    {
        long l = a.h();
        AppLovinInterstitialActivity.access$1400(b, b.H, false, l);
    }
}
