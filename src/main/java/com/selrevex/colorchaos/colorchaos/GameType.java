/*
 * Base activity for every mode: it lays out two boxes in the lower screen, picks each round's word
 * and colours, scores a touched box and ends the game once. The surface thread draws from these
 * package fields, and testAnswer reads the last touch point from the surface's listener.
 * Subclasses add their own drawing through specialDraw and must supply changeActivity. Answers
 * count only after onPostCreate sets gameStarted and before endGame sets gameEnded.
 */
package com.selrevex.colorchaos.colorchaos;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Window;

import java.util.Random;

/** A game: a colour's name in the upper half, two boxes below, one of them in that colour. */
public abstract class GameType extends Activity {

    // Indexed by colorLabel.randint.
    static final int[] COLORS = {Color.rgb(0, 129, 43), Color.RED, Color.BLUE, Color.YELLOW,
            Color.rgb(255, 91, 201), Color.rgb(255, 111, 0)};

    int score;
    String gametype;
    boolean gameStarted;
    boolean gameEnded;
    int screenWidth;
    int screenHeight;

    GameSurface surfaceView;
    ColorBox box1;
    ColorBox box2;
    ColorLabel colorLabel;

    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        gametype = getIntent().getStringExtra("com.selrevex.colorchaos.colorchaos.GAMEMODE");
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        int top = screenHeight / 2;
        int bottom = screenHeight * 9 / 10;
        // With a 1000x2000 screen, both boxes span y 1000 to 1800, box1 spans x 100 to 450 and
        // box2 spans x 550 to 900. The gap between them means a touch is never inside both boxes.
        box1 = new ColorBox(new Rect(screenWidth / 10, top, screenWidth * 9 / 20, bottom));
        box2 = new ColorBox(new Rect(screenWidth * 11 / 20, top, screenWidth * 9 / 10, bottom));
        colorLabel = new ColorLabel();
        newRound();

        surfaceView = new GameSurface(this);
        setContentView(surfaceView);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // After the subclass's onCreate has set its own fields.
        startGame();
    }

    public void startGame() {
        gameStarted = true;
    }

    /** Names a colour and paints the word in another; the boxes take both, in random order. */
    public void newRound() {
        colorLabel.randint = random.nextInt(COLORS.length);
        // Adding 1 plus a draw from 0 to 4 before the modulo skips randint itself, so the paint
        // always differs from the named colour and exactly one box matches it. For randint 4 and a
        // draw of 3, (4+1+3)%6 is 2, Blue.
        int paint = (colorLabel.randint + 1 + random.nextInt(COLORS.length - 1)) % COLORS.length;
        colorLabel.color = COLORS[paint];
        boolean firstIsRight = random.nextBoolean();
        box1.color = firstIsRight ? COLORS[colorLabel.randint] : colorLabel.color;
        box2.color = firstIsRight ? colorLabel.color : COLORS[colorLabel.randint];
    }

    public void testAnswer() {
        Point point = surfaceView._listener._touchingPoint;
        for (ColorBox box : new ColorBox[] {box1, box2}) {
            // Touches before startGame or after endGame do nothing, and touching the wrong box
            // ends the game.
            if (box.rectangle.contains(point.x, point.y) && gameStarted && !gameEnded) {
                if (box.color == COLORS[colorLabel.randint]) {
                    score++;
                    newRound();
                } else {
                    endGame();
                }
            }
        }
    }

    public void endGame() {
        // The flag makes changeActivity run at most once, even if endGame is reached again.
        if (!gameEnded) {
            gameEnded = true;
            changeActivity();
        }
    }

    public abstract void changeActivity();

    public void specialDraw(Canvas canvas, Paint contentColor) {
        // This changes the shared paint's colour, size and alignment. drawFrame sets them again at
        // the start of each frame before using the paint.
        contentColor.setColor(Color.WHITE);
        contentColor.setTextAlign(Paint.Align.CENTER);
        contentColor.setTextSize(60);
        canvas.drawText(String.valueOf(score), screenWidth / 2f, 70, contentColor);
    }
}
