/*
 * Shows contacts (MailBean) as rows of item_mail_list2 with memo name, phone and avatar. Tapping
 * the phone icon dials the contact, and tapping the avatar opens the portrait screen with the
 * contact's id. There is no renaming and no deeper level. The contact list is shared with the
 * caller by reference and changed in place by clear, addItems and updateData, or swapped by
 * setDate.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.MailBean;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class MailListTwoAdapter extends RecyclerView.Adapter<MailListTwoAdapter.MyViewHolder> {
    private Activity context;
    /**
     * Backing list taken from the constructor without copying; edits are visible to the caller's
     * list.
     */
    private List<MailBean> listBean;


    public MailListTwoAdapter(Activity context, List<MailBean> listBean) {
        this.context = context;
        this.listBean = listBean;
    }

    /**
     * Empties the shared list without notifying the view, so a following addItems or updateData
     * redraws.
     */
    public void clear() {
        listBean.clear();
    }

    /**
     * Appends and redraws every row; a null list is ignored.
     */
    public void addItems(List<MailBean> list) {
        if (list != null) {

            listBean.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Same as addItems but with no null check, so list must not be null.
     */
    public void updateData(List<MailBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the old list, then adopts the given list without copying it. Nothing is redrawn
     * here.
     */
    public void setDate(List<MailBean> listBean) {
        if (this.listBean != null) {
            this.listBean.clear();
            this.listBean = listBean;
        } else {
            this.listBean = new ArrayList<>();
            this.listBean = listBean;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mail_list2, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // bean is final so the click listeners act on this row's contact.
        final MailBean bean = listBean.get(position);


        holder.mailTitle.setText(bean.getMemoName());
        holder.mail_phone.setText(bean.getMobile());
        // 设置tag
        holder.mail_img.setTag(R.id.tagName, bean.getImgUrl());
        if (bean.getImgUrl() == holder.mail_img.getTag(R.id.tagNames)) {
            GlideUtil.getInstance().loadRoundView(context, "http://api.shop-app.example" + holder.mail_img.getTag(R.id.tagNames), holder.mail_img);
        } else {
            GlideUtil.getInstance().loadRoundView(context, "http://api.shop-app.example" + bean.getImgUrl(), holder.mail_img);
        }
        // The call icon shows only for a non-empty mobile number. When there is none it is GONE,
        // so it takes no space.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            holder.tv_call.setVisibility(View.VISIBLE);
            holder.tv_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils phoneUtils = new PhoneUtils();
                    phoneUtils.callPhone(context, bean.getMobile());
                }
            });
        } else {
            holder.tv_call.setVisibility(View.GONE);
        }
        // The portrait screen receives only the contact id under "userId".
        holder.mail_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
            }
        });


    }



    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean != null ? listBean.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so a holder is only reused for the same
        // position.
        return position;
    }


    /**
     * Holds the row's four child views, found once when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mailTitle;
        TextView mail_phone;
        ImageView mail_img;
        ImageView tv_call;

        public MyViewHolder(View view) {
            super(view);
            mailTitle = (TextView) view.findViewById(R.id.mail_title);
            mail_phone = (TextView) view.findViewById(R.id.mail_phone);
            mail_img = (ImageView) view.findViewById(R.id.mail_img);
            tv_call = (ImageView) view.findViewById(R.id.tv_call);
        }
    }


}
