package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_view;

import android.graphics.Bitmap;

/**
 * Values handed from one screen to the next.
 */
public class Glob {

    public static Bitmap bitmap;
    public static Bitmap finalBitmap;
    public static String shareuri;
}
