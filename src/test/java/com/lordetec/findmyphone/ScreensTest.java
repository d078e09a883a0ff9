/*
 * Covers the app's plain screens with Robolectric: the welcome buttons, and back navigation from
 * the clap and instructions screens. It also checks the instructions text, the clap screen's
 * start/stop toggle, how that toggle reads an already running service, and the native ad layout
 * that several screens share.
 */
package com.lordetec.findmyphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Takes the next started intent off the queue, so each call checks one launch in order.
     */
    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void welcomeOpensClapScreenAndInstructionsAndBackReturnsToIt() {
        WelcomePgFlash welcome = Robolectric.setupActivity(WelcomePgFlash.class);
        welcome.findViewById(R.id.button_clap).performClick();
        assertEquals(HomePgFlashClap.class.getName(), next(welcome));
        welcome.findViewById(R.id.button_instructions).performClick();
        assertEquals(Instructions.class.getName(), next(welcome));

        // Back from HomePgFlashClap explicitly starts WelcomePgFlash and finishes, rather than
        // only popping the back stack.
        HomePgFlashClap home = Robolectric.setupActivity(HomePgFlashClap.class);
        home.onBackPressed();
        assertEquals(WelcomePgFlash.class.getName(), next(home));
        assertTrue(home.isFinishing());
    }

    @Test
    public void instructionsShowFourStepsAndBackOpensWelcome() {
        Instructions instructions = Robolectric.setupActivity(Instructions.class);
        String steps = ((TextView) instructions.findViewById(R.id.tv)).getText().toString();
        // Splitting on newline must yield exactly four lines; split drops trailing empty strings,
        // but a blank line in the middle would still count.
        assertEquals(4, steps.split("\n").length);
        assertTrue(steps.startsWith("1.Click ON to Enable") && steps.contains("\n4.Click OFF to Disable"));
        instructions.onBackPressed();
        assertEquals(WelcomePgFlash.class.getName(), next(instructions));
        assertTrue(instructions.isFinishing());
    }

    /**
     * Checks the toggle's three signs of state together: background drawable, label and label
     * colour. Off shows serveiceoff with green #1ef21e "Click to Enable"; on shows serviceon with
     * red #f01314 "Click to Disable".
     */
    private static void assertShows(HomePgFlashClap home, int image, String words, String colour) {
        View button = home.findViewById(R.id.button1);
        TextView text = home.findViewById(R.id.textView1);
        assertEquals(image, shadowOf(button.getBackground()).getCreatedFromResId());
        assertEquals(words, text.getText().toString());
        assertEquals(Color.parseColor(colour), text.getCurrentTextColor());
    }

    @Test
    public void clapScreenTapsStartAndStopTheService() {
        HomePgFlashClap home = Robolectric.setupActivity(HomePgFlashClap.class);
        assertShows(home, R.drawable.serveiceoff, "Click to Enable", "#1ef21e");

        // Each tap flips the state: the first starts the service, the second stops it, and the
        // display follows each time.
        home.findViewById(R.id.button1).performClick();
        assertEquals(FlashLightService.class.getName(),
                shadowOf(home).getNextStartedService().getComponent().getClassName());
        assertShows(home, R.drawable.serviceon, "Click to Disable", "#f01314");

        home.findViewById(R.id.button1).performClick();
        assertEquals(FlashLightService.class.getName(),
                shadowOf(home).getNextStoppedService().getComponent().getClassName());
        assertShows(home, R.drawable.serveiceoff, "Click to Enable", "#1ef21e");
    }

    @Test
    public void clapScreenOpenedWhileServiceRunsOffersToDisable() {
        Context app = RuntimeEnvironment.getApplication();
        // Registers FlashLightService as running in the shadow ActivityManager, so the screen
        // finds it on creation and starts in the on state.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, FlashLightService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));

        HomePgFlashClap home = Robolectric.setupActivity(HomePgFlashClap.class);
        assertShows(home, R.drawable.serviceon, "Click to Disable", "#f01314");
        home.findViewById(R.id.button1).performClick();
        // In the on state the first tap stops the service rather than starting it.
        assertNotNull(shadowOf(home).getNextStoppedService());
    }

    /**
     * Also used by PopupTest. The container must hold one inflated ad view whose title, call to
     * action, icon, cover image and AdChoices child come from the loaded NativeAd. Its root must
     * be clickable, which registerViewForInteraction's click listener brings about.
     */
    static void assertAdShown(Activity screen) {
        ViewGroup container = screen.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertEquals("Sample ad", ((TextView) ad.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("Learn more", ((TextView) ad.findViewById(R.id.native_ad_call_to_action)).getText().toString());
        assertNotNull(((ImageView) ad.findViewById(R.id.native_ad_icon)).getDrawable());
        assertNotNull(((ImageView) ad.findViewById(R.id.native_ad_media)).getDrawable());
        // AdChoicesView is a TextView, so ad_choice_view holds it as its single child.
        assertEquals(1, ((LinearLayout) ad.findViewById(R.id.ad_choice_view)).getChildCount());
        assertTrue(ad.isClickable());
    }

    @Test
    public void nativeAdsFillTheirContainers() {
        // Both screens must fill their containers once setup has run.
        assertAdShown(Robolectric.setupActivity(HomePgFlashClap.class));
        assertAdShown(Robolectric.setupActivity(Instructions.class));
    }
}
