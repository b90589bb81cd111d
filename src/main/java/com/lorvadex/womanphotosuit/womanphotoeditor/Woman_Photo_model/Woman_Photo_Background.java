package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_model;

/**
 * One suit choice: a thumbnail for the list and the big frame drawn over the photo.
 */
public class Woman_Photo_Background {

    private int tumb;
    private int big_frame;

    public Woman_Photo_Background(int tumb, int big_frame) {
        this.tumb = tumb;
        this.big_frame = big_frame;
    }

    public int getTumb() {
        return tumb;
    }

    public int getBig_frame() {
        return big_frame;
    }
}
