package com.garnelor.ahb.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garnelor.ahb.R;

/**
 * Remote monitoring: the portal's monitoring page in the web view, as the other portal menu items
 * open theirs.
 */
public class MonitorActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        if (savedInstanceState == null) {
            WebViewActivity.show(this, "http://portal.example:8001/#/monitor", "", "远程监控");
        }
    }
}
