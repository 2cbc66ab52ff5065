/*
 * Lists a task's detail records page by page, for the task id and count type passed in the intent.
 * getRecordsList requests the current page and appends its items to vList, which the adapter
 * shows. Pull-to-refresh starts again at page 0 with an empty list, and load-more moves to the
 * next page.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnelor.ahb.adapter.DetailListAdapter;
import com.garnelor.ahb.common.SmartUrl;
import com.garnelor.ahb.databinding.ActivityRecordDetailBinding;
import com.garnelor.ahb.entity.TaskDetailBean;
import com.garnelor.ahb.entity.TaskDetailList;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class RecordDetailActivity extends AppCompatActivity {

    private ActivityRecordDetailBinding binding;
    private final List<TaskDetailBean> vList = new ArrayList<>();
    private DetailListAdapter adapter;
    private int taskId;
    /**
     * Pages start at 0, and the number goes into the URL path rather than a query parameter.
     */
    private int pageIndex = 0;
    private String mStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRecordDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbar();
        initView();
        // Read before getRecordsList because the request sends both values; a missing task id
        // becomes 0.
        mStatus = getIntent().getStringExtra("mStatus");
        taskId = getIntent().getIntExtra("mTaskId", 0);
        getRecordsList();
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new DetailListAdapter(this, vList);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header is closed after one second regardless of when the request returns.
            refreshLayout.finishRefresh(1000);
            // Reset to 0 so that a refresh asks for the first page again.
            pageIndex = 0;
            if (!vList.isEmpty()) {
                vList.clear();
                // Cleared before the request, so the first page is not appended behind old rows.
                adapter.notifyDataSetChanged();
            }
            getRecordsList();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            pageIndex++;
            getRecordsList();
        });
    }

    private void getRecordsList() {
        binding.loading.setVisibility(View.VISIBLE);
        // Example: on the third load the index is 2, so the URL is QUERYDETAIL followed by "2",
        // with taskId and mStatus (sent as countType) as parameters.
        RxHttp.get(SmartUrl.QUERYDETAIL + pageIndex)
                .add("taskId", taskId)
                .add("countType", mStatus)
                .asClass(TaskDetailList.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    // Rows are appended, so a refresh must clear vList first or items would
                    // repeat.
                    vList.addAll(list.getList());
                    // An empty page still triggers the adapter refresh.
                    if (list.getList().size() == 0)
                        XToastUtils.toast("没有更多数据了...");
                    adapter.notifyDataSetChanged();
                    binding.loading.setVisibility(View.GONE);
                }, (OnError) error -> {
                    XToastUtils.error(error.getErrorMsg());
                    // A failed page is asked for again by the next load-more.
                    if (pageIndex > 0) pageIndex--;
                    binding.loading.setVisibility(View.GONE);
                });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Default Back handling closes the activity without the prompt used elsewhere.
        super.onBackPressed();
    }

}
