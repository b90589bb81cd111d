/*
 * Each static method reads one font file from assets/fonts into a new Typeface on every call;
 * nothing is cached here. The method name and the file name are the same, so a new font needs both
 * a file of that name and a matching method. Typeface.createFromAsset throws a RuntimeException
 * when the asset is missing.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The text dialog's fonts, each read from its own file in assets/fonts.
 */
public class Woman_Photo_FontFace {

    /**
     * Callers that apply the same font often load the file again each time unless they keep the
     * returned Typeface.
     */
    public static Typeface f3(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f3.ttf");
    }

    public static Typeface f4(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f4.ttf");
    }

    public static Typeface f5(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f5.ttf");
    }

    public static Typeface f6(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f6.ttf");
    }

    public static Typeface f16(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f16.ttf");
    }

    public static Typeface f18(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f18.ttf");
    }

    public static Typeface f19(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f19.ttf");
    }

    public static Typeface f20(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f20.ttf");
    }

    public static Typeface f24(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f24.ttf");
    }

    public static Typeface f26(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f26.ttf");
    }

    public static Typeface f28(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/f28.ttf");
    }
}
