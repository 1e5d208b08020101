/*
 * Records where the screen is touched and, when a finger lifts during a started game, asks the
 * game to check the answer. onTouch passes each event to update first, which copies its
 * coordinates into _touchingPoint, the point testAnswer reads. As a result, the check sees the
 * lift position.
 */
package com.selrevex.colorchaos.colorchaos;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;

public class TouchListener implements  View.OnTouchListener {

    Point _touchingPoint;
    int inity;
    int initx;
    private Boolean _dragging = false;
    private MotionEvent lastEvent;

    GameType game;

    public TouchListener(GameType game) {
        this.game = game;
        inity = 0;
        initx = 0;
        _touchingPoint = new Point(initx, inity);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        update(event);
        // only time we need to know if user lifted touch from screen
        if (event.getAction() == MotionEvent.ACTION_UP && game.gameStarted) {
            game.testAnswer();
        }
        // Returning true consumes the event, so the later moves and the lift of the same gesture
        // keep arriving here.
        return true;
    }

    public void update(MotionEvent event) {
        if (event != null || lastEvent != null) {
            // A null event replays the last stored one; if no event was ever stored, nothing
            // changes.
            if (event == null && lastEvent != null) {
                event = lastEvent;
            } else {
                lastEvent = event;
            }
            // updating touching point for given event
            _touchingPoint.x = (int) event.getX();
            _touchingPoint.y = (int) event.getY();

            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                _dragging = true;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                _dragging = false;
            }
        }
    }
}
