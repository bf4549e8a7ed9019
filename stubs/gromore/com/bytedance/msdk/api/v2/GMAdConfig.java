// Stand-in for the GroMore ad SDK (not served): the SDK's start settings; only the app id and name are kept.
package com.bytedance.msdk.api.v2;

public class GMAdConfig {
    public String appId;
    public String appName;

    public static class Builder {
        private final GMAdConfig mConfig = new GMAdConfig();

        public Builder setAppId(String appId) {
            mConfig.appId = appId;
            return this;
        }

        public Builder setAppName(String appName) {
            mConfig.appName = appName;
            return this;
        }

        /**
         * In this stub setDebug, setPublisherDid, setOpenAdnTest and the Pangle and privacy
         * options keep nothing, while the GroMore builder carries them into the SDK's start.
         */
        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setPublisherDid(String did) {
            return this;
        }

        public Builder setOpenAdnTest(boolean test) {
            return this;
        }

        public Builder setPangleOption(GMPangleOption option) {
            return this;
        }

        public Builder setPrivacyConfig(GMPrivacyConfig config) {
            return this;
        }

        public GMAdConfig build() {
            return mConfig;
        }
    }
}
