/* Part of the stand-in for the app's backend: the in-memory store every handler reads and changes.
 * It starts from seed.json beside this file (one section per table; each row has an "id"); each
 * BackendServer gets a fresh store, so a test starts from the seed. Handlers run one at a time. */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class Store {
    private static final Gson GSON = new Gson();
    /** SMS codes stay valid this long. */
    static final long SMS_CODE_TTL_MS = 10 * 60 * 1000L;

    private final JsonObject seed;
    private final Map<String, Map<String, ?>> tables = new HashMap<>();
    private final Map<String, Long> sequences = new HashMap<>();

    /** Last SMS code sent to each mobile. */
    public final Map<String, SmsCode> smsCodes = new HashMap<>();
    /** Captcha challenges handed out by GetJiYanCode, by challenge. */
    public final Map<String, Captcha> captchas = new HashMap<>();
    public final Random random = new Random();

    public static class SmsCode {
        public String mobile;
        public String code;
        public String module;
        public long sentAt;
    }

    public static class Captcha {
        public String challenge;
        public String userId;
        public boolean used;
    }

    public Store() {
        this(loadSeed());
    }

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    /** seed.json from the class path (backend/seed.json), else from stubs/server/backend/ under the working directory. */
    public static JsonObject loadSeed() {
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            Path file = Paths.get("stubs", "server", "backend", "seed.json");
            if (Files.exists(file)) {
                return JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read backend/seed.json", e);
        }
        throw new IllegalStateException("backend/seed.json not found on the class path");
    }

    /** A seed section as written, or null (for data that is not a table of rows). */
    public JsonElement seed(String name) {
        return seed.get(name);
    }

    /**
     * A table by name, rows by id in seed order; filled from the seed section of that name (an array of
     * objects, each with an "id") on first use.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> Map<String, T> table(String name, Class<T> type) {
        Map<String, ?> t = tables.get(name);
        if (t == null) {
            Map<String, T> rows = new LinkedHashMap<>();
            JsonElement section = seed.get(name);
            if (section != null && section.isJsonArray()) {
                JsonArray arr = section.getAsJsonArray();
                for (JsonElement e : arr) {
                    JsonElement id = e.getAsJsonObject().get("id");
                    rows.put(id.getAsString(), GSON.fromJson(e, type));
                }
            }
            tables.put(name, rows);
            t = rows;
        }
        return (Map<String, T>) t;
    }

    /** A new id for a table: one more than the largest numeric id so far (at least 1001). */
    public synchronized String nextId(String name) {
        Long last = sequences.get(name);
        if (last == null) {
            last = 1000L;
            Map<String, ?> t = tables.get(name);
            if (t == null) t = table(name, JsonObject.class);
            for (String k : t.keySet()) {
                try {
                    last = Math.max(last, Long.parseLong(k));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        sequences.put(name, last + 1);
        return String.valueOf(last + 1);
    }

    public Map<String, User> users() {
        return table("users", User.class);
    }

    public User user(String id) {
        return id == null ? null : users().get(id.trim());
    }

    public User userByMobile(String mobile) {
        for (User u : users().values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    /** The user whose own invite code this is (codes compare without case). */
    public User userByShareCode(String shareCode) {
        if (shareCode == null || shareCode.isEmpty()) return null;
        for (User u : users().values()) {
            if (u.shareCode != null && u.shareCode.equalsIgnoreCase(shareCode)) return u;
        }
        return null;
    }

    public User userByOpenid(String openid) {
        if (openid == null || openid.isEmpty()) return null;
        for (User u : users().values()) {
            if (openid.equals(u.openid)) return u;
        }
        return null;
    }

    /** Sends (records) a new 6-digit code for a mobile; it replaces any earlier one. */
    public String issueSmsCode(String mobile, String module) {
        SmsCode s = new SmsCode();
        s.mobile = mobile;
        s.code = String.format("%06d", random.nextInt(1000000));
        s.module = module;
        s.sentAt = System.currentTimeMillis();
        smsCodes.put(mobile, s);
        return s.code;
    }

    /** null when code is the live code last sent to mobile, else the message to show. Does not use it up. */
    public String checkSmsCode(String mobile, String code) {
        if (code == null || code.trim().isEmpty()) return "请输入验证码";
        SmsCode s = smsCodes.get(mobile);
        if (s == null) return "请先获取验证码";
        if (System.currentTimeMillis() - s.sentAt > SMS_CODE_TTL_MS) return "验证码已过期";
        if (!s.code.equals(code.trim())) return "验证码错误";
        return null;
    }

    /** A used code can't be used again. */
    public void useSmsCode(String mobile) {
        smsCodes.remove(mobile);
    }

    /** The live code last sent to a mobile (what the user would read on the phone), or null. */
    public String smsCode(String mobile) {
        SmsCode s = smsCodes.get(mobile);
        return s == null ? null : s.code;
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("[1][3456789]\\d{9}");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
