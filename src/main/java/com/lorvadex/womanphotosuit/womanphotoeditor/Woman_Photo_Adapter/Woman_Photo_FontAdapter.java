/*
 * Lists typefaces for picking a font, with each row showing the same sample text, given once to
 * the constructor, drawn in that row's typeface. Rows are recycled when possible, and each bind
 * looks up the row's TextView again.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvadex.womanphotosuit.womanphotoeditor.R;

import java.util.ArrayList;

public class Woman_Photo_FontAdapter extends BaseAdapter {

    Context context;
    /**
     * Overwritten on every bind, so it holds only the TextView of the most recently bound row.
     */
    TextView txtFont;
    /**
     * The same sample string is shown in every row; only the typeface differs.
     */
    private final String text;
    ArrayList<Typeface> stickers;

    public Woman_Photo_FontAdapter(Context context, ArrayList<Typeface> stickers, String text) {
        this.context = context;
        this.stickers = stickers;
        this.text = text;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.woman_photo_item_font, viewGroup, false);
        }
        // Looked up on every bind since no holder is kept; recycled rows get their text and
        // typeface reset here.
        txtFont = view.findViewById(R.id.menu_item_title);
        txtFont.setText(text);
        txtFont.setTypeface(stickers.get(i));
        System.gc();
        return view;
    }
}
