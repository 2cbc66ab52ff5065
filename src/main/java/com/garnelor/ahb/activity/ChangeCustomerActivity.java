/*
 * Lists the customers bound to the stored user and switches the active customer. Tapping an item
 * asks the server for a token for that customer. When the reply code is 0, it saves the customer
 * id, token and short name in preferences and closes the screen. mList is shared with
 * CustomerAdapter: the request fills it in place, and the adapter is then told to redraw.
 */
package com.garnelor.ahb.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnelor.ahb.adapter.CustomerAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityChangeUserBinding;
import com.garnelor.ahb.entity.CustomerItem;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class ChangeCustomerActivity extends AppCompatActivity {
    /**
     * The application context, not this activity, so the layout manager, adapter and preference
     * writes do not hold onto the activity.
     */
    private Context ctx;
    private ActivityChangeUserBinding binding;

    /**
     * Final and handed to the adapter by reference, so updates must change this list in place and
     * not replace it.
     */
    private final List<CustomerItem> mList = new ArrayList<>();
    private CustomerAdapter adapter;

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
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ctx,
                LinearLayoutManager.VERTICAL,false));
        adapter = new CustomerAdapter(ctx, mList);
        binding.recyclerView.setAdapter(adapter);
        // Each tap sends its own request with the item's id as "cId". On success, bean.getData()
        // is taken as the new token.
        adapter.setOnItemClickListener((view, item, position) -> {
            RxHttp.get(Api.CREATECUSTTOKEN)
                    .add("cId", item.getId())
                    .asClass(Response.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(bean -> {
                        // Code 0 means success. Any other code shows the server message and leaves
                        // the stored customer as it was.
                        if (bean.getCode() == 0) {
                            //将新token存入本地
                            Utility.setPreference(ctx, "customer_id", item.getId());
                            Utility.setPreference(ctx, "customer_token", bean.getData());
                            Utility.setPreference(ctx, "company_name", item.getShortName());
                            XToastUtils.success("切换成功！");
                            finish();
                        }else {
                            XToastUtils.error(bean.getMsg());
                        }
                    }, (OnError) info -> {
                        XToastUtils.error(info.getErrorMsg());
                    });
        });
    }

    private void getCustomerList() {
        binding.progressBar.setVisibility(View.VISIBLE);
        RxHttp.get(Api.GETBONDCUSTOMERS)
                .add("userId", Utility.getUserId(ctx))
                .asResponseList(CustomerItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(bean -> {
                    // Items are added before the size check. An empty reply leaves the list
                    // unchanged, shows the empty view and skips the redraw.
                    mList.addAll(bean);
                    if(bean.size() == 0) {
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                    }else {
                        binding.rlEmpty.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                    // The spinner is hidden only here on success. The error branch shows just the
                    // toast.
                    binding.progressBar.setVisibility(View.GONE);
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
