/*
 * Robolectric tests of the store WebViewActivity that call its WebViewClient and WebChromeClient
 * by hand, as a WebView would. open grants the network-state permission, starts the activity on
 * the local STORE address and takes the WebView and its client from the shadow. Each test then
 * fires callbacks and checks the loading layer, progress bar, error page, started intents, dialogs
 * and the activity result. answerPayResult repeats the payment round trip on a fresh activity for
 * each dialog button.
 */
package com.bravora.modulemain.activity.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.bravora.commonutils.dialog.AlertDialog;
import com.bravora.commonutils.weight.HorizontalProgressBar;
import com.chunhui.moduleperson.R;
import com.dalvafen.modulelogin.ad.AdTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The cloud store page, its WebView's clients called as the WebView would. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private static final String STORE = "http://127.0.0.1/store/index.html";

    private ActivityController<WebViewActivity> mController;
    private WebViewActivity mActivity;
    private WebView mWebView;
    private WebViewClient mClient;

    private void open() {
        // the installer grants the normal permissions that the manifest asks for
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
        // The URL travels as an intent extra under WebViewActivity.URL_STRING, and setup runs the
        // activity through to resume.
        mController = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra(WebViewActivity.URL_STRING, STORE)).setup();
        mActivity = mController.get();
        mWebView = mActivity.findViewById(R.id.com_web_view);
        // The client is taken from the shadow so that tests can invoke its callbacks directly.
        mClient = shadowOf(mWebView).getWebViewClient();
    }

    private int visibility(int id) {
        return mActivity.findViewById(id).getVisibility();
    }

    /**
     * Minimal request stub in which only the URL and the main-frame flag vary, so sub-resource and
     * main-frame failures can be told apart.
     */
    private static WebResourceRequest request(String url, boolean mainFrame) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return mainFrame;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    @Test
    public void loadsTheUrlWithLoadingAndProgress() throws Exception {
        open();
        assertEquals(STORE, shadowOf(mWebView).getLastLoadedUrl());
        mClient.onPageStarted(mWebView, STORE, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, visibility(R.id.store_layout_loading));
        WebChromeClient chrome = shadowOf(mWebView).getWebChromeClient();
        // At 40 the bar is visible with that value and the title's bottom line is gone. At 100 the
        // bar turns INVISIBLE rather than GONE. onPageFinished then removes the loading layer for
        // an ordinary page.
        chrome.onProgressChanged(mWebView, 40);
        HorizontalProgressBar bar = mActivity.findViewById(R.id.hpb_store_load_progress);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(40, bar.getProgressValue());
        assertEquals(View.GONE, visibility(R.id.title_bottom_line));
        chrome.onProgressChanged(mWebView, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        mClient.onPageFinished(mWebView, STORE);
        assertEquals(View.GONE, visibility(R.id.store_layout_loading));

        // a goods page keeps the layer until its script says it has drawn
        String goods = "http://127.0.0.1/store/src/Goods/Goods.html";
        mClient.onPageStarted(mWebView, goods, null);
        shadowOf(Looper.getMainLooper()).idle();
        mClient.onPageFinished(mWebView, goods);
        assertEquals(View.VISIBLE, visibility(R.id.store_layout_loading));
        // The bridge is found under the name that scripts use. onPageLoaded must carry
        // @JavascriptInterface, or a WebView would not expose it to page scripts.
        WebViewActivity.JSBridge bridge = (WebViewActivity.JSBridge) shadowOf(mWebView).getJavascriptInterface("JSBridge");
        assertTrue(bridge.getClass().getMethod("onPageLoaded").isAnnotationPresent(JavascriptInterface.class));
        // The call comes from a separate thread, as a script call would. The layer only disappears
        // after the main looper idles, so the bridge must post its change to the main thread.
        Thread script = new Thread(bridge::onPageLoaded);
        script.start();
        script.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, visibility(R.id.store_layout_loading));
    }

    @Test
    public void errorsShowTheErrorPage() throws Exception {
        open();
        TextView desc = mActivity.findViewById(R.id.store_error_desc_tv);
        // A 404 on a sub-resource such as the favicon must not bring up the error page.
        mClient.onReceivedHttpError(mWebView, request("http://127.0.0.1/favicon.ico", false),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals(View.GONE, visibility(R.id.store_error_page_ll));
        // The client is expected to answer favicon requests itself with a PNG that has at least
        // one byte.
        WebResourceResponse favicon = mClient.shouldInterceptRequest(mWebView,
                request("http://127.0.0.1/favicon.ico", false));
        assertEquals("image/png", favicon.getMimeType());
        assertTrue(favicon.getData().read() >= 0);

        // A connection error shows the network message with a reload button, and one click reloads
        // the WebView exactly once.
        mClient.onReceivedError(mWebView, WebViewClient.ERROR_CONNECT, "refused", STORE);
        assertEquals(View.VISIBLE, visibility(R.id.store_error_page_ll));
        assertEquals(mActivity.getString(R.string.SRC_me_cloudStore_error_network), desc.getText().toString());
        assertEquals(View.VISIBLE, visibility(R.id.store_reload_tv));
        mActivity.findViewById(R.id.store_reload_tv).performClick();
        assertEquals(1, shadowOf(mWebView).getReloadInvocations());

        // An HTTP error on the main frame shows a different message and hides reload. Back pressed
        // on that page finishes the activity.
        mClient.onReceivedHttpError(mWebView, request(STORE, true),
                new WebResourceResponse("text/html", "utf-8", 404, "Not Found", null, null));
        assertEquals(mActivity.getString(R.string.SRC_cloud_error_tips_1), desc.getText().toString());
        assertEquals(View.GONE, visibility(R.id.store_reload_tv));
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void apkAndAlipayLinks() {
        open();
        // True means the activity handles the link itself. An .apk URL becomes an ACTION_VIEW
        // intent with the same data, and an alipays: link that no installed app resolves produces
        // the install toast.
        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, "http://127.0.0.1/app.apk"));
        Intent view = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, "alipays://platformapi/startapp?x=1"));
        assertEquals(mActivity.getString(R.string.SRC_Cloud_storage_service_install_alipay),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backGoesThroughTheHistory() {
        open();
        // An ordinary store link is loaded in the same WebView. With two history entries pushed,
        // the first back stays in the activity and goes back once, and the test expects the second
        // back to finish it.
        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, "http://127.0.0.1/store/goods.html"));
        assertEquals("http://127.0.0.1/store/goods.html", shadowOf(mWebView).getLastLoadedUrl());
        shadowOf(mWebView).pushEntryToHistory(STORE);
        shadowOf(mWebView).pushEntryToHistory("http://127.0.0.1/store/goods.html");
        mActivity.onBackPressed();
        assertFalse(mActivity.isFinishing());
        assertEquals(1, shadowOf(mWebView).getGoBackInvocations());
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    /**
     * Runs one payment round trip on a fresh activity. A first background-and-return with no
     * payment pending must show no dialog. Once a resolvable alipays link has been opened as an
     * intent with the exact URL, returning to the foreground shows the payment-completion dialog.
     * The given button must then finish the activity with RESULT_OK and a payResult extra, where
     * -1 would mean the extra is missing.
     */
    private void answerPayResult(int button, int payResult) {
        open();
        mController.pause().stop().restart().start().resume();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        shadowOf(mActivity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
        String pay = "alipays://platformapi/startApp?appId=20000067&url=http%3A%2F%2F127.0.0.1%2Forder";
        assertTrue(mClient.shouldOverrideUrlLoading(mWebView, pay));
        assertEquals(pay, shadowOf(mActivity).getNextStartedActivity().getDataString());
        mController.pause().stop().restart().start().resume();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(mActivity.getString(R.string.SRC_cloud_payment_be_completed), dialog.contentTv.getText().toString());
        dialog.findViewById(button).performClick();
        assertTrue(mActivity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mActivity).getResultCode());
        assertEquals(payResult, shadowOf(mActivity).getResultIntent().getIntExtra("payResult", -1));
    }

    @Test
    public void comingBackFromAPaymentAsksForItsResult() {
        // Confirm is expected to report 1 and cancel 0.
        answerPayResult(R.id.alert_confirm_btn, 1);
        answerPayResult(R.id.alert_cancel_btn, 0);
    }

    @Test
    public void odmColoursReachTheReloadButtonAndStatusBar() {
        // ODM colours are hex strings with or without a leading '#'. head_Bg becomes the status
        // bar colour, and the two gradient colours fill the reload button with gradient_color2
        // first, as the getColors assertion shows.
        AdTestSupport.setOdm("{'jaCloudStore': {'head_Bg': 'FF0000', 'gradient_color': '#00FF00',"
                + " 'gradient_color2': '0000FF'}}");
        open();
        assertEquals(Color.RED, mActivity.getWindow().getStatusBarColor());
        TextView reload = mActivity.findViewById(R.id.store_reload_tv);
        assertArrayEquals(new int[]{Color.BLUE, Color.GREEN}, ((GradientDrawable) reload.getBackground()).getColors());
        assertEquals(mActivity.getColor(R.color.src_text_c1), reload.getCurrentTextColor());
        assertNull(shadowOf(mActivity).getNextStartedActivity());
    }
}
