/*
 * Feeds FlashLightService's microphone through a ShadowAudioRecord source that hands out one
 * queued block per read. It checks that a block just below CLAP_THRESHOLD does nothing, that a
 * loud one lights the torch and opens Popup, and that destroying the service frees the recorder
 * and the camera.
 */
package com.lordetec.findmyphone;

import static com.lordetec.findmyphone.StartApp.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioRecord;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FlashLightServiceTest {

    /**
     * Shared between the test thread, which queues a block, and the service's listening thread,
     * which takes it; null means the block has been read.
     */
    private final AtomicReference<short[]> microphone = new AtomicReference<>();

    private void hear(short peak) throws InterruptedException {
        short[] block = new short[512];
        block[300] = peak;
        microphone.set(block);
        // Waits until the listener has taken the block, then sleeps so its scan can finish and any
        // posted clap reaches the main looper before idle runs it.
        runUntil(() -> microphone.get() == null);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void clapLightsFlashAndOpensPopupQuietDoesNothingStopFreesAll() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
                // getAndSet hands each block to a single read; with nothing queued the read
                // returns 0, so the service scans nothing and reads again.
                short[] block = microphone.getAndSet(null);
                if (block == null) {
                    return 0;
                }
                System.arraycopy(block, 0, buffer, offset, block.length);
                return block.length;
            }
        });
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        ServiceController<FlashLightService> controller = Robolectric.buildService(FlashLightService.class).create();
        FlashLightService service = controller.get();
        assertEquals(AudioRecord.RECORDSTATE_RECORDING, service.recorder.getRecordingState());

        // 19999 is not above 20000, so the listener keeps reading and posts no clap.
        hear((short) (FlashLightService.CLAP_THRESHOLD - 1));
        assertNull(app.peekNextStartedActivity());
        assertNull(service.camera);

        // Short.MIN_VALUE is -32768; Math.abs on a short widens it to int, giving 32768, which is
        // above 20000.
        hear(Short.MIN_VALUE);
        Intent popup = app.getNextStartedActivity();
        assertEquals(Popup.class.getName(), popup.getComponent().getClassName());
        assertTrue((popup.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Camera camera = service.camera;
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());

        AudioRecord recorder = service.recorder;
        controller.destroy();
        assertEquals(AudioRecord.STATE_UNINITIALIZED, recorder.getState());
        assertTrue(shadowOf(camera).isReleased());
    }
}
