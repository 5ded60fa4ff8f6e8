/*
 * Home tab screen. Once ButterKnife has bound the views in onCreateView, initData builds a
 * four-page pager linked to a scrollable tab strip, shows the saved city and registers two
 * broadcast receivers that onDestroy removes. Clicks on search, city, scan and the floating button
 * all reach onViewClicked, which opens other screens, some for a result. A city picked in
 * LocationActivity returns through onActivityResult, is saved under the "city2" key and announced
 * with a "dingwei" broadcast. That broadcast's receiver reloads the label from the same key.
 * Camera access for the scanner is requested at runtime and continued in
 * onRequestPermissionsResult.
 */
package com.seltera.sunmesing.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.CaptureActivity;
import com.seltera.sunmesing.activity.HomeActivity;
import com.seltera.sunmesing.activity.home.LocationActivity;
import com.seltera.sunmesing.activity.home.fragment.HomeDesignerFragment;
import com.seltera.sunmesing.activity.home.fragment.HomeDoctorFragment;
import com.seltera.sunmesing.activity.home.fragment.HomeHomeFragment;
import com.seltera.sunmesing.activity.home.fragment.HomeMechanismFragment;
import com.seltera.sunmesing.adapter.ContentPagerAdapter;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    @Bind(R.id.img_back)
    TextView img_back;
    @Bind(R.id.et_search)
    TextView etSearch;
    @Bind(R.id.tabLayout)
    XTabLayout tabLayout;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.kefu_img)
    FloatingActionButton kefu_img;
    /**
     * Tab titles and their pages are parallel lists, so index i of Tabs labels the page at index i
     * of tabFragments in the pager adapter.
     */
    private List<String> Tabs;
    private List<Fragment> tabFragments;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult: 1 for the
     * scanner, 2 for the city picker.
     */
    public static final int REQUEST_CODE = 1;
    public static final int CITY_CODE = 2;
    /**
     * Set in initData and read in onViewClicked for the stored user, so clicks assume initData has
     * already run.
     */
    private SharedPreferencesUtils sp;

    /**
     * Uses viewPager, tabLayout and img_back, so the views must be bound before this runs. The two
     * registrations here pair with the two unregister calls in onDestroy.
     */
    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        getTabLayout();
        IntentFilter filter = new IntentFilter(HomeActivity.HOME);
        getActivity().registerReceiver(broadcastReceiver, filter);
        IntentFilter filter2 = new IntentFilter("dingwei");
        getActivity().registerReceiver(dingweiBroadcastReceiver, filter2);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Returns to the first tab when HOME is broadcast; tabLayout is null-checked, as it
            // is nulled by unbind after onDestroyView.
            if (tabLayout != null) {
                tabLayout.getTabAt(0).select();
            }

        }
    };

    /**
     * Each receiver registered in initData is removed here once, matching its single registration.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(broadcastReceiver);
        getActivity().unregisterReceiver(dingweiBroadcastReceiver);
    }

    /**
     * Fresh lists and new page fragments are made on every call. The adapter gets the child
     * fragment manager, so the pages are nested in this fragment.
     */
    private void getTabLayout() {
        Tabs = new ArrayList<>();
        tabFragments = new ArrayList<>();
        Tabs.clear();
        Tabs.add("首页");
        Tabs.add("找机构");
        Tabs.add("咨询");
        Tabs.add("面诊");
        tabFragments.add(new HomeHomeFragment());
        tabFragments.add(new HomeMechanismFragment());
        tabFragments.add(new HomeDesignerFragment());
        tabFragments.add(new HomeDoctorFragment());

        viewPager.setAdapter(new ContentPagerAdapter(getChildFragmentManager(), tabFragments, Tabs));
        // setupWithViewPager builds the tabs from the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(mActivity.getResources().getColor(R.color.app_bj));
        tabLayout.setSelectedTabIndicatorHeight(5);
        tabLayout.setMinimumWidth(50);
        // Changing the mode alters how four tabs share the width.
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Passing false switches pages without the smooth scroll animation.
                viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        // Reads the saved city, defaulting to an empty string. Prepending an empty string turns
        // the returned value into the String the label needs.
        final String city = "" + SharedPreferencesUtils.get(getActivity(), null, "city2", "");
        img_back.setText(city);
    }


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Dispatches on the clicked view's id. Search logs a user action and opens search, and the
     * city label opens the city picker for CITY_CODE. The floating button depends on login, and
     * img_share opens the scanner.
     */
    @OnClick({R.id.et_search, R.id.img_back, R.id.img_share, R.id.kefu_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                new UserBehaviorUtils().getAddUserAction(mActivity, "点击", "APP首页", "", "搜索点击", "次", "", "");
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_SEARCH_ACTIVITY, null);
                break;
            case R.id.img_back:
                startActivityForResult(new Intent(getActivity(), LocationActivity.class), CITY_CODE);
                break;
            case R.id.kefu_img:
                // Publishing a diary needs a logged-in user; an empty stored user sends the user to
                // the login screen with a login tip instead.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RELEASE_STATEMENT_ACTIVITY, null);
                } else {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
                break;
            case R.id.img_share:
                // On Android 6.0 and later camera access is a runtime permission. If it is granted
                // the scanner opens at once; otherwise the request's outcome arrives in
                // onRequestPermissionsResult under CAMERA_REQUESTCODE. Older versions open the
                // scanner directly.
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) { //6.0
                    if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) { //判断是否已经获得权限
                        Intent i = new Intent(getActivity(), CaptureActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivityForResult(i, REQUEST_CODE);
                    }else {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUESTCODE);//申请权限
                    }
                }else {//6.0以下
                    Intent i = new Intent(getActivity(), CaptureActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(i, REQUEST_CODE);
                }
                break;
        }
    }

    private static final int CAMERA_REQUESTCODE = 0;

    /**
     * A null data intent ends here, before either case reads its extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        switch (requestCode) {
            // Scanner result: shows the text from the qr_scan_result extra in a short toast.
            case REQUEST_CODE:
                String result = data.getExtras().getString("qr_scan_result");
                Toast.makeText(mActivity, "扫描成功：" + result, Toast.LENGTH_SHORT).show();
                break;
            // City result: updates the label, saves the name under city2 and sends the dingwei
            // broadcast. Receivers of that broadcast, including this fragment's own, then reload
            // the city from storage.
            case CITY_CODE:
                String cityName = data.getExtras().getString("city_name");
                img_back.setText(cityName);
                SharedPreferencesUtils.getInstance(getActivity());
                SharedPreferencesUtils.put(getActivity(), "city2", "" + cityName);

                Intent intent = new Intent("dingwei");
                getActivity().sendBroadcast(intent);
                break;
        }
    }

    /**
     * Reloads the label from the city2 key rather than from the intent, since the sent broadcast
     * carries no extras. img_back is null after unbind, so the check keeps a late broadcast from
     * touching a released view.
     */
    private BroadcastReceiver dingweiBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String city = "" + SharedPreferencesUtils.get(getActivity(), null, "city2", "");
            if (img_back != null) {
                img_back.setText(city);
            }

        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled; grantResults[0] is the outcome for the single
        // permission asked for.
        if (requestCode == CAMERA_REQUESTCODE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After the grant the scanner opens with REQUEST_CODE, so its result is handled
                // here.
                startActivityForResult(new Intent(getActivity(), CaptureActivity.class), REQUEST_CODE);
            } else {
                shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
            }
        }
    }
}
