/*
 * Lists the members for one integer key, with keyword search and a button that opens a register
 * screen. initData restores the key, colours the status bar and header from it, starts a DoTask
 * and sets up a CommonAdapter for the rows. Each DoTask sends the current keywords and replaces
 * the adapter's rows with the result. The search field's keyboard action updates keywords and
 * starts another task.
 */
package com.seltera.sunmesing.fragment;

import com.seltera.sunmesing.base.BaseFragment;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gyf.barlibrary.ImmersionBar;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.MemberBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * The key comes through the constructor, which also puts it into the arguments, so it is restored
 * if the system recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class MemberFragment extends BaseFragment {

    @Bind(R.id.tv_member)
    TextView tvMember;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.listView)
    ListView listView;
    /**
     * Empty at first, so the first request sends no keyword; only the search action changes it.
     */
    private String keywords = "";
    private CommonAdapter<MemberBean.DataBean> adapter;
    /**
     * Chooses the colour and is passed on to the register screen; keys 1 and 2 have their own
     * colours, and any other value gets the third.
     */
    private int mKey;
    @Bind(R.id.rl_bg)
    RelativeLayout rlBg;
    private String mainBg;

    public MemberFragment(int Key) {
        this.mKey = Key;
        Bundle args = new Bundle();
        args.putInt("key", Key);
        setArguments(args);
    }

    /**
     * When the fragment is created this way with no arguments, mKey stays 0 and the third colour
     * is used.
     */
    public MemberFragment() {
    }

    @Override
    public void initData() {
        if (getArguments() != null) {
            // The stored argument wins; mKey is only the fallback when the arguments lack the key.
            mKey = getArguments().getInt("key", mKey);
        }
        if (mKey == 1) {
            mainBg = "#44B4AD";
        } else if (mKey == 2) {
            mainBg = "#609CE6";
        } else {
            mainBg = "#FF4D8A";
        }
        // One colour string drives both the status bar and the header background, so it must stay
        // in a form Color.parseColor accepts.
        ImmersionBar.with(this).barColor(mainBg).init();
        rlBg.setBackgroundColor(Color.parseColor(mainBg));
        createTask();

        adapter = new CommonAdapter<MemberBean.DataBean>(mActivity, R.layout.item_member) {
            @Override
            public void convert(ViewHolder helper, MemberBean.DataBean item) {
                // Image paths from the server are relative and get the host prefixed; a failed
                // load shows the default user photo, and the image passes through
                // GlideRoundTransform.
                String imgUrl = "http://api.clinic.example" + item.getImgUrl();
                ImageView civImg = (ImageView) helper.getView(R.id.civ_img);
                Glide.with(mActivity).load(imgUrl).transform(new GlideRoundTransform(mActivity, 3)).error(R.drawable.img_user_photo).into(civImg);
                helper.setText(R.id.tv_name, item.getMemberName());
                // Both amounts go through doubleFormat before the currency label and sign are put
                // in front.
                helper.setText(R.id.tv_total_money, "累计消费：￥" + UiCommon.INSTANCE.doubleFormat(item.getTotalAmount()));
                helper.setText(R.id.tv_money, "最近一次消费：￥" + UiCommon.INSTANCE.doubleFormat(item.getLastAmount()));
            }
        };
        listView.setAdapter(adapter);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Attach the keyboard search action up front so it works before the field is tapped.
        onViewClicked(etSearch);
    }

    private void createTask() {
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads keywords when it runs, so the search action sets the field before it starts the task.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int loadingResId, int failureResId) {
            super(activity, loadingResId, failureResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getMember(keywords);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            if (resultModel.getErrcode() == 1) {
                List<MemberBean.DataBean> data = ((MemberBean) resultModel.getData()).getData();
                // The result replaces the rows instead of adding to them.
                adapter.setDate(data);
            } else {
                // Failures show a generic error string, not the server's message.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }


    @OnClick({R.id.tv_register, R.id.et_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register:
                // Passes this fragment's key in the bundle to the screen that showActivity opens.
                Bundle bundle = new Bundle();
                bundle.putInt("key", mKey);
                UiCommon.INSTANCE.showActivity(63, bundle);
                break;
            case R.id.et_search:
                // The search action listener is first attached from initData; each click attaches
                // a fresh one.
                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                        // Only the keyboard's search action is handled: it hides the keyboard,
                        // trims the text into keywords and reruns the query, returning true to
                        // consume the event; other actions return false and keep their default
                        // handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            //先隐藏键盘
                            ((InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                                    .hideSoftInputFromWindow(mActivity.getCurrentFocus()
                                                    .getWindowToken(),
                                            InputMethodManager.HIDE_NOT_ALWAYS);
                            keywords = etSearch.getText().toString().trim();
                            createTask();
                            return true;
                        }
                        return false;
                    }
                });
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_member;
    }
}
