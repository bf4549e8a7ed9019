package com.dalvafen.EseeNetProj.wxapi;

/**
 * The same WeChat callback screen under the route key of the app's other package.
 */
public class WXEntryActivity extends com.seldalor.casacop.wxapi.WXEntryActivity {
}
