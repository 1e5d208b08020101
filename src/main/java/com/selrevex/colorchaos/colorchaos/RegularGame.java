/*
 * Runs a round-based game mode in which each answer must come within a time limit per round. A
 * handler loop adds 10 ms to currentTest on every tick and calls endGame once currentTest passes
 * difficulty. In testAnswer, a correct tap scores, starts a new round and zeroes currentTest,
 * while a wrong tap ends the game. specialDraw turns the elapsed share into a green bar, and
 * changeActivity hands score and mode to GameOver.
 */
package com.selrevex.colorchaos.colorchaos;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;

public class RegularGame extends GameType{

    /**
     * Limit per round in milliseconds: the intent's level times 100, so level 20 allows 2000 ms.
     */
    int difficulty;

    int currentTest;

    Rect timeLeftRect;

    ///////////////// Mini Timer stuff
    private Handler miniTimerHandler = new Handler();
    public Runnable miniTimerRunnable = new Runnable() {
        public void run() {
            // The limit is checked before rescheduling, so the tick that passes difficulty ends
            // the game, and once gameEnded is set the loop stops posting itself.
            if (currentTest > difficulty) {
                endGame();
            }
            if (!gameEnded) {
                miniTimerHandler.postDelayed(this, 10);
                currentTest += 10;
            }
        }
    };
    ////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // fetch difficulty
        difficulty = getIntent().getIntExtra("com.selrevex.colorchaos.colorchaos.DIFFICULTY", 0) * 100;
        currentTest = 0;
        timeLeftRect = new Rect();

        super.onCreate(savedInstanceState);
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
    public void testAnswer() {
        Point touchPoint = surfaceView._listener._touchingPoint;

        int rightcolor = COLORS[colorLabel.randint];

        // Choice 1
        if (box1.rectangle.contains(touchPoint.x, touchPoint.y) && gameStarted && !gameEnded) {
            if (box1.color == rightcolor) {
                score++;
                newRound();
                // Reset after a correct answer so the next round gets the full limit.
                currentTest = 0;
            } else {
                endGame();
            }
        }

        // Choice 2
        if (box2.rectangle.contains(touchPoint.x, touchPoint.y) && gameStarted && !gameEnded) {
            if (box2.color == rightcolor) {
                score++;
                newRound();
                currentTest = 0;
            } else {
                endGame();
            }
        }
    }

    @Override
    public void startGame() {
        super.startGame();
        miniTimerRunnable.run();
    }

    @Override
    public void specialDraw(Canvas canvas, Paint contentColor) {
        // The float cast avoids integer division, which would stay 0 until timeout. The top edge
        // moves from 0 to half the screen height: with difficulty 2000 and currentTest 1000, top
        // is screenHeight/4.
        int top = Math.round((float) currentTest / difficulty * screenHeight / 2);
        timeLeftRect.set(screenWidth - 50, top, screenWidth - 10, screenHeight);
        contentColor.setColor(Color.GREEN);
        canvas.drawRect(timeLeftRect, contentColor);
        super.specialDraw(canvas, contentColor);
    }
}
