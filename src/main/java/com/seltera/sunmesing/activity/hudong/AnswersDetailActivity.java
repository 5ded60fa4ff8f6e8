/*
 * Shows one question with its author, text and one to nine pictures, then lists its answers and
 * lets a logged-in user praise an answer. initData reads the question id from the starting intent
 * and runs DoTask, which fetches the question and hands it to setDetails. setDetails fills the
 * header, picks a picture layout by count and passes the answers to setRVAdapterData. Each answer
 * row records its user id, answer id, text and first picture in parallel lists, which that row's
 * praise click reads back by position to build DoAnswersPraiseTask. Because onResume calls
 * initData, the question is fetched again each time the screen returns to the foreground.
 */
package com.seltera.sunmesing.activity.hudong;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.umeng.socialize.UMShareAPI;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.InteractAnswersBean;
import com.seltera.sunmesing.beans.QuestionBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情
 */

public class AnswersDetailActivity extends BaseActivity {
    // Prefix for relative image paths returned by the server
    private static final String ROOT_SERVER_URL = "http://api.photo-host.example";

    /**
     * These fields are filled by AnswersDetailActivity$$ViewBinder.bind and nulled by its unbind,
     * so none of them can be used outside that window.
     */
    @Bind(R.id.txt_left)
    TextView txtLeft;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.txt_right)
    TextView txtRight;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Circular avatar of the question's author. It is loaded from the author's image path, with
     * the default user photo shown on failure.
     */
    @Bind(R.id.iv_img)
    CircleImageView ivImg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    /**
     * Picture slots used by setDetails: ivImg01 alone for one picture; llImg02 with 02-03 for two;
     * llImg03 with 04-06 for three; llImg04 with 07-11 for four or five; llImg05 with 12-18 for
     * six or seven; llImg06 with 19-27 for eight or nine.
     */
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
    /**
     * Answer list; setRVAdapterData gives it a new vertical layout manager and a new adapter on
     * every load.
     */
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.tv_comment)
    TextView tvComment;
    /**
     * Stored user data. The praise click treats an empty getUSER value as not logged in.
     */
    private SharedPreferencesUtils sp;
    /**
     * Question id taken from the intent extra "id". DoTask reuses it for the fetch, and it is
     * passed on when tv_comment opens the answer screen.
     */
    private String id;
    private String userId;
    /**
     * These lists run in parallel. convert appends one entry to each list for every bound row, and
     * a row's praise click reads the entry at that row's position from each list, so entry i of
     * every list must describe the same answer.
     */
    private ArrayList<String> userIdList;
    private ArrayList<String> userTxtList;
    private ArrayList<String> userImgList;
    private ArrayList<String> userPraiseCountList;

    /**
     * Answer ids as strings; this is the third argument of the praise request.
     */
    private ArrayList<String> userNumList;

    /**
     * Page number and page size, sent as strings together with the question id. With these values
     * the request asks for page 1 holding 10 items.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    /**
     * Author avatar path and question text of the last loaded question; shareUrl is also the path
     * loaded into ivImg.
     */
    private String shareUrl;
    private String shareContent;
    /**
     * Question last delivered by DoTask, kept after setDetails has drawn it.
     */
    private QuestionBean.DataBean dataData;
    /**
     * Current answers adapter. DoAnswersPraiseTask calls notifyDataSetChanged on it so the changed
     * praise count is redrawn.
     */
    private RecyclerViewAdapter adapter;
    /**
     * Follow and unfollow labels toggled as a pair by DoFollowAdd and DoCheckFollow, one shown
     * while the other is gone.
     */
    private TextView tvFollow;
    private TextView tvNoFollow;
    private InteractAnswersBean.DataBean bean;

    /**
     * Reads the question id and starts the fetch. Without extras or an "id" key no request is
     * made, and the header keeps its layout defaults. Since onResume calls this, each call also
     * resets the back button and title and starts another DoTask.
     */
    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        imgBack.setVisibility(View.VISIBLE);
        txtTitle.setText(R.string.wtxq);
        Bundle bundle = mActivity.getIntent().getExtras();
        if (bundle != null && bundle.containsKey("id")) {
            id = bundle.getString("id");
            Log.i("cl", "问题详情id=" + id);
            // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
            // waiting in the default serial queue.
            new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Draws a loaded question into the header and then builds the answer list. The pictures string
     * holds relative paths separated by '#'. The number of parts picks which single slot or row is
     * shown, and all the others are hidden. Each path gets ROOT_SERVER_URL prefixed and falls back
     * to icon_default when loading fails.
     */
    public void setDetails(QuestionBean.DataBean bean) {
        shareUrl = bean.getUserImgUrl();
        shareContent = bean.getContent();
        Glide.with(mActivity)
                .load(ROOT_SERVER_URL + shareUrl).error(R.drawable.img_user_photo)
                .into(ivImg);
        tvName.setText(bean.getUserRealName());
        tvTime.setText(DayUtils.friendly_time(bean.getCreateDate()));
        String pictures = bean.getPictures();
        // An empty or null pictures string leaves every slot's visibility unchanged, so the
        // layout's own defaults apply.
        if (!TextUtils.isEmpty(pictures)) {
            // String.split drops trailing empty parts, so "a.jpg#b.jpg#" splits into 2 paths and
            // shows the two-picture row.
            String[] split = pictures.split("#");
            // Example: "p/1.jpg#p/2.jpg#p/3.jpg" gives length 3. That fails this test and the <= 2
            // test, lands in the <= 3 branch, and shows llImg03 with ivImg04 to ivImg06.
            if (split.length > 0 && split.length <= 1) {
                ivImg01.setVisibility(View.VISIBLE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.GONE);
                String url0 = ROOT_SERVER_URL + split[0];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg01);
            } else if (split.length <= 2) {
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.VISIBLE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.GONE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg02);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg03);
            } else if (split.length <= 3) {
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.VISIBLE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.GONE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                String url2 = ROOT_SERVER_URL + split[2];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg04);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg05);
                Glide.with(mActivity)
                        .load(url2).error(R.drawable.icon_default)
                        .into(ivImg06);
            } else if (split.length <= 4) {
                // Four pictures fill ivImg07 to ivImg10 of llImg04; ivImg11 is left unloaded in
                // this branch.
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.VISIBLE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.GONE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                String url2 = ROOT_SERVER_URL + split[2];
                String url3 = ROOT_SERVER_URL + split[3];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg07);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg08);
                Glide.with(mActivity)
                        .load(url2).error(R.drawable.icon_default)
                        .into(ivImg09);
                Glide.with(mActivity)
                        .load(url3).error(R.drawable.icon_default)
                        .into(ivImg10);
            } else if (split.length <= 5) {
                // Five pictures reuse the four-picture row and add ivImg11; this is the only
                // branch that loads it.
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.VISIBLE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.GONE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                String url2 = ROOT_SERVER_URL + split[2];
                String url3 = ROOT_SERVER_URL + split[3];
                String url4 = ROOT_SERVER_URL + split[4];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg07);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg08);
                Glide.with(mActivity)
                        .load(url2).error(R.drawable.icon_default)
                        .into(ivImg09);
                Glide.with(mActivity)
                        .load(url3).error(R.drawable.icon_default)
                        .into(ivImg10);
                Glide.with(mActivity)
                        .load(url4).error(R.drawable.icon_default)
                        .into(ivImg11);
            } else if (split.length <= 6) {
                // Six pictures fill ivImg12 to ivImg17 in llImg05; ivImg18 is loaded only when
                // there are seven.
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.VISIBLE);
                llImg06.setVisibility(View.GONE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                String url2 = ROOT_SERVER_URL + split[2];
                String url3 = ROOT_SERVER_URL + split[3];
                String url4 = ROOT_SERVER_URL + split[4];
                String url5 = ROOT_SERVER_URL + split[5];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg12);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg13);
                Glide.with(mActivity)
                        .load(url2).error(R.drawable.icon_default)
                        .into(ivImg14);
                Glide.with(mActivity)
                        .load(url3).error(R.drawable.icon_default)
                        .into(ivImg15);
                Glide.with(mActivity)
                        .load(url4).error(R.drawable.icon_default)
                        .into(ivImg16);
                Glide.with(mActivity)
                        .load(url5).error(R.drawable.icon_default)
                        .into(ivImg17);
            } else if (split.length <= 7) {
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.VISIBLE);
                llImg06.setVisibility(View.GONE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                String url2 = ROOT_SERVER_URL + split[2];
                String url3 = ROOT_SERVER_URL + split[3];
                String url4 = ROOT_SERVER_URL + split[4];
                String url5 = ROOT_SERVER_URL + split[5];
                String url6 = ROOT_SERVER_URL + split[6];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg12);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg13);
                Glide.with(mActivity)
                        .load(url2).error(R.drawable.icon_default)
                        .into(ivImg14);
                Glide.with(mActivity)
                        .load(url3).error(R.drawable.icon_default)
                        .into(ivImg15);
                Glide.with(mActivity)
                        .load(url4).error(R.drawable.icon_default)
                        .into(ivImg16);
                Glide.with(mActivity)
                        .load(url5).error(R.drawable.icon_default)
                        .into(ivImg17);
                Glide.with(mActivity)
                        .load(url6).error(R.drawable.icon_default)
                        .into(ivImg18);
            } else if (split.length <= 8) {
                // Eight pictures fill ivImg19 to ivImg26 in llImg06; ivImg27 is loaded only when
                // there are nine.
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.VISIBLE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                String url2 = ROOT_SERVER_URL + split[2];
                String url3 = ROOT_SERVER_URL + split[3];
                String url4 = ROOT_SERVER_URL + split[4];
                String url5 = ROOT_SERVER_URL + split[5];
                String url6 = ROOT_SERVER_URL + split[6];
                String url7 = ROOT_SERVER_URL + split[7];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg19);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg20);
                Glide.with(mActivity)
                        .load(url2).error(R.drawable.icon_default)
                        .into(ivImg21);
                Glide.with(mActivity)
                        .load(url3).error(R.drawable.icon_default)
                        .into(ivImg22);
                Glide.with(mActivity)
                        .load(url4).error(R.drawable.icon_default)
                        .into(ivImg23);
                Glide.with(mActivity)
                        .load(url5).error(R.drawable.icon_default)
                        .into(ivImg24);
                Glide.with(mActivity)
                        .load(url6).error(R.drawable.icon_default)
                        .into(ivImg25);
                Glide.with(mActivity)
                        .load(url7).error(R.drawable.icon_default)
                        .into(ivImg26);
            } else if (split.length <= 9) {
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.VISIBLE);
                String url0 = ROOT_SERVER_URL + split[0];
                String url1 = ROOT_SERVER_URL + split[1];
                String url2 = ROOT_SERVER_URL + split[2];
                String url3 = ROOT_SERVER_URL + split[3];
                String url4 = ROOT_SERVER_URL + split[4];
                String url5 = ROOT_SERVER_URL + split[5];
                String url6 = ROOT_SERVER_URL + split[6];
                String url7 = ROOT_SERVER_URL + split[7];
                String url8 = ROOT_SERVER_URL + split[8];
                Glide.with(mActivity)
                        .load(url0).error(R.drawable.icon_default)
                        .into(ivImg19);
                Glide.with(mActivity)
                        .load(url1).error(R.drawable.icon_default)
                        .into(ivImg20);
                Glide.with(mActivity)
                        .load(url2).error(R.drawable.icon_default)
                        .into(ivImg21);
                Glide.with(mActivity)
                        .load(url3).error(R.drawable.icon_default)
                        .into(ivImg22);
                Glide.with(mActivity)
                        .load(url4).error(R.drawable.icon_default)
                        .into(ivImg23);
                Glide.with(mActivity)
                        .load(url5).error(R.drawable.icon_default)
                        .into(ivImg24);
                Glide.with(mActivity)
                        .load(url6).error(R.drawable.icon_default)
                        .into(ivImg25);
                Glide.with(mActivity)
                        .load(url7).error(R.drawable.icon_default)
                        .into(ivImg26);
                Glide.with(mActivity)
                        .load(url8).error(R.drawable.icon_default)
                        .into(ivImg27);
            } else {
                // Ten or more pictures hide every slot and row, so none of the pictures is
                // displayed.
                ivImg01.setVisibility(View.GONE);
                llImg02.setVisibility(View.GONE);
                llImg03.setVisibility(View.GONE);
                llImg04.setVisibility(View.GONE);
                llImg05.setVisibility(View.GONE);
                llImg06.setVisibility(View.GONE);
            }
        }
        // Title, content and answers are set after the picture branch, whatever the picture count.
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
        setRVAdapterData(bean.getAnswers());
    }

    /**
     * Builds a fresh adapter for the given answers. Each call replaces the five parallel lists
     * with new empty ones, so entries recorded for an earlier adapter are dropped. It also sets a
     * new vertical LinearLayoutManager before attaching the adapter.
     */
    public void setRVAdapterData(List<QuestionBean.DataBean.AnswersBean> beanList) {
        userIdList = new ArrayList<>();
        userIdList.clear();

        userTxtList = new ArrayList<>();
        userTxtList.clear();

        userImgList = new ArrayList<>();
        userImgList.clear();

        userNumList = new ArrayList<>();
        userNumList.clear();

        userPraiseCountList = new ArrayList<>();
        userPraiseCountList.clear();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RecyclerViewAdapter<QuestionBean.DataBean.AnswersBean>(mActivity, R.layout.item_question, beanList) {
            // Fills one answer row and records its values for the praise click. It runs each time
            // the row is bound, so the lists gain entries with every bind.
            @Override
            protected void convert(RecyclerViewHolder holder, final QuestionBean.DataBean.AnswersBean answersBean, final int position) {

                Glide.with(AnswersDetailActivity.this.mActivity)
                        .load(ROOT_SERVER_URL + answersBean.getUserImgUrl())
                        .error(R.drawable.img_user_photo)
                        .into((ImageView) holder.getView(R.id.iv_img_head));
                // An empty or missing real name shows the R.string.dm text instead.
                if (!TextUtils.isEmpty(answersBean.getUserRealName())) {
                    holder.setText(R.id.tv_name, answersBean.getUserRealName());
                } else {
                    holder.setText(R.id.tv_name, getString(R.string.dm));
                }
                holder.setText(R.id.tv_time, DayUtils.friendly_time(answersBean.getCreateDate()));
                holder.setText(R.id.tv_content, answersBean.getContent());
                // The praise count is shown as its decimal text; for example, 4 becomes "4".
                holder.setText(R.id.tv_dz, String.valueOf(answersBean.getPraiseCount()));

                // userId is overwritten per row, so after binding it holds the id of the last
                // bound answer's author.
                userId = answersBean.getUserId();
                userIdList.add(userId);

                userNumList.add((String.valueOf(answersBean.getId())));

                userTxtList.add(answersBean.getContent());

                String pictures = answersBean.getPictures();
                // A null or empty pictures value records an empty string, so split[0] exists for a
                // row without pictures. With "a.jpg#b.jpg" only the relative "a.jpg" is stored,
                // without ROOT_SERVER_URL.
                String[] split = TextUtils.isEmpty(pictures) ? new String[]{""} : pictures.split("#");
                userImgList.add(split[0]);

                userPraiseCountList.add(String.valueOf(answersBean.getPraiseCount()));

                // Each bind sets a new listener that captures this row's answer and position.
                holder.getView(R.id.ll_dz).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty stored user string counts as logged out. The user then gets a
                        // login tip and the login screen is opened instead of a request being sent.
                        String userInfo = sp.getUSER();
                        if (!TextUtils.isEmpty(userInfo)) {
                            // Arguments go to QuestionPraise in this order: the answer author's
                            // id, the logged-in user's id from MyApplication.loginInfo, the answer
                            // id, the answer text and the first picture path. All but the second
                            // come from the parallel lists at position.
                            new DoAnswersPraiseTask(AnswersDetailActivity.this.mActivity, R.string.loading, R.string.load_fail, answersBean).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userIdList.get(position), MyApplication.loginInfo.getData().getId(), userNumList.get(position), userTxtList.get(position), userImgList.get(position));
                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Handles the three clicks wired by the binder, choosing the action by view id.
     */
    @OnClick({R.id.img_back, R.id.img_right, R.id.tv_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The back button closes the screen.
                finish();
                break;
            case R.id.img_right:
                break;
            case R.id.tv_comment:
                // Opens AddAnswersActivity with the same "id" key this activity reads, so the next screen
                // receives the question id.
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_ADD_ANSWERS_ACTIVITY, bundle);
                break;
        }
    }

    /**
     * Loads the question for id. On errcode 1 doStuffWithResult casts the data to QuestionBean and
     * passes its DataBean to setDetails. Any other code shows the generic error tip and leaves the
     * screen as it was.
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {

        public DoTask(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            // Each value is concatenated with "" so all three are passed as strings; for example,
            // pageIndex 1 becomes "1".
            return GetApi.getQuestion(id + "", pageIndex + "", pageSize + "");
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                QuestionBean questionBean = (QuestionBean) result.getData();
                dataData = questionBean.getData();
                setDetails(dataData);

            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /**
     * Calls initData on every resume, so returning from another screen reloads the question and
     * its answers with a new request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initData();
    }

    /**
     * Releases UMShareAPI resources once the activity is destroyed, after the base class has run
     * its own teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    /**
     * This layout must contain every id the binder looks up, or binding fails.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_answers_detail;
    }

    /**
     * Sends a follow request using the first two task parameters. On errcode 1 both outcomes show
     * tvNoFollow and hide tvFollow; only the tip differs, R.string.ygz when the server's message
     * equals that text and R.string.gzcg otherwise. Any other code shows the server's errmsg.
     */
    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {

        public DoFollowAdd(Activity activity, int loadingRes, int failRes) {
            super(activity, loadingRes, failRes, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getFollowAdd(params[0], params[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) result.getData();
                if (baseBean.getErrorMessage().equals(getString(R.string.ygz))) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    UiCommon.INSTANCE.showTip(getString(R.string.ygz));
                } else {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }

        }
    }

    /**
     * Asks whether userId is followed and sets the pair of labels. A data value of exactly "true"
     * shows tvNoFollow; anything else shows tvFollow. The id comes from the constructor, not from
     * the execute parameters.
     */
    private class DoCheckFollow extends LoadingDialog<String, ResultModel> {
        String userId;

        public DoCheckFollow(Activity activity, int loadingRes, int failRes, String userId) {
            super(activity, loadingRes, failRes, false);
            this.userId = userId;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.getCheckFollow(userId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) result.getData();
                if (baseBean.getData().equals("true")) {
                    tvNoFollow.setVisibility(View.VISIBLE);
                    tvFollow.setVisibility(View.GONE);
                } else {
                    tvNoFollow.setVisibility(View.GONE);
                    tvFollow.setVisibility(View.VISIBLE);
                }
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }

        }
    }


    /**
     * Sends a praise for one answer, using the five parameters passed to executeOnExecutor in the
     * order built by the row's click listener. It keeps a reference to that row's answer so the
     * shown count can change without a refetch.
     */
    private class DoAnswersPraiseTask extends LoadingDialog<String, ResultModel> {
        QuestionBean.DataBean.AnswersBean answersBean;

        public DoAnswersPraiseTask(Activity activity, int loadingRes, int failRes, QuestionBean.DataBean.AnswersBean answersBean) {
            super(activity, loadingRes, failRes);
            this.answersBean = answersBean;
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.QuestionPraise(params[0], params[1], params[2], params[3], params[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Success is judged only by an empty error message on the returned BaseBean; errcode
            // is not read here.
            BaseBean baseBean = (BaseBean) result.getData();
            if (TextUtils.isEmpty(baseBean.getErrorMessage())) {

                // Raises the local count by one, for example from 4 to 5. notifyDataSetChanged
                // then rebinds the rows so tv_dz shows the new value; the server's count is not
                // read back.
                int praiseCount = answersBean.getPraiseCount();
                answersBean.setPraiseCount(praiseCount + 1);
                adapter.notifyDataSetChanged();
                UiCommon.INSTANCE.showTip("点赞成功！");
            } else {
                // A non-empty message from the server is shown as the tip, and the count stays
                // unchanged.
                UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
            }
        }
    }

}
