/*
 * Shows a titled page in a DSBridge DWebView whose scripts can call a JsApi object. newInstance
 * stores url, path and title in static fields, and onCreateView reads them. It applies the web
 * settings, keeps navigation on the start url's host, and loads the url with both tokens, a device
 * marker and the path as query parameters. An empty url, or either token empty, shows a toast and
 * loads nothing.
 */
package com.garnelor.ahb.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garnelor.ahb.common.JsApi;
import com.garnelor.ahb.databinding.FragmentWebviewBinding;
import com.garnelor.ahb.utils.Utility;
import com.garnelor.ahb.utils.XToastUtils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import wendu.dsbridge.DWebView;

public class ContactFragment extends Fragment {

    /**
     * Set in onCreateView and read by initWebSetting, so initWebSetting may only run after
     * inflation.
     */
    private FragmentWebviewBinding binding;

    /**
     * These are static, so every ContactFragment shares them, and whichever newInstance call came
     * last decides what any instance shows when its view is created.
     */
    private static String fragUrl;
    private static String fragPath;
    private static String fragTitle;

    public ContactFragment() {

    }

    /**
     * Use this rather than the constructor, which sets nothing: a fragment built directly shows
     * whatever an earlier newInstance call left, or null.
     */
    public static ContactFragment newInstance(String url, String path, String title) {
        fragUrl = url;
        fragPath = path;
        fragTitle = title;
        return new ContactFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentWebviewBinding.inflate(inflater, container, false);
        Context context = requireContext();

        // The settings are applied before loadUrl so that the cache, DOM storage and file-access
        // choices already hold for the first page.
        initWebSetting();
        binding.tvTitle.setText(fragTitle);
        DWebView.setWebContentsDebuggingEnabled(false);
        // Registers JsApi under the default namespace (null) before any page loads, so scripts on
        // the first page can already call it through the bridge.
        binding.webview.addJavascriptObject(new JsApi(context), null);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only pages of the given url's host stay in this WebView, where scripts reach
                // JsApi; links to other sites are not loaded here.
                return !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(fragUrl).getHost());
            }
        });

        // A missing or empty url is rejected here.
        if (!TextUtils.isEmpty(fragUrl)) {
            String token = Utility.getUserToken(context);
            String customerToken = Utility.getCustomerToken(context);
            if (TextUtils.isEmpty(token) | TextUtils.isEmpty(customerToken)) {
                XToastUtils.info("token获取失败！");
            } else {
                // For base B, token T, customer token C and path P, the loaded address is
                // B?token=T&ctoken=C&device=android&path=P.
                StringBuilder sb = new StringBuilder();
                sb.append(fragUrl);
                sb.append("?token=").append(token).append("&ctoken=").append(customerToken)
                        .append("&device=android&path=").append(fragPath);
                binding.webview.loadUrl(sb.toString());
            }
        } else {
            XToastUtils.error("url is empty!");
        }

        return binding.getRoot();
    }

    /**
     * Enables DOM storage and wide-viewport overview layout, and keeps the default cache mode with
     * UTF-8 text. It allows content and file access but stops file URLs from reading other files
     * or other origins.
     */
    private void initWebSetting() {
        WebSettings webSettings = binding.webview.getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
    }
}
