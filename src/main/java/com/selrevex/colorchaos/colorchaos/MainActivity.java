/*
 * Home screen that launches each game mode or the stats screen. Every game gets two extras: the
 * mode name, which GameOver turns into a high-score key such as hardHighScore, and a difficulty
 * number of 20 for easy, 10 for hard and 0 for timed.
 */
package com.selrevex.colorchaos.colorchaos;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/** The home screen; its buttons are bound from the layout as click handlers. */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
    }

    /**
     * Layout onClick binding requires these handlers to be public, return void and take the
     * clicked View.
     */
    public void startEasyGame(View view){
        startGame(RegularGame.class, "easy", 20);
    }

    public void startHardGame(View view){
        startGame(RegularGame.class, "hard", 10);
    }

    public void startTimedGame(View view){
        startGame(TimedGame.class, "timedGame", 0);
    }

    public void openStats(View view){
        startActivity(new Intent(this, Stats.class));
    }

    private void startGame(Class<? extends GameType> game, String gametype, int difficulty) {
        Intent gameIntent = new Intent(this, game);
        gameIntent.putExtra("com.selrevex.colorchaos.colorchaos.GAMEMODE", gametype);
        gameIntent.putExtra("com.selrevex.colorchaos.colorchaos.DIFFICULTY", difficulty);
        startActivity(gameIntent);
    }
}
