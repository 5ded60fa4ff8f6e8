/*
 * Binds shopping-cart entries to list rows inside ScShopCarActivity and reports row actions to its
 * listeners. getView fills a row for either a goods entry (type 1) or a ticket entry (type 2) and
 * restores the row's checkbox from the entry. It then routes input: the checkbox flips the entry's
 * chosen flag and calls the activity's statistics(), the add and reduce buttons go to
 * ModifyCountInterface, and a long press goes to CheckInterface. getShoppingCart deletes entries
 * on the server, and on success initData drops the same ids from the local list. The list
 * reference is shared with whoever passed it in, so addItems, clearList and initData change the
 * caller's list as well.
 */
package com.seltera.sunmesing.adapter;

import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.ScShopCarActivity;
import com.seltera.sunmesing.beans.ShopCarListBean;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ScShopCartAdapter extends BaseAdapter {
    private ScShopCarActivity context;
    private List<ShopCarListBean.DataBean> shoppingCartBeanList;
    /**
     * Must be set before any row is long-pressed, since it is called without a null check.
     */
    private CheckInterface checkInterface;
    private int BuyNum = 1;
    /**
     * Must be set before add or reduce is tapped, since it is called without a null check.
     */
    private ModifyCountInterface modifyCountInterface;

    public ScShopCartAdapter(ScShopCarActivity context, List<ShopCarListBean.DataBean> shoppingCartBeanList) {
        this.context = context;
        this.shoppingCartBeanList = shoppingCartBeanList;
    }

    /**
     * Replaces the list reference and redraws. A null list shows zero rows.
     */
    public void setDate(List<ShopCarListBean.DataBean> shoppingCartBeanList) {
        this.shoppingCartBeanList = shoppingCartBeanList;
        notifyDataSetChanged();
    }
    /**
     * Appends to the current list, which must not be null.
     */
    public void addItems(List<ShopCarListBean.DataBean> list) {
        if (list != null) {
            shoppingCartBeanList.addAll(list);
            notifyDataSetChanged();
        }
    }
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    @Override
    public int getCount() {
        return shoppingCartBeanList == null ? 0 : shoppingCartBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled. A new row stores its holder as the view tag and a reused row reads it
        // back, so any field not set below keeps the previous entry's value.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_car_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ShopCarListBean.DataBean dataBean = shoppingCartBeanList.get(position);
        // Goods rows show the unit name with its down payment, the online price and the list
        // price, and hide the count controls. Entries with a type other than 1 or 2 fill no fields
        // and keep whatever the recycled row last showed.
        if (dataBean.getType() == 1) { //商品
            // The stored image path is relative and gets the API host prefixed.
            String imgUrl = "http://api.mall.example" + dataBean.getGoodsInfo().getImgMainUrl();
            GlideUtil.getInstance().loadImageViewFillet(context, imgUrl, holder.ivImg);
            holder.tvTitle.setText(dataBean.getGoodsInfo().getName());
            holder.tvName.setText(dataBean.getGoodsUnit().getUnitName()+"（规格定金：￥" + dataBean.getGoodsUnit().getDownPayment() + ")");
            holder.tvPrice.setText(dataBean.getGoodsUnit().getOnlinePrice() + "");
            holder.tvOldPrice.setText(dataBean.getGoodsUnit().getPrice() + "");
            holder.llAddCount.setVisibility(View.GONE);
            holder.tvNumber.setText(String.valueOf(dataBean.getCount()));
            holder.btnReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BuyNum > 1) {
                        BuyNum--;
                        BuyNum = BuyNum < 1 ? 1 : BuyNum;
                        if (BuyNum <= 1) {
                            holder.btnReduce.setEnabled(false);
                        } else {
                            holder.btnReduce.setEnabled(true);
                        }
                        holder.tvNumber.setText(BuyNum + "");
                    }
                }
            });
            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyNum++;
                    if (BuyNum <= 1) {
                        holder.btnReduce.setEnabled(false);
                    } else {
                        holder.btnReduce.setEnabled(true);
                    }
                    holder.tvNumber.setText(BuyNum + "");
                }
            });
        }
        if (dataBean.getType() == 2) { //票据
            String imgUrl = "http://api.mall.example" + dataBean.getTicketInfo().getMainPicUrl();
            GlideUtil.getInstance().loadImageViewFillet(context, imgUrl, holder.ivImg);
            holder.tvTitle.setText(dataBean.getTicketInfo().getTickName());
            // The discount is price divided by old price, times ten. For example, price 80 and old
            // price 100 pass 8.0 to doubleFormat1. An old price of zero gives Infinity or NaN.
            holder.tvName.setText("折扣:" + UiCommon.INSTANCE.doubleFormat1(dataBean.getTicketInfo().getPrice() / dataBean.getTicketInfo().getOldPrice() * 10.0) + "折");
            holder.tvPrice.setText( UiCommon.INSTANCE.doubleFormat(dataBean.getTicketInfo().getPrice()));
            holder.tvOldPrice.setText(UiCommon.INSTANCE.doubleFormat(dataBean.getTicketInfo().getOldPrice()));
            holder.llAddCount.setVisibility(View.GONE);

        }
        // setFlags replaces all of the paint's flags with strike-through alone, and does so for
        // every row type.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //每个商品的点击事件
        holder.llLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Hands the entry id, as a string, to the activity's delete flow. Returning false
                // reports the long press as not consumed.
                checkInterface.deldteChild(dataBean.getId() + "");
                return false;
            }
        });
        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());// 暴露组选接口
            }
        });
        //商品增加的点击事件
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Counting is left to the listener, which gets the row index, the view showing the
                // count and the current checkbox state.
                modifyCountInterface.doIncrease(position, holder.tvNumber, holder.ivChoose.isChecked());
            }
        });
        //商品减的点击事件
        holder.btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same arguments as the increase path, sent to doDecrease instead.
                modifyCountInterface.doDecrease(position, holder.tvNumber, holder.ivChoose.isChecked());
            }
        });
        // Set before the listener below, so a recycled checkbox shows this entry's state. A click
        // then toggles from the entry's stored flag, not from the checkbox.
        holder.ivChoose.setChecked(dataBean.isChoosed());

        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the entry by the captured position, so it relies on the list not having
                // shifted since this row was bound. After the flag flips, the activity's
                // statistics() is called.
                if (shoppingCartBeanList.get(position).isChoosed()) {
                    shoppingCartBeanList.get(position).setChoosed(false);
                    Log.i("cl", "position=" + position + "-------status=" + shoppingCartBeanList.get(position).isChoosed());
                } else {
                    shoppingCartBeanList.get(position).setChoosed(true);
                    Log.i("cl", "position=" + position + "-------status=" + shoppingCartBeanList.get(position).isChoosed());
                }
                context.statistics();
            }
        });
        return convertView;
    }

    /**
     * Asks the server to delete the given id, which may be a comma-separated list. On success it
     * shows the response message and removes the same ids locally through initData.
     */
    public  void  getShoppingCart( final  String id){
        Map<String, String> map = new HashMap<>();
        map.put("id", ""+id);
        HttpUtil.Get(Adress.getShoppingDelete, map, new DialogCallback<LzyResponse<Void>>(context) {

            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip(response.message());
                initData(id);
            }
        });
    }

    /**
     * 改变数量的接口
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView, boolean isChecked);

        void doDecrease(int position, View showCountView, boolean isChecked);
        void  childDelete(int id);
    }


    /**
     * 组选框的接口
     */
    public interface CheckInterface {
        void checkGroup(int position, boolean isChecked);
        void deldteChild( String  id);

    }

    /**
     * Removes every entry whose id matches one of the comma-separated ids; for example, "12,15"
     * removes entries 12 and 15. Removing through the iterator avoids
     * ConcurrentModificationException, and the break stops comparing an entry once it is gone. The
     * adapter is notified after each removal, and nothing is notified when no id matches.
     */
    private void   initData(String  id){
        String[] split = id.split(",");
        List<String> strings = Arrays.asList(split);
        Iterator<ShopCarListBean.DataBean> it = shoppingCartBeanList.iterator();
        while (it.hasNext()){
            ShopCarListBean.DataBean x = it.next();
                    for (int i = 0; i <strings.size() ; i++) {
                        if (strings.get(i).equals(x.getId()+"")){
                            it.remove();
                            notifyDataSetChanged();
                            break;
                        }
                    }
        }
    }
    /**
     * Empties the list in place without notifying, so the caller must refresh the view.
     */
    public void  clearList(){
        if (shoppingCartBeanList!=null&&shoppingCartBeanList.size()>0){
            shoppingCartBeanList.clear();
        }

    }

    /**
     * Holds a row's child views, found once when the row is inflated.
     */
    class ViewHolder {
        CheckBox ivChoose;
        ImageView ivImg;
        TextView tvTitle;
        TextView tvName;
        TextView tvPrice;
        TextView tvOldPrice;
        TextView tvNumber;
        TextView tvDelete;
        LinearLayout llLayout, llAddCount;
        Button btnReduce;
        Button btnAdd;

        public ViewHolder(View view) {
            ivChoose = (CheckBox) view.findViewById(R.id.iv_choose);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvPrice = (TextView) view.findViewById(R.id.tv_price);
            tvOldPrice = (TextView) view.findViewById(R.id.tv_oldPrice);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvDelete = (TextView) view.findViewById(R.id.tv_delete);
            llLayout = (LinearLayout) view.findViewById(R.id.ll_layout);
            llAddCount = (LinearLayout) view.findViewById(R.id.ll_add_count);
            btnReduce = (Button) view.findViewById(R.id.btn_reduce); //减少
            btnAdd = (Button) view.findViewById(R.id.btn_add); //添加
        }
    }
}
