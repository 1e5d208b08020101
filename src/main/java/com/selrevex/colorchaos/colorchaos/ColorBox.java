/*
 * Pairs a screen rectangle with the colour it is filled with.
 */
package com.selrevex.colorchaos.colorchaos;

import android.graphics.Rect;

public class ColorBox {
    Rect rectangle;
    int color;

    public ColorBox(Rect rectangle) {
        this.rectangle = rectangle;
    }
}
