/*
 * Each getter builds a new shader from two or three fresh random colours, placed to fit the stored
 * size. The Point is kept as passed, so changes made to it later show in the gradients built after
 * them.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Point;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;

import java.util.Random;

/**
 * Makes gradients in random opaque colours that span a given size.
 */
public class Woman_Photo_GradientManager {

    private final Random random = new Random();
    private final Point size;

    public Woman_Photo_GradientManager(Context context, Point size) {
        this.size = size;
    }

    private int randomColor() {
        // nextInt(256) gives 0 to 255 per channel, and Color.rgb sets alpha to 255, so every
        // colour is fully opaque.
        return Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
    }

    /**
     * Two or three random colours.
     */
    private int[] randomColors() {
        // nextInt(2) is 0 or 1, so the array holds two or three colours.
        int[] colors = new int[2 + random.nextInt(2)];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = randomColor();
        }
        return colors;
    }

    public Shader getRandomLinearGradient() {
        // Runs from the top-left corner to (size.x, size.y); null positions spread the colours
        // evenly, and CLAMP repeats the end colours past the line.
        return new LinearGradient(0, 0, size.x, size.y, randomColors(), null, Shader.TileMode.CLAMP);
    }

    public Shader getRandomRadialGradient() {
        // RadialGradient needs a radius above zero, which an unlaid view's size would not give.
        float radius = Math.max(1f, Math.max(size.x, size.y) / 2f);
        return new RadialGradient(size.x / 2f, size.y / 2f, radius, randomColors(), null, Shader.TileMode.CLAMP);
    }

    public Shader getRandomSweepGradient() {
        // A sweep turns around the centre and takes no radius, so it needs no guard against a zero
        // size.
        return new SweepGradient(size.x / 2f, size.y / 2f, randomColors(), null);
    }
}
