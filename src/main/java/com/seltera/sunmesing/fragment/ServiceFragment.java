/*
 * A fragment that only supplies its layout resource to BaseFragment and leaves data setup to the
 * base class's initData.
 */
package com.seltera.sunmesing.fragment;

import com.seltera.sunmesing.base.BaseFragment;
import android.annotation.SuppressLint;

import com.seltera.sunmesing.R;

@SuppressLint("ValidFragment")
public class ServiceFragment extends BaseFragment{

	public ServiceFragment(int type) {
		super();
	}

	public ServiceFragment() {
		super();
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_ervice;
	}
	
	@Override
	public void initData() {
		super.initData();
	}
}
