// Stand-in for the AdBright ad SDK (not served): the app's ids for the SDK's start.
package com.ab.ads.abadinterface.entity;

import java.util.HashMap;
import java.util.Map;

public class ABAdInfo {
    public final Map<String, String> ids = new HashMap<>();

    public static class Builder {
        private final ABAdInfo mInfo = new ABAdInfo();

        private Builder put(String key, String value) {
            mInfo.ids.put(key, value);
            return this;
        }

        public Builder setABAppId(String id) {
            return put("ab", id);
        }

        public Builder setABDomain(String domain) {
            return put("domain", domain);
        }

        public Builder setGDTAppId(String id) {
            return put("gdt", id);
        }

        public Builder setKSAppId(String id) {
            return put("ks", id);
        }

        public Builder setBDAppId(String id) {
            return put("bd", id);
        }

        public Builder setTTAppId(String id) {
            return put("tt", id);
        }

        public Builder setTTAppName(String name) {
            return put("tt_name", name);
        }

        public ABAdInfo build() {
            return mInfo;
        }
    }
}
