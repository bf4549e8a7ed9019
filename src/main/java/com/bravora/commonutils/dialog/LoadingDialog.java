package com.bravora.commonutils.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.ProgressBar;

/**
 * A spinner in a dialog, shown while a request is out. It hands the back key to the screen that shows it.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && getOwnerActivity() != null) {
            return getOwnerActivity().onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
