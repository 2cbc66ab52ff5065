package com.garnelor.ahb.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garnelor.ahb.R;
import com.garnelor.ahb.fragment.ContactFragment;

/**
 * Shows a portal page in the web view fragment. Extras: url, title, and optionally path (the page
 * inside the portal) and id (the record that page shows, passed on as its id parameter).
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String path = intent.getStringExtra("path");
            String id = intent.getStringExtra("id");
            if (path == null) {
                path = "";
            }
            if (id != null) {
                path += "?id=" + id;
            }
            show(this, intent.getStringExtra("url"), path, intent.getStringExtra("title"));
        }
    }

    /**
     * Puts the web view fragment for the page into the activity's layout.
     */
    static void show(AppCompatActivity activity, String url, String path, String title) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_web, ContactFragment.newInstance(url, path, title))
                .commit();
    }
}
