package com.ixromex.zendeskmodel.popup;

import android.content.Context;
import android.widget.ListPopupWindow;

/**
 * The help center's language list, dropped down from the language row.
 */
public class LanguagePopupWindow extends ListPopupWindow {

    public LanguagePopupWindow(Context context) {
        super(context);
        setModal(true);
    }
}
