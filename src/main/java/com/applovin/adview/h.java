/*
 * Runnable that, when run, calls AppLovinInterstitialActivity.access$1400 with the stored
 * activity, that activity's H field, true and the controller's g() result.
 */
package com.applovin.adview;

import com.applovin.impl.adview.ao;

class h
    implements Runnable
{

    final AppLovinInterstitialActivity activity;
    final ao controller;

    h(AppLovinInterstitialActivity activity, ao controller)
    {
        this.activity = activity;
        this.controller = controller;
    }

    @Override
    public void run()
    {
        AppLovinInterstitialActivity.access$1400(activity, activity.H, true, controller.g());
    }
}
