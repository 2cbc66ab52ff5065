/*
 * Builds the home screen: a vertical list of clinic items loaded page by page, a horizontal list
 * of live entries and an image banner (both filled from one list request), and a row of entry
 * icons. onCreateView resets paging and lists, runs initView before initListener, then starts both
 * requests. Loading more raises pageIndex and appends the next page, and a failed request steps it
 * back. Icon taps open a WeChat mini program, start an activity, or refresh the login token, store
 * it, and open a web view, falling back to the login screen.
 */
package com.garnelor.ahb.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.OperationActivity;
import com.garnelor.ahb.activity.WebViewActivity;
import com.garnelor.ahb.adapter.ClinicAnsAdapter;
import com.garnelor.ahb.adapter.LiveAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.FragmentHomeBinding;
import com.garnelor.ahb.entity.ClinicItem;
import com.garnelor.ahb.entity.LiveItem;
import com.garnelor.ahb.entity.Resp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Inflated in onCreateView; every view in this class is reached through it.
     */
    private FragmentHomeBinding binding;
    private Context ctx;
    private Activity aty;
    private NavController navController;
    private ClinicAnsAdapter ansAdapter;
    /**
     * Handed to ClinicAnsAdapter when it is built and then filled in place, followed by
     * notifyDataSetChanged, so the same list instance is kept for the fragment's life.
     */
    private final List<ClinicItem> mList = new ArrayList<>();
    private LiveAdapter liveAdapter;
    private final List<LiveItem> liveList = new ArrayList<>();
    /**
     * Enabled entries whose remark is "banner"; their URLs become the banner images.
     */
    private final List<LiveItem> bannerList = new ArrayList<>();
    /**
     * pageIndex is the 1-based page that getClinicData asks for next; pageSize is the number of
     * items asked for per page.
     */
    private int pageIndex = 1, pageSize = 10;

    private String[] urls = {
            "https://assets.example/banner4.png",
            "https://assets.example/banner2.png",
            "https://assets.example/banner3.png",
    };

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        ctx = requireContext();
        aty = requireActivity();
        // The lists outlive the view: a new view loads them again from the first page.
        pageIndex = 1;
        mList.clear();
        liveList.clear();
        bannerList.clear();
        initView();
        initListener();
        // The two requests run independently and may finish in either order; each touches only its
        // own list and adapter.
        getClinicData();
        getLiveData();
        return binding.getRoot();
    }

    /**
     * Fetches one list and splits it by remark: enabled ("Y") "live" entries go to the horizontal
     * list, enabled "banner" entries go to the banner, and any other entry is dropped. For
     * example, [live/Y, banner/Y, live/N] gives one live row and one banner image.
     */
    private void getLiveData() {
        // Built fresh on each call, so the banner gets only the items gathered from bannerList in
        // this callback.
        List<BannerItem> bannerItems = new ArrayList<>();
        RxHttp.get(Api.VZANLIST)
                .asResponseList(LiveItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(liveItemList -> {
                    for (LiveItem liveItem : liveItemList) {
                        if (("live".equals(liveItem.getRemark()))
                                && ("Y".equals(liveItem.getEnableFlag()))) {
                            liveList.add(liveItem);
                        }
                        if (("banner".equals(liveItem.getRemark())) && ("Y".equals(liveItem.getEnableFlag()))) {
                            bannerList.add(liveItem);
                        }
                    }
                    // Notified once, after the whole response has been sorted, rather than once
                    // per added item.
                    liveAdapter.notifyDataSetChanged();
                    for (LiveItem item : bannerList) {
                        BannerItem bannerItem = new BannerItem();
                        bannerItem.imgUrl = item.getUrl();
                        bannerItems.add(bannerItem);
                    }
                    // Runs inside the callback, so the banner gets its source and starts scrolling
                    // only after the data has arrived.
                    binding.homeBanner.setSource(bannerItems).startScroll();
                }, (OnError) error -> XToastUtils.error(error.getErrorMsg()));
    }

    private void initView() {
        //垂直列表
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false));
        // The adapter is built over mList, which getClinicData later appends to.
        ansAdapter = new ClinicAnsAdapter(ctx, mList);
        binding.recyclerView.setAdapter(ansAdapter);

        //水平列表，显示直播
        binding.liveRecycler.setLayoutManager(new LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false));
        liveAdapter = new LiveAdapter(ctx, liveList);
        binding.liveRecycler.setAdapter(liveAdapter);

        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(ctx));
        // Load-more is the only way to page on. The footer stops after 500 ms whatever the request
        // is doing, and pageIndex is raised before getClinicData reads it. For example, with page
        // 1 shown, a pull asks for page 2.
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            refreshLayout.finishLoadMore(500);
            pageIndex++;
            getClinicData();
        });
    }

    /**
     * Sends fixed filter parameters plus the current pageIndex and pageSize, and appends the
     * returned page to mList, so earlier pages stay above the new rows.
     */
    private void getClinicData() {
        RxHttp.get(Api.HOT)
                .setDomainToGarnelorIfAbsent()
                .add("orderByWeight", 1)
                .add("status", 2)
                .add("shared", 1)
                .add("pageIndex", pageIndex)
                .add("pageSize", pageSize)
                .asResponsePageList(ClinicItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(clinicItemPageList -> {
                    mList.addAll(clinicItemPageList.getList());
                    ansAdapter.notifyDataSetChanged();
                }, (OnError) error -> {
                    // Steps back so the next load-more asks for the same page again, and never
                    // drops below 1. For example, a failed page 3 leaves pageIndex at 2, and the
                    // next pull retries page 3.
                    if (pageIndex > 1) pageIndex--;
                    XToastUtils.error(error.getErrorMsg());
                });
    }

    /**
     * Needs initView to have run first, because the live-item listener is set on the liveAdapter
     * that initView creates.
     */
    private void initListener() {
        binding.ivOperation.setOnClickListener(this);
        binding.ivClinic.setOnClickListener(this);
        binding.ivLive.setOnClickListener(this);
        binding.tvLiveMore.setOnClickListener(this);
        binding.ivHardware.setOnClickListener(this);
        binding.searchEd.setOnClickListener(this);
        binding.ivOnline.setOnClickListener(this);
        binding.ivClinicPoster.setOnClickListener(this);
        binding.ivInspect.setOnClickListener(this);
        binding.ivCo2.setOnClickListener(this);
        binding.ivSale.setOnClickListener(this);
        liveAdapter.setOnItemClickListener(new LiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LiveItem bean, int position) {
                // Each live item opens the same mini program at that item's own path.
                goToMiniProgram("gh_000000000001", bean.getPath());
            }
        });
    }

    /**
     * Creates the WeChat API handle on each call and sends a launch request for the release build
     * of the mini program named by userName, at the given path.
     */
    private void goToMiniProgram(String userName, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(ctx, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_operation) {
            // The token is requested only when already logged in; otherwise the user goes straight
            // to login.
            if (Utility.isLogin()) {
                RxHttp.get(Api.REFESHTOKEN)
                .asClass(Resp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(resp -> {
                    // Both parts must hold: a reply with code 0 but empty data still ends on the
                    // login screen.
                    if (resp.getCode()==0 & !TextUtils.isEmpty(resp.getData())) {
                        // The token is saved before the web view is started.
                        Utility.setPreference(ctx, "user_login_token", resp.getData());
                        startActivity(new Intent()
                                .setClass(ctx, WebViewActivity.class)
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("url","http://203.0.113.10:31002/pages/init")
                                .putExtra("title", "e运维"));
                        // Called right after startActivity so that these animations apply to that
                        // transition.
                        aty.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    } else {
                        XToastUtils.info(resp.getMsg());
                        startActivity(new Intent().setClass(ctx, LoginActivity.class));
                    }
                }, (OnError) error -> {
                    startActivity(new Intent().setClass(ctx, LoginActivity.class));
                });
            } else {
                startActivity(new Intent().setClass(ctx, LoginActivity.class));
                aty.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
            }
        } else if (view.getId() == R.id.search_ed) {
            goToMiniProgram("gh_000000000002", "pages/home/query");
        } else if (view.getId() == R.id.iv_clinic || view.getId() == R.id.iv_clinic_poster) {
            goToMiniProgram("gh_000000000002", "");
        } else if (view.getId() == R.id.iv_hardware) {
            // Unlike the operation icon, there is no isLogin check here: the token request is
            // always sent, and a failure leads to login.
            RxHttp.get(Api.REFESHTOKEN)
                    .asClass(Resp.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(resp -> {
                        if (resp.getCode()==0 & !TextUtils.isEmpty(resp.getData())) {
                            Utility.setPreference(ctx, "user_login_token", resp.getData());
                            // Same page as the operation icon, plus a "path" extra that selects
                            // the hardware section.
                            startActivity(new Intent()
                                    .setClass(ctx, WebViewActivity.class)
                                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    .putExtra("url","http://203.0.113.10:31002/pages/init")
                                    .putExtra("path", "hardware/index")
                                    .putExtra("title", "智能硬件"));
                            aty.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } else {
                            XToastUtils.info(resp.getMsg());
                            startActivity(new Intent().setClass(ctx, LoginActivity.class));
                        }
                    }, (OnError) error -> startActivity(new Intent().setClass(ctx, LoginActivity.class)));
        } else if (view.getId() == R.id.iv_live || view.getId() == R.id.tv_live_more) {
            goToMiniProgram("gh_000000000001", "pages/index/index?zbid=245279854");
        } else if (view.getId() == R.id.iv_online) {
            // Opens without any login check.
            startActivity(new Intent().setClass(ctx, OperationActivity.class));
        } else if (view.getId() == R.id.iv_co2) {
            // Opens a fixed article page in the web view; no token is requested or stored.
            startActivity(new Intent().setClass(ctx, WebViewActivity.class)
                    .putExtra("url", "https://mp.weixin.qq.com/mp/appmsgalbum?" +
                            "__biz=MDAwMDAwMDAwMA==&action=getalbum&album_id=1000000000000000000" +
                            "&scene=173&from_msgid=2200000000&from_itemidx=1&count=3&nolastread=1&" +
                            "uin=&key=&devicetype=Windows+7+x64&version=63030068&lang=zh_CN&" +
                            "ascene=1&session_us=gh_000000000004&fontgear=2")
                    .putExtra("title", "碳管家"));
            aty.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (view.getId() == R.id.iv_inspect) {
            if (Utility.isLogin()) {
                RxHttp.get(Api.REFESHTOKEN)
                    .asClass(Resp.class)
                    .as(RxLife.asOnMain(this))
                    .subscribe(resp -> {
                        if (resp.getCode()==0 & !TextUtils.isEmpty(resp.getData())) {
                            Utility.setPreference(ctx, "user_login_token", resp.getData());
                            // Unlike the other two web-view launches, no FLAG_ACTIVITY_NEW_TASK is
                            // added here.
                            startActivity(new Intent().setClass(ctx, WebViewActivity.class)
                                .putExtra("url","http://203.0.113.10:31002/pages/init")
                                .putExtra("path", "smart/index?type=INSPECT")
                                .putExtra("title", "巡检仪"));
                            aty.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        } else {
                            XToastUtils.info(resp.getMsg());
                            startActivity(new Intent().setClass(ctx, LoginActivity.class));
                        }
                    }, (OnError) error -> startActivity(new Intent().setClass(ctx, LoginActivity.class)));
            } else {
                startActivity(new Intent().setClass(ctx, LoginActivity.class));
            }
            // Runs after either branch. In the logged-in branch it runs before the token reply
            // arrives, and the success callback applies it again when the web view starts.
            aty.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        } else if (view.getId() == R.id.iv_sale) {
            goToMiniProgram("gh_000000000003", "");
        }
    }
}
