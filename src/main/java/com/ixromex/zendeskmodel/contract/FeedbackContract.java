/*
 * Pairs views with presenters for two feedback screens: one submits a feedback form and one lists
 * past Zendesk requests. The submit view exposes the form values through getters and takes
 * loading, result, tip and device-list callbacks. The record view receives the loaded requests or
 * an error string.
 */
package com.ixromex.zendeskmodel.contract;

import android.net.Uri;

import com.ixromex.zendeskmodel.present.BasePresenter;
import com.ixromex.zendeskmodel.view.BaseView;

import java.util.List;

import zendesk.support.Request;

public interface FeedbackContract {

    interface FeedbackSubmitView extends BaseView {

        void showLoading();

        void dismissLoading();

        void submitSuccess();

        void submitFail(String error);

        void showTips(int type, String message);

        String getSubject();

        int getContactType();

        String getContact();

        String getUserName();

        String getDeviceName();

        String getDescription();

        void setDevicesList(List<String> deviceList);
    }

    interface FeedbackSubmitPresenter extends BasePresenter<FeedbackSubmitView>{

        void init();

        void submitFeedback();

        void addImages(List<Uri> imgUris);

        void deleteImage(int position);

        void onDeviceInputTextChanged(String content);

    }


    interface FeedbackRecordView extends BaseView{

        void showLoading();

        void dismissLoading();

        void setData(List<Request> data);

        void loadFail(String error);
    }

    interface FeedbackRecordPresenter extends BasePresenter<FeedbackRecordView>{
        void loadFeedRecord();
    }
}
