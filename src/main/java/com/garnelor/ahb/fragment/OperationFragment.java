/*
 * Builds the operations home screen: a grid of feature tiles, three emission-point buttons, a
 * day/month/year tab bar, and a clock whose hand and arcs compare elapsed time with emission use.
 * The grid starts from a built-in menu list. Once the user is logged in, the server's list
 * replaces it and also decides whether the consumption panels load. Tab changes and point buttons
 * set dateType and pointIndex, redraw the hand through animPlay and call getAllControl. Its
 * response turns the chosen point's used value into arc angles, measured against endpoint. Taps on
 * tiles or buttons while logged out open the login screen.
 */
package com.garnelor.ahb.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.garnelor.ahb.R;
import com.garnelor.ahb.activity.AdviceActivity;
import com.garnelor.ahb.activity.ByProductActivity;
import com.garnelor.ahb.activity.LoginActivity;
import com.garnelor.ahb.activity.MaterialActivity;
import com.garnelor.ahb.activity.MessageActivity;
import com.garnelor.ahb.activity.MonitorActivity;
import com.garnelor.ahb.activity.SmokeActivity;
import com.garnelor.ahb.activity.WebViewActivity;
import com.garnelor.ahb.adapter.MenuAdapter;
import com.garnelor.ahb.common.SystemUrl;
import com.garnelor.ahb.databinding.FragmentOperationBinding;
import com.garnelor.ahb.entity.Customer;
import com.garnelor.ahb.entity.MenuItem;
import com.garnelor.ahb.entity.MenuResp;
import com.garnelor.ahb.entity.MenuShowList;
import com.garnelor.ahb.entity.OverItem;
import com.garnelor.ahb.entity.OverListResp;
import com.garnelor.ahb.entity.Response;
import com.garnelor.ahb.entity.chart.MaterialResp;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.DateTimeUtils;
import com.garnelor.ahb.utils.Preference;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.rxjava.rxlife.RxLife;
import com.xuexiang.xui.widget.tabbar.TabControlView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Optional;

import rxhttp.RxHttp;

