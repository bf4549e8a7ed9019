/*
 * Asks the model for the help-center locales and hands them to the view, with the first locale's
 * language tag as the default. On error, the view gets the response body through loadFail. Both
 * answers are dropped once the view is inactive. setView must come before loadLanguageList, since
 * mView is read without a null check.
 */
package com.ixromex.zendeskmodel.present;

import com.ixromex.zendeskmodel.contract.HelpCenterContract;
import com.ixromex.zendeskmodel.model.HelpCenterModel;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;
import java.util.Locale;

public class HelpCenterPresenterImpl implements HelpCenterContract.HelpCenterPresenter {
    private HelpCenterContract.HelpCenterView mView;

    @Override
    public void setView(HelpCenterContract.HelpCenterView view) {
        mView = view;
    }

    @Override
    public void loadLanguageList() {
        HelpCenterModel.getLocales(new ZendeskCallback<List<Locale>>() {
            @Override
            public void onSuccess(List<Locale> locales) {
                if (mView.isActive()) {
                    // e.g. [en-US, de] gives the default "en-US"; an empty list gives "" rather
                    // than failing on get(0).
                    mView.showLanguage(locales, locales.isEmpty() ? "" : locales.get(0).toLanguageTag());
                }
            }

            @Override
            public void onError(ErrorResponse error) {
                if (mView.isActive()) {
                    mView.loadFail(error.getResponseBody());
                }
            }
        });
    }
}
