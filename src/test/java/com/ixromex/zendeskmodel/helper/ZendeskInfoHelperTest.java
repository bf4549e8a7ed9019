/*
 * Checks ZendeskInfoHelper, a singleton whose state carries from one call to the next. The test
 * covers the support text built from company name and default locale, the user id taken from the
 * access token, the shared device list it returns, and what clearInfo resets or keeps.
 */
package com.ixromex.zendeskmodel.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ixromex.zendeskmodel.ZendeskTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ZendeskInfoHelperTest {
    /**
     * getInstance gives one shared object, so values set in one test remain unless cleared.
     */
    private final ZendeskInfoHelper mHelper = ZendeskInfoHelper.getInstance();

    @Test
    public void supportTextByCountryAndCompany() throws Exception {
        ZendeskTestSupport.freshStart("{}");
        ZendeskTestSupport.init();
        // Under TAIWAN the company name is joined without a space, and an empty name falls back to
        // a built-in name; under UK a space separates them.
        Locale.setDefault(Locale.TAIWAN);
        mHelper.setCompanyName("Acme");
        assertEquals("Acmeprovides the service support", mHelper.getSupportInfo());
        mHelper.setCompanyName("");
        assertEquals("示例云provides the service support", mHelper.getSupportInfo());
        Locale.setDefault(Locale.UK);
        assertEquals("ExampleCloud provides the service support", mHelper.getSupportInfo());
        mHelper.setCompanyName("Acme");
        assertEquals("Acme provides the service support", mHelper.getSupportInfo());
    }

    @Test
    public void userIdDevicesAndClear() {
        // "a-42-b" yields the middle part "42"; a token with no dash yields "".
        mHelper.setAccessToken("a-42-b");
        assertEquals("42", mHelper.getUserId());
        mHelper.setAccessToken("a");
        assertEquals("", mHelper.getUserId());
        List<String> devices = mHelper.getDevices();
        mHelper.setDevices(List.of("d1", "d2"));
        // getDevices returns the same list object each time, and setDevices fills it in place, so
        // the earlier reference sees d1 and d2.
        assertSame(devices, mHelper.getDevices());
        assertEquals(List.of("d1", "d2"), devices);
        // Setters chain. clearInfo nulls company and email, sets the token to "", keeps the phone,
        // and empties the device list.
        mHelper.setCompanyName("Acme").setUserName("ann").setEmail("a@b").setPhone("1").clearInfo();
        assertNull(mHelper.getCompanyName());
        assertNull(mHelper.getEmail());
        assertEquals("", mHelper.getAccessToken());
        assertEquals("1", mHelper.getPhone());
        assertEquals(List.of(), devices);
    }
}