public class OperationFragment extends Fragment implements View.OnClickListener, TabControlView.OnTabSelectionChangedListener {
    private FragmentOperationBinding binding;
    private Context ctx;
    private MenuAdapter menuAdapter;
    /**
     * Angle in degrees reached by the clock hand for the current period. The initClock* methods
     * set it; getAllControl and initClock read it to split the arc into used and overrun parts.
     */
    float endpoint;
    RotateAnimation rotateAnimation;
    /**
     * Backs the grid. Item clicks index into it by position, so it must be the same list handed to
     * the current MenuAdapter.
     */
    private List<MenuItem> menuList = new ArrayList<>();
    /**
     * 0, 1 or 2, matching the radio button ids; getAllControl maps it to SO2, NOX or DUST in that
     * order.
     */
    private int pointIndex = 0;
    /**
     * Sent as the type parameter and picks the arc scale in getAllControl. It starts as year to
     * match initClockYear in initData.
     */
    private String dateType = "year";
    /**
     * Days in the current month, used as the month arc scale. initClockMonth sets it; until then
     * it is 30.
     */
    private int dateOfMonth = 30;
    /**
     * Built-in menu response that initGridView parses so the grid has tiles before any request
     * returns. Every entry in it is flagged Y.
     */
    private String BaseJson = "{\"code\":0,\"msg\":\"操作成功\",\"data\":[{\"id\":\"3\",\"customerId\":\"0\",\"name\":\"污染排放\",\"sort\":1,\"enableFlag\":\"Y\"},{\"id\":\"5\",\"customerId\":\"0\",\"name\":\"超标预控\",\"sort\":4,\"enableFlag\":\"Y\"},{\"id\":\"1\",\"customerId\":\"0\",\"name\":\"物耗能耗\",\"sort\":2,\"enableFlag\":\"Y\"},{\"id\":\"2\",\"customerId\":\"0\",\"name\":\"副产物\",\"sort\":3,\"enableFlag\":\"Y\"},{\"id\":\"12\",\"customerId\":\"0\",\"name\":\"应急处理\",\"sort\":6,\"enableFlag\":\"Y\"},{\"id\":\"13\",\"customerId\":\"0\",\"name\":\"运营绩效\",\"sort\":7,\"enableFlag\":\"Y\"},{\"id\":\"14\",\"customerId\":\"0\",\"name\":\"专家建议\",\"sort\":8,\"enableFlag\":\"Y\"},{\"id\":\"15\",\"customerId\":\"0\",\"name\":\"预测预警\",\"sort\":9,\"enableFlag\":\"Y\"}]}";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentOperationBinding.inflate(inflater, container, false);
        ctx = requireContext();
        // ctx is already set here because the grid adapter and the radio buttons are built with
        // it. Both exist before initData starts requests whose callbacks touch them.
        initGridView();
        initControlRadio();
        initListener();
        initData();
        return binding.getRoot();
    }

    /**
     * Requests a new token. Code 0 stores the returned data under user_login_token, any other code
     * shows the outdated-login message, and request errors show their own message.
     */
    @SuppressLint("CheckResult")
    private void refreshToken() {//刷新token
        RxHttp.get(SystemUrl.REFESHTOKEN)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(response -> {
                    if (response.getCode() == 0) {
                        Utility.setPreference(ctx, "user_login_token", response.getData());
                    } else {
                        XToastUtils.error(getString(R.string.login_outdated));
                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });

    }

    private void initData() {
        // A logged-in user gets the quota clock, the customer header, the menu and the panels;
        // otherwise only the clock arc is drawn.
        if (Utility.isLogin()) {
            // The response is delivered on the main thread after this method returns, so
            // initClockYear has already set endpoint by the time getAllControl's callback reads
            // it.
            getAllControl();
            initClockYear();
            getCustInfo();
            getShowList();
        } else {
            initClock();
        }
    }

    private void initClockYear() {//初始化时钟
        String month = DateTimeUtils.getDateToString(new Date().getTime(), "MM");
        String day = DateTimeUtils.getDateToString(new Date().getTime(), "dd");
        binding.tvToday.setText(month + "月");
        // Degrees for the year dial: 30 per month gone by plus 1 per day; e.g. 03-15 gives
        // 60 + 15 = 75.
        endpoint = 30 * (Float.parseFloat(month) - 1) + 1 * Float.parseFloat(day);
        animPlay(0, endpoint);
    }

    /**
     * The hand angle grows evenly over the month's real length: for a 30-day month on day 15, 360
     * / 30 * 15 = 180 degrees.
     */
    private void initClockMonth() {
        String year = DateTimeUtils.getDateToString(new Date().getTime(), "YYYY");
        String month = DateTimeUtils.getDateToString(new Date().getTime(), "MM");
        String day = DateTimeUtils.getDateToString(new Date().getTime(), "dd");
        binding.tvToday.setText(month + "月" + day + "日");
        int days;//某月的总天数
        Calendar time = Calendar.getInstance();
        time.set(Calendar.YEAR, Integer.parseInt(year));
        time.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        // getActualMaximum yields 28 to 31 for the set year and month. Storing it in dateOfMonth
        // keeps the month arc in getAllControl on the same scale as the hand.
        days = time.getActualMaximum(Calendar.DAY_OF_MONTH);
        dateOfMonth = days;
        endpoint = 360.0f / days * Float.parseFloat(day);
        animPlay(0, endpoint);
    }

    private void initClockDay() {
        String hour = DateTimeUtils.getDateToString(new Date().getTime(), "HH");
        String minute = DateTimeUtils.getDateToString(new Date().getTime(), "mm");
        binding.tvToday.setText(hour + ":" + minute);
        // 15 degrees per hour and 0.25 per minute make 360 per day; 08:30 gives 120 + 7.5 = 127.5.
        endpoint = 15 * Float.parseFloat(hour) + (float) (0.25 * Float.parseFloat(minute));
        animPlay(0, endpoint);
    }

    /**
     * Rotates the hand about its own centre from start to end over 2 seconds; fillAfter leaves it
     * at the end angle afterwards. Each caller here passes 0 as start, so every change swings the
     * hand up from zero.
     */
    public void animPlay(float start, float end) {
        rotateAnimation = new RotateAnimation(start, end, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(2000);
        binding.ivClockHand.setAnimation(rotateAnimation);
        rotateAnimation.startNow();
    }

    /**
     * Draws the logged-out arc from -90 with a fixed end of 120, then splits it against endpoint.
     * With endpoint at 0, as before any clock method has run, overend becomes 120 and end drops to
     * 0.
     */
    private void initClock() {
        binding.scanRadar.start = -90;
        binding.scanRadar.end = 120;
        binding.scanRadar.overend = (int) (binding.scanRadar.end - endpoint);
        if (binding.scanRadar.overend <= 0) {
            binding.scanRadar.overend = 0;
        } else {
            binding.scanRadar.end = (int) endpoint;
        }
        binding.scanRadar.postInvalidate();
    }

    /**
     * Fetches quotas for dateType and draws the arc for the point chosen by pointIndex. In every
     * mode, end is the used value scaled to degrees and overend is how far that runs past
     * endpoint. When it does run past, end is clamped to endpoint, and overend becomes 360 if the
     * scaled value exceeds a full turn.
     */
    @SuppressLint("CheckResult")
    private void getAllControl() {
        RxHttp.get(SystemUrl.ALLCONTROL)
                .add("type", dateType)
                .asClass(OverListResp.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(resp -> {
                    String pointName = pointIndex == 0 ? "SO2" : pointIndex == 1 ? "NOX" : "DUST";
                    // Takes the first entry whose point name matches. The title joins its point
                    // title, 总定额, value and unit, and each mode prefixes it with its own period
                    // word.
                    Optional<OverItem> res = resp.getData().stream().filter(item -> item.getPointName().equals(pointName)).findFirst();
                    String title = res.get().getPointTitle() + "总定额" + res.get().getValue() + res.get().getUnit();
                    switch (dateType) {
                        case "day":
                            binding.tvClockTitle.setText("今日" + title);
                            binding.scanRadar.start = -90;
                            // Day example: a used value of 10 gives end 150. At 08:00 endpoint is
                            // 120, so overend is 30 and end is cut back to 120.
                            float end = 15 * res.get().getUseValue();
                            binding.scanRadar.end = (int) end;
                            binding.scanRadar.overend = (int) (binding.scanRadar.end - endpoint);
                            if (binding.scanRadar.overend <= 0) {
                                binding.scanRadar.overend = 0;
                            } else {
                                if (end > 360) {
                                    binding.scanRadar.overend = 360;
                                }
                                binding.scanRadar.end = (int) endpoint;
                            }
                            binding.scanRadar.postInvalidate();
                            break;
                        case "year":
                            binding.tvClockTitle.setText("今年" + title);
                            binding.scanRadar.start = -90;
                            // Year example: a used value of 100 gives 98.63, cast to 98. On 03-15
                            // endpoint is 75, so overend is 23 and end becomes 75.
                            float end2 = 0.98630136f * res.get().getUseValue();
                            binding.scanRadar.end = (int) end2;
                            binding.scanRadar.overend = (int) (binding.scanRadar.end - endpoint);
                            if (binding.scanRadar.overend <= 0) {
                                binding.scanRadar.overend = 0;
                            } else {
                                if (end2 > 360) {
                                    binding.scanRadar.overend = 360;
                                }
                                binding.scanRadar.end = (int) endpoint;
                            }
                            binding.scanRadar.postInvalidate();
                            break;
                        case "month":
                            binding.tvClockTitle.setText("本月" + title);
                            binding.scanRadar.start = -90;
                            float useValue = res.get().getUseValue();
                            // Month example: in a 30-day month a used value of 12 gives 144. On
                            // day 10 endpoint is 120, so overend is 24. newSelection runs
                            // initClockMonth first, so dateOfMonth is current here.
                            float end1 = (360 / (float) dateOfMonth) * useValue;
                            System.out.println();
                            binding.scanRadar.end = (int) end1;
                            binding.scanRadar.overend = (int) (binding.scanRadar.end - endpoint);
                            if (binding.scanRadar.overend <= 0) {
                                binding.scanRadar.overend = 0;
                            } else {
                                if (end1 > 360) {
                                    binding.scanRadar.overend = 360;
                                }
                                binding.scanRadar.end = (int) endpoint;
                            }
                            binding.scanRadar.postInvalidate();
                            break;
                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    /**
     * Saves the customer's short name under user_name and shows it in the host activity's tv_title
     * view, which sits outside this fragment's binding.
     */
    @SuppressLint("CheckResult")
    private void getCustInfo() {
        RxHttp.get(SystemUrl.CUSTOMINFO)
                .asResponse(Customer.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(customer -> {
                    String key = customer.getAndroidKey();
                    String shortname = customer.getShortName();
                    String sale = customer.getSaleArea();
                    Preference.getInstance(ctx).setData("user_name", shortname);
                    TextView tv = requireActivity().findViewById(R.id.tv_title);
                    tv.setText(shortname);
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });


    }

    /**
     * Replaces the built-in menu with the server list when code is 0. Any other code leaves the
     * current grid and panels untouched.
     */
    @SuppressLint("CheckResult")
    private void getShowList() {
        RxHttp.get(SystemUrl.CUSTOMSHOWLIST)
                .asClass(MenuShowList.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(list -> {
                    boolean showConsum = true;
                    if (list.getCode() == 0) {
                        menuList.clear();
                        menuList = list.getData();
                        // The panels show unless the 物耗能耗 entry is there and not enabled.
                        binding.llConsumDay.setVisibility(View.VISIBLE);
                        binding.llConsumMonth.setVisibility(View.VISIBLE);
                        for (int i = 0; i < list.getData().size(); i++) {
                            // The 物耗能耗 check runs before the removal below, so an N flag on that
                            // entry still hides the panels, and so does D.
                            if (menuList.get(i).getName().equals("物耗能耗") && !menuList.get(i).getEnableFlag().equals("Y")) {
                                binding.llConsumDay.setVisibility(View.GONE);
                                binding.llConsumMonth.setVisibility(View.GONE);
                                showConsum = false;
                            }
                            // N entries are dropped and i steps back, so the item that shifts into
                            // slot i is checked too. D entries stay and get the disabled icon.
                            if (menuList.get(i).getEnableFlag().equals("N")) {
                                menuList.remove(i);
                                i--;
                            }
                        }
                        for (int i = 0; i < menuList.size(); i++) {
                            menuList.get(i).setImg(setGridMenuIcons(menuList.get(i)));
                        }
                        // A fresh adapter is bound to the filtered menuList, so grid click
                        // positions line up with the list the click handler reads.
                        menuAdapter = new MenuAdapter(ctx, menuList);
                        binding.gridView.setAdapter(menuAdapter);
                        // Consumption totals are requested only when the panels are visible.
                        if (showConsum) {
                            getConsumDay();
                            getConsumMonth();
                        }
                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    /**
     * Shows only the 脱硫剂用量 point: the first value of its list, with two decimals, followed by its
     * unit. Locale.CANADA formats the number with a dot as decimal separator.
     */
    @SuppressLint("CheckResult")
    private void getConsumMonth() {
        RxHttp.get(SystemUrl.QUERYMONTHTOTAL)
                .asResponse(MaterialResp.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(list -> {
                    for (int i = 0; i < list.getAmount().size(); i++) {
                        if (list.getAmount().get(i).getPointName().equals("脱硫剂用量")) {
                            binding.tvConsum1.setText(String.format(Locale.CANADA, "本月已消耗%.2f%s", list.getAmount().get(i).getList().get(0).getValue(), list.getAmount().get(i).getUnit()));
                        }
                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    /**
     * Maps four point names to the four day slots, filling a sum and a unit for each. Other names
     * are ignored; if a name repeats, the last match wins.
     */
    @SuppressLint("CheckResult")
    private void getConsumDay() {
        RxHttp.get(SystemUrl.QUERYDAYTOTAL)
                .asResponse(MaterialResp.class)
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                .subscribe(list -> {
                    for (int i = 0; i < list.getAmount().size(); i++) {
                        if (list.getAmount().get(i).getPointName().equals("脱硫剂用量")) {
                            binding.tvDayConsum1.setText(String.valueOf(list.getAmount().get(i).getSum()));
                            binding.tvDayConsum1Unit.setText(list.getAmount().get(i).getUnit());
                        }
                        if (list.getAmount().get(i).getPointName().equals("工艺水用量")) {
                            binding.tvDayConsum2.setText(String.valueOf(list.getAmount().get(i).getSum()));
                            binding.tvDayConsum2Unit.setText(list.getAmount().get(i).getUnit());
                        }
                        if (list.getAmount().get(i).getPointName().equals("蒸汽用量")) {
                            binding.tvDayConsum3.setText(String.valueOf(list.getAmount().get(i).getSum()));
                            binding.tvDayConsum3Unit.setText(list.getAmount().get(i).getUnit());
                        }
                        if (list.getAmount().get(i).getPointName().equals("用电量")) {
                            binding.tvDayConsum4.setText(String.valueOf(list.getAmount().get(i).getSum()));
                            binding.tvDayConsum4Unit.setText(list.getAmount().get(i).getUnit());
                        }
                    }
                }, (OnError) info -> {
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    //初始化三个排放点RadioButton
    private void initControlRadio() {
        // List order fixes the index: 0, 1 and 2 become button ids and pointIndex values, lining
        // up with getAllControl's SO2, NOX, DUST order.
        List<String> list = new ArrayList<>();
        list.add("SO\u2082");
        list.add("NO\u2093");
        list.add("颗粒物");
        for (int i = 0; i < list.size(); i++) {
            RadioButton radioButton = new RadioButton(ctx);
            setRadioBtnAttribute(radioButton, list.get(i), i);
            binding.radioEmmit.addView(radioButton);
            // The cast relies on setRadioBtnAttribute having set LinearLayout params before
            // addView; the width chosen below replaces the 120 set there.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) radioButton.getLayoutParams();
            int w = Utility.getScreenWidth(requireActivity());
            // Widths are raw pixel values chosen in steps by the value Utility.getScreenWidth
            // returns.
            if (w < 600) {
                layoutParams.width = 120;
            } else if (w < 800) {
                layoutParams.width = 150;
            } else {
                layoutParams.width = 220;
            }
            // The right margin is 5 dp; the bottom margin is 5 raw pixels.
            layoutParams.setMargins(0, 0, Utility.dp2px(ctx, 5), 5);
            radioButton.setLayoutParams(layoutParams);
        }
    }

    /**
     * Styles one button and sets both its id and tag to location. A tap while logged in stores
     * location as pointIndex and redraws the arc via getAllControl; otherwise it opens the login
     * screen. Only index 0 starts checked. A null button is skipped.
     */
    private void setRadioBtnAttribute(final RadioButton radioButton, String btnContent, int location) {
        if (radioButton == null) {
            return;
        }
        radioButton.setBackgroundResource(R.drawable.radio_group_selector);
        radioButton.setTextColor(AppCompatResources.getColorStateList(ctx, R.drawable.color_radiobutton));
        // 去掉radiobutton前面的圆点
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        radioButton.setId(location);
        radioButton.setText(btnContent);
        radioButton.setTag(location);
        radioButton.setGravity(Gravity.CENTER);
        radioButton.setOnClickListener(v -> {
            if (Utility.isLogin()) {
                pointIndex = location;
                getAllControl();
            } else {
                startActivity(new Intent().setClass(ctx, LoginActivity.class));
            }
        });
        // Starting LinearLayout params, 120 pixels wide and 30 dp high. initControlRadio reads
        // them back after addView and changes the width.
        LinearLayout.LayoutParams radioGroupParams = new LinearLayout.LayoutParams(120, Utility.dp2px(ctx, 30));
        radioButton.setPadding(10, 5, 10, 5);
        if (location == 0) {//设置第一个为选中状态
            radioButton.setChecked(true);
        }
        radioButton.setLayoutParams(radioGroupParams);
    }

    /**
     * Tiles appear in the JSON's order; the sort field is not used. Icons are set on each item
     * before the adapter is created from the list.
     */
    private void initGridView() {
        Gson g = new Gson();
        MenuResp resp = g.fromJson(BaseJson, MenuResp.class);
        // menuList now refers to the parsed list until getShowList swaps in the server's list.
        menuList = resp.data;
        for (int i = 0; i < menuList.size(); i++) {
            menuList.get(i).setImg(setGridMenuIcons(menuList.get(i)));
        }
        menuAdapter = new MenuAdapter(ctx, menuList);
        binding.gridView.setAdapter(menuAdapter);
    }

    /**
     * Tab changes go to newSelection. A tile opens its screen only for a logged-in user and only
     * when its flag is Y, so a D tile does nothing. A tap while logged out opens login.
     */
    private void initListener() {
        binding.tcvSelect.setOnTabSelectionChangedListener(this);
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {
            if (Utility.isLogin()) {
                MenuItem mb = menuList.get(position);
                if (mb.enableFlag.equals("Y")) {
                    JumptoActivity(mb);
                }
            } else {
                startActivity(new Intent().setClass(ctx, LoginActivity.class));
            }
        });
    }

    /**
     * Starts the screen for the tile's name with a slide-left transition; names not listed do
     * nothing. 应急处理 and 预测预警 share MessageActivity and are told apart by item 1 and 0. 超标预控 and
     * 运营绩效 open WebViewActivity with url and title extras.
     */
    private void JumptoActivity(MenuItem mb) {
        switch (mb.name) {
            case "污染排放":
                startActivity(new Intent().setClass(ctx, SmokeActivity.class));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "物耗能耗":
                startActivity(new Intent().setClass(ctx, MaterialActivity.class));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "副产物":
                startActivity(new Intent().setClass(ctx, ByProductActivity.class));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "超标预控":
                startActivity(new Intent().setClass(ctx, WebViewActivity.class).putExtra("url", "http://portal.example:8001/#/control").putExtra("title", "超标预控"));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "远程监控":
                startActivity(new Intent().setClass(ctx, MonitorActivity.class));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "应急处理":
                startActivity(new Intent().setClass(ctx, MessageActivity.class).putExtra("item", 1));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "运营绩效":
                startActivity(new Intent().setClass(ctx, WebViewActivity.class).putExtra("url", "http://portal.example:8001/#/perf").putExtra("title", "运营绩效"));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "专家建议":
                startActivity(new Intent().setClass(ctx, AdviceActivity.class));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case "预测预警":
                startActivity(new Intent().setClass(ctx, MessageActivity.class).putExtra("item", 0));
                requireActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    /**
     * Returns the tile icon: the _dis variant for flag D, the normal one for any other flag, and 0
     * for a name not listed.
     */
    public int setGridMenuIcons(MenuItem mb) {
        int img = 0;
        switch (mb.name) {
            case "污染排放":
                if (mb.enableFlag.equals("D")) img = R.mipmap.smoke_dis;
                else img = R.mipmap.smoke;
                break;
            case "物耗能耗":
                if (mb.enableFlag.equals("D")) img = R.mipmap.material_dis;
                else img = R.mipmap.material;
                break;
            case "副产物":
                if (mb.enableFlag.equals("D")) img = R.mipmap.production_dis;
                else img = R.mipmap.production;
                break;
            case "超标预控":
                if (mb.enableFlag.equals("D")) img = R.mipmap.chaobiao_dis;
                else img = R.mipmap.chaobiao;
                break;
            case "远程监控":
                if (mb.enableFlag.equals("D")) img = R.mipmap.eye_dis;
                else img = R.mipmap.eye;
                break;
            case "应急处理":
                if (mb.enableFlag.equals("D")) img = R.mipmap.equ_dis;
                else img = R.mipmap.equ;
                break;
            case "运营绩效":
                if (mb.enableFlag.equals("D")) img = R.mipmap.rec_dis;
                else img = R.mipmap.rec;
                break;
            case "专家建议":
                if (mb.enableFlag.equals("D")) img = R.mipmap.zhenduan_dis;
                else img = R.mipmap.zhenduan;
                break;
            case "预测预警":
                if (mb.enableFlag.equals("D")) img = R.mipmap.monitoring_dis;
                else img = R.mipmap.monitoring;
                break;
        }
        return img;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Handles the 日, 月 and 年 tabs; other titles are ignored. Each case sets dateType before
     * getAllControl, since the request sends it. It runs the clock method first so endpoint and
     * dateOfMonth match the period when the response arrives.
     */
    @Override
    public void newSelection(String title, String id) {
        switch (title) {
            case "日":
                binding.tvEmmit.setText("今日已排放");
                dateType = "day";
                binding.ivClockDial.setImageResource(R.mipmap.dial2);
                initClockDay();
                getAllControl();
                break;
            case "月":
                dateType = "month";
                binding.tvEmmit.setText("本月已排放");
                binding.ivClockDial.setImageResource(R.mipmap.dial1);
                initClockMonth();
                getAllControl();
                break;
            case "年":// 年
                dateType = "year";
                binding.tvEmmit.setText("今年已排放");
                binding.ivClockDial.setImageResource(R.mipmap.dial);
                initClockYear();
                getAllControl();
                break;
            default:
                break;
        }
    }
}
