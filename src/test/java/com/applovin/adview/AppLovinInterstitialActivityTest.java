/*
 * Drives AppLovinInterstitialActivity on Robolectric's paused main looper, moving its clock by
 * hand to check the display report, the close button's timing and finishing on close.
 */
package com.applovin.adview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.applovin.impl.sdk.AppLovinAdImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppLovinInterstitialActivityTest {

    /**
     * Advances the main looper's clock by ms and runs every task due by then, so delayed posts
     * fire without real waiting.
     */
    private static void after(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void interstitialKeepsAdShowsAndHidesCloseAndClosesWhenHidden() {
        AppLovinInterstitialActivity activity = Robolectric.setupActivity(AppLovinInterstitialActivity.class);
        assertNotNull(activity.g);
        assertTrue(activity.i);
        assertEquals(1, ShadowLog.getLogsForTag("AppLovin").size());

        AppLovinAdImpl again = new AppLovinAdImpl();
        new k(activity).adDisplayed(again);
        assertSame(again, activity.g);
        assertEquals(1, ShadowLog.getLogsForTag("AppLovin").size());

        // The controller built in onCreate uses 2000 ms before showing H, so H is still hidden at
        // 1000 ms and shows at 2000 ms.
        assertEquals(View.INVISIBLE, activity.H.getVisibility());
        after(1000);
        assertEquals(View.INVISIBLE, activity.H.getVisibility());
        after(1000);
        assertEquals(View.VISIBLE, activity.H.getVisibility());

        activity.H.performClick();
        assertTrue(activity.isFinishing());
        // The controller's second timing is 300 ms, so H stays visible at 299 ms after the tap and
        // hides one millisecond later.
        after(299);
        assertEquals(View.VISIBLE, activity.H.getVisibility());
        after(1);
        assertEquals(View.INVISIBLE, activity.H.getVisibility());
    }
}
