/*
 * Shows a two-column grid of items passed in through the launching intent, under a title bar with
 * a back button. initData sets up the grid and adapter, then reads a parcelable stored under the
 * extra "key". Only when that object is present does it show the title bar, set the title, fill
 * the adapter and attach it to the list. The back button and the refresh header and footer are set
 * up in either case.
 */
package com.seltera.sunmesing.activity.card;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.GoodsRecycleAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.TicketListBean;

import java.util.List;

public class TicketListActivity extends BaseActivity {
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_shop_car)
    ImageView imgShopCar;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * A new adapter is created on every initData call. It is attached to the RecyclerView only
     * when ticketListBean is non-null, so with no extra the grid shows nothing.
     */
    private GoodsRecycleAdapter adapter;
    /**
     * This stays null when the intent has no extras or no "key" entry, and all list setup is gated
     * on it.
     */
    private TicketListBean ticketListBean;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_content;
    }

    @Override
    protected void initData() {
        // The span count is 2, so each row holds two items; for example, five items lay out as
        // rows of 2, 2 and 1.
        GridLayoutManager manager  = new GridLayoutManager(mActivity, 2);
        recyclerView.setLayoutManager(manager);
        adapter = new GoodsRecycleAdapter(mActivity);
        // getExtras returns null when nothing was put in the intent, hence the combined null check
        // and containsKey check before getParcelable.
        Bundle extras = mActivity.getIntent().getExtras();
        if (extras != null && extras.containsKey("key")) {
           ticketListBean = extras.getParcelable("key");
        }
        if (ticketListBean != null) {
            // The title bar and back image are made visible only in this branch; otherwise they
            // keep the visibility the layout gives them.
            titleLayout.setVisibility(View.VISIBLE);
            imgBack.setVisibility(View.VISIBLE);
            txtTitle.setText("项目列表");
            List<TicketListBean.DataBean> data = ticketListBean.getData();
            adapter.setData(data);
            recyclerView.setAdapter(adapter);
        }
        // The back listener is set whether or not data arrived, and a tap simply finishes this
        // activity.
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TicketListActivity.this.finish();
            }
        });

        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        // The footer uses a scaling spinner style, and its animation color is parsed from a fixed
        // hex string.
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
    }
}
