/*
 * Renders a GameType's state onto a SurfaceView: the word naming a colour, the two boxes, and then
 * whatever the game adds in specialDraw. Drawing runs on its own thread, which starts when the
 * surface is created and is stopped and joined when the surface is destroyed. The volatile flag is
 * how the UI thread tells that loop to stop.
 */
package com.selrevex.colorchaos.colorchaos;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/** Takes its game's touches and, while the surface exists, draws it on a thread of its own. */
public class GameSurface extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    TouchListener _listener;

    private final GameType game;
    /**
     * Keep the same order and length as GameType.COLORS, since both arrays are indexed by
     * colorLabel.randint.
     */
    private static final String[] COLOR_NAMES = {"Green", "Red", "Blue", "Yellow", "Pink", "Orange"};
    private final Paint paint = new Paint();
    private Thread drawThread;
    private volatile boolean drawing;

    public GameSurface(GameType game) {
        super(game);
        this.game = game;
        _listener = new TouchListener(game);
        setOnTouchListener(_listener);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        drawing = true;
        drawThread = new Thread(this);
        drawThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        drawing = false;
        try {
            // Joining waits for the frame in progress to be posted, so no drawing happens after
            // this callback returns and the surface is gone.
            drawThread.join();
        } catch (InterruptedException ignored) { }
    }

    @Override
    public void run() {
        while (drawing) {
            Canvas canvas = getHolder().lockCanvas();
            // lockCanvas can return null while the surface is not ready, and that pass then draws
            // nothing.
            if (canvas != null) {
                drawFrame(canvas);
                getHolder().unlockCanvasAndPost(canvas);
            }
        }
    }

    void drawFrame(Canvas canvas) {
        canvas.drawColor(Color.BLACK);
        paint.setColor(game.colorLabel.color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(game.screenWidth / 6f);
        canvas.drawText(COLOR_NAMES[game.colorLabel.randint], game.screenWidth / 2f, game.screenHeight * 3 / 8f, paint);
        for (ColorBox box : new ColorBox[] {game.box1, game.box2}) {
            paint.setColor(box.color);
            canvas.drawRect(box.rectangle, paint);
        }
        game.specialDraw(canvas, paint);
    }
}
