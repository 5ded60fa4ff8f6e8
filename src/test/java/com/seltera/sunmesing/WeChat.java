package com.seltera.sunmesing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * What the tests do in WeChat's place (the WeChat app and WeChat Pay's servers are not rebuilt): the answer the
 * WeChat app sends the app's wxapi callback, and WeChat Pay's payment notification to the backend.
 */
public final class WeChat {

    private WeChat() {
    }

    /**
     * The intent the WeChat app sends with this answer to the app's callback activity (wxapi.WXEntryActivity when
     * callback is null, else that class), built by the served SDK's own channel, so its handleIntent accepts it.
     */
    public static Intent answer(BaseResp resp, Class<?> callback) {
        Application app = MyApplication.getInstance();
        Bundle bundle = new Bundle();
        // toBundle writes the answer's fields into the extras that handleIntent reads back.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = callback == null ? null : callback.getName();
        args.content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        args.bundle = bundle;
        args.launchMode = 1;
        // Clearing first makes the returned intent the one send started, not one left over from
        // earlier in the test.
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.send(app, args);
        return shadowOf(app).getNextStartedActivity();
    }

    /** WeChat Pay's notification that a payment (out_trade_no) of this many fen succeeded; the backend's answer. */
    public static String notifyPaid(String notifyUrl, String outTradeNo, long totalFee) throws Exception {
        // total_fee is in fen: 12.50 yuan is sent as 1250.
        String xml = "<xml><return_code><![CDATA[SUCCESS]]></return_code><result_code><![CDATA[SUCCESS]]></result_code>"
                + "<out_trade_no><![CDATA[" + outTradeNo + "]]></out_trade_no><total_fee>" + totalFee + "</total_fee></xml>";
        HttpURLConnection c = (HttpURLConnection) new URL(notifyUrl).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "text/xml");
        try (OutputStream out = c.getOutputStream()) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            // The delimiter "\\A" reads the whole body as one token. An empty body makes next()
            // throw NoSuchElementException.
            return in.useDelimiter("\\A").next();
        } finally {
            // The connection is closed even when reading the answer throws.
            c.disconnect();
        }
    }
}
