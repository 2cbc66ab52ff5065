/*
 * Shows one point's details as two fixed pages, observation and measurement, and opens on the page
 * named by the mesType extra. Back and the up button both ask whether to save: saving posts a
 * saveBatchEvent on the default EventBus, while cancelling closes the screen without posting.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.ViewPagerAdapter;
import com.garnelor.ahb.databinding.ActivityDetailBinding;
import com.garnelor.ahb.event.saveBatchEvent;
import com.garnelor.ahb.fragment.MeasureDetailFragment;
import com.garnelor.ahb.fragment.ObserveDetailFragment;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RouteDetailActivity extends AppCompatActivity {

    private ActivityDetailBinding mBinding;
    private int pointId;
    private String mesType;
    private String mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDetailBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initToolbar();
        mesType = getIntent().getStringExtra("mesType");
        pointId = getIntent().getIntExtra("pointId", 0);
        // Read before initView, because the fragments are built with pointId and mStatus.
        mStatus = getIntent().getStringExtra("status");
        initView();
    }

    private void initToolbar() {
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            isSave();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default Back handling is not called, so leaving always goes through the dialog.
        isSave();
    }

    private void isSave() {
        // The save choice does not finish the activity; closing after a save is left to whatever
        // receives the event.
        new MaterialDialog.Builder(this)
                .content(R.string.is_save)
                .positiveText(R.string.save)
                .onPositive((dialog, which) -> EventBus.getDefault().post(new saveBatchEvent()))
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> finish())
                .show();
    }

    private void initView() {
        List<Fragment> fList = new ArrayList<>();
        fList.add(new ObserveDetailFragment(pointId, mStatus));
        fList.add(new MeasureDetailFragment(pointId));
        mBinding.viewPager.setAdapter(new ViewPagerAdapter(this, fList));
        mBinding.viewPager.setUserInputEnabled(false);
        // Only the exact value "OBSERVE" opens page 0; any other value opens the measurement page.
        if (mesType.equals("OBSERVE")) {
            // Passing false switches the page without the scroll animation.
            mBinding.viewPager.setCurrentItem(0, false);
        } else {
            mBinding.viewPager.setCurrentItem(1, false);
        }
    }

}
