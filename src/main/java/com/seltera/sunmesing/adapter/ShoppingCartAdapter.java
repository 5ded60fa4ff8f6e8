/*
 * Shows shopping-cart entries as list rows, where type 1 entries are goods and type 2 entries are
 * tickets, and passes row actions to the owning activity. getView reuses rows through ViewHolder
 * and fills them from the DataBean at the position. It wires a long press to
 * CheckInterface.deldteChild, the add and reduce buttons to ModifyCountInterface, and a checkbox
 * click to flipping the bean's choosed flag and then ShopCarActivity.statistics(). Deletion goes
 * through getShoppingCart, which asks the server to delete the ids and, on success, drops the
 * matching entries locally through initData. Both interfaces must be set before rows are tapped,
 * because the listeners call them without null checks.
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
import com.seltera.sunmesing.activity.commodity.ShopCarActivity;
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

public class ShoppingCartAdapter extends BaseAdapter {
    private ShopCarActivity context;
    /**
     * Held by reference: addItems, initData and clearList change this list in place, so the list
     * object the caller passed in changes too.
     */
    private List<ShopCarListBean.DataBean> shoppingCartBeanList;
    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private int BuyNum = 1;//购买数量
    public ShoppingCartAdapter(ShopCarActivity context, List<ShopCarListBean.DataBean> shoppingCartBeanList) {
        this.context = context;
        this.shoppingCartBeanList = shoppingCartBeanList;
    }
    /**
     * Swaps in a new list object and redraws, whereas addItems appends to the current list.
     */
    public void setDate(List<ShopCarListBean.DataBean> shoppingCartBeanList){
        this.shoppingCartBeanList=shoppingCartBeanList;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored; otherwise the current list must accept addAll.
     */
    public void addItems(List<ShopCarListBean.DataBean> list) {
        if (list != null) {
            shoppingCartBeanList.addAll(list);
            notifyDataSetChanged();
        }
    }
    //复选框接口
    public interface CheckInterface {
        /**
         * @param position      组元素位置
         * @param isChecked 组元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
        //删除
        void deldteChild(String id);

    }
    //改变数量接口
    public interface ModifyCountInterface {
         /**
          * The host gets the row position, the number view to update and the checkbox state, so it
          * can change the count and recompute totals itself.
          */
         void doIncrease(int position, View showCountView, boolean isChecked);
         void doDecrease(int position, View showCountView, boolean isChecked);
        //删除
         void childDelete(int groupPosition);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }
    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return shoppingCartBeanList == null ? 0 : shoppingCartBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return shoppingCartBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift after an entry is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the parent's layout params apply
            // and the ListView adds the row itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.shop_car_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Captured as final, together with position, so every listener set below acts on the bean
        // this row shows at bind time.
        final ShopCarListBean.DataBean dataBean = shoppingCartBeanList.get(position);
        // For any type other than 1 or 2, no text or image is set, and a recycled row keeps what
        // it last showed.
        if (dataBean.getType() == 1) {
            // The server sends an image path, and the image host prefix turns it into a full
            // address.
            String imageUrl = "http://api.shop.example" + dataBean.getGoodsInfo().getImgMainUrl();
            GlideUtil.getInstance().loadImageViewFillet(context, imageUrl, holder.ivImg);
            holder.tvTitle.setText(dataBean.getGoodsInfo().getName());
            // Shows the unit name, with the unit's deposit in parentheses.
            holder.tvName.setText(dataBean.getGoodsUnit().getUnitName() + "（规格定金：￥" + dataBean.getGoodsUnit().getDownPayment() + ")");
            holder.tvPrice.setText("" + dataBean.getGoodsUnit().getOnlinePrice());
            holder.tvOldPrice.setText("" + dataBean.getGoodsUnit().getPrice());
            // The count controls are hidden for goods, but the number view still receives the
            // entry's count.
            holder.llAddCount.setVisibility(View.GONE);
            holder.tvNumber.setText(String.valueOf(dataBean.getCount()));

            final ViewHolder finalHolder = holder;
            holder.btnReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (BuyNum > 1) {
                        BuyNum--;
                        BuyNum = BuyNum < 1 ? 1 : BuyNum--;
                        if (BuyNum <= 1) {
                            finalHolder.btnReduce.setEnabled(false);
                        } else {
                            finalHolder.btnReduce.setEnabled(true);
                        }
                        finalHolder.tvNumber.setText(BuyNum + "");
                    }
                }
            });


            holder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyNum++;
                    if (BuyNum <= 1) {
                        finalHolder.btnReduce.setEnabled(false);
                    } else {
                        finalHolder.btnReduce.setEnabled(true);
                    }
                    finalHolder.tvNumber.setText(BuyNum + "");
                }
            });
        }
        if (dataBean.getType() == 2) {
            String imageUrl = "http://api.shop.example" + dataBean.getTicketInfo().getMainPicUrl();
            GlideUtil.getInstance().loadImageViewFillet(context, imageUrl, holder.ivImg);
            holder.tvTitle.setText(dataBean.getTicketInfo().getTickName());
            // The discount is shown in tenths: the ratio of price to old price, scaled by ten and
            // formatted by doubleFormat1.
            holder.tvName.setText("折扣:" + UiCommon.INSTANCE.doubleFormat1(dataBean.getTicketInfo().getPrice()/dataBean.getTicketInfo().getOldPrice()*10) + "折");
            holder.tvPrice.setText(UiCommon.INSTANCE.doubleFormat(dataBean.getTicketInfo().getPrice()));
            holder.tvOldPrice.setText(UiCommon.INSTANCE.doubleFormat(dataBean.getTicketInfo().getOldPrice()));
            holder.llAddCount.setVisibility(View.GONE);
        }

        // Strikes through the old price on every bind for both types; setFlags replaces the
        // paint's flags rather than adding to them.
        holder.tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        //长按删除事件
        holder.llLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Passes the entry id as a string so the host can confirm and delete it. Returning
                // false leaves the long press unconsumed.
                checkInterface.deldteChild(dataBean.getId()+"");
                return false;
            }
        });
        //点击事件
        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataBean.setChoosed(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());// 暴露组选接口 
            }
        });
        //商品数量递增事件
        holder.btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox state is read when the click happens, not when the row is bound.
                modifyCountInterface.doIncrease(position, holder.tvNumber, holder.ivChoose.isChecked());// 暴露增加接口 
            }
        });
        //商品数量递减事件
        holder.btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyCountInterface.doDecrease(position, holder.tvNumber, holder.ivChoose.isChecked());// 暴露删减接口 
            }
        });

        // Set after the listeners because a recycled row carries the previous row's check state;
        // setChecked does not fire an OnClickListener.
        holder.ivChoose.setChecked(dataBean.isChoosed());


        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the list entry at this position, then statistics() recomputes
                // the activity's totals from the updated flags.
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
     * Holds the row's view lookups, done once per inflated row and reused through the row's tag.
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
        LinearLayout llLayout;
        LinearLayout llAddCount;
        Button btnReduce;
        Button btnAdd;

        public ViewHolder(View view) {
            ivChoose = view.findViewById(R.id.iv_choose);
            ivImg = view.findViewById(R.id.iv_img);
            tvTitle = view.findViewById(R.id.tv_title);
            tvName = view.findViewById(R.id.tv_name);
            tvPrice = view.findViewById(R.id.tv_price);
            tvOldPrice = view.findViewById(R.id.tv_oldPrice);
            tvNumber = view.findViewById(R.id.tv_number);
            tvDelete = view.findViewById(R.id.tv_delete);
            llLayout = view.findViewById(R.id.ll_layout);
            llAddCount = view.findViewById(R.id.ll_add_count);
            btnReduce = view.findViewById(R.id.btn_reduce);
            btnAdd = view.findViewById(R.id.btn_add);
        }
    }

    //删除购物车中的商品
    public void getShoppingCart(final String id) {
        // id may hold several ids joined by commas, since initData splits on commas after success;
        // it is sent as the "id" parameter.
        Map<String, String> map = new HashMap<>();
        map.put("id", id + "");

        // The local list changes only inside onSuccess, so a failed request leaves every row in
        // place.
        HttpUtil.Get(Adress.getShoppingDelete, map, new DialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip(response.message());
                initData(id);
            }
        });
    }
    //删除指定的ID
    private void initData(String line) {
        // For example, "12,15" removes the entries whose ids print as 12 and 15. The ids are
        // compared as strings, so each part must match the printed id exactly.
        List<String> mlines = Arrays.asList(line.split(","));
        // Removing through the iterator avoids the ConcurrentModificationException that removing
        // from the list during iteration would throw.
        Iterator<ShopCarListBean.DataBean> iterator = shoppingCartBeanList.iterator();
        while (iterator.hasNext()) {
            ShopCarListBean.DataBean mPagerList = iterator.next();
            for (int i = 0; i < mlines.size(); i++) {
                if (mlines.get(i).equals(mPagerList.getId() + "")) {
                    iterator.remove();
                    notifyDataSetChanged();
                    // The current entry is already removed, so the other ids are not checked
                    // against it.
                    break;
                }
            }
        }
    }

    /**
     * Empties the list in place without notifying, so the caller has to refresh the list view.
     */
    public void clearList() {
        if(shoppingCartBeanList != null && shoppingCartBeanList.size()>0){
            shoppingCartBeanList.clear();
        }
    }
}
