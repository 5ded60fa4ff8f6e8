/*
 * Runs a keyword search over a contact list. initData reads the "types" and "userId" extras, wires
 * refresh and load-more to getCardList, and attaches the keyboard search listener by calling
 * onViewClicked with the search box; no request is sent on open. A search, from the button or the
 * keyboard key, trims the box text into keyWords, resets pageindex to 1, clears the adapter and
 * calls getCardList; refresh and load-more reuse the stored keyWords. Every success goes through
 * setData, which uses pageindex to choose between replacing and appending rows and to pick which
 * spinner to stop.
 */
package com.seltera.sunmesing.activity.me;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.MailListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches contacts by keyword. The Search button and the keyboard search key use the "types"
 * extra, and pull-to-refresh and load-more repeat that same search.
 */
public class MailSouSuoActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    TextView ivBack;

    @Bind(R.id.et_search)
    EditText etSearch;

    @Bind(R.id.tv_sousuo)
    TextView tv_sousuo;
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    MailListAdapter adapter;
    List<MailBean> listBean;
    private int pageindex = 1;
    private int pagesize = 10;

    /**
     * Search text last submitted; it stays "" until a search is run, so a pull before any search
     * sends an empty keyword.
     */
    private String keyWords = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mail_sou_suo;
    }

    /**
     * With no "types" extra it stays "", which is neither "0" nor "1" and so selects the level
     * list with levelcode "2".
     */
    String djType = "";
    String userId = "";

    @Override
    protected void initData() {
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("types")) {
                djType = extras.getString("types");
            }
            if (extras.containsKey("userId")) {
                userId = extras.getString("userId");
            }
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageindex = 1;
                getCardList();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request and lowered by onError when it fails, so a failed page
                // is asked for again on the next pull.
                pageindex += 1;
                getCardList();
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        listBean = new ArrayList<>();
        // Vertical scrolling of the list itself is switched off by this layout manager.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        MyRecyclerView.setLayoutManager(layoutManager);
        adapter = new MailListAdapter(mActivity, listBean, "");

        MyRecyclerView.setAdapter(adapter);
        onViewClicked(etSearch);
    }

    /*****
     * Searches the contacts of userId by keyWords; djType "0" uses the contact list, any other value the level list.
     */
    public void getCardList() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageindex + "");
        params.put("pageSize", pagesize + "");
        // keyWords goes out with every page, so load-more keeps paging through the same search.
        params.put("keywords", keyWords);
        String getTongxunlus;
        if (djType.equals("0")) {
            getTongxunlus = Adress.getTongxunluNew;
        } else if (djType.equals("1")) {
            params.put("levelcode", "1");
            getTongxunlus = Adress.getExperienceOfficerList;
        } else {
            params.put("levelcode", "2");
            getTongxunlus = Adress.getExperienceOfficerList;
        }
        HttpUtil.Get(getTongxunlus, params, new DialogCallback<LzyResponse<List<MailBean>>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {
                // setData applies the page and stops the spinner.
                List<MailBean> li = response.body().data;
                setData(li);
                int count = response.body().count;
            }

            @Override
            public void onError(Response<LzyResponse<List<MailBean>>> response) {
                super.onError(response);
                if (pageindex == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // A failed page 3 leaves pageindex at 2, so the next load-more asks for page 3
                    // again.
                    pageindex -= 1;
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /**
     * Uses the logged-in user's id and the plain contact endpoint, without the dialog, whatever
     * the extras were. It therefore makes a different request than getCardList.
     */
    public void getCardList2() {
        // A local that hides the userId field, so the "userId" extra has no effect here.
        String userId = MyApplication.loginInfo.getData().getId();
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageIndex", pageindex + "");
        params.put("pageSize", pagesize + "");
        params.put("keywords", keyWords);
        // On success the page goes through the same setData as getCardList.
        HttpUtil.Get(Adress.getTongxunlu, params, new JsonCallback<LzyResponse<List<MailBean>>>() {

            @Override
            public void onSuccess(Response<LzyResponse<List<MailBean>>> response) {
                List<MailBean> li = response.body().data;
                setData(li);
                int count = response.body().count;
            }
        });

    }

    private void setData(List<MailBean> li) {
        // An empty page changes no rows; on page 1 the old rows stay unless the caller cleared the
        // adapter first, as both search actions do, so a refresh that returns nothing keeps the
        // previous rows.
        if (li.size() > 0) {
            if (pageindex != 1)
                adapter.addItems(li);
            else {
                adapter.clear();
                adapter.setDate(li);
                adapter.notifyDataSetChanged();
            }
        }
        // The spinner is stopped even when the page was empty, so a successful refresh or
        // load-more never stays spinning.
        if (pageindex == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    @OnClick({R.id.et_search, R.id.iv_back, R.id.tv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                // The editor listener is first attached from initData, and each tap attaches the
                // listener again.
                etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Only the keyboard's search action starts a search; returning true
                        // consumes it, while false leaves other actions, such as done or next, to
                        // the default handling.
                        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                            InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            //隐藏软键盘
                            imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            // Trimming means "  rice " is sent as "rice", and a box of only spaces
                            // sends "".
                            keyWords = etSearch.getText().toString().trim();
                            pageindex = 1;
                            // Clearing before the request makes the old results disappear at once;
                            // setData then fills page 1 from the response.
                            adapter.clear();
                            getCardList();
                            return true;
                        }
                        return false;
                    }
                });

                break;
            case R.id.tv_sousuo:
                InputMethodManager imm = (InputMethodManager) etSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                //隐藏软键盘
                imm.hideSoftInputFromWindow(mActivity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Same steps as the keyboard search key, so both entry points send identical
                // requests.
                keyWords = etSearch.getText().toString().trim();
                pageindex = 1;
                adapter.clear();
                getCardList();
                break;
        }
    }

}
