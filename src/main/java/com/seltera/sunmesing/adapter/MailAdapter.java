/*
 * Shows contacts (MailBean) as rows of item_mail_list and handles four taps per row: calling the
 * contact, opening their portrait screen, setting a memo name, and opening the next contact level.
 * The type string decides whether a branch grade label appears, and it is passed on as "LevelCode"
 * when moving down a level. Renaming opens a CommomDialog. On confirm, getBeiZhu posts the name,
 * and on success it writes the name into every matching bean and the row's title. The contact list
 * is shared with the caller by reference and is changed in place by updateData, addItems and
 * clear.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.MailBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.CommomDialog;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailAdapter extends RecyclerView.Adapter<MailAdapter.MyViewHolder> {
    private Activity context;
    private List<MailBean> listBean;
    /**
     * Mode read on each bind. "0" hides the grade label, while "1" and "2" show it with the
     * contact's branch grade. Any other value leaves the label's visibility as it was.
     */
    private String type;

    /**
     * Appends and redraws every row. Unlike addItems there is no null check, so list must not be
     * null.
     */
    public void updateData(List<MailBean> list) {
        listBean.addAll(list);
        notifyDataSetChanged();
    }

    public MailAdapter(Activity context, List<MailBean> listBean,String type) {
        this.context = context;
        this.listBean = listBean;
        this.type = type;
    }

    /**
     * Only rows bound afterwards use the new type, because no redraw is triggered here.
     */
    public void setType(String type){
        this.type = type;
    }


    /**
     * Empties the shared list without notifying the view, so a following addItems or updateData is
     * what redraws.
     */
    public void clear() {
        listBean.clear();
    }

    public void addItems(List<MailBean> list) {
        if (list != null) {

            listBean.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties the old list, then adopts the given list as the backing list without copying it.
     * Nothing is redrawn here.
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
        View view = LayoutInflater.from(context).inflate(R.layout.item_mail_list, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        // bean is final so every listener created below acts on this row's contact.
        final MailBean bean = listBean.get(position);

        // type must be non-null here, because equals is called on it.
        if(type.equals("0")){
            holder.mail_type.setVisibility(View.GONE);
        }else if(type.equals("1")){
            holder.mail_type.setVisibility(View.GONE);
            holder.mail_type.setVisibility(View.VISIBLE);
            holder.mail_type.setText(bean.getBranchGrade());
        }else if(type.equals("2")){
            holder.mail_type.setVisibility(View.VISIBLE);
            holder.mail_type.setText(bean.getBranchGrade());
        }

        holder.mailTitle.setText(bean.getMemoName());
        holder.mail_phone.setText(bean.getMobile());
        // The child count arrives as a string. The badge shows only when it is not exactly "0";
        // for example, "3" shows 3 and "0" hides the badge.
        if(bean.getChildrenCounts().equals("0")){
            holder.mail_num.setVisibility(View.GONE);
        }else {
            holder.mail_num.setVisibility(View.VISIBLE);
            holder.mail_num.setText(bean.getChildrenCounts()) ;
        }
        // 设置tag
        holder.mail_img.setTag(R.id.tagName, bean.getImgUrl());
        if (bean.getImgUrl() == holder.mail_img.getTag(R.id.tagNames)) {
            GlideUtil.getInstance().loadRoundView(context, "http://api.shop-app.example" + holder.mail_img.getTag(R.id.tagNames), holder.mail_img);
        } else {
            GlideUtil.getInstance().loadRoundView(context, "http://api.shop-app.example" + bean.getImgUrl(), holder.mail_img);
        }
        // The call area appears only for a non-empty mobile number. When there is none it is
        // INVISIBLE rather than GONE, so the row keeps its width and layout.
        if (!TextUtils.isEmpty(bean.getMobile())) {
            holder.layout_call.setVisibility(View.VISIBLE);
            holder.layout_call.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PhoneUtils phoneUtils = new PhoneUtils();
                    phoneUtils.callPhone(context, bean.getMobile());
                }
            });
        } else {
            holder.layout_call.setVisibility(View.INVISIBLE);
        }
        // Tapping the avatar opens the portrait screen with the contact's id under "userId".
        holder.mail_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getId());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
            }
        });

        holder.layout_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third argument is a hint text. The listener later gets whether the user
                // confirmed and the text they entered.
                CommomDialog dialog = new CommomDialog(context, R.style.dialog, "1-20个字符",
                        new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm, final String content) {
                                // The keyboard toggle runs on both confirm and cancel.
                                // toggleSoftInput flips the keyboard's current state, so it does
                                // not always show it.
                                dialog.dismiss();
                                ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                // A logged-in session is needed here, because loginInfo and its
                                // data are dereferenced when the dialog closes.
                                String user_id = MyApplication.loginInfo.getData().getId();
                                String target_id = bean.getId();
                                // Only a confirmed dialog sends its text as the new memo name.
                                if (confirm) {
                                    getBeiZhu(user_id, target_id, content,holder.mailTitle);
                                }
                            }
                        }).setTitle("设置备注");
                dialog.show();


            }
        });

        // Opens the next contact level, passing the contact id, the current type as "LevelCode",
        // and the memo name as shown now.
        holder.layout_ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", bean.getId());
                bundle.putString("LevelCode", type);
                bundle.putString("name", bean.getMemoName());
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MAIL2_ACTIVITY, bundle);

            }
        });

    }

    /**
     * Posts a memo-name change. userId is the contact and createUserId is the current user. On
     * success the contact's bean and the shown title take the new name.
     */
    public void getBeiZhu(String user_id, final String target_id, final String num,final TextView mailTitle) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", target_id);
        map.put("memoName", num);
        map.put("createUserId", user_id);
        HttpUtil.Post(Adress.getBeiZhu, map, new DialogCallback<LzyResponse<Void>>(context) {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
                UiCommon.INSTANCE.showTip("修改成功");
                // Every bean with the same id gets the name, not just the first. The list is not
                // redrawn, so only the captured title view changes right away.
                for (MailBean item : listBean) {
                    if (target_id.equals(item.getId())) item.setMemoName(num);
                }
                mailTitle.setText(num);
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return listBean != null ? listBean.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id stays with the slot and not with the contact.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type. RecyclerView only reuses a holder for a
        // matching type, so a holder is never rebound to a different position.
        return position;
    }


    /**
     * Holds the row's child views, looked up once per inflated row. mail_type is the grade label
     * that type switches on and off.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mailTitle;
        TextView mail_phone;
        TextView mail_num;
        TextView mail_type;
        ImageView mail_img;
        ImageView tv_call;
        ImageView img_update;
        LinearLayout layout_ad,layout_update,layout_call;

        public MyViewHolder(View view) {
            super(view);
            mailTitle = (TextView) view.findViewById(R.id.mail_title);
            mail_phone = (TextView) view.findViewById(R.id.mail_phone);
            mail_num = (TextView) view.findViewById(R.id.mail_num);
            mail_type = (TextView) view.findViewById(R.id.mail_type);
            mail_img = (ImageView) view.findViewById(R.id.mail_img);
            tv_call = (ImageView) view.findViewById(R.id.tv_call);
            img_update = (ImageView) view.findViewById(R.id.img_update);
            layout_ad = (LinearLayout)view.findViewById(R.id.layout_ad);
            layout_update = (LinearLayout)view.findViewById(R.id.layout_update);
            layout_call = (LinearLayout)view.findViewById(R.id.layout_call);
        }
    }
}
