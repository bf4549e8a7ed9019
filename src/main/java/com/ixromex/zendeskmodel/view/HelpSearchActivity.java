/*
 * A search screen that returns the trimmed query with RESULT_OK in the "search_key" extra and then
 * closes. Both the search button and the keyboard's search action trigger it. A blank or
 * whitespace-only query does nothing and keeps the screen open, with no result set.
 */
package com.ixromex.zendeskmodel.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixromex.zendeskmodel.R;

/**
 * Asks for a search query and hands it back as "search_key".
 */
public class HelpSearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_search);
        EditText query = findViewById(R.id.et_search);
        findViewById(R.id.tv_search).setOnClickListener(v -> search(query.getText().toString()));
        query.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(query.getText().toString());
                return true;
            }
            // Other editor actions are not consumed, so the keyboard handles them as usual.
            return false;
        });
    }

    private void search(String query) {
        if (!TextUtils.isEmpty(query.trim())) {
            setResult(RESULT_OK, new Intent().putExtra("search_key", query.trim()));
            finish();
        }
    }
}
