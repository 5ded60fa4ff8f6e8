/*
 * Shows a RecyclerView list of question posts, each row with the poster's avatar, name, relative
 * time, title, latest answer, counts of views, likes and answers, and up to nine pictures. Rows
 * come from one list of InteractAnswersBean.DataBean, which callers supply through the
 * constructor, addItems or setDate. onBindViewHolder picks one picture layout from the number of
 * '#'-separated picture paths and attaches three click handlers to the row. A like click, when a
 * user is stored in preferences, runs DoAnswersPraiseTask on the thread pool and raises the row's
 * like count on success. A click on the answer count opens the detail screen and runs
 * DoQuestViewsTask to record one more view.
 */
package com.seltera.sunmesing.activity.Interaction;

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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractAnswersBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over mData; type only decides whether a click on a row's avatar opens the poster's
 * profile.
 */
public class WenDaAdapter extends RecyclerView.Adapter<WenDaAdapter.ViewHolder> {
    /**
     * Used as the Glide context, to read string resources, and as the owner activity handed to
     * both LoadingDialog tasks.
     */
    private Activity mActivity;
    /**
     * Read only in the avatar click handler: the value 1 turns that click off, any other value
     * opens the poster's profile.
     */
    int type;
    private LayoutInflater mInflater;
    /**
     * The same list object the caller passed in; clear and addItems change it in place, so the
     * caller's list changes with it.
     */
    private List<InteractAnswersBean.DataBean> mData;
    /**
     * Holds the most recently inflated row view; each onCreateViewHolder call overwrites it.
     */
    private View view;
    /**
     * A non-empty getUSER() value is taken as "logged in" before a like request is sent.
     */
    private SharedPreferencesUtils sp;
    private WenDaAdapter.CallBackPraise callBackPraise;
    /**
     * Written by the like click just before the task starts and passed to it as parameters in this
     * order; they belong to the adapter, so each like click overwrites the values of the previous
     * one.
     */
    private String toUserId, fromUserId, themeId, themeDescription, themeImage;

    /**
     * Stores the given references as they are; the inflater is built from the activity so rows use
     * its theme.
     */
    public WenDaAdapter(Activity context, List<InteractAnswersBean.DataBean> data, SharedPreferencesUtils sp, int type) {
        this.mActivity = context;
        this.mData = data;
        this.sp = sp;
        this.type = type;
        this.mInflater = LayoutInflater.from(context);
    }


    /**
     * Empties the list but does not notify the RecyclerView; the caller must notify, or call
     * addItems, which does, before the screen matches the data.
     */
    public void clear() {
        mData.clear();
    }

