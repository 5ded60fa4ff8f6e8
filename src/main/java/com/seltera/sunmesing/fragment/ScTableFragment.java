/*
 * Shows the goods for one data code as a single-column list with pull-to-refresh and load-more,
 * and opens a details screen when an item is tapped. initData takes the code from the arguments,
 * sets up the list, adapter and refresh layout, and starts a Do2Task; each refresh or load-more
 * gesture starts another one. Do2Task fetches a page off the main thread through GetApi. On
 * success it puts the whole list into the adapter or shows the empty placeholder. The list field
 * is shared: the task replaces it, and the click listener reads ids from it by position.
 */
package com.seltera.sunmesing.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.GoodsRecycle2Adapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.beans.BaseGoodsLists2Bean;
import com.seltera.sunmesing.beans.MedicalBeautyTable2Bean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * Lint is suppressed because the fragment keeps a constructor with arguments; state set there
 * (type) is also put in the arguments Bundle by newInstance, so it survives when the system
 * recreates the fragment with the empty constructor.
 */
@SuppressLint("ValidFragment")
public class ScTableFragment extends BaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView MyRecyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout MyRefreshLayout;

    /**
     * Holds the most recently loaded result. Each successful Do2Task replaces it rather than
     * appending to it, and item clicks index into it.
     */
    private List<BaseGoodsLists2Bean.DataBean> list;
    private GoodsRecycle2Adapter adapter;

    private String columnCode = "101";

    private int pagerindex = 1;
    private int pagesize = 10;


    private boolean isEnd;


    private static final String EXTRA_CONTENT =
            "content";
    private static final String EXTRA_TYPE =
            "type";
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    private String goodsTag = "";
    private String type = "";
    private boolean flagFirst = true;
    private SharedPreferencesUtils sp;

    public ScTableFragment() {
    }

    /**
     * Used by newInstance. The type set here is only a fallback, because initData prefers the
     * value stored under EXTRA_TYPE when arguments exist.
     */
    public ScTableFragment(MedicalBeautyTable2Bean.DataBean data) {
        type = data.getDataCode();
        Log.i("cl", "type= " + type);
    }

    /**
     * The content string and data's code go into the arguments Bundle; data also goes through the
     * constructor.
     */
    public static ScTableFragment newInstance(String content, MedicalBeautyTable2Bean.DataBean data) {
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_CONTENT, content);
        arguments.putString(EXTRA_TYPE, data.getDataCode());
        ScTableFragment fragment = new ScTableFragment(data);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        // After recreation through the empty constructor, type is empty, so the code saved by
        // newInstance is its only source. The current type is the default in case the key is
        // missing.
        if (getArguments() != null) {
            type = getArguments().getString(EXTRA_TYPE, type);
        }
        titleLayout.setVisibility(View.GONE);


        // A grid with a span count of 1 lays the items out as a single column.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        MyRecyclerView.setLayoutManager(manager);
        Do2Task task = new Do2Task(mActivity, R.string.loading, R.string.load_fail);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        adapter = new GoodsRecycle2Adapter(mActivity, sp);
        MyRecyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new GoodsRecycle2Adapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Bundle bundle = new Bundle();
                // postion indexes list, which is the same list handed to the adapter in
                // doStuffWithResult. The id goes to the details screen as a string under the key
                // Id.
                bundle.putString("Id", String.valueOf(list.get(postion).getId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
            }
        });

        MyRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The refresh indicator closes after 2000 ms no matter when the request finishes.
                refreshlayout.finishRefresh(2000);

                Do2Task task = new Do2Task(getActivity(), R.string.loading, R.string.load_fail);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        MyRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadmore(2000);
                pagesize++;
                Do2Task task = new Do2Task(getActivity(), R.string.loading, R.string.load_fail);
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });
        MyRefreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        MyRefreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why doStuffWithResult checks
        // MyRecyclerView before touching any view.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_content;
    }


    /**
     * Loads one page for the current type on a background thread, then applies it to the views.
     * The two string resources are the message ids passed to LoadingDialog.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {

        public Do2Task(Activity activity, int msgId, int failId) {
            super(activity, msgId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // params is ignored. The request uses the fragment's type, pagerindex and pagesize,
            // and the numbers are turned into strings by concatenation, so page 1 and size 10
            // become "1" and "10".
            return GetApi.getFragmentBaseGoods2(type, "" + pagerindex, "" + pagesize);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // If the view was destroyed while the request ran, the fields are null and the result
            // is dropped.
            if (MyRecyclerView == null) {
                return;
            }
            // An errcode of 1 counts as success. Any other value shows the generic error tip and
            // leaves the current list on screen.
            if (result.getErrcode() == 1) {
                BaseGoodsLists2Bean data = (BaseGoodsLists2Bean) result.getData();
                list = data.getData();

                // A non-empty result replaces the adapter contents and shows the list. An empty
                // one hides the list, including any earlier items, and shows the llDefault
                // placeholder.
                if (list.size() > 0) {
                    adapter.setData(list);
                    MyRecyclerView.setVisibility(View.VISIBLE);
                    llDefault.setVisibility(View.GONE);

                } else {
                    MyRecyclerView.setVisibility(View.GONE);
                    llDefault.setVisibility(View.VISIBLE);
                }

            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

}
