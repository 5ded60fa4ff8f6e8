/*
 * Shows the shopping cart as a paged pull-to-refresh list, lets the user select, re-count and
 * delete items, and passes the cart on to the order screen. initData builds the adapter, registers
 * this activity for the adapter's checkbox and count callbacks, and loads page 1 through
 * getShoppingCart. Each response is shown by the adapter and appended to list02, which every other
 * method reads. Any change to selection or count ends in statistics, which recomputes totalPrice,
 * the delete id string and the select-all box from list02. The right title text switches between
 * the checkout bar and the delete bar.
 */
package com.seltera.sunmesing.activity.shopping;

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
import com.seltera.sunmesing.adapter.ScShopCartAdapter;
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

public class ScShopCarActivity extends BaseActivity implements XListView.IXListViewListener, ScShopCartAdapter.CheckInterface, ScShopCartAdapter.ModifyCountInterface {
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
     * Holds only the most recently received page; onSuccess replaces it with each response's data.
     */
    private List<ShopCarListBean.DataBean> list;
    /**
     * Holds every item loaded since the last page-1 load, in load order. The position arguments of
     * the adapter callbacks are used as indexes into this list, and totals and selection are
     * computed from it.
     */
    private List<ShopCarListBean.DataBean> list02;
    private ScShopCartAdapter adapter;
    //是否处在删除状态
    private boolean isDelete = false;
    /**
     * onSuccess sets this to true when a response fills a whole page, which shows the footer and
     * enables pull-to-load.
     */
    private boolean isEnd = false;//判断是否有下一页
    private int status = 1;// 加载状态 1 刷新  2 加载
    private int pageindex = 1;
    private int pagesize = 10;
    private double totalPrice;
    /**
     * Selected item ids, each followed by a comma, e.g. "12,15,". statistics rebuilds it, and it
     * stays null until statistics first runs.
     */
    private StringBuffer deleteId;
    public static String GOUWU = "gouwu";

    @Override
    protected void initData() {
        list = new ArrayList<>();
        list02 = new ArrayList<>();
        txtTitle.setText(R.string.shopCar);
        imgBack.setVisibility(View.VISIBLE);
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText("编辑");
        adapter = new ScShopCartAdapter(this, list);
        adapter.setCheckInterface(this);//关键步骤1,设置复选框接口
        adapter.setModifyCountInterface(this);//关键步骤2,设置数量增减接口
        xListview.setAdapter(adapter);
        // Pull-to-load stays off until a full page arrives; onSuccess turns it on.
        xListview.setPullLoadEnable(false);
        xListview.setPullRefreshEnable(true);
        xListview.setXListViewListener(this);
        xListview.setVerticalScrollBarEnabled(false);
        getShoppingCart();

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes onSuccess clear list02 and the adapter instead of appending to
        // them.
        pageindex = 1;
        getShoppingCart();
    }

    @Override
    public void onLoadMore() {
        // Requests the next page; its items are appended after those already loaded.
        pageindex += 1;
        getShoppingCart();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }

    @OnClick({R.id.txt_right, R.id.iv_select, R.id.tv_checkout,R.id.img_back,R.id.tv_delete,R.id.gouwu_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gouwu_tv:
                //结束页面并发送购物广播
                UiCommon.INSTANCE.finishAct1();
                sendBroadcast(new Intent(GOUWU));
                break;
            case R.id.txt_right:
                // Toggles edit mode. In delete mode the checkout bar is hidden, the delete bar is
                // shown and the right text changes its label.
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
            case R.id.iv_select:
                // The CheckBox has already toggled itself when this runs, so its new state is
                // applied to every loaded item.
                if(list02.size()!=0){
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
                // statistics then resets the box from isAllCheck. With no items loaded, isAllCheck
                // returns true, so the box ends up checked.
                statistics();
                break;
            case R.id.tv_checkout:
               //去结算
                Bundle bundle=new Bundle();
                // All of list02 is passed, chosen or not. The cast works because list02 is an
                // ArrayList.
                bundle.putSerializable("order", (Serializable) list02);
                bundle.putString("total", UiCommon.INSTANCE.doubleFormat0(totalPrice));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_ORDER,bundle);
                finish();
                break;
            case R.id.tv_delete:
              //去删除
                if(deleteId==null){ return;}
                if(deleteId.toString().equals("")){return;}
                LogUtils.d("aaaaaaaaaaaaaa",deleteId.toString()+"");
                  AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity)
                        .setMessage("确定删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Drops the trailing comma, e.g. "12,15," becomes "12,15", before
                                // passing the ids to the adapter.
                                adapter.getShoppingCart(deleteId.substring(0,deleteId.length()-1));
                                // statistics runs at once on list02 as it is now. Flipping
                                // isDelete then takes the screen out of delete mode and back to
                                // the checkout bar, as the txt_right case does.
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
                builder1.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder1.show();
                break;
            case R.id.img_back:
                finish();
                break;

        }
    }

