package com.lordetec.findmyphone;

import android.app.Service;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.IBinder;

/**
 * Listens to the microphone while it runs; a clap lights the camera flash and opens Popup.
 */
public class FlashLightService extends Service {

    private static final int RATE = 44100;
    /**
     * A block of 16-bit samples whose loudest sample passes this level is taken for a clap.
     */
    static final int CLAP_THRESHOLD = 20000;

    private final Handler handler = new Handler();
    AudioRecord recorder;
    private Thread listener;
    private volatile boolean listening;
    Camera camera;

    // Posted from the listening thread, so the camera and the screen are touched on the main thread.
    private final Runnable clap = new Runnable() {
        @Override
        public void run() {
            if (camera == null) {
                camera = Camera.open();
                Camera.Parameters params = camera.getParameters();
                params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(params);
                camera.startPreview();
            }
            startActivity(new Intent(FlashLightService.this, Popup.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        final short[] block = new short[size / 2];
        recorder.startRecording();
        listening = true;
        listener = new Thread(new Runnable() {
            @Override
            public void run() {
                // One clap is enough: Popup stops this service and starts it again when tapped.
                while (listening) {
                    int read = recorder.read(block, 0, block.length);
                    for (int k = 0; k < read; k++) {
                        if (Math.abs(block[k]) > CLAP_THRESHOLD) {
                            handler.post(clap);
                            return;
                        }
                    }
                }
            }
        });
        listener.start();
    }

    @Override
    public void onDestroy() {
        listening = false;
        try {
            listener.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        handler.removeCallbacks(clap);
        recorder.stop();
        recorder.release();
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }
}
