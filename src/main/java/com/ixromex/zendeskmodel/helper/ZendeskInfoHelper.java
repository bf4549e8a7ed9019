/*
 * Lazily created singleton that holds the current user's support details: company, name, contact
 * data, device list, access token, base URL, company id and custom-field ids. The values are set
 * through setters that return the helper, so calls can be chained. getSupportInfo builds a support
 * label from the company name and a localized string, and getUserId derives an id from the access
 * token. clearInfo resets name, company, email, token and devices but keeps phone, custom field,
 * base URL and company id.
 */
package com.ixromex.zendeskmodel.helper;

import android.text.TextUtils;

import com.ixromex.zendeskmodel.ZendeskApp;
import com.bravora.modulesrc.SrcStringManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ZendeskInfoHelper {

    private static ZendeskInfoHelper instance;

    private ZendeskInfoHelper() {
    }

    public static ZendeskInfoHelper getInstance() {
        if (instance == null) {
            synchronized (ZendeskInfoHelper.class) {
                if (instance == null) {
                    instance = new ZendeskInfoHelper();
                }
            }
        }
        return instance;
    }

    private String companyName;
    private String userName;
    private String email;
    private String phone;
    /**
     * This list is never replaced; setDevices copies into it, so the list returned by getDevices
     * reflects later updates.
     */
    private List<String> devices = new ArrayList<>();
    private String accessToken;
    private CustomField customField;
    private String appBaseUrl;
    private String companyId;

    public String getCompanyName() {
        return companyName;
    }

    public ZendeskInfoHelper setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    /**
     * Needs ZendeskApp.init to have run first, since it reads from ZendeskApp.getAppContext. When
     * the default locale's country is CN or TW, the name is joined with no space; otherwise a
     * space is added. For example, "Acme" in country US gives "Acme " followed by the support
     * text. A null or empty name falls back to a fixed brand.
     */
    public String getSupportInfo(){
        String supportInfo;
        Locale locale = Locale.getDefault();
        String country = locale.getCountry();
        String zdSupport = ZendeskApp.getAppContext().getString(SrcStringManager.SRC_person_Provide_service_support);
        if (TextUtils.equals("CN",country)||TextUtils.equals("TW",country)){
            if(TextUtils.isEmpty(companyName)) {
                supportInfo = "示例云" + zdSupport;
            }else supportInfo = companyName + zdSupport;
        }else {
            if ((TextUtils.isEmpty(companyName))) {
                supportInfo = "ExampleCloud " + zdSupport;
            } else supportInfo = companyName + " " + zdSupport;
        }
        return supportInfo;
    }

    public String getUserName() {
        return userName;
    }

    public ZendeskInfoHelper setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public ZendeskInfoHelper setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public ZendeskInfoHelper setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public List<String> getDevices() {
        return devices;
    }

    /**
     * Copies the contents rather than keeping the argument; the argument must not be null, because
     * addAll would throw.
     */
    public ZendeskInfoHelper setDevices(List<String> devices) {
        if (this.devices != null) {
            this.devices.clear();
            this.devices.addAll(devices);
        }
        return this;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public ZendeskInfoHelper setCustomField(CustomField customField) {
        this.customField = customField;
        return this;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public ZendeskInfoHelper setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }

    /**
     * Returns the second dash-separated part of the token, so "abc-123-x" gives "123". A token
     * with no dash raises an index error, which is caught, and "" is returned; a null or empty
     * token also gives "".
     */
    public String getUserId() {
        String userId = "";
        try {
            if (!TextUtils.isEmpty(accessToken)) {
                userId = accessToken.split("-")[1];
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

        return userId;
    }

    public String getAppBaseUrl() {
        return appBaseUrl;
    }

    public ZendeskInfoHelper setAppBaseUrl(String appBaseUrl) {
        this.appBaseUrl = appBaseUrl;
        return this;
    }

    public String getCompanyId() {
        return companyId;
    }

    public ZendeskInfoHelper setCompanyId(String companyId) {
        this.companyId = companyId;
        return this;
    }

    public ZendeskInfoHelper clearInfo() {
        this.companyName = null;
        this.userName = null;
        this.email = null;
        // The token is set to "" rather than null, and getUserId returns "" for it.
        this.accessToken = "";
        this.devices.clear();

        return this;
    }

    /**
     * Groups five long ids, one for each form field named in the comments below; the no-argument
     * constructor leaves all of them at zero.
     */
    public static class CustomField {
        /**
         * Type of issue
         */
        private long issueType;
        /**
         * Device
         */
        private long deviceId;
        /**
         * Username
         */
        private long username;
        /**
         * Type of Contact
         */
        private long contactType;
        /**
         * Contact
         */
        private long contact;

        public CustomField(long issueType, long deviceId, long username, long contactType, long contact) {
            this.issueType = issueType;
            this.deviceId = deviceId;
            this.username = username;
            this.contactType = contactType;
            this.contact = contact;
        }

        public CustomField() {
        }

        public long getIssueType() {
            return issueType;
        }

        public void setIssueType(long issueType) {
            this.issueType = issueType;
        }

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public long getUsername() {
            return username;
        }

        public void setUsername(long username) {
            this.username = username;
        }

        public long getContactType() {
            return contactType;
        }

        public void setContactType(long contactType) {
            this.contactType = contactType;
        }

        public long getContact() {
            return contact;
        }

        public void setContact(long contact) {
            this.contact = contact;
        }
    }
}
