/*
 * Drives HelpCenterActivity end to end against CloudServer, which ZendeskTestSupport.freshStart
 * loads with two categories, two sections, three articles and a small German set. Most tests begin
 * with open, which starts the server, inits the Zendesk client, builds the activity and waits
 * until the two top-level categories are listed. The helpers shown, shownList and click always act
 * on whichever ListView in fl_content is visible, so assertions follow the screen level by level.
 * Waits.waitFor runs the main looper until answers from the server's thread have taken effect, and
 * mServer exposes the recorded requests, the hold latch and the chat conversation.
 */
package com.ixromex.zendeskmodel.view;

import static com.seldalor.casacop.Waits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.ixromex.zendeskmodel.R;
import com.ixromex.zendeskmodel.ZendeskApp;
import com.ixromex.zendeskmodel.ZendeskTestSupport;
import com.ixromex.zendeskmodel.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.seldalor.casacop.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

/** The help center, after ZendeskApp.init pointed at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterActivityTest {
    /**
     * Data with single quotes. %s receives the locale list, so "'en-US', 'de-DE'" gives 'locales':
     * ['en-US', 'de-DE']. The de-DE entry gives German a single category, Erste Schritte, which
     * the language test expects after switching.
     */
    private static final String CONTENT = "'help_center': {'locales': [%s],"
            + " 'categories': [{'id': 1, 'name': 'Getting started'}, {'id': 2, 'name': 'Billing'}],"
            + " 'sections': [{'id': 11, 'category_id': 1, 'name': 'Cameras'}, {'id': 21, 'category_id': 2, 'name': 'Plans'}],"
            + " 'articles': [{'id': 111, 'section_id': 11, 'title': 'Add a camera', 'body': '<p>Scan the code.</p>'},"
            + " {'id': 112, 'section_id': 11, 'title': 'Reset a camera', 'body': '<p>Hold the button.</p>'},"
            + " {'id': 211, 'section_id': 21, 'title': 'Cloud plans', 'body': '<p>Monthly.</p>'}],"
            + " 'de-DE': {'categories': [{'id': 3, 'name': 'Erste Schritte'}], 'sections': [], 'articles': []}}";

    /**
     * Reassigned by every open. Tests read its requests log, set its hold latch to delay answers,
     * and read its chat conversation.
     */
    private CloudServer mServer;
    private HelpCenterActivity mActivity;

    private void open(String locales) throws Exception {
        // Calling open twice in one test, as the language test does, replaces both the server data
        // and the activity.
        mServer = ZendeskTestSupport.freshStart("{'zendesk': {" + String.format(CONTENT, locales) + "}}");
        ZendeskTestSupport.init();
        // setup runs create, start and resume, so the first load is already under way when the
        // wait starts.
        mActivity = Robolectric.buildActivity(HelpCenterActivity.class).setup().get();
        // Two rows means Getting started and Billing have arrived and are bound.
        waitFor(() -> shown().size() == 2);
    }

    /** The titles listed by the level that shows. */
    private List<String> shown() {
        List<String> titles = new ArrayList<>();
        // A null list gives an empty result instead of an exception, so a waitFor condition keeps
        // polling while no level is visible.
        ListView list = shownList();
        for (int i = 0; list != null && i < list.getCount(); i++) {
            // The cast requires the adapter's items to be the title strings.
            titles.add((String) list.getItemAtPosition(i));
        }
        return titles;
    }

    private ListView shownList() {
        ViewGroup content = mActivity.findViewById(R.id.fl_content);
        // Scans from the last child down, so when several levels are stacked in fl_content the
        // topmost visible one is returned.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                return (ListView) content.getChildAt(i);
            }
        }
        return null;
    }

    private void click(String title) {
        ListView list = shownList();
        // The position is the title's index in the visible list. A title that is not listed gives
        // -1.
        list.performItemClick(null, shown().indexOf(title), 0);
    }

    /**
     * Returns a View visibility constant such as VISIBLE or GONE, which the tests compare
     * directly.
     */
    private int languageRow() {
        return mActivity.findViewById(R.id.rl_language).getVisibility();
    }

    @Test
    public void browsesFromCategoriesToAnArticle() throws Exception {
        // Walks category, section and article, then presses back three times. The third back
        // finishes the activity because the top level has nothing above it.
        open("'en-US'");
        assertEquals(List.of("Getting started", "Billing"), shown());
        click("Getting started");
        waitFor(() -> shown().equals(List.of("Cameras")));
        click("Cameras");
        waitFor(() -> shown().equals(List.of("Add a camera", "Reset a camera")));
        click("Add a camera");
        // The article tap starts MyViewArticleActivity. Its intent is built into a real activity,
        // where the HTML body <p>Scan the code.</p> must show as plain text.
        Intent article = shadowOf(mActivity).getNextStartedActivity();
        Activity viewer = Robolectric.buildActivity(MyViewArticleActivity.class, article).setup().get();
        assertEquals("Add a camera", ((TextView) viewer.findViewById(R.id.tv_article_title)).getText().toString());
        assertEquals("Scan the code.", ((TextView) viewer.findViewById(R.id.tv_article_body)).getText().toString().trim());
        mActivity.onBackPressed();
        waitFor(() -> shown().equals(List.of("Cameras")));
        mActivity.onBackPressed();
        waitFor(() -> shown().size() == 2);
        mActivity.onBackPressed();
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void pullToRefreshReloadsAndReportsAFailure() throws Exception {
        open("'en-US'");
        SmartRefreshLayout refresh = mActivity.findViewById(R.id.smartRefreshLayout);
        // Counting requests first lets the wait tell the reload's request apart from those of the
        // initial load.
        int before = mServer.requests.size();
        refresh.autoRefresh();
        // Waits for both a new request and the layout returning to None, so the refresh has
        // finished and not merely begun.
        waitFor(() -> mServer.requests.size() > before && refresh.getState() == RefreshState.None);
        // The last recorded request must be the categories reload.
        assertEquals("/zendesk/hc/categories", mServer.requests.get(mServer.requests.size() - 1));

        // Binding port 0 and then closing the socket yields a local port with no listener, so the
        // next load fails to connect.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Re-points the client at the dead port, so the next refresh fails.
        ZendeskApp.init(mActivity, "http://127.0.0.1:" + closedPort + "/zendesk", "a", "c", "k", "ca");
        // Resetting first ensures that only this refresh's failure toast can satisfy the wait.
        ShadowToast.reset();
        refresh.autoRefresh();
        waitFor(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh must also end after a failure and not stay spinning.
        waitFor(() -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void languageRowShowsForTwoLocalesAndReloadsInTheChosenOne() throws Exception {
        open("'en-US'");
        // Waiting for the locales request ensures the locale answer was handled before the row's
        // GONE state is checked.
        waitFor(() -> mServer.requests.contains("/zendesk/hc/locales"));
        assertEquals(View.GONE, languageRow());

        open("'en-US', 'de-DE'");
        waitFor(() -> languageRow() == View.VISIBLE);
        mActivity.findViewById(R.id.rl_language).performClick();
        ListPopupWindow popup = ShadowListPopupWindow.getLatestListPopupWindow();
        int before = mServer.requests.size();
        // Index 1 is de-DE, following the order of the locales list given to open.
        popup.performItemClick(1);
        // The choice is stored in SPUtils at once, and the label shows the locale's name in its
        // own language.
        assertEquals(Locale.GERMANY, SPUtils.getInstance().getHelpCenterLanguage());
        assertEquals("Deutsch (Deutschland)", ((TextView) mActivity.findViewById(R.id.tv_language)).getText().toString());
        waitFor(() -> shown().equals(List.of("Erste Schritte")));
        // The first request after the choice is a categories reload in the new locale.
        assertEquals("/zendesk/hc/categories", mServer.requests.get(before));
    }

    @Test
    public void searchResultsHideTheLanguageRowUntilBack() throws Exception {
        open("'en-US', 'de-DE'");
        waitFor(() -> languageRow() == View.VISIBLE);
        // The search screen is started for a result. Its intent is built into a real
        // HelpSearchActivity, and the result is fed back through receiveResult as the system would
        // do.
        mActivity.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        Activity search = Robolectric.buildActivity(HelpSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("reset");
        search.findViewById(R.id.tv_search).performClick();
        assertTrue(search.isFinishing());
        shadowOf(mActivity).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        // The query reset matches only Reset a camera. While results show, the language row is
        // hidden; back returns to the two categories and shows the row again.
        waitFor(() -> shown().equals(List.of("Reset a camera")));
        assertEquals(View.GONE, languageRow());
        mActivity.onBackPressed();
        waitFor(() -> shown().size() == 2);
        assertEquals(View.VISIBLE, languageRow());
    }

    @Test
    public void aCategoryPickedAfterRefreshingSearchResultsShowsItsOwnSections() throws Exception {
        // After a refresh from search results, tapping Billing must list Plans, the section whose
        // category_id is 2, and not the sections of the earlier category.
        open("'en-US'");
        click("Getting started");
        waitFor(() -> shown().equals(List.of("Cameras")));
        mActivity.findViewById(R.id.ll_search).performClick();
        Intent searchIntent = shadowOf(mActivity).getNextStartedActivityForResult().intent;
        // The search answer is given directly as a search_key extra, without running
        // HelpSearchActivity.
        shadowOf(mActivity).receiveResult(searchIntent, Activity.RESULT_OK, new Intent().putExtra("search_key", "plans"));
        waitFor(() -> shown().equals(List.of("Cloud plans")));
        ((SmartRefreshLayout) mActivity.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The refresh leaves the search and shows both categories again.
        waitFor(() -> shown().size() == 2);
        click("Billing");
        waitFor(() -> shown().equals(List.of("Plans")));
    }

    @Test
    public void aConfigurationChangeLeavesOneLocaleReceiverAndNoSpinner() throws Exception {
        // Builds the activity by hand instead of calling open, because open would wait for answers
        // that hold keeps back.
        mServer = ZendeskTestSupport.freshStart("{'zendesk': {" + String.format(CONTENT, "'en-US'") + "}}");
        ZendeskTestSupport.init();
        // the answers wait, so the spinner is up when the screen is recreated
        mServer.hold = new CountDownLatch(1);
        ActivityController<HelpCenterActivity> controller = Robolectric.buildActivity(HelpCenterActivity.class).setup();
        HelpCenterActivity old = controller.get();
        // With answers held, the load spinner is still showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Configuration rotated = new Configuration(old.getResources().getConfiguration());
        rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Recreates the activity as a rotation does. The old instance must drop its spinner and
        // its locale-change receiver.
        controller.configurationChange(rotated);
        // Releasing and then clearing hold lets the held answers through and keeps later requests
        // from waiting.
        mServer.hold.countDown();
        mServer.hold = null;
        // No dialog owned by the old activity may still be showing.
        assertTrue(ShadowDialog.getShownDialogs().stream()
                .noneMatch(dialog -> dialog.getOwnerActivity() == old && dialog.isShowing()));
        long receivers = shadowOf(controller.get().getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.intentFilter.hasAction(Intent.ACTION_LOCALE_CHANGED)).count();
        // Exactly one ACTION_LOCALE_CHANGED receiver means the old one was removed and the new one
        // registered only once.
        assertEquals(1, receivers);
        // the recreated screen's own load ends here, not in the next test
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onlineServiceChats() throws Exception {
        // Sends a message from ChatActivity, checks that both the list and the server's
        // conversation hold it, then ends the chat from the menu and waits for the server
        // conversation to be cleared.
        open("'en-US'");
        mActivity.findViewById(R.id.ll_service).performClick();
        Activity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(mActivity).getNextStartedActivity())
                .setup().get();
        ((EditText) chat.findViewById(R.id.et_message)).setText("My camera is offline");
        chat.findViewById(R.id.tv_send).performClick();
        ListView messages = chat.findViewById(R.id.lv_messages);
        // The message appears only after the server answers on another thread, hence the wait.
        waitFor(() -> messages.getCount() == 1);
        assertEquals("My camera is offline", messages.getItemAtPosition(0));
        assertEquals(List.of("My camera is offline"), mServer.conversation);
        assertTrue(shadowOf(chat).clickMenuItem(R.id.chat_end));
        assertTrue(chat.isFinishing());
        waitFor(() -> mServer.conversation.isEmpty());
    }
}
