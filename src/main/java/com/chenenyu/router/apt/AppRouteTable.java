/*
 * Adds two route entries, each keyed by the full name of a WeChat callback activity, so each of
 * the two packages resolves to its own WXEntryActivity class.
 */
package com.chenenyu.router.apt;

import com.seldalor.casacop.wxapi.WXEntryActivity;
import com.chenenyu.router.template.RouteTable;

import java.util.Map;

public class AppRouteTable implements RouteTable {
    @Override
    public void handle(Map <String, Class <?>> table) {
        table.put("com.seldalor.casacop.wxapi.WXEntryActivity", WXEntryActivity.class);
        table.put("com.dalvafen.EseeNetProj.wxapi.WXEntryActivity", com.dalvafen.EseeNetProj.wxapi.WXEntryActivity.class);
    }
}
