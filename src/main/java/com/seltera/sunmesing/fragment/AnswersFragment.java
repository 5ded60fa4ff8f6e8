/*
 * Shows a paged list of questions with pull-to-refresh and load-more, plus per-row actions for
 * praising, opening details and opening the poster's profile. initData first starts a DoTask to
 * fetch the list, then builds the adapter, sets it on the list view and attaches the refresh
 * listeners. The background tasks share this fragment's adapter and paging fields, and each
 * success path redraws the list. Row click handlers start the praise task or the view-count task,
 * or open another screen through UiCommon. Actions that need a user check the stored preferences
 * first and send the user to screen 2 if that check fails.
 */
package com.seltera.sunmesing.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractAnswersBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.List;

/**
 * @descroption:问答列表
 */
@SuppressLint("ValidFragment")
public class AnswersFragment extends BaseFragment {

    /**
     * These fields are package-private so the generated ViewBinder in this package can assign them
     * when the view is bound.
     */
    @Bind(R.id.xListview)
    ListView xListview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Always sent as page 1; the list grows by raising pagesize instead of moving to a later page.
     */
    private int pageindex = 1;
    /**
     * Page size sent with every list request: it starts at 10, doubles on each load-more and goes
     * back to 10 on pull-to-refresh.
     */
    private int pagesize = 10;
    /**
     * Shared by all three tasks: DoTask replaces its data, and the praise and view-count tasks
     * redraw it after changing a row's bean.
     */
    private CommonAdapter<InteractAnswersBean.DataBean> adapter;

