/*
 * Runs PaddySplashActivity with media info supplied for every sound and records each MediaPlayer
 * as it is created. The first case checks the order: clap sound, then the flash image with the
 * car-lock sound, then the app name, then WelcomePgFlash opening and the splash finishing. The
 * second case checks that leaving early opens nothing later.
 */
package com.lordetec.findmyphone;

import static com.lordetec.findmyphone.StartApp.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PaddySplashActivityTest {

    /**
     * Builds the android.resource URI for a raw resource id in this package, the form the players'
     * data sources are compared against.
     */
    private static DataSource raw(int id) {
        return DataSource.toDataSource("android.resource://com.lordetec.findmyphone/" + id);
    }

    @Test
    public void splashPlaysClapThenFlashAndCarLockThenNameThenOpensWelcome() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created from here on adds its shadow to players, so their count marks
        // how far the splash has got.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        StartApp.mediaPlays();
        Activity splash = StartApp.launch();
        ImageView flash = splash.findViewById(R.id.image_flash);
        View name = splash.findViewById(R.id.text_name_app);

        runUntil(() -> players.size() == 1);
        assertEquals(raw(R.raw.clap), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertNull(flash.getDrawable());

        runUntil(() -> players.size() == 2);
        assertEquals(raw(R.raw.carlock), players.get(1).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        assertEquals(R.drawable.nexusonn, shadowOf(flash.getDrawable()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, name.getVisibility());

        // The splash still waits between showing the name and opening the next screen, so nothing
        // has been started yet.
        runUntil(() -> name.getVisibility() == View.VISIBLE);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        runUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(WelcomePgFlash.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashLeftBeforeTheEndOpensNothingLater() throws Exception {
        StartApp.mediaPlays();
        ActivityController<PaddySplashActivity> controller = Robolectric.buildActivity(PaddySplashActivity.class).setup();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        // Sleeps 4500 ms of real time so any step the splash scheduled would have come due, then
        // idles to run whatever was posted.
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
