/*
 * Drives an operations dashboard that shows how much of an emission quota has been used against
 * how much of the year, month or day has passed. A tab change or a pollutant button sets
 * `dateType` and `pointIndex`. A clock method then turns the current time into the `endpoint`
 * angle and animates the clock hand to it. `getAllControl` then turns the server's used value into
 * an angle and splits the radar arc at `endpoint`. The menu grid first shows an embedded menu,
 * which the server's list replaces after login. The consumption panels load only when that list
 * allows them. Every network callback runs on the main thread through RxLife.
 */
package com.garnelor.ahb.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;

import com.google.gson.Gson;
import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.MenuAdapter;
import com.garnelor.ahb.common.Api;
import com.garnelor.ahb.databinding.ActivityOperationBinding;
import com.garnelor.ahb.entity.Customer;
import com.garnelor.ahb.entity.MenuItem;
import com.garnelor.ahb.entity.MenuResp;
import com.garnelor.ahb.entity.MenuShowList;
import com.garnelor.ahb.entity.OverItem;
import com.garnelor.ahb.entity.OverListResp;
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

/**
 * Implements the tab listener so that `newSelection` receives the 年/月/日 tab text.
 */
public class OperationActivity extends AppCompatActivity  implements TabControlView.OnTabSelectionChangedListener {

    private ActivityOperationBinding binding;
    private MenuAdapter menuAdapter;
    /**
     * Replaced as a whole by `initGridView` and again by `getShowList`. The grid click handler
     * looks up positions in it, so it must stay the same list the adapter shows.
     */
    private List<MenuItem> menuList = new ArrayList<>();
    /**
     * Holds the most recent hand animation; each `animPlay` call replaces it.
     */
    RotateAnimation rotateAnimation;

    private Context ctx;
    /**
     * Chooses the pollutant for `getAllControl`: 0 is SO2, 1 is NOX, 2 is DUST. Each index equals
     * a radio button's id and tag.
     */
    private int pointIndex = 0;
    /**
     * Sent as the request's type parameter and used to pick the angle formula. It starts as "year"
     * to match `initClockYear` in `initData`.
     */
    private String dateType = "year";
    /**
     * Days in the current month, set by `initClockMonth`. The 30 is used only until the month tab
     * is first chosen.
     */
    private int dateOfMonth = 30;
    /**
     * Elapsed-time angle in degrees from the last clock method, and the point where the radar arc
     * splits. It is 0 until a clock method runs.
     */
    float endpoint ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Builds views first and loads data last. The grid exists before `initListener` attaches
        // its click handler.
        super.onCreate(savedInstanceState);
        binding = ActivityOperationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ctx = getApplicationContext();

        initToolbar();
        initGridView();
        initControlRadio();
        initListener();

        initData();

    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // `getSupportActionBar` is non-null here because `setSupportActionBar` has just installed
        // the toolbar.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void initData() {

