package com.bravora.modulemain.activity;

import android.app.Activity;

public class MainActivity extends Activity {
}
