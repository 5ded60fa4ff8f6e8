/*
 * Shows the entries of a list passed in the starting intent that belong to one activity id, with
 * the name extra as the title. initData filters the list by the id extra and switches between the
 * list and an empty-state layout. It then attaches an adapter whose item clicks open a details
 * screen through UiCommon.
 */
package com.seltera.sunmesing.activity.home;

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
import com.seltera.sunmesing.adapter.HuoDongAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.bean.CatalogCode;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.List;

public class HuoDongActivity extends BaseActivity {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.home_listView)
    RecyclerView xihuan_listView;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    private HuoDongAdapter huoDongAdapter;
    /**
     * Read from the id extra; it is 0 when the intent has none.
     */
    private int id;
    private List<CatalogCode.ActivityItemsList> dataBean;
    private String name;

    @Override
    public int getLayoutId() {
        return R.layout.activity_huo_dong;
    }

    @Override
    protected void initData() {
        imgBack.setVisibility(View.VISIBLE);
        dataBean = new ArrayList<>();
        Intent intent = getIntent();
        id = intent.getIntExtra("id", 0);
        name = intent.getStringExtra("name");
        // The list extra must be present, because a null here would throw in the loop below.
        ArrayList<CatalogCode.ActivityItemsList> list = (ArrayList<CatalogCode.ActivityItemsList>) intent.getSerializableExtra("list");
        // Keeps the items whose getActivityId equals id, in their original order. With id 3 and
        // items for activities 3, 5, 3, the first and third are kept.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getActivityId() == id) {
                dataBean.add(list.get(i));
            }
        }

        // With no matches the empty-state layout replaces the list; the adapter is still attached,
        // holding the empty list.
        if (dataBean.size() <= 0) {
            ll_default.setVisibility(View.VISIBLE);
            xihuan_listView.setVisibility(View.GONE);
        } else {
            ll_default.setVisibility(View.GONE);
            xihuan_listView.setVisibility(View.VISIBLE);
        }
        txtTitle.setText(name);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        xihuan_listView.setLayoutManager(layoutManager);
        huoDongAdapter = new HuoDongAdapter(this, dataBean);
        xihuan_listView.setAdapter(huoDongAdapter);
        huoDongAdapter.setOnItemClickLister(new HuoDongAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<CatalogCode.ActivityItemsList> list, int i) {
                Bundle bundle = new Bundle();
                // The details screen gets the goods id as a string under Id, the item's activity
                // id, and type 1.
                bundle.putString("Id", list.get(i).getGoodsId() + "");
                bundle.putInt("activityId", list.get(i).getActivityId());
                bundle.putInt("type", 1);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS, bundle);
            }
        });
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            default:
                break;
        }
    }
}
