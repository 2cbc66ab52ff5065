/*
 * Hosts a tabbed message screen whose tab strip and pages come from SectionsPagerAdapter, opening
 * on the tab given by the "item" extra. onCreate also fetches unread counts into the unread field.
 * The "all read" button reads that field and the current tab to decide between an info toast and a
 * confirmation dialog. Confirming sends the tab's type string to the mark-all-read endpoint. Until
 * the count request succeeds, unread stays null and button presses do nothing.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.SectionsPagerAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityMessageBinding;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.entity.UnReadResp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import rxhttp.RxHttp;

public class MessageActivity extends AppCompatActivity implements View.OnClickListener {

    private ViewPager viewPager;


    /**
     * Set only by getUnread's success callback. onClick compares its per-category counts, held as
     * strings, against "0".
     */
    private UnReadResp unread;

    private ActivityMessageBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMessageBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // A missing extra falls back to 0, the first tab.
        int index = getIntent().getIntExtra("item", 0);

        SectionsPagerAdapter sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager());

        viewPager = binding.viewPager;

        viewPager.setAdapter(sectionsPagerAdapter);

        viewPager.setCurrentItem(index);

        // Runs after the adapter is set so the tab strip can build its tabs from the adapter's
        // pages.
        binding.tabs.setupWithViewPager(viewPager);

        initToolbar();

        initListener();

        getUnread();

    }

    private void getUnread() {
        // RxLife.asOnMain delivers the result on the main thread and ties the request to this
        // activity's lifecycle. On failure only a toast is shown and unread stays null.
        RxHttp.get(Api.NOREADCOUNTALL)
                .asResponse(UnReadResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resp -> {
                    unread = resp;
                }, (OnError) e -> XToastUtils.error(e.getErrorMsg()));
    }

    private void initListener() {

        binding.tvAllRead.setOnClickListener(this);

    }

    private void initToolbar() {

        setSupportActionBar(binding.toolbar);
        // getSupportActionBar returns the toolbar installed on the previous line.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    private void setAllRead(String type) {
        // type is passed to RxHttp as a format argument for the Api.ALLREAD URL.
        RxHttp.get(Api.ALLREAD, type)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resp -> {
                    // The response data is cast to Boolean. Only true gives a success toast; false
                    // shows nothing.
                    if ((Boolean) resp.getData()) {
                        XToastUtils.success(getString(R.string.operation_succeed));
                    }
                }, (OnError) e -> XToastUtils.error(e.getErrorMsg()));
    }


    private void showCustomDialog(String type) {
        new MaterialDialog.Builder(this)
                .content(R.string.is_all_read)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> {
                    setAllRead(type);
                }).negativeText(R.string.cancel)
                .onNegative((dialog, which) -> {
                            dialog.dismiss();
                        }
                ).show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // home is the up arrow enabled in initToolbar.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_read:
                // unread counts not loaded yet
                if (unread == null) {
                    break;
                }
                // Tab position picks the category: 0 is expert, 1 emergency, 2 notic, so this must
                // follow the adapter's page order. For example, on tab 1 with emergency "3", the
                // dialog opens with "emergency". Any other position does nothing.
                if (viewPager.getCurrentItem() == 0) {
                    if (unread.getExpert().equals("0")) {
                        XToastUtils.info("没有未读数据可以标记");
                    } else {
                        showCustomDialog("expert");
                    }
                } else if (viewPager.getCurrentItem() == 1) {
                    if (unread.getEmergency().equals("0")) {
                        XToastUtils.info("没有未读数据可以标记");
                    } else {
                        showCustomDialog("emergency");
                    }
                } else if (viewPager.getCurrentItem() == 2) {
                    if (unread.getNotic().equals("0")) {
                        XToastUtils.info("没有未读数据可以标记");
                    } else {
                        showCustomDialog("notic");
                    }
                }
                break;
        }
    }
}
