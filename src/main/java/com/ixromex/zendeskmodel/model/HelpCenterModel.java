package com.ixromex.zendeskmodel.model;

import com.zendesk.service.ZendeskCallback;

import java.util.List;
import java.util.Locale;

import zendesk.support.Article;
import zendesk.support.HelpCenterProvider;
import zendesk.support.Support;

/**
 * The help center's content, from Zendesk.
 */
public class HelpCenterModel {
    public static final int TYPE_CATEGORY = 1;
    public static final int TYPE_SECTION = 2;
    public static final int TYPE_ARTICLE = 3;
    public static final int TYPE_SEARCH = 4;

    /** A language's name in that language; the device's language when none is chosen. */
    public static String getDisplayName(Locale locale) {
        Locale shown = locale == null ? Locale.getDefault() : locale;
        return shown.getDisplayName(shown);
    }

    private static HelpCenterProvider provider() {
        return Support.INSTANCE.helpCenterProvider();
    }

    public static void getLocales(ZendeskCallback<List<Locale>> callback) {
        provider().getHelpCenterLocales(callback);
    }

    /**
     * One level's items: the categories, the sections of category parentId, the articles of section parentId, or the
     * search results for query.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void load(int type, long parentId, String query, ZendeskCallback<List<?>> callback) {
        ZendeskCallback raw = callback;
        if (type == TYPE_CATEGORY) {
            provider().getCategories(raw);
        } else if (type == TYPE_SECTION) {
            provider().getSections(parentId, raw);
        } else if (type == TYPE_ARTICLE) {
            provider().getArticles(parentId, raw);
        } else {
            provider().searchArticles(query, raw);
        }
    }

    public static void getArticle(long id, ZendeskCallback<Article> callback) {
        provider().getArticle(id, callback);
    }
}
