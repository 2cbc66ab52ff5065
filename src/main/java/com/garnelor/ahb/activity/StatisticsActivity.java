/*
 * Lists inspection task records page by page, filtered by an optional date and by a four-character
 * type string built from four check boxes. Every filter change and every pull-to-refresh resets
 * state the same way: the page goes back to 0, vList is cleared and getInspectRecords fetches
 * again. Load-more instead increments pageIndex and appends the next page. Each adapter row can
 * call previewUploads, which fetches a record's uploaded image paths and opens them in a
 * full-screen preview.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.QueryListAdapter;
import com.garnelor.ahb.common.SmartUrl;
import com.garnelor.ahb.databinding.FragmentStatisticsBinding;
import com.garnelor.ahb.entity.TaskBean;
import com.garnelor.ahb.entity.TaskList;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.GlideEngine;
import com.garnelor.ahb.utils.Tip;
import com.garnelor.ahb.utils.XToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.xuexiang.xui.widget.picker.widget.TimePickerView;
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class StatisticsActivity extends AppCompatActivity implements View.OnClickListener, QueryListAdapter.OnPreviewPicListener {

    private FragmentStatisticsBinding binding;
    /**
     * Empty until a date is picked, and again after the clear icon is tapped. It is sent unchanged
     * as the time query parameter.
     */
    private String selectedDate = "";
    private TimePickerView mDatePicker;
    private QueryListAdapter adapter;
    /**
     * Shared with the adapter and grows page by page. It is cleared only when the filters reset.
     */
    private List<TaskBean> vList;
    /**
     * Holds one '0' or '1' per box in the order all, exp, miss, report, as built by getType. This
     * initial value is used until a box is clicked or the list is refreshed.
     */
    private String mType = "0111";
    private int pageSize = 10;
    /**
     * Zero-based. It goes into the request path together with pageSize.
     */
    private int pageIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentStatisticsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        vList = new ArrayList<>();
        initToolbar();
        initView();
        getInspectRecords();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initView() {
        binding.ivClear.setOnClickListener(this);
        binding.rlPicker.setOnClickListener(this);
        binding.cbAll.setOnClickListener(this);
        binding.cbExp.setOnClickListener(this);
        binding.cbMiss.setOnClickListener(this);
        binding.cbReport.setOnClickListener(this);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new QueryListAdapter(this, vList, this);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Ends the refresh animation after 1000 ms, whether or not the request has finished.
            refreshLayout.finishRefresh(1000);
            pageIndex = 0;
            // Rebuilds mType from the boxes as they are currently checked, so the refresh matches
            // what is on screen.
            getType();
            binding.timePicker.setText(selectedDate);
            // The list must be emptied before page 0 is fetched, or the new rows would be appended
            // to the old ones.
            if (!vList.isEmpty()) {
                vList.clear();
                adapter.notifyDataSetChanged();
            }
            getInspectRecords();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            // Incremented before the fetch; the error handler steps it back if the page fails.
            pageIndex++;
            getInspectRecords();
        });
    }

    private void showDatePicker() {
            // The picker is built once and reused on later taps.
            if (mDatePicker == null) {
                mDatePicker = new TimePickerBuilder(this, (date, clickView) -> {
                    // Formats the picked date as, for example, 2020-03-05. The calendar icon is
                    // then swapped for the clear icon.
                    selectedDate = DateTimeUtils.getDateToString(date.getTime(), "yyyy-MM-dd");
                    binding.timePicker.setText(selectedDate);
                    binding.ivCal.setVisibility(View.GONE);
                    binding.ivClear.setVisibility(View.VISIBLE);
                    pageIndex = 0;
                    if (!vList.isEmpty()) {
                        vList.clear();
                        adapter.notifyDataSetChanged();
                    }
                    getInspectRecords();
                }).setTimeSelectChangeListener(date -> { })
                        .setTitleText("日期选择")
                        .build();
            }
            mDatePicker.show();
    }

    private void getInspectRecords() {
        binding.loading.setVisibility(View.VISIBLE);
        // The path ends in pageSize and pageIndex, so with pageSize 10 and pageIndex 2 it becomes
        // QUERY followed by "10/2".
        RxHttp.get(SmartUrl.QUERY + pageSize + "/" + pageIndex)
                .add("time", selectedDate)
                .add("type", mType)
                .asClass(TaskList.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    vList.addAll(response.getList());
                    // The emptiness check runs on the accumulated list. An empty later page
                    // therefore keeps the earlier rows visible, and the empty view appears only
                    // when no rows exist at all.
                    if (vList.size() == 0) {
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setVisibility(View.GONE);
                    } else {
                        binding.rlEmpty.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                    binding.loading.setVisibility(View.GONE);
                }, (OnError) error -> {
                    XToastUtils.error(error.getErrorMsg());
                    // A failed page is asked for again by the next load-more.
                    if (pageIndex > 0) pageIndex--;
                    binding.loading.setVisibility(View.GONE);
                });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Maps each box's checked state to a digit. For example, if only exp and report are checked,
     * mType becomes "0101"; if none are checked, it becomes "0000".
     */
    private void getType() {
        String[] tempStatus = {"0", "1", "1", "1"};
        if (binding.cbAll.isChecked()) {
            tempStatus[0] = "1";
        } else {
            tempStatus[0] = "0";
        }
        if (binding.cbExp.isChecked()) {
            tempStatus[1] = "1";
        } else {
            tempStatus[1] = "0";
        }
        if (binding.cbMiss.isChecked()) {
            tempStatus[2] = "1";
        } else {
            tempStatus[2] = "0";
        }
        if (binding.cbReport.isChecked()) {
            tempStatus[3] = "1";
        } else {
            tempStatus[3] = "0";
        }
        StringBuilder type = new StringBuilder();
        for (String s : tempStatus) {
            type.append(s);
        }
        mType = type.toString();
    }

    @Override
    public void onClick(View view) {
        // Checking "all" unchecks the other three boxes. A specific box, in turn, unchecks "all",
        // so the two kinds stay mutually exclusive.
        if (view.getId() == R.id.cb_all) {
            binding.cbExp.setChecked(false);
            binding.cbMiss.setChecked(false);
            binding.cbReport.setChecked(false);
            getType();
            pageIndex = 0;
            if (!vList.isEmpty()) {
                vList.clear();
                adapter.notifyDataSetChanged();
            }
            getInspectRecords();
        } else if (view.getId() == R.id.cb_exp) {
            binding.cbAll.setChecked(false);
            getType();
            pageIndex = 0;
            if (!vList.isEmpty()) {
                vList.clear();
                adapter.notifyDataSetChanged();
            }
            getInspectRecords();
        } else if (view.getId() == R.id.cb_miss) {
            binding.cbAll.setChecked(false);
            getType();
            pageIndex = 0;
            if (!vList.isEmpty()) {
                vList.clear();
                adapter.notifyDataSetChanged();
            }
            getInspectRecords();
        } else if (view.getId() == R.id.cb_report) {
            binding.cbAll.setChecked(false);
            getType();
            pageIndex = 0;
            if (!vList.isEmpty()) {
                vList.clear();
                adapter.notifyDataSetChanged();
            }
            getInspectRecords();
        } else if (view.getId() == R.id.rl_picker) {
            // Only opens the picker. The reload happens in the picker's callback, once a date is
            // chosen.
            showDatePicker();
        } else if (view.getId() == R.id.iv_clear) {
            binding.ivClear.setVisibility(View.GONE);
            binding.ivCal.setVisibility(View.VISIBLE);
            selectedDate = "";
            binding.timePicker.setText(selectedDate);
            pageIndex = 0;
            if (!vList.isEmpty()) {
                vList.clear();
                adapter.notifyDataSetChanged();
            }
            getInspectRecords();
        }
    }

    @Override
    public void previewUploads(int qid) {
        RxHttp.get(SmartUrl.PREVIEWPIC + qid + "/files")
                .asList(String.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // An empty list only shows a tip and opens no preview.
                    if (response.size() == 0) {
                        Tip.show("没有上传图片");
                    } else {
                        // Each path is wrapped in a LocalMedia, because that is the type the
                        // preview takes.
                        List<LocalMedia> selectList = new ArrayList<>();
                        for (int i = 0; i < response.size(); i++) {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(response.get(i));
                            selectList.add(localMedia);
                        }
                        PictureSelector.create(this)
                                .themeStyle(R.style.picture_default_style)
                                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                                .loadImageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(0, selectList);
                    }
                }, (OnError) error -> Tip.show(error.getErrorMsg()));
    }
}
