/*
 * Binds a list of InteractVideoBean.DataBean items into item_video rows for a ListView: avatar,
 * name, relative time, title, tab, cover image and the view, praise and comment counts. setData
 * supplies the list and also the Context and sp that getView and the click handlers read, so it
 * must run before any row is drawn; until then getCount reports 0. A tap on the cover or the
 * comment area opens a screen through UiCommon and then reports the item to the CallBackAddViews
 * set with setCallBackViews. A logged-in tap on the praise area hands the item to the
 * CallBackPraise set with setCallBackPraise.
 */
package com.seltera.sunmesing.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;

import java.util.List;

public class VideoAdapter extends BaseAdapter {

    private List<InteractVideoBean.DataBean> mData;
    private Context mActivity;
    private CallBackPraise callBackPraise;
    private CallBackAddViews callBackAddViews;
    private SharedPreferencesUtils sp;
    /**
     * A type of 1 turns the avatar tap into a no-op; any other value lets that tap open the
     * poster's profile screen.
     */
    private int type;

    public VideoAdapter(int type) {
        this.type = type;
    }

    /**
     * Sets the list, context and sp together and redraws; a null list shows no rows because
     * getCount treats null as zero.
     */
    public void setData(Context mActivity, List<InteractVideoBean.DataBean> data, SharedPreferencesUtils sp) {
        this.mData = data;
        this.mActivity = mActivity;
        this.sp = sp;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Rows are recycled: a new row is inflated and its ViewHolder stored in the tag once, and
        // later binds reuse that holder instead of repeating the findViewById lookups.
        ViewHolder viewHolder = null;
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_video, viewGroup, false);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        final InteractVideoBean.DataBean bean = mData.get(i);
        // The avatar URL is a fixed host prefix followed by the bean's getUserImgUrl value; if
        // loading fails, Glide shows the default user photo.
        String url = "http://api.media.example" + bean.getUserImgUrl();
        Glide.with(mActivity).load(url).error(R.drawable.img_user_photo).into(viewHolder.ivImgHead);
        if (!TextUtils.isEmpty(bean.getUserRealName())) {
            viewHolder.tvName.setText(bean.getUserRealName());
        } else {
            // An empty real name falls back to a string resource, so a recycled row never keeps
            // the previous item's name.
            viewHolder.tvName.setText(mActivity.getString(R.string.dm));
        }
        if (!TextUtils.isEmpty(bean.getCreateDate())) {
            viewHolder.tvTime.setText(DayUtils.friendly_time(bean.getCreateDate()));
        }
        // Title and tab are hidden with GONE when empty, so the row gives up the space they would
        // take.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            viewHolder.tvContent.setText(bean.getTitle());
            viewHolder.tvContent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvContent.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getTab())) {
            viewHolder.tvTab.setText(bean.getTab());
            viewHolder.tvTab.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTab.setVisibility(View.GONE);
        }
        String picturesUrl = "http://api.media.example" + bean.getPicture();
        Glide.with(mActivity).load(picturesUrl)
                .error(R.drawable.icon_default)
                .into(viewHolder.ivImg);
        Log.i("cl", "picturesUrl== " + picturesUrl);
        viewHolder.tvLl.setText(String.valueOf(bean.getViews()));
        viewHolder.tvDz.setText(String.valueOf(bean.getPraiseCount()));
        viewHolder.tvPl.setText(String.valueOf(bean.getCommentCount()));
        // Listeners are set anew on every bind so each one captures the bean for this position,
        // not the one a recycled row showed before.
        viewHolder.ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("video",bean);
                // The play screen gets the bean as a Parcelable under "video". The views callback
                // then runs without a null check, so setCallBackViews must have been called before
                // this tap.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO, bundle);
                callBackAddViews.setResultViews(bean);

            }
        });
        viewHolder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty sp.getUSER() counts as logged in. The adapter does not change the
                // praise count itself; any change shown comes from the callback owner updating the
                // bean and redrawing.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    callBackPraise.setResultPraise(bean);
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }

            }
        });
        viewHolder.llPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", bean);
                // The comment list gets the bean under "bean" and the int 2 under "comment", the
                // same extras VideoHdAdapter sends for its comment taps.
                bundle.putInt("comment", 2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
                callBackAddViews.setResultViews(bean);
            }
        });
        viewHolder.ivImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with new VideoAdapter(1) avatar taps do nothing; with 0 or 2 the tap
                // checks sp.getUserId() and opens the profile screen with the poster's id as a
                // string, or the login screen when that id is empty.
                if (type != 1) {
                    if (!TextUtils.isEmpty(sp.getUserId())) {

                            Bundle bundle = new Bundle();
                            bundle.putString("userId", String.valueOf(bean.getUserId()));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);

                    } else {
                        UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            }
        });
        return view;
    }

    public void setCallBackPraise(CallBackPraise callBackPraise) {
        this.callBackPraise = callBackPraise;
    }

    public void setCallBackViews(CallBackAddViews callBackAddViews) {
        this.callBackAddViews = callBackAddViews;
    }

    public interface CallBackPraise {
        void setResultPraise(InteractVideoBean.DataBean dataBean);
    }

    public interface CallBackAddViews {
        void setResultViews(InteractVideoBean.DataBean dataBean);
    }

    class ViewHolder {
        CircleImageView ivImgHead;
        TextView tvName;
        TextView tvTime;
        ImageView ivImg;
        TextView tvContent;
        TextView tvTab;
        TextView tvLl;
        LinearLayout llDz;
        TextView tvDz;
        LinearLayout llPl;
        TextView tvPl;

        private ViewHolder(View view) {
            ivImgHead = view.findViewById(R.id.iv_img_head);
            tvName = view.findViewById(R.id.tv_name);
            tvTime = view.findViewById(R.id.tv_time);
            ivImg = view.findViewById(R.id.iv_img);
            tvContent = view.findViewById(R.id.tv_content);
            tvTab = view.findViewById(R.id.tv_tab);
            tvLl = view.findViewById(R.id.tv_ll);
            llDz = view.findViewById(R.id.ll_dz);
            tvDz = view.findViewById(R.id.tv_dz);
            llPl = view.findViewById(R.id.ll_pl);
            tvPl = view.findViewById(R.id.tv_pl);
        }
    }
}
