/*
 * Runs a help-center screen where the user drills from categories to sections to articles by
 * clicking list items. Each level is a single fragment instance that is created once and then
 * reloaded with a new parent id. Search happens in a separate activity, and its keyword comes back
 * through onActivityResult to a reusable search fragment. A shared loading dialog is shown on each
 * navigation and dismissed by the loadSuccess and loadFail callbacks. The names in fragmentStack
 * and currentFragment let back navigation work out which level is in front. A language popup, a
 * chat entry point and a locale-change receiver complete the screen.
 */
package com.ixromex.zendeskmodel.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.ixromex.zendeskmodel.R;
import com.ixromex.zendeskmodel.ZendeskApp;
import com.ixromex.zendeskmodel.contract.HelpCenterContract;
import com.bravora.commonutils.dialog.LoadingDialog;
import com.ixromex.zendeskmodel.helper.ZendeskInfoHelper;
import com.ixromex.zendeskmodel.model.HelpCenterModel;
import com.ixromex.zendeskmodel.popup.LanguagePopupWindow;
import com.ixromex.zendeskmodel.present.HelpCenterPresenterImpl;
import com.ixromex.zendeskmodel.util.StringCase;
import com.ixromex.zendeskmodel.util.Utils;
import com.ixromex.zendeskmodel.view.adapter.LanguageAdapter;
import com.ixromex.zendeskmodel.view.fragment.HelpCenterFragment;
import com.ixromex.zendeskmodel.view.fragment.HelpSearchFragment2;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zendesk.answerbot.AnswerBotEngine;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.chat.ChatMenuAction;
import zendesk.support.Article;
import zendesk.support.Category;
import zendesk.support.SearchArticle;
import zendesk.support.Section;
import zendesk.support.Support;
import zendesk.support.SupportEngine;

