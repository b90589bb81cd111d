/*
 * Shows one image per drawable resource id in the list, the item id being the position. getView
 * reuses the given row view or inflates woman_photo_item_sticker, then decodes the resource at
 * that position again on every call and sets it into sticker_img.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;

import java.util.ArrayList;

/**
 * List adapter with one sticker image per drawable id.
 */
public class Woman_Photo_StickerAdapter extends BaseAdapter {

    Context context;
    /**
     * Drawable resource ids, kept as passed in; getCount and getView read this same list, so its
     * order is the order shown.
     */
    ArrayList<Integer> stickers;

    public Woman_Photo_StickerAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
    }

    @Override
    public int getCount() {
        return stickers.size();
    }

    @Override
    public Object getItem(int i) {
        return stickers.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it changes when items before it are added or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            view = inflater.inflate(R.layout.woman_photo_item_sticker, null);
        }
        ((ImageView) view.findViewById(R.id.sticker_img)).setImageBitmap(BitmapFactory.decodeResource(context.getResources(), stickers.get(i)));
        // The returned row may be a reused one, which is why the bitmap is set on every call and
        // not only after inflating.
        return view;
    }
}
