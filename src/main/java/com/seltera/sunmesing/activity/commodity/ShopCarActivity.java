/*
 * Shows the user's shopping cart as a paged, pull-to-refresh list, keeps a running total of the
 * selected items, and lets the user select items, change quantities, check out or delete. initData
 * sets up the adapter and fetches page one; onRefresh and onLoadMore set status and pageindex
 * before each getShoppingCart call. list holds only the latest page, while list02 accumulates
 * every loaded item and is what selection, quantity changes and totals work on. The adapter calls
 * back into checkGroup, doIncrease, doDecrease, deldteChild and childDelete, and most state
 * changes end in statistics, which recomputes the total, the selected ids and the select-all box.
 */
package com.seltera.sunmesing.activity.commodity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ShoppingCartAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.ShopCarListBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.LogUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车
 */
public class ShopCarActivity extends BaseActivity implements XListView.IXListViewListener, ShoppingCartAdapter.CheckInterface, ShoppingCartAdapter.ModifyCountInterface {
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.iv_select)
    CheckBox ivSelect;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tvCheckout;
    @Bind(R.id.xListview)
    XListView xListview;
    @Bind(R.id.layout_jiesuan)
    LinearLayout layout_jiesuan;
    @Bind(R.id.layout_delete)
    LinearLayout layout_delete;
    @Bind(R.id.tv_delete)
    TextView tv_delete;
    @Bind(R.id.ll_default)
    LinearLayout ll_default;
    @Bind(R.id.gouwu_tv)
    TextView gouwu_tv;

    /**
     * True while the screen is in edit mode, where the delete bar replaces the checkout bar;
     * flipped by the right title button and again after a batch delete is confirmed.
     */
    private boolean isDelete = false;
    /**
     * Reassigned to each page the server returns, so it holds only the latest page, not the whole
     * cart.
     */
    private List<ShopCarListBean.DataBean> list;
    private ShoppingCartAdapter adapter;
    private double totalPrice;
    /**
     * Comma-terminated ids of the selected items, such as "5,9,", rebuilt by statistics; it stays
     * null until statistics first runs, which the delete button checks for.
     */
    private StringBuffer deleteId;
    public static String GOUWU="gouwu";
    /**
     * Every item loaded so far, in load order; the positions passed in by the adapter callbacks
     * index into this list.
     */
    private List<ShopCarListBean.DataBean> list02;
    /**
     * Set true when a page comes back full, meaning more pages may exist, and load-more is then
     * enabled.
     */
    private boolean isEnd=false;
    /**
     * 2 marks a load-more request; onSuccess uses the value to stop the matching refresh or
     * load-more animation.
     */
    private int status = 1;//1为刷新
    private int pageindex = 1;
    private int pagesize = 10;

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list02 = new ArrayList<>();
        txtTitle.setText(R.string.shopCar);
        imgBack.setVisibility(View.VISIBLE);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("编辑");
        adapter = new ShoppingCartAdapter(this, list);
        adapter.setCheckInterface(this);
        adapter.setModifyCountInterface(this);
        xListview.setAdapter(adapter);
        // Load-more starts off and is only turned on once getShoppingCart receives a full page.
        xListview.setPullLoadEnable(false);
        xListview.setPullRefreshEnable(true);
        xListview.setXListViewListener(this);
        xListview.setVerticalScrollBarEnabled(false);
            getShoppingCart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @Override
    public void onRefresh() {
        status = 1;
        // Returning to page 1 makes onSuccess clear list02 and the adapter before adding the new
        // data.
        pageindex = 1;
        getShoppingCart();
    }

    @Override
    public void onLoadMore() {
        status = 2;
        // pageindex is advanced before the request; onError steps it back if this load fails, so
        // the same page is asked for next time.
        pageindex++;
        getShoppingCart();
    }

    @OnClick({R.id.img_back, R.id.iv_select, R.id.txt_right, R.id.tv_checkout,R.id.tv_delete,R.id.gouwu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gouwu_tv:
                // Calls UiCommon's finishAct1 and broadcasts the GOUWU action; this activity is
                // not finished in this branch.
                UiCommon.INSTANCE.finishAct1();
                sendBroadcast(new Intent(GOUWU));
                break;
            case R.id.img_back://返回按钮
                finish();
                break;
            case R.id.iv_select://全选按钮
                // Applies the checkbox's new state to every loaded item. statistics then resets
                // the box from isAllCheck, so with an empty cart the box ends up checked.
                if (list02.size() != 0) {
                    if (ivSelect.isChecked()) {
                        for (int i = 0; i < list02.size(); i++) {
                            list02.get(i).setChoosed(true);
                            LogUtils.i("cl", "i== " + list02.get(i).isChoosed);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        for (int i = 0; i < list02.size(); i++) {
                            list02.get(i).setChoosed(false);
                            LogUtils.i("cl", "i== " + list02.get(i).isChoosed);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
            case R.id.txt_right://右边编辑完成按钮
                // Toggles between checkout mode and edit mode by swapping which bottom bar is
                // visible and changing the button label.
                isDelete = !isDelete;
                if (isDelete) {
                    layout_jiesuan.setVisibility(View.GONE);
                    layout_delete.setVisibility(View.VISIBLE);
                    txtRight.setText("完成");
                } else {
                    layout_jiesuan.setVisibility(View.VISIBLE);
                    layout_delete.setVisibility(View.GONE);
                    txtRight.setText("编辑");
                }
                break;
            case R.id.tv_checkout://结算
                Bundle bundle=new Bundle();
                // Passes all of list02, selected or not, under "order", together with the total
                // from the last statistics run, then closes this screen.
                bundle.putSerializable("order", (Serializable) list02);
                bundle.putString("total", UiCommon.INSTANCE.doubleFormat0(totalPrice));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_ORDER,bundle);
                finish();
                break;
            case R.id.tv_delete://删除
                // Returns until statistics has built a non-empty id list, which needs at least one
                // selected item of type 1 or 2.
                if(deleteId==null){
                    return;
                }
                if(deleteId.toString().equals("")){
                    return;
                }
                LogUtils.d("aaaaaaaaaaaaaa",deleteId.toString());
                // On confirm, the trailing comma is cut from the ids ("5,9," becomes "5,9") and
                // the result goes to the adapter's getShoppingCart. The total is then recomputed,
                // select-all is cleared and edit mode is flipped as the right title button does.
                final AlertDialog.Builder builder=new AlertDialog.Builder(mActivity).setMessage("确定删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                   @Override
                   public void onClick(DialogInterface dialog, int which) {
                       //先调用后台
                       adapter.getShoppingCart(deleteId.substring(0,deleteId.length()-1));
                       statistics();
                       ivSelect.setChecked(false);

                       isDelete = !isDelete;
                       if (isDelete) {
                           layout_jiesuan.setVisibility(View.GONE);
                           layout_delete.setVisibility(View.VISIBLE);
                           txtRight.setText("完成");
                       } else {
                           layout_jiesuan.setVisibility(View.VISIBLE);
                           layout_delete.setVisibility(View.GONE);
                           txtRight.setText("编辑");
                       }
                   }
               });
                builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * 统计操作
     * <p>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子商品<br>
     * 3.如果子商品状态为选中状态，则进行相关的统计操作<br>
     * 4.给底部的textView进行数据填充
     */
    public void statistics() {
        // Both accumulators are rebuilt from scratch on every call, so repeated calls give the
        // same result.
        totalPrice = 0;
        deleteId=new StringBuffer();
        for (int i = 0; i < list02.size(); i++) {
            ShopCarListBean.DataBean product = list02.get(i);
            if (product.isChoosed()) {
                // A type 1 item adds count times its unit down payment, and a type 2 item adds its
                // ticket price once, ignoring count; other types are neither priced nor listed.
                // For example, a type 1 item with count 2 and down payment 50 plus a type 2 ticket
                // at 30 gives 130, and ids 5 and 9 give "5,9,".
                if(product.getType()==1) {
                    totalPrice += (product.getCount() * product.getGoodsUnit().getDownPayment());
                    deleteId.append(product.getId()+",");
                }
                if(product.getType()==2){
                    totalPrice+=product.getTicketInfo().getPrice();
                    deleteId.append(product.getId()+",");
                }
            }
        }
        tvTotalMoney.setText(UiCommon.INSTANCE.doubleFormat0(totalPrice));
        if (isAllCheck()) {
            ivSelect.setChecked(true);
        } else {
            ivSelect.setChecked(false);
        }

    }

    /**
     * 单选
     *
     * @param groupPosition
     * @param isChecked
     */
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // groupPosition indexes list02, so this depends on the adapter's rows being in the same
        // order as list02.
        list02.get(groupPosition).setChoosed(isChecked);
        if (isAllCheck()) {
            ivSelect.setChecked(true);
        } else {
            ivSelect.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        statistics();
    }


    /**
     * 删除单个订单
     * @param id
     */
    @Override
    public void deldteChild(final String id) {
        // On confirm only the adapter's getShoppingCart is called with the single id; this method
        // neither removes the item from list02 nor recomputes the total.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity).setMessage("确定删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //这里要更新我们购物车列表重的数据
                adapter.getShoppingCart(id);
            }
        });
        builder.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }

    /**
     * 判断是否为全选
     *
     * @return
     */
    private boolean isAllCheck() {
        // Returns true for an empty list, since no item fails the check.
        for (int i = 0; i < list02.size(); i++) {
            if (!list02.get(i).isChoosed) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void doIncrease(int groupPosition, View showCountView, boolean isChecked) {
        ShopCarListBean.DataBean product = list02.get(groupPosition);
        // There is no upper limit: each tap adds one, the count view is updated directly and the
        // total is recomputed.
        int currentCount = product.getCount() + 1;
        product.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        adapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void doDecrease(int groupPosition, View showCountView, boolean isChecked) {
        ShopCarListBean.DataBean product = list02.get(groupPosition);
        int currentCount = product.getCount();
        // The quantity never drops below 1 here: at 1 the tap is ignored, and at 3 it becomes 2
        // and the total is recomputed.
        if (currentCount == 1) {
            return;
        }
        currentCount = product.getCount() - 1;
        product.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        adapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void childDelete(int groupPosition) {
        // Removes the item from list02 by position, then recomputes so it no longer counts toward
        // the total or the delete ids.
        list02.remove(groupPosition);
        adapter.notifyDataSetChanged();
        statistics();
    }

    public void getShoppingCart() {
        Map<String, String> map = new HashMap<>();
        // Page number and size are sent as string parameters, such as pageIndex=2 and pageSize=10
        // on the second load.
        map.put("pageIndex", "" + pageindex);
        map.put("pageSize", "" + pagesize);
        HttpUtil.Get(Adress.getShoppingCart, map, new DialogCallback<LzyResponse<List<ShopCarListBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ShopCarListBean.DataBean>>> response) {
                list = response.body().data;
              //要判断是否访问完了
                if(list.size()<pagesize){
                    isEnd=false;
                }else{
                    isEnd=true;
                }
                if (status == 1) {
                    xListview.stopRefresh();
                } else if (status == 2) {
                    xListview.stopLoadMore();
                }
                // Page 1 replaces everything: list02 and the adapter are cleared before the new
                // page goes in, and ll_default becomes the list's empty view. Later pages are
                // appended to the adapter.
                if (pageindex == 1) {
                    list02.clear();
                    adapter.clearList();
                    adapter.setDate(list);
                    adapter.notifyDataSetChanged();
                    xListview.setEmptyView(ll_default);

                } else {
                    adapter.addItems(list);
                }
                // list02 receives the page in both cases, keeping it in step with what the adapter
                // shows, before the totals and select-all are recomputed.
                list02.addAll(list);
                statistics();
                if (isEnd) {
                    xListview.showFooterView();
                    xListview.setPullLoadEnable(true);
                } else {
                    xListview.hideFooterView();
                    xListview.setPullLoadEnable(false);
                }
            }

            @Override
            public void onError(Response<LzyResponse<List<ShopCarListBean.DataBean>>> response) {
                super.onError(response);
                // Only a failed load-more is rolled back: pageindex returns to the last page that
                // loaded, so the next pull retries it.
                if (status == 2) {
                    pageindex--;
                    xListview.stopLoadMore();
                }
            }
        });
    }
}
