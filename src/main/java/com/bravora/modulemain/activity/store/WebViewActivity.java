/*
 * Shows a web store page in a WebView, with a loading overlay, a top progress bar and an error
 * page that all follow the WebView callbacks. The activity loads the URL from its launching
 * intent. On each page start, MyWebViewClient starts a 15-second progress animation. On finish it
 * hides the overlay, except on goods and order pages, which end it through the JSBridge call.
 * Network or 404 errors swap the WebView for the error page. Alipay links go to the Alipay SDK,
 * and when the user comes back, onRestart asks whether the payment was made and returns the answer
 * as the activity result.
 */
package com.bravora.modulemain.activity.store;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.text.TextUtilsCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.app.PayTask;
import com.alipay.sdk.util.H5PayResultModel;
import com.chunhui.moduleperson.R;
import com.chunhui.moduleperson.R2;
import com.chunhui.moduleperson.base.BaseActivity;
import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.odm.ListConstants;
import com.bravora.commonutils.odm.ODMUtil;
import com.bravora.commonutils.odm.round2.JACloudStore;
import com.bravora.commonutils.utils.DisplayUtil;
import com.bravora.commonutils.utils.JAGson;
import com.ixromex.zendeskmodel.util.NetworkUtils;
import com.bravora.commonutils.utils.StatusBarUtils;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.bravora.commonutils.weight.JAToast;
import com.bravora.modulesrc.SrcStringManager;

import java.io.BufferedInputStream;
import java.util.Locale;

/**
 * The error page's visibility acts as the error state: goBack and onProgressChanged read it
 * instead of isError.
 */
public class WebViewActivity extends BaseActivity {

    private final static String TAG = "WebViewActivity";

    @BindView(R2.id.com_web_view)
    WebView mWebView;
    @BindView(R2.id.backLayout)
    ImageView mBack;
    @BindView(R2.id.store_error_page_ll)
    LinearLayout mErrorPageLl;
    @BindView(R2.id.store_error_desc_tv)
    TextView mErrorDesTv;
    @BindView(R2.id.store_reload_tv)
    TextView mReloadTv;
    @BindView(R2.id.store_layout_loading)
    LinearLayout mLayoutLoad;
    @BindView(R2.id.store_loading_progress)
    ProgressBar mProgress;
    @BindView(R2.id.hpb_store_load_progress)
    HorizontalProgressBar mProgressBar;
    @BindView(R2.id.title_bottom_line)
    View mTitleLine;
    /**
     * Set by the error callbacks and cleared when a page starts; onPageFinished reads it to choose
     * between the WebView and the error page.
     */
    private boolean isError = false;

