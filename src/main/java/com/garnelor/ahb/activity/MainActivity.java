/*
 * Hosts the home screen with a hidden toolbar, a bottom navigation bar tied to a NavController,
 * and a set of startup checks. onCreate sets up the toolbar and navigation, then checks the server
 * version, offers to open notification settings, and requests the phone-call permission.
 * Bottom-bar taps arrive at onNavigationItemSelected. Home, scan and center navigate inside the
 * NavController, while work and contact open WebViewActivity. Work, contact and scan require
 * Utility.isLogin, and otherwise open LoginActivity. The work item first refreshes the login token
 * over the network and stores it before the web page opens.
 */
package com.garnelor.ahb.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garnelor.ahb.R;
import com.garnelor.ahb.base.BaseActivity;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.entity.Resp;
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

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Assigned in initView before this activity becomes the selection listener, so every selection
     * callback finds it set.
     */
    private NavController navController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initToolbar and initView look up the toolbar, nav view and
        // nav host fragment by id.
        setContentView(R.layout.activity_main);
        initToolbar();
        initView();
        checkUpdate();
        checkNotification();
        initPermission();
    }

    //请求拨打电话权限
    private void initPermission(){
        // Asked on every creation of the activity; request code 0 is the value any result callback
        // would receive.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.CALL_PHONE
                }, 0);
    }

    //判断是否打开通知
    private void checkNotification(){
        // The dialog appears only when notifications are off; the positive button hands off to
        // NotificationUtils.openPush, and the negative one just dismisses.
        if(!NotificationUtils.isNotificationEnabled(MainActivity.this)){
            new MaterialDialog.Builder(MainActivity.this)
                    .content(R.string.is_open_notification)
                    .positiveText(R.string.go_setting)
                    .onPositive((dialog, which) -> NotificationUtils.openPush(MainActivity.this))
                    .negativeText(R.string.cancel)
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        }
    }

    private void initView() {
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Besides syncing the selected item with the current destination, this call attaches its
        // own selection listener, which the next line replaces so taps reach
        // onNavigationItemSelected.
        NavigationUI.setupWithNavController(navView, navController);
        navView.setOnNavigationItemSelectedListener(this);
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar is hidden but still installed as the action bar, so getSupportActionBar is
        // non-null below; requireNonNull throws if it is not.
        toolbar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        ActionBar actionBar =
                Objects.requireNonNull(getSupportActionBar());
        actionBar.setDisplayShowTitleEnabled(false); // title
        getSupportActionBar().setDisplayHomeAsUpEnabled(false); // Back
    }

    //检查当前应用版本
    private void checkUpdate() {
        // Compares the server versionCode with the installed one, and only a strictly higher
        // server value starts UpdateManager; for example, local 5 and server 6 prompts an update,
        // while 6 and 6 does nothing.
        RxHttp.get(Api.APPVERSION)
                .asResponse(Version.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe((Version verResp) -> {
                    int versionCode = verResp.getVersionCode();
                    String modifyContent = verResp.getModifyContent();
                    int versionCodeLocal = Utility.getVersionCode(MainActivity.this);
                    if (versionCodeLocal < versionCode) {
                        new UpdateManager(MainActivity.this, verResp.getApkUrl(), verResp.getVersionName(), modifyContent).checkUpdateInfo();
                    }
                }, (OnError) error -> {
                    // Any failure of the version request, network errors included, opens
                    // LoginActivity.
                    startActivity(new Intent().setClass(MainActivity.this, LoginActivity.class));
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 根据点击事件切换页面
     * @param menuItem 事件类型
     * @return action event
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        // Returning true marks the tapped item as selected. The branches that only start
        // LoginActivity fall through the later checks to the final false, so the bar keeps its
        // previous selection.
        int menuId = menuItem.getItemId();
        if (menuId == R.id.navigation_home) {
            navController.navigate(R.id.navigation_home);
            return true;
        }
        if (menuId == R.id.navigation_work) {
            if(Utility.isLogin()){ //跳转e运维
                // The refresh runs asynchronously and true is returned at once, so the work item
                // shows as selected before the response arrives.
                RxHttp.get(Api.REFESHTOKEN)
                        .asClass(Resp.class)
                        .as(RxLife.asOnMain(this)) //感知生命周期，并在主线程回调
                        .subscribe((Resp resp) -> {
                            // The response needs both a zero code and non-empty data; that data is
                            // the new token, saved under user_login_token before the web page
                            // opens.
                            if(resp.getCode() == 0 & !TextUtils.isEmpty(resp.getData())){
                                Utility.setPreference(MainActivity.this, "user_login_token", resp.getData());
                                startActivity(new Intent()
                                        .setClass(MainActivity.this, WebViewActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                        .putExtra("url", "http://203.0.113.10:31002/pages/init")
                                        .putExtra("title","e运维")
                                );
                                MainActivity.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                            }else{
                                // On any other response, the server message is shown and the user
                                // is sent to log in.
                                XToastUtils.info(resp.getMsg());
                                startActivity(new Intent().setClass(MainActivity.this, LoginActivity.class));
                            }
                        }, (OnError) error -> {
                            startActivity(new Intent().setClass(MainActivity.this, LoginActivity.class));
                        });

                return true;
            }else{ //跳转登陆
                startActivity(new Intent().setClass(MainActivity.this, LoginActivity.class));
            }
        }
        if (menuId == R.id.navigation_contact) { //跳转通讯录
           if(Utility.isLogin()){ //跳转e通讯录
                // Contact opens the same page as work, adding a path extra for the address book,
                // and sends no token refresh first.
                startActivity(new Intent()
                        .setClass(MainActivity.this, WebViewActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("url", "http://203.0.113.10:31002/pages/init")
                        .putExtra("path","org/addressBook/index") //通讯录
                        .putExtra("title","通讯录")
                );
                MainActivity.this.overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
               return true;
           }else{ //跳转登陆
               startActivity(new Intent().setClass(MainActivity.this, LoginActivity.class));
           }
        }
        if (menuId == R.id.navigation_scan) {
            if(Utility.isLogin()){ //跳转扫描页面
                navController.navigate(R.id.navigation_scan);
                return true;
            }else{ //跳转登陆
                startActivity(new Intent().setClass(MainActivity.this, LoginActivity.class));
            }
        }
        if (menuId == R.id.navigation_center) {
            navController.navigate(R.id.navigation_center);
            return true;
        }
        return false;
    }
}
