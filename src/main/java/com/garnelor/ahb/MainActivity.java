/*
 * Hosts the app's bottom-navigation screen. At start it sets up a hidden toolbar, wires the bottom
 * bar and the statistics button, asks the server for a newer version, and prompts the user to
 * enable notifications if they are off. Tab taps go to onNavigationItemSelected, which navigates
 * the NavController itself and sets toolbar and statistics-button visibility for each tab. It
 * sends the workbench and task tabs to LoginActivity when nobody is logged in. A second Back press
 * within two seconds ends the process, and a static handler lets other code post a message here.
 */
package com.garnelor.ahb;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.StatisticsActivity;
import com.garnelor.ahb.common.SystemUrl;
import com.garnelor.ahb.entity.Version;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.NotificationUtils;
import com.garnelor.ahb.utils.UpdateManager;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.Objects;

import rxhttp.RxHttp;

public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private NavController navController;
    /**
     * Static so that callGetPushIdRemote can reach it without an instance; while it is null that
     * call does nothing.
     */
    private static Handler sHandler;
    /**
     * Time in milliseconds of the last Back press that showed the exit toast; starting at 0 means
     * the first press always shows the toast.
     */
    private long exitTime = 0;
    private Toolbar toolbar;
    private TextView tvTitle;
    private ImageButton imageButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initToolbar must run before initView, because the tab listener set there uses toolbar
        // and tvTitle.
        initToolbar();
        initView();
        checkUpdate(); // 检查应用更新
        checkNotification();
    }

    /**
     * 检查是否开启程序通知功能
     **/
    private void checkNotification() {
        boolean isEnable = NotificationUtils.isNotificationEnabled(this);
        if (!isEnable) {
            new MaterialDialog.Builder(this)
                    .content(R.string.is_open_notification)
                    .positiveText(R.string.go_setting)
                    .onPositive((dialog, which) -> NotificationUtils.openPush(this))
                    .negativeText(R.string.cancel)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void initView() {
        BottomNavigationView navView = findViewById(R.id.nav_view);
        imageButton = findViewById(R.id.ib_statistic);
        navController = Navigation.findNavController(MainActivity.this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);
        // Set after setupWithNavController, this replaces the listener NavigationUI installed, so
        // every tab change goes through onNavigationItemSelected and its login checks.
        navView.setOnNavigationItemSelectedListener(this);
        imageButton.setOnClickListener(this);
    }

    public static void callGetPushIdRemote() {
        if (sHandler != null) {
            Message message = new Message();
            message.what = 3;
            sHandler.sendMessage(message);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at 10000 ms with exitTime 9000 differs by 1000, so the app exits; a
            // press at 12000 ms differs by 3000, so the toast shows and exitTime becomes 12000.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                XToastUtils.toast(getString(R.string.backpressed_tip));
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                // After finish, the whole process is ended, not just this activity.
                System.exit(0);
            }
            // Back is consumed in both branches, so the default back handling never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        tvTitle = findViewById(R.id.tv_title);
        // Hidden at start to match the home tab, which also hides it when selected.
        toolbar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }

    private void checkUpdate() {
        RxHttp.get(SystemUrl.APPVERSION)
                .asResponse(Version.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resp -> {
                    int versionCode = resp.getVersionCode();
                    int vCode = Utility.getVersionCode(this);
                    // Only a strictly higher server version code starts UpdateManager; an equal or
                    // lower one is ignored. RxLife.asOnMain delivers the result on the main
                    // thread, tied to this activity's lifecycle.
                    if (vCode < versionCode) {
                        String url = resp.getApkUrl();
                        String name = resp.getVersionName();
                        new UpdateManager(this, url, name).checkUpdateInfo();
                    }
                }, (OnError) error -> XToastUtils.error(error.getErrorMsg()));
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_home) {
            tvTitle.setText(R.string.menu_home);
            navController.navigate(R.id.navigation_home);
            toolbar.setVisibility(View.GONE);
            imageButton.setVisibility(View.GONE);
            return true;
        } else if (itemId == R.id.navigation_work) {
            if (Utility.isLogin()) {
                tvTitle.setText(R.string.menu_workbench);
                navController.navigate(R.id.navigation_work);
                toolbar.setVisibility(View.GONE);
                imageButton.setVisibility(View.GONE);
                return true;
            } else {
                // Without a login the tab is not opened; control falls through to return false, so
                // the bottom bar keeps the previous item selected.
                Intent intent = new Intent().setClass(this, LoginActivity.class);
                startActivity(intent);
            }
        } else if (itemId == R.id.navigation_task) {
            if (Utility.isLogin()) {
                tvTitle.setText(R.string.menu_tasks);
                navController.navigate(R.id.navigation_task);
                // The task tab is the only one that shows both the toolbar and the statistics
                // button.
                toolbar.setVisibility(View.VISIBLE);
                imageButton.setVisibility(View.VISIBLE);
                return true;
            } else {
                Intent intent = new Intent().setClass(this, LoginActivity.class);
                startActivity(intent);
            }
        } else if (itemId == R.id.navigation_center) {
            tvTitle.setText(R.string.menu_my);
            navController.navigate(R.id.navigation_center);
            toolbar.setVisibility(View.VISIBLE);
            imageButton.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ib_statistic) {     //台账统计
            Intent intent = new Intent().setClass(this, StatisticsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


}
