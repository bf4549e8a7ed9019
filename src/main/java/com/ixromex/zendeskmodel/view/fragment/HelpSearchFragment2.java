/*
 * Reuses the help center list for search: the level type is fixed to HelpCenterModel.TYPE_SEARCH
 * with parent id 0, and search replaces the stored query before reloading.
 */
package com.ixromex.zendeskmodel.view.fragment;

import com.ixromex.zendeskmodel.model.HelpCenterModel;

/**
 * The help center's search results for a query.
 */
public class HelpSearchFragment2 extends HelpCenterFragment {

    public static HelpSearchFragment2 newInstance(String query) {
        return withArguments(new HelpSearchFragment2(), HelpCenterModel.TYPE_SEARCH, 0L, query);
    }

    public void search(String query) {
        requireArguments().putString(ARG_QUERY, query);
        refresh();
    }
}
