/*
 * Drives the whole app under Robolectric, from home-button clicks through play to the game-over
 * and stats screens. Each step follows the intent the previous activity started, so extras travel
 * as they would on a device. The main looper's clock is advanced by hand to reach timed events.
 * Native graphics mode makes drawn pixels real, so a frame can be checked.
 */
package com.selrevex.colorchaos.colorchaos;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppTest {
    /**
     * JUnit creates a fresh test instance per test, so every test gets a new MainActivity.
     */
    MainActivity home = Robolectric.setupActivity(MainActivity.class);

    static <T extends Activity> T next(Class<T> screen, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the captured intent gives the new screen the same extras the app sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    <T extends Activity> T open(Class<T> screen, int buttonId) {
        home.findViewById(buttonId).performClick();
        return next(screen, home);
    }

    static void lift(GameType game, boolean onRightBox) {
        // Works out which box holds the named colour, so passing true for onRightBox always
        // touches the correct one.
        boolean box1IsRight = game.box1.color == GameType.COLORS[game.colorLabel.randint];
        ColorBox box = box1IsRight == onRightBox ? game.box1 : game.box2;
        // An ACTION_UP at the box's centre goes through the view's touch listener, as a lifted
        // finger would.
        game.surfaceView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                box.rectangle.centerX(), box.rectangle.centerY(), 0));
    }

    static void wait(int millis) {
        // Runs every main-looper task due within the span, so delayed posts fire without real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static GameOver gameOver(GameType game, int score, String gametype) {
        assertTrue(game.isFinishing());
        GameOver gameOver = next(GameOver.class, game);
        assertEquals(gametype, gameOver.getIntent().getStringExtra("com.selrevex.colorchaos.colorchaos.GAMEMODE"));
        assertEquals("" + score, text(gameOver, R.id.scoreNumber));
        return gameOver;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void easyGameScoresRightAnswersRestartsItsLimitAndEndsOnAWrongOne() {
        RegularGame game = open(RegularGame.class, R.id.easyButton);
        wait(1500);
        var frame = Bitmap.createBitmap(game.screenWidth, game.screenHeight, Bitmap.Config.ARGB_8888);
        game.surfaceView.drawFrame(new Canvas(frame));
        assertEquals(game.box1.color, frame.getPixel(game.box1.rectangle.left, game.box1.rectangle.top));
        // Expects RegularGame to draw pure green near the bottom-right corner, below and to the
        // right of box2.
        assertEquals(Color.GREEN, frame.getPixel(game.screenWidth - 30, game.screenHeight - 1));

        lift(game, true);
        lift(game, true);
        assertEquals(2, game.score);
        assertEquals(0, game.currentTest);
        wait(1500);
        lift(game, false);
        // Stored preferences start empty in each test, so a first score of 2 also becomes the high
        // score.
        assertEquals("2", text(gameOver(game, 2, "easy"), R.id.highScoreNumber));

        Stats stats = open(Stats.class, R.id.statsButton);
        assertEquals("2 0 0", text(stats, R.id.easyStatsNumber) + " " + text(stats, R.id.hardStatsNumber)
                + " " + text(stats, R.id.timedGameStatsNumber));
        stats.findViewById(R.id.homeButton).performClick();
        assertTrue(stats.isFinishing());
    }

    @Test
    public void hardGameEndsOnceTheLimitPassesAndKeepsAHigherHighScore() {
        var prefs = home.getSharedPreferences("com.selrevex.colorchaos.colorchaos", 0);
        prefs.edit().putInt("hardHighScore", 7).commit();
        RegularGame game = open(RegularGame.class, R.id.hardButton);
        // With no answer given, the hard game must still be running at 950 ms and be over by 1050
        // ms.
        wait(950);
        assertFalse(game.gameEnded);
        wait(100);
        GameOver gameOver = gameOver(game, 0, "hard");
        assertEquals("7", text(gameOver, R.id.highScoreNumber));
        // The stored 7 survives a lower score of 0.
        assertEquals(7, prefs.getInt("hardHighScore", 0));
        gameOver.findViewById(R.id.homeButton).performClick();
        assertTrue(gameOver.isFinishing());
    }

    @Test
    public void timedGameEndsOneSecondAfterShowingZero() {
        TimedGame game = open(TimedGame.class, R.id.timedGameButton);
        lift(game, true);
        // After 30 seconds the display reads 0, yet the game lasts one more second.
        wait(30000);
        assertEquals("0", game.timeLeftString);
        assertFalse(game.gameEnded);
        wait(1000);
        gameOver(game, 1, "timedGame");
    }

    @Test
    public void timedGameEndsAtOnceOnAWrongAnswerAndStopsItsCountdown() {
        TimedGame game = open(TimedGame.class, R.id.timedGameButton);
        lift(game, false);
        gameOver(game, 0, "timedGame");
        // Waiting past the whole countdown must not start a second activity from this game.
        wait(32000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }
}
