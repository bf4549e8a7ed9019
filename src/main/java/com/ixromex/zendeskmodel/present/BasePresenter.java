package com.ixromex.zendeskmodel.present;

/**
 * Drives one view.
 */
public interface BasePresenter<V> {
    void setView(V view);
}
