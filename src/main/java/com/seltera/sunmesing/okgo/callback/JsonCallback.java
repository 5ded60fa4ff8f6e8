package com.seltera.sunmesing.okgo.callback;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.seltera.sunmesing.okgo.response.LzyResponse;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

/**
 * 用 Gson 把返回的 json 转成泛型 T (取自匿名子类的泛型参数，如 LzyResponse<List<XxBean>> 或普通 bean)。
 * T 是 LzyResponse 时按 {"status", "errorMessage", "data", "count"} 解析，status 不为 true 时
 * 抛出带 errorMessage 的异常，走 onError；onError 用 Toast 提示错误信息。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    /**
     * One shared Gson; it is used for reading only.
     */
    private static final Gson GSON = new Gson();

    /** Toast 用的 context；为 null 时用 OkGo.init 传入的 Application */
    private final Context toastContext;

    public JsonCallback() {
        this(null);
    }

    JsonCallback(Context toastContext) {
        this.toastContext = toastContext;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives null data, not an error.
        if (body == null) return null;
        // body.string() reads the stream and can only be called once per response.
        return convert(body.string(), genericType());
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        // Falls back to the context passed to OkGo.init, so OkGo must be set up before any error
        // is shown.
        Context context = toastContext != null ? toastContext : OkGo.getInstance().getContext();
        if (context != null) {
            Toast.makeText(context, errorText(response.getException()), Toast.LENGTH_SHORT).show();
        }
    }

    /** 子类 (通常是匿名类) 上写的泛型参数 */
    private Type genericType() {
        // Walks up the classes to the first concrete argument. For new
        // DialogCallback<LzyResponse<List<X>>>(a){} the first step finds LzyResponse<List<X>>. A
        // generic subclass without a concrete argument is skipped until one is found, or the walk
        // ends with this exception.
        Class<?> c = getClass();
        while (c != null && c != Object.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable)) return arg;
            }
            c = c.getSuperclass();
        }
        throw new IllegalStateException("没有填写泛型参数");
    }

    @SuppressWarnings("unchecked")
    private static <T> T convert(String json, Type type) {
        // Types other than LzyResponse<...> are mapped directly, with no status check.
        if (!(type instanceof ParameterizedType) || ((ParameterizedType) type).getRawType() != LzyResponse.class) {
            return GSON.fromJson(json, type);
        }
        JsonElement root = JsonParser.parseString(json);
        if (!root.isJsonObject()) throw new JsonParseException("数据格式错误");
        JsonObject obj = root.getAsJsonObject();
        JsonElement status = obj.get("status");
        // A missing, non-primitive or false status fails. With Gson a string "true" counts as
        // true, but a number 1 does not.
        if (status == null || !status.isJsonPrimitive() || !status.getAsBoolean()) {
            JsonElement msg = obj.get("errorMessage");
            String text = msg != null && msg.isJsonPrimitive() ? msg.getAsString() : null;
            throw new IllegalStateException(TextUtils.isEmpty(text) ? "请求失败" : text);
        }
        LzyResponse<Object> result = new LzyResponse<>();
        Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
        JsonElement data = obj.get("data");
        // data stays null when absent, JSON null, or when the type is Void.
        if (data != null && !data.isJsonNull() && dataType != Void.class) {
            // For String data an object or array is kept as its raw JSON text, e.g. {"a":1}
            // becomes "{\"a\":1}".
            if (dataType == String.class && !data.isJsonPrimitive()) {
                result.data = data.toString();
            } else {
                result.data = GSON.fromJson(data, dataType);
            }
        }
        JsonElement count = obj.get("count");
        // count stays 0 when the key is absent.
        if (count != null && count.isJsonPrimitive()) result.count = count.getAsNumber().intValue();
        return (T) result;
    }

    private static String errorText(Throwable e) {
        // Network and parse failures get fixed texts; anything else shows its own message, such as
        // the server's errorMessage.
        if (e instanceof UnknownHostException || e instanceof ConnectException) return "网络连接失败，请检查网络";
        if (e instanceof SocketTimeoutException) return "网络请求超时";
        if (e instanceof JsonParseException) return "数据解析错误";
        if (e != null && !TextUtils.isEmpty(e.getMessage())) return e.getMessage();
        return "请求失败";
    }
}