public class HelpCenterActivity extends BaseSupportActivity implements HelpCenterContract
		.HelpCenterView {

	/**
	 * Request code for the search activity; onActivityResult only acts on results that carry this
	 * code.
	 */
	private final int REQ_SEARCH = 10001;

	private HelpCenterContract.HelpCenterPresenter mHelpCenterPresenter;
	private TextView mTvLanguage;
	private RelativeLayout mRlLanguage;
	private LanguagePopupWindow mLanguagePopupWindow;
	private LinearLayout mLlService;
	private LinearLayout mLlSearch;
	private LinearLayout mLlBottom;
	private SmartRefreshLayout mSmartRefreshLayout;
	private HelpCenterFragment mCategoryFragment;
	private HelpCenterFragment mSectionFragment;
	private HelpCenterFragment mArticleFragment;
	private RelativeLayout mRLTitle;
	private HelpSearchFragment2 mSearchFragment;
	private LoadingDialog mLoadingDialog;
	private View mTopSplitLine;
	/**
	 * Stays true until the first successful load writes the language label. It is reset in
	 * onCreate and onNewIntent.
	 */
	private boolean firstLoading = true;
	/**
	 * Set only by showLanguage, and gates whether setLanguageLayoutVisible may show the language
	 * row.
	 */
	private boolean hasMultiLanguage = false;
	private LanguageAdapter mLanguageAdapter;
	private BroadcastReceiver mBroadcastReceiver;
	/**
	 * Holds the simple class names of the levels shown, appended on every show call. Category,
	 * section and article all use HelpCenterFragment, so their entries are the same string.
	 */
	private String currentFragment;
	private ArrayList<String> fragmentStack = new ArrayList<>();

	public static Builder builder() {
		return new Builder();
	}

	/**
	 * A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK, because starting an activity
	 * from outside an activity requires a new task.
	 */
	public static void show(Context context) {
		if (context instanceof Activity) {
			context.startActivity(new Intent(context, HelpCenterActivity.class));
		} else {
			context.startActivity(
					new Intent(context, HelpCenterActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	/**
	 * initView must run before setViewUp, because setViewUp attaches listeners to the views and
	 * the popup that initView creates.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_center);

		firstLoading = true;

		initView();
		setViewUp();
		registerLocalChange();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The receiver and dialog survive ordinary stops and are released only when the activity
		// is leaving for good or being recreated. This pairs with the registration in onCreate.
		if (isFinishing() || isChangingConfigurations()) {
			dismissLoading();

			unregisterReceiver();
		}
	}

	private void initView() {
		mLlService = findViewById(R.id.ll_service);
		mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);
		mLlSearch = findViewById(R.id.ll_search);
		mLlBottom = findViewById(R.id.ll_bottom);
		mTopSplitLine = findViewById(R.id.topSplitLine);
		mRLTitle = findViewById(R.id.rl_title);
		mRlLanguage = findViewById(R.id.rl_language);
		mTvLanguage = findViewById(R.id.tv_language);

		// The split line stays hidden until loadSuccess reveals it.
		mTopSplitLine.setVisibility(View.GONE);
		((TextView) findViewById(R.id.tv_support_info)).setText(ZendeskInfoHelper.getInstance().getSupportInfo());
		((TextView) findViewById(R.id.tv_service)).setText(StringCase.toUpperCase(1, getResources().getString(SrcStringManager.SRC_person_online_service)));

		// The popup drops down from the language row, aligned to its end, shifted 16dp left and
		// 200dp wide.
		mLanguagePopupWindow = new LanguagePopupWindow(this);
		mLanguagePopupWindow.setAnchorView(mRlLanguage);
		mLanguagePopupWindow.setDropDownGravity(Gravity.END);
		mLanguagePopupWindow.setHorizontalOffset(Utils.dp2px(this, -16.0F));
		mLanguagePopupWindow.setWidth(Utils.dp2px(this, 200.0F));
	}

	/**
	 * The presenter answers loadLanguageList through showLanguage. The category level is then
	 * shown with the loading dialog.
	 */
	private void setViewUp() {
		mHelpCenterPresenter = new HelpCenterPresenterImpl();
		mHelpCenterPresenter.setView(this);
		mHelpCenterPresenter.loadLanguageList();

		findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

		showCategory(false);

		// Load-more is disabled, so the listener only ever reacts to pull-to-refresh.
		mSmartRefreshLayout.setEnableLoadMore(false);
		mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				// The refresh goes to the deepest visible level, checking article, then section,
				// then category. When none is visible, as while search is in front, the category
				// level is re-shown and refreshed and the language row comes back.
				if (isArticleVisible()) {
					mArticleFragment.refresh();
				} else if (isSectionVisible()) {
					mSectionFragment.refresh();
				} else if (isCategoryVisible()) {
					mCategoryFragment.refresh();
				} else {
					showCategory(false, true);
					mCategoryFragment.refresh();

					setLanguageLayoutVisible(true);
				}
			}

			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

			}
		});

		mLlSearch.setOnClickListener(v -> showSearchPage());

		mLlService.setOnClickListener(v -> startChatActivity());

		mRlLanguage.setOnClickListener(v -> {
			mLanguagePopupWindow.show();

			ListView listView = mLanguagePopupWindow.getListView();
			if (listView != null) {
				// Styling happens after show() because getListView can return null before the
				// popup is showing.
				listView.setDivider(new ColorDrawable(Color.parseColor("#eeeeee")));
				listView.setDividerHeight(Utils.dp2px(this, 1.0F));
			}
		});

		mLanguagePopupWindow.setOnItemClickListener((parent, view, position, id) -> {
			// mLanguageAdapter exists only after showLanguage received more than one locale, which
			// is also the only case in which the row that opens this popup is visible.
			Locale locale = mLanguageAdapter.getItem(position);
			localeOverride(locale);

			mLanguagePopupWindow.dismiss();
		});

	}

	@Override
	public void loadSuccess() {
		if (mTopSplitLine.getVisibility() != View.VISIBLE && !isSearchVisible()) {
			mTopSplitLine.setVisibility(View.VISIBLE);
		}
		dismissLoading();
		mSmartRefreshLayout.finishRefresh(true);

		if (firstLoading) {
			firstLoading = false;

			mTvLanguage.setText(HelpCenterModel.getDisplayName(Support.INSTANCE.getHelpCenterLocaleOverride()));
		}
	}

	@Override
	public void loadFail(String error) {
		// The error text is not used; the user sees a short toast and the refresh is marked as
		// failed.
		dismissLoading();
		Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();
		mSmartRefreshLayout.finishRefresh(false);
	}

	@Override
	public void showLanguage(List<Locale> localeList, String defaultLocale) {
		// With two or more locales an adapter is built and the row is shown; with one locale or
		// none, the row stays hidden.
		if (localeList.size() > 1) {
			hasMultiLanguage = true;
			mLanguageAdapter = new LanguageAdapter(localeList);
			mLanguagePopupWindow.setAdapter(mLanguageAdapter);
		} else {
			hasMultiLanguage = false;
		}

		setLanguageLayoutVisible(hasMultiLanguage);
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public <T> void setDataList(List<T> dataList) {

	}

	@Override
	public <T> void addDataList(List<T> dataList) {

	}

	@Override
	public boolean isActive() {
		return !isFinishing();
	}

	private void showCategory(boolean forceRefresh) {
		showCategory(forceRefresh, true);
	}

	/**
	 * An already added category fragment is shown again. Otherwise a new root fragment is created
	 * with parent id 0, and its item clicks open that category's sections. Either way a stack
	 * entry is appended.
	 */
	private void showCategory(boolean forceRefresh,boolean showLoading) {
		if (mCategoryFragment != null && mCategoryFragment.isAdded()) {
			showHideFragment(mCategoryFragment);
		} else {
			mCategoryFragment = HelpCenterFragment.newInstance(HelpCenterModel.TYPE_CATEGORY, 0L);
			loadRootFragment(R.id.fl_content, mCategoryFragment);

			mCategoryFragment.setListItemClick(
					(Category item, int position) -> showSection(item.getId()));
			mCategoryFragment.setActivityView(this);
		}
		if (showLoading) {
			showLoading();
		}
		currentFragment = mCategoryFragment.getClass().getSimpleName();
		fragmentStack.add(currentFragment);
	}

	/**
	 * An existing section fragment is reused and reloaded for the new category id. Only the first
	 * visit creates it and pushes it with start.
	 */
	private void showSection(long categoryId) {
		if (mSectionFragment != null && mSectionFragment.isAdded()) {
			showHideFragment(mSectionFragment);
			mSectionFragment.refresh(categoryId);
		} else {
			mSectionFragment = HelpCenterFragment.newInstance(HelpCenterModel.TYPE_SECTION, categoryId);

			mSectionFragment.setListItemClick(
					(Section item, int position) -> showArticle(item.getId()));
			mSectionFragment.setActivityView(this);

			start(mSectionFragment);
		}

		showLoading();

		currentFragment = mSectionFragment.getClass().getSimpleName();
		fragmentStack.add(currentFragment);
	}

	/**
	 * Mirrors showSection one level deeper: the fragment is reused and reloaded by section id, and
	 * clicking an article opens the article screen.
	 */
	private void showArticle(long sectionId) {
		if (mArticleFragment != null && mArticleFragment.isAdded()) {
			showHideFragment(mArticleFragment);
			mArticleFragment.refresh(sectionId);
		} else {
			mArticleFragment = HelpCenterFragment.newInstance(HelpCenterModel.TYPE_ARTICLE, sectionId);
			mArticleFragment.setActivityView(this);
			mArticleFragment.setListItemClick(((Article item, int position) -> viewArticleActivity(item)));

			start(mArticleFragment);
		}
		showLoading();

		currentFragment = mArticleFragment.getClass().getSimpleName();
		fragmentStack.add(currentFragment);
	}

	private void showSearchPage() {
		// The keyword entered there returns through onActivityResult under the key "search_key".
		startActivityForResult(new Intent(this, HelpSearchActivity.class), REQ_SEARCH);
	}

	/**
	 * Unlike the browse levels, search adds nothing to fragmentStack, and it hides the language
	 * row while shown.
	 */
	private void showSearch(String query) {
		if (mSearchFragment != null && mSearchFragment.isAdded()) {
			showHideFragment(mSearchFragment);
			mSearchFragment.search(query);
		} else {
			mSearchFragment = HelpSearchFragment2.newInstance(query);
			mSearchFragment.setActivityView(this);
			mSearchFragment.setListItemClick(((SearchArticle item, int position) -> viewArticleActivity(item.getArticle())));

			start(mSearchFragment);
		}
		showLoading();

		setLanguageLayoutVisible(false);
	}

	private void hideFragment() {
		List<Fragment> fragments = getSupportFragmentManager().getFragments();
		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		for (Fragment fragment : fragments) {
			fragmentTransaction.hide(fragment);
		}
		fragmentTransaction.commit();
	}

	private void viewArticleActivity(long id) {
		MyViewArticleActivity.builder(id).show(this);
	}

	private void viewArticleActivity(Article article) {
		MyViewArticleActivity.builder(article).show(this);
	}

	/**
	 * One dialog is reused for the activity's lifetime. If it is already showing, it is dismissed
	 * and shown again, so repeated calls never stack dialogs.
	 */
	private void showLoading() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new LoadingDialog(this);
		}

		if (mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}

		mLoadingDialog.show();
	}

	/**
	 * Safe to call before any dialog exists; both load callbacks and onStop rely on this.
	 */
	private void dismissLoading() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	private boolean isCategoryVisible() {
		// Fragment.isVisible is true only when the fragment is added, not hidden and has an
		// attached view.
		if (mCategoryFragment != null && mCategoryFragment.isVisible()) {
			return true;
		}
		return false;
	}

	private boolean isSectionVisible() {
		if (mSectionFragment != null && mSectionFragment.isVisible()) {
			return true;
		}
		return false;
	}

	private boolean isArticleVisible() {
		if (mArticleFragment != null && mArticleFragment.isVisible()) {
			return true;
		}
		return false;
	}

	private boolean isSearchVisible() {
		if (mSearchFragment != null && mSearchFragment.isVisible()) {
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressedSupport() {
		if (isCategoryVisible()) {
			finish();
		} else {
			super.onBackPressedSupport();

			setLanguageLayoutVisible(true);

			fragmentStack.remove(currentFragment);
			if (fragmentStack.isEmpty()) {
				return;
			}

			// With no search fragment ever created, the new current level is simply the top of the
			// stack.
			if (mSearchFragment == null) {
				currentFragment = fragmentStack.get(fragmentStack.size() - 1);
			} else {
				for (int i = fragmentStack.size() - 1; i >= 0; i--) {
					String s = fragmentStack.get(i);
					if (!s.equals(mSearchFragment.getClass().getSimpleName())) {
						currentFragment = s;
					}
				}
			}
		}
	}

	private void startChatActivity() {
		Intent chatIntent = chatIntent(this);
		startActivity(chatIntent);
	}

	/**
	 * Builds a chat with no pre-chat form and no agent-availability check, with transcripts
	 * enabled and a menu offering end chat and transcript. Answer bot, chat and support engines
	 * are passed in that order.
	 */
	public static Intent chatIntent(Context context) {
		ChatConfiguration chatConfiguration = ChatConfiguration.builder()
				.withPreChatFormEnabled(false)
				.withAgentAvailabilityEnabled(false)
				.withTranscriptEnabled(true)
				.withChatMenuActions(ChatMenuAction.END_CHAT, ChatMenuAction.CHAT_TRANSCRIPT)
				.build();
		return ChatActivity.builder()
				.withEngines(AnswerBotEngine.engine(), ChatEngine.engine(), SupportEngine.engine())
				.intent(context, chatConfiguration);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled search is ignored, so only a successful result opens the search fragment.
		if (requestCode == REQ_SEARCH && resultCode == RESULT_OK) {
			String keyWord = data.getStringExtra("search_key");
			showSearch(keyWord);
		}
	}

	/**
	 * The receiver is created once and reused. On a system locale change it asks the app to
	 * re-apply its Zendesk locale override. It is registered in onCreate and released in onStop.
	 */
	private void registerLocalChange() {
		if (mBroadcastReceiver == null) {
			mBroadcastReceiver = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
						ZendeskApp.getInstance().localeOverride();
					}
				}
			};
		}
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_LOCALE_CHANGED);
		registerReceiver(mBroadcastReceiver, filter);
	}

	private void unregisterReceiver() {
		if (mBroadcastReceiver != null) {
			unregisterReceiver(mBroadcastReceiver);
			// Clearing the field makes a second call a no-op.
			mBroadcastReceiver = null;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A relaunch through onNewIntent lets the next successful load rewrite the language label.
		firstLoading = true;
	}

	/**
	 * Applies the chosen locale, then refreshes the visible level and every level beneath it, so
	 * going back shows the new language. For example, with an article list in front, all three
	 * levels reload. The label changes at once and loadSuccess later dismisses the dialog.
	 */
	private void localeOverride(Locale locale) {
		ZendeskApp.getInstance().localeOverride(locale);

		if (isArticleVisible()) {
			mArticleFragment.refresh();
			mSectionFragment.refresh();
			mCategoryFragment.refresh();
		} else if (isSectionVisible()) {
			mSectionFragment.refresh();
			mCategoryFragment.refresh();
		} else if (isCategoryVisible()) {
			mCategoryFragment.refresh();
		} else if (isSearchVisible()) {

		}

		mTvLanguage.setText(HelpCenterModel.getDisplayName(locale));

		showLoading();
	}

	/**
	 * Showing the row requires hasMultiLanguage, while hiding is always allowed. Visibility is
	 * only touched when it actually changes.
	 */
	private void setLanguageLayoutVisible(boolean visible) {
		if (visible && hasMultiLanguage && mRlLanguage.getVisibility() != View.VISIBLE) {
			mRlLanguage.setVisibility(View.VISIBLE);
		} else if (!visible && mRlLanguage.getVisibility() == View.VISIBLE) {
			mRlLanguage.setVisibility(View.GONE);
		}
	}

	/**
	 * withCompanyName writes the name into the ZendeskInfoHelper singleton immediately, and
	 * intent() also attaches it as an extra under KEY_COMPANY.
	 */
	public static class Builder {

		private static final String KEY_COMPANY = "key_company";

		private String company;

		public Builder withCompanyName(String companyName) {
			company = companyName;
			ZendeskInfoHelper.getInstance().setCompanyName(companyName);
			return this;
		}

		public Intent intent(Context context) {
			Intent intent = new Intent(context, HelpCenterActivity.class);
			intent.putExtra(KEY_COMPANY, company);
			return intent;
		}
	}
}
