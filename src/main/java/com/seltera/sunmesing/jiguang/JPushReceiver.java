package com.seltera.sunmesing.jiguang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.seltera.sunmesing.activity.RootActivity;
import com.seltera.sunmesing.db.greendao.MessageDBManager;
import com.seltera.sunmesing.okgo.bean.JPushTwoBean;

import org.json.JSONException;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送的广播（JPush SDK 按清单里的 intent-filter 投递）：收到的通知存进本地通知库（消息 → 通知 列出它），
 * 附加字段（JSON）原样存下，收到的时间作 lookTime；点开的通知打开闪屏页并带上附加字段里的 linkUrl，
 * 主页再把它交给链接跳转。
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null when the push carried no extras. field() copes with that.
        String extras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
        if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            // The title is the table's key: a second push with the same title fails to insert.
            MessageDBManager.getInstance().addHistoryStore(new JPushTwoBean(
                    intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE),
                    intent.getStringExtra(JPushInterface.EXTRA_ALERT),
                    extras, field(extras, "show_type"), System.currentTimeMillis()));
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            // The receiver's context is not an Activity, so the launch needs
            // FLAG_ACTIVITY_NEW_TASK.
            Intent root = new Intent(context, RootActivity.class);
            // Null when the extras lack linkUrl or aren't valid JSON.
            root.putExtra("linkUrl", field(extras, "linkUrl"));
            root.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(root);
        }
    }

    /** One field of the push's extras, null when the extras are missing or lack it. */
    private static String field(String extras, String name) {
        try {
            // optString with a null fallback gives null for a missing field. Malformed JSON is
            // caught below, so a bad push never throws out of the receiver.
            return extras == null ? null : new JSONObject(extras).optString(name, null);
        } catch (JSONException e) {
            return null;
        }
    }
}
