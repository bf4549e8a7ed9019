/*
 * An article screen started through Builder.show(). builder(Article) puts the id, title and body
 * into the extras, so the article shows at once. builder(long) puts only the id, and the screen
 * fetches the article from the model. The body is rendered as compact HTML. A fetch error shows
 * the response body in a toast, and nothing is filled in.
 */
package com.ixromex.zendeskmodel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;
import android.widget.Toast;

import com.ixromex.zendeskmodel.R;
import com.ixromex.zendeskmodel.model.HelpCenterModel;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import zendesk.support.Article;

/**
 * Shows a help-center article: its title and body.
 */
public class MyViewArticleActivity extends Activity {
    private static final String EXTRA_ID = "article_id";
    private static final String EXTRA_TITLE = "article_title";
    private static final String EXTRA_BODY = "article_body";

    /** The article is loaded by its id. */
    public static Builder builder(long id) {
        return new Builder(new Intent().putExtra(EXTRA_ID, id));
    }

    public static Builder builder(Article article) {
        return new Builder(new Intent().putExtra(EXTRA_ID, article.getId()).putExtra(EXTRA_TITLE, article.getTitle())
                .putExtra(EXTRA_BODY, article.getBody()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_article);
        // Only the key's presence decides: builder(Article) always adds the title key, even when
        // its value is null, so an article passed that way is never fetched again.
        if (getIntent().hasExtra(EXTRA_TITLE)) {
            showArticle(getIntent().getStringExtra(EXTRA_TITLE), getIntent().getStringExtra(EXTRA_BODY));
            return;
        }
        // An intent with no id extra reads as id 0.
        HelpCenterModel.getArticle(getIntent().getLongExtra(EXTRA_ID, 0), new ZendeskCallback<Article>() {
            @Override
            public void onSuccess(Article article) {
                showArticle(article.getTitle(), article.getBody());
            }

            @Override
            public void onError(ErrorResponse error) {
                Toast.makeText(MyViewArticleActivity.this, error.getResponseBody(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showArticle(String title, String body) {
        ((TextView) findViewById(R.id.tv_article_title)).setText(title);
        ((TextView) findViewById(R.id.tv_article_body)).setText(Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT));
    }

    public static class Builder {
        private final Intent mExtras;

        private Builder(Intent extras) {
            mExtras = extras;
        }

        public void show(Context context) {
            // mExtras carries only the extras; the target class is set here, so callers need only
            // a Context.
            context.startActivity(new Intent(context, MyViewArticleActivity.class).putExtras(mExtras));
        }
    }
}
