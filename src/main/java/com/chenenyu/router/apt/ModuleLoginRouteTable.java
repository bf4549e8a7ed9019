/*
 * Registers the login module's six activities in the shared route map, keyed by fully qualified
 * class names. The splash screen is the one exception: its key uses a MySplashActivity name while
 * its value is SplashActivity.
 */
package com.chenenyu.router.apt;

import com.chenenyu.router.template.RouteTable;
import com.dalvafen.modulelogin.activity.ProtocalActivity;
import com.dalvafen.modulelogin.activity.RegisterActivity;
import com.dalvafen.modulelogin.activity.SplashActivity;
import com.dalvafen.modulelogin.activity.ThirdLoginActivity;
import com.dalvafen.modulelogin.activity.UserLoginActivity;
import com.dalvafen.modulelogin.activity.VerifyCodeActivity;

import java.util.Map;

public class ModuleLoginRouteTable implements RouteTable {
    @Override
    public void handle(Map <String, Class <?>> table) {
        table.put("com.dalvafen.modulelogin.activity.ProtocalActivity", ProtocalActivity.class);
        table.put("com.dalvafen.modulelogin.activity.VerifyCodeActivity", VerifyCodeActivity.class);
        // Lookups must use this MySplashActivity string, because the SplashActivity class name
        // itself is not a key in this table.
        table.put("com.dalvafen.modulelogin.activity.MySplashActivity", SplashActivity.class);
        table.put("com.dalvafen.modulelogin.activity.UserLoginActivity", UserLoginActivity.class);
        table.put("com.dalvafen.modulelogin.activity.ThirdLoginActivity", ThirdLoginActivity.class);
        table.put("com.dalvafen.modulelogin.activity.RegisterActivity", RegisterActivity.class);
    }
}
