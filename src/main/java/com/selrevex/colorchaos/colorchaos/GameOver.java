/*
 * Shows a finished game's score and keeps the best score for each game mode in shared preferences.
 * The score and mode arrive as extras. The mode name plus "HighScore" forms the stored key, so
 * every mode keeps its own record.
 */
package com.selrevex.colorchaos.colorchaos;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class GameOver extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_game_over);

        int score = getIntent().getIntExtra("com.selrevex.colorchaos.colorchaos.SCORE", 0);
        // the key that Stats reads, such as easyHighScore
        String key = getIntent().getStringExtra("com.selrevex.colorchaos.colorchaos.GAMEMODE") + "HighScore";
        SharedPreferences prefs = this.getSharedPreferences("com.selrevex.colorchaos.colorchaos", Context.MODE_PRIVATE);
        int highScore = prefs.getInt(key, 0);
        // Only a strictly higher score is written. A tie or a lower score leaves the record alone,
        // so a stored 7 with a score of 0 still shows 7.
        if (score > highScore) {
            highScore = score;
            prefs.edit().putInt(key, highScore).apply();
        }

        ((TextView) findViewById(R.id.scoreNumber)).setText("" + score);
        ((TextView) findViewById(R.id.highScoreNumber)).setText("" + highScore);
    }

    public void fromGameOverToHome(View view){
        finish();
    }
}
