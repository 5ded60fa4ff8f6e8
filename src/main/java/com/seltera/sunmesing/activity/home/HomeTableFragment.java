package com.seltera.sunmesing.activity.home;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.login.LoginActivity;
import com.seltera.sunmesing.base.BaseFragment;

@SuppressLint("ValidFragment")
public class HomeTableFragment extends BaseFragment {

    private static final String EXTRA_CONTENT = "content";

    String type;

    private boolean openLogin;

    /**
     * getActivity() is null while a fragment is being constructed, so the login screen is
     * opened from initData() once the fragment is attached.
     */
    public HomeTableFragment() {
        openLogin = true;
    }

    /**
     * type is stored but not read in this class.
     */
    public HomeTableFragment(String type) {
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ym_table;
    }

    @Override
    public void initData() {
        if (openLogin) {
            openLogin = false;
            getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }
}