    /**
     * Created on the main thread, so this handler moves the JSBridge call from the JavaScript
     * thread onto the UI thread. Any message ends the loading overlay. Runnables posted to it, as
     * in onPageStarted, run on their own and do not reach handleMessage.
     */
    private final Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            WebViewActivity.this.dismissLoading();
            mLayoutLoad.setVisibility(View.GONE);
            if (mLoadAnimator != null) mLoadAnimator.cancel();
        }
    };
    /**
     * Animates the overlay's spinner value from 10 to 90 while a page loads, and is replaced on
     * every page start.
     */
    private ValueAnimator mLoadAnimator;
    private boolean isFirstLoading = true;

    /**
     * Intent extra key under which callers pass the page URL to open.
     */
    public static final String URL_STRING = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_cloud_store);
        // Views must be bound before initODMActionBar and initView, since both touch bound fields
        // such as mReloadTv and mWebView.
        ButterKnife.bind(this);
        bindBack();
        setThemeTitle("");

        initODMActionBar();
        initData();
        initView();
    }

    /**
     * ODM定制标题栏
     */
    private void initODMActionBar() {
        // The settings arrive as a JSON string. Nothing is changed unless it parses and has a
        // non-empty Head_Bg, even though the gradient colours are read separately.
        String odmString = ODMUtil.getJaCloudStoreStr();
        if (!TextUtils.isEmpty(odmString)) {
            JACloudStore jaCloudStore = JAGson.getInstance().fromJson(odmString, JACloudStore.class);
            if (jaCloudStore != null) {
                if (!TextUtils.isEmpty(jaCloudStore.getHead_Bg())) {
                    String topColor = jaCloudStore.getHead_Bg();
                    String gradientColorStr = jaCloudStore.getGradient_color();
                    String gradientColor2Str = jaCloudStore.getGradient_color2();

                    try {
                        int topValue = 0, gradientValue = 0, gradient2Value = 0;
                        if (!TextUtils.isEmpty(topColor)) {
                            // Config colours may lack the leading hash, so "FF6600" becomes
                            // "#FF6600" before Color.parseColor, which rejects the bare form.
                            topColor = topColor.startsWith("#") ? topColor : ("#" + topColor);
                            topValue = Color.parseColor(topColor);
                            // The status bar is recoloured only when the configured colour differs
                            // from the theme colour and the device allows status bar changes.
                            if (topValue != themeColorId) {
                                if (StatusBarUtils.isStatusBarEnable(this)) {
                                    //状态栏颜色
                                    StatusBarUtils.setRootViewFitsSystemWindows(this, true);
                                    StatusBarUtils.setTranslucentStatus(this);
                                    StatusBarUtils.setStatusBarColor(this, topValue);
                                    StatusBarUtils.setStatusBarDarkTheme(this, true);
                                }
                            }
                        }

                        // The reload button gets a gradient only when both colours are set. A
                        // parse failure here or in the top colour throws into the catch below,
                        // which skips every later step.
                        if (!TextUtils.isEmpty(gradientColorStr) && !TextUtils.isEmpty(gradientColor2Str)) {
                            gradientColorStr = gradientColorStr.startsWith("#") ? gradientColorStr : ("#" + gradientColorStr);
                            gradientColor2Str = gradientColor2Str.startsWith("#") ? gradientColor2Str : ("#" + gradientColor2Str);

                            gradientValue = Color.parseColor(gradientColorStr);
                            gradient2Value = Color.parseColor(gradientColor2Str);

                            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                            if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL)
                            {
                            }


                            // The colours run left to right in the order given, so Gradient_color2
                            // is at the left edge and Gradient_color at the right.
                            GradientDrawable gradientDrawable = new GradientDrawable(orientation, new int[]{gradient2Value, gradientValue});
                            gradientDrawable.setCornerRadius(DisplayUtil.dip2px(this, 15));
                            mReloadTv.setBackground(gradientDrawable);
                            mReloadTv.setTextColor(getResources().getColor(R.color.src_text_c1));
                        }
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading an empty page first stops the current content. The view is then removed from
            // its parent before destroy() and the field is nulled, so later callbacks see null.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.clearCache(true);
            mWebView.removeAllViews();
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.destroy();
            mWebView = null;
        }

        dismissLoading();

        if(mLoadAnimator != null)
        {
            // Listeners are removed before cancel so that no further progress update touches views
            // of the destroyed activity.
            mLoadAnimator.removeAllUpdateListeners();
            mLoadAnimator.cancel();
            mLoadAnimator = null;
        }

        super.onDestroy();
    }

    private void initData() {
        isError = false;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mReloadTv.setText(getSourceString(SrcStringManager.SRC_me_cloudStore_reload));

        // In right-to-left locales the back arrow is turned half a circle so it points the reading
        // way back.
        if (TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            mBack.setRotation(180f);
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setBlockNetworkImage(false);
        // With these two settings, the page's viewport meta tag is honoured and the page is zoomed
        // out to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //更改字体大小，适应手机
        webSettings.setTextZoom(100);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 是否允许js弹出窗口

        /*设置适应Android5.0*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Every load goes to the network rather than the WebView cache.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

		/*支持设置WebView内容是否可调试*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        // Registered under the name JSBridge, so page script reaches onPageLoaded as
        // window.JSBridge.onPageLoaded().
        mWebView.addJavascriptInterface(new JSBridge(), "JSBridge");

        String url = getIntent().getStringExtra(URL_STRING);
        mWebView.loadUrl(url);


    }

    private AlertDialog mPayResultDialog;
    /** Set when a payment is handed to Alipay; coming back then asks for its result. */
    private boolean isPaying;

    private void showPayResult() {
        // The dialog is created once and reused. Nothing is shown if the activity is going away or
        // the dialog is already up, so a second return does not stack dialogs.
        if (!isDestroyed() && !isFinishing()) {
            if (mPayResultDialog == null) {
                mPayResultDialog = new AlertDialog(this);
            }
            if (!mPayResultDialog.isShowing()) {
                mPayResultDialog.show();
                // Taps outside the dialog do not close it, so the user has to answer.
                mPayResultDialog.setCanceledOnTouchOutside(false);
                mPayResultDialog.cancelBtn.setVisibility(View.VISIBLE);
                mPayResultDialog.confirmBtn.setVisibility(View.VISIBLE);
                mPayResultDialog.confirmBtn.setTextColor(ContextCompat.getColor(this, R.color.src_c1));
                mPayResultDialog.cancelBtn.setTextColor(ContextCompat.getColor(this, R.color.common_utils_black_20_transparent));

                // The ODM style adds a rounded white background and divider lines, and uses the
                // paid or unpaid wording instead of a plain yes or no.
                if(ListConstants.ODM_STYLE)
                {
                    mPayResultDialog.alertRootLayout.setBackgroundResource(R.drawable.common_utils_shape15_dialog_white_bg);
                    mPayResultDialog.line.setVisibility(View.VISIBLE);
                    mPayResultDialog.dividerLine.setVisibility(View.VISIBLE);
                    mPayResultDialog.confirmBtn.setText(SrcStringManager.SRC_cloud_payment_paid);
                    mPayResultDialog.confirmBtn.setTextColor(getResources().getColor(R.color.wxpay_back));
                    mPayResultDialog.cancelBtn.setText(SrcStringManager.SRC_cloud_payment_unpaid);
                    mPayResultDialog.contentTv.setText(SrcStringManager.SRC_cloud_confirm_wechat_pay_question);
                }
                else
                {
                    String contentStr = getSourceString(SrcStringManager.SRC_cloud_payment_be_completed);
                    String yes = getSourceString(SrcStringManager.SRC_yes);
                    String no = getSourceString(SrcStringManager.SRC_no);

                    mPayResultDialog.confirmBtn.setText(yes);
                    mPayResultDialog.cancelBtn.setText(no);
                    mPayResultDialog.contentTv.setText(contentStr);
                }

                // Both buttons finish with RESULT_OK and differ only in the payResult extra: 0
                // here for not paid, 1 on confirm for paid.
                mPayResultDialog.cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPayResultDialog.dismiss();
                        Intent i = new Intent();
                        i.putExtra("payResult", 0);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                });

                mPayResultDialog.confirmBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPayResultDialog.dismiss();
                        Intent i = new Intent();
                        i.putExtra("payResult", 1);
                        setResult(RESULT_OK, i);
                        finish();
                    }
                });
            }
        }


    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // The overlay work is posted to the handler rather than run inline. The overlay is
            // shown only when the error page is hidden, so a reload from the error page keeps that
            // page in view.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    isError = false;
                    if (isFinishing()) return;
                    if(mErrorPageLl.getVisibility() != View.VISIBLE) {
                        mLayoutLoad.setVisibility(View.VISIBLE);
                    }

                    // Any earlier animator is stopped and stripped of its listener so that two
                    // animations never drive the spinner at once.
                    if(mLoadAnimator != null)
                    {
                        mLoadAnimator.removeAllUpdateListeners();
                        mLoadAnimator.cancel();
                    }

                    // The value climbs from 10 to 90 over 15 seconds; about halfway, at 7.5
                    // seconds, the spinner shows 50. On each frame the connection is also checked,
                    // so a dropped network turns into the error page while loading.
                    mLoadAnimator = ValueAnimator.ofInt(10, 90);
                    mLoadAnimator.setDuration(15000);
                    mLoadAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (isFinishing()) return;
                            int cur = (int) animation.getAnimatedValue();
                            mProgress.setProgress(cur);
                            if (!NetworkUtils.isConnectedOrConnecting(WebViewActivity.this)) {
                                mWebView.setVisibility(View.GONE);
                                mLayoutLoad.setVisibility(View.GONE);
                                mErrorPageLl.setVisibility(View.VISIBLE);
                                mErrorDesTv.setText(getSourceString(SrcStringManager.SRC_me_cloudStore_error_network));
                            }
                        }
                    });
                    mLoadAnimator.start();
                }
            });
            Log.d(TAG, "onPageStarted: url-->" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Log.i(TAG, "onPageFinished: url-->" + url);

            if(isFinishing())return;
            // Goods, order list and order detail pages keep the overlay after onPageFinished until
            // their script calls JSBridge.onPageLoaded; every other page drops it here.
            if(!url.contains("src/Goods/Goods.html") && !url.contains("src/OrderList/OrderList.html") && !url.contains("src/OrderList/OrderListDetails.html")) {
                mLayoutLoad.setVisibility(View.GONE);
                if(mLoadAnimator != null)mLoadAnimator.cancel();
            }

            // Without an error reported during the load, the current network state picks the view:
            // the WebView when connected, otherwise the network error page.
            if (!isError) {
                if (NetworkUtils.isConnectedOrConnecting(WebViewActivity.this)) {
                    mWebView.setVisibility(View.VISIBLE);
                    mErrorPageLl.setVisibility(View.GONE);
                } else {
                    mWebView.setVisibility(View.GONE);
                    mErrorPageLl.setVisibility(View.VISIBLE);
                    mErrorDesTv.setText(getSourceString(SrcStringManager.SRC_me_cloudStore_error_network));
                }
            } else {
                mWebView.setVisibility(View.GONE);
                mErrorPageLl.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.d(TAG, "Gray url is  " + url);
            if (url == null) return false;

            // The install check resolves an alipays scheme URL. If no app handles it, a toast is
            // shown and the link is consumed, so the WebView does not try to open the scheme
            // itself.
            if (url.contains("alipay") || url.contains("alipays")) {
                Uri uri = Uri.parse("alipays://platformapi/startApp");
                /*校验是否安装*/
                if (new Intent(Intent.ACTION_VIEW, uri).resolveActivity(getPackageManager()) == null) {
                    JAToast.show(WebViewActivity.this, SrcStringManager.SRC_Cloud_storage_service_install_alipay);
                    return true;
                }

                // Set before handing the URL to PayTask so that onRestart knows to ask for the
                // payment result.
                isPaying = true;
                PayTask task = new PayTask(WebViewActivity.this);
                // PayTask decides whether it can turn this H5 payment URL into an app payment.
                // When it finishes with a return URL, that URL is loaded on the UI thread, because
                // the callback may arrive on another thread.
                boolean isIntercepted = task.payInterceptorWithUrl(url, true, new H5PayCallback() {
                    @Override
                    public void onPayResult(final H5PayResultModel result) {
                        final String url = result.getReturnUrl();
                        if (!TextUtils.isEmpty(url)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Log.d("Gray", "return url--->" + url);
                                    view.loadUrl(url);
                                }
                            });
                        }
                    }
                });
                if (isIntercepted) {
                    return true;
                } else {
                    // If PayTask declines, a platformapi/startapp link is opened by whichever app
                    // handles it. Other Alipay-looking URLs fall through to the checks below.
                    if (url.toLowerCase().contains("platformapi/startapp")) {
                        Uri myuri = Uri.parse(url);
                        Intent myintent = new Intent(Intent.ACTION_VIEW, myuri);
                        startActivity(myintent);
                        return true;
                    }
                }
            }

            // APK links are handed to the system to open, since the WebView cannot install them.
            if (url.endsWith(".apk")) {
                Uri myuri = Uri.parse(url);
                Intent myintent = new Intent(Intent.ACTION_VIEW, myuri);
                startActivity(myintent);
                return true;
            }

            // Any remaining URL is loaded in this same WebView, and returning true tells the
            // WebView that this method has handled it.
            view.loadUrl(url);
            return true;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            // Only favicon requests from sub-frames or resources are answered here, with the
            // bundled icon_loading.png asset. Returning null lets the WebView fetch everything
            // else normally, including the favicon if the asset cannot be opened.
            if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                try {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("icon_loading.png")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // This older overload matches any URL containing /favicon.ico, case-insensitively,
            // main frame included.
            if (url.toLowerCase().contains("/favicon.ico"))
                try {
                    return new WebResourceResponse("image/png", null, new BufferedInputStream(view.getContext().getAssets().open("icon_loading.png")));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            return null;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Only host lookup, connect and timeout errors are treated as network failures; other
            // error codes leave the page as it is.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP
                    || errorCode == WebViewClient.ERROR_CONNECT
                    || errorCode == WebViewClient.ERROR_TIMEOUT) {
                Log.i(TAG, "onReceivedError: ");
                mWebView.setVisibility(View.GONE);
                mLayoutLoad.setVisibility(View.GONE);
                mErrorPageLl.setVisibility(View.VISIBLE);
                mErrorDesTv.setText(getSourceString(SrcStringManager.SRC_me_cloudStore_error_network));
                mReloadTv.setVisibility(View.VISIBLE);
                // Marks the load as failed so that the following onPageFinished keeps the error
                // page rather than showing the WebView.
                isError = true;
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

            super.onReceivedHttpError(view, request, errorResponse);
            int statusCode = errorResponse.getStatusCode();
            Log.i(TAG, "onReceivedHttpError: url-->" + request.getUrl() + ", " + statusCode);
            // Only a 404 response switches to the error page; other HTTP status codes are only
            // logged.
            if (404 == statusCode) {
                Log.i(TAG, "onReceivedHttpError: statuscode-->" + statusCode);
                //不处理favicon请求错误
                if (!request.isForMainFrame() && request.getUrl().getPath().endsWith("/favicon.ico")) {
                    Log.i(TAG, "onReceivedHttpError: favicon 请求错误，不做处理");
                    return;
                }

                mWebView.setVisibility(View.GONE);
                mLayoutLoad.setVisibility(View.GONE);
                mErrorPageLl.setVisibility(View.VISIBLE);
                mErrorDesTv.setText(getSourceString(SrcStringManager.SRC_cloud_error_tips_1));
                if (statusCode == 404) {
                    // The reload button is hidden for 404 because reloading a missing page would
                    // only return the same 404.
                    mReloadTv.setVisibility(View.GONE);
                } else {
                    mReloadTv.setVisibility(View.VISIBLE);
                }
                isError = true;
            }
        }
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

            // Once the error page is showing, progress is ignored so the bar does not reappear
            // over it.
            if (mErrorPageLl.getVisibility() == View.VISIBLE) return;
            if (newProgress == 100) {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, and the title
                // line takes its place.
                mProgressBar.setVisibility(View.INVISIBLE);
                mTitleLine.setVisibility(View.VISIBLE);

            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                mTitleLine.setVisibility(View.GONE);
                mProgressBar.setProgressValue(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Below API 23 the title is matched against 404, 500 and Error. A 404 hides the reload
            // button, while the other matches keep it so the user can retry.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                /*API 23 以下没有 onReceivedHttpError，通过标题判断错误页面*/
                if (title.contains("404") || title.contains("500") || title.contains("Error")) {
                    Log.i(TAG, "onReceivedTitle: title--->" + title);
                    mWebView.setVisibility(View.GONE);
                    mLayoutLoad.setVisibility(View.GONE);
                    mErrorPageLl.setVisibility(View.VISIBLE);
                    mErrorDesTv.setText(getSourceString(SrcStringManager.SRC_cloud_error_tips_1));
                    if (title.contains("404")) {
                        mReloadTv.setVisibility(View.GONE);
                    } else {
                        mReloadTv.setVisibility(View.VISIBLE);
                    }
                    isError = true;
                }
            }

        }
    }

    public class JSBridge {

        /** A goods or order page calls this once it has drawn: the loading ends. */
        @JavascriptInterface
        public void onPageLoaded() {
            mHandler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    private void goBack() {
        // From the error page, back closes the activity instead of returning to a history entry
        // that may also have failed.
        if (mErrorPageLl.getVisibility() == View.VISIBLE) {
            Log.i(TAG, "onBackPressed -->出错 ");
            finish();
            return;
        }
        // Otherwise back walks the WebView history, and only at its start does it finish the
        // activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @OnClick(R2.id.store_reload_tv)
    void onClickReload(View view) {
        // Reloads the current WebView page, which runs onPageStarted again and clears isError.
        mWebView.reload();
    }

    /**
     * The title bar's back button closes the activity directly, without stepping through the
     * WebView history as the system back key does.
     */
    @OnClick(R2.id.backLayout)
    public void onClick(){
        finish();
    }

    @Override
    public void setODMColor(View titleLayout) {
        super.setODMColor(titleLayout);
        // The base ODM colouring is overridden with a white bar, the title-bar text colour, a left
        // arrow icon and a visible bottom divider.
        titleLayout.setBackgroundColor(Color.WHITE);
        TextView tvTitle = titleLayout.findViewById(R.id.common_title_tv);
        ImageView ivBack = titleLayout.findViewById(R.id.common_title_back_iv);

        tvTitle.setTextColor(getResources().getColor(R.color.src_titlebar_txcolor));
        ivBack.setImageResource(R.mipmap.arrow_left);

        View dividingLine = findViewById(R.id.common_title_bottom_line);
        dividingLine.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from another app after an Alipay hand-off asks the user whether the payment
        // went through.
        if (isPaying) {
            isPaying = false;
            showPayResult();
        }

    }
}
