/*
 * Fetches clinic questions from the hot path ten per page and appends each page to mList, which
 * the adapter shows directly. onCreate wires the list and the load-more footer, then requests page
 * 1. Each load-more gesture raises pageIndex by one and fetches that page, so pageIndex holds the
 * page last requested. Replies come back on the main thread and are tied to this activity through
 * RxLife, so a reply that arrives after the screen is destroyed is not delivered.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.ClinicAnsAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.entity.ClinicItem;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Expert advice: the shared clinic questions and their answers from the hot list, page by page, as
 * the home tab lists them.
 */
public class AdviceActivity extends AppCompatActivity {
    /**
     * The adapter holds this same list, so pages must be appended to it in place; replacing the
     * field would leave the adapter showing the old list.
     */
    private final List<ClinicItem> mList = new ArrayList<>();
    private ClinicAnsAdapter adapter;
    /**
     * The first page is 1 and is requested in onCreate.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advice);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClinicAnsAdapter(this, mList);
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        refreshLayout.setOnLoadMoreListener(layout -> {
            // The footer closes 500 ms later whatever happens to the request, not when the page
            // arrives.
            layout.finishLoadMore(500);
            pageIndex++;
            getClinicData();
        });
        getClinicData();
    }

    /**
     * The query asks for questions ordered by weight, with status 2 and shared 1, ten per page.
     * For example, the second load-more asks for pageIndex 3, which holds items 21 to 30.
     */
    private void getClinicData() {
        RxHttp.get(Api.HOT)
                .setDomainToGarnelorIfAbsent()
                .add("orderByWeight", 1)
                .add("status", 2)
                .add("shared", 1)
                .add("pageIndex", pageIndex)
                .add("pageSize", 10)
                .asResponsePageList(ClinicItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(page -> {
                    // Appends rather than replaces, so the list grows page by page; an empty page
                    // adds nothing.
                    mList.addAll(page.getList());
                    adapter.notifyDataSetChanged();
                }, (OnError) error -> XToastUtils.error(error.getErrorMsg()));
    }
}
