/*
 * Shows a two-button question in a dialog with no title bar, built from a layout resource. The
 * public view fields are null until onCreate runs, which the platform does on the first show or
 * create. Callers must therefore set the texts and click listeners after that call.
 */
package com.bravora.commonutils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravora.modulesrc.R;

/**
 * A question with two buttons; the caller sets the texts and the clicks.
 */
public class AlertDialog extends Dialog {
    public LinearLayout alertRootLayout;
    public TextView contentTv;
    public TextView cancelBtn;
    public TextView confirmBtn;
    public View line;
    public View dividerLine;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.common_utils_dialog_alert);
        alertRootLayout = findViewById(R.id.alert_root_layout);
        contentTv = findViewById(R.id.alert_content_tv);
        cancelBtn = findViewById(R.id.alert_cancel_btn);
        confirmBtn = findViewById(R.id.alert_confirm_btn);
        line = findViewById(R.id.alert_line);
        dividerLine = findViewById(R.id.alert_divider_line);
    }
}
