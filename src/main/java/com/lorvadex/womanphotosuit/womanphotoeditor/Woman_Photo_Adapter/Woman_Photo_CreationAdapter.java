/*
 * Shows saved image files as square grid cells, each with share and delete buttons, from a list of
 * file paths shared with the caller. getView binds a cell: it sizes new cells to half the screen
 * width, re-attaches both click handlers for the current position, and loads the file into the
 * icon with Glide. Share runs the file through the media scanner to obtain a content Uri, then
 * opens a send chooser with it. Delete asks for confirmation, removes the file and its list entry,
 * and refreshes the adapter, so the caller's list shrinks too.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lorvadex.womanphotosuit.womanphotoeditor.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class Woman_Photo_CreationAdapter extends BaseAdapter {
    private Activity activity;
    ArrayList<String> imagegallary = new ArrayList<>();
    SparseBooleanArray mSparseBooleanArray;

    public Woman_Photo_CreationAdapter(Activity activity, ArrayList<String> imagegallary) {
        this.activity = activity;
        // The caller's list is kept by reference, so deletions below also remove entries from the
        // caller's list.
        this.imagegallary = imagegallary;
        mSparseBooleanArray = new SparseBooleanArray(this.imagegallary.size());
    }

    @Override
    public int getCount() {
        return imagegallary.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position, not the path; callers wanting the path must index the list
        // themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Replaces the calling thread's StrictMode policy with one that permits everything, so
        // disk and network access on this thread is not flagged from here on.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        ViewHolder holder;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Cells are squares whose side is half the screen width; for example a 1080-pixel-wide
        // screen gives 540 by 540 cells.
        final int height = displaymetrics.widthPixels / 2;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.woman_photo_item_creation, viewGroup, false);
            holder = new ViewHolder();
            holder.imgIcon = view.findViewById(R.id.imgIcon);
            holder.imgDelete = view.findViewById(R.id.imgDelete);
            holder.imgShare = view.findViewById(R.id.imgShare);
            holder.ll_main = view.findViewById(R.id.ll_main);
            // The size is applied only when a cell is first inflated; recycled cells keep it,
            // which holds because it depends only on screen width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(height, height);
            holder.ll_main.setLayoutParams(params);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Listeners are set on every bind, not just on inflation, so a recycled cell's buttons act
        // on its current position rather than the one it was first built for.
        holder.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the app name followed directly by "Created By : " and a store
                // link built from the package name.
                shareImage(activity.getResources().getString(R.string.app_name) + "Created By : " + "market://details?id=" + activity.getPackageName(), imagegallary.get(i));
            }
        });
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                builder1.setTitle("Delete");
                builder1.setMessage("Do You Want to Delete ?");
                // With cancel disabled, only the Yes or No buttons close the dialog.
                builder1.setCancelable(false);
                builder1.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Uses the position captured when the cell was bound; the file is deleted
                        // only if it exists, and the delete result is not checked before the entry
                        // is removed.
                        File file = new File(imagegallary.get(i));
                        if (file.exists())
                            file.delete();
                        imagegallary.remove(i);
                        // Redraws all cells so positions after the removed one are rebound with
                        // their shifted paths.
                        notifyDataSetChanged();
                        if (imagegallary.size() == 0) {
                            Toast.makeText(activity, "No Image Found..", Toast.LENGTH_LONG).show();
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                AlertDialog alert11 = builder1.create();
                alert11.show();
            }
        });
        Glide.with(activity).load(imagegallary.get(i)).crossFade().into(holder.imgIcon);
        System.gc();
        return view;
    }

    /**
     * Caches the cell's child views in the view's tag so recycled cells skip the lookups.
     */
    static class ViewHolder {
        ImageView imgIcon, imgDelete, imgShare;
        LinearLayout ll_main;
    }

    private void setWallpaper(String imagePath) {
        WallpaperManager myWallpaperManager
                = WallpaperManager.getInstance(activity);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        try {
            BitmapFactory.Options mBitmapOptions = new BitmapFactory.Options();
            mBitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;

            myWallpaperManager.setBitmap(BitmapFactory.decodeFile(imagePath, mBitmapOptions));
            myWallpaperManager.suggestDesiredDimensions(screenWidth / 2, screenHeight / 2);
            Toast.makeText(activity,
                    "Wallpaper Set", Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The path is scanned first because the share intent needs a content Uri, which the scanner
     * hands to the completion callback.
     */
    public void shareImage(final String message, final String path) {
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("image/*");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, message);
                // The Uri comes from the scan callback, whose path argument shadows the outer one.
                sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(Intent.createChooser(sharingIntent, "Share Image"));
            }
        });
    }
}
