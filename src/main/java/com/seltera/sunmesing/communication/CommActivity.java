/*
 * Shows the user's contact list grouped into expandable sections. initData registers for EventBus
 * events and starts a background DoTask that fetches the list through GetApi.getCommList; on
 * success, doStuffWithResult either shows the empty-state layout or calls setData, which turns
 * each group and its members into Levelzero and Levelone items and installs a new Adapter. Any
 * non-empty String posted on EventBus repeats the fetch, and onDestroy unregisters so the activity
 * stops receiving events.
 */
package com.seltera.sunmesing.communication;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.CommListBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommActivity extends BaseActivity {

    @Bind(R.id.recyclerView)
    RecyclerView mrecycleView;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.ll_default)
    LinearLayout llDefault;

    private TextView tvFollow;
    ArrayList<MultiItemEntity> res;
    /**
     * groups is reused across loads and cleared at the start of setData, so its indices line up
     * with the server list indices on each pass.
     */
    List<Levelzero> groups = new ArrayList<>();
    private static final int CALL_REQUESTCODE = 100;

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm;
    }

    @Override
    protected void initData() {
        // This registration must be matched by the unregister in onDestroy; without it the bus
        // would keep delivering events to a finished activity.
        EventBus.getDefault().register(this);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("通讯录");
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        DoTask task = new DoTask(mActivity, R.string.loading, R.string.load_fail);
        // Running on the thread-pool executor lets this task run alongside other AsyncTasks
        // instead of waiting in the default serial queue.
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public void setData(List<CommListBean.DataBean> list) {
        res = new ArrayList<>();

        groups.clear();
        for (int i = 0; i < list.size(); i++) {
            Levelzero item = new Levelzero(list.get(i).getGroupName(), list.get(i).getCount());
            groups.add(item);
            for (int j = 0; j < list.get(i).getItems().size(); j++) {
                Levelone levelone = new Levelone(list.get(i).getItems().get(j).getUserId(), list.get(i).getItems().get(j).getName(),
                        list.get(i).getItems().get(j).getImgUrl(), list.get(i).getItems().get(j).getInviter(), list.get(i).getItems().get(j).getMobile());
                // groups.get(i) is the header just added, which holds only because groups was
                // cleared above and gains exactly one entry per outer iteration.
                groups.get(i).addSubItem(levelone);
            }
        }
        // Only group headers go into res; members are attached as sub-items and appear when a
        // header is expanded.
        for (int i = 0; i < groups.size(); i++) {
            res.add(groups.get(i));
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // A new Adapter is built on every load, replacing the previous one along with its expanded
        // state.
        Adapter myadapter = new Adapter(res, this);
        mrecycleView.setAdapter(myadapter);
        mrecycleView.setLayoutManager(linearLayoutManager);
    }

    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity context, int loadingMessageId, int errorMessageId) {
            super(context, loadingMessageId, errorMessageId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {

            return GetApi.getCommList();
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // errcode 1 marks a successful call, and any other value shows the result's errmsg;
            // within a success, the bean's status flag decides between showing the list and
            // showing the bean's error message.
            if (resultModel.getErrcode() == 1) {
                CommListBean mBean = ((CommListBean) resultModel.getData());
                if (mBean.isStatus()) {
                    List<CommListBean.DataBean> mList = mBean.getData();
                    // An empty list hides the RecyclerView and shows the default layout; a
                    // non-empty one does the reverse before filling the list.
                    if (mList.size() > 0) {
                        mrecycleView.setVisibility(View.VISIBLE);
                        llDefault.setVisibility(View.GONE);
                        setData(mList);
                    } else {
                        llDefault.setVisibility(View.VISIBLE);
                        mrecycleView.setVisibility(View.GONE);
                    }

                } else {
                    UiCommon.INSTANCE.showTip(mBean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    @Subscribe
    public void getEventBus(String string) {
        // The event's text is not read beyond the emptiness check: any non-empty String triggers a
        // fresh load, while null or empty is ignored.
        if (!TextUtils.isEmpty(string)) {
            DoTask task = new DoTask(mActivity, R.string.loading, R.string.load_fail);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
