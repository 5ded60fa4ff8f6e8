/*
 * Binds video posts into a RecyclerView list, using one item_video row per entry, and wires each
 * row's taps to screen launches and background requests. onBindViewHolder fills in the avatar,
 * name, relative time, title, tab, cover and three counters. It then attaches listeners that
 * capture that row's bean and bind-time position. Tapping the cover opens the player and starts
 * DoAddViewsTask; tapping the praise area runs DoVideoPraiseTask when a user is stored. Both tasks
 * run on the AsyncTask thread pool and write their result back into the row's bean. mData is
 * replaced or extended through setDate and addItems.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class VideoTwoAdapter extends RecyclerView.Adapter<VideoTwoAdapter.ViewHolder> {
    /**
     * When type is 1, tapping the avatar does nothing; any other value opens the poster's profile
     * or the login screen.
     */
    private int type;
    /**
     * Source of the stored user state: getUSER gates praising and getUserId gates opening a
     * profile.
     */
    private SharedPreferencesUtils sp;

    public void setOnItemClickLister(onItemClickLisner onItemClickLisner) {
        this.onItemClickLisner = onItemClickLisner;
    }

    private onItemClickLisner onItemClickLisner;

    /**
     * Empties the held list in place without notifying the RecyclerView, so rows already drawn
     * stay until the next notify; the list object is the caller's, so the caller's list is emptied
     * too.
     */
    public void clear() {
        mData.clear();
    }

    //加载视频
    public void addItems(List<InteractVideoBean.DataBean> list) {
        // A null list is ignored; otherwise the items are appended and every row is redrawn.
        if (list != null) {
            mData.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Clears the current list, then adopts newlist itself rather than a copy, and does not notify;
     * passing the current list back leaves it empty, so callers notify afterwards.
     */
    public void setDate(List<InteractVideoBean.DataBean> newlist) {
        if (mData != null) {
            mData.clear();
            mData = newlist;
        } else {
            mData = new ArrayList<>();
            mData = newlist;
        }
    }

    private View view;
    private Activity mActivity;
    private List<InteractVideoBean.DataBean> mData;
    private LayoutInflater mInflater;

    /**
     * data is kept by reference, so clear and addItems act on the caller's list; a null list
     * counts as zero items.
     */
    public VideoTwoAdapter(Activity activity, List<InteractVideoBean.DataBean> data, SharedPreferencesUtils sp,int type) {
        this.mActivity = activity;
        this.mData = data;
        this.type=type;
        this.sp = sp;
        this.mInflater = LayoutInflater.from(activity);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = mInflater.inflate(R.layout.item_video, parent, false);
        VideoTwoAdapter.ViewHolder holder = new VideoTwoAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is the index at bind time; the praise listener below captures it and the praise
        // task later uses it to index mData.
        InteractVideoBean.DataBean dataBean = mData.get(position);
        //头像
        String userImgUrl = "http://api.shop.example" + dataBean.getUserImgUrl();
        // The avatar path in the bean is relative and gets a fixed host prefix; if loading fails,
        // the default user photo is shown.
        Glide.with(mActivity)
                .load(userImgUrl)
                .error(R.drawable.img_user_photo)
                .into(holder.ivImgHead);

        //名字
        if (!TextUtils.isEmpty(dataBean.getUserRealName())) {
            holder.tvName.setText(dataBean.getUserRealName());
        } else {
            // A missing name falls back to the R.string.dm text.
            holder.tvName.setText(mActivity.getString(R.string.dm));
        }

        //时间
        if (!TextUtils.isEmpty(dataBean.getCreateDate())) {
            // When createDate is empty the time view is left untouched, so a recycled row keeps
            // the previous item's time.
            holder.tvTime.setText(DayUtils.friendly_time(dataBean.getCreateDate()));
        }

        //内容
        if (!TextUtils.isEmpty(dataBean.getTitle())) {
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(dataBean.getTitle());
        } else {
            holder.tvContent.setVisibility(View.GONE);
        }

        //标签
        if (!TextUtils.isEmpty(dataBean.getTab())) {
            holder.tvTab.setVisibility(View.VISIBLE);
            holder.tvTab.setText(dataBean.getTab());
        } else {
            holder.tvTab.setVisibility(View.GONE);
        }

        //视频封面
        String picturesUrl = "http://api.shop.example" + dataBean.getPicture();
        // The single-image view is hidden and the video container shown for every row; the cover,
        // also host-prefixed, loads into iv_img_video with icon_default on failure.
        holder.ivImg.setVisibility(View.GONE);
        holder.ll_case_video.setVisibility(View.VISIBLE);
        Glide.with(mActivity)
                .load(picturesUrl)
                .error(R.drawable.icon_default)
                .into(holder.iv_img_video);
        Log.i("cl", "picturesUrl== " + picturesUrl);

        // Counts are numbers, so they are concatenated with an empty string; otherwise
        // setText(int) would treat them as string resource ids.
        holder.tvLl.setText(dataBean.getViews()+"");
        holder.tvDz.setText(dataBean.getPraiseCount()+"");
        holder.tvPl.setText(dataBean.getCommentCount()+"");

        holder.ll_case_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The player screen receives the whole bean as a Parcelable under the key video.
                bundle.putParcelable("video", dataBean);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PLAY_VIDEO, bundle);
                // The view-count request starts after the player is launched and sends only the
                // video id as text.
                new DoAddViewsTask(mActivity,R.string.loading,R.string.load_fail,dataBean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,String.valueOf(dataBean.getId()));
            }
        });

        holder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Praising needs a stored user. Without one the user is told to log in and sent to
                // the login screen.
                if (!TextUtils.isEmpty(sp.getUSER())){
                    // Parameters in order are the poster's user id, the logged-in id from
                    // MyApplication.loginInfo, the video id, the title and the picture path;
                    // doInBackground passes them on as params[0] to params[4].
                    new DoVideoPraiseTask(mActivity, R.string.loading, R.string.load_fail, dataBean,position).executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(dataBean.getUserId()), MyApplication.loginInfo.getData().getId(),
                            String.valueOf(dataBean.getId()), dataBean.getTitle(), dataBean.getPicture());
                }else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
                }
            }
        });

        holder.llPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putParcelable("bean",dataBean);
                // The comment list screen receives the bean under bean and the int 2 under
                // comment.
                bundle.putInt("comment",2);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT,bundle);
            }
        });

        holder.ivImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type!=1){
                    // Unlike praising, this check reads getUserId rather than getUSER.
                    if (!TextUtils.isEmpty(sp.getUserId())){
                        Bundle bundle=new Bundle();
                        bundle.putString("userId",String.valueOf(dataBean.getUserId()));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY,bundle);
                    }else {
                        UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN,null);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * The field initializers run after super(itemView) has set itemView, so each view is looked up
     * once per holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ivImgHead = itemView.findViewById(R.id.iv_img_head);
        TextView tvName = itemView.findViewById(R.id.tv_name);
        TextView tvTime = itemView.findViewById(R.id.tv_time);
        ImageView ivImg = itemView.findViewById(R.id.iv_img);
        TextView tvContent = itemView.findViewById(R.id.tv_content);
        TextView tvTab = itemView.findViewById(R.id.tv_tab);
        TextView tvLl = itemView.findViewById(R.id.tv_ll);
        LinearLayout llDz = itemView.findViewById(R.id.ll_dz);
        TextView tvDz = itemView.findViewById(R.id.tv_dz);
        LinearLayout llPl = itemView.findViewById(R.id.ll_pl);
        TextView tvPl = itemView.findViewById(R.id.tv_pl);
        RelativeLayout ll_case_video = itemView.findViewById(R.id.ll_case_video);
        ImageView iv_img_video = itemView.findViewById(R.id.iv_img_video);

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }


    public interface onItemClickLisner {
        void onItemClick(List<InteractVideoBean.DataBean> listBins, int position);
    }

    //点赞
    private class DoVideoPraiseTask extends LoadingDialog<String, ResultModel> {
        private InteractVideoBean.DataBean bean;
        /**
         * Row index from bind time; a successful result is written to mData at this index.
         */
        int position;

        DoVideoPraiseTask(Activity context, @StringRes int showDialog, @StringRes int failMessage, InteractVideoBean.DataBean bean,int position) {
            super(context, showDialog, failMessage, false);
            this.bean = bean;
            this.position=position;
        }

        @Override
        public ResultModel doInBackground(String... params) {

            return GetApi.VideoPraise(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            // Success needs errcode 1 and an empty errorMessage in the BaseBean payload. The new
            // count is the bean's count plus one, so 7 becomes 8, and it is stored at
            // mData[position] before every row is redrawn. Any other outcome shows the server's
            // message as a tip.
            if (result.getErrcode() == 1) {
                BaseBean data = (BaseBean) result.getData();
                if (TextUtils.isEmpty(data.getErrorMessage())) {
                    int praiseCount = bean.getPraiseCount() + 1;
                    mData.get(position).setPraiseCount(praiseCount);
                    VideoTwoAdapter.this.notifyDataSetChanged();
                    UiCommon.INSTANCE.showTip("点赞成功");
                } else {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    //视频浏览量
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        private InteractVideoBean.DataBean dataBean;
        DoAddViewsTask(Activity context, @StringRes int showDialog, @StringRes int failMessage,InteractVideoBean.DataBean dataBean) {
            super(context, showDialog, failMessage, false);
            this.dataBean=dataBean;

        }

        @Override
        public ResultModel doInBackground(String... params) {

            return  GetApi.AddVideoViews(params[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // On success the view count goes up by one.
            if (result.getErrcode()==1){
                // Only the bean is changed and no notify follows, so the list shows the new count
                // on its next bind.
                int views = dataBean.getViews() ;
                dataBean.setViews(views + 1);

            }else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }

    }
}
