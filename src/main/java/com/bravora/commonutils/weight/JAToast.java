package com.bravora.commonutils.weight;

import android.content.Context;
import android.widget.Toast;

public class JAToast {

    /** A short toast of a string resource. */
    public static void show(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }
}
