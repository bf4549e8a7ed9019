package com.ixromex.zendeskmodel.contract;

import com.ixromex.zendeskmodel.present.BasePresenter;
import com.ixromex.zendeskmodel.view.BaseView;

import java.util.List;
import java.util.Locale;

/**
 * The help center screen and its presenter.
 */
public interface HelpCenterContract {

    interface HelpCenterView extends BaseView {
        void loadSuccess();

        void loadFail(String error);

        /** The help center's languages, and the default one's tag. */
        void showLanguage(List<Locale> localeList, String defaultLocale);
    }

    interface HelpCenterPresenter extends BasePresenter<HelpCenterView> {
        void loadLanguageList();
    }
}
