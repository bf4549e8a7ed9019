/*
 * A chat screen. The user types a message, it goes to the chat provider, and the list is replaced
 * with the conversation the provider returns. builder().intent() puts the ChatConfiguration into
 * the intent. The options menu shows an end-chat item only when that configuration lists END_CHAT;
 * choosing it ends the chat and closes the screen. A failed send shows the response body in a
 * short toast.
 */
package com.ixromex.zendeskmodel.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.ixromex.zendeskmodel.R;
import com.zendesk.service.ErrorResponse;
import com.zendesk.service.ZendeskCallback;

import java.util.List;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatMenuAction;
import zendesk.core.Engine;

/**
 * The online service: the user's messages go to the chat, and the conversation is listed.
 */
public class ChatActivity extends Activity {
    private static final String EXTRA_CONFIGURATION = "chat_configuration";

    private ArrayAdapter<String> mAdapter;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Holds the conversation as strings; each successful send clears it and refills it with
        // the full list the provider returns.
        mAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.lv_messages)).setAdapter(mAdapter);
        EditText message = findViewById(R.id.et_message);
        findViewById(R.id.tv_send).setOnClickListener(v -> {
            // If the trimmed text is empty, nothing is sent and the field keeps its text.
            // Otherwise the field is cleared before the request, without waiting for the answer.
            String text = message.getText().toString().trim();
            if (!TextUtils.isEmpty(text)) {
                message.setText("");
                send(text);
            }
        });
    }

    private void send(String text) {
        Chat.INSTANCE.providers().chatProvider().sendMessage(text, new ZendeskCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> conversation) {
                mAdapter.clear();
                mAdapter.addAll(conversation);
            }

            @Override
            public void onError(ErrorResponse error) {
                Toast.makeText(ChatActivity.this, error.getResponseBody(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is built from the launch extra; a missing extra, or a configuration without
        // END_CHAT, gives no end-chat item.
        ChatConfiguration configuration = (ChatConfiguration) getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
        if (configuration != null && configuration.getChatMenuActions().contains(ChatMenuAction.END_CHAT)) {
            menu.add(Menu.NONE, R.id.chat_end, Menu.NONE, R.string.chat_end);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.chat_end) {
            // A null callback means the result of ending is not awaited; the screen finishes right
            // away.
            Chat.INSTANCE.providers().chatProvider().endChat(null);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public static class Builder {

        /** The stand-in chat answers through the Zendesk URL alone, whatever the engines. */
        public Builder withEngines(Engine... engines) {
            // Returns the same builder unchanged, so calls chain straight into intent().
            return this;
        }

        public Intent intent(Context context, ChatConfiguration configuration) {
            return new Intent(context, ChatActivity.class).putExtra(EXTRA_CONFIGURATION, configuration);
        }
    }
}