    /**
     * Set again on every row bind, so these hold the values of whichever row was bound last.
     */
    private int praiseCount;
    /**
     * Filled by a praise click just before being passed to DoAnswersPraiseTask as its positional
     * arguments.
     */
    private String toUserId;
    private String fromUserId;
    private String themeId;
    private String themeDescription;
    private String themeImage;
    private TextView tvDz;
    /**
     * Read by click handlers to decide whether a user is logged in.
     */
    private SharedPreferencesUtils sp;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answers;
    }

    @Override
    public void initData() {

        sp = SharedPreferencesUtils.getInstance(mActivity);
        //加载问答列表
        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR);

        // convert fills one row from a DataBean: avatar, name, time, a picture grid chosen by
        // picture count, title, latest answer, counters and four click handlers.
        adapter = new CommonAdapter<InteractAnswersBean.DataBean>(mActivity, R.layout.item_answers) {
            @Override
            public void convert(ViewHolder holder, final InteractAnswersBean.DataBean item) {

                // Stored image paths are relative, so the image-host prefix is added; a failed
                // load shows the default user photo.
                String urlPic = "http://api.imagehost.example" + item.getUserImgUrl();
                Glide.with(mActivity)
                        .load(urlPic)
                        .error(R.drawable.img_user_photo)
                        .into((ImageView) holder.getView(R.id.iv_img_head));

                // An empty real name falls back to the string resource R.string.dm.
                if (!TextUtils.isEmpty(item.getUserRealName())) {
                    holder.setText(R.id.tv_name, item.getUserRealName());
                } else {
                    holder.setText(R.id.tv_name, getString(R.string.dm));
                }
                // DayUtils.friendly_time formats createDate for display.
                holder.setText(R.id.tv_time, DayUtils.friendly_time(item.getCreateDate()));

                //显示图片逻辑
                String pictures = item.getPictures();//图片们

                //图片拼接逻辑
                if (!TextUtils.isEmpty(pictures)) {
                    // Pictures are stored in one string separated by "#", and the number of parts
                    // picks which grid layout is shown.
                    String split = "#";
                    final String[] strings = pictures.split(split);

                    ImageView iv_img01 = (ImageView) holder.getView(R.id.iv_img01);
                    LinearLayout ll_img02 = (LinearLayout) holder.getView(R.id.ll_img02);
                    LinearLayout ll_img03 = (LinearLayout) holder.getView(R.id.ll_img03);
                    LinearLayout ll_img04 = (LinearLayout) holder.getView(R.id.ll_img04);
                    LinearLayout ll_img05 = (LinearLayout) holder.getView(R.id.ll_img05);
                    LinearLayout ll_img06 = (LinearLayout) holder.getView(R.id.ll_img06);
                    // Exactly one part shows only iv_img01. Example: "a.jpg#b.jpg#c.jpg" splits
                    // into 3 parts, skips this branch and the 2-part branch, and lands in the
                    // 3-part branch below.
                    if (strings.length > 0 && strings.length <= 1) {
                        iv_img01.setVisibility(View.VISIBLE);//显示第一幅图
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.GONE);

                        // The split part gets the same host prefix as the avatar; every grid image
                        // falls back to icon_default on error.
                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img01));

                    } else if (strings.length <= 2) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.VISIBLE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.GONE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img02));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img03));


                    } else if (strings.length <= 3) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.VISIBLE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.GONE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图
                        String url03 = "http://api.imagehost.example" + strings[2];//第三幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img04));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img05));
                        Glide.with(mActivity).load(url03).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img06));
                    } else if (strings.length <= 4) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.VISIBLE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.GONE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图
                        String url03 = "http://api.imagehost.example" + strings[2];//第三幅图
                        String url04 = "http://api.imagehost.example" + strings[3];//第四幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img08));
                        Glide.with(mActivity).load(url03).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img09));
                        Glide.with(mActivity).load(url04).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img10));

                    } else if (strings.length <= 5) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.VISIBLE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.GONE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图
                        String url03 = "http://api.imagehost.example" + strings[2];//第三幅图
                        String url04 = "http://api.imagehost.example" + strings[3];//第四幅图
                        String url05 = "http://api.imagehost.example" + strings[4];//第五幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img07));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img08));
                        Glide.with(mActivity).load(url03).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img09));
                        Glide.with(mActivity).load(url04).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img10));
                        Glide.with(mActivity).load(url05).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img11));

                    } else if (strings.length <= 6) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.VISIBLE);
                        ll_img06.setVisibility(View.GONE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图
                        String url03 = "http://api.imagehost.example" + strings[2];//第三幅图
                        String url04 = "http://api.imagehost.example" + strings[3];//第四幅图
                        String url05 = "http://api.imagehost.example" + strings[4];//第五幅图
                        String url06 = "http://api.imagehost.example" + strings[5];//第六幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img12));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img13));
                        Glide.with(mActivity).load(url03).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img14));
                        Glide.with(mActivity).load(url04).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img15));
                        Glide.with(mActivity).load(url05).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img16));
                        Glide.with(mActivity).load(url06).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img17));

                    } else if (strings.length <= 7) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.VISIBLE);
                        ll_img06.setVisibility(View.GONE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图
                        String url03 = "http://api.imagehost.example" + strings[2];//第三幅图
                        String url04 = "http://api.imagehost.example" + strings[3];//第四幅图
                        String url05 = "http://api.imagehost.example" + strings[4];//第五幅图
                        String url06 = "http://api.imagehost.example" + strings[5];//第六幅图
                        String url07 = "http://api.imagehost.example" + strings[6];//第七幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img12));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img13));
                        Glide.with(mActivity).load(url03).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img14));
                        Glide.with(mActivity).load(url04).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img15));
                        Glide.with(mActivity).load(url05).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img16));
                        Glide.with(mActivity).load(url06).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img17));
                        Glide.with(mActivity).load(url07).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img18));

                    } else if (strings.length <= 8) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.VISIBLE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图
                        String url03 = "http://api.imagehost.example" + strings[2];//第三幅图
                        String url04 = "http://api.imagehost.example" + strings[3];//第四幅图
                        String url05 = "http://api.imagehost.example" + strings[4];//第五幅图
                        String url06 = "http://api.imagehost.example" + strings[5];//第六幅图
                        String url07 = "http://api.imagehost.example" + strings[6];//第七幅图
                        String url08 = "http://api.imagehost.example" + strings[7];//第八幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img19));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img20));
                        Glide.with(mActivity).load(url03).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img21));
                        Glide.with(mActivity).load(url04).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img22));
                        Glide.with(mActivity).load(url05).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img23));
                        Glide.with(mActivity).load(url06).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img24));
                        Glide.with(mActivity).load(url07).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img25));
                        Glide.with(mActivity).load(url08).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img26));

                    } else if (strings.length <= 9) {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.VISIBLE);

                        String url01 = "http://api.imagehost.example" + strings[0];//第一幅图
                        String url02 = "http://api.imagehost.example" + strings[1];//第二幅图
                        String url03 = "http://api.imagehost.example" + strings[2];//第三幅图
                        String url04 = "http://api.imagehost.example" + strings[3];//第四幅图
                        String url05 = "http://api.imagehost.example" + strings[4];//第五幅图
                        String url06 = "http://api.imagehost.example" + strings[5];//第六幅图
                        String url07 = "http://api.imagehost.example" + strings[6];//第七幅图
                        String url08 = "http://api.imagehost.example" + strings[7];//第八幅图
                        String url09 = "http://api.imagehost.example" + strings[8];//第九幅图

                        Glide.with(mActivity).load(url01).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img19));
                        Glide.with(mActivity).load(url02).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img20));
                        Glide.with(mActivity).load(url03).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img21));
                        Glide.with(mActivity).load(url04).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img22));
                        Glide.with(mActivity).load(url05).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img23));
                        Glide.with(mActivity).load(url06).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img24));
                        Glide.with(mActivity).load(url07).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img25));
                        Glide.with(mActivity).load(url08).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img26));
                        Glide.with(mActivity).load(url09).error(R.drawable.icon_default).into((ImageView) holder.getView(R.id.iv_img27));


                    } else {
                        iv_img01.setVisibility(View.GONE);
                        ll_img02.setVisibility(View.GONE);
                        ll_img03.setVisibility(View.GONE);
                        ll_img04.setVisibility(View.GONE);
                        ll_img05.setVisibility(View.GONE);
                        ll_img06.setVisibility(View.GONE);
                    }

                } else {
                    holder.getView(R.id.iv_img01).setVisibility(View.GONE);
                    holder.getView(R.id.ll_img02).setVisibility(View.GONE);
                    holder.getView(R.id.ll_img03).setVisibility(View.GONE);
                    holder.getView(R.id.ll_img04).setVisibility(View.GONE);
                    holder.getView(R.id.ll_img05).setVisibility(View.GONE);
                    holder.getView(R.id.ll_img06).setVisibility(View.GONE);
                }


                // Empty title shows a placeholder meaning "no title yet".
                if (!TextUtils.isEmpty(item.getTitle())) {
                    holder.setText(R.id.tv_content, item.getTitle());
                } else {
                    holder.setText(R.id.tv_content, "暂无标题");
                }

                // tv_tab shows the latest answer's content, or a placeholder meaning "no answers
                // yet".
                if (!TextUtils.isEmpty(item.getLastAnswerContent())) {

                    holder.setText(R.id.tv_tab, item.getLastAnswerContent());
                } else {
                    holder.setText(R.id.tv_tab, "暂无回答");
                }
                // The counters are turned into strings with + "" so the setText call gets text and
                // not an int.
                holder.setText(R.id.tv_ll, item.getViews() + "");
                holder.setText(R.id.tv_dz, item.getPraiseCount() + "");
                holder.setText(R.id.tv_pl, item.getAnswerCount() + "");

                // Overwritten per bind; the displayed praise count comes from the bean through the
                // praise task and notifyDataSetChanged.
                tvDz = (TextView) holder.getView(R.id.tv_dz);
                praiseCount = item.getPraiseCount();

                ((LinearLayout) holder.getView(R.id.ll_dz)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Praise requires sp.getUSER() to be non-empty; the sender id is read from
                        // MyApplication.loginInfo, so login info must be loaded when this passes.
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            toUserId = item.getUserId() + "";
                            fromUserId = MyApplication.loginInfo.getData().getId();
                            themeId = item.getId() + "";
                            themeDescription = item.getTitle();
                            String pictures1 = item.getPictures();
                            // Only the first picture path, without the host prefix, is sent as the
                            // theme image; no pictures sends an empty string.
                            if (TextUtils.isEmpty(pictures1)) {
                                themeImage = "";
                            } else {
                                String[] pictureList = pictures1.split("#");
                                themeImage = pictureList[0];//第一幅图
                            }
                            // The argument order must match the parameters that doInBackground
                            // passes to GetApi.QuestionPraise.
                            new DoAnswersPraiseTask(mActivity, R.string.loading, R.string.load_fail, item).executeOnExecutor(
                                    AsyncTask.THREAD_POOL_EXECUTOR, toUserId, fromUserId, themeId, themeDescription, themeImage);
                        } else {
                            // Shows a login tip and opens screen 2.
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));//未登录
                            UiCommon.INSTANCE.showActivity(2, null);
                        }

                    }
                });


                ((LinearLayout) holder.getView(R.id.ll_pl)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The comment counter area opens screen 64 with the question id and also
                        // records one view through DoAddViewsTask.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(item.getId()));
                        UiCommon.INSTANCE.showActivity(64, bundle);
                        //存一次view的次数
                        new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(item.getId()));

                    }
                });

                //点击用户头像
                holder.getView(R.id.iv_img_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // This check reads sp.getUserId(), while the praise handler reads
                        // sp.getUSER().
                        if (!TextUtils.isEmpty(sp.getUserId())) {

                            Bundle bundle = new Bundle();
                            bundle.putString("userId", item.getUserId());
                            // Screen 79 receives the poster's user id under the key "userId".
                            UiCommon.INSTANCE.showActivity(79, bundle);
                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));//未登录
                            UiCommon.INSTANCE.showActivity(2, null);
                        }

                    }
                });

                //跳转页面
                holder.getView(R.id.ll_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the whole row does the same as tapping the comment counter: open
                        // screen 64 and record a view.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(item.getId()));
                        UiCommon.INSTANCE.showActivity(64, bundle);
                        //存一次view的次数
                        new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, item).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(item.getId()));
                    }
                });

            }
        };
        // Until the first DoTask result arrives, the adapter has no data from this fragment.
        xListview.setAdapter(adapter);


        //上拉&下拉刷新与加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            // Pull-to-refresh resets paging and reloads; the header animation is ended after 2000
            // ms whether or not the request has finished.
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //延时两秒结束刷新
                refreshLayout.finishRefresh(2000);
                //执行网络请求数据
                pageindex = 1;
                // Resetting pagesize discards the growth from earlier load-more calls, so the list
                // shrinks back to the first 10 items.
                pagesize = 10;
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);


            }
        });
        //加载更多
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            // Load-more does not append: it requests a larger first page and DoTask replaces the
            // whole adapter data.
            @Override
            public void onLoadmore(final RefreshLayout refreshLayout) {
                //等待两秒，
                refreshLayout.finishLoadmore(2000);
                // Doubling trace: 10, then 20, then 40, so each load-more fetches twice as many
                // rows as the last request.
                pagesize = pagesize + pagesize;

                //再次执行网络请求数据  初始化data
                new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });

        //设置 Header 为 MaterialHeader
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        //设置 Footer 为 球脉冲
        refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));


    }


    /*
我赞问答   */
    private class DoAnswersPraiseTask extends LoadingDialog<String, ResultModel> {
        /**
         * The row's bean, changed in place on success so the adapter redraws the new count.
         */
        InteractAnswersBean.DataBean bean;

        /**
         * Uses the three-argument LoadingDialog constructor, unlike the other two tasks, which
         * pass an extra false.
         */
        public DoAnswersPraiseTask(Activity activity, int loadingResId, int failResId, InteractAnswersBean.DataBean bean) {
            super(activity, loadingResId, failResId);
            this.bean = bean;
        }

        /**
         * The params are, in order: to-user id, from-user id, question id, title and first picture
         * path.
         */
        @Override
        public ResultModel doInBackground(String... params) {

            return GetApi.QuestionPraise(params[0], params[1], params[2], params[3], params[4]);
        }

        /**
         * Success means an empty errorMessage in the BaseBean payload; the count is raised locally
         * by one and not read back from the server.
         */
        @Override
        public void doStuffWithResult(ResultModel info) {
            BaseBean baseBean = (BaseBean) info.getData();
            // Example: a bean with praiseCount 4 becomes 5, and notifyDataSetChanged rebinds tv_dz
            // to show 5.
            if (TextUtils.isEmpty(baseBean.getErrorMessage())) {

                int praiseCount2 = bean.getPraiseCount();
                praiseCount2 = praiseCount2 + 1;
                bean.setPraiseCount(praiseCount2);
                adapter.notifyDataSetChanged();

                UiCommon.INSTANCE.showTip("点赞成功！");
            } else {
                UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
            }

        }
    }


    /**
     * Fetches the question list with the current pageindex and pagesize and replaces the adapter's
     * data on success.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingResId, int failResId) {
            // The extra false is passed to LoadingDialog for all list loads, including the initial
            // one, refreshes and load-mores.
            super(activity, loadingResId, failResId, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Both paging values are sent as strings; because they are read when the task runs,
            // they must be set before execute is called.
            return GetApi.getInteractAnswersLists(pageindex + "", pagesize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel model) {
            // An errcode of 1 is treated as success; any other value shows errmsg as a tip and
            // leaves the current list unchanged.
            if (model.getErrcode() == 1) {
                InteractAnswersBean bean = (InteractAnswersBean) model.getData();
                List<InteractAnswersBean.DataBean> bannerList = bean.getData();
                // setDate replaces the list contents with the returned rows; the name bannerList
                // has nothing to do with banners.
                adapter.setDate(bannerList);

            } else {
                UiCommon.INSTANCE.showTip(model.getErrmsg());
            }
        }
    }


    /*
 数量统计   */
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {
        /**
         * The bean of the row that was opened, used to redraw that row after the view is recorded.
         */
        InteractAnswersBean.DataBean dataBean;

        public DoAddViewsTask(Activity activity, int loadingResId, int failResId, InteractAnswersBean.DataBean dataBean) {
            super(activity, loadingResId, failResId, false);
            this.dataBean = dataBean;
        }

        /**
         * params[0] is the question id as a string.
         */
        @Override
        public ResultModel doInBackground(String... params) {

            return GetApi.AddQuestionViews(params[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel info) {
            // On errcode 1 the bean's views value is written back unchanged, so the redraw shows
            // the count already held locally.
            if (info.getErrcode() == 1) {
                int views = dataBean.getViews();
                dataBean.setViews(views);
                adapter.notifyDataSetChanged();
            } else {
                // Any other errcode shows the server's errmsg as a tip.
                UiCommon.INSTANCE.showTip(info.getErrmsg());
            }
        }
    }

}
