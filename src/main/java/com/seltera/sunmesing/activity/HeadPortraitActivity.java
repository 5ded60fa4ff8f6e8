/*
 * Shows another user's profile page: a header filled from a profile fetch, and one ListView that
 * switches among four content tabs (posts, questions, cases, videos). Each tab tap sets clickType,
 * recolours the tab labels, installs a matching adapter and starts the matching list task;
 * pull-to-refresh and load-more rerun the task chosen by clickType using the shared pageSize. All
 * network work runs in LoadingDialog subclasses started on AsyncTask.THREAD_POOL_EXECUTOR:
 * doInBackground calls GetApi, and doStuffWithResult casts the reply data and updates views,
 * adapters or the tapped bean. The more-menu listener drives the follow, remark and grouping
 * tasks, and the group, new-group and remark tasks post a sticky EventBus string when the server
 * reports success. Like and view taps in HotAdapter and VideoAdapter rows come back through the
 * interface methods, which start their own tasks.
 */
package com.seltera.sunmesing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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
import com.seltera.sunmesing.adapter.HotAdapter;
import com.seltera.sunmesing.adapter.VideoAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.CommonAdapter;
import com.seltera.sunmesing.adapter.common.listView_gridView.ViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.BaseBean;
import com.seltera.sunmesing.beans.GroupListBean;
import com.seltera.sunmesing.beans.GroupSureBean;
import com.seltera.sunmesing.beans.InteractAnswersBean;
import com.seltera.sunmesing.beans.InteractCaseBean;
import com.seltera.sunmesing.beans.InteractHotBean;
import com.seltera.sunmesing.beans.InteractVideoBean;
import com.seltera.sunmesing.beans.MineDataBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.listener.DialogCommuListener;
import com.seltera.sunmesing.utils.CommomDialog;
import com.seltera.sunmesing.utils.DayUtils;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements two callback interfaces each from HotAdapter and VideoAdapter. The adapters call
 * setResultPraise and setResultViews with the tapped bean, and the overload picked by the bean
 * type (post bean or video bean) decides which task runs.
 */
