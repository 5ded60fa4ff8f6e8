/*
 * Lets the user pick a withdrawal account. getCardList fetches the saved accounts, drops those
 * with payType 3, and hands the rest to a BankCardListAdapter inside a swipe-menu RecyclerView.
 * Tapping a row returns that account as a Parcelable "bean" result and closes the screen. Swiping
 * a row reveals two buttons: the first shows the account's card id in a dialog, and the second
 * deletes it on the server through getDelete. Tapping add_zfb opens another screen with request
 * code 1001, and its OK result triggers a fresh getCardList.
 */
package com.seltera.sunmesing.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.BankCardListAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.BankCardListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.FitHeightTextView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BankCardListActivity extends BaseActivity implements SwipeItemClickListener {
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;
    @Bind(R.id.anli_tv)
    FitHeightTextView anli_tv;
    @Bind(R.id.add_yhk)
    RelativeLayout add_yhk;
    @Bind(R.id.add_zfb)
    RelativeLayout add_zfb;
    @Bind(R.id.yhk_tv)
    TextView yhk_tv;
    @Bind(R.id.zfb_tv)
    TextView zfb_tv;

    /**
     * Backs both row clicks and swipe-menu lookups by position; getCardList replaces it with a new
     * filtered list on each successful load.
     */
    List<BankCardListBean> moneyList;
    BankCardListAdapter adapter;

    @Override
    protected void initData() {
        anli_tv.setText(Html.fromHtml("支付宝提现到账时间预计<font color='#FF0000'>4-5个工作日</font>"));
        zfb_tv.setText(Html.fromHtml("预计<font color='#FF0000'>4-5</font>个工作日"));
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText("选择提现方式");

        getCardList();

        moneyList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new BankCardListAdapter(mActivity, moneyList);
        recyclerView.setAdapter(adapter);
        recycler();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_list;
    }

    private void recycler() {
        recyclerView.setSwipeItemClickListener(this);// 监听点击Item。
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        // Replaces the LinearLayoutManager set in initData with a new one, which is also vertical
        // by default.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        DefaultItemAnimator mDefaultItemAnimator = new DefaultItemAnimator();
        recyclerView.setItemAnimator(mDefaultItemAnimator);

    }

    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            menuBridge.closeMenu();
            // getPosition is the index of the tapped menu button, not of the row. 0 is the first
            // item added in swipeMenuCreator, the one that shows the card id; 1 is the delete
            // button. getAdapterPosition gives the row.
            int direction = menuBridge.getPosition();
            int position = menuBridge.getAdapterPosition();
            // For example, tapping the second button on row 2 sends moneyList's row 2 id to
            // getDelete along with 2, so the same row can be removed from the adapter once the
            // server confirms.
            int id = moneyList.get(position).getId();
            String cardId = moneyList.get(position).getCardId();
            if (direction == 0) {
                UiCommon.INSTANCE.showDialogCard("支付宝账号", cardId);
            } else {
                getDelete(id, position);
            }
        }
    };
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Both buttons share the dimen_70px width and fill the row's height. Both go into the
            // right-side menu, and the order they are added fixes their menu positions 0 and 1.
            int width = getResources().getDimensionPixelSize(R.dimen.dimen_70px);
            SwipeMenuItem deleteItem = new SwipeMenuItem(BankCardListActivity.this)
                    .setBackground(R.drawable.selector_green_three)
                    .setText("查看")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
            SwipeMenuItem closeItem = new SwipeMenuItem(BankCardListActivity.this)
                    .setBackground(R.drawable.selector_green_two)
                    .setText("删除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(closeItem);
        }
    };


    @OnClick({R.id.img_back, R.id.add_yhk, R.id.add_zfb})
    public void onViewClicked(View view) {
        // add_yhk is bound to this method but has no case, so its taps do nothing.
        switch (view.getId()) {
            case R.id.img_back:
                // Back still finishes with RESULT_OK, but the result carries only the name extra
                // and no bean.
                Intent i = new Intent();
                i.putExtra("name", "银行卡");
                setResult(Activity.RESULT_OK, i);
                mActivity.finish();
                break;
            case R.id.add_zfb:
                UiCommon.INSTANCE.showActivityForResult(UiCommon.ACTIVITY_IDX_ADDZFB_ACTIVITY, null, 1001);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the screen started with 1001 reloads the list; cancelling leaves
        // it as is.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            getCardList();
        }
    }

    public void getCardList() {
        HttpUtil.Get(Adress.GetCardAddress, null, new DialogCallback<LzyResponse<List<BankCardListBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<BankCardListBean>>> response) {
                // add_zfb is made visible whether the load succeeds or fails.
                add_zfb.setVisibility(View.VISIBLE);
                List<BankCardListBean> bankCardListBeans = response.body().data;
                moneyList = new ArrayList<>();
                for (int i = 0; i < bankCardListBeans.size(); i++) {
                    // For example, three accounts with payTypes 1, 3 and 2 leave two rows, the
                    // first and the third.
                    if (bankCardListBeans.get(i).getPayType() != 3) {
                        moneyList.add(bankCardListBeans.get(i));
                    }
                }
                // When every account is filtered out or none come back, the adapter is not touched
                // and keeps whatever it showed before.
                if (moneyList.size() > 0) {
                    adapter.clear();
                    adapter.setDate(moneyList);
                    adapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onError(Response<LzyResponse<List<BankCardListBean>>> response) {
                super.onError(response);
                add_zfb.setVisibility(View.VISIBLE);
            }
        });
    }

    public void getDelete(final int id, final int adapterPosition) {
        Map<String, String> map = new HashMap<>();
        // The id is sent as a string value, so 42 becomes "42".
        map.put("id", id + "");
        HttpUtil.Get(Adress.DeleteCardAddress, map, new DialogCallback<LzyResponse<Void>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip("删除成功");
                // The row is removed only after the server confirms, using the position captured
                // when the menu button was tapped.
                adapter.removeData(adapterPosition);
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onItemClick(View itemView, int position) {
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        // The chosen account is returned under the key "bean", which needs BankCardListBean to be
        // Parcelable.
        bundle.putParcelable("bean", moneyList.get(position));
        i.putExtras(bundle);
        setResult(Activity.RESULT_OK, i);
        finish();
    }
}
