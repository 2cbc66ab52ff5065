/*
 * Shows one message category as a paged list. The category tag, set through newInstance arguments,
 * is sent with every request. onCreateView reads the tag, sets up the list and refresh layout, and
 * loads page 1. Pull-to-refresh clears the list and restarts at page 1, load-more appends the next
 * page, and an empty first page swaps the list for an empty view. Requests are bound to the view
 * lifecycle, and the binding is released in onDestroyView.
 */
package com.garnelor.ahb.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnelor.ahb.adapter.RecyclerViewAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.FragmentMessageBinding;
import com.garnelor.ahb.entity.MessageItem;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class MessageFragment extends Fragment {

    private FragmentMessageBinding binding;
    /**
     * Arguments key that newInstance writes and onCreateView reads.
     */
    private static final String ARG_SECTION_TAG = "section_tag";
    private Context ctx;
    private RecyclerViewAdapter adapter;
    private int pageIndex = 1, pageSize = 10;
    private final List<MessageItem> mList = new ArrayList<>();
    /**
     * Stays empty when the fragment has no arguments.
     */
    private String mType = "";

    /**
     * The tag travels in the arguments Bundle, so it is restored when the system recreates the
     * fragment.
     */
    public static MessageFragment newInstance(String tag) {
        MessageFragment fragment = new MessageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_SECTION_TAG, tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        adapter = new RecyclerViewAdapter(ctx, mList);
        binding.recyclerView.setAdapter(adapter);
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(ctx));
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(ctx));
        // Resets to page 1 and clears the rows before the request, so old rows disappear at once
        // and page 1 replaces them; the header stops after 1000 ms regardless of the request.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(1000);
            pageIndex=1;
            if (!mList.isEmpty()) mList.clear();
            adapter.notifyDataSetChanged();
            getHttpData(mType);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(1000);
            // Raised before the request reads it, for example from 1 to 2 on the first pull.
            pageIndex++;
            getHttpData(mType);
        });
    }

    private void getHttpData(String type) {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The type, page index and page size fill the placeholders in the Api.MESSAGELIST path.
        // Binding to getViewLifecycleOwner ties the callbacks to this view's lifetime.
        RxHttp.get(Api.MESSAGELIST, type, pageIndex, pageSize)
                .asResponsePageList(MessageItem.class)
                .as(RxLife.asOnMain(getViewLifecycleOwner()))
                .subscribe(messageItemPageList -> {
                    mList.addAll(messageItemPageList.getList());
                    // The empty view appears only when page 1 is empty. An empty later page, for
                    // example page 3, keeps the list visible and adds no rows.
                    if ((messageItemPageList.getList().size() == 0) && (pageIndex == 1)) {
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
                    // Steps back so the next load-more retries the same page, never going below 1.
                    if (pageIndex > 1) pageIndex--;
                    XToastUtils.error(error.getErrorMsg());
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        ctx = getContext();
        if (getArguments() != null) {
            mType = getArguments().getString(ARG_SECTION_TAG);
        }
        initView();
        getHttpData(mType);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped to stop holding the
        // destroyed view hierarchy.
        binding = null;
    }
}
