/*
 * Opens the JMessage chat screen when a JMessage notification is tapped. The constructor stores
 * the context and registers the object with JMessageClient, which then delivers
 * NotificationClickEvent objects to onEvent. onEvent puts the peer's ID in a Bundle only for
 * single chats and passes it to UiCommon to show the chat activity. The receiver is unregistered
 * only in onDestroy.
 */
package com.seltera.sunmesing;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;

import com.seltera.sunmesing.utils.UiCommon;

public class NotificationClickEventReceiver extends Activity {
    private Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    /**
         * 通知栏点击后打开会话页面，单聊时带上对方的ID
         *
         * @param event 通知栏点击事件
         */
        public void onEvent(NotificationClickEvent event) {
            // Null events, and events with no message, are ignored.
            if (event == null) {
                return;
            }
            Message msg = event.getMessage();
            if (null != msg){
                ConversationType type = msg.getTargetType();
                String targetID = msg.getTargetID();
                Bundle data = new Bundle();
                // Group and other non-single conversations get an empty bundle, so the chat
                // activity receives no TARGET_ID.
                if (type == ConversationType.single) {
                    data.putString(MyApplication.TARGET_ID, targetID);
                }

                UiCommon.INSTANCE.showActivity(UiCommon.ACTIVITY_IDX_CHAT_JG_ACTIVITY, data);

            }

        }
    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        super.onDestroy();
    }

}
