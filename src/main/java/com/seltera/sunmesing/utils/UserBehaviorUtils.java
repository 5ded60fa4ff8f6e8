package com.seltera.sunmesing.utils;

import android.content.Context;
import android.util.Log;

import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.okgo.Adress;
import com.seltera.sunmesing.okgo.callback.JsonCallback;
import com.seltera.sunmesing.okgo.https.HttpUtil;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户行为统计: 把一次行为 (页面停留时间、某个按钮的点击) 报给服务器 (Adress.getAddUserAction)。
 * 只是统计, 失败时不提示用户。
 */
public class UserBehaviorUtils {

    private static final String TAG = "UserBehaviorUtils";

    /**
     * @param actionType 行为 (如 "停留时间"、"点击")
     * @param pageName   页面 (如 "商品详情页")
     * @param objectId   页面上的对象 id (商品、店铺、医生…), 没有时为 ""
     * @param actionDesc 说明 (如 "搜索点击"), 没有时为 ""
     * @param unit       计量单位: "秒" 时数值是 startTime 到 endTime 的秒数, 否则数值为 1 (一次)
     * @param startTime  开始时间 (DayUtils.getNowTime 的格式), 点击时为 ""
     * @param endTime    结束时间, 点击时为 ""
     */
    public void getAddUserAction(Context context, String actionType, String pageName, String objectId,
                                 String actionDesc, String unit, String startTime, String endTime) {
        // A negative difference (end before start) is reported as 0. Any unit other than "秒"
        // reports 1.
        long value = "秒".equals(unit) ? Math.max(0, DayUtils.getTimeDifference2(startTime, endTime)) : 1;
        Map<String, String> params = new HashMap<>();
        // getUserId returns "" before login, so such actions are sent with an empty userId.
        params.put("userId", "" + SharedPreferencesUtils.getInstance(context).getUserId());
        params.put("actionType", actionType);
        params.put("pageName", pageName);
        params.put("objectId", objectId);
        params.put("actionDesc", actionDesc);
        params.put("unit", unit);
        params.put("value", String.valueOf(value));
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        // Success is ignored and failure is only logged, so a lost report never reaches the user
        // or the caller.
        HttpUtil.Post(Adress.getAddUserAction, params, new JsonCallback<LzyResponse<Void>>() {
            @Override
            public void onSuccess(Response<LzyResponse<Void>> response) {
            }

            @Override
            public void onError(Response<LzyResponse<Void>> response) {
                Log.w(TAG, "行为统计上报失败: " + pageName, response.getException());
            }
        });
    }
}
