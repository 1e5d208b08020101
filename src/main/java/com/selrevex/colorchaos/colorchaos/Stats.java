/*
 * Shows stored high scores for the easy, hard and timed modes by reading three ints from the app's
 * private shared preferences into three text views; a score never saved reads as 0.
 * fromStatsToHome closes this screen.
 */
package com.selrevex.colorchaos.colorchaos;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class Stats extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_stats);

        // access shared preferences
        SharedPreferences prefs = this.getSharedPreferences("com.selrevex.colorchaos.colorchaos", Context.MODE_PRIVATE);
        int timedGameHighScore = prefs.getInt("timedGameHighScore", 0);
        int hardHighScore = prefs.getInt("hardHighScore", 0);
        int easyHighScore = prefs.getInt("easyHighScore", 0);

        
        // editing textViews
        TextView easyTextView = findViewById(R.id.easyStatsNumber);
        // Joining with an empty string makes the int text; a bare int passed to setText is taken
        // as a string resource id.
        easyTextView.setText("" + easyHighScore);

        TextView hardTextView = findViewById(R.id.hardStatsNumber);
        hardTextView.setText("" + hardHighScore);

        TextView timedGameTextView = findViewById(R.id.timedGameStatsNumber);
        timedGameTextView.setText("" + timedGameHighScore);
    }

    public void fromStatsToHome(View view){
        finish();
    }
}
