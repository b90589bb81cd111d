/*
 * onCreate wires the buttons and the grid, then loadApps asks for a JSON array through the shared
 * Volley queue. The response fills three parallel lists, and only after that is the grid given an
 * adapter built from icons and names. A tap on a grid cell reads packages at the same position to
 * open a store page. Yes finishes this screen; No starts the home screen first and then finishes.
 */
package com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.lorvadex.womanphotosuit.womanphotoeditor.R;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_Adapter.Woman_Photo_MainApi_Adapter;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_util.CustomVolleyRequest;
import com.lorvadex.womanphotosuit.womanphotoeditor.Woman_Photo_util.Woman_Photo_Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Exit screen that lists the maker's other apps from DATA_URL_Exit. Yes closes, No goes back to
 * the home screen.
 */
public class Woman_Photo_ExitActivity extends Activity implements View.OnClickListener {

    /**
     * Empty until the response arrives, because the adapter is set only in onResponse.
     */
    GridView exit_grid;
    ImageView exit_yes, exit_no;
    // Same index in all three lists is the same app.
    ArrayList<String> names = new ArrayList<>();
    ArrayList<String> icons = new ArrayList<>();
    ArrayList<String> packages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_woman_photo_exit);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        exit_grid = findViewById(R.id.exit_grid);
        exit_yes = findViewById(R.id.exit_yes);
        exit_yes.setOnClickListener(this);
        exit_no = findViewById(R.id.exit_no);
        exit_no.setOnClickListener(this);

        // Position matches the list index, because the adapter gets icons and names in the same
        // order as packages. startActivity throws ActivityNotFoundException when no app can handle
        // the market intent.
        exit_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packages.get(position))));
            }
        });

        loadApps();
    }

    /**
     * The request runs on Volley's own threads; both listeners are called back on the main thread.
     */
    private void loadApps() {
        // With no request body this is a GET; the whole response must be a JSON array of objects.
        JsonArrayRequest request = new JsonArrayRequest(Woman_Photo_Constant.DATA_URL_Exit, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                // getString throws JSONException when a key is missing. The lists keep what was
                // added before that, but the adapter is not set, so the grid stays empty.
                try {
                    for (int i = 0; i < response.length(); i++) {
                        JSONObject app = response.getJSONObject(i);
                        names.add(app.getString("name"));
                        icons.add(app.getString("icon"));
                        // Entries are appended, not replaced; the lists start empty on each
                        // onCreate.
                        packages.add(app.getString("package"));
                    }
                    exit_grid.setAdapter(new Woman_Photo_MainApi_Adapter(Woman_Photo_ExitActivity.this, icons, names));
                } catch (JSONException e) {
                    Toast.makeText(Woman_Photo_ExitActivity.this, "Could not load apps", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The grid stays empty.
                Toast.makeText(Woman_Photo_ExitActivity.this, "Could not load apps", Toast.LENGTH_SHORT).show();
            }
        });
        // getInstance keeps the application context, not this activity, so the shared queue does
        // not hold on to this screen.
        CustomVolleyRequest.getInstance(this).getRequestQueue().add(request);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_yes:
                // Home finished before opening this screen, so nothing is left behind it.
                finish();
                break;
            case R.id.exit_no:
                // Home is started again and this screen finished, so Back from home does not
                // return here.
                startActivity(new Intent(this, Woman_Photo_HomeActivity.class));
                finish();
                break;
        }
    }
}
