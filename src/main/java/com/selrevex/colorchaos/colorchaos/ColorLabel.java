/*
 * Plain state for the word drawn above the boxes, refilled by GameType.newRound.
 */
package com.selrevex.colorchaos.colorchaos;

/** randint names the colour; color is the paint of the word. */
public class ColorLabel {
    int randint;
    int color;
}
