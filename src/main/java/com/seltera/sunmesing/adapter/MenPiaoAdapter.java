/*
 * Renders a list of MenPiaoBean tickets, in a mode string ("0", "2" or "3") fixed at construction.
 * Each row shows the ticket's texts, a picture and a badge or action button, with visibilities
 * chosen by the mode, the ticket's status, its tickets type and its group-buy counts. The action
 * button either signs in through getQianDao or opens a QR dialog activity. The transfer button
 * collects a phone number and calls getZhuanZeng, which removes the row on success. All data
 * methods mutate one shared list that may also be held by the caller.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.listener.ZhuanZengListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MenPiaoBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenPiaoAdapter extends RecyclerView.Adapter<MenPiaoAdapter.MyViewHolder> {
    private List<MenPiaoBean> listBean;
    private Activity context;
    private   String type;

    public MenPiaoAdapter(Activity context, List<MenPiaoBean> list, String type) {
        this.context = context;
        this.listBean = list;
        this.type= type;
    }

    /**
     * Empties the shared list but sends no notify; addItems afterwards triggers the full redraw.
     */
    public void clear() {
        listBean.clear();
    }

    public void addItems(List<MenPiaoBean> items) {
        // A null batch is ignored; otherwise the whole list is redrawn with notifyDataSetChanged.
        if (items != null) {
            listBean.addAll(items);
            notifyDataSetChanged();
        }
    }public void setDate(List<MenPiaoBean> items) {
        // The old list object is cleared, which also empties it for any other holder, and then the
        // reference is switched to items. In both branches listBean ends as items, and no notify
        // is sent.
        if(listBean!=null) {
            listBean.clear();
            listBean = items;
        }else {
            listBean=new ArrayList<>();
            listBean = items;
        }
    }
    public void removeData(int position) {
        // Example: with 5 rows, removing index 1 leaves 4. notifyItemRemoved(1) animates the
        // removal, and notifyItemRangeChanged(1, 3) rebinds rows 1 to 3 so their click listeners
        // capture their new positions.
        listBean.remove(position);

        notifyItemRemoved(position);
        notifyItemRangeChanged(position, listBean.size() - position);
    }

    /**
     * Looks up every row view once per holder, so binding needs no further findViewById calls.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
            title_tv = (TextView) itemView.findViewById(R.id.title_tv);
            content_tv = (TextView) itemView.findViewById(R.id.content_tv);
            tv_riqi = (TextView) itemView.findViewById(R.id.tv_riqi);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            tv_qiandao = (TextView) itemView.findViewById(R.id.tv_qiandao);
            tv_zengsong = (TextView) itemView.findViewById(R.id.tv_zengsong);
            code_tv = (TextView) itemView.findViewById(R.id.code_tv);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            qiandao_type = (ImageView) itemView.findViewById(R.id.qiandao_type);
            layout_mp_sy = (LinearLayout) itemView.findViewById(R.id.layout_mp_sy);
            iv_qr_code=  (ImageView) itemView.findViewById(R.id.iv_qr_code);
        }

        TextView title_tv, content_tv, code_tv,tv_riqi,tv_price,tv_qiandao,tv_zengsong;
        ImageView iv_img,qiandao_type,iv_qr_code;
        LinearLayout layout_mp_sy;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_men_piao, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final MenPiaoBean bean = listBean.get(position);
        // Prefixing "" turns any value into a string, so a null field shows as "null" rather than
        // throwing.
        holder.title_tv.setText(""+bean.getTickName());
        holder.content_tv.setText(""+bean.getTickSubTitle());
        holder.code_tv.setText(""+bean.getTicketCode());
        holder.tv_riqi.setText("有效期至"+bean.getEndDate());
        holder.tv_price.setText(""+bean.getPrice());
        // The bean's picture path is appended to a fixed host prefix and loaded into iv_img
        // through GlideUtil.
        String  logo = "http://api.ticket-shop.example" + bean.getMainPicUrl();
        GlideUtil.getInstance().loadImageViewFillet(context,logo,holder.iv_img);
        // Holders are recycled, so each branch must set every view it relies on. A mode other than
        // these three leaves whatever the previous row set.
        switch (type){
            case "0":
                holder.tv_zengsong.setVisibility(View.GONE);
                // This sets the button and badge by status, and the status switch that follows
                // sets the same views again and adds the tickets-type detail for status 0.
                switch (bean.getStatus()){
                    case 0:
                        holder.tv_qiandao.setVisibility(View.VISIBLE);
                        holder.qiandao_type.setVisibility(View.GONE);
                        break;
                    case 2:
                        holder.tv_qiandao.setVisibility(View.GONE);
                        holder.qiandao_type.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.tv_qiandao.setVisibility(View.GONE);
                        holder.qiandao_type.setVisibility(View.VISIBLE);
                        holder.qiandao_type.setBackgroundResource(R.drawable.shixiao);
                        break;
                }

                switch (bean.getStatus()){
                    case 0:
                        holder.tv_qiandao.setVisibility(View.VISIBLE);
                        holder.tv_zengsong.setVisibility(View.GONE);
                        holder.qiandao_type.setVisibility(View.GONE);
                        // For status 0, every tickets type ends with exactly one of tv_qiandao or
                        // layout_mp_sy visible. Type 3 is labelled for sign-in and shows
                        // layout_mp_sy instead once isSign is 1.
                        switch (bean.getTicketsType()){
                            case 1:
                                // getGone hides all four views first so that only the view made
                                // visible next remains shown.
                                getGone(holder.tv_qiandao,holder.tv_zengsong,holder.qiandao_type,holder.layout_mp_sy);
                                holder.tv_qiandao.setVisibility(View.VISIBLE);
                                holder.tv_qiandao.setText("使用");
                                break;
                            case 2:
                                getGone(holder.tv_qiandao,holder.tv_zengsong,holder.qiandao_type,holder.layout_mp_sy);
                                holder.tv_qiandao.setVisibility(View.VISIBLE);
                                holder.tv_qiandao.setText("使用");
                                break;
                            case 3:
                                holder.tv_qiandao.setText("签到");
                                if (bean.getIsSign()==1){
                                    //表示签到成功
                                    getGone(holder.tv_qiandao,holder.tv_zengsong,holder.qiandao_type,holder.layout_mp_sy);
                                    holder.layout_mp_sy.setVisibility(View.VISIBLE);
                                    break;
                                }else {
                                    getGone(holder.tv_qiandao,holder.tv_zengsong,holder.qiandao_type,holder.layout_mp_sy);
                                    holder.tv_qiandao.setVisibility(View.VISIBLE);
                                    break;
                                }

                            default:
                                holder.tv_qiandao.setText("使用");
                                getGone(holder.tv_qiandao,holder.tv_zengsong,holder.qiandao_type,holder.layout_mp_sy);
                                holder.tv_qiandao.setVisibility(View.VISIBLE);
                                break;
                        }

                        break;
                    case 2:
                        holder.tv_qiandao.setVisibility(View.GONE);
                        holder.tv_zengsong.setVisibility(View.GONE);
                        holder.qiandao_type.setVisibility(View.VISIBLE);

                        break;
                    case 3:
                        holder.tv_qiandao.setVisibility(View.GONE);
                        holder.tv_zengsong.setVisibility(View.GONE);
                        holder.qiandao_type.setVisibility(View.VISIBLE);
                        holder.qiandao_type.setBackgroundResource(R.drawable.shixiao);
                        break;
                }
                break;
            case "2":
                holder.tv_qiandao.setVisibility(View.GONE);
                holder.qiandao_type.setVisibility(View.VISIBLE);
                // In mode "2" the badge drawable is chosen by tickets type: 3 gets the sign-in
                // style, and every other type gets the used style.
                if (bean.getTicketsType()==3){
                    //签到的已使用的样式
                    holder.qiandao_type.setBackgroundResource(R.drawable.qiandao);
                }else {
                    holder.qiandao_type.setBackgroundResource(R.drawable.yishiyong);
                }
                break;
            case "3":
                holder.tv_qiandao.setVisibility(View.GONE);
                holder.qiandao_type.setVisibility(View.VISIBLE);
                holder.qiandao_type.setBackgroundResource(R.drawable.shixiao);
                break;
        }
        // This runs after the mode switch and can override it. Example: with groupCount 5 and
        // groupOrderCount 3, the code text becomes "拼团中（3/5人)未生效" and the button is hidden. At 5/5
        // the button is made visible even in modes "2" and "3".
        int isGroupon = bean.getIsGroupon();//是否拼购
        int groupCount = bean.getGroupCount();//团人数
        int groupOrderCount = bean.getGroupOrderCount();//订单人数
        if (isGroupon == 1){
            if (groupOrderCount >= groupCount){
                holder.tv_qiandao.setVisibility(View.VISIBLE);
            }else {
                holder.code_tv.setText("拼团中（"+bean.getGroupOrderCount()+"/"+bean.getGroupCount()+"人)未生效");
                holder.tv_qiandao.setVisibility(View.GONE);
            }
        }
        // Read at bind time; type 3 signs in on tap, all other types open the QR dialog with the
        // ticket code.
        final int ticketsType = bean.getTicketsType();//3签到
        holder.tv_qiandao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ticketsType==3){
                    //签到
                    String signAddress = "" + SharedPreferencesUtils.get(context, null, "city", "");
                    // The four row views are passed so the success callback can update this row
                    // without a rebind.
                    getQianDao(bean.getTicketCode(),signAddress,holder.tv_qiandao,holder.tv_zengsong,holder.qiandao_type,holder.layout_mp_sy);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "2");
                    bundle.putString("orderNo", bean.getTicketCode());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_QR_DIALOG_ACTIVITY, bundle);
                }

            }
        });
        // The QR icon opens the same QR dialog as the non-sign-in button, whatever the ticket
        // type.
        holder.iv_qr_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                bundle.putString("orderNo", bean.getTicketCode());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_QR_DIALOG_ACTIVITY, bundle);
            }
        });


        holder.tv_zengsong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The transfer dialog returns the entered phone through onZz, which sends the
                // transfer request for this ticket.
                UiCommon.INSTANCE.showZhuanZeng(new ZhuanZengListener() {
                    @Override
                    public void onZz(String phone, Dialog dialog) {
                      // position is the index captured at this bind and is later passed to
                      // removeData.
                      getZhuanZeng(phone,bean.getTicketCode(),position);
                    }
                });
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The goods id is converted to a string under the key "Id" for the details screen.
                bundle.putString("Id", String.valueOf(bean.getGoodsId()));
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS,bundle);
            }
        });
    }

    /**
     * Used by bind to reset the four action views before one of them is shown again.
     */
    private void getGone(View view1,View view2,View view3,View view4){
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
    }


    //签到
    public void getQianDao(String orderNo,String signAddress,final View view1,final View view2,final View view3,final View view4){
        // The request carries ticketCode and SignAddress as GET parameters.
        Map<String, String> param = new HashMap<>();
        param.put("ticketCode", orderNo);
        param.put("SignAddress",""+signAddress);
        HttpUtil.Get(Adress.getMenPiaoQianDao, param, new DialogCallback<LzyResponse<List<Void>>>(context) {
            // Only onSuccess is overridden here, so the row changes only after a successful
            // response. It then ends in the same state bind gives a type-3 ticket that is already
            // signed.
            @Override
            public void onSuccess(Response<LzyResponse<List<Void>>> response) {
                UiCommon.INSTANCE.showTip("签到成功");
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
            }
        });
    }



    //转赠
    public void getZhuanZeng(String phone,String ticketCode,final int position){
        // The request carries the ticket code and the recipient mobile number as GET parameters.
        Map<String, String> param = new HashMap<>();
        param.put("ticketCode", ticketCode);
        param.put("mobile",phone);
        HttpUtil.Get(Adress.getMenPiaoZhuanZeng, param, new DialogCallback<LzyResponse<List<Void>>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<List<Void>>> response) {
                UiCommon.INSTANCE.showTip("转赠成功");
                // A successful transfer drops the ticket's row through removeData, which also
                // rebinds the rows after it.
                removeData(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, for example after setDate(null).
        return listBean != null ? listBean.size() : 0;
    }



}
