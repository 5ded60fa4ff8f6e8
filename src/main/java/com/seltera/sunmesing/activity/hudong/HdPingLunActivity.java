/*
 * Shows the comment list for one item passed in the intent and lets a logged-in user post a
 * top-level comment or reply to a listed one. initData reads the "comment" code and the "bean"
 * extra, maps the code to a request type, and loads the list. Each load replaces the adapter and
 * refills parallel lists indexed by row position. The header row and each row's reply area open a
 * bottom popup with an input box. Its send button posts on the passed item, or reads the row's
 * values from the lists by position, and a successful post reloads the list.
 */
package com.seltera.sunmesing.activity.hudong;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.MyApplication;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewAdapter;
import com.seltera.sunmesing.adapter.common.recycerView.RecyclerViewHolder;
import com.seltera.sunmesing.api.GetApi;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.beans.Base2Bean;
import com.seltera.sunmesing.beans.CommentListBean;
import com.seltera.sunmesing.beans.ResultModel;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.ListVideoBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SharedPreferencesUtils;
import com.seltera.sunmesing.utils.SoftKeyBoardListener;
import com.seltera.sunmesing.utils.UiCommon;
import com.seltera.sunmesing.utils.img.GlideRoundTransform;
import com.seltera.sunmesing.widget.CircleImageView;
import com.seltera.sunmesing.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HdPingLunActivity extends BaseActivity {

    /**
     * These four fields are filled by the generated binder from the layout; they have package
     * access so that binder can assign them.
     */
    @Bind(R.id.tv_consultation)
    RelativeLayout tv_consultation;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.img_finish)
    ImageView img_finish;
    @Bind(R.id.tv_note)
    TextView tv_note;

    /**
     * These hold the values of the most recent reply; they are filled from the per-row lists just
     * before a DoTask is started.
     */
    private int mThemeId;
    private int mThemeUserId;
    private String mThemeTitle;
    private String mThemeContent;
    private String mThemeImage;
    private int mParentId;
    private int mType;
    private String mUserId = "";
    private String mContent = "";
    /**
     * Sent as the pictures argument of both kinds of post; the reply path resets it to an empty
     * string first.
     */
    private String mPictures = "";
    private int mFloor;
    private String mParentUserId;

    /**
     * Paging for getGetVerson: page 1 with up to 20 comments per request.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private SharedPreferencesUtils sp;
    /**
     * Request type derived from the "comment" extra in initData; it stays null when that code is
     * neither 5 nor 6.
     */
    private String type;
    /**
     * Created on the first showPopup call and reused afterwards, together with etContext and
     * tvReply taken from its layout.
     */
    private PopupWindow popWindow;
    EditText etContext;
    TextView tvReply;
    private InputMethodManager imm;

    private int comment;

    private ListVideoBean dyBean;

    /**
     * Parallel lists: index i of each holds one field of the i-th comment in the current adapter,
     * so a single row position selects one comment's values from all nine.
     */
    private ArrayList<Integer> themeIdList; //主题id
    private ArrayList<Integer> themeUserIdList; //主题发起者id
    private ArrayList<String> themeTitleList; //主题标题
    private ArrayList<String> themeContentList; //主题内容
    private ArrayList<String> themeImgList; //主题图片
    private ArrayList<Integer> parentIdList; //评论id
    private ArrayList<Integer> floorList; //楼层
    private ArrayList<Integer> typeList; //主题类型
    private ArrayList<String> ParentUserIdList; //父评论发起者id

    @Override
    protected void initData() {
        sp = SharedPreferencesUtils.getInstance(mActivity);
        themeIdList = new ArrayList<>();
        themeIdList.clear();
        themeUserIdList = new ArrayList<>();
        themeUserIdList.clear();
        themeTitleList = new ArrayList<>();
        themeTitleList.clear();
        themeContentList = new ArrayList<>();
        themeContentList.clear();
        themeImgList = new ArrayList<>();
        themeImgList.clear();
        parentIdList = new ArrayList<>();
        parentIdList.clear();
        floorList = new ArrayList<>();
        floorList.clear();
        typeList = new ArrayList<>();
        typeList.clear();
        ParentUserIdList = new ArrayList<>();
        ParentUserIdList.clear();

        // Each extra is read only when present; without "comment" the field keeps 0, so no case
        // below matches and type stays unset.
        Bundle gBundle = mActivity.getIntent().getExtras();
        if (gBundle.containsKey("comment")) {
            comment = gBundle.getInt("comment");
        }
        // For example, comment 5 sends type "6" and comment 6 sends type "4", both in the list
        // request and in top-level posts.
        switch (comment) {
            case 5:
                type = "6";
                break;
            case 6:
                type = "4";
                break;
        }

        if (gBundle.containsKey("bean")) {
            dyBean = mActivity.getIntent().getParcelableExtra("bean");
        }
        // The layout manager is set here and again in createAdapter, which replaces it each time
        // the list loads.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//竖向显示
        recyclerView.setLayoutManager(layoutManager);

        // The list is requested only when a user value is stored; otherwise the screen stays
        // without data.
        if (!TextUtils.isEmpty(sp.getUSER())) {
            getGetVerson();
        }
    }

    //请求评论列表
    public void getGetVerson() {
        // Requests the comments for the item in dyBean, so the "bean" extra must have been
        // supplied; it is called again after each successful post to refresh the list.
        Map<String, String> params = new HashMap<>();
        params.put("themeId", "" + dyBean.getId());
        params.put("type", type);
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        HttpUtil.Get(Adress.commentByThemeId, params, new DialogCallback<LzyResponse<List<CommentListBean.DataBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<CommentListBean.DataBean>>> response) {
                List<CommentListBean.DataBean> data = response.body().data;
                // A null data list leaves the current views unchanged; an empty list shows the
                // tv_note placeholder in place of the list.
                if (data == null) {
                    return;
                }
                if (data.size() <= 0) {
                    tv_note.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    tv_note.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    // A non-empty result builds a fresh adapter and rewrites the position lists,
                    // replacing whatever an earlier load showed.
                    createAdapter(data);
                }
            }
        });
    }

    /**
     * Handles both bound views: the header row opens the comment popup and the close image
     * finishes the activity.
     */
    @OnClick({R.id.tv_consultation, R.id.img_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation:
                // Position 0 is passed but not read for type "1", which posts a new comment on the
                // passed item instead of replying to a row.
                this.showPopup(view, 0, "1");
                popupInputMethodWindow();
                break;
            case R.id.img_finish:
                finish();
                break;
        }
    }

    private void createAdapter(List<CommentListBean.DataBean> mBeans) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);//竖向显示
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // 创建Adapter，并指定数据集
        RecyclerViewAdapter<CommentListBean.DataBean> rvAdapter = new RecyclerViewAdapter<CommentListBean.DataBean>(mActivity, R.layout.item_hd_pl, mBeans) {
            @Override
            protected void convert(final RecyclerViewHolder holder, final CommentListBean.DataBean dataBean, final int position) {
                CircleImageView iv_img_head = (CircleImageView) holder.getView(R.id.iv_img_head);
                iv_img_head.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opening a user's page requires a logged-in user id; otherwise a login
                        // tip is shown and the login screen is opened.
                        String userId = SharedPreferencesUtils.getInstance(mActivity).getUserId();
                        if (!TextUtils.isEmpty(userId)) {
                            Bundle gBundle = new Bundle();
                            // The row author's id, not the logged-in user's, is handed to the
                            // profile screen.
                            gBundle.putString("userId", dataBean.getUserId());
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_HEAD_PORTRAIT_ACTIVITY, gBundle);
                        } else {
                            UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                            UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                        }
                    }
                });
                Glide.with(mActivity)
                        .load("http://api.comments.example" + dataBean.getUserImgUrl())
                        .transform(new GlideRoundTransform(mActivity, 50))
                        .error(R.drawable.img_user_photo)
                        .into(iv_img_head);
                // name holds the row author's real name, or stays empty, and is compared with each
                // reply's parent name below.
                String name = "";
                if (!TextUtils.isEmpty(dataBean.getUserRealName())) {
                    name = dataBean.getUserRealName();
                    holder.setText(R.id.tv_user_name, dataBean.getUserRealName());
                } else {
                    holder.setText(R.id.tv_user_name, "");
                }
                if (!TextUtils.isEmpty(dataBean.getContent())) {
                    holder.setText(R.id.tv_user_content, dataBean.getContent());
                } else {
                    holder.setText(R.id.tv_user_content, "暂无问题");
                }
                final LinearLayout llComment = (LinearLayout) holder.getView(R.id.ll_comment);
                llComment.setOrientation(LinearLayout.VERTICAL);
                llComment.removeAllViews();
                List<CommentListBean.DataBean.CommentsBean> comments = dataBean.getComments();
                if (comments.size() >= 1) {
                    for (int j = 0; j < comments.size(); j++) {
                        String name1 = "";
                        if (!TextUtils.isEmpty(comments.get(j).getParentRealName())) {
                            name1 = comments.get(j).getParentRealName();
                        }
                        TextView tv = new TextView(mActivity);
                        tv.setLineSpacing(4, 4);//第一个参数表示额外行距,第二个参数表示行距倍数
                        tv.setTextSize(13f);
                        // A reply addressed to the row's author is shown as "user: content" and
                        // any other as "user 回复 parent: content". For example, with row author A,
                        // a reply by B to A reads "B: text" and a reply by C to B reads "C 回复 B:
                        // text". When the author name is empty, replies with no parent name also
                        // take the short form.
                        if (name1.equals(name)) {
                            tv.setText(comments.get(j).getUserRealName() + ": " + comments.get(j).getContent());
                        } else {
                            tv.setText(comments.get(j).getUserRealName() + " 回复 " + name1 + ": " + comments.get(j).getContent());
                        }
                        llComment.setPadding(20, 0, 20, 0);
                        // Earlier reply views are removed before this loop, so a recycled holder
                        // only shows this row's replies.
                        llComment.addView(tv);
                    }
                }
                holder.setText(R.id.tv_time, dataBean.getCreateDate());

                LinearLayout ll_reply = (LinearLayout) holder.getView(R.id.ll_reply);
                ll_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's adapter position is passed so the send button can read this
                        // comment's values from the parallel lists.
                        showPopup(v, position, "2");
                        popupInputMethodWindow();
                    }
                });
            }
        };
        // These lists are rebuilt from the data set for each adapter, in adapter order, so
        // showPopup can read them by adapter position.
        themeIdList.clear();
        themeUserIdList.clear();
        themeTitleList.clear();
        themeContentList.clear();
        themeImgList.clear();
        parentIdList.clear();
        floorList.clear();
        typeList.clear();
        ParentUserIdList.clear();
        // Example: with comments X and Y, index 1 of every list holds Y's values, and a reply
        // tapped on Y's row reads them with position 1.
        for (CommentListBean.DataBean dataBean : mBeans) {
            themeIdList.add(dataBean.getThemeId()); //主题id
            themeUserIdList.add(dataBean.getThemeUserId());
            themeTitleList.add(dataBean.getThemeTitle());
            themeContentList.add(dataBean.getThemeContent());
            themeImgList.add(dataBean.getThemeImage());
            parentIdList.add(dataBean.getId());
            floorList.add(dataBean.getFloor());
            typeList.add(dataBean.getType());
            ParentUserIdList.add(dataBean.getParentUserId());
        }
        //设置Adapter给RecyclerView
        recyclerView.setAdapter(rvAdapter);
    }

    /**
     * 弹出输入法窗口
     */
    private void popupInputMethodWindow() {
        // Toggles the soft keyboard right after the popup is shown so the input box can be typed
        // into.
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Shows the input popup at the bottom of the screen and rebinds the send button for this call:
     * typeLx "1" posts a new comment on dyBean, and "2" replies to the row at position.
     */
    private void showPopup(View v, final int position, final String typeLx) {
        final LayoutInflater inflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The popup view is inflated only once; later calls reuse the same popup and input views.
        if (null == popWindow) {
            View popView = inflater.inflate(R.layout.popwindow_pinglun, null);
            etContext = (EditText) popView.findViewById(R.id.et_context);
            tvReply = (TextView) popView.findViewById(R.id.tv_reply);
            // The popup fills the parent's width and has a fixed height of 100 pixels; the final
            // true makes it focusable so the EditText can take input.
            popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, 100, true);
        }
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Anchored to the bottom of the window that contains v, with no offset.
        popWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

        //窗口关闭时确保其不再显示
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        //不拦截触摸事件
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return false;
            }
        });
        //监听键盘，键盘收起时关闭窗口
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        // A new listener is set on each call, so it captures the latest position and typeLx and
        // replaces the one from an earlier call.
        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes and the keyboard is toggled before the login check, so both
                // happen even when the user must log in.
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                hideSoftInput();
                // Login is checked through the stored user value, while the id that is sent comes
                // from MyApplication.loginInfo.
                String userId = sp.getUSER();
                if (!TextUtils.isEmpty(userId)) {
                    if (typeLx.equals("1")) {
                        // Argument order: the item's id, user id, title, last record content and
                        // pictures, then parent id "0" for a top-level comment, the request type,
                        // the user id, the typed text, mPictures, and empty floor and parent-user
                        // fields.
                        new DoTask2(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, "" + dyBean.getId(), dyBean.getUserId(),
                                dyBean.getTitle(), dyBean.getLastRecordContent(),
                                dyBean.getPictures(), "0", "" + type, MyApplication.loginInfo.getData().getId(),
                                etContext.getText().toString().trim(), mPictures,"","");
                    } else {
                        // The reply reads the tapped row's values by position, so position must
                        // fall within the lists built by the latest createAdapter. It sends the
                        // row's own type rather than the request type.
                        mThemeId = themeIdList.get(position);
                        mThemeUserId = themeUserIdList.get(position);
                        mThemeTitle = themeTitleList.get(position);
                        mThemeContent = themeContentList.get(position);
                        mThemeImage = themeImgList.get(position);
                        mParentId = parentIdList.get(position);
                        mType = typeList.get(position);
                        mUserId = MyApplication.loginInfo.getData().getId();
                        mContent = etContext.getText().toString().trim();
                        mPictures = "";
                        mFloor = floorList.get(position);
                        mParentUserId = ParentUserIdList.get(position);
                        new DoTask(mActivity, R.string.loading, R.string.load_fail).executeOnExecutor(
                                AsyncTask.THREAD_POOL_EXECUTOR, mThemeId + "", mThemeUserId + "",
                                mThemeTitle, mThemeContent, mThemeImage, mParentId + "", mType + "", mUserId,
                                mContent, mPictures, mFloor + "", mParentUserId);
                    }
                    popWindow.dismiss();
                } else {
                    UiCommon.INSTANCE.showTip(mActivity.getString(R.string.please_login));
                    UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_LOGIN, null);
                }
            }
        });
    }

    /**
     * 切换键盘显示状态
     */
    private void hideSoftInput() {
        // Toggles the keyboard with SHOW_FORCED, so whether it ends up hidden or shown depends on
        // its current state.
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    @Override
    public int getLayoutId() {
        // Layout resource holding the ids that the binder looks up.
        return R.layout.activity_hd_ping_lun;
    }

    /**
     * 发表评论
     */
    private class DoTask2 extends LoadingDialog<String, ResultModel> {
        public DoTask2(Activity activity, int rloading, int error) {
            super(activity, rloading, error);
        }

        @Override
        public com.seltera.sunmesing.beans.ResultModel doInBackground(String... params) {
            // params must hold indexes 0 to 11, in the order built in showPopup.
            return GetApi.PostCommentAdd(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10],params[11]);
        }

        @Override
        public void doStuffWithResult(com.seltera.sunmesing.beans.ResultModel result) {
            // errcode 1 means the request itself succeeded, and data is then cast to Base2Bean.
            // Its status chooses between a success tip with a list reload and the server's error
            // message; any other errcode shows errmsg.
            if (result.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) result.getData();
                if (bean.isStatus()) {
                    UiCommon.INSTANCE.showTip("发表成功!");
                    getGetVerson();
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }

    /**
     * 回复评论
     */
    private class DoTask extends LoadingDialog<String, ResultModel> {
        public DoTask(Activity activity, int rloading, int error) {
            // Unlike DoTask2, this passes an extra false to LoadingDialog.
            super(activity, rloading, error, false);
        }

        @Override
        public ResultModel doInBackground(String... params) {
            return GetApi.PostCommentAdd(params[0], params[1], params[2], params[3], params[4], params[5], params[6], params[7], params[8], params[9], params[10],params[11]);
        }

        @Override
        public void doStuffWithResult(ResultModel result) {
            // Handles the result the same way as DoTask2 and differs only in the success tip; a
            // successful reply reloads the whole list through getGetVerson.
            if (result.getErrcode() == 1) {
                Base2Bean bean = (Base2Bean) result.getData();
                if (bean.isStatus()) {
                    UiCommon.INSTANCE.showTip("回复成功!");
                    getGetVerson();
                } else {
                    UiCommon.INSTANCE.showTip(bean.getErrorMessage());
                }
            } else {
                UiCommon.INSTANCE.showTip(result.getErrmsg());
            }
        }
    }
}
