/*
 * Shows the user's messages as a paged list with pull-to-refresh, load-more and a mark-all-read
 * action. mList is handed to InboxAdapter in initView and then changed in place, so every change
 * is followed by notifyDataSetChanged. getHttpData fills mList page by page from pageIndex and
 * pageSize, and records each loaded message id in idsList for setAllRead. onResume reloads from
 * page 1 whenever the screen returns to the front, which relies on initView having created the
 * adapter in onCreate.
 */
package com.garnelor.ahb.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.InboxAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityInboxBinding;
import com.garnelor.ahb.entity.MessageBean;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 我的消息
 */
public class InboxActivity extends AppCompatActivity implements View.OnClickListener{

    private ActivityInboxBinding binding;
    private InboxAdapter adapter;

    /**
     * Number of the last page requested; load-more increments it before the request and a failed
     * request steps it back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private List<MessageBean> mList = new ArrayList<>();
    /**
     * Ids of loaded messages, sent by setAllRead; entries are appended on every successful page
     * and this class never clears the list.
     */
    private List<String> idsList = new ArrayList<>();
    private Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityInboxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ctx = getApplicationContext();

        binding.tvAllRead.setOnClickListener(this);

        initToolbar();
        initView();
    }

    @Override
    protected void onResume() {
        getHttpData(true);
        super.onResume();
    }

    private void getHttpData(Boolean isPullDown) {
        binding.progressBar.setVisibility(View.VISIBLE);
        if (isPullDown) {
            mList.clear();
            adapter.notifyDataSetChanged();
            pageIndex = 1;
        }
        // A pull-down starts over at page 1 with size 10; otherwise the current pageIndex and
        // pageSize are used.
        RxHttp.get(Api.INBOX, (isPullDown ? 1 : pageIndex), (isPullDown ? 10 : pageSize))
                .add("readFlag", "")
                .add("type", "")
                .add("msgModel", "")
                .asResponsePageList(MessageBean.class)
                .as(RxLife.asOnMain(this))
                .subscribe(list -> {
                    mList.addAll(list.getList());
                    for (int i=0;i<list.getList().size();i++)
                        idsList.add(list.getList().get(i).getId());
                    // The empty view replaces the list only when the first page has no items; an
                    // empty later page leaves the items already loaded on screen.
                    if (list.getList().size() == 0 && pageIndex==1){
                        binding.rlEmpty.setVisibility(View.VISIBLE);
                        binding.refreshLayout.setVisibility(View.GONE);
                    }else {
                        binding.rlEmpty.setVisibility(View.GONE);
                        binding.refreshLayout.setVisibility(View.VISIBLE);
                        adapter.notifyDataSetChanged();
                    }
                    binding.progressBar.setVisibility(View.GONE);
                },(OnError) info -> {
                    binding.progressBar.setVisibility(View.GONE);
                    // Stepping pageIndex back lets the next load-more ask for the same page again:
                    // if the request for page 3 fails, pageIndex ends at 2 and the next load-more
                    // asks for 3.
                    if (pageIndex > 1) pageIndex--;
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ctx,RecyclerView.VERTICAL,false));
        adapter = new InboxAdapter(ctx, mList);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(ctx));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(ctx));
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // finishRefresh(1000) ends the header animation after a fixed delay, not when the data
            // arrives.
            refreshLayout.finishRefresh(1000);
            // Setting pageIndex to 1 before calling getHttpData(false) makes the request ask for
            // page 1 with the current pageSize, so the result matches a pull-down reload.
            pageIndex=1;
            if (!mList.isEmpty())mList.clear();
            adapter.notifyDataSetChanged();
            getHttpData(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page is advanced before the request, and the new items are appended to mList
            // rather than replacing it.
            refreshLayout.finishLoadMore(1000);
            pageIndex++;
            getHttpData(false);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void showCustomDialog(){
        new MaterialDialog.Builder(this)
                .content(R.string.is_all_read)
                .positiveText(R.string.confirm)
                .onPositive((dialog, which) -> setAllRead())
                .negativeText(R.string.cancel)
                .onNegative((dialog, which) -> dialog.dismiss())
                .show();
    }

    private void setAllRead() {
        // Every collected id is sent as a repeated ids query parameter with isRead 1. On code 0
        // the list reloads from page 1 and a success toast appears; other codes show nothing.
        RxHttp.postForm(Api.ISREAD)
                .addAllQuery("ids", idsList)
                .addQuery("isRead", "1")
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response->{
                    if (response.getCode() == 0){
                        getHttpData(true);
                        XToastUtils.success("操作成功！");
                    }
                }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId()==R.id.tv_all_read){
            // The request is sent only after the user confirms in the dialog.
            showCustomDialog();
        }
    }
}
