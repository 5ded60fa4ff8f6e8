/*
 * Shows the user's application records in a vertical list, titled "申请记录". initData shows the back
 * arrow, sets the title, and attaches an adapter over an empty list. It then requests the records
 * with no parameters. onSuccess unwraps the data inside LzyResponse and loads it into the adapter.
 */
package com.seltera.sunmesing.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.RevisingHistoryAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ChangeRefApplyBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.ArrayList;
import java.util.List;

public class RevisingHistoryActivity extends BaseActivity {
    RevisingHistoryAdapter adapter;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * This is the initial empty list given to the adapter; onSuccess passes new data to the
     * adapter and does not change this field.
     */
    List<ChangeRefApplyBean> moneyList;

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_revising_history;
    }
    @Override
    protected void initData() {
        // Made visible here; the activity does not rely on the layout to show it.
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("申请记录");
        moneyList=new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter=new RevisingHistoryAdapter(mActivity,moneyList);
        recyclerView.setAdapter(adapter);
        // The request starts after the adapter is attached, so the callback finds it ready.
        getChangeList();
    }

    public void getChangeList(){
        HttpUtil.Get(Adress.getAppChangeRefApply, null, new DialogCallback<LzyResponse<List<ChangeRefApplyBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ChangeRefApplyBean>>> response) {
                LzyResponse<List<ChangeRefApplyBean>> listLzyResponse = response.body();
                List<ChangeRefApplyBean> data = listLzyResponse.data;
                // The adapter content is replaced only when the response has at least one entry.
                // An empty list leaves the rows already shown.
                if(data.size()>0){
                    // Clearing before setDate means the new entries replace the old ones rather
                    // than being appended.
                    adapter.clear();
                    adapter.setDate(data);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        // Only the back arrow reaches this switch.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

}
