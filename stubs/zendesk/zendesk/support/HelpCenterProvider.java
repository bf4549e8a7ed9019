// Stand-in for the Zendesk SDK (not served): the help center's content, read from the Zendesk URL in the chosen help-center locale.
package zendesk.support;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import zendesk.core.ZendeskHttp;

public class HelpCenterProvider {
    private final Gson mGson = new Gson();

    /** GETs the path and hands the callback the answer's member, as the given type. */
    private <T> void get(String path, String member, Type type, ZendeskCallback<T> callback) {
        // Paths here are relative to the Zendesk URL and the locale goes as a query parameter,
        // whereas the Zendesk SDK calls the help-center API with the locale in the path.
        Locale locale = Support.INSTANCE.getHelpCenterLocaleOverride();
        Uri.Builder uri = Uri.parse(path).buildUpon();
        if (locale != null) {
            uri.appendQueryParameter("locale", locale.toLanguageTag());
        }
        ZendeskHttp.call(uri.build().toString(), null, new ZendeskCallback<String>() {
            @Override
            public void onSuccess(String answer) {
                callback.onSuccess(mGson.fromJson(mGson.fromJson(answer, JsonObject.class).get(member), type));
            }

            @Override
            public void onError(ErrorResponse error) {
                callback.onError(error);
            }
        });
    }

    public void getHelpCenterLocales(ZendeskCallback<List<Locale>> callback) {
        get("/hc/locales", "locales", new TypeToken<List<String>>() {
        }.getType(), new ZendeskCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> tags) {
                callback.onSuccess(tags.stream().map(Locale::forLanguageTag).collect(java.util.stream.Collectors.toList()));
            }

            @Override
            public void onError(ErrorResponse error) {
                callback.onError(error);
            }
        });
    }

    public void getCategories(ZendeskCallback<List<Category>> callback) {
        get("/hc/categories", "categories", new TypeToken<List<Category>>() {
        }.getType(), callback);
    }

    public void getSections(long categoryId, ZendeskCallback<List<Section>> callback) {
        get("/hc/categories/" + categoryId + "/sections", "sections", new TypeToken<List<Section>>() {
        }.getType(), callback);
    }

    public void getArticles(long sectionId, ZendeskCallback<List<Article>> callback) {
        get("/hc/sections/" + sectionId + "/articles", "articles", new TypeToken<List<Article>>() {
        }.getType(), callback);
    }

    public void getArticle(long id, ZendeskCallback<Article> callback) {
        get("/hc/articles/" + id, "article", Article.class, callback);
    }

    /**
     * Takes a plain query string here; the Zendesk SDK takes a HelpCenterSearch.
     */
    public void searchArticles(String query, ZendeskCallback<List<SearchArticle>> callback) {
        get(Uri.parse("/hc/search").buildUpon().appendQueryParameter("query", query).build().toString(), "results",
                new TypeToken<List<SearchArticle>>() {
                }.getType(), callback);
    }
}
