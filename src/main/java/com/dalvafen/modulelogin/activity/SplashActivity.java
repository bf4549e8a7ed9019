package com.dalvafen.modulelogin.activity;

import android.app.Activity;

public class SplashActivity extends Activity {
}
