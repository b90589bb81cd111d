/*
 * Fills a grid with overlay thumbnails, one per entry of the list given to the constructor, each
 * decoded from the resource id that getThum() returns. The constructor takes the suit activity as
 * its context and assigns an untyped list to the typed field, so its entries must be
 * Woman_Photo_Overlay or getView fails when it casts them.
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
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_model.Woman_Photo_Overlay;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui.Woman_Photo_PoliceSuitActivity;

import java.util.ArrayList;

public class Woman_Photo_OverlayAdpter extends BaseAdapter {


    Context context;
    ArrayList<Woman_Photo_Overlay> arrayList;
    private int columns;

    public Woman_Photo_OverlayAdpter(Woman_Photo_PoliceSuitActivity context, ArrayList Overlay) {
        this.columns = 4;
        this.context = context;
        this.arrayList = Overlay;
    }

    public void setColumns(int i) {
        this.columns = i;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (view == null) {
            // Inflating with a null parent means the item layout's root layout params are ignored
            // and the grid's defaults size the cell.
            view = inflater.inflate(R.layout.woman_photo_item_overlay, null);
        }
        ((ImageView) view.findViewById(R.id.overlay_img)).setImageBitmap(BitmapFactory.decodeResource(context.getResources(), arrayList.get(i).getThum()));
        return view;
    }
}
