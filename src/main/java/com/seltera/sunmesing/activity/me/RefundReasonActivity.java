/*
 * Shows a vertical list of reasons fetched from the server for the business code in the launching
 * intent, and returns the tapped reason's name to the caller. initData reads the extra, starts the
 * request, then builds the list and adapter. When the request succeeds, its body replaces both the
 * field list and the adapter's rows. Tapping a row finishes the activity with RESULT_OK and a
 * "name" extra.
 */
package com.seltera.sunmesing.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.RefundReasonAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.BusinessCodeBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundReasonActivity extends BaseActivity {


    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.recy_hot)
    RecyclerView recyHot;

    RefundReasonAdapter refundReasonAdapter;
    private List<BusinessCodeBean> listData;
    /**
     * Stays at its default when the intent has no "businessCode" extra; the request sends it as
     * is.
     */
    private String businessCode="";
    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle!=null&&bundle.containsKey("businessCode")){
            businessCode =  bundle.getString("businessCode");
        }
        listData= new ArrayList<>();
        // onSuccess uses refundReasonAdapter, which is assigned a few lines below, so the response
        // must be handled after initData returns.
        getBusinessCode();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyHot.setLayoutManager(linearLayoutManager);
        refundReasonAdapter=new RefundReasonAdapter(mActivity,listData);
        recyHot.setAdapter(refundReasonAdapter);
        refundReasonAdapter.setOnItemClickLister(new RefundReasonAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<BusinessCodeBean> list, int index) {
                Intent intent  = new Intent();
                // Reads from the activity's listData rather than the list passed in; onSuccess
                // gives listData and the adapter the same response body, so index lines up with
                // the tapped row.
                intent.putExtra("name",listData.get(index).getDataName());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }



    /**
     * 申请原因
     */
    private void getBusinessCode() {
        // The only query parameter is businessCode.
        Map<String, String> map = new HashMap<String, String>();
            map.put("businessCode", businessCode);
        HttpUtil.Get(Adress.getByBusinessCoder, map, new DialogCallback<List<BusinessCodeBean>>(mActivity) {
            @Override
            public void onSuccess(Response<List<BusinessCodeBean>> response) {
                // Replaces the empty list made in initData, so later item clicks index into the
                // server's list.
                listData = response.body();
                // Clearing first makes the response the adapter's whole content rather than an
                // addition to it.
                refundReasonAdapter.clear();
                refundReasonAdapter.setDate(listData);
                refundReasonAdapter.notifyDataSetChanged();
            }
        });

    }
    /**
     * Only the back arrow is routed here; any other id falls through the switch with no action.
     */
    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_refund_reason;
    }
}
