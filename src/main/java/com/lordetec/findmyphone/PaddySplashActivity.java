/*
 * Splash screen that starts an endless shimmer on the app name, then runs a timeline of sounds and
 * image changes from a 50 ms Timer before moving to WelcomePgFlash. The Timer thread only posts
 * work to handler, so the tick counter and every view change run on the main thread. Tick 80 opens
 * the next screen, finishes this one and cancels the timer. onDestroy cancels the timer as well
 * and drops any posted ticks.
 */
package com.lordetec.findmyphone;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.Timer;
import java.util.TimerTask;

public class PaddySplashActivity extends Activity {


    private ProgressBar progressload;
    private ImageView image_logo_splash, image_clap;
    private ShimmerTextView text_name_app,text_name_group  ;
    private Shimmer myshimmer;
    /**
     * Created during construction on the main thread, so runnables posted to it run there.
     */
    private Handler handler = new Handler();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Counts ticks; it is only touched inside the posted runnables.
     */
    private int timelapsed = 0;
    MediaPlayer mp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.paddy_splash_activity);
        bindView();
        setListener();


    }

    private void bindView() {

        progressload = findViewById(R.id.progressload);
        image_logo_splash = findViewById(R.id.image_hands);
        image_clap = findViewById(R.id.image_flash);
        text_name_app = findViewById(R.id.text_name_app);


        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/Franklin Gothic Book Regular.ttf");
        text_name_app.setTypeface(tf);

        // bindView runs once, from onCreate, while myshimmer is still null, so the else branch
        // runs and starts the shimmer.
        if (myshimmer != null && myshimmer.isAnimating())
            myshimmer.cancel();
        else {
            myshimmer = new Shimmer();
            myshimmer.setDuration(1000);
            // Each sweep lasts 1000 ms and repeats without end.
            myshimmer.setRepeatCount(ValueAnimator.INFINITE);
            myshimmer.start(text_name_app);
        }


    }

    private void setListener() {
        startTimer();
    }


    // Ticks every 50 ms: clap sound at tick 20, flash image and sound at 30, app name at 40, next screen at 80.
    public void initializeTimerTask() {
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask.run executes on the Timer's own thread; posting moves the tick onto
                // the main thread, where views may be touched.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        timelapsed++;

                        // Ticks past 80 fall through both checks and do nothing.
                        if (timelapsed < 80) {

                            if (timelapsed == 20) {

                                mp = MediaPlayer
                                        .create(PaddySplashActivity.this, R.raw.clap);
                                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        // Releases through the field, which still holds this
                                        // player because only tick 20 assigns mp.
                                        mp.release();
                                    }
                                });
                                mp.start();
                            }

                            if (timelapsed == 30) {
                                image_clap.setImageResource(R.drawable.nexusonn);
                                // Local and final so the completion listener can release this
                                // exact player.
                                final MediaPlayer player = MediaPlayer.create(PaddySplashActivity.this, R.raw.carlock);
                                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mediaPlayer) {
                                        player.release();
                                    }
                                });
                                player.start();

                            }
                            if (timelapsed == 40) {
                                text_name_app.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Tick 80 arrives about 80 times 50 ms, or 4 s, after the start.
                            if (timelapsed == 80) {
                                Intent i = new Intent(PaddySplashActivity.this,
                                        WelcomePgFlash.class);
                                startActivity(i);
                                finish();
                                // finish also leads to onDestroy, which calls stoptimertask again;
                                // the null check there makes that second call do nothing.
                                stoptimertask();
                            }
                        }
                    }
                });
            }
        };
    }

    public void startTimer() {
        timer = new Timer();
        initializeTimerTask();
        // A delay of 0 makes the first tick immediate, so tick 20 falls about 1 s in, tick 30
        // about 1.5 s and tick 40 about 2 s.
        timer.schedule(timerTask, 0, 50);
    }

    // Leaving before tick 80 (back, rotation) stops the ticks, so no Welcome screen opens later.
    @Override
    protected void onDestroy() {
        stoptimertask();
        // Drops ticks already posted but not yet run, so none can act on the finished screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public void stoptimertask() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

}
