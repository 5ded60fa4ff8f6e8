/*
 * Drives a RecyclerView of menu tiles built from a list of ModelMainItem. Each tile shows the
 * item's name and a Glide-loaded image, and taps are dispatched on the item's numeric type. Most
 * types open an activity through UiCommon only when SharedPreferencesUtils reports a non-empty
 * user, and otherwise show a login tip and open the login screen. The list is held by reference,
 * so getItemCount and binding always read the caller's current list. The nested ViewHolder gets
 * its views from ButterKnife.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.okgo.bean.ModelMainItem;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.UserBehaviorUtils;
import com.seltera.sunmesing.widget.FitHeightTextView;

import java.util.List;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.ViewHolder> {

    private Activity context;
    private List<ModelMainItem> mValues;
    private SharedPreferencesUtils sp;

    /**
     * Keeps the caller's list object rather than a copy, so later edits to it appear after the
     * caller notifies the adapter.
     */
    public MainAdapter(List<ModelMainItem> items, Activity ctx,SharedPreferencesUtils mSp) {
        mValues = items;
        context = ctx;
        sp=mSp;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recyclerview_main, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.tvName.setText(holder.mItem.getName());
        // The item's image string is parsed with Integer.valueOf and handed to Glide as an
        // Integer, so it must hold a decimal integer or binding throws NumberFormatException.
        Glide.with(context).load(Integer.valueOf(holder.mItem.getImage())).thumbnail(0.5f).into(holder.imageView);
        // The listener is replaced on every bind and reads holder.mItem when tapped, so a recycled
        // holder always acts on the item it currently shows.
        holder.layout_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Types 1 to 9 check for a stored user first and fall back to toLogin. Types 10, 11
               // and 12 run without that check, and any other type does nothing.
               switch (holder.mItem.getType()){
                   case 1:
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                         UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_SHOP_CAR,null);
                       }else {
                           toLogin();
                       }
                       break;
                   case 2://在线客服
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                           Bundle bundle=new Bundle();
                           bundle.putString("linkUrl","http://activity.support-desk.example/kefu1.html");
                           UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_KEFUH5CTIVITY_ACTIVITY,bundle);
                       }else {
                           toLogin();
                       }

                       break;
                   case 3:
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                           UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MAKEANAPPOINTMENT_ACTIVITY,null);
                       }else{
                           toLogin();
                       }
                       break;
                   case 4://安全保障
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                           Bundle bundle=new Bundle();
                           bundle.putString("linkUrl","http://api.ticket-shop.example/upload/UConfirmPayserProtection/user_protection.png");
                           UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_H5TITLE_ACTIVITY,bundle);
                       }else{
                           toLogin();
                       }
                       break;
                   case 5://通讯录
                       if (!TextUtils.isEmpty(sp.getUSER())) {

                           try {
                               // Any exception in this block, such as a null login info or level
                               // code, is caught and the tap then does nothing. This includes the
                               // behavior-logging call, which is skipped if an earlier line
                               // throws.
                               String id= MyApplication.loginInfo.getData().getId();
                               String LevelCode= MyApplication.loginInfo.getData().getLevelCode();
                               Bundle bundle=new Bundle();
                               bundle.putString("userId",id);
                               bundle.putString("LevelCode",LevelCode);
                               //等级3进入另一个通讯录页面
                               if (LevelCode.equals("3")) {
                                   UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MAILLIST_ACTIVITY, bundle);
                               } else {
                                   UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MAIL_ACTIVITY, bundle);
                               }
                               // Records the contacts click through UserBehaviorUtils, and only
                               // after the activity has been requested.
                               new UserBehaviorUtils().getAddUserAction(context, "次", "我的界面", "", "通讯录点击", "次", "", "");
                           }catch (Exception e){

                           }
                       }else {
                           toLogin();
                       }
                       break;
                   case 6://邀请好友
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                           UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_FRIENDS,null);
                           new UserBehaviorUtils().getAddUserAction(context, "次", "我的界面", "", "邀请好友点击", "次", "", "");
                       }else{
                           toLogin();
                       }
                       break;
                   case 7:
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                           UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_IDENTITY,null);
                       }else {
                           toLogin();
                       }
                       break;
                   case 8:
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                           Bundle bundle=new Bundle();
                           // Unlike case 5, the user id here comes from the stored preferences
                           // rather than from MyApplication.loginInfo.
                           bundle.putString("userId",sp.getUserId());
                           UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_DIARY_ACTIVITY,bundle);
                       }else {
                           toLogin();
                       }
                       break;
                   case 9:
                       if (!TextUtils.isEmpty(sp.getUSER())) {
                           UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_MY_COLLECTION,null);
                       }else {
                           toLogin();
                       }
                       break;
                   case 10:
                       UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_RELEASE_STATEMENT_ACTIVITY,null);
                       break;
                   case 11:
                       new PhoneUtils().callPhone(context,"");
                       break;
                   case 12:
                       Bundle bundle=new Bundle();
                       // The About screen receives type "1" in its bundle.
                       bundle.putString("type","1");
                       UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ABOUT_OUR,bundle);
                       break;
               }
            }
        });

    }

    /**
     * Shows the please-login tip and then opens the login screen; every gated case falls back to this.
     */
    private void toLogin(){
        UiCommon.INSTANCE.showTip(context.getString(R.string.please_login));
        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
    }

    @Override
    public int getItemCount() {
        // mValues must not be null, since size() is called on it directly.
        return mValues.size();
    }

    /**
     * The views are filled by ButterKnife.bind through the generated binder. They are
     * package-private so that binder, which sits in the same package, can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        @Bind(R.id.imageView)
        ImageView imageView;
        @Bind(R.id.tv_name)
        FitHeightTextView tvName;
        @Bind(R.id.layout_lay)
        LinearLayout layout_lay;
        /**
         * Set on each bind and read by the tile's click listener.
         */
        public ModelMainItem mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            ButterKnife.bind(this, view);

        }
    }




}
