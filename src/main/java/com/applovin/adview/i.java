/*
 * Runnable that, when run, calls AppLovinInterstitialActivity.access$1400 with the stored
 * activity, that activity's H field, false and the controller's h() result.
 */
package com.applovin.adview;

import com.applovin.impl.adview.ao;

class i
    implements Runnable
{

    final AppLovinInterstitialActivity activity;
    final ao controller;

    i(AppLovinInterstitialActivity activity, ao controller)
    {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void run()
    {
        AppLovinInterstitialActivity.access$1400(activity, activity.H, false, controller.h());
    }
}
