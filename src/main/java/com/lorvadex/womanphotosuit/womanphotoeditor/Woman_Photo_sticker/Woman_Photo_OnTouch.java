/*
 * Callback interface with one method, for telling implementers to remove a border.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_sticker;

public interface Woman_Photo_OnTouch {
    void removeBorder();
}
