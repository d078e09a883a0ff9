/*
 * Checks Popup's alarm: on start it stops FlashLightService, plays the default ringtone, vibrates
 * in a repeating pattern and shows a native ad. Tapping play or backing out cancels the vibration,
 * releases the player, finishes the screen and starts the service again.
 */
package com.lordetec.findmyphone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PopupTest {

    @Test
    public void alarmRingsAndVibratesUntilPlayIsTappedThenRestartsService() {
        // Without media info the shadow player cannot prepare the ringtone; the second test leaves
        // this out and expects mp to be null.
        StartApp.mediaPlays();
        Popup popup = Robolectric.setupActivity(Popup.class);
        assertEquals(FlashLightService.class.getName(),
                shadowOf(popup).getNextStoppedService().getComponent().getClassName());
        MediaPlayer ringtone = popup.mp;
        assertEquals(DataSource.toDataSource(popup, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)),
                shadowOf(ringtone).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(ringtone).getState());
        ShadowVibrator vibrator = shadowOf((Vibrator) popup.getSystemService(Context.VIBRATOR_SERVICE));
        // The pattern waits 0 ms, vibrates 1000 ms, then pauses 1000 ms; repeat index 0 loops back
        // to the start, so it runs until cancelled.
        assertArrayEquals(new long[] {0, 1000, 1000}, vibrator.getPattern());
        assertEquals(0, vibrator.getRepeat());
        ScreensTest.assertAdShown(popup);

        popup.findViewById(R.id.play).performClick();
        assertTrue(vibrator.isCancelled());
        assertEquals(FlashLightService.class.getName(),
                shadowOf(popup).getNextStartedService().getComponent().getClassName());
        // END is the shadow state after release, and mp is cleared as well.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone).getState());
        assertNull(popup.mp);
        assertTrue(popup.isFinishing());

        // A second tap, with mp already null and the screen finishing, must not throw.
        popup.findViewById(R.id.play).performClick();
        assertTrue(popup.isFinishing());
    }

    @Test
    public void alarmWithoutPlayableRingtoneStillOpensAndVibrates() {
        Popup popup = Robolectric.setupActivity(Popup.class);
        // Even with no playable ringtone, the vibration still starts and repeats.
        assertNull(popup.mp);
        assertEquals(0, shadowOf((Vibrator) popup.getSystemService(Context.VIBRATOR_SERVICE)).getRepeat());
    }

    @Test
    public void backOutOfAlarmStopsVibrationFreesPlayerAndRestartsService() {
        StartApp.mediaPlays();
        ActivityController<Popup> controller = Robolectric.buildActivity(Popup.class).setup();
        Popup popup = controller.get();
        MediaPlayer ringtone = popup.mp;
        // Leaving by back and then through the whole lifecycle must do the same cleanup as the
        // play button.
        popup.onBackPressed();
        controller.pause().stop().destroy();
        assertTrue(shadowOf((Vibrator) popup.getSystemService(Context.VIBRATOR_SERVICE)).isCancelled());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(ringtone).getState());
        assertEquals(FlashLightService.class.getName(),
                shadowOf(popup).getNextStartedService().getComponent().getClassName());
    }
}
