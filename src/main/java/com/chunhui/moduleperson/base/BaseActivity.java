package com.chunhui.moduleperson.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bravora.commonutils.dialog.LoadingDialog;
import com.bravora.commonutils.odm.ListConstants;
import com.chunhui.moduleperson.R;

/**
 * Base of the app's screens: their title bar (common_title_layout) and the theme colour.
 */
public abstract class BaseActivity extends Activity {

    /** The theme colour. */
    protected int themeColorId;
    /** The screen's loading dialog, while it shows one. */
    protected LoadingDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeColorId = getColor(R.color.src_c1);
    }

    /** The text of a string resource id. */
    public String getSourceString(int id) {
        return getString(id);
    }

    protected void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** The title bar's back button closes the screen; with the ODM style the title bar takes the ODM colours. */
    protected void bindBack() {
        findViewById(R.id.common_title_back_iv).setOnClickListener(v -> finish());
        if (ListConstants.ODM_STYLE) {
            setODMColor(findViewById(R.id.common_title_layout));
        }
    }

    protected void setThemeTitle(String title) {
        ((TextView) findViewById(R.id.common_title_tv)).setText(title);
    }

    /** Gives the title bar the ODM colours. */
    public void setODMColor(View titleLayout) {
        titleLayout.setBackgroundColor(themeColorId);
    }
}
