package com.dalvafen.bussiness.ad;

import android.content.Context;
import android.os.Bundle;

/**
 * An ad placement, driven by the screen that hosts it.
 */
public interface IAD {
    void setADListener(IADListener listener);

    void onCreate(Context context, Bundle savedInstanceState);

    void load();

    void show();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();

    void destroy();

    boolean isLoaded();

    /** The exposure value of the platform that made this ad. */
    int getType();
}
