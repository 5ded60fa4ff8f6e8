/*
 * Lists card-type goods in a RecyclerView, showing image, name, sale price, struck-through market
 * price, alias, validity and, for one list type, the stock count. The type string given to the
 * constructor decides two things in onBindViewHolder: whether the stock line is shown and whether
 * tapping a row opens the detail screen. The data lives in one list reference. setDate replaces
 * it, addItems extends it and clear empties it, and getItemCount treats null as empty.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.CardReceiptBean;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class CardReceiptAdapter extends RecyclerView.Adapter<CardReceiptAdapter.ViewHolder> {
    private Context context;
    /**
     * This is compared with "3" on every bind and every click, so it must not be null.
     */
    private String type;
    /**
     * Holds the caller's list itself, so addItems and clear modify that list in place.
     */
    private List<CardReceiptBean> listBean;
    private View view;

    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivImg;
        TextView title_tv;
        TextView tv_price;//折后 价格
        TextView tv_oldPrice;//原价格
        TextView content_tv;
        TextView tv_riqi;
        TextView tv_kucun;
        RelativeLayout layout;
        public ViewHolder(View inflate) {
            super(inflate);
            layout = (RelativeLayout)inflate.findViewById(R.id.layout);
            ivImg = (ImageView)inflate.findViewById(R.id.iv_img);
            title_tv = (TextView)inflate.findViewById(R.id.title_tv);
            tv_price = (TextView)inflate.findViewById(R.id.tv_price);
            tv_oldPrice = (TextView)inflate.findViewById(R.id.tv_oldPrice);
            content_tv = (TextView)inflate.findViewById(R.id.content_tv);
            tv_riqi = (TextView)inflate.findViewById(R.id.tv_riqi);
            tv_kucun = (TextView)inflate.findViewById(R.id.tv_kucun);
        }
    }

    /**
     * Replaces the old list with the given one and refreshes the display.
     */
    public void setDate(List<CardReceiptBean> listBeans ){
        if (listBean !=null){
            listBean = listBeans;
        }else {
            listBean = new ArrayList<>();
            listBean = listBeans;
        }
        notifyDataSetChanged();
    }
    //添加更多
    public  void  addItems(List<CardReceiptBean> List){
        if (List!=null){
            // Appends onto the current list, so that list must be non-null and modifiable; after
            // setDate(null), for example, this call throws.
            listBean.addAll(List);
            notifyDataSetChanged();
        }
    }
    //清空
    public void  clear(){
        // Empties the list without a notify call, so the caller must refresh afterwards.
        listBean.clear();
    }

    public CardReceiptAdapter(Context context, List<CardReceiptBean> listBean,String type) {
        this.context = context;
        this.listBean = listBean;
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = LayoutInflater.from(context).inflate(R.layout.listview_item_more_two, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CardReceiptBean cardReceiptBean = listBean.get(position);

        // The bean's image path is appended to a fixed host prefix; a null path becomes the text
        // null inside the URL.
        String url =   "http://api.shop.example" + cardReceiptBean.getImgMainUrl();

        // The strike-through flag is set again on every bind, so the old price stays crossed out
        // on every recycled row.
        holder.tv_oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtil.getInstance().loadImageViewNetwork(context,url,holder.ivImg);

        // Empty or null names are skipped, and the view keeps its current text; the alias below is
        // handled the same way.
        if (!TextUtils.isEmpty(cardReceiptBean.getName())){
            holder.title_tv.setText(cardReceiptBean.getName());//标题
        }
        holder.tv_price.setText(String.valueOf(cardReceiptBean.getPriceSale()));//售价


        // Only the market price gets the ¥ prefix: a sale price of 99 and a market price of 120
        // show as "99" and "¥120".
        holder.tv_oldPrice.setText("¥"+String.valueOf(cardReceiptBean.getOnlinePrice()));//市场价
        if (!TextUtils.isEmpty(cardReceiptBean.getGoodsAlias())){
            holder.content_tv.setText(cardReceiptBean.getGoodsAlias());//别名

        }
        holder.tv_riqi.setText(cardReceiptBean.getPrdOfVal()); //有效期



        // Type "3" shows the stock line, e.g. 库存:25 for a quantity of 25. Any other type hides it
        // with GONE, so it takes no space.
        if (type.equals("3")){
            holder.tv_kucun.setVisibility(View.VISIBLE);
            holder.tv_kucun.setText("库存:"+cardReceiptBean.getRealQuantity());//库存
        }else {
            holder.tv_kucun.setVisibility(View.GONE);

        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows of type "3" do nothing on tap. Other types open the detail screen with the
                // item id as a string, type 1 and the idStock value stock.
                if (!type.equals("3")){
                    Bundle bundle = new Bundle();
                    bundle.putString("Id",""+cardReceiptBean.getId());
                    bundle.putInt("type",1);
                    bundle.putString("idStock","stock");

                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_YM_DETAILS,bundle);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean == null ? 0 : listBean.size();
    }
}
