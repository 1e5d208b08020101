/*
 * Runs a game mode with one overall countdown instead of a limit per round. startGame starts a
 * handler loop that calls displayTimeLeft once a second, which cuts timeLeftInt by one and caches
 * its text; once the count is 0, the next tick ends the game. Overriding endGame sets
 * gameTimerOver, so the loop stops however the game ends. specialDraw prints the count at the top
 * left, red at 10 or below.
 */
package com.selrevex.colorchaos.colorchaos;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;

public class TimedGame extends GameType {

    ///////////////// Stuff for timed aspect of game
    int timeLeftInt;
    String timeLeftString;
    boolean gameTimerOver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts at 31 because startGame runs the first tick at once, dropping it to 30; it
        // reaches 0 thirty seconds later and the following tick ends the game.
        timeLeftInt = 31;
        timeLeftString = String.valueOf(timeLeftInt);
        gameTimerOver = false;
    }

    private Handler gameTimeHandler = new Handler();
    private Runnable gameTimeRunnable = new Runnable() {
        public void run() {
            displayTimeLeft();
            if (!gameTimerOver) {
                // Reposting only while the timer is live keeps a finished game from ticking on.
                gameTimeHandler.postDelayed(this, 1000);
            }
        }
    };

    public void displayTimeLeft(){
        if (timeLeftInt == 0) {
            gameTimerOver = true;
            endGame();
        } else {
            timeLeftInt--;
            timeLeftString = String.valueOf(timeLeftInt);
        }
    }

    @Override
    public void startGame() {
        super.startGame();
        gameTimeRunnable.run();
    }

    @Override
    public void endGame() {
        gameTimerOver = true;
        super.endGame();
    }

    @Override
    public void changeActivity() {
        Intent EndGameIntent = new Intent(this, GameOver.class);
        EndGameIntent.putExtra("com.selrevex.colorchaos.colorchaos.SCORE", score);
        EndGameIntent.putExtra("com.selrevex.colorchaos.colorchaos.GAMEMODE", gametype);
        startActivity(EndGameIntent);
        finish(); // Don't keep this activity in our stack; end it!
    }

    @Override
    public void specialDraw(Canvas canvas, Paint contentColor) {
        super.specialDraw(canvas, contentColor);

        if (timeLeftInt <= 10) {
            contentColor.setColor(Color.RED);
        } else {
            contentColor.setColor(Color.BLUE);
        }

        contentColor.setTextAlign(Paint.Align.LEFT);
        contentColor.setTextSize(100);
        // The baseline sits one text size plus 5 pixels down, so the digits clear the top edge.
        canvas.drawText(timeLeftString, 10, 5 + contentColor.getTextSize(), contentColor);
    }
}
