/*
 * Shows the privacy policy or the terms of use in an AgentWeb view. The "pageValue" extra picks
 * the title and URL, and the app id is added as a query parameter. The chrome client feeds load
 * progress into the progress bar; the web client shows the bar when a page starts and hides it
 * when it finishes. Pause, resume and destroy are passed on to AgentWeb's lifecycle.
 */
package com.jallelio.avy5.nur;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

public class NetWebActivity extends BaseActivity {
    @BindView(R.id.lnWeb)public LinearLayout lnWeb;
    @BindView(R.id.tvPageTitle)public TextView tvPageTitle;
    public AgentWeb agentWeb;
    @BindView(R.id.progressBar)public ProgressBar progressBar;

    @Override
    public int getContentLayout() {
        return R.layout.activity_net_web;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        String url = "";
        // Any value other than 1 or 2, including the -1 default when the extra is missing, leaves
        // the title unset and the URL empty.
        int pageValue = getIntent().getIntExtra("pageValue", -1);
        switch (pageValue){
            case 2://隐私协议
                tvPageTitle.setText(R.string.privacy_policy);
                url = "https://h5.policy.example/privacy/index-cn.html?appId="+BFYConfig.getStaticticalAppid();
                break;
            case 1://用户协议
                tvPageTitle.setText(R.string.terms_of_use);
                url = "https://h5.policy.example/privacy/service-protocol.html?appId="+BFYConfig.getStaticticalAppid();
                break;
            default:
                break;
        }
        // closeIndicator turns off AgentWeb's own progress indicator, so the bound progressBar is
        // the only one. The web view fills lnWeb, and opening another app from a link asks the
        // user first.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(lnWeb, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件
                .closeIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(webClient)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                .createAgentWeb()//创建AentWeb
                .ready()
                .go(url);
    }

    /**
     * Progress values from 0 to 100 go straight into the bar; the null check covers callbacks that
     * arrive while the bar is not bound.
     */
    public WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            Log.i("webViewActivity", "onProgressChanged: "+newProgress);
            if (progressBar!=null){
                progressBar.setProgress(newProgress);
            }
        }
    };
    public WebViewClient webClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            Log.i("webViewActivity", "onPageFinished: ");
            super.onPageFinished(view, url);
            if (progressBar!=null){
                progressBar.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Defers to the base client, so link handling follows AgentWeb's default.
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i("webViewActivity", "onPageStarted: ");
            if (progressBar!=null){
                progressBar.setVisibility(View.VISIBLE);
            }
        }
    };

    @OnClick(R.id.ivBack)public void onClick(){
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // agentWeb is created in initContent, so these lifecycle calls depend on initContent
        // having run first.
        agentWeb.getWebLifeCycle().onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        agentWeb.getWebLifeCycle().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        agentWeb.getWebLifeCycle().onResume();
    }
}
