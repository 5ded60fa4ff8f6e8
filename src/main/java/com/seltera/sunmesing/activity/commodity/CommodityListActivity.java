/*
 * Shows the items of one branch. initData reads a code, a title and a serialized list from the
 * launching Intent, and keeps only the entries whose branch code equals that code. It then shows
 * either the filtered list or an empty placeholder. The list is drawn by CommodityListAdapter, and
 * tapping an item opens the ticket details screen through UiCommon with that item's ticket id. The
 * back image finishes the activity.
 */
package com.seltera.sunmesing.activity.commodity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.CommodityListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.bean.ExperienceBean;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class CommodityListActivity extends BaseActivity {

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    /**
     * Holds the entries for the requested branch; it is created fresh in initData and handed to
     * the adapter at construction.
     */
    private List<ExperienceBean.DetailDataBean> dataBean;
    private String name;
    private String code;
    private CommodityListAdapter commodityAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_commodity_list;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        dataBean = new ArrayList<>();
        Intent intent = getIntent();
        code = intent.getStringExtra("code");
        name = intent.getStringExtra("name");
        // The caller must put an ArrayList of DetailDataBean under the key "list", because the
        // cast assumes that type.
        ArrayList<ExperienceBean.DetailDataBean> detailDataList = (ArrayList<ExperienceBean.DetailDataBean>) intent.getSerializableExtra("list");
        // Keeps matches in their original order: with branch codes A, B, A and code A, the first
        // and third entries are kept.
        for (int i = 0; i < detailDataList.size(); i++) {
            if (detailDataList.get(i).getBranchCode().equals(code)) {
                dataBean.add(detailDataList.get(i));
            }
        }
        // An empty result hides the RecyclerView and shows ll_default instead, so only one of the
        // two is visible at a time.
        if (dataBean.size() <= 0) {
            ll_default.setVisibility(View.VISIBLE);
            xihuan_listView.setVisibility(View.GONE);
        } else {
            ll_default.setVisibility(View.GONE);
            xihuan_listView.setVisibility(View.VISIBLE);
        }
        txtTitle.setText(name);

        //获取管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        //将布局管理器与RecyclerView绑定
        xihuan_listView.setLayoutManager(layoutManager);
        commodityAdapter = new CommodityListAdapter(this, dataBean);
        xihuan_listView.setAdapter(commodityAdapter);

        //点击跳转到详情界面
        commodityAdapter.setOnItemClickLister(new CommodityListAdapter.onItemClickLisner() {
            // The adapter passes in its own list and the tapped position, and the item is read
            // from that parameter, not from the field of the same name.
            @Override
            public void onItemClick(List<ExperienceBean.DetailDataBean> dataBean, int position) {
                //商品id
                Bundle bundle = new Bundle();
                // The ticket id is passed as a string under the key "Id" for the ticket page.
                bundle.putString("Id", String.valueOf(dataBean.get(position).getTicketId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);

            }
        });
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back://返回
                finish();
                break;
        }
    }
}
