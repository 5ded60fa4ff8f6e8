/*
 * Shows a theme's comments in a dialog-style screen and lets the user post a comment or reply
 * through a popup input bar at the bottom. initData reads themeId and CommentType from the intent,
 * requests the list and wires the RecyclerView adapter. Tapping the bar, a comment or a child
 * comment calls showPopup with the ids of the reply target. The popup's send button calls
 * getPingLun, and a successful post reloads the list through getPingLunList. Both requests share
 * themeId and CommentType, and the popup's views are created once and reused.
 */
package com.seltera.sunmesing.activity.home;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.R;
import com.seltera.sunmesing.adapter.ReleaseDialogAdapter;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.listener.PingLunListener;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.bean.PingLunListBean;
import com.seltera.sunmesing.okgo.callback.DialogCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;
import com.seltera.sunmesing.utils.SoftKeyBoardListener;
import com.seltera.sunmesing.utils.UiCommon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseDialogActivity extends BaseActivity {

    @Bind(R.id.tv_consultation)
    RelativeLayout tv_consultation;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.img_finish)
    ImageView img_finish;
    @Bind(R.id.tv_note)
    TextView tv_note;
    @Bind(R.id.tv_ping)
    TextView tvPing;
    //输入法控制类
    private InputMethodManager imm;
    /**
     * Built on the first showPopup and kept for later calls, together with etContext and tvReply
     * from the same inflated layout.
     */
    private PopupWindow popWindow;
    /**
     * Set only when the intent carries themeId; both requests put these values into their params
     * as they are, so without that extra they stay null.
     */
    String themeId,CommentType;
    List<PingLunListBean> listBeans;
    ReleaseDialogAdapter adapter;
    /**
     * Page number sent with the list request: at 1 a response replaces the adapter's rows, and any
     * other value appends them. With pagesize 100, one request covers the first hundred comments.
     */
    private int pageindex = 1;
    private int pagesize = 100;
    EditText etContext;
    TextView tvReply;
    @Override
    public int getLayoutId() {
        return R.layout.activity_release_dialog;
    }

    @Override
    protected void initData() {
        Bundle bundle = mActivity.getIntent().getExtras();
        // The list request is made only when themeId is supplied, but the adapter below is set up
        // either way, so the list is simply empty without it.
        if (bundle!=null && bundle.containsKey("themeId")){
            themeId=bundle.getString("themeId");
            CommentType=bundle.getString("CommentType");
            getPingLunList();
        }
        listBeans = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ReleaseDialogAdapter(mActivity,listBeans,pingLunListener);
        recyclerView.setAdapter(adapter);
        // Tapping a top-level comment replies to it. Its id becomes CommentId, its creator becomes
        // ParentUserId and BeReplyUserId stays empty, while the creator's name becomes the input
        // hint.
        adapter.setOnItemClickLister(new ReleaseDialogAdapter.onItemClickLisner() {
            @Override
            public void onItemClick(List<PingLunListBean> list, int position) {
                PingLunListBean bean = list.get(position);
                showPopup(tv_consultation,bean.getId()+"",bean.getCreateUserId()+"","",bean.getCreateRealname());
            }
        });

    }

    @OnClick({R.id.tv_consultation, R.id.img_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_consultation:
                // Empty ids and an empty name mean a new top-level comment rather than a reply.
                showPopup(tv_consultation,"","","","");
                break;
            case R.id.img_finish:
                this.finish();
                break;
        }
    }

    //评论列表
    public void getPingLunList() {
        Map<String, String> params = new HashMap<>();
        params.put("themeId", themeId);
        params.put("pageIndex", pageindex + "");
        params.put("pageSize", pagesize + "");
        params.put("commentType", CommentType);
        // The header shows the server's total count even when the returned page is empty; for
        // example, count 12 gives 全部评论(12). An empty page leaves the adapter unchanged.
        HttpUtil.Get(Adress.getCommentList, params, new DialogCallback<LzyResponse<List<PingLunListBean>>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<List<PingLunListBean>>> response) {
                List<PingLunListBean> data = response.body().data;
                tvPing.setText("全部评论(" + response.body().count + ")");
                if (data.size() > 0) {
                    if (pageindex != 1) {
                        adapter.addItems(data);
                    } else {
                        // On the first page the old rows are cleared before the new ones are set,
                        // so a reload after posting does not duplicate entries.
                        adapter.clear();
                        adapter.setDate(data);
                        adapter.notifyDataSetChanged();
                    }

                }

            }
        });
    }

    //评论
    public void getPingLun(final String s,String commentId, String parentUserId, String beReplyUserId) {
        // The text arrives already trimmed, so blank input sends no request and shows no tip.
        if (s.equals("")) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("ThemeId", themeId);
        params.put("CommentContent", s);
        params.put("CommentId", commentId);
        params.put("ParentUserId", parentUserId);
        params.put("BeReplyUserId", beReplyUserId);
        params.put("CommentType", CommentType);
        HttpUtil.Post(Adress.getComment, params, new DialogCallback<LzyResponse<String>>(mActivity) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {

                UiCommon.INSTANCE.showTip("发表成功");
                // Reloading with the current page index (1) replaces the list, so the new comment
                // appears.
                getPingLunList();
            }
        });
    }
    /**
     * Tapping a child comment replies within that thread: the child's id, its creator and its
     * ParentUserId fill CommentId, ParentUserId and BeReplyUserId.
     */
    private PingLunListener pingLunListener = new PingLunListener() {
        @Override
        public void onChildPingLun(List<PingLunListBean.CommentChildBean> list, int position) {
            PingLunListBean.CommentChildBean commentChildBean = list.get(position);
            showPopup(tv_consultation,commentChildBean.getId()+"",commentChildBean.getCreateUserId()+"",commentChildBean.getParentUserId()+"",commentChildBean.getCreateRealname());
        }
    };

    /**
     * Opens the input popup for one reply target. The four strings are captured by the send
     * listener set at the end, so each call registers that listener again and it posts to the
     * current target.
     */
    private void showPopup(View view,final String CommentId, final String ParentUserId, final String BeReplyUserId,final String replyName) {
        // Toggles the soft keyboard before the popup is shown; the popup then resizes for it
        // through SOFT_INPUT_ADJUST_RESIZE.
        popupInputMethodWindow();
        if (popWindow == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupWindow = mLayoutInflater.inflate(R.layout.popwindow_pinglun, null);
            etContext = popupWindow.findViewById(R.id.et_context);
            tvReply = popupWindow.findViewById(R.id.tv_reply);

            //创建弹窗
            popWindow = new PopupWindow(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT, 100, true);
        }
        // A non-empty name sets the reply hint. An empty name leaves whatever hint the reused
        // EditText already shows.
        if (!replyName.equals("")) {
            etContext.setHint("回复："+replyName);

        }
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // A background drawable is set because on older platform versions outside touches do not
        // dismiss a popup that has none.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        //监听popup隐藏
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
            }
        });
        popWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        //监听输入法隐藏,并让popup也隐藏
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

        tvReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is dismissed and the keyboard toggled before the text is read;
                // dismissing does not clear the EditText, so the text is still there to read.
                if (popWindow.isShowing()) {
                    popWindow.dismiss();
                }
                hideSoftInput();
                String s = etContext.getText().toString().trim();
                getPingLun(s,CommentId,ParentUserId,BeReplyUserId);
            }
        });

    }
    /**
     * Stores the manager in imm and toggles the keyboard, showing it if hidden and hiding it if
     * shown.
     */
    private void popupInputMethodWindow() {
        imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Toggles the keyboard again, which closes it when it is open.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS, 0);
    }
}
