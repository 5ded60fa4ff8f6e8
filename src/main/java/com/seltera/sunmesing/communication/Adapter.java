/*
 * Renders a two-level contact list in a RecyclerView: group header rows that expand or collapse
 * their members on tap, and member rows with avatar, name, inviter label, call button and chat
 * button. The constructor maps each item type to its layout, and convert picks a branch from the
 * holder's view type, casting the item to Levelzero or Levelone. Member rows reach other screens
 * through UiCommon and PhoneUtils and load avatars with Glide, using the owning CommActivity as
 * context.
 */
package com.seltera.sunmesing.communication;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.utils.PhoneUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;

import java.util.List;

public class Adapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * These values must match what Levelzero.getItemType and Levelone.getItemType return, since
     * addItemType keys the two layouts by them.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private CommActivity mActivity;

    public Adapter(List<MultiItemEntity> data, CommActivity mActivity) {
        super(data);
        this.mActivity = mActivity;
        addItemType(TYPE_LEVEL_0, R.layout.levelzero);
        addItemType(TYPE_LEVEL_1, R.layout.levelone);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // The view type comes from each item's getItemType, so the casts below hold as long as
        // only Levelzero and Levelone items reach the adapter.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Levelzero lv0 = (Levelzero) item;
                // The header shows the group name with friendNum in parentheses; a group named
                // Family with friendNum 3 reads Family(3). The number is the count given to
                // Levelzero, not the number of sub-items added.
                helper.setText(R.id.tv_group,lv0.friendGroup+"("+lv0.friendNum+")");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not bind time, because expanding or
                        // collapsing other groups shifts row positions after this row was bound.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });

                break;
            case TYPE_LEVEL_1:
                final Levelone lv1 = (Levelone) item;
                ImageView ivImg=helper.getView(R.id.iv_img);
                // The stored image path is appended to a fixed host prefix; if loading fails, the
                // default user photo is shown instead.
                Glide.with(mActivity).load("http://api.app.example" + lv1.friendImg).error(R.drawable.img_user_photo)
                        .transform(new GlideRoundTransform(mActivity,3)).into(ivImg);
                helper.setText(R.id.tv_name, lv1.friendName);
                final TextView tvSuperior=helper.getView(R.id.tv_superior);
                final ImageView tvCall=helper.getView(R.id.tv_call);
                // Both branches set visibility because rows are recycled: a row reused for a
                // member with no inviter or phone would otherwise keep the previous member's label
                // or button.
                if (!TextUtils.isEmpty(lv1.friendInviter)) {
                    tvSuperior.setVisibility(View.VISIBLE);
                    tvSuperior.setText("邀请人："+lv1.friendInviter);
                } else {
                    tvSuperior.setVisibility(View.GONE);
                }
                if(!TextUtils.isEmpty(lv1.friendPhone)){
                    tvCall.setVisibility(View.VISIBLE);
                    tvCall.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new PhoneUtils().callPhone(mActivity,lv1.friendPhone);
                        }
                    });
                } else {
                    tvCall.setVisibility(View.GONE);
                }
                // Tapping the avatar opens the portrait screen with the member's user id under the
                // key userId; the chat button passes the same id under MyApplication.TARGET_ID.
                ivImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString("userId",lv1.friendUserId);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY,bundle);
                    }
                });
                TextView tvTalk=helper.getView(R.id.tv_chat);
                tvTalk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putString(MyApplication.TARGET_ID,lv1.friendUserId);
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY,bundle);
                    }
                });

                break;
            default:
                break;
        }
    }
}
