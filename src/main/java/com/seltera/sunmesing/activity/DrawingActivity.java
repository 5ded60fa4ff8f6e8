/*
 * A screen that only gives BaseActivity its layout and does no setup of its own.
 */
package com.seltera.sunmesing.activity;

import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.R;

public class DrawingActivity extends BaseActivity {
  @Override protected void initData() {

  }

  @Override public int getLayoutId() {
    return R.layout.activity_drawing;
  }
}
