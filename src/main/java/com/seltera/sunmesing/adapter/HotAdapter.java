/*
 * Shows a list of posts in a RecyclerView. Each row has an avatar, a name, a relative time, the
 * text, an optional tab, a picture block chosen by picture count, and view, praise and comment
 * counters. The list is held by reference in mData: clear, addItems and setDate change it, and
 * onBindViewHolder reads it by position. Row clicks open other screens through UiCommon: the photo
 * viewer, the comment list, a user's page, login, or a share dialog. A praise click runs Do2Task
 * on a thread pool and, on success, adds one to the stored praise count and redraws the list;
 * praiseVideo does the same through HttpUtil.Post.
 */
package com.seltera.sunmesing.adapter;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.ShareActivity;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.glide.GlideUtil;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;
import com.seltera.sunmesing.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.ViewHolder> {
    /**
     * The activity is used for Glide requests, inflation, string resources and toasts, and it is
     * passed to the share dialog, DialogCallback and Do2Task.
     */
    private Activity mActivity;
    private LayoutInflater mInflater;
    /**
     * The list is stored by reference, not copied. Changes the caller makes to the list it passed
     * in show up here, and clear acts on that same list until setDate swaps in another one.
     */
    private List<InteractHotBean.DataBean.PostsBean> mData;
    private onItemClickLisner onItemClickLisner;
    /**
     * Holds the most recently inflated row. It is overwritten on every onCreateViewHolder, so it
     * does not stay tied to any one holder's row.
     */
    private View view;
    /**
     * Fixed at construction and read only by the avatar click handler.
     */
    private int type;
    /**
     * Login state is read from here. getUSER gates praising, while getUserId gates opening a
     * user's page; these are two separate checks.
     */
    private SharedPreferencesUtils sp;
    private CallBackPraise callBackPraise;
    /**
     * Both picture clicks and comment clicks call this without a null check, so it has to be set
     * before the first such click.
     */
    private CallBackAddViews callBackAddViews;
    private String toUserId;
    private String fromUserId;
    private String themeId;
    private String themeDescription;
    private String themeImage;


    public HotAdapter(Activity activity, List<InteractHotBean.DataBean.PostsBean> dataList, SharedPreferencesUtils sp, int mType) {
        mActivity = activity;
        this.mData = dataList;
        this.type = mType;
        this.sp = sp;
        // The inflater is taken from the activity once and reused for every row.
        this.mInflater = LayoutInflater.from(mActivity);
    }

    /**
     * 设置监听器
     */
    public void setOnItemClickLister(onItemClickLisner listener) {
        this.onItemClickLisner = listener;
    }

    public void setCallBackPraise(CallBackPraise callBackPraise) {
        this.callBackPraise = callBackPraise;
    }

    /**
     * Despite the method name, this fills callBackAddViews, the listener that picture and comment
     * clicks report to.
     */
    public void setCallBackViews(CallBackAddViews callBackViews) {
        this.callBackAddViews = callBackViews;
    }

    /**
     * Empties the held list without notifying the RecyclerView. Rows already laid out stay on
     * screen until a later notify, for example the one addItems makes.
     */
    public void clear() {
        this.mData.clear();
    }

    /**
     * A null list is ignored. Otherwise the items are appended and the whole list is redrawn, not
     * just the inserted range.
     */
    public void addItems(List<InteractHotBean.DataBean.PostsBean> items) {
        if (null != items) {
            this.mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the held list with posts without notifying the RecyclerView. The old list is
     * emptied first, which also empties the caller's list when it is the one given to the
     * constructor. After this call the adapter and the caller share posts by reference.
     */
    public void setDate(List<InteractHotBean.DataBean.PostsBean> posts) {
        if (mData != null) {
            mData.clear();
            mData = posts;
        } else {
            mData = new ArrayList<>();
            mData = posts;
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化布局文件
        view = mInflater.inflate(R.layout.item_hot, parent, false);
        // The layout is inflated against parent to get its layout parameters but left unattached,
        // because RecyclerView adds the row itself. Building the holder binds every view field in
        // it.
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every bind resets each view it touches, because RecyclerView hands back holders that
        // still show an earlier post.
        final InteractHotBean.DataBean.PostsBean postsBean = mData.get(position);
        // Avatar paths are relative, so the fixed host prefix is put in front. Glide shows
        // img_user_photo if the load fails.
        String imgHead = "http://api.media-host.example" + postsBean.getUserImgUrl();
        Glide.with(mActivity).load(imgHead).error(R.drawable.img_user_photo).into(holder.ivImgHead);

        // A null or empty real name falls back to the dm string resource.
        if (!TextUtils.isEmpty(postsBean.getUserRealName()))
            holder.tvName.setText(postsBean.getUserRealName());
        else
            holder.tvName.setText(mActivity.getString(R.string.dm));

        String str = postsBean.getCreateDate();
        // createDate is passed unparsed to DayUtils.friendly_time, and the text it returns is what
        // the row shows.
        holder.tvTime.setText(DayUtils.friendly_time(str));

        holder.tvContent.setText(postsBean.getContent());


        String tab = postsBean.getTab();
        // The tab label is hidden with GONE, not INVISIBLE, so a post without a tab takes no space
        // for it.
        if (!TextUtils.isEmpty(tab)) {
            holder.tvTab.setVisibility(View.VISIBLE);
            holder.tvTab.setText(tab);
        } else {
            holder.tvTab.setVisibility(View.GONE);
        }


        String imgPaths = postsBean.getPictures();
        // Pictures arrive as one string with the paths joined by #. split drops trailing empty
        // entries, so "a#b#" gives 2 paths and selects the two-picture block. Each branch below
        // makes exactly one of ivImg01 and llImg02 to llImg06 visible and hides the rest.
        String[] paths = imgPaths.split("#");
        // Together the two tests mean exactly one path. The single picture goes into ivImg01 alone
        // and is loaded through GlideUtil rather than plain Glide, with no error image set here.
        if (paths.length > 0 && paths.length <= 1) {
            holder.ivImg01.setVisibility(View.VISIBLE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String imgPath0 = "http://api.media-host.example" + paths[0];
            GlideUtil.getInstance().loadImageViewFillet(mActivity, imgPath0, holder.ivImg01);
            // Each picture passes its own index, so the viewer opens on the picture that was
            // tapped.
            imgOnClick(postsBean, holder.ivImg01, paths, 0);


        } else if (paths.length <= 2) {
            // Two paths fill ivImg02 and ivImg03 inside llImg02. A failed load shows icon_default,
            // as in every branch below.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.VISIBLE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg02);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg03);

            imgOnClick(postsBean, holder.ivImg02, paths, 0);
            imgOnClick(postsBean, holder.ivImg03, paths, 1);

        } else if (paths.length <= 3) {
            // Three paths fill ivImg04 to ivImg06 inside llImg03.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.VISIBLE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            String imgPath3 = "http://api.media-host.example" + paths[2];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg04);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg05);
            Glide.with(mActivity).load(imgPath3).error(R.drawable.icon_default).into(holder.ivImg06);

            imgOnClick(postsBean, holder.ivImg04, paths, 0);
            imgOnClick(postsBean, holder.ivImg05, paths, 1);
            imgOnClick(postsBean, holder.ivImg06, paths, 2);

        } else if (paths.length <= 4) {
            // Four and five paths share llImg04 and its slots ivImg07 to ivImg11.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.VISIBLE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            String imgPath3 = "http://api.media-host.example" + paths[2];
            String imgPath4 = "http://api.media-host.example" + paths[3];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg07);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg08);
            Glide.with(mActivity).load(imgPath3).error(R.drawable.icon_default).into(holder.ivImg09);
            Glide.with(mActivity).load(imgPath4).error(R.drawable.icon_default).into(holder.ivImg10);

            imgOnClick(postsBean, holder.ivImg07, paths, 0);
            imgOnClick(postsBean, holder.ivImg08, paths, 1);
            imgOnClick(postsBean, holder.ivImg09, paths, 2);
            imgOnClick(postsBean, holder.ivImg10, paths, 3);
            // With four paths the fifth slot is made INVISIBLE rather than GONE, so it still holds
            // its space in the row but shows nothing.
            holder.ivImg11.setVisibility(View.INVISIBLE);
        } else if (paths.length <= 5) {
            // The five-path branch sets the fifth slot VISIBLE again. A recycled holder needs this
            // after it has shown a four-picture post.
            holder.ivImg11.setVisibility(View.VISIBLE);
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.VISIBLE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            String imgPath3 = "http://api.media-host.example" + paths[2];
            String imgPath4 = "http://api.media-host.example" + paths[3];
            String imgPath5 = "http://api.media-host.example" + paths[4];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg07);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg08);
            Glide.with(mActivity).load(imgPath3).error(R.drawable.icon_default).into(holder.ivImg09);
            Glide.with(mActivity).load(imgPath4).error(R.drawable.icon_default).into(holder.ivImg10);
            Glide.with(mActivity).load(imgPath5).error(R.drawable.icon_default).into(holder.ivImg11);

            imgOnClick(postsBean, holder.ivImg07, paths, 0);
            imgOnClick(postsBean, holder.ivImg08, paths, 1);
            imgOnClick(postsBean, holder.ivImg09, paths, 2);
            imgOnClick(postsBean, holder.ivImg10, paths, 3);
            imgOnClick(postsBean, holder.ivImg11, paths, 4);
        } else if (paths.length <= 6) {
            // Six and seven paths share llImg05 with ivImg12 to ivImg18. ivImg18 is toggled the
            // same way as ivImg11: INVISIBLE for six paths, VISIBLE for seven.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.VISIBLE);
            holder.llImg06.setVisibility(View.GONE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            String imgPath3 = "http://api.media-host.example" + paths[2];
            String imgPath4 = "http://api.media-host.example" + paths[3];
            String imgPath5 = "http://api.media-host.example" + paths[4];
            String imgPath6 = "http://api.media-host.example" + paths[5];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg12);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg13);
            Glide.with(mActivity).load(imgPath3).error(R.drawable.icon_default).into(holder.ivImg14);
            Glide.with(mActivity).load(imgPath4).error(R.drawable.icon_default).into(holder.ivImg15);
            Glide.with(mActivity).load(imgPath5).error(R.drawable.icon_default).into(holder.ivImg16);
            Glide.with(mActivity).load(imgPath6).error(R.drawable.icon_default).into(holder.ivImg17);

            imgOnClick(postsBean, holder.ivImg12, paths, 0);
            imgOnClick(postsBean, holder.ivImg13, paths, 1);
            imgOnClick(postsBean, holder.ivImg14, paths, 2);
            imgOnClick(postsBean, holder.ivImg15, paths, 3);
            imgOnClick(postsBean, holder.ivImg16, paths, 4);
            imgOnClick(postsBean, holder.ivImg17, paths, 5);
            holder.ivImg18.setVisibility(View.INVISIBLE);
        } else if (paths.length <= 7) {
            holder.ivImg18.setVisibility(View.VISIBLE);
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.VISIBLE);
            holder.llImg06.setVisibility(View.GONE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            String imgPath3 = "http://api.media-host.example" + paths[2];
            String imgPath4 = "http://api.media-host.example" + paths[3];
            String imgPath5 = "http://api.media-host.example" + paths[4];
            String imgPath6 = "http://api.media-host.example" + paths[5];
            String imgPath7 = "http://api.media-host.example" + paths[6];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg12);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg13);
            Glide.with(mActivity).load(imgPath3).error(R.drawable.icon_default).into(holder.ivImg14);
            Glide.with(mActivity).load(imgPath4).error(R.drawable.icon_default).into(holder.ivImg15);
            Glide.with(mActivity).load(imgPath5).error(R.drawable.icon_default).into(holder.ivImg16);
            Glide.with(mActivity).load(imgPath6).error(R.drawable.icon_default).into(holder.ivImg17);
            Glide.with(mActivity).load(imgPath7).error(R.drawable.icon_default).into(holder.ivImg18);

            imgOnClick(postsBean, holder.ivImg12, paths, 0);
            imgOnClick(postsBean, holder.ivImg13, paths, 1);
            imgOnClick(postsBean, holder.ivImg14, paths, 2);
            imgOnClick(postsBean, holder.ivImg15, paths, 3);
            imgOnClick(postsBean, holder.ivImg16, paths, 4);
            imgOnClick(postsBean, holder.ivImg17, paths, 5);
            imgOnClick(postsBean, holder.ivImg18, paths, 6);
        } else if (paths.length <= 8) {
            // Eight and nine paths use llImg06. For "p1#p2#p3#p4#p5#p6#p7#p8" the split gives 8,
            // the <=7 test fails and the <=8 test passes, so p1 to p8 load into ivImg19 to ivImg26
            // and ivImg27 is blanked.
            holder.ivImg27.setVisibility(View.INVISIBLE);
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.VISIBLE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            String imgPath3 = "http://api.media-host.example" + paths[2];
            String imgPath4 = "http://api.media-host.example" + paths[3];
            String imgPath5 = "http://api.media-host.example" + paths[4];
            String imgPath6 = "http://api.media-host.example" + paths[5];
            String imgPath7 = "http://api.media-host.example" + paths[6];
            String imgPath8 = "http://api.media-host.example" + paths[7];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg19);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg20);
            Glide.with(mActivity).load(imgPath3).error(R.drawable.icon_default).into(holder.ivImg21);
            Glide.with(mActivity).load(imgPath4).error(R.drawable.icon_default).into(holder.ivImg22);
            Glide.with(mActivity).load(imgPath5).error(R.drawable.icon_default).into(holder.ivImg23);
            Glide.with(mActivity).load(imgPath6).error(R.drawable.icon_default).into(holder.ivImg24);
            Glide.with(mActivity).load(imgPath7).error(R.drawable.icon_default).into(holder.ivImg25);
            Glide.with(mActivity).load(imgPath8).error(R.drawable.icon_default).into(holder.ivImg26);


            imgOnClick(postsBean, holder.ivImg19, paths, 0);
            imgOnClick(postsBean, holder.ivImg20, paths, 1);
            imgOnClick(postsBean, holder.ivImg21, paths, 2);
            imgOnClick(postsBean, holder.ivImg22, paths, 3);
            imgOnClick(postsBean, holder.ivImg23, paths, 4);
            imgOnClick(postsBean, holder.ivImg24, paths, 5);
            imgOnClick(postsBean, holder.ivImg25, paths, 6);
            imgOnClick(postsBean, holder.ivImg26, paths, 7);


        } else if (paths.length <= 9) {
            // Nine paths restore ivImg27, which an eight-path post may have hidden in this holder,
            // and the ninth path loads into it.
            holder.ivImg27.setVisibility(View.VISIBLE);
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.VISIBLE);
            String imgPath1 = "http://api.media-host.example" + paths[0];
            String imgPath2 = "http://api.media-host.example" + paths[1];
            String imgPath3 = "http://api.media-host.example" + paths[2];
            String imgPath4 = "http://api.media-host.example" + paths[3];
            String imgPath5 = "http://api.media-host.example" + paths[4];
            String imgPath6 = "http://api.media-host.example" + paths[5];
            String imgPath7 = "http://api.media-host.example" + paths[6];
            String imgPath8 = "http://api.media-host.example" + paths[7];
            String imgPath9 = "http://api.media-host.example" + paths[8];
            Glide.with(mActivity).load(imgPath1).error(R.drawable.icon_default).into(holder.ivImg19);
            Glide.with(mActivity).load(imgPath2).error(R.drawable.icon_default).into(holder.ivImg20);
            Glide.with(mActivity).load(imgPath3).error(R.drawable.icon_default).into(holder.ivImg21);
            Glide.with(mActivity).load(imgPath4).error(R.drawable.icon_default).into(holder.ivImg22);
            Glide.with(mActivity).load(imgPath5).error(R.drawable.icon_default).into(holder.ivImg23);
            Glide.with(mActivity).load(imgPath6).error(R.drawable.icon_default).into(holder.ivImg24);
            Glide.with(mActivity).load(imgPath7).error(R.drawable.icon_default).into(holder.ivImg25);
            Glide.with(mActivity).load(imgPath8).error(R.drawable.icon_default).into(holder.ivImg26);
            Glide.with(mActivity).load(imgPath9).error(R.drawable.icon_default).into(holder.ivImg27);


            imgOnClick(postsBean, holder.ivImg19, paths, 0);
            imgOnClick(postsBean, holder.ivImg20, paths, 1);
            imgOnClick(postsBean, holder.ivImg21, paths, 2);
            imgOnClick(postsBean, holder.ivImg22, paths, 3);
            imgOnClick(postsBean, holder.ivImg23, paths, 4);
            imgOnClick(postsBean, holder.ivImg24, paths, 5);
            imgOnClick(postsBean, holder.ivImg25, paths, 6);
            imgOnClick(postsBean, holder.ivImg26, paths, 7);
            imgOnClick(postsBean, holder.ivImg27, paths, 8);
        } else {
            // More than nine paths hides every picture block, so such a post shows no pictures at
            // all.
            holder.ivImg01.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
        }


        // The three counters are shown as plain numbers. tvDz is the one Do2Task and praiseVideo
        // raise after a successful praise.
        holder.tvLl.setText(String.valueOf(postsBean.getViews()));
        holder.tvDz.setText(String.valueOf(postsBean.getPraiseCount()));
        holder.tvPl.setText(String.valueOf(postsBean.getCommentCount()));

        // Praise needs a stored user. Without one, a tip is shown and the login screen is opened through
        // UiCommon. The six parameters are passed in the order GetApi.PostPraise expects them:
        // post type, author id, the current user's id from MyApplication.loginInfo, post id,
        // content, and the first picture path.
        holder.llDz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    // THREAD_POOL_EXECUTOR lets praise tasks run alongside other AsyncTasks
                    // instead of queuing on the default serial executor. The post and position are
                    // captured so the result can update this row.
                    new Do2Task(mActivity, R.string.loading, R.string.load_fail, postsBean, position).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            String.valueOf(postsBean.getType()),
                            postsBean.getUserId(),
                            MyApplication.loginInfo.getData().getId(),
                            String.valueOf(postsBean.getId()),
                            postsBean.getContent(),
                            postsBean.getPictures().split("#")[0]
                    );
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }

        });

        // Opens the comment list with the post and comment=1, then reports the post through
        // callBackAddViews. That callback must be set before any click, or the click throws.
        holder.llPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("bean", postsBean);
                bundle.putInt("comment", 1);
                // The comment screen receives the whole post as a Parcelable under "bean", so the
                // bean type has to stay Parcelable.
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LIST_COMMENT, bundle);
                callBackAddViews.setResultViews(postsBean);
            }
        });


        //点击头像进入用户页面
        holder.ivImgHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 1 the avatar does nothing. For other types, a missing user id sends the
                // user to the login screen instead of the user's page.
                if (type != 1) {
                    if (!TextUtils.isEmpty(sp.getUserId())) {
                        Bundle bundle = new Bundle();
                        // The page that opens belongs to the post's author, taken from the bean,
                        // not to the logged-in user.
                        bundle.putString("userId", postsBean.getUserId());
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                    } else {
                        UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                        UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                    }
                }
            }
        });

        // The share button uses the logged-in user's avatar, not the post's pictures, as the fifth
        // share argument. Every other argument is fixed text or empty, so every row shares the
        // same content.
        holder.rmtb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareActivity is created with new only to call its share method; it is not
                // started as an activity here.
                ShareActivity share = new ShareActivity();
                // Without an avatar path the fifth argument is an empty string.
                if (TextUtils.isEmpty(MyApplication.loginInfo.getData().getImgUrl())){
                    share.share(mActivity,"","成千上万靓妹都在塑美分享美丽秘密","新人即可领取2000元变美现金，可抵任一项目","","","","");
                }else {
                    // The avatar path is relative, so the same host prefix is added as for post
                    // images.
                    String picUrl="http://api.media-host.example"+MyApplication.loginInfo.getData().getImgUrl();
                    share.share(mActivity,"","成千上万靓妹都在塑美分享美丽秘密","新人即可领取2000元变美现金，可抵任一项目",picUrl,"","","");
                }
            }
        });
    }

    /**
     * Sends a praise through HttpUtil.Post to Adress.dianZanVideo, with the five given values as
     * form fields. The adapter's fields of the same names are not read here. DialogCallback
     * receives the response, and only its success path is handled.
     */
    public void praiseVideo(final InteractHotBean.DataBean.PostsBean postsBean,final int position, String toUserId, String fromUserId, String themeId, String themeDescription, String themeImage) {
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("fromUserId", fromUserId);
        map.put("themeId", themeId);
        map.put("themeDescription", themeDescription);
        map.put("themeImage", themeImage);
        HttpUtil.Post(Adress.dianZanVideo, map, new DialogCallback<LzyResponse<String>>(mActivity) {

            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                Toast.makeText(mActivity, "点赞成功", Toast.LENGTH_SHORT).show();
                // The new count is read from postsBean and written to mData at position, then
                // every row is rebound. A count of 5 shows 6, as long as that index still holds
                // the same post.
                int num = postsBean.getPraiseCount() + 1;
                mData.get(position).setPraiseCount(num);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Gives a picture view a click that opens the photo viewer with all paths and the index that was
     * tapped. Paths are passed without the host in front.
     */
    private void imgOnClick(final InteractHotBean.DataBean.PostsBean postsBean, View view, final String[] paths, final int
            position) {
        // Replaces any listener a recycled holder's view had, so a tap always uses this row's
        // paths and index.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArray("listUrl", paths);
                bundle.putInt("key", position);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_PHOTO_VIEW, bundle);
                callBackAddViews.setResultViews(postsBean);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Counts whichever list the constructor or setDate last stored.
        return mData.size();
    }

    /**
     * The fields are not private, so the generated binder in this package can assign them
     * directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.iv_img_head)
        CircleImageView ivImgHead;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.iv_img01)
        ImageView ivImg01;
        @Bind(R.id.iv_img02)
        ImageView ivImg02;
        @Bind(R.id.iv_img03)
        ImageView ivImg03;
        @Bind(R.id.ll_img02)
        LinearLayout llImg02;
        @Bind(R.id.iv_img04)
        ImageView ivImg04;
        @Bind(R.id.iv_img05)
        ImageView ivImg05;
        @Bind(R.id.iv_img06)
        ImageView ivImg06;
        @Bind(R.id.ll_img03)
        LinearLayout llImg03;
        @Bind(R.id.iv_img07)
        ImageView ivImg07;
        @Bind(R.id.iv_img08)
        ImageView ivImg08;
        @Bind(R.id.iv_img09)
        ImageView ivImg09;
        @Bind(R.id.iv_img10)
        ImageView ivImg10;
        @Bind(R.id.iv_img11)
        ImageView ivImg11;
        @Bind(R.id.ll_img04)
        LinearLayout llImg04;
        @Bind(R.id.iv_img12)
        ImageView ivImg12;
        @Bind(R.id.iv_img13)
        ImageView ivImg13;
        @Bind(R.id.iv_img14)
        ImageView ivImg14;
        @Bind(R.id.iv_img15)
        ImageView ivImg15;
        @Bind(R.id.iv_img16)
        ImageView ivImg16;
        @Bind(R.id.iv_img17)
        ImageView ivImg17;
        @Bind(R.id.iv_img18)
        ImageView ivImg18;
        @Bind(R.id.ll_img05)
        LinearLayout llImg05;
        @Bind(R.id.iv_img19)
        ImageView ivImg19;
        @Bind(R.id.iv_img20)
        ImageView ivImg20;
        @Bind(R.id.iv_img21)
        ImageView ivImg21;
        @Bind(R.id.iv_img22)
        ImageView ivImg22;
        @Bind(R.id.iv_img23)
        ImageView ivImg23;
        @Bind(R.id.iv_img24)
        ImageView ivImg24;
        @Bind(R.id.iv_img25)
        ImageView ivImg25;
        @Bind(R.id.iv_img26)
        ImageView ivImg26;
        @Bind(R.id.iv_img27)
        ImageView ivImg27;
        @Bind(R.id.ll_img06)
        LinearLayout llImg06;
        @Bind(R.id.myGridView)
        NoScrollGridView myGridView;
        @Bind(R.id.tv_tab)
        TextView tvTab;
        @Bind(R.id.tv_ll)
        TextView tvLl;
        @Bind(R.id.tv_dz)
        TextView tvDz;
        @Bind(R.id.ll_dz)
        LinearLayout llDz;
        @Bind(R.id.tv_pl)
        TextView tvPl;
        @Bind(R.id.ll_pl)
        LinearLayout llPl;
        @Bind(R.id.tv_delete)
        TextView tvDelete;
        @Bind(R.id.ll_layout)
        LinearLayout llLayout;
        @Bind(R.id.rmtb)
        ImageView rmtb;

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the generated HotAdapter$ViewHolder$$ViewBinder. It fills every @Bind field
            // here, or fails if item_hot lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 自定义监听器，留给外部使用
     */
    public interface onItemClickLisner {
        public void onItemClick(List<InteractHotBean.DataBean.PostsBean> list, int position);
    }


    public interface CallBackPraise {
        void setResultPraise(InteractHotBean.DataBean.PostsBean postsBean);
    }


    public interface CallBackAddViews {
        /**
         * Receives the post after a row's comment list or photo viewer has been opened.
         */
        void setResultViews(InteractHotBean.DataBean.PostsBean postsBean);
    }

    /**
     * Background praise request for one row. The constructor keeps the post and its adapter
     * position, doInBackground calls GetApi.PostPraise, and doStuffWithResult updates the row.
     * LoadingDialog receives the loading and failure message ids.
     */
    private class Do2Task extends LoadingDialog<String, ResultModel> {
        InteractHotBean.DataBean.PostsBean postsBean;
        int position;


        public Do2Task(Activity activity, int msgId, int errMsgId, InteractHotBean.DataBean.PostsBean postsBean, int position) {
            super(activity, msgId, errMsgId, false);
            this.postsBean = postsBean;
            this.position = position;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // params must hold six entries, in the order the praise click passes them; fewer
            // entries cause an index error here.
            return GetApi.PostPraise(params[0], params[1], params[2], params[3], params[4], params[5]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Success needs both errcode 1 and an empty error message in the Base2Bean data.
            // Errcode 1 with a message shows that message, and any other errcode shows errmsg.
            if (result.getErrcode() == 1) {
                Base2Bean data = (Base2Bean) result.getData();
                if (TextUtils.isEmpty(data.getErrorMessage())) {

                    Toast.makeText(mActivity, "点赞成功", Toast.LENGTH_SHORT).show();
                    // As in praiseVideo, the count comes from the post captured at click time and
                    // is stored at the saved position, and then the whole list is rebound. For
                    // example, 12 praises become 13.
                    int num = postsBean.getPraiseCount() + 1;
                    mData.get(position).setPraiseCount(num);
                    notifyDataSetChanged();
                } else {
                    UiCommon.INSTANCE.showTip(data.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }


}
