/*
 * Shows the welcome layout and wires its two buttons: one opens HomePgFlashClap, the other opens
 * Instructions, each as a new activity on top of this one.
 */
package com.lordetec.findmyphone;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The screen every back press returns to: the way to the clap screen and to the instructions.
 */
public class WelcomePgFlash extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome_pg_flash);

        // Neither listener calls finish, so this screen stays in the back stack under whichever
        // screen it opens.
        findViewById(R.id.button_clap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomePgFlash.this, HomePgFlashClap.class));
            }
        });

        findViewById(R.id.button_instructions).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WelcomePgFlash.this, Instructions.class));
            }
        });
    }
}
