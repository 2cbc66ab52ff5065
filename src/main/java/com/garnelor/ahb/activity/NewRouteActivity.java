/*
 * Hosts a task's route as two pages in a ViewPager2 with swiping turned off: the route tree built
 * from the template id, and a summary. Pages change only when a fragment calls forSkip, which
 * hands the pager to the Fragment2Fragment callback registered through setFragment2Fragment. Both
 * Back and the toolbar up button ask before leaving the task.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.ViewPagerAdapter;
import com.garnelor.ahb.databinding.ActivityRouteBinding;
import com.garnelor.ahb.fragment.RouteTreeFragment;
import com.garnelor.ahb.fragment.SummaryFragment;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

public class NewRouteActivity extends AppCompatActivity {

    private ActivityRouteBinding mBinding;
    private Fragment2Fragment fragment2Fragment;
    private int templateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityRouteBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // 0 is used when the intent carries no template id.
        templateId = getIntent().getIntExtra("templateId", 0);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mBinding.tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {   //返回
            isExit();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default Back handling is not called, so the activity closes only through the
        // dialog's positive choice.
        isExit();
    }

    private void isExit() {
        new MaterialDialog.Builder(this)
                .iconRes(R.drawable.ic_outline_report)
                .content("是否临时退出任务？")
                .positiveText("是")
                .negativeText("否")
                .onPositive((dialog, which) -> finish())
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    private void initView() {
        List<Fragment> fList = new ArrayList<>();
        fList.add(new RouteTreeFragment(templateId));
        fList.add(new SummaryFragment());
        mBinding.viewPager.setAdapter(new ViewPagerAdapter(this, fList));
        // With swiping off, the registered callback is the only way here to reach the summary
        // page.
        mBinding.viewPager.setUserInputEnabled(false);
    }

    public void setFragment2Fragment(Fragment2Fragment fragment2Fragment) {
        this.fragment2Fragment = fragment2Fragment;
    }

    public void forSkip() {
        // Does nothing until a callback has been registered.
        if (fragment2Fragment != null) {
            fragment2Fragment.gotoFragment(mBinding.viewPager);
        }
    }

    /**
     * Lets a fragment move the pager without holding the activity's binding.
     */
    public interface Fragment2Fragment {
        void gotoFragment(ViewPager2 viewPager);
    }

}
