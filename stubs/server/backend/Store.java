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
            // the ids of a table not read yet come from its seed section, so it can still be read typed later
            java.util.Collection<String> ids = new java.util.ArrayList<>();
            Map<String, ?> t = tables.get(name);
            if (t != null) {
                ids.addAll(t.keySet());
            } else if (seed.get(name) != null && seed.get(name).isJsonArray()) {
                for (JsonElement e : seed.get(name).getAsJsonArray()) {
                    ids.add(e.getAsJsonObject().get("id").getAsString());
                }
            }
            for (String k : ids) {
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

    /** WeChat sign-in codes (SendAuth.Resp.code) WeChat handed out and not yet exchanged: the WeChat account (openid) of each. */
    public final Map<String, String> wxCodes = new HashMap<>();

    /** WeChat's side of a sign-in: the WeChat user ("wxAccounts") agreed, the app is handed this one-time code. */
    public String issueWxCode(String openid) {
        String code = String.format("wx%08x", random.nextInt());
        wxCodes.put(code, openid);
        return code;
    }

    // ---- Shared by the areas that sell, pay and refund (shop, "me"): the session, sub-orders, refunds, the cash
    // account with its log, points and tickets. Each area's endpoints stay in its own handler file.

    /** The user last logged in (or signed up) from the app: the session, for calls that send no user id. */
    public String sessionUserId;

    /** One sub-order ("subOrders", by subOrderCode): what a buyer pays, cancels, refunds or asks another to pay. */
    public static class SubOrder {
        public String id;               // the subOrderCode
        public String orderCode;        // the order it was submitted in
        public String userId;           // the buyer
        public String goodsId, goodsName, goodsImage, goodsUnitName, supplierName;
        public int goodsCount;
        public double price, onlinePrice, deposit;   // per unit
        public int type;                // 1 project, 2 card/ticket, 7 designer
        public int status;              // 0 unpaid, 1 paid (to use), 2 confirmed, 3/4 done, 5/6 cancelled, 7 expired
        public boolean isReturn;        // a refund may be asked now
        public String createDate, paymentDate;
        public String payerUserId;      // pay-for-others: the user asked to pay, else null
        public String anotherPayId;     // that request's id
        public int approveState;        // 0 asked, 1 paid, 2 refused
        public String shopCode;         // the shop that sold it (its owner sees it and decides its refund), else null
        public int payType;             // how it was paid: 1 Alipay, 2 WeChat, 3 balance, 4 points; 0 unpaid
    }

    /** A refund asked on a paid sub-order ("refunds"): 0 under review, 1 approved, 2 refused (memo), 3 refunded. */
    public static class Refund {
        public String id;
        public String subOrderCode;
        public String userId;
        public String reason1, reason2; // the buyer's own reason, the hospital's reason
        public double amount;
        public int refundStatus;
        public String memo, createOn;
    }

    /** A user's cash account ("accounts", by user id): remain can be spent or withdrawn, frozen waits. */
    public static class Account {
        public String id;
        public double remainAmount, frozenAmount, totalAmount;
    }

    /** One line of a cash account's log ("balanceLogs"): money is + in, - out. */
    public static class BalanceLog {
        public String id, userId, title, sourceNo, createDate;
        public double money;
    }

    /** One points record ("pointsRecords"); a user's points are the sum of quantity. sourceType: 1 new user,
     *  2 invitation, 3 order reward, 4 used on an order, 5 used offline, 6 refund, 7 sign-up. */
    public static class PointsRecord {
        public String id, userId, friendMobile, receiveTime;
        public int quantity, sourceType;
    }

    /** A ticket (card) a user holds ("tickets", by ticketCode): status 0 unused, 2 used, 3 expired; ticketsType 3 is used by checking in. */
    public static class Ticket {
        public String id;               // the ticketCode
        public String userId, subOrderCode, tickName, tickSubTitle, mainPicUrl, endDate;
        public int goodsId, status, ticketsType, isSign, isGroupon, groupCount, groupOrderCount;
        public double price;
        public String signAddress;
    }

    public Map<String, SubOrder> subOrders() {
        return table("subOrders", SubOrder.class);
    }

    public Map<String, Refund> refunds() {
        return table("refunds", Refund.class);
    }

    public Map<String, Ticket> tickets() {
        return table("tickets", Ticket.class);
    }

    /** The user's cash account, opened empty on first use. */
    public synchronized Account account(String userId) {
        Map<String, Account> t = table("accounts", Account.class);
        Account a = t.get(userId);
        if (a == null) {
            a = new Account();
            a.id = userId;
            t.put(userId, a);
        }
        return a;
    }

    /** Adds a line to a user's cash account log (the caller moves the amounts). */
    public BalanceLog logBalance(String userId, String title, double money, String sourceNo) {
        Map<String, BalanceLog> t = table("balanceLogs", BalanceLog.class);   // before nextId, which would load it untyped
        BalanceLog l = new BalanceLog();
        l.id = nextId("balanceLogs");
        l.userId = userId;
        l.title = title;
        l.money = money;
        l.sourceNo = sourceNo;
        l.createDate = now();
        t.put(l.id, l);
        return l;
    }

    public Map<String, PointsRecord> pointsRecords() {
        return table("pointsRecords", PointsRecord.class);
    }

    public int points(String userId) {
        int sum = 0;
        for (PointsRecord r : pointsRecords().values()) {
            if (r.userId != null && r.userId.equals(userId)) sum += r.quantity;
        }
        return sum;
    }

    /** Adds a points record (quantity + earned, - used). */
    public PointsRecord addPoints(String userId, int sourceType, int quantity, String friendMobile) {
        Map<String, PointsRecord> t = pointsRecords();   // before nextId, which would load it untyped
        PointsRecord r = new PointsRecord();
        r.id = nextId("pointsRecords");
        r.userId = userId;
        r.sourceType = sourceType;
        r.quantity = quantity;
        r.friendMobile = friendMobile;
        r.receiveTime = now();
        t.put(r.id, r);
        return r;
    }

    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("[1][3456789]\\d{9}");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
