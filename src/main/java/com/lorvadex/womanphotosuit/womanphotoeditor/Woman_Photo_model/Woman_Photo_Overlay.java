package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_model;

/**
 * One overlay or background choice: a thumbnail for the list and the drawable that is applied.
 */
public class Woman_Photo_Overlay {

    private int thum;
    private int frame;

    public Woman_Photo_Overlay(int thum, int frame) {
        this.thum = thum;
        this.frame = frame;
    }

    public int getThum() {
        return thum;
    }

    public int getFrame() {
        return frame;
    }
}