        // Logged-in users get the year clock and three requests. Otherwise only a fixed radar arc
        // is drawn and nothing is requested.
        if (Utility.isLogin()){

            // Called before `initClockYear`, but its callback is delivered on the main thread
            // after this method returns, so `endpoint` is already set when the arc is split.
            getAllControl();
            initClockYear();
            getCustInfo();
            getShowList();
        }else {
            initClock();
        }


    }

    private void initClockYear() {
        // Two-digit month and day strings, parsed as floats below; "03" becomes 3.
        String month = DateTimeUtils.getDateToString(new Date().getTime(), "MM");
        String today = DateTimeUtils.getDateToString(new Date().getTime(),"dd");
        binding.tvToday.setText(month + "月");

        // The year dial counts 30° per month gone by plus 1° per day. For 15 March that is
        // 30*2 + 15 = 75°.
        endpoint = 30f * (Float.parseFloat(month) - 1) + 1f*Float.parseFloat(today);

        animPlay(0,endpoint);



    }

    /**
     * Month dial: one full turn spans the current month's actual length.
     */
    private void initClockMonth() {
        String year = DateTimeUtils.getDateToString(new Date().getTime(), "YYYY");
        String month = DateTimeUtils.getDateToString(new Date().getTime(), "MM");
        String today = DateTimeUtils.getDateToString(new Date().getTime(),"dd");
        binding.tvToday.setText(month + "月"+ today+"日" );

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, Integer.parseInt(year));
        cal.set(Calendar.MONTH, Integer.parseInt(month) - 1);
        // Uses the current year and month, so February gives 28 or 29 and long months give 31.
        dateOfMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);


        // For day 15 of a 30-day month: 360/30*15 = 180°.
        endpoint = 360f / dateOfMonth *Float.parseFloat(today);

        animPlay(0,endpoint);



    }

    /**
     * Day dial: 24 hours make one full turn.
     */
    private void initClockDay() {
        // 当前时刻（0~24）
        String hour = DateTimeUtils.getDateToString(new Date().getTime(), "HH");
        // 当前分钟（0~60）
        String minute = DateTimeUtils.getDateToString(new Date().getTime(),"mm");
        binding.tvToday.setText(hour + ":"+ minute );

        // 15° per hour plus 0.25° per minute; 08:30 gives 120 + 7.5 = 127.5°.
        endpoint = (float) (15f*Float.parseFloat(hour) +  0.25*Float.parseFloat(minute));

        animPlay(0,endpoint);
    }


    /**
     * Rotates the hand image about its own centre from `startA` to `endA` over two seconds.
     */
    public void animPlay(float startA,float endA) {
        rotateAnimation = new RotateAnimation
                (startA, endA,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
        // Without fill-after, the hand would jump back to its start angle once the animation ends.
        rotateAnimation.setFillAfter(true);

        rotateAnimation.setDuration(2000);
        binding.ivClockHand.setAnimation(rotateAnimation);
        rotateAnimation.startNow();
    }

    /**
     * Draws the radar for logged-out users from fixed angles. `endpoint` is still 0 here, so
     * overend becomes 120 - 0 = 120 and end becomes 0.
     */
    private void initClock() {

        binding.scanRadar.start = -90;
        binding.scanRadar.end = 120;

        // Same split rule as in `getAllControl`: the part past `endpoint` goes to overend.
        binding.scanRadar.overend = (int) (binding.scanRadar.end - endpoint);
        if (binding.scanRadar.overend <= 0){
            binding.scanRadar.overend = 0;
        }else {
            binding.scanRadar.end = (int) endpoint;
        }

        // `postInvalidate` redraws the view with the new angles.
        binding.scanRadar.postInvalidate();


    }

    private void getAllControl() {

        // Fetches the quota items for the current period, picks the one for the selected pollutant
        // and maps its use onto the current dial.
        RxHttp.get(Api.ALLCONTROL)
                .add("type",dateType)
                .asClass(OverListResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    String compareStr;
                    // Maps the button index to the point name the server uses; any index outside
                    // 0–1 falls through to DUST.
                    switch (pointIndex){
                        case 0:
                            compareStr = "SO2";
                            break;
                        case 1:
                            compareStr = "NOX";
                            break;
                        case 2:
                            compareStr = "DUST";
                            break;
                        default:
                            compareStr = "DUST";
                            break;
                    }

                    // `findFirst` takes the first item with a matching name. The `get()` calls
                    // below throw NoSuchElementException when no item carries that name.
                    Optional<OverItem> optionalItem =
                            s.getData().stream().filter(t -> t.getPointName().equals(compareStr)).findFirst();

                    // Title text reads: point title, 总定额, value, then unit.
                    String result = optionalItem.get().getPointTitle() + "总定额"
                            + optionalItem.get().getValue() + optionalItem.get().getUnit();

                    // Each branch scales useValue with the same per-unit angle as its dial, so the
                    // used arc and `endpoint` can be compared directly.
                    switch (dateType){
                        case "day":
                            binding.tvClockTitle.setText("今日"+result);

                            binding.scanRadar.start = -90;
                            // 15° per unit, the same as the day dial's 15° per hour.
                            float dayAngle =  optionalItem.get().getUseValue() * 15;
                            binding.scanRadar.end =  (int) dayAngle ;

                            // dayAngle is the used-value angle, while this.endpoint is the elapsed
                            // angle set by initClockDay.
                            // Used beyond elapsed becomes overend and end is clamped to elapsed.
                            // For example, useValue 10 gives 150°; at 08:00 elapsed is 120°, so
                            // overend is 30 and end is 120.
                            binding.scanRadar.overend = (int) (binding.scanRadar.end - this.endpoint);
                            if (binding.scanRadar.overend <= 0){
                                binding.scanRadar.overend = 0;
                            }else {
                                // Once the used angle passes a full turn, overend is set to 360 no
                                // matter what the difference was.
                                if (dayAngle > 360){
                                    binding.scanRadar.overend = 360;
                                }

                                binding.scanRadar.end = (int) this.endpoint;
                            }

                            binding.scanRadar.postInvalidate();

                            break;
                        case "month":

                            binding.tvClockTitle.setText("本月"+result);
                            binding.scanRadar.start = -90;
                            float useValue = optionalItem.get().getUseValue();

                            // In a 30-day month, useValue 12 gives 12°*12 = 144°.
                            float monthAngle = 360f / dateOfMonth * useValue;
                            System.out.println();

                            binding.scanRadar.end =(int) monthAngle ;

                            binding.scanRadar.overend = (int) (binding.scanRadar.end - this.endpoint);
                            if (binding.scanRadar.overend <= 0){
                                binding.scanRadar.overend = 0;
                            }else {

                                if (monthAngle > 360){
                                    binding.scanRadar.overend = 360;
                                }

                                binding.scanRadar.end = (int) this.endpoint;
                            }

                            binding.scanRadar.postInvalidate();

                            break;
                        case "year":

                            binding.tvClockTitle.setText("今年"+result);
                            binding.scanRadar.start = -90;
                            // 360/365° per unit, so useValue 73 gives 72°.
                            float yearAngle = optionalItem.get().getUseValue() * (360f / 365f);
                            binding.scanRadar.end = (int) yearAngle;

                            binding.scanRadar.overend = (int) (binding.scanRadar.end - this.endpoint);
                            if (binding.scanRadar.overend <= 0){
                                binding.scanRadar.overend = 0;
                            }else {
                                if (yearAngle > 360){
                                    binding.scanRadar.overend = 360;
                                }
                                binding.scanRadar.end = (int) this.endpoint;
                            }
                            binding.scanRadar.postInvalidate();
                            break;
                    }


                },(OnError) info -> {

                    // Errors only show a toast; the dial and radar keep their previous state.
                    XToastUtils.error(info.getErrorMsg());
                });
    }

    private void getCustInfo() {
        // Saves the customer's short name under "user_name" and shows it as the page title.
        RxHttp.get(Api.CUSTOMINFO)
                .asResponse(Customer.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s ->{
                    s.getAndroidKey();
                    s.getSaleArea();
                    Preference.getInstance(ctx).setData("user_name",s.getShortName());
                    binding.tvTitle.setText(s.getShortName());

        }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    /**
     * Embedded menu response parsed by `initGridView`, so the grid has entries before login. It
     * has eight entries, all flagged Y.
     */
    private String BaseJson = "{\"code\":0,\"msg\":\"操作成功\",\"data\":[{\"id\":\"3\",\"customerId\":\"0\",\"name\":\"污染排放\",\"sort\":1,\"enableFlag\":\"Y\"},{\"id\":\"5\",\"customerId\":\"0\",\"name\":\"超标预控\",\"sort\":4,\"enableFlag\":\"Y\"},{\"id\":\"1\",\"customerId\":\"0\",\"name\":\"物耗能耗\",\"sort\":2,\"enableFlag\":\"Y\"},{\"id\":\"2\",\"customerId\":\"0\",\"name\":\"副产物\",\"sort\":3,\"enableFlag\":\"Y\"},{\"id\":\"12\",\"customerId\":\"0\",\"name\":\"应急处理\",\"sort\":6,\"enableFlag\":\"Y\"},{\"id\":\"13\",\"customerId\":\"0\",\"name\":\"运营绩效\",\"sort\":7,\"enableFlag\":\"Y\"},{\"id\":\"14\",\"customerId\":\"0\",\"name\":\"专家建议\",\"sort\":8,\"enableFlag\":\"Y\"},{\"id\":\"15\",\"customerId\":\"0\",\"name\":\"预测预警\",\"sort\":9,\"enableFlag\":\"Y\"}]}";


    /**
     * Replaces the grid with the server's menu and decides whether the consumption panels are
     * shown and loaded. A code other than 0 leaves everything unchanged.
     */
    private void getShowList() {

        RxHttp.get(Api.CUSTOMSHOWLIST)
                .asClass(MenuShowList.class)
                .as(RxLife.asOnMain(this))
                .subscribe(menu ->{
                if (menu.getCode() ==0){

                    boolean isContain = true;
                    // Both panels are reset to visible first, so a hidden state left from an
                    // earlier response does not carry over.
                    binding.llConsumDay.setVisibility(View.VISIBLE);
                    binding.llConsumMonth.setVisibility(View.VISIBLE);

                    menuList.clear();
                    // `menuList` now refers to the response's own list, so the removals below
                    // change it in place.
                    menuList = menu.getData();

                    // The bound reads the same list as menuList, so each removal shrinks it.
                    // Only the 物耗能耗 entry sets visibility and isContain; without it both
                    // panels show.
                    for (int i = 0; i<menu.getData().size(); i++){
                        if (menuList.get(i).getName().equals("物耗能耗")){
                            if (menuList.get(i).getEnableFlag().equals("Y")){
                                isContain = true;
                                binding.llConsumDay.setVisibility(View.VISIBLE);
                                binding.llConsumMonth.setVisibility(View.VISIBLE);
                            }else {
                                isContain = false;
                                binding.llConsumDay.setVisibility(View.GONE);
                                binding.llConsumMonth.setVisibility(View.GONE);
                            }
                        }

                        // Entries flagged N are dropped from the grid; entries flagged D stay and
                        // get the disabled icon.
                        if (menuList.get(i).getEnableFlag().equals("N")){
                            menuList.remove(i);
                            // 删除后下一项移到当前位置，需重新检查
                            i--;
                        }
                    }


                    for (int j=0 ; j<menuList.size(); j++){
                        menuList.get(j).setImg(setGridMenuIcons(menuList.get(j)));
                    }

                    // A new adapter over the filtered list. The click handler reads the same
                    // `menuList`, so grid positions match.
                    menuAdapter = new MenuAdapter(this.ctx, menuList);
                    binding.gridView.setAdapter(menuAdapter);

                    // Consumption figures are requested only when 物耗能耗 is enabled or absent.
                    if(isContain){
                        getConsumDay();
                        getConsumMonth();
                    }

                }
        }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    /**
     * Shows this month's use of 脱硫剂用量 as the first list entry's value, with two decimals.
     * Locale.CANADA gives a dot as the decimal separator.
     */
    private void getConsumMonth() {
        RxHttp.get(Api.QUERYMONTHTOTAL)
                .asResponse(MaterialResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s ->{

                    // If several entries share the name, the last one's text is the one left on
                    // screen.
                    for (int j = 0; j<s.getAmount().size(); j++){
                        if (s.getAmount().get(j).getPointName().equals("脱硫剂用量") ){

                            binding.tvConsum1.setText(String.format(Locale.CANADA,"本月已消耗%.2f%s",
                                    s.getAmount().get(j).getList().get(0).getValue(),
                                    s.getAmount().get(j).getUnit()));

                        }
                    }
                }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }

    /**
     * Fills four value and unit pairs from the day totals by point name. Names that match none of
     * the four are ignored.
     */
    private void getConsumDay() {

        RxHttp.get(Api.QUERYDAYTOTAL)
                .asResponse(MaterialResp.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s ->{

                    for (int j = 0; j<s.getAmount().size(); j++){
                        if (s.getAmount().get(j).getPointName().equals("脱硫剂用量") ){

                            binding.tvDayConsum1.setText(String.valueOf(s.getAmount().get(j).getSum()));
                            binding.tvDayConsum1Unit.setText(s.getAmount().get(j).getUnit());
                        }
                        if (s.getAmount().get(j).getPointName().equals("工艺水用量") ){


                            binding.tvDayConsum2.setText(String.valueOf(s.getAmount().get(j).getSum()));
                            binding.tvDayConsum2Unit.setText(s.getAmount().get(j).getUnit());
                        }
                        if (s.getAmount().get(j).getPointName().equals("蒸汽用量") ){

                            binding.tvDayConsum3.setText(String.valueOf(s.getAmount().get(j).getSum()));
                            binding.tvDayConsum3Unit.setText(s.getAmount().get(j).getUnit());

                        }
                        if (s.getAmount().get(j).getPointName().equals("用电量") ){

                            binding.tvDayConsum4.setText(String.valueOf(s.getAmount().get(j).getSum()));
                            binding.tvDayConsum4Unit.setText(s.getAmount().get(j).getUnit());

                        }
                    }
                }, (OnError) info -> XToastUtils.error(info.getErrorMsg()));
    }


    /**
     * Adds three pollutant buttons whose ids 0–2 equal the `pointIndex` each one selects.
     */
    private void initControlRadio() {

        List<String> pointList = new ArrayList<>();

        pointList.add("SO₂");
        pointList.add("NOₓ");
        pointList.add("颗粒物");

        for (int i = 0; i<pointList.size(); i++){
            RadioButton radioButton = new RadioButton(this.ctx);
            setRadioBtnAttribute(radioButton,pointList.get(i),i);
            binding.radioEmmit.addView(radioButton);

            // The cast relies on setRadioBtnAttribute having already set LinearLayout.LayoutParams.
            // The width of 120 set there is replaced here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)
                    radioButton.getLayoutParams();

            // The width returned by Utility.getScreenWidth picks 120, 150 or 220 pixels, with
            // cut-offs at 600 and 800.
            int width = Utility.getScreenWidth(this);
            if (width < 600){
                layoutParams.width = 120;
            }else if (width < 800){
                layoutParams.width = 150;
            }
            else {
                layoutParams.width = 220;
            }

            // The right margin is 5dp converted to pixels; the bottom margin is 5 raw pixels.
            layoutParams.setMargins(0, 0, Utility.dp2px(this.ctx,5),5);

            radioButton.setLayoutParams(layoutParams);

        }


    }

    /**
     * Styles one pollutant button and wires its click. A null button is returned from unchanged.
     */
    private void setRadioBtnAttribute(RadioButton radioButton, String s,int index) {
        if (null == radioButton) {
            return;
        }
        radioButton.setBackgroundResource(R.drawable.radio_group_selector);
        radioButton.setTextColor(AppCompatResources.getColorStateList(this.ctx, R.drawable.color_radiobutton));
        // A transparent button drawable hides the radio circle, so the background selector alone
        // shows the checked state.
        radioButton.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));

            radioButton.setId(index);
            radioButton.setText(s);
            radioButton.setTag(index);
            radioButton.setGravity(Gravity.CENTER);

            // A logged-in click changes the pollutant and refetches for the current `dateType`;
            // otherwise the login screen opens.
            radioButton.setOnClickListener(v -> {
                if (Utility.isLogin()){
                    pointIndex = index;

                    getAllControl();
                }else {
                    startActivity(new Intent().setClass(ctx, LoginActivity.class));
                }

            });


        // Height is 30dp; the 120-pixel width is overwritten by `initControlRadio`.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(120, Utility.dp2px(this.ctx,30));
        radioButton.setPadding(10,5,10,5);


        // Button 0 starts checked to match the default `pointIndex` of 0.
        if (index == 0){
            radioButton.setChecked(true);
        }

        radioButton.setLayoutParams(layoutParams);
    }



    /**
     * Builds the grid from `BaseJson`, using the same icon rule as the server menu.
     */
    private void initGridView() {

        MenuResp menuResp = new Gson().fromJson(BaseJson, MenuResp.class);


        menuList = menuResp.data;

        for (int i = 0; i<menuList.size(); i++){
            menuList.get(i).setImg(setGridMenuIcons(menuList.get(i)));
        }

        menuAdapter = new MenuAdapter(this.ctx, menuList);
        binding.gridView.setAdapter(menuAdapter);

    }

    private void initListener() {

        binding.tcvSelect.setOnTabSelectionChangedListener(this);

        // Logged-in clicks open a screen only for entries flagged Y, so D entries do nothing.
        // Logged-out clicks open login.
        binding.gridView.setOnItemClickListener((parent, view, position, id) -> {

            if (Utility.isLogin()){

                MenuItem item = menuList.get(position);
                if (item.enableFlag.equals("Y")) {

                    JumptoActivity(item);
                }
            }else {
                startActivity(new Intent().setClass(ctx, LoginActivity.class));
            }
        });
    }

    /**
     * Maps a menu name to its screen, each opened with the push-left transition. Unknown names are
     * ignored. 预测预警 and 应急处理 share `MessageActivity`, told apart by the "item" extra 0 or 1. Web
     * entries pass a url and title.
     */
    private void JumptoActivity(MenuItem item) {

        switch (item.name){
            case  "污染排放" :
                startActivity(new Intent().setClass(ctx, SmokeActivity.class));
            overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "物耗能耗"  :
                startActivity(new Intent().setClass(ctx, MaterialActivity.class));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "副产物"  :

                startActivity(new Intent().setClass(ctx, ByProductActivity.class));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "超标预控"  :
                startActivity(new Intent().setClass(ctx, WebViewActivity.class)
                        .putExtra("url", "http://mobile.operations.example:8001/#/control")
                        .putExtra("title","超标预控")
                );
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "预测预警"  :

                startActivity(new Intent().setClass(ctx, MessageActivity.class).putExtra("item", 0));

                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "应急处理"  :

                startActivity(new Intent().setClass(ctx, MessageActivity.class).putExtra("item", 1));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "运营绩效"  :
                startActivity(new Intent().setClass(ctx, WebViewActivity.class)
                        .putExtra("url", "http://mobile.operations.example:8001/#/perf")
                        .putExtra("title","运营绩效")
                );
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "专家建议"  :
                startActivity(new Intent().setClass(ctx, AdviceActivity.class));
                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case "远程监控"  :

                startActivity(new Intent().setClass(ctx, MonitorActivity.class));

                overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;

            default:
                break;
        }

    }

    /**
     * 根据菜单项名称和状态返回对应图标
     */
    public int setGridMenuIcons(MenuItem item) {


        // A D flag gives the `_dis` icon and any other flag the normal one; an unknown name
        // returns 0.
        switch (item.name){
            case  "污染排放" :
                if (item.enableFlag.equals("D")){
                    return R.mipmap.smoke_dis;
                }else {
                    return R.mipmap.smoke;
                }

            case "物耗能耗"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.material_dis;}
                else {return R.mipmap.material;}

            case "副产物"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.production_dis;}
                else {return R.mipmap.production;}

            case "超标预控"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.chaobiao_dis;}
                else {return R.mipmap.chaobiao;}

            case "预测预警"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.monitoring_dis;}
                else {return R.mipmap.monitoring;}

            case "应急处理"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.equ_dis;}
                else {return R.mipmap.equ;}

            case "运营绩效"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.rec_dis;}
                else {return R.mipmap.rec;}

            case "专家建议"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.zhenduan_dis;}
                else {return R.mipmap.zhenduan;}

            case "远程监控"  :
                if (item.enableFlag.equals("D")) { return R.mipmap.eye_dis;}
                else {return R.mipmap.eye;}

            default:
                return 0;

        }


    }


    /**
     * Each tab sets `dateType`, the label and the dial image, then runs its clock method before
     * `getAllControl`. That order means `endpoint` and `dateOfMonth` are current when the response
     * is mapped onto the dial.
     */
    @Override
    public void newSelection(String s, String s1) {

        switch (s){
            case "年":

                dateType = "year";

                binding.tvEmmit.setText("今年已排放");
                binding.ivClockDial.setImageResource(R.mipmap.dial);
                initClockYear();
                getAllControl();
                break;

            case "月":

                dateType = "month";
                binding.tvEmmit.setText("本月已排放");
                binding.ivClockDial.setImageResource(R.mipmap.dial1);
                initClockMonth();
                getAllControl();
                break;

            case "日":
                binding.tvEmmit.setText("今日已排放");
                dateType = "day";
                binding.ivClockDial.setImageResource(R.mipmap.dial2);
                initClockDay();
                getAllControl();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull android.view.MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home){
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
