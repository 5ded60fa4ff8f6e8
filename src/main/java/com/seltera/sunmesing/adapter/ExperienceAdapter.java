/*
 * Binds a list of ExperienceBean detail records to RecyclerView rows in one of three row styles,
 * chosen by the type number given to the constructor rather than by each item. getItemViewType
 * maps type 1, 2 and 3 to ITEM_TYPE ordinals, and onCreateViewHolder inflates the matching
 * ExperienceHolder class. onBindViewHolder checks the holder class and fills in images,
 * sale-progress bars and click handlers. Clicks open screens through UiCommon with a Bundle of
 * ids. The share button in the second style runs getShard, which posts a share record and then
 * opens sharing with the returned id, using the user id read from SharedPreferencesUtils at
 * construction.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ExperienceBean;
import com.seltera.sunmesing.okgo.bean.ShareBeans;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ExperienceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private LayoutInflater mLayoutInflater;
        private Activity context;
        /**
         * Held by reference, so the caller, clear() and setDate all act on the same list object.
         */
        private ArrayList<ExperienceBean.DetailDataBean> listDetailData;
        /**
         * Fixed for the adapter's lifetime and applied to every position: 1, 2 or 3 picks the row
         * style, as shown in getItemViewType.
         */
        int type;
        private SharedPreferencesUtils sp;
        /**
         * Stays "0" when no user is stored in preferences.
         */
        private String userId = "0";
        public ExperienceAdapter(Activity context, ArrayList<ExperienceBean.DetailDataBean> listDetailData,int type) {
                this.context = context;
                this.listDetailData=listDetailData;
                this.type=type;
                mLayoutInflater = LayoutInflater.from(context);
                sp = SharedPreferencesUtils.getInstance(context);
                // The id is replaced only when a non-empty user is stored, and it is read once
                // here, so later preference changes do not reach this adapter instance.
                if (!TextUtils.isEmpty(sp.getUSER())){
                        userId = sp.getUserId();
                }
        }

        /**
         * Empties the backing list in place without notifying the RecyclerView, so the caller must
         * refresh. The caller's own list is emptied too, because it is the same object.
         */
        public void clear() {
                listDetailData.clear();
        }
        /**
         * Clears the list held so far, which also empties it for anyone else holding that
         * reference, then adopts the given list itself. Nothing is notified, so the caller must
         * call notifyDataSetChanged. A null argument leaves the field null, and getItemCount then
         * returns 0.
         */
        public void setDate(ArrayList<ExperienceBean.DetailDataBean> listDetailData){
                if (this.listDetailData!=null){
                        this.listDetailData.clear();
                        this.listDetailData=listDetailData;
                }else {
                        this.listDetailData=new ArrayList<>();
                        this.listDetailData=listDetailData;
                }
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

                // The first two styles share the item_tiyan_one layout and differ only in holder
                // class, which decides how onBindViewHolder fills them.
                if(viewType == ITEM_TYPE.XIAOFEISHANG.ordinal()){
                        return new ExperienceHolder.XiaoFeiShang(mLayoutInflater.inflate(R.layout.item_tiyan_one,parent,false));
                }else if(viewType == ITEM_TYPE.FUWUSHANG.ordinal()){
                        return new ExperienceHolder.FuWuShag(mLayoutInflater.inflate(R.layout.item_tiyan_one,parent,false));
                }else if(viewType == ITEM_TYPE.YOUXIPU.ordinal()){
                        return new ExperienceHolder.YouXiPu(mLayoutInflater.inflate(R.layout.item_tiyan_three,parent,false));
                }else
                {
                        // Reached for the -1 that getItemViewType returns when type is not 1, 2 or
                        // 3, so such adapters show the first style.
                        return new ExperienceHolder.XiaoFeiShang(mLayoutInflater.inflate(R.layout.item_tiyan_one,parent,false));
                }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The click listeners below capture this bean, so each listener acts on the item
                // bound to the row at this time.
                ExperienceBean.DetailDataBean list = listDetailData.get(position);
                if(holder instanceof ExperienceHolder.XiaoFeiShang){
                        ExperienceHolder.XiaoFeiShang h = (ExperienceHolder.XiaoFeiShang) holder;
                        // In this style the header area is always hidden, unlike the second style,
                        // where it depends on the previous row.
                        h.tiyan_layout.setVisibility(View.GONE);
                        // The bean's picture path is appended to the fixed host to form the full
                        // image URL.
                        String imgurl="http://api.brightmall.example"+list.getFrontPicUrl();
                        GlideUtil.getInstance().loadImageViewNetwork(context,imgurl,h.image);
                        int saleCount = list.getSaleCount();
                        int AllCount = list.getTotalQuantity();
                        // Example: 3 sold out of 10 gives a max of 10, a progress of 3 and the
                        // label "3/10".
                        h.mRxRoundPd17.setMax(AllCount);
                        h.mRxRoundPd17.setProgress(saleCount);
                        h.mRxRoundPd17.setProgressText(saleCount+"/"+AllCount);
                        h.tiyan_type.setVisibility(View.VISIBLE);
                        h.tiyan_chakan.setVisibility(View.VISIBLE);
                        // An IsSaleOut of 0 shows the on-sale label, and any other value shows the
                        // sold-out label.
                        if (list.getIsSaleOut()==0)
                        {
                                h.tiyan_type.setText("在售");
                        }
                        else
                        {
                                h.tiyan_type.setText("售馨");
                        }
                        // Tapping the row opens the ticket details screen with the ticket id and a
                        // type of "1", both as strings.
                        h.one_layout.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Id", String.valueOf(list.getTicketId()));
                                        bundle.putString("type","1");
                                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
                                }
                        });
                        // The view button sends the record's own id and price, not the ticket id.
                        h.tiyan_chakan.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Id", String.valueOf(list.getId()));//活动Id
                                        bundle.putString("money",String.valueOf(list.getPrice()) );//活动需要的金额
                                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_EXP_ORDER_DETAIL_ACTIVITY, bundle);
                                }
                        });
                }else if (holder instanceof ExperienceHolder.FuWuShag){
                        ExperienceHolder.FuWuShag h = (ExperienceHolder.FuWuShag) holder;
                        // The branch header shows only at the start of a run of rows from the same
                        // branch. For branch codes A, A, B it is visible at positions 0 and 2 and
                        // hidden at 1. This grouping needs the list ordered by branch and a
                        // non-null getBranchCode for the equals call.
                        if(position!=0){
                                if(listDetailData.get(position).getBranchCode().equals(listDetailData.get(position-1).getBranchCode())){
                                        h.tiyan_layout.setVisibility(View.GONE);
                                }else{
                                        h.tiyan_layout.setVisibility(View.VISIBLE);
                                }
                        }else{
                                h.tiyan_layout.setVisibility(View.VISIBLE);
                        }
                        int saleCount = list.getSaleCount();
                        int AllCount = list.getTotalQuantity();
                        h.mRxRoundPd17.setMax(AllCount);
                        h.mRxRoundPd17.setProgress(saleCount);
                        h.mRxRoundPd17.setProgressText(saleCount+"/"+AllCount);
                        h.tiyan_name.setText(list.getBranchName());
                        h.tiyan_type.setVisibility(View.VISIBLE);
                        if (list.getIsSaleOut()==0){
                                h.tiyan_type.setText("在售");
                        }else {
                                h.tiyan_type.setText("售馨");
                        }
                        String imgUrl = list.getFrontPicUrl();
                        String img = "http://api.brightmall.example" + imgUrl;
                        GlideUtil.getInstance().loadImageViewNetwork(context,img,h.image);
                        // Sharing needs network access and login data; see getShard.
                        h.tiyan_fenxiang.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        getShard(list);
                                }
                        });
                }else if (holder instanceof ExperienceHolder.YouXiPu){
                        ExperienceHolder.YouXiPu h = (ExperienceHolder.YouXiPu) holder;
                        String imgUrl = list.getFrontPicUrl();
                        String img = "http://api.brightmall.example" + imgUrl;
                        GlideUtil.getInstance().loadImageViewNetwork(context,img,h.iv_img);
                        // The ticket id is copied to a final local so the listener opens this
                        // row's ticket. Unlike the first style, no type extra is sent.
                        final int id = list.getTicketId();
                        h.iv_img.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("Id", String.valueOf(id));
                                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_TICKET_DETAILS, bundle);
                                }
                        });
                }
        }

        @Override
        public int getItemCount() {
                // A null list counts as empty, which a null argument to setDate can produce.
                return listDetailData == null ? 0 : listDetailData.size();
        }

        @Override
        public int getItemViewType(int position) {
                // The same value comes back for every position, so all rows in one adapter share a
                // single style.
                if(type == 1)
                {
                        return ITEM_TYPE.XIAOFEISHANG.ordinal();
                }
                else if(type == 2)
                {
                        return ITEM_TYPE.FUWUSHANG.ordinal();
                }
                else if(type == 3)
                {
                        return ITEM_TYPE.YOUXIPU.ordinal();
                }
                else {
                        return -1;
                }
        }

        /**
         * Only the ordinals are used as view type numbers, in both getItemViewType and
         * onCreateViewHolder, which keeps the two methods in step.
         */
        public enum ITEM_TYPE
        {
                XIAOFEISHANG,
                FUWUSHANG,
                YOUXIPU
        }

        //分享
        public void getShard(ExperienceBean.DetailDataBean bean){
                // Reads the creator fields from the global login data. That data must be set
                // before a share tap, or these calls throw NullPointerException. The creator and
                // modifier fields get the same name and id.
                String invitedCode = MyApplication.loginInfo.getData().getUserOnlyCode();
                String createBy = MyApplication.loginInfo.getData().getRealname();
                String createUserId = MyApplication.loginInfo.getData().getId();
                String modifiedBy = MyApplication.loginInfo.getData().getRealname();
                String modifiedUserId = MyApplication.loginInfo.getData().getId();
                Map map = new HashMap<>();
                // Reference fields and the share URL are sent as empty strings. Only the user, the
                // module label, the invite code and the creator fields carry values.
                map.put("userId",userId);
                map.put("shareModule","服务商分享");
                map.put("referType","");
                map.put("referId","");
                map.put("shareUrl","");
                map.put("referName","");
                map.put("referPrice","");
                map.put("invitedCode",invitedCode);
                map.put("createBy",createBy);
                map.put("createUserId",createUserId);
                map.put("modifiedBy",modifiedBy);
                map.put("modifiedUserId",modifiedUserId);
                // The request runs asynchronously, and the share screen opens only from onSuccess,
                // using the id the server returns.
                HttpUtil.Post(Adress.shard, map, new DialogCallback<LzyResponse<ShareBeans>>(context) {
                        @Override
                        public void onSuccess(Response<LzyResponse<ShareBeans>> response) {
                                String id = response.body().data.getId();
                                ShareActivity shareActivity = new ShareActivity();
                                String imgUrl = "http://api.brightmall.example" + bean.getFrontPicUrl();
                                // The title joins the branch name, a fixed phrase and the ticket
                                // name. The branch code, converted to text, and the "fuwushang"
                                // tag are passed along with the returned id.
                                String title = bean.getBranchName()+"给您分享了一件"+bean.getTicketName();
                                shareActivity.share(context, bean.getBranchCode()+"",title,"美学引领 风尚永存",imgUrl,"fuwushang",id,"");
                        }
                });
        }
}
