/*
 * Shows a list of remote items, each with a network image, a name and a blinking tag over a
 * rotating background. Images and names are parallel lists indexed by position; the count comes
 * from images only, so names must have at least as many entries. Each bind fetches the image
 * through the ImageLoader from CustomVolleyRequest.getInstance, showing the logo drawable while
 * loading or on error. The context must be an Activity, because new cells are inflated through its
 * layout inflater.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_util.CustomVolleyRequest;

import java.util.ArrayList;

public class Woman_Photo_MainApi_Adapter extends BaseAdapter {

    private Context context;
    private ArrayList<String> images;
    private ArrayList<String> names;
    private ImageLoader imageLoader;
    /**
     * Four background drawables cycled by position in getView.
     */
    private int[] colors = {R.drawable.apirect1, R.drawable.apirect2, R.drawable.apirect3, R.drawable.apirect4};

    public Woman_Photo_MainApi_Adapter(Context context, ArrayList<String> image, ArrayList<String> names) {
        this.context = context;
        this.images = image;
        this.names = names;
    }

    public int getCount() {
        return this.images.size();
    }

    public Object getItem(int i) {
        return this.images.get(i);
    }

    public long getItemId(int i) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Casts the context to Activity; passing any other Context fails here on the first new
            // cell.
            convertView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.woman_photo_item_mainapi, parent, false);
            holder = new ViewHolder();

            holder.ll_bg = convertView.findViewById(R.id.ll_bg);


            holder.imageView = convertView.findViewById(R.id.imglogo);
            holder.tag1 = convertView.findViewById(R.id.tag1);
            holder.tv = convertView.findViewById(R.id.txtname);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The background cycles through the four drawables by position; for example, position
        // 5 gets apirect2. It is set on every call, so a recycled view takes its new position's.
        int indexOfColor = position % colors.length;
        holder.ll_bg.setBackgroundResource(colors[indexOfColor]);
        imageLoader = CustomVolleyRequest.getInstance(this.context).getImageLoader();
        // Requests the image with a listener that puts the logo drawable on the view while loading
        // and on error.
        imageLoader.get(images.get(position),
                ImageLoader.getImageListener(holder.imageView, R.drawable.logo, R.drawable.logo));
        // Hands the same URL and loader to the NetworkImageView, which manages the request for
        // this view as it is recycled.
        holder.imageView.setImageUrl(images.get(position), imageLoader);
        Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.blink);
        // setAnimation attaches the blink animation loaded for this bind; it runs once the tag
        // view is drawn.
        holder.tag1.setAnimation(anim);
        holder.tv.setText(this.names.get(position));
        // Selecting the name TextView lets it use the selected state, such as for marquee
        // scrolling, without focus.
        holder.tv.setSelected(true);
        return convertView;
    }

    class ViewHolder {
        NetworkImageView imageView;
        LinearLayout ll_bg;
        ImageView tag1;
        TextView tv;
    }
}