public class HeadPortraitActivity extends BaseActivity implements HotAdapter.CallBackPraise, HotAdapter.CallBackAddViews, VideoAdapter.CallBackAddViews, VideoAdapter.CallBackPraise {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_img_head)
    CircleImageView ivImgHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_authentication)
    TextView tvAuthentication;
    @Bind(R.id.tv_autograph)
    TextView tvAutograph;
    @Bind(R.id.rl_focus)
    RelativeLayout rlFocus;
    @Bind(R.id.tv_focus)
    TextView tvFocus;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.ll_post)
    LinearLayout llPost;
    @Bind(R.id.tv_post)
    TextView tvPost;
    @Bind(R.id.tv_post_num)
    TextView tvPostNum;
    @Bind(R.id.ll_question)
    LinearLayout llQuestion;
    @Bind(R.id.tv_question)
    TextView tvQuestion;
    @Bind(R.id.tv_question_num)
    TextView tvQuestionNum;
    @Bind(R.id.ll_case)
    LinearLayout llCase;
    @Bind(R.id.tv_case)
    TextView tvCase;
    @Bind(R.id.tv_case_num)
    TextView tvCaseNum;
    @Bind(R.id.ll_video)
    LinearLayout llVideo;
    @Bind(R.id.tv_video)
    TextView tvVideo;
    @Bind(R.id.tv_video_num)
    TextView tvVideoNum;
    /**
     * Background behind the header; setData loads the user's photo into it, blurred.
     */
    @Bind(R.id.iv_img)
    ImageView ivImg;
    /**
     * Tapping this row opens the chat screen with the loaded profile's id; see the tl_letter case
     * in onViewClicked.
     */
    @Bind(R.id.tl_letter)
    RelativeLayout tlLetter;
    @Bind(R.id.tv_letter)
    TextView tvLetter;
    /**
     * Rebuilt by setQuestionAdapter each time the question tab is tapped. Do2Task and the question
     * view task use whichever instance the field holds when their results arrive.
     */
    private CommonAdapter<InteractAnswersBean.DataBean> answerAdapter;
    /**
     * Besides the label colours, this value picks which list task the refresh and load-more
     * listeners start. Their switches have no default, so a value outside 1–4 would start no task.
     */
    private int clickType = 1;//1,帖子 2.问答 3. 病历 4.视频
    /**
     * Replaced with a new HotAdapter by initData and by the post tab. Do1Task reads the field only
     * when it handles its result, so it fills the current instance.
     */
    private HotAdapter hotAdapter;
    /**
     * Holds this once initData (with a non-empty userId) or the post tab has run. The video tab
     * passes this field, not this, to VideoAdapter as the callback receiver.
     */
    private HeadPortraitActivity headPortraitActivity;
    /**
     * Sent to the question, case and video list calls. Nothing in this class changes it from 1, so
     * more rows are reached by growing pageSize instead.
     */
    private int pageIndex = 1;
    /**
     * Starts at 10, returns to 10 on refresh and doubles on every load more. Each load therefore
     * asks for all rows so far as one larger first page.
     */
    private int pageSize = 10;
    /**
     * Sent with pageSize to getMineHotList. Refresh resets this and preRecordCount to "0", and no
     * other code in this class changes them.
     */
    private String prePostCount = "0";
    private String preRecordCount = "0";
    private CommonAdapter<InteractCaseBean.DataBean> caseAdapter;
    /**
     * Created only when the video tab is tapped; Do4Task hands its list to whichever instance the
     * field holds.
     */
    private VideoAdapter videoAdapter;
    /**
     * Set in initData. The click handlers test sp.getUserId() or sp.getUSER() for emptiness to
     * decide whether a user is logged in.
     */
    private SharedPreferencesUtils sp;
    /**
     * Read from the launching intent's "userId" extra. While it is empty, initData starts no task
     * and sets no refresh listeners.
     */
    private String userId = "";//上一级Id
    /**
     * Replaced by the stored user id when one exists, otherwise it stays "0". It goes with userId
     * to getMineData.
     */
    private String fansId = "0";//自己Id
    /**
     * Profile of the viewed user as last returned by DoTask. Its id is what the chat button passes
     * on to the chat screen.
     */
    private MineDataBean.DataBean dataBean;


    /**
     * Fills the header from a profile bean. The same photo path is loaded twice, once blurred into
     * the background and once into the avatar. Each text field falls back to a fixed string when
     * the bean value is empty.
     */
    public void setData(MineDataBean.DataBean dataBean) {
        // BlurTransformation gets a radius of 24 and a sampling of 1, and crossFade(1000) fades
        // the picture in over one second. A failed load shows img_mine_defaultbg.
        Glide.with(mActivity)
                .load("http://api.photoapp.example" + dataBean.getPhoto())
                .error(R.drawable.img_mine_defaultbg)
                .crossFade(1000)
                .bitmapTransform(new BlurTransformation(mActivity, 24, 1))
                .into(ivImg);

        // Loads the same photo path into the circular avatar through GlideRoundTransform; a failed
        // load shows img_user_photo.
        Glide.with(mActivity)
                .load("http://api.photoapp.example" + dataBean.getPhoto())
                .error(R.drawable.img_user_photo)
                .transform(new GlideRoundTransform(mActivity, 3))
                .into(ivImgHead);

        // TextUtils.isEmpty treats null and "" alike, so either one falls back to R.string.dz.
        if (!TextUtils.isEmpty(dataBean.getName()))
            tvName.setText(dataBean.getName());
        else tvName.setText(getString(R.string.dz));

        if (!TextUtils.isEmpty(dataBean.getSignature()))
            tvAutograph.setText(dataBean.getSignature());
        else tvAutograph.setText("暂无签名~");

        // Only exactly 1 gives the ygz label; 0 or any other value shows gz.
        if (dataBean.getIsFllowed() == 1) tvFocus.setText(getString(R.string.ygz));
        else tvFocus.setText(getString(R.string.gz));

        // Maps the four statuses 0–3 to labels. Any other value has no case, so the view keeps
        // whatever text it had before.
        switch (dataBean.getVerifyStatus()) {
            case 0:
                tvAuthentication.setText("提交");
                break;
            case 1:
                tvAuthentication.setText("认证中");
                break;
            case 2:
                tvAuthentication.setText("拒绝认证");
                break;
            case 3:
                tvAuthentication.setText("已认证");
                break;
        }


    }

    /**
     * Handlers for the more menu, which onViewClicked opens through UiCommon.showDialogCommu.
     */
    private DialogCommuListener commuListener = new DialogCommuListener() {
        @Override
        public void onfollow() {
            // Starts the same follow toggle as rl_focus, with the viewed userId and the logged-in
            // id read straight from MyApplication.loginInfo. The login and self checks that
            // rl_focus makes are not made on this path.
            DoFollowAdd group = new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail);
            group.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onBigV() {
            // Opens a type-2 CommomDialog for a ratio. Whatever is entered, and whether or not it
            // is confirmed, the close handler only shows a tip and dismisses, so no request is
            // sent.
            CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, 2, "1-20个字符", new CommomDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm, String content) {
                    UiCommon.INSTANCE.showTip("该功能暂未开通~");
                    dialog.dismiss();
                }
            });
            dialog.setTitle("设置大V提成比例").show();
        }

        @Override
        public void onGroup() {
            // Fetches the list of groups; the task's result handler then opens dialogMoreChoice
            // with the group names and ids.
            DoGroupTask group = new DoGroupTask(mActivity, R.string.loading, R.string.load_fail);
            group.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, MyApplication.loginInfo.getData().getId());
        }

        @Override
        public void onRemarks() {

            // Remark dialog for the viewed user. The entered text goes to DoRemarkTask together
            // with the activity's userId.
            CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "1-20个字符", new CommomDialog.OnCloseListener() {

                @Override
                public void onClick(Dialog dialog, boolean confirm, String content) {

                    // The remark text is sent as entered, only when the dialog closed with confirm.
                    if (confirm) {
                        DoRemarkTask chat = new DoRemarkTask(mActivity, R.string.loading, R.string.load_fail, userId, content);
                        chat.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                    // The dialog is dismissed whether or not the user confirmed.
                    dialog.dismiss();

                }
            });
            dialog.setTitle("设置备注").show();
        }
    };

    /*设置分组弹框*/
    private void dialogMoreChoice(final String[] data, final ArrayList<String> groupList) {
        // data holds the group names and groupList their ids at the same index, as DoGroupTask
        // builds them. A text view set as the dialog's custom view acts as a header that lets the
        // user create a new group. The ticked rows decide which group the viewed user is moved to.
        TextView frameLayout = new TextView(mActivity);
        frameLayout.setText("+新建分组");
        frameLayout.setTextColor(Color.parseColor("#332e41"));
        frameLayout.setTextSize(14);
        // setPadding takes pixels, so this spacing is not scaled by screen density.
        frameLayout.setPadding(15, 10, 0, 30);

        //设置初始状态
        final boolean[] selected = new boolean[data.length];
        // Every group starts unchecked. AlertDialog writes each later tick into this same array,
        // which is how the positive button learns the user's choice.
        for (int i = 0; i < data.length; i++) {
            selected[i] = false;
            Log.i("cl", "分组初始状态: " + selected[i]);
        }

        // Builds the dialog with the header view and one checkbox row per group name.
        AlertDialog.Builder setMultiChoiceItems = new AlertDialog.Builder(HeadPortraitActivity.this, 3)
                .setTitle("设置分组")
                .setView(frameLayout)
                .setMultiChoiceItems(data, selected, new DialogInterface.OnMultiChoiceClickListener() {
                    // Left empty because the ticks are already recorded in selected.
                    public void onClick(DialogInterface arg0, int arg1, boolean arg2) {
                    }
                });
        setMultiChoiceItems.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Counts the ticks and keeps the id of the last ticked row. For example, ticks on
                // rows 0 and 2 give count 2 and a tip, while a single tick on row 1 gives count 1
                // and id groupList.get(1).
                int count = 0;
                String id = "";
                for (int i = 0; i < selected.length; i++) {
                    Log.i("cl", selected[i] + "");
                    if (selected[i]) {
                        count += 1;
                        id = groupList.get(i);
                    }
                }
                //判断分组选择是否多选
                if (count == 1) {
                    // Only a single tick sends DoUpdateGroupTask, with the viewed userId and the
                    // chosen group id.
                    dialog.dismiss();
                    DoUpdateGroupTask doGroupTask = new DoUpdateGroupTask(mActivity, R.string.loading, R.string.load_fail, userId, id);
                    doGroupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else if (count > 1) {
                    // With two or more ticks nothing is sent; the user only gets a tip.
                    UiCommon.INSTANCE.showTip("您最多只能选一个分组!");
                } else {
                    UiCommon.INSTANCE.showTip("请选择一个分组!");
                }
            }
        });
        // The dialog is shown before the header's listener is attached. A tap can only come after
        // this method returns, so this order still works.
        setMultiChoiceItems.create().show();
        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header opens a second dialog on top of the group list, asking for a
                // new group name.
                CommomDialog dialog = new CommomDialog(mActivity, R.style.dialog, "1-20个字符", new CommomDialog.OnCloseListener() {

                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String content) {

                        // The new group name is sent on confirm without checking length; the hint
                        // only suggests 1–20 characters.
                        if (confirm) {
                            DoAddGroupTask chat = new DoAddGroupTask(mActivity, R.string.loading, R.string.load_fail, content);
                            chat.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                        dialog.dismiss();

                    }
                });

                dialog.setTitle("新建分组").show();
            }
        });
    }

    /**
     * Loads the page for the user id passed in the intent extras. It selects the post tab, starts
     * the profile and post fetches together, installs a fresh HotAdapter and wires refresh and
     * load-more. With no user id, only sp, fansId and the tab colours are set.
     */
    @Override
    protected void initData() {

        // Must be set before any list task handles its result, since Do1Task and Do4Task hand sp
        // to their adapters.
        sp = SharedPreferencesUtils.getInstance(mActivity);
        Bundle bundle = mActivity.getIntent().getExtras();
        // getExtras() returns null when the intent carries no extras, hence the outer check.
        // Without the "userId" key, userId keeps its previous value, which on a later resume is
        // the id read before.
        if (bundle != null) {
            if (bundle.containsKey("userId")) {
                userId = bundle.getString("userId");
            }
        }

        // fansId changes only when a user id is stored. Once set, this class never resets it to
        // "0".
        if (!TextUtils.isEmpty(sp.getUserId())) {

            fansId = sp.getUserId();
        }

        // Starts on the post tab: #ff664f marks the chosen tab and #433D52 the other three.
        clickType = 1;
        tvPost.setTextColor(Color.parseColor("#ff664f"));
        tvPostNum.setTextColor(Color.parseColor("#ff664f"));
        tvQuestion.setTextColor(Color.parseColor("#433D52"));
        tvQuestionNum.setTextColor(Color.parseColor("#433D52"));
        tvCase.setTextColor(Color.parseColor("#433D52"));
        tvCaseNum.setTextColor(Color.parseColor("#433D52"));
        tvVideo.setTextColor(Color.parseColor("#433D52"));
        tvVideoNum.setTextColor(Color.parseColor("#433D52"));
        tvQuestion.setTextColor(Color.parseColor("#433D52"));
        tvQuestionNum.setTextColor(Color.parseColor("#433D52"));
        // Everything that needs the viewed user sits inside this check, so an empty userId leaves
        // an empty list and no pull listeners.
        if (!TextUtils.isEmpty(userId)) {

            // The profile and post fetches run in parallel in the pool. Each updates different
            // views, so the order in which they finish does not matter.
            DoTask doTask = new DoTask(mActivity, R.string.loading, R.string.load_fail);
            doTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            Do1Task do1Task = new Do1Task(mActivity, R.string.loading, R.string.load_fail);
            do1Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            hotAdapter = new HotAdapter(1);
            listView.setAdapter(hotAdapter);
            // Post rows have no list-level click. A listener left from the question or case tab is
            // removed here.
            listView.setOnItemClickListener(null);
            headPortraitActivity = this;
            hotAdapter.setCallBackViews(headPortraitActivity);
            hotAdapter.setCallBackPraise(headPortraitActivity);


            // On pull down, the page size and both previous counts return to their starting values
            // and the current tab is fetched again.
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // finishRefresh(2000) ends the spinner after two seconds, whether or not the
                    // fetch has finished.
                    refreshlayout.finishRefresh(2000);
                    pageSize = 10;
                    prePostCount = "0";
                    preRecordCount = "0";
                    switch (clickType) {
                        case 1:
                            Do1Task do1Task = new Do1Task(mActivity, R.string.loading, R.string.load_fail);
                            do1Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 2:
                            Do2Task do2Task = new Do2Task(mActivity, R.string.loading, R.string.load_fail);
                            do2Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 3:
                            Do3Task do3Task = new Do3Task(mActivity, R.string.loading, R.string.load_fail);
                            do3Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 4:
                            Do4Task do4Task = new Do4Task(mActivity, R.string.loading, R.string.load_fail);
                            do4Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                    }

                }
            });
            refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {

                    // As with refresh, the footer closes after two seconds regardless of the task.
                    refreshlayout.finishLoadmore(2000);
                    // Doubling, e.g. 10 to 20 to 40 and then 80 after three pulls, is what makes
                    // each request cover every row loaded so far.
                    pageSize = pageSize + pageSize;
                    switch (clickType) {
                        case 1:
                            Do1Task do1Task = new Do1Task(mActivity, R.string.loading, R.string.load_fail);
                            do1Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 2:
                            Do2Task do2Task = new Do2Task(mActivity, R.string.loading, R.string.load_fail);
                            do2Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 3:
                            Do3Task do3Task = new Do3Task(mActivity, R.string.loading, R.string.load_fail);
                            do3Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                        case 4:
                            Do4Task do4Task = new Do4Task(mActivity, R.string.loading, R.string.load_fail);
                            do4Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            break;
                    }
                }
            });
            // MaterialHeader animates pull-to-refresh and BallPulseFooter load-more, its balls
            // scaling in #3F51B5.
            refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
            refreshLayout.setRefreshFooter(new BallPulseFooter(mActivity).setSpinnerStyle(SpinnerStyle.Scale).setAnimatingColor(Color.parseColor("#3F51B5")));
        }
    }


    /**
     * ButterKnife routes taps on the eight listed ids here. The four tab ids share one pattern:
     * set clickType, recolour the labels, start the tab's list task, put a new adapter on the
     * list, and set or clear the item click listener.
     */
    @OnClick({R.id.iv_back, R.id.iv_more, R.id.ll_post, R.id.ll_question, R.id.ll_case, R.id.ll_video, R.id.rl_focus, R.id.tl_letter})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_more:
                // Opens the more menu; the choices come back through commuListener.
                UiCommon.INSTANCE.showDialogCommu(commuListener);
                break;
            case R.id.ll_post:
                clickType = 1;
                tvPost.setTextColor(Color.parseColor("#ff664f"));
                tvPostNum.setTextColor(Color.parseColor("#ff664f"));
                tvCase.setTextColor(Color.parseColor("#433D52"));
                tvCaseNum.setTextColor(Color.parseColor("#433D52"));
                tvVideo.setTextColor(Color.parseColor("#433D52"));
                tvVideoNum.setTextColor(Color.parseColor("#433D52"));
                tvQuestion.setTextColor(Color.parseColor("#433D52"));
                tvQuestionNum.setTextColor(Color.parseColor("#433D52"));
                // Do1Task looks up hotAdapter only when it handles its result. It therefore fills
                // whichever adapter the field holds at that moment, which here is the one created
                // just below.
                Do1Task do1Task = new Do1Task(mActivity, R.string.loading, R.string.load_fail);
                do1Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // A new HotAdapter built with 1, with this activity receiving its like and view
                // callbacks.
                hotAdapter = new HotAdapter(1);
                listView.setAdapter(hotAdapter);
                listView.setOnItemClickListener(null);
                headPortraitActivity = this;
                hotAdapter.setCallBackViews(headPortraitActivity);
                hotAdapter.setCallBackPraise(headPortraitActivity);
                break;
            case R.id.ll_question:
                clickType = 2;
                tvPost.setTextColor(Color.parseColor("#433D52"));
                tvPostNum.setTextColor(Color.parseColor("#433D52"));
                tvCase.setTextColor(Color.parseColor("#433D52"));
                tvCaseNum.setTextColor(Color.parseColor("#433D52"));
                tvVideo.setTextColor(Color.parseColor("#433D52"));
                tvVideoNum.setTextColor(Color.parseColor("#433D52"));
                tvQuestion.setTextColor(Color.parseColor("#ff664f"));
                tvQuestionNum.setTextColor(Color.parseColor("#ff664f"));
                Do2Task do2Task = new Do2Task(mActivity, R.string.loading, R.string.load_fail);
                do2Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Type 1 makes the row avatars inert; see the avatar handler in
                // setQuestionAdapter.
                setQuestionAdapter(1);
                listView.setAdapter(answerAdapter);

                // The item click listener is set for the question and case tabs only. Switching
                // back to posts or videos removes it.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Bundle bundle = new Bundle();
                        // A question row opens screen 64 with the question id as a string, and
                        // reports one view of that question.
                        bundle.putString("id", String.valueOf(answerAdapter.getItem(position).getId()));
                        UiCommon.INSTANCE.showActivity(64, bundle);
                        DoQuestViewsTask addViews = new DoQuestViewsTask(mActivity, R.string.loading, R.string.load_fail, answerAdapter.getItem(position));
                        // The task is given the tapped bean so it can refresh the list once the
                        // server accepts the view.
                        addViews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(answerAdapter.getItem(position).getId()));

                    }
                });
                break;
            case R.id.ll_case:
                clickType = 3;
                tvPost.setTextColor(Color.parseColor("#433D52"));
                tvPostNum.setTextColor(Color.parseColor("#433D52"));
                tvCase.setTextColor(Color.parseColor("#ff664f"));
                tvCaseNum.setTextColor(Color.parseColor("#ff664f"));
                tvVideo.setTextColor(Color.parseColor("#433D52"));
                tvVideoNum.setTextColor(Color.parseColor("#433D52"));
                tvQuestion.setTextColor(Color.parseColor("#433D52"));
                tvQuestionNum.setTextColor(Color.parseColor("#433D52"));
                Do3Task do3Task = new Do3Task(mActivity, R.string.loading, R.string.load_fail);
                do3Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Type 1 again turns off avatar taps, this time in case rows.
                setCaseAdapter(1);
                listView.setAdapter(caseAdapter);

                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        Bundle bundle = new Bundle();
                        // The whole case bean travels as a Parcelable, with comment set to 3, to
                        // screen 36. This is the same target the comment button in each case row
                        // opens.
                        bundle.putParcelable("bean", caseAdapter.getItem(position));
                        bundle.putInt("comment", 3);
                        UiCommon.INSTANCE.showActivity(36, bundle);
                        // Also reports one view of the tapped case, sending its id as a string.
                        DoCaseViewsTask addViews = new DoCaseViewsTask(mActivity, R.string.loading, R.string.load_fail, caseAdapter.getItem(position));
                        addViews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(caseAdapter.getItem(position).getId()));

                    }
                });

                break;
            case R.id.ll_video:
                // Switching to videos clears the row click. Video rows report likes and views
                // through the VideoAdapter callbacks instead.
                clickType = 4;
                tvPost.setTextColor(Color.parseColor("#433D52"));
                tvPostNum.setTextColor(Color.parseColor("#433D52"));
                tvCase.setTextColor(Color.parseColor("#433D52"));
                tvCaseNum.setTextColor(Color.parseColor("#433D52"));
                tvVideo.setTextColor(Color.parseColor("#ff664f"));
                tvVideoNum.setTextColor(Color.parseColor("#ff664f"));
                tvQuestion.setTextColor(Color.parseColor("#433D52"));
                tvQuestionNum.setTextColor(Color.parseColor("#433D52"));
                Do4Task do4Task = new Do4Task(mActivity, R.string.loading, R.string.load_fail);
                do4Task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // Video rows get a new VideoAdapter built with 1; its like and view callbacks go
                // to headPortraitActivity.
                videoAdapter = new VideoAdapter(1);
                listView.setAdapter(videoAdapter);
                listView.setOnItemClickListener(null);
                videoAdapter.setCallBackPraise(headPortraitActivity);
                videoAdapter.setCallBackViews(headPortraitActivity);
                break;
            case R.id.rl_focus:
                // Login is tested here with sp.getUserId(). An empty id shows a tip and opens
                // screen 2.
                if (TextUtils.isEmpty(sp.getUserId())) {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                    return;
                }
                // Following oneself is refused before any request is made.
                if (userId.equals(sp.getUserId())) {
                    UiCommon.INSTANCE.showTip("您不能关注自己~");
                    return;
                }
                // The reply's status decides whether the label becomes ygz or returns to gz, so
                // this one call is used both to follow and to undo a follow.
                DoFollowAdd group = new DoFollowAdd(mActivity, R.string.loading, R.string.load_fail);
                group.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, userId, MyApplication.loginInfo.getData().getId());
                break;

            case R.id.tl_letter:
                // The login test here uses sp.getUSER(), while the self test below compares userId
                // with sp.getUserId().
                if (TextUtils.isEmpty(sp.getUSER())) {
                    UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(2, null);
                    return;
                }

                if (userId.equals(sp.getUserId())) {
                    UiCommon.INSTANCE.showTip("您不能和自己聊天~");
                    return;
                }
                Bundle bundle = new Bundle();
                // The chat target is the id from the loaded profile. dataBean is set only after
                // DoTask succeeds, so tapping before then does nothing.
                if (dataBean == null) {
                    return;
                }
                // Opens screen 74 with the profile id, as a string, under MyApplication.TARGET_ID.
                bundle.putString(MyApplication.TARGET_ID, String.valueOf(dataBean.getId()));
                UiCommon.INSTANCE.showActivity(74, bundle);

                break;
        }
    }

    /**
     * Builds the case list adapter on item_video rows. Each row hides the single image, shows the
     * case block with the first picture and the latest record picture, lists catalogue names and
     * counts, and wires like, comment and avatar taps. type decides whether tapping the avatar
     * opens the author's page.
     */
    private void setCaseAdapter(final int type) {

        caseAdapter = new CommonAdapter<InteractCaseBean.DataBean>(mActivity, R.layout.item_video) {
            @Override
            public void convert(ViewHolder holder, final InteractCaseBean.DataBean item) {

                // The avatar URL is the fixed image host prefix plus the item's relative path; a
                // failed load shows img_user_photo.
                String url = "http://api.photoapp.example" + item.getUserImgUrl();
                Glide.with(mActivity)
                        .load(url)
                        .error(R.drawable.img_user_photo)
                        .into((ImageView) holder.getView(R.id.iv_img_head));

                // An empty or null real name falls back to R.string.dm.
                if (!TextUtils.isEmpty(item.getUserRealName()))
                    holder.setText(R.id.tv_name, item.getUserRealName());
                else holder.setText(R.id.tv_name, getString(R.string.dm));

                // The creation date is shown through DayUtils.friendly_time rather than as raw
                // text.
                holder.setText(R.id.tv_time, DayUtils.friendly_time(item.getCreateDate()));
                ImageView ivImg = holder.getView(R.id.iv_img);
                // Both visibilities are set on every bind, so a recycled row never keeps the state
                // of a different item.
                ivImg.setVisibility(View.GONE);
                LinearLayout llCase = holder.getView(R.id.ll_case);
                llCase.setVisibility(View.VISIBLE);

                // Pictures are '#'-separated paths, and only the first is shown. For example,
                // "a.jpg#b.jpg" loads a.jpg, while the second image comes from the latest record's
                // pictures instead.
                String[] urls = item.getPictures().split("#");
                String headUrl = item.getLastRecordPictures();
                Glide.with(mActivity)
                        .load("http://api.photoapp.example" + urls[0])
                        .error(R.drawable.icon_default)
                        .into((ImageView) holder.getView(R.id.home_case_iv1));
                Glide.with(mActivity)
                        .load("http://api.photoapp.example" + headUrl)
                        .error(R.drawable.icon_default)
                        .into((ImageView) holder.getView(R.id.home_case_iv2));
                holder.setText(R.id.tv_content, item.getLastRecordContent());

                TextView tv_tab = holder.getView(R.id.tv_tab);
                // Catalogue names are '#'-separated and rejoined with a space after each. For
                // example, "Skin#Hair" is shown as "Skin Hair ".
                String[] catalog = item.getCatalogName().split("#");
                String name = "";
                for (int j = 0; j < catalog.length; j++) {

                    name = name + catalog[j] + " ";
                }
                tv_tab.setText(name);
                holder.setText(R.id.tv_ll, item.getViews() + "");
                holder.setText(R.id.tv_dz, item.getPraiseCount() + "");
                holder.setText(R.id.tv_pl, item.getCommentCount() + "");

                LinearLayout ll_dz = holder.getView(R.id.ll_dz);
                ll_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only a logged-in user (non-empty sp.getUSER()) may like. Otherwise the
                        // user gets a tip and screen 2 opens.
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            // The five shared fields are filled and passed straight on as task
                            // parameters, so a later tap that overwrites them cannot change a task
                            // already started. For cases, themeImage is the whole '#'-joined
                            // pictures string.
                            toUserId = item.getUserId() + "";
                            fromUserId = MyApplication.loginInfo.getData().getId();
                            themeId = item.getId() + "";
                            themeDescription = item.getTitle();
                            themeImage = item.getPictures();
                            DoCasePraiseTask doPraise = new DoCasePraiseTask(mActivity, R.string.loading, R.string.load_fail, item);
                            doPraise.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, toUserId, fromUserId, themeId, themeDescription, themeImage);

                        } else {
                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(2, null);
                        }
                    }
                });


                LinearLayout ll_pl = holder.getView(R.id.ll_pl);
                // The comment button opens the same case detail as a row tap and also reports one
                // view.
                ll_pl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("bean", item);
                        bundle.putInt("comment", 3);
                        UiCommon.INSTANCE.showActivity(36, bundle);
                        DoCaseViewsTask addViews = new DoCaseViewsTask(mActivity, R.string.loading, R.string.load_fail, item);
                        addViews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(item.getId()));
                    }
                });

                holder.getView(R.id.iv_img_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type 1: avatar click does not open the author's page
                        if (type != 1) {
                            // Any other type opens screen 79 with the author's id under "userId",
                            // the same extra this activity reads in initData.
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", item.getUserId());
                            UiCommon.INSTANCE.showActivity(79, bundle);
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds the question list adapter on item_answers rows. Each row shows the avatar, name,
     * time, title and latest answer. The '#'-separated pictures are laid out in one of six image
     * groups, picked by how many there are.
     */
    private void setQuestionAdapter(final int type) {

        answerAdapter = new CommonAdapter<InteractAnswersBean.DataBean>(mActivity, R.layout.item_answers) {
            @Override
            public void convert(ViewHolder holder, final InteractAnswersBean.DataBean item) {

                String url = "http://api.photoapp.example" + item.getUserImgUrl();
                Glide.with(mActivity)
                        .load(url)
                        .error(R.drawable.img_user_photo)
                        .into((ImageView) holder.getView(R.id.iv_img_head));

                if (!TextUtils.isEmpty(item.getUserRealName()))
                    holder.setText(R.id.tv_name, item.getUserRealName());
                else
                    holder.setText(R.id.tv_name, getString(R.string.dm));

                holder.setText(R.id.tv_time, DayUtils.friendly_time(item.getCreateDate()));

                // The number of split parts drives the layout below; for example, "a#b#c" gives
                // three paths and selects the three-image group.
                String[] urls = item.getPictures().split("#");

                ImageView img = (ImageView) holder.getView(R.id.iv_img01);
                LinearLayout img02 = (LinearLayout) holder.getView(R.id.ll_img02);
                LinearLayout img03 = (LinearLayout) holder.getView(R.id.ll_img03);
                LinearLayout img04 = (LinearLayout) holder.getView(R.id.ll_img04);
                LinearLayout img05 = (LinearLayout) holder.getView(R.id.ll_img05);
                LinearLayout img06 = (LinearLayout) holder.getView(R.id.ll_img06);
                // Picture counts map to groups: 1 uses iv_img01 alone; 2 uses ll_img02
                // (iv_img02–03); 3 uses ll_img03 (iv_img04–06); 4 and 5 use ll_img04
                // (iv_img07–11); 6 and 7 use ll_img05 (iv_img12–18); 8 and 9 use ll_img06
                // (iv_img19–27). Each branch hides the other groups, so recycled rows never keep a
                // previous layout.
                if (urls.length > 0 && urls.length <= 1) {
                    img.setVisibility(View.VISIBLE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.GONE);

                    String url01 = "http://api.photoapp.example" + urls[0];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img01));
                } else if (urls.length <= 2) {
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.VISIBLE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.GONE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img02));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img03));
                } else if (urls.length <= 3) {
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.VISIBLE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.GONE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];
                    String url03 = "http://api.photoapp.example" + urls[2];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img04));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img05));

                    Glide.with(mActivity)
                            .load(url03)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img06));
                } else if (urls.length <= 4) {
                    // Four and five pictures both show ll_img04. The fifth path is loaded into
                    // iv_img11 only in the five-picture branch.
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.VISIBLE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.GONE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];
                    String url03 = "http://api.photoapp.example" + urls[2];
                    String url04 = "http://api.photoapp.example" + urls[3];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img07));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img08));

                    Glide.with(mActivity)
                            .load(url03)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img09));

                    Glide.with(mActivity)
                            .load(url04)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img10));
                } else if (urls.length <= 5) {
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.VISIBLE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.GONE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];
                    String url03 = "http://api.photoapp.example" + urls[2];
                    String url04 = "http://api.photoapp.example" + urls[3];
                    String url05 = "http://api.photoapp.example" + urls[4];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img07));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img08));

                    Glide.with(mActivity)
                            .load(url03)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img09));

                    Glide.with(mActivity)
                            .load(url04)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img10));

                    Glide.with(mActivity)
                            .load(url05)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img11));
                } else if (urls.length <= 6) {
                    // Six and seven pictures both show ll_img05. iv_img18 receives a path only
                    // when there are seven.
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.VISIBLE);
                    img06.setVisibility(View.GONE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];
                    String url03 = "http://api.photoapp.example" + urls[2];
                    String url04 = "http://api.photoapp.example" + urls[3];
                    String url05 = "http://api.photoapp.example" + urls[4];
                    String url06 = "http://api.photoapp.example" + urls[5];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img12));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img13));

                    Glide.with(mActivity)
                            .load(url03)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img14));

                    Glide.with(mActivity)
                            .load(url04)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img15));

                    Glide.with(mActivity)
                            .load(url05)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img16));

                    Glide.with(mActivity)
                            .load(url06)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img17));
                } else if (urls.length <= 7) {
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.VISIBLE);
                    img06.setVisibility(View.GONE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];
                    String url03 = "http://api.photoapp.example" + urls[2];
                    String url04 = "http://api.photoapp.example" + urls[3];
                    String url05 = "http://api.photoapp.example" + urls[4];
                    String url06 = "http://api.photoapp.example" + urls[5];
                    String url07 = "http://api.photoapp.example" + urls[6];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img12));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img13));

                    Glide.with(mActivity)
                            .load(url03)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img14));

                    Glide.with(mActivity)
                            .load(url04)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img15));

                    Glide.with(mActivity)
                            .load(url05)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img16));

                    Glide.with(mActivity)
                            .load(url06)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img17));

                    Glide.with(mActivity)
                            .load(url07)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img18));
                } else if (urls.length <= 8) {
                    // Eight and nine pictures both show ll_img06. iv_img27 receives a path only
                    // when there are nine.
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.VISIBLE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];
                    String url03 = "http://api.photoapp.example" + urls[2];
                    String url04 = "http://api.photoapp.example" + urls[3];
                    String url05 = "http://api.photoapp.example" + urls[4];
                    String url06 = "http://api.photoapp.example" + urls[5];
                    String url07 = "http://api.photoapp.example" + urls[6];
                    String url08 = "http://api.photoapp.example" + urls[7];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img19));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img20));

                    Glide.with(mActivity)
                            .load(url03)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img21));

                    Glide.with(mActivity)
                            .load(url04)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img22));

                    Glide.with(mActivity)
                            .load(url05)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img23));

                    Glide.with(mActivity)
                            .load(url06)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img24));

                    Glide.with(mActivity)
                            .load(url07)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img25));
                    Glide.with(mActivity)
                            .load(url08)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img26));
                } else if (urls.length <= 9) {
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.VISIBLE);

                    String url01 = "http://api.photoapp.example" + urls[0];
                    String url02 = "http://api.photoapp.example" + urls[1];
                    String url03 = "http://api.photoapp.example" + urls[2];
                    String url04 = "http://api.photoapp.example" + urls[3];
                    String url05 = "http://api.photoapp.example" + urls[4];
                    String url06 = "http://api.photoapp.example" + urls[5];
                    String url07 = "http://api.photoapp.example" + urls[6];
                    String url08 = "http://api.photoapp.example" + urls[7];
                    String url09 = "http://api.photoapp.example" + urls[8];

                    Glide.with(mActivity)
                            .load(url01)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img19));

                    Glide.with(mActivity)
                            .load(url02)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img20));

                    Glide.with(mActivity)
                            .load(url03)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img21));

                    Glide.with(mActivity)
                            .load(url04)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img22));

                    Glide.with(mActivity)
                            .load(url05)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img23));

                    Glide.with(mActivity)
                            .load(url06)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img24));

                    Glide.with(mActivity)
                            .load(url07)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img25));
                    Glide.with(mActivity)
                            .load(url08)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img26));
                    Glide.with(mActivity)
                            .load(url09)
                            .error(R.drawable.icon_default)
                            .into((ImageView) holder.getView(R.id.iv_img27));
                } else {
                    // Ten or more pictures show no image group at all.
                    img.setVisibility(View.GONE);
                    img02.setVisibility(View.GONE);
                    img03.setVisibility(View.GONE);
                    img04.setVisibility(View.GONE);
                    img05.setVisibility(View.GONE);
                    img06.setVisibility(View.GONE);
                }

                // An empty title is replaced by a fixed placeholder text.
                if (!TextUtils.isEmpty(item.getTitle()))
                    holder.setText(R.id.tv_content, item.getTitle());
                else
                    holder.setText(R.id.tv_content, "暂无标题");

                // The latest answer goes into tv_tab, with a fixed placeholder when there is none.
                if (!TextUtils.isEmpty(item.getLastAnswerContent()))
                    holder.setText(R.id.tv_tab, item.getLastAnswerContent());
                else
                    holder.setText(R.id.tv_tab, "暂无回答");

                holder.setText(R.id.tv_ll, item.getViews() + "");
                holder.setText(R.id.tv_dz, item.getPraiseCount() + "");
                // In question rows, the third counter shows the answer count.
                holder.setText(R.id.tv_pl, item.getAnswerCount() + "");
                tvDz = holder.getView(R.id.tv_dz);
                praiseCount = item.getPraiseCount();

                LinearLayout ll_dz = holder.getView(R.id.ll_dz);
                ll_dz.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The like is allowed only for a logged-in user (non-empty sp.getUSER());
                        // otherwise the user gets a tip and screen 2 opens.
                        if (!TextUtils.isEmpty(sp.getUSER())) {
                            toUserId = item.getUserId() + "";
                            fromUserId = MyApplication.loginInfo.getData().getId();
                            themeId = item.getId() + "";
                            themeDescription = item.getTitle();
                            // Unlike the case list, the theme image sent here is only the first
                            // path of the pictures string.
                            String[] themeImages = item.getPictures().split("#");
                            themeImage = themeImages[0];

                            DoAnswersPraiseTask doPraise = new DoAnswersPraiseTask(mActivity, R.string.loading, R.string.load_fail, item);
                            doPraise.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, toUserId, fromUserId, themeId, themeDescription, themeImage);

                        } else {

                            UiCommon.INSTANCE.showTip(getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(2, null);
                        }
                    }
                });


                LinearLayout ll_pl = holder.getView(R.id.ll_pl);
                // The comment button opens screen 64 with the question id and reports one view,
                // just as a row tap does.
                ll_pl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(item.getId()));
                        UiCommon.INSTANCE.showActivity(64, bundle);
                        DoQuestViewsTask addViews = new DoQuestViewsTask(mActivity, R.string.loading, R.string.load_fail, item);
                        addViews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(item.getId()));
                    }
                });

                holder.getView(R.id.iv_img_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // type 1: avatar click does not open the author's page
                        if (type != 1) {
                            // Any other type opens screen 79 with the author's id under "userId".
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", item.getUserId());
                            UiCommon.INSTANCE.showActivity(79, bundle);
                        }
                    }
                });

            }
        };
    }

    private int praiseCount;
    /**
     * Scratch values shared by the case and question like handlers. Each tap overwrites them and
     * passes them straight on as task parameters.
     */
    private String toUserId, fromUserId, themeId, themeDescription, themeImage;
    private TextView tvDz;

    /**
     * HotAdapter calls this when a post is liked. The six parameters are the post type, author id,
     * logged-in user's id, post id, content and first '#'-separated picture, in the order
     * DoHotPraiseTask hands them to PostPraise.
     */
    @Override
    public void setResultPraise(InteractHotBean.DataBean.PostsBean postsBean) {
        DoHotPraiseTask doPraise = new DoHotPraiseTask(mActivity, R.string.loading, R.string.load_fail, postsBean);
        doPraise.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(postsBean.getType()), postsBean.getUserId(), MyApplication.loginInfo.getData().getId(), String.valueOf(postsBean.getId()), postsBean.getContent(), postsBean.getPictures().split("#")[0]);
    }

    /**
     * HotAdapter calls this to count a view. The post id and type go to AddPostViews in that
     * order.
     */
    @Override
    public void setResultViews(InteractHotBean.DataBean.PostsBean postsBean) {
        DoAddHotViewsTask doViews = new DoAddHotViewsTask(mActivity, R.string.loading, R.string.load_fail, postsBean);
        doViews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(postsBean.getId()), String.valueOf(postsBean.getType()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs initData on every resume, not just the first. That re-reads the extras,
        // refetches profile and posts, and puts back a new HotAdapter. Leaving while on another
        // tab and returning shows the posts list and resets clickType to posts.
        initData();
    }

    /**
     * VideoAdapter's like callback. The author id, logged-in id, video id, title and picture go to
     * VideoPraise in that order.
     */
    @Override
    public void setResultPraise(InteractVideoBean.DataBean videoBean) {
        DoVideoPraiseTask doPraise = new DoVideoPraiseTask(mActivity, R.string.loading, R.string.load_fail, videoBean);
        doPraise.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(videoBean.getUserId()), MyApplication.loginInfo.getData().getId(), String.valueOf(videoBean.getId()), videoBean.getTitle(), videoBean.getPicture());

    }

    /**
     * VideoAdapter's view callback. Only the video id is sent; the bean is kept so its count can
     * be raised on success.
     */
    @Override
    public void setResultViews(InteractVideoBean.DataBean videoBean) {
        DoAddViewsTask addViews = new DoAddViewsTask(mActivity, R.string.loading, R.string.load_fail, videoBean);
        addViews.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, String.valueOf(videoBean.getId()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_head_portrait;
    }

    /*获取个人详情*/
    private class DoTask extends LoadingDialog<String, ResultModel> {
        /**
         * Fetches the viewed user's profile as seen by fansId, then fills the header. Like every
         * task in this class, it passes LoadingDialog the context, the loading and failure string
         * ids, and false.
         */
        public DoTask(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... p) {
            // Reads the userId and fansId fields on the background thread, so it uses their values
            // at the moment the task runs.
            return GetApi.getMineData(userId, fansId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            // Every task here treats errcode 1 as success before casting getData() to the bean
            // type of that call.
            if (result.getErrcode() == 1) {
                MineDataBean mineDataBean = (MineDataBean) result.getData();
                dataBean = mineDataBean.getData();

                // A successful reply with no data leaves the header unchanged.
                if (dataBean != null)
                    setData(dataBean);
            } else {
                // On failure this task shows the generic R.string.error rather than the server's
                // message.
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /*获取我的热门*/
    private class Do1Task extends LoadingDialog<String, ResultModel> {

        /**
         * Fetches the viewed user's posts with the current pageSize and both previous counts, then
         * hands the list and sp to hotAdapter.
         */
        public Do1Task(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getMineHotList(userId, String.valueOf(pageSize), prePostCount, preRecordCount);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                // The posts list sits one level deeper here, under getData().getPosts(), than in
                // the other list replies.
                InteractHotBean interactPostsBean = (InteractHotBean) result.getData();
                List<InteractHotBean.DataBean.PostsBean> list = interactPostsBean.getData().getPosts();
                hotAdapter.setData(mActivity, list, sp);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /*获取我的的问答 type2*/
    private class Do2Task extends LoadingDialog<String, ResultModel> {

        /**
         * Fetches the user's questions by page index and size, and gives them to whatever
         * answerAdapter holds when the result arrives.
         */
        public Do2Task(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }
        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getMineQuestionList(userId, String.valueOf(pageIndex), String.valueOf(pageSize));
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {

                InteractAnswersBean interactAnswersBean = (InteractAnswersBean) result.getData();

                List<InteractAnswersBean.DataBean> list = interactAnswersBean.getData();
                answerAdapter.setDate(list);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }

    /*获取我的的病历 type3*/
    private class Do3Task extends LoadingDialog<String, ResultModel> {

        /**
         * Fetches the user's cases. Unlike the other list tasks, a failure shows the server's
         * errmsg instead of the generic error string.
         */
        public Do3Task(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getInteractCaseLists(userId, String.valueOf(pageIndex), String.valueOf(pageSize));
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                InteractCaseBean bean = (InteractCaseBean) result.getData();
                List<InteractCaseBean.DataBean> list = bean.getData();

                caseAdapter.setDate(list);

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

    /*获取我的的视频 type4*/
    private class Do4Task extends LoadingDialog<String, ResultModel> {

        /**
         * Fetches the user's videos by page index and size, and hands them with sp to
         * videoAdapter.
         */
        public Do4Task(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getMineVideoList(userId, String.valueOf(pageIndex), String.valueOf(pageSize));
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                InteractVideoBean bean = (InteractVideoBean) result.getData();
                List<InteractVideoBean.DataBean> list = bean.getData();

                videoAdapter.setData(mActivity, list, sp);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));
            }
        }
    }


    /*添加问答浏览量*/
    private class DoQuestViewsTask extends LoadingDialog<String, ResultModel> {

        /**
         * The question the view is reported for.
         */
        InteractAnswersBean.DataBean dataBean;

        /**
         * Reports one view of a question by id. On success it notifies answerAdapter so the rows
         * redraw.
         */
        public DoQuestViewsTask(Activity ctx, int loadingId, int failId, InteractAnswersBean.DataBean dataBean) {
            super(ctx, loadingId, failId, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.AddQuestionViews(strings[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {

                int views = dataBean.getViews();
                dataBean.setViews(views);
                answerAdapter.notifyDataSetChanged();
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

    /*添加病历浏览量*/
    private class DoCaseViewsTask extends LoadingDialog<String, ResultModel> {

        InteractCaseBean.DataBean dataBean;

        /**
         * Reports one view of a case by id; a failure shows the server's errmsg.
         */
        public DoCaseViewsTask(Activity ctx, int loadingId, int failId, InteractCaseBean.DataBean dataBean) {
            super(ctx, loadingId, failId, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.AddCaseViews(strings[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {

                int views = dataBean.getViews();
                dataBean.setViews(views);

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /*添加视频浏览量*/
    private class DoAddViewsTask extends LoadingDialog<String, ResultModel> {

        InteractVideoBean.DataBean dataBean;

        /**
         * Reports one video view. On success it raises the bean's count by one, e.g. 41 becomes
         * 42, and the list is not notified here.
         */
        public DoAddViewsTask(Activity ctx, int loadingId, int failId, InteractVideoBean.DataBean dataBean) {
            super(ctx, loadingId, failId, false);
            this.dataBean = dataBean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.AddVideoViews(strings[0]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {

                int views = dataBean.getViews();
                dataBean.setViews(views + 1);

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /*添加圈子浏览量*/
    private class DoAddHotViewsTask extends LoadingDialog<String, ResultModel> {
        InteractHotBean.DataBean.PostsBean postsBean;

        /**
         * Reports one post view, sending its id and type.
         */
        public DoAddHotViewsTask(Activity ctx, int loadingId, int failId, InteractHotBean.DataBean.PostsBean postsBean) {
            super(ctx, loadingId, failId, false);
            this.postsBean = postsBean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.AddPostViews(strings[0], strings[1]); // id;type
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                int views = postsBean.getViews();
                postsBean.setViews(views);
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /*问答点赞*/
    private class DoAnswersPraiseTask extends LoadingDialog<String, ResultModel> {

        InteractAnswersBean.DataBean bean;

        /**
         * Sends a question like with five strings: author, liker, question id, title and first
         * picture. Success is judged only by an empty error message in the BaseBean, and errcode
         * is not checked.
         */
        public DoAnswersPraiseTask(Activity ctx, int loadingId, int failId, InteractAnswersBean.DataBean bean) {
            super(ctx, loadingId, failId, false);
            this.bean = bean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.QuestionPraise(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // getData() is cast straight to BaseBean, so the reply is expected to carry one.
            BaseBean baseBean = (BaseBean) result.getData();
            if (TextUtils.isEmpty(baseBean.getErrorMessage())) {
                int praiseCount = bean.getPraiseCount();
                bean.setPraiseCount(praiseCount);
                UiCommon.INSTANCE.showTip("点赞成功！");
            }else {
                UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
            }


        }
    }

    /*病历点赞*/
    private class DoCasePraiseTask extends LoadingDialog<String, ResultModel> {

        InteractCaseBean.DataBean bean;

        /**
         * Sends a case like with the author, liker, case id, title and whole pictures string. Like
         * the question task, it checks only the error message.
         */
        public DoCasePraiseTask(Activity ctx, int loadingId, int failId, InteractCaseBean.DataBean bean) {
            super(ctx, loadingId, failId, false);
            this.bean = bean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.CasePraise(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            BaseBean baseBean = (BaseBean) result.getData();

            if (TextUtils.isEmpty(baseBean.getErrorMessage())) {
                int i = bean.getPraiseCount();
                // Like the video and post like tasks, this one adds one to the stored count, e.g. 7
                // becomes 8. No notifyDataSetChanged follows, so the new number shows only when
                // the row is next rebound.
                i += 1;
                bean.setPraiseCount(i);
                UiCommon.INSTANCE.showTip("点赞成功！");
            } else {
                UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());
            }
        }
    }

    /*视频点赞*/
    private class DoVideoPraiseTask extends LoadingDialog<String, ResultModel> {

        InteractVideoBean.DataBean bean;

        /**
         * Success needs two checks: errcode 1, then an empty error message in the BaseBean. Only
         * then does the count rise, e.g. from 5 to 6, and a tip shows.
         */
        public DoVideoPraiseTask(Activity ctx, int loadingId, int failId, InteractVideoBean.DataBean bean) {
            super(ctx, loadingId, failId, false);
            this.bean = bean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.VideoPraise(strings[0], strings[1], strings[2], strings[3], strings[4]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                BaseBean baseBean = (BaseBean) result.getData();

                if (TextUtils.isEmpty(baseBean.getErrorMessage())) {
                    int  i= bean.getPraiseCount();
                    bean.setPraiseCount(i + 1);
                    UiCommon.INSTANCE.showTip("点赞成功");
                }else {
                    UiCommon.INSTANCE.showTip(baseBean.getErrorMessage());

                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /*帖子点赞*/
    private class DoHotPraiseTask extends LoadingDialog<String, ResultModel> {

        InteractHotBean.DataBean.PostsBean postsBean;

        /**
         * Sends a post like with six strings and reads a Base2Bean. Errcode 1 together with an
         * empty error message counts as success.
         */
        public DoHotPraiseTask(Activity ctx, int loadingId, int failId, InteractHotBean.DataBean.PostsBean postsBean) {
            super(ctx, loadingId, failId, false);
            this.postsBean = postsBean;
        }

        @Override
        public ResultModel doInBackground(String... strings) {
            return GetApi.PostPraise(strings[0], strings[1], strings[2], strings[3], strings[4], strings[5]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                Base2Bean base2Bean = (Base2Bean) result.getData();
                if (TextUtils.isEmpty(base2Bean.getErrorMessage())) {
                    int praiseCount = postsBean.getPraiseCount();
                    // A like raises the post's praise count by one; the adapter is not notified, so
                    // the new number shows when the row is next bound.
                    postsBean.setPraiseCount(praiseCount + 1);

                    UiCommon.INSTANCE.showTip("点赞成功");
                } else {
                    UiCommon.INSTANCE.showTip(base2Bean.getErrorMessage());

                }

            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

    /*跳转聊天*/
    private class DoChatTask extends LoadingDialog<String, ResultModel> {
        /**
         * Asks getChatList for a chat target and opens screen 74 with the returned data string
         * under MyApplication.TARGET_ID.
         */
        public DoChatTask(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getChatList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                BaseBean bean = (BaseBean) result.getData();
                Bundle bundle = new Bundle();
                bundle.putString(MyApplication.TARGET_ID, bean.getData());
                UiCommon.INSTANCE.showActivity(74, bundle);
            } else {
                UiCommon.INSTANCE.showTip(getString(R.string.error));

            }
        }
    }

    /*关注*/
    private class DoFollowAdd extends LoadingDialog<String, ResultModel> {
        /**
         * Sends a follow toggle: p[0] is the viewed user and p[1] the follower.
         */
        public DoFollowAdd(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... p) {

            return GetApi.getFollowAdd(p[0], p[1]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            if (result.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) result.getData();
                boolean status = bean.isStatus();
                // status true sets the ygz label and shows the gzcg tip. false sets the gz label
                // and shows the qxgz tip.
                if (status) {
                    tvFocus.setText(getString(R.string.ygz));
                    UiCommon.INSTANCE.showTip(getString(R.string.gzcg));
                } else {
                    tvFocus.setText(getString(R.string.gz));
                    UiCommon.INSTANCE.showTip(getString(R.string.qxgz));
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

    /*获取分组*/
    private class DoGroupTask extends LoadingDialog<String, ResultModel> {
        /**
         * Loads the current user's groups and opens the choice dialog when the reply's status is
         * true.
         */
        public DoGroupTask(Activity ctx, int loadingId, int failId) {
            super(ctx, loadingId, failId, false);
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getGroupList();
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                GroupListBean bean = (GroupListBean) result.getData();
                boolean status = bean.isStatus();
                if (status) {
                    List<GroupListBean.DataBean> list = bean.getData();
                    // The array stays empty when there are no groups. The dialog still opens, then
                    // with only the new-group header and no checkboxes.
                    String[] name = {};
                    ArrayList<String> groupList = new ArrayList<>();
                    if (list.size() > 0) {
                        // Names and ids are filled at the same index, which is how
                        // dialogMoreChoice maps a ticked row back to its group id.
                        name = new String[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            name[i] = list.get(i).getName();
                            groupList.add(list.get(i).getId() + "");
                        }
                        dialogMoreChoice(name, groupList);
                    } else {
                        dialogMoreChoice(name, groupList);
                    }

                } else {
                    // status false shows the error message from the reply.
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

    /*设置分组*/
    private class DoUpdateGroupTask extends LoadingDialog<String, ResultModel> {

        /**
         * This field shadows the activity's userId; the value given to the constructor is what
         * gets sent.
         */
        private String userId;
        private String groupId;

        /**
         * Moves the given user into the group groupId.
         */
        public DoUpdateGroupTask(Activity ctx, int loadingId, int failId, String userId, String groupId) {
            super(ctx, loadingId, failId, false);
            this.userId = userId;
            this.groupId = groupId;
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getUpdateGroup(userId, groupId);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                GroupSureBean bean = (GroupSureBean) result.getData();
                boolean status = bean.isStatus();
                // postSticky keeps the string as the last event of its type, so a subscriber that
                // registers later still receives it. The new-group and remark tasks post the same
                // string.
                if (status) {
                    //修改成功后发送粘性事件
                    EventBus.getDefault().postSticky("更新列表");
                    UiCommon.INSTANCE.showTip("更新分组成功！");
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {

                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

    /*添加新分组*/
    private class DoAddGroupTask extends LoadingDialog<String, ResultModel> {

        private String name;


        /**
         * Creates a group with the entered name through getGroupSureList with the "add" action.
         */
        public DoAddGroupTask(Activity ctx, int loadingId, int failId, String name) {
            super(ctx, loadingId, failId, false);
            this.name = name;
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getGroupSureList("add", name);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                GroupSureBean bean = (GroupSureBean) result.getData();
                boolean status = bean.isStatus();
                // On success it posts the same sticky string as the other group tasks and shows a
                // tip; otherwise it shows the reply's message.
                if (status) {
                    //修改成功后发送粘性事件
                    EventBus.getDefault().postSticky("更新列表");
                    UiCommon.INSTANCE.showTip("新建分组成功！");
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /*设置备注*/
    private class DoRemarkTask extends LoadingDialog<String, ResultModel> {
        private String targetUserId;
        private String name;


        /**
         * Sets a remark name for targetUserId. As with the group tasks, status true posts the
         * sticky string and shows a success tip, while false shows the server's message.
         */
        public DoRemarkTask(Activity ctx, int loadingId, int failId, String targetUserId, String name) {
            super(ctx, loadingId, failId, false);
            this.targetUserId = targetUserId;
            this.name = name;
        }

        @Override
        public ResultModel doInBackground(String... p) {
            return GetApi.getRemark(targetUserId, name);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {

            if (result.getErrcode() == 1) {
                GroupSureBean bean = (GroupSureBean) result.getData();
                boolean status = bean.isStatus();
                if (status) {
                    //修改成功后发送粘性事件
                    EventBus.getDefault().postSticky("更新列表");
                    UiCommon.INSTANCE.showTip("设置备注成功！");
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());

            }
        }
    }

}