    /**
     * 统计操作
     * <p>1.先清空全局计数器<p/>
     * <p>2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<p/>
     * <p>3.给底部的textView进行数据填充<p/>
     */
    public void statistics() {
        // Starts from zero and a fresh id buffer on every call, so the result depends only on the
        // current choices in list02.
        totalPrice = 0;
        deleteId=new StringBuffer();
        for (int i = 0; i < list02.size(); i++) {
            ShopCarListBean.DataBean father = list02.get(i);
            if (father.isChoosed()){
                // A type 1 item costs its count times the unit's down payment, e.g. 3 × 50 = 150.
                // A type 2 item adds its ticket price once whatever its count, e.g. 150 + 20 =
                // 170. Chosen items of any other type add neither a price nor an id.
                if(father.getType()==1){
                    totalPrice += (father.getCount() * father.getGoodsUnit().getDownPayment());
                    deleteId.append(father.getId()+",");
                }
                if(father.getType()==2){
                    totalPrice += father.getTicketInfo().getPrice();
                    deleteId.append(father.getId()+",");
                }
            }

        }
        tvTotalMoney.setText(UiCommon.INSTANCE.doubleFormat0(totalPrice));

        if(isAllCheck()){
            ivSelect.setChecked(true);
        }else {
            ivSelect.setChecked(false);
        }
    }

    //选择框的点击（关键步骤5,复选框）
    @Override
    public void checkGroup(int position, boolean isChecked) {
        // position indexes list02, so it must match the adapter's row order.
        list02.get(position).setChoosed(isChecked);
        if (isAllCheck())
            ivSelect.setChecked(true);
        else
            ivSelect.setChecked(false);
        adapter.notifyDataSetChanged();
        statistics();

    }

    /**
     * Asks for confirmation and, only on OK, passes the single id to the adapter's
     * getShoppingCart. Unlike the delete bar, it neither recomputes totals nor leaves delete mode.
     */
    @Override
    public void deldteChild(final String id) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity)
                .setMessage("确定删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        adapter.getShoppingCart(id);
                    }
                });
        builder1.setNeutralButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder1.show();
    }
    //判断是否全选中（关键步骤6）
    private boolean isAllCheck() {

        // Returns true for an empty list, since no item fails the check.
        for (int i = 0; i < list02.size(); i++) {
            if (!list02.get(i).isChoosed)
                return false;
        }

        return true;
    }

    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        // The count has no upper bound. The row's count view is updated directly, then the list is
        // redrawn and the totals recomputed.
        ShopCarListBean.DataBean father = list02.get(position);
        int count = father.getCount() + 1;
        father.setCount(count);
        ((TextView) showCountView).setText(count + "");
        adapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        ShopCarListBean.DataBean father = list02.get(position);
        int currentCount = father.getCount();
        // A count of 1 is the floor: decreasing from 1 does nothing, not even a total update.
        if (currentCount == 1)
            return;
        currentCount--;
        father.setCount(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        adapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void childDelete(int position) {
        // Removes the item from list02 only, so position must index list02; the totals and delete
        // ids are rebuilt right after.
        list02.remove(position);
        adapter.notifyDataSetChanged();
        statistics();
    }

    //购物车列表接口
    public void getShoppingCart() {
        // The page number and size are sent as string parameters, e.g. pageIndex=2, pageSize=10.
        Map map = new HashMap();
        map.put("pageIndex", ""+pageindex);
        map.put("pageSize", "" + pagesize);
        HttpUtil.Get(Adress.getShoppingCart, map, new DialogCallback<LzyResponse<List<ShopCarListBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<ShopCarListBean.DataBean>>> response) {
                list = response.body().data;
                // With pagesize 10, a page of 7 sets isEnd to false and hides the footer. A page
                // of exactly 10 sets it to true and enables loading more, even if no further page
                // exists.
                if (list.size() < pagesize) {
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                if (status == 1) {
                    xListview.stopRefresh();
                } else if (status == 2) {
                    xListview.stopLoadMore();
                }
                // A page-1 response replaces everything. list02 and the adapter are cleared before
                // the new items go in, and the empty view is attached for the case where none
                // arrive.
                if (pageindex == 1) {
                    list02.clear();
                    adapter.clearList();
                    adapter.setDate(list);
                    adapter.notifyDataSetChanged();
                    xListview.setEmptyView(ll_default);
                } else {
                    adapter.addItems(list);
                }
                // Both branches reach this line, so list02 always grows by exactly the received
                // page.
                list02.addAll(list);
                if (isEnd) {
                    xListview.showFooterView();
                    xListview.setPullLoadEnable(true);
                } else {
                    xListview.hideFooterView();
                    xListview.setPullLoadEnable(false);
                }

            }
        });

    }
}
