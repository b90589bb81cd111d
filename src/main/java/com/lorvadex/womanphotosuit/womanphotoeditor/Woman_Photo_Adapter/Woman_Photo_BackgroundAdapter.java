/*
 * Fills a list or grid with background thumbnails, one per entry of the list given to the
 * constructor, each decoded from the resource id that getTumb() returns. The adapter keeps the
 * caller's list reference and reads it on every call, so count and items follow whatever that list
 * holds.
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
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_model.Woman_Photo_Background;

import java.util.ArrayList;

public class Woman_Photo_BackgroundAdapter extends BaseAdapter {

    ArrayList<Woman_Photo_Background> Police_BGS;

    private Context context;

    /**
     * The list is stored as given, not copied, so changes the caller makes to it show after the
     * next refresh.
     */
    public Woman_Photo_BackgroundAdapter(Context context, ArrayList<Woman_Photo_Background> Police_BGS) {
        this.Police_BGS = Police_BGS;
        this.context = context;
    }

    @Override
    public int getCount() {
        return Police_BGS.size();
    }

    @Override
    public Object getItem(int i) {
        return Police_BGS.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift when entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // Inflating with a null parent means the item layout's own root layout params are not
            // applied; the parent view's defaults size the cell.
            view = inflater.inflate(R.layout.woman_photo_item_thumb, null);
        }
        ((ImageView) view.findViewById(R.id.im_image2)).setImageBitmap(BitmapFactory.decodeResource(context.getResources(), Police_BGS.get(i).getTumb()));
        return view;
    }
}
