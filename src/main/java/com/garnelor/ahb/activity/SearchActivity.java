/*
 * Shows a search screen for clinic items. Each non-blank edit of the search box fetches up to ten
 * matching items from the server into a list it shares with the suggestion adapter, and the
 * adapter is refreshed when the response arrives. Picking a suggestion or pressing the keyboard's
 * search action hides the keyboard, collapses the suggestion panel and runs searchAction. For a
 * non-blank query, searchAction shows a progress bar that gives way to the no-result panel after
 * two seconds. onCreate registers the activity as the box's TextWatcher before the toolbar and
 * components are set up.
 */
package com.garnelor.ahb.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.garnelor.ahb.R;
import com.garnelor.ahb.adapter.AdapterSuggestionSearch;
import com.garnelor.ahb.common.SystemUrl;
import com.garnelor.ahb.databinding.ActivitySearchBinding;
import com.garnelor.ahb.entity.ClinicItem;
import com.garnelor.ahb.net.OnError;
import com.garnelor.ahb.utils.Tools;
import com.garnelor.ahb.utils.XToastUtils;
import com.garnelor.ahb.view.ViewAnimation;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Acts as its own TextWatcher, so onTextChanged drives both the clear button and the server
 * lookup.
 */
public class SearchActivity extends AppCompatActivity implements TextWatcher {

    private ActivitySearchBinding binding;
    private AdapterSuggestionSearch mAdapterSuggestion;
    /**
     * This activity owns the list and hands it to the adapter. getClinicData replaces its contents
     * in place, so the adapter keeps reading the same list object.
     */
    private final List<ClinicItem> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.etSearch.addTextChangedListener(this);
        initToolbar();
        initComponent();
    }

    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Tools.setSystemBarColor(this, R.color.grey_5);
        Tools.setSystemBarLight(this);
    }

    private void initComponent() {
        // 建议适配器
        mAdapterSuggestion = new AdapterSuggestionSearch(this, mList);
        binding.recyclerSuggestion.setAdapter(mAdapterSuggestion);
        // 显示建议
        showSuggestionSearch();
        // 适配器点击事件
        mAdapterSuggestion.setOnItemClickListener((v, suggestion, pos) -> {
            // Setting the text fires onTextChanged, which starts a lookup for the chosen
            // suggestion before the panel collapses and the search runs.
            binding.etSearch.setText(suggestion);
            ViewAnimation.collapse(binding.lytSuggestion);
            hideKeyboard();
            searchAction();
        });
        // 清除搜索文本
        binding.btClear.setOnClickListener(view -> binding.etSearch.setText(""));
        // 搜索输入框动作
        binding.etSearch.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Only the IME search action is consumed. Returning false for other actions leaves
            // their default handling in place.
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard();
                searchAction();
                return true;
            }
            return false;
        });
        // 触摸搜索框时
        binding.etSearch.setOnTouchListener((view, motionEvent) -> {
            showSuggestionSearch();
            // Forces the soft keyboard to show while the user is touching the box.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            // Returning false lets the box still handle the touch itself, for focus and cursor
            // placement.
            return false;
        });
    }

    /**
     * Used both at start-up and on every touch of the box, so the panel reopens after a search has
     * collapsed it.
     */
    private void showSuggestionSearch() {
        mAdapterSuggestion.refreshItems();
        ViewAnimation.expand(binding.lytSuggestion);
    }

    /**
     * Asks for page 1 with a page size of 10, ordered by weight, with status 2 and shared 1 sent
     * as fixed filters. RxLife ties the subscription to this activity and delivers results on the
     * main thread.
     */
    private void getClinicData(String name) {
        RxHttp.get(SystemUrl.HOT)
                .add("orderByWeight", 1)//按照权重进行排序
                .add("status", 2)
                .add("shared", 1)
                .add("keyword", name)
                .add("pageIndex", 1)
                .add("pageSize", 10)
                .asResponsePageList(ClinicItem.class)
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    // Clearing before adding makes each response replace the suggestions rather
                    // than append to them.
                    mList.clear();
                    mList.addAll(data.getList());
                    mAdapterSuggestion.refreshItems();
                }, (OnError) e -> XToastUtils.error(e.getErrorMsg()));
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token, so there is no keyboard to hide.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void searchAction() {
        binding.progressBar.setVisibility(View.VISIBLE);
        ViewAnimation.collapse(binding.lytSuggestion);
        binding.lytNoResult.setVisibility(View.GONE);

        String query = binding.etSearch.getText().toString().trim();
        // A blank or whitespace-only box shows a toast instead of scheduling the delayed result.
        if (!query.equals("")) {
            // The no-argument Handler posts to the current thread's looper, which is the main
            // thread because this runs from UI callbacks. After 2000 ms it hides the progress bar
            // and shows the no-result panel.
            new Handler().postDelayed(() -> {
                binding.progressBar.setVisibility(View.GONE);
                binding.lytNoResult.setVisibility(View.VISIBLE);
            }, 2000);
        } else {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
        } else {
            // Any other menu item only shows its title as a toast.
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Trimming means input such as three spaces hides the clear button and sends no request.
        if (charSequence.toString().trim().length() == 0) {
            binding.btClear.setVisibility(View.GONE);
        } else {
            binding.btClear.setVisibility(View.VISIBLE);
            getClinicData(charSequence.toString().trim());
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