    /*加载更多数据*/
    public void addItems(List<InteractAnswersBean.DataBean> items) {
        // A null page is ignored. Otherwise the items are appended and the whole list is redrawn,
        // so rows already on screen are rebound as well.
        if (items != null) {
            mData.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps in a new backing list without notifying the RecyclerView; the caller triggers the
     * redraw.
     */
    public void setDate(List<InteractAnswersBean.DataBean> items) {

        if (mData != null) {

            // The identity check matters: if items is the very list already held, clearing it
            // would also wipe the new data. Clearing the old list also empties it for anyone else
            // holding it.
            if (mData != items) {
                mData.clear();
            }
            this.mData = items;
        } else {
            // Both branches end with mData referring to items, so a null argument leaves
            // getItemCount returning 0.
            this.mData = new ArrayList<>();
            this.mData = items;
        }
    }

    public void setCallBackPraise(WenDaAdapter.CallBackPraise callBackPraise) {
        this.callBackPraise = callBackPraise;
    }

    @Override
    public WenDaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to itself.
        view = mInflater.inflate(R.layout.item_answers, parent, false);
        return new WenDaAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(WenDaAdapter.ViewHolder holder, int position) {
        final InteractAnswersBean.DataBean item = mData.get(position);//得到每一个item的数据
        // The avatar path is relative and is appended to the fixed server prefix; if the load
        // fails, the default user photo drawable is shown instead.
        String url = "http://api.app-server.example" + item.getUserImgUrl();
        Glide.with(mActivity).load(url).error(R.drawable.img_user_photo).into(holder.iv_img_head);
        // An empty or null real name falls back to the R.string.dm text.
        if (!TextUtils.isEmpty(item.getUserRealName())) {
            holder.tv_name.setText(item.getUserRealName());
        } else {
            holder.tv_name.setText(mActivity.getString(R.string.dm));
        }
        // The creation date is shown in relative form, as formatted by DayUtils.friendly_time.
        holder.tv_time.setText(DayUtils.friendly_time(item.getCreateDate()));

        String image = item.getPictures();
        // Pictures arrive as one '#'-joined string of relative paths, e.g. "a.jpg#b.jpg#c.jpg"
        // splits into 3 and takes the three-picture branch. Java's split drops trailing empty
        // strings, so "a.jpg#" counts as one picture.
        String[] pictureList = image.split("#");

        // One path uses the large single ImageView iv and hides every grid container. An empty
        // string also splits into a one-element array [""], so it lands here too and is hidden
        // again by the check after this chain.
        if (pictureList.length > 0 && pictureList.length <= 1) {
            holder.iv.setVisibility(View.VISIBLE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];

            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv);
        } else if (pictureList.length <= 2) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.VISIBLE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img02);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img03);
        } else if (pictureList.length <= 3) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.VISIBLE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            String ImageUrl03 = "http://api.app-server.example" + pictureList[2];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img04);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img05);
            Glide.with(mActivity).load(ImageUrl03).error(R.drawable.icon_default).into(holder.iv_img06);
        } else if (pictureList.length <= 4) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.VISIBLE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            String ImageUrl03 = "http://api.app-server.example" + pictureList[2];
            String ImageUrl04 = "http://api.app-server.example" + pictureList[3];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img07);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img08);
            Glide.with(mActivity).load(ImageUrl03).error(R.drawable.icon_default).into(holder.iv_img09);
            Glide.with(mActivity).load(ImageUrl04).error(R.drawable.icon_default).into(holder.iv_img10);
        } else if (pictureList.length <= 5) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.VISIBLE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            String ImageUrl03 = "http://api.app-server.example" + pictureList[2];
            String ImageUrl04 = "http://api.app-server.example" + pictureList[3];
            String ImageUrl05 = "http://api.app-server.example" + pictureList[4];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img07);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img08);
            Glide.with(mActivity).load(ImageUrl03).error(R.drawable.icon_default).into(holder.iv_img09);
            Glide.with(mActivity).load(ImageUrl04).error(R.drawable.icon_default).into(holder.iv_img10);
            Glide.with(mActivity).load(ImageUrl05).error(R.drawable.icon_default).into(holder.iv_img11);
        } else if (pictureList.length <= 6) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.VISIBLE);
            holder.llImg06.setVisibility(View.GONE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            String ImageUrl03 = "http://api.app-server.example" + pictureList[2];
            String ImageUrl04 = "http://api.app-server.example" + pictureList[3];
            String ImageUrl05 = "http://api.app-server.example" + pictureList[4];
            String ImageUrl06 = "http://api.app-server.example" + pictureList[5];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img12);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img13);
            Glide.with(mActivity).load(ImageUrl03).error(R.drawable.icon_default).into(holder.iv_img14);
            Glide.with(mActivity).load(ImageUrl04).error(R.drawable.icon_default).into(holder.iv_img15);
            Glide.with(mActivity).load(ImageUrl05).error(R.drawable.icon_default).into(holder.iv_img16);
            Glide.with(mActivity).load(ImageUrl06).error(R.drawable.icon_default).into(holder.iv_img17);
        } else if (pictureList.length <= 7) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.VISIBLE);
            holder.llImg06.setVisibility(View.GONE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            String ImageUrl03 = "http://api.app-server.example" + pictureList[2];
            String ImageUrl04 = "http://api.app-server.example" + pictureList[3];
            String ImageUrl05 = "http://api.app-server.example" + pictureList[4];
            String ImageUrl06 = "http://api.app-server.example" + pictureList[5];
            String ImageUrl07 = "http://api.app-server.example" + pictureList[6];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img12);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img13);
            Glide.with(mActivity).load(ImageUrl03).error(R.drawable.icon_default).into(holder.iv_img14);
            Glide.with(mActivity).load(ImageUrl04).error(R.drawable.icon_default).into(holder.iv_img15);
            Glide.with(mActivity).load(ImageUrl05).error(R.drawable.icon_default).into(holder.iv_img16);
            Glide.with(mActivity).load(ImageUrl06).error(R.drawable.icon_default).into(holder.iv_img17);
            Glide.with(mActivity).load(ImageUrl07).error(R.drawable.icon_default).into(holder.iv_img18);
        } else if (pictureList.length <= 8) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.VISIBLE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            String ImageUrl03 = "http://api.app-server.example" + pictureList[2];
            String ImageUrl04 = "http://api.app-server.example" + pictureList[3];
            String ImageUrl05 = "http://api.app-server.example" + pictureList[4];
            String ImageUrl06 = "http://api.app-server.example" + pictureList[5];
            String ImageUrl07 = "http://api.app-server.example" + pictureList[6];
            String ImageUrl08 = "http://api.app-server.example" + pictureList[7];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img19);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img20);
            Glide.with(mActivity).load(ImageUrl03).error(R.drawable.icon_default).into(holder.iv_img21);
            Glide.with(mActivity).load(ImageUrl04).error(R.drawable.icon_default).into(holder.iv_img22);
            Glide.with(mActivity).load(ImageUrl05).error(R.drawable.icon_default).into(holder.iv_img23);
            Glide.with(mActivity).load(ImageUrl06).error(R.drawable.icon_default).into(holder.iv_img24);
            Glide.with(mActivity).load(ImageUrl07).error(R.drawable.icon_default).into(holder.iv_img25);
            Glide.with(mActivity).load(ImageUrl08).error(R.drawable.icon_default).into(holder.iv_img26);
        } else if (pictureList.length <= 9) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.VISIBLE);
            String ImageUrl01 = "http://api.app-server.example" + pictureList[0];
            String ImageUrl02 = "http://api.app-server.example" + pictureList[1];
            String ImageUrl03 = "http://api.app-server.example" + pictureList[2];
            String ImageUrl04 = "http://api.app-server.example" + pictureList[3];
            String ImageUrl05 = "http://api.app-server.example" + pictureList[4];
            String ImageUrl06 = "http://api.app-server.example" + pictureList[5];
            String ImageUrl07 = "http://api.app-server.example" + pictureList[6];
            String ImageUrl08 = "http://api.app-server.example" + pictureList[7];
            String ImageUrl09 = "http://api.app-server.example" + pictureList[8];
            Glide.with(mActivity).load(ImageUrl01).error(R.drawable.icon_default).into(holder.iv_img19);
            Glide.with(mActivity).load(ImageUrl02).error(R.drawable.icon_default).into(holder.iv_img20);
            Glide.with(mActivity).load(ImageUrl03).error(R.drawable.icon_default).into(holder.iv_img21);
            Glide.with(mActivity).load(ImageUrl04).error(R.drawable.icon_default).into(holder.iv_img22);
            Glide.with(mActivity).load(ImageUrl05).error(R.drawable.icon_default).into(holder.iv_img23);
            Glide.with(mActivity).load(ImageUrl06).error(R.drawable.icon_default).into(holder.iv_img24);
            Glide.with(mActivity).load(ImageUrl07).error(R.drawable.icon_default).into(holder.iv_img25);
            Glide.with(mActivity).load(ImageUrl08).error(R.drawable.icon_default).into(holder.iv_img26);
            Glide.with(mActivity).load(ImageUrl09).error(R.drawable.icon_default).into(holder.iv_img27);
        } else {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
        }
        // An empty pictures string has already gone through the single-picture branch, which
        // showed iv and started a load of the bare prefix; this hides it again.
        if (image.equals("")) {
            holder.iv.setVisibility(View.GONE);
            holder.llImg02.setVisibility(View.GONE);
            holder.llImg03.setVisibility(View.GONE);
            holder.llImg04.setVisibility(View.GONE);
            holder.llImg05.setVisibility(View.GONE);
            holder.llImg06.setVisibility(View.GONE);
        }
        // An empty or null title shows the placeholder text for "no title yet".
        if (!TextUtils.isEmpty(item.getTitle())) {
            holder.tv_content.setText(item.getTitle());
        } else {
            holder.tv_content.setText("暂无标题");
        }

        // With no latest answer, the placeholder text for "no answers yet" is shown.
        if (!TextUtils.isEmpty(item.getLastAnswerContent())) {
            holder.tv_tab.setText(item.getLastAnswerContent());
        } else {
            holder.tv_tab.setText("暂无回答");
        }
        // Prefixing "" turns each count into a string, so an int is not taken by setText as a
        // string resource id.
        holder.tv_ll.setText("" + item.getViews());
        holder.tv_dz.setText("" + item.getPraiseCount());
        holder.tv_pl.setText("" + item.getAnswerCount());

        // A new listener is set on every bind and captures the item bound at that moment, so a
        // recycled row always acts on its current item.
        holder.ll_dz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Likes need a stored user; without one the user is sent to the login screen
                // instead.
                if (!TextUtils.isEmpty(sp.getUSER())) {
                    toUserId = "" + item.getUserId();//主题所属人id
                    // The current user's id comes from MyApplication.loginInfo, which is expected
                    // to be filled whenever preferences hold a user.
                    fromUserId = MyApplication.loginInfo.getData().getId();//当前人id
                    themeId = "" + item.getId();
                    themeDescription = item.getTitle();
                    // Only the first picture path is sent with the like; when there are no
                    // pictures, split gives [""] and themeImage is an empty string.
                    String[] split = item.getPictures().split("#");
                    themeImage = split[0];
                    // THREAD_POOL_EXECUTOR lets the request run alongside other AsyncTasks instead
                    // of waiting in the default serial queue. The order of the arguments must
                    // match the strings[0..4] indexes read in doInBackground.
                    new DoAnswersPraiseTask(mActivity, R.string.loading, R.string.load_fail, item)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                    toUserId, fromUserId, themeId, themeDescription, themeImage
                            );
                } else {
                    // Shows the "please log in" tip first, then opens the login activity with no
                    // extras.
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });

        // Tapping the answer-count area opens the question's detail screen and records one view.
        holder.ll_pl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The detail screen receives the question id as a string under the key "id".
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(item.getId()));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ANSWERS_DETAIL_ACTIVITY, bundle);
                // The view-count request starts after the navigation is requested; its result
                // changes only the bean, not the screen at once.
                new DoQuestViewsTask(mActivity, R.string.loading, R.string.load_fail,item)
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(item.getId()));

            }
        });

        holder.iv_img_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When type is 1, the avatar click does nothing.
                if (type != 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", item.getUserId());
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, bundle);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    /**
     * Looks up every child view once per inflated row, so that binding does not search the view
     * tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_img_head;
        TextView tv_name;
        TextView tv_time, tv_content;
        TextView tv_tab;
        TextView tv_ll, tv_dz, tv_pl;
        ImageView iv;
        LinearLayout llImg02, llImg03, llImg04, llImg05, llImg06;
        ImageView iv_img02, iv_img03, iv_img04, iv_img05, iv_img06, iv_img07, iv_img08, iv_img09, iv_img10, iv_img11, iv_img12, iv_img13, iv_img14, iv_img15, iv_img16, iv_img17, iv_img18, iv_img19, iv_img20, iv_img21, iv_img22, iv_img23, iv_img24, iv_img25, iv_img26, iv_img27;
        LinearLayout ll_dz, ll_pl;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_img_head = itemView.findViewById(R.id.iv_img_head);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            tv_tab = itemView.findViewById(R.id.tv_tab);
            tv_ll = itemView.findViewById(R.id.tv_ll);
            tv_dz = itemView.findViewById(R.id.tv_dz);
            tv_pl = itemView.findViewById(R.id.tv_pl);
            // iv is bound to iv_img01, the large single-picture slot.
            iv = itemView.findViewById(R.id.iv_img01);
            // Containers by picture count: llImg02 for two, llImg03 for three, llImg04 for four or
            // five, llImg05 for six or seven, llImg06 for eight or nine.
            llImg02 = itemView.findViewById(R.id.ll_img02);
            llImg03 = itemView.findViewById(R.id.ll_img03);
            llImg04 = itemView.findViewById(R.id.ll_img04);
            llImg05 = itemView.findViewById(R.id.ll_img05);
            llImg06 = itemView.findViewById(R.id.ll_img06);
            iv_img02 = itemView.findViewById(R.id.iv_img02);
            iv_img03 = itemView.findViewById(R.id.iv_img03);
            iv_img04 = itemView.findViewById(R.id.iv_img04);
            iv_img05 = itemView.findViewById(R.id.iv_img05);
            iv_img06 = itemView.findViewById(R.id.iv_img06);
            iv_img07 = itemView.findViewById(R.id.iv_img07);
            iv_img08 = itemView.findViewById(R.id.iv_img08);
            iv_img09 = itemView.findViewById(R.id.iv_img09);
            iv_img10 = itemView.findViewById(R.id.iv_img10);
            iv_img11 = itemView.findViewById(R.id.iv_img11);
            iv_img12 = itemView.findViewById(R.id.iv_img12);
            iv_img13 = itemView.findViewById(R.id.iv_img13);
            iv_img14 = itemView.findViewById(R.id.iv_img14);
            iv_img15 = itemView.findViewById(R.id.iv_img15);
            iv_img16 = itemView.findViewById(R.id.iv_img16);
            iv_img17 = itemView.findViewById(R.id.iv_img17);
            iv_img18 = itemView.findViewById(R.id.iv_img18);
            iv_img19 = itemView.findViewById(R.id.iv_img19);
            iv_img20 = itemView.findViewById(R.id.iv_img20);
            iv_img21 = itemView.findViewById(R.id.iv_img21);
            iv_img22 = itemView.findViewById(R.id.iv_img22);
            iv_img23 = itemView.findViewById(R.id.iv_img23);
            iv_img24 = itemView.findViewById(R.id.iv_img24);
            iv_img25 = itemView.findViewById(R.id.iv_img25);
            iv_img26 = itemView.findViewById(R.id.iv_img26);
            iv_img27 = itemView.findViewById(R.id.iv_img27);
            ll_dz = itemView.findViewById(R.id.ll_dz);
            ll_pl = itemView.findViewById(R.id.ll_pl);

        }
    }

    /**
     * Sends a like through GetApi.QuestionPraise in the background; LoadingDialog receives the
     * loading and failure string resources and calls doStuffWithResult with the response. The
     * row's bean is kept so that its count can be updated in place.
     */
    private class DoAnswersPraiseTask extends LoadingDialog<String, ResultModel> {
        InteractAnswersBean.DataBean bean;

        public DoAnswersPraiseTask(Activity activity, int loadingRes, int failRes, InteractAnswersBean.DataBean bean) {
            super(activity, loadingRes, failRes);
            this.bean = bean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // The arguments arrive in the order the like click built them: toUserId, fromUserId,
            // themeId, themeDescription, themeImage.
            return GetApi.QuestionPraise(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // Success is decided by the BaseBean carried in the result: an empty or null error
            // message counts as success.
            BaseBean data = (BaseBean) resultModel.getData();
            if (TextUtils.isEmpty(data.getErrorMessage())) {
                // The count is raised on the bean itself, e.g. 4 becomes 5, and
                // notifyDataSetChanged rebinds the rows so that tv_dz shows the new value.
                int likeCount = bean.getPraiseCount();
                bean.setPraiseCount(++likeCount);
                notifyDataSetChanged();
                UiCommon.INSTANCE.showTip("点赞成功！");
            }else {
                // On failure the server's error message is shown and the count stays as it was.
                UiCommon.INSTANCE.showTip(data.getErrorMessage());

            }

            }


    }

    /**
     * Reports one view of a question through GetApi.AddQuestionViews and, on success, raises the
     * bean's view count.
     */
    private class DoQuestViewsTask extends LoadingDialog<String, ResultModel> {


        InteractAnswersBean.DataBean dataBean;

        public DoQuestViewsTask(Activity activity, int loadingRes, int failRes,InteractAnswersBean.DataBean dataBean) {
            super(activity, loadingRes, failRes, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            // strings[0] is the question id as a string, passed in by the answer-count click.
            return GetApi.AddQuestionViews(strings[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel resultModel) {
            // An errcode of 1 counts as success here. The count changes only on the bean, without
            // notifying, so tv_ll shows the new number the next time the row is bound.
            if (resultModel.getErrcode() == 1) {
                int views = dataBean.getViews();
               dataBean.setViews(views + 1);
            } else {
                // Any other errcode shows the server's errmsg, and the view count stays as it was.
                UiCommon.INSTANCE.showTip(resultModel.getErrmsg());
            }
        }
    }

    /**
     * Listener type stored through setCallBackPraise; an implementer receives the DataBean passed
     * to setResultPraise.
     */
    public interface CallBackPraise {
        void setResultPraise(InteractAnswersBean.DataBean bean);
    }
}
