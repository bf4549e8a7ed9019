package com.ixromex.zendeskmodel.view;

import android.content.Context;

import java.util.List;

/**
 * A screen that a presenter drives.
 */
public interface BaseView {
    Context getContext();

    <T> void setDataList(List<T> dataList);

    <T> void addDataList(List<T> dataList);

    /** False once the screen is closing: answers that come later are dropped. */
    boolean isActive();
}
