package com.da.config.activity;

import android.app.Activity;

/**
 * Stand-in for the ad library's house-ad screen (the ad service is not rebuilt). No house ad is
 * ever loaded, so nothing starts it.
 */
public class AppRecommendActivity extends Activity {
}
