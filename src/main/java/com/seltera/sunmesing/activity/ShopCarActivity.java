/*
 * Shows the user's shopping cart. A background task fetches the cart and hands its items to
 * ShoppingCartAdapter, and the activity then serves as the adapter's callback for item checkboxes,
 * quantity changes and deletions. Each such change edits the loaded list, redraws the adapter and
 * calls statistics, which rebuilds the total of checked items in the bottom text. The select-all
 * box and the item checks are kept in step in both directions, and checkout hands the cart bean
 * and formatted total to another screen.
 */
package com.seltera.sunmesing.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ShoppingCartAdapter;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.beans.ShopCarListBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.XListView;

import java.util.List;

public class ShopCarActivity extends BaseActivity implements XListView.IXListViewListener, ShoppingCartAdapter.CheckInterface, ShoppingCartAdapter.ModifyCountInterface {

    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.iv_select)
    CheckBox ivSelect;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.tv_total_money)
    TextView tvTotalMoney;
    @Bind(R.id.tv_checkout)
    TextView tvCheckout;
    @Bind(R.id.xListview)
    XListView xListview;
    /**
     * Set when a page comes back full; it decides whether the list footer and pull-to-load are
     * shown.
     */
    private boolean isEnd = false;
    private int Totle = 0;
    /**
     * Chooses how a loaded page is applied: 1 replaces the adapter's rows after a refresh, 2 only
     * ends a load-more.
     */
    private int status = 1;
    private int pageindex = 1;
    private int pagesize = 10000;
    private ShoppingCartAdapter adapter;//适配器
    /**
     * Items of the last successful load; null until then, which the select-all handler checks for.
     */
    private List<ShopCarListBean.DataBean> list;
    private int BuyNum = 1;
    private double totalPrice;//总价
    private ShopCarListBean data;

    @Override
    protected void initData() {
        txtTitle.setText(R.string.shopCar);
        imgBack.setVisibility(View.VISIBLE);
        new DoShoppingTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        adapter = new ShoppingCartAdapter(this);
        adapter.setCheckInterface(this);// 关键步骤1：设置复选框
        adapter.setModifyCountInterface(this);//关键步骤2：设置增减
        xListview.setAdapter(adapter);
        // Pull-to-refresh is on from the start; pull-to-load stays off until a full page sets
        // isEnd.
        xListview.setPullLoadEnable(false);
        xListview.setPullRefreshEnable(true);
        xListview.setXListViewListener(this);
        xListview.setVerticalScrollBarEnabled(false);
    }

    @Override
    public void onRefresh() {
        pageindex = 1;
        new DoShoppingTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onLoadMore() {


    }


    @OnClick({R.id.img_back, R.id.iv_select, R.id.tv_checkout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_select:
                // Nothing has loaded yet, so there is no selection to change or total to compute.
                if (list == null)
                    break;
                if (list.size() != 0) {

                    // A CheckBox toggles itself before its click listener runs, so isChecked is
                    // already the new state, and every item is set to match it.
                    if (ivSelect.isChecked()) {

                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChoosed(true);
                            Log.i("cl", "i== " + list.get(i).isChoosed);

                        }
                        adapter.notifyDataSetChanged();

                    } else {
                        for (int i = 0; i < list.size(); i++) {
                            list.get(i).setChoosed(false);
                            Log.i("cl", "i== " + list.get(i).isChoosed);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
                statistics();
                break;
            case R.id.tv_checkout:
                Bundle bundle = new Bundle();
                // The whole cart bean goes along as order, not just the checked items, with the
                // total from the last statistics run.
                bundle.putSerializable("order", data);
                bundle.putString("total", UiCommon.INSTANCE.doubleFormat0(totalPrice));
                UiCommon.INSTANCE.showActivity(21, bundle);
                finish();
                break;
        }
    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * <p>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * <p>
     * 3.给底部的textView进行数据填充
     */
    public void statistics() {
        // Example: a checked type 1 item with down payment 200 and count 3 adds 600, a checked
        // type 2 ticket priced 50 adds 50 whatever its count, and unchecked items add nothing,
        // giving 650.
        totalPrice = 0;
        for (int i = 0; i < list.size(); i++) {
            ShopCarListBean.DataBean goods = list.get(i);
            if (goods.isChoosed()) {
                if (goods.getType() == 1) {
                    totalPrice = totalPrice + (goods.getGoodsUnit().getDownPayment() * goods.getCount());
                }
                if (goods.getType() == 2) {
                    totalPrice = totalPrice + goods.getTicketInfo().getPrice();
                }
            }
        }

        tvTotalMoney.setText(UiCommon.INSTANCE.doubleFormat0(totalPrice));
    }

    @Override
    public void checkGroup(int position, boolean isChecked) {
        list.get(position).setChoosed(isChecked);
        // Keeps select-all in step: ticking the last unticked item checks it, unticking any item
        // clears it.
        if (isAllCheck()) {
            ivSelect.setChecked(true);
        } else {
            ivSelect.setChecked(false);
        }
        adapter.notifyDataSetChanged();
        statistics();
    }

    /**
     * 判断是否全选
     */
    private boolean isAllCheck() {
        // Stops at the first unchecked item; an empty list yields true, which is why the load
        // handler also tests isEmpty before checking select-all.
        for (int i = 0; i < list.size(); i++) {
            ShopCarListBean.DataBean goods = list.get(i);
            if (goods.isChoosed == false)
                return false;
        }
        return true;
    }

    @Override
    public void doIncrease(int position, View showCountView, boolean isChecked) {
        ShopCarListBean.DataBean goods = list.get(position);
        int currentCount = goods.getCount();
        // Raises the count by one with no upper limit, writes it into showCountView, which must be
        // a TextView, and recomputes the total.
        currentCount++;
        goods.setCount(currentCount);
        ((TextView) showCountView).setText("" + currentCount);
        adapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void doDecrease(int position, View showCountView, boolean isChecked) {
        ShopCarListBean.DataBean goods = list.get(position);
        int currentCount = goods.getCount();
        // One is the floor: at count 1 the press is ignored and neither the view nor the total
        // changes.
        if (currentCount == 1)
            return;
        currentCount--;
        goods.setCount(currentCount);
        ((TextView) showCountView).setText("" + currentCount);
        adapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public void childDelete(int position) {
        // Items after position shift down by one; recomputing drops a removed checked item from
        // the total.
        list.remove(position);
        adapter.notifyDataSetChanged();
        statistics();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_car;
    }


    /**
     * Loads one page of the cart through GetApi and applies it on success, or shows the server's
     * message otherwise.
     */
    class DoShoppingTask extends LoadingDialog<Integer, ResultModel> {

        public DoShoppingTask(Context context, int loadingMessageResId, int errMsgResId) {
            super(context, loadingMessageResId, errMsgResId, false);
        }

        @Override
        public ResultModel doInBackground(Integer... params) {
            // Takes no parameters; page index and size are read from the activity fields and sent
            // as strings.
            return GetApi.GetShopCarData(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                data = (ShopCarListBean) result.getData();
                list = data.getData();

                // Example: 12 items with a page size of 10000 give isEnd false, which hides the
                // footer and turns pull-to-load off below.
                if (list.size() < pagesize) {
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                Totle = adapter.getCount() + list.size();

                if (status == 1) {
                    xListview.stopRefresh();
                    // After a refresh the adapter's rows are replaced by the new items, select-all
                    // is recomputed and the total refilled.
                    adapter.clearList();
                    adapter.setDate(list);
                    ivSelect.setChecked(!list.isEmpty() && isAllCheck());
                    statistics();
                } else if (status == 2) {
                    xListview.stopLoadMore();
                }
                if (isEnd) {
                    xListview.showFooterView();
                    xListview.setPullLoadEnable(true);
                } else {
                    xListview.hideFooterView();
                    xListview.setPullLoadEnable(false);
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
