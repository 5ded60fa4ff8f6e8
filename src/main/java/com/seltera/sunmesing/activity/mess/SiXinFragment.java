package com.seltera.sunmesing.activity.mess;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.base.BaseFragment;
import com.seltera.sunmesing.jiguang.bfragment.ConversationListView;
import com.seltera.sunmesing.jiguang.bfragment.controller.ConversationListController;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

/**
 * 私信：JMessage 的会话列表（ConversationListController 排序、取后台的头像昵称），点一项进入聊天（#86）。
 * 每次回到本页或收到新私信时重建列表，未读数随之更新。
 */
public class SiXinFragment extends BaseFragment {

    private ConversationListView mConvListView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_si_xin;
    }

    @Override
    protected void initData() {
        mConvListView = (ConversationListView) getView().findViewById(R.id.conv_list_view);
        // Registration is what makes JMessage call onEventMainThread. It is undone in
        // onDestroyView, so these two must stay paired.
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshConversations();
    }

    private void refreshConversations() {
        // The view is null before initData and after onDestroyView. Events arriving then are
        // ignored.
        if (mConvListView == null) {
            return;
        }
        // A new controller and adapter rebuild the whole list and its unread counts, rather than
        // updating single rows.
        ConversationListController controller = new ConversationListController(mConvListView, this, getActivity());
        mConvListView.setConvListAdapter(controller.getAdapter());
        mConvListView.setItemListeners(controller);
        mConvListView.setLongClickListener(controller);
    }

    /**
     * 收到私信（主线程）
     */
    public void onEventMainThread(MessageEvent event) {
        refreshConversations();
    }

    @Override
    public void onDestroyView() {
        JMessageClient.unRegisterEventReceiver(this);
        mConvListView = null;
        super.onDestroyView();
    }
}
