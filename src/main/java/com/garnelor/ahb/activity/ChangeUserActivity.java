/*
 * Shows a paged list of customers and switches the logged-in session to the one tapped.
 * getCustomerList fetches page pageIndex of ten items and appends it to mList, which the adapter
 * displays. Pull-to-refresh resets to page 1 and clears the list, while load-more advances the
 * page. Tapping a row asks the server for that customer's login data, stores the returned tokens
 * and customer fields in preferences, and closes the screen.
 */
package com.garnelor.ahb.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnelor.ahb.adapter.CustomerAdapter;
import com.garnelor.ahb.common.SystemUrl;
import com.garnelor.ahb.databinding.ActivityChangeUserBinding;
import com.garnelor.ahb.entity.CustomerItem;
import com.garnelor.ahb.entity.login.UserInfo;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class ChangeUserActivity extends AppCompatActivity {

    private ActivityChangeUserBinding binding;
    private CustomerAdapter adapter;
    private Context ctx;
    /**
     * Pages are counted from 1 here.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * Owned by this activity and handed to the adapter by reference, so the adapter must be
     * notified after each change.
     */
    private final List<CustomerItem> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangeUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ctx = getApplicationContext();
        initToolbar();
        initView();
        getCustomerList();
    }


    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        adapter = new CustomerAdapter(ctx, mList);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(ctx));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(ctx));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The header closes after one second, whatever the request does.
            refreshLayout.finishRefresh(1000);
            pageIndex = 1;
            if (!mList.isEmpty()) {
                // Cleared and the adapter notified before the request, so the new page 1 is not
                // appended behind old rows.
                mList.clear();
            }
            adapter.notifyDataSetChanged();
            getCustomerList();
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            // Example: from page 2 this asks for page 3; if that fails, the error handler steps
            // back to 2, so the next load-more asks for 3 again.
            pageIndex++;
            getCustomerList();
        });
        adapter.setOnItemClickListener((view, item, position) -> {
            RxHttp.get(SystemUrl.CHANGECUSTOM)
                    .add("cusId", item.getId())
                    .asResponse(UserInfo.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(info -> {
                        // Both tokens and the customer fields are overwritten, so later requests
                        // run as the chosen customer.
                        Utility.setPreference(ctx, "user_login_token", info.getToken());
                        Utility.setPreference(ctx, "customer_token", info.getCustomerToken());
                        Utility.setPreference(ctx, "user_name", info.getPhone().getName());
                        Utility.setPreference(ctx, "customer_id", info.getPhone().getCustomerId());  /*客户Id*/
                        Utility.setPreference(ctx, "company_name", info.getPhone().getCustShortName());  /*客户名称*/
                        finish();
                    }, (OnError) error -> XToastUtils.error(error.getErrorMsg()));
        });
    }

    private void getCustomerList() {
        binding.progressBar.setVisibility(View.VISIBLE);
        RxHttp.get(SystemUrl.GETALLCUSTOM)
                .add("pageIndex", pageIndex)
                .add("pageSize", pageSize)
                .asResponsePageList(CustomerItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    mList.addAll(list.getList());
                    // The empty view replaces the list only when the first page is empty; an empty
                    // later page leaves the list as it is.
                    if (list.getList().size() == 0 && pageIndex == 1) {
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setVisibility(View.GONE);
                    } else {
                        binding.rlEmpty.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                    binding.progressBar.setVisibility(View.GONE);
                }, (OnError) error -> {
                    binding.progressBar.setVisibility(View.GONE);
                    // Page 1 is never decremented, so a refresh still starts at 1.
                    if (pageIndex > 1) pageIndex--;
                    XToastUtils.error(error.getErrorMsg());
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
}
