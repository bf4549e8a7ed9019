// Stand-in for the Zendesk SDK (not served): the support part, keeping the help-center locale it is told, and its
// help-center provider.
package zendesk.support;

import java.util.Locale;

import zendesk.core.Zendesk;

public enum Support {
    INSTANCE;

    private boolean mInitialized;
    private Locale mHelpCenterLocale;
    private final HelpCenterProvider mHelpCenterProvider = new HelpCenterProvider();

    public void init(Zendesk zendesk) {
        mInitialized = zendesk.isInitialized();
    }

    public boolean isInitialized() {
        return mInitialized;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        mHelpCenterLocale = locale;
    }

    public Locale getHelpCenterLocaleOverride() {
        return mHelpCenterLocale;
    }

    public HelpCenterProvider helpCenterProvider() {
        return mHelpCenterProvider;
    }
}
