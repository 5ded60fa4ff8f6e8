/* Part of the stand-in for the app's backend: the user centre. Sign-up and log-in by SMS code (the code
 * is sent after the Geetest captcha check, or by /Sumei/VerificationCode), log-in by password, sign-up
 * with an invite code and city, binding a WeChat account to a mobile, and reading a user.
 *   GetApi (UrlConstants.BASE_URL):  /UserCenter/Login, /UserCenter/Register, /Sumei/VerificationCode,
 *                                    /UserCenter/GetUserById/{id}, /UserCenter/GetUserById?id=
 *   OkGo (okgo.Adress):              /api/UserCenter/Login, /api/UserCenter/GetJiYanCode,
 *                                    /api/UserCenter/JiYanCheck, /api/UserCenter/BindWxUser, /api/UserCenter/OAuthLogin
 * WeChat's side of a sign-in (the code's account and its profile) is the store's "wxAccounts" and Store.issueWxCode.
 * Sharing (the share helpers and the screens that record a share first):
 *   GetApi:  /Share/AddNewSends        OkGo:  /api/Share/AddNewSends, /api/AppShareDomainSet/GetEffectiveDomain */
package backend;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class UserCenterHandlers {

    /** Points a sign-up gives the new user (sourceType 7) and the referrer (sourceType 2), as the seed's records of 李小花's sign-up show. */
    static final int SIGN_UP_POINTS = 100, INVITE_POINTS = 200;

    /** What the app saves on the device as the password after a sign-in by SMS code or WeChat (MyApplication.IMPASSWORD). */
    static final String APP_SAVED_PASSWORD = "123456";

    static void register(Router r) {
        // GetApi
        r.any("/UserCenter/Login", UserCenterHandlers::login);
        r.any("/UserCenter/Register", UserCenterHandlers::register);
        r.any("/Sumei/VerificationCode", UserCenterHandlers::verificationCode);
        r.any("/UserCenter/GetUserById/{id}", UserCenterHandlers::getUserById);
        r.any("/UserCenter/GetUserById", UserCenterHandlers::getUserById);
        // OkGo
        r.any("/api/UserCenter/Login", UserCenterHandlers::login);
        r.any("/api/UserCenter/GetJiYanCode", UserCenterHandlers::getJiYanCode);
        r.any("/api/UserCenter/JiYanCheck", UserCenterHandlers::jiYanCheck);
        r.any("/api/UserCenter/BindWxUser", UserCenterHandlers::bindWxUser);
        r.any("/api/UserCenter/OAuthLogin", UserCenterHandlers::oauthLogin);
        // 分享
        r.any("/Share/AddNewSends", UserCenterHandlers::addNewSends);
        r.any("/api/Share/AddNewSends", UserCenterHandlers::addNewSends);
        r.any("/api/AppShareDomainSet/GetEffectiveDomain", UserCenterHandlers::getEffectiveDomain);
    }

    /**
     * 登录. mode "1": mobile + code (the SMS code); a mobile not yet known signs up here, under the
     * referrer whose invite code is shareCode (optional) and with City. mode "2": mobile + password; for an
     * account without a password of its own, the one the app saved when it signed the account up.
     * Without mode, a password means mode 2. data: the user as LoginBean.DataBean.
     */
    static Reply login(Request req) {
        Store s = req.store();
        String mobile = req.param("mobile", "");
        if (!Store.isMobile(mobile)) return Reply.fail("请输入正确的手机号");
        String mode = req.param("mode", null);
        String password = req.param("password", null);
        boolean byCode = "1".equals(mode) || (mode == null && password == null);
        User u = s.userByMobile(mobile);
        if (!byCode) {
            if (u == null) return Reply.fail("该手机号未注册");
            if (password == null) return Reply.fail("请输入密码");
            String own = u.password != null ? u.password : u.appPassword;
            if (own == null) return Reply.fail("该账号未设置密码，请使用验证码登录");
            if (!own.equals(password)) return Reply.fail("密码错误");
            s.sessionUserId = u.id;
            return Reply.ok(u.loginData(s));
        }
        String err = s.checkSmsCode(mobile, req.param("code"));
        if (err != null) return Reply.fail(err);
        if (u == null) {
            User ref = null;
            String shareCode = req.param("shareCode", null);
            if (shareCode != null) {
                ref = s.userByShareCode(shareCode);
                if (ref == null) return Reply.fail("邀请码不存在");
            }
            u = newUser(s, mobile, ref);
            u.city = req.param("City", null);
            u.appPassword = APP_SAVED_PASSWORD;
        }
        s.useSmsCode(mobile);
        s.sessionUserId = u.id;
        return Reply.ok(u.loginData(s));
    }

    /**
     * 注册 (GetApi): mobile, code (SMS), password, optional shareCode. RegisterBean reads status,
     * errorMessage and refData, the new user's id; data holds the user.
     */
    static Reply register(Request req) {
        Store s = req.store();
        String mobile = req.param("mobile", "");
        if (!Store.isMobile(mobile)) return Reply.fail("请输入正确的手机号");
        if (s.userByMobile(mobile) != null) return Reply.fail("该手机号已注册");
        String password = req.param("password", null);
        if (password == null) return Reply.fail("请输入密码");
        String err = s.checkSmsCode(mobile, req.param("code"));
        if (err != null) return Reply.fail(err);
        User ref = null;
        String shareCode = req.param("shareCode", null);
        if (shareCode != null) {
            ref = s.userByShareCode(shareCode);
            if (ref == null) return Reply.fail("邀请码不存在");
        }
        User u = newUser(s, mobile, ref);
        u.password = password;
        u.city = req.param("City", null);
        s.useSmsCode(mobile);
        s.sessionUserId = u.id;
        return Reply.okWith(u.loginData(s), Collections.singletonMap("refData", u.id));
    }

    /** 获取验证码: Module ("1" log-in, "3" sign-up / binding, others for the account pages), mobile. LoginCodeBean reads status and errorMessage. */
    static Reply verificationCode(Request req) {
        String mobile = req.param("mobile", "");
        if (!Store.isMobile(mobile)) return Reply.fail("请输入正确的手机号");
        req.store().issueSmsCode(mobile, req.param("Module", ""));
        return Reply.ok(null);
    }

    /**
     * 用户信息 by id (path segment or id parameter). UserInfoBean and UserDetailsBean read the record's
     * members at the top level (Id, Realname, BranchCode, TypeCode, RefBranchName, ...); data holds it too.
     * A customer-service desk's chat id (its agentId) answers with the desk's name as Realname.
     */
    static Reply getUserById(Request req) {
        Store s = req.store();
        String id = req.pathParam("id");
        if (id == null) id = req.param("id", null);
        User u = s.user(id);
        if (u == null) {
            for (JsonObject desk : s.table("customerService", JsonObject.class).values()) {
                if (desk.get("agentId").getAsString().equals(id)) {
                    Map<String, Object> record = new LinkedHashMap<>();
                    record.put("Id", id);
                    record.put("Realname", desk.get("name").getAsString());
                    return Reply.okWith(record, record);
                }
            }
            return Reply.fail("用户不存在");
        }
        Map<String, Object> record = u.record(s);
        return Reply.okWith(record, record);
    }

    /**
     * 极验 API1: a new captcha challenge. data: getResponseStr (the api1 JSON text the captcha SDK takes:
     * success, challenge, gt, new_captcha), gtServerStatus (1: the captcha server is up) and userId (the
     * captcha session's user id, sent back to JiYanCheck).
     */
    static Reply getJiYanCode(Request req) {
        Store s = req.store();
        Store.Captcha c = new Store.Captcha();
        c.challenge = hex(s, 32);
        c.userId = "gt" + hex(s, 12);
        s.captchas.put(c.challenge, c);
        Map<String, Object> api1 = new LinkedHashMap<>();
        api1.put("success", 1);
        api1.put("challenge", c.challenge);
        api1.put("gt", "0b6c9e1f3a5d47e2b8c4f1a2d3e4f5a6");
        api1.put("new_captcha", true);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("getResponseStr", Reply.GSON.toJson(api1));
        data.put("gtServerStatus", 1);
        data.put("userId", c.userId);
        return Reply.ok(data);
    }

    /**
     * 极验 API2: checks the captcha answer (challenge from API1 with its UserId, validate, seccode =
     * validate + "|jordan"); each challenge counts once. On success an SMS code goes to Mobile for
     * module; data.isExists is 1 when Mobile belongs to a user, else 0.
     */
    static Reply jiYanCheck(Request req) {
        Store s = req.store();
        String mobile = req.param("Mobile", "");
        if (!Store.isMobile(mobile)) return Reply.fail("请输入正确的手机号");
        String challenge = req.param("challenge", "");
        String validate = req.param("validate", "");
        String seccode = req.param("seccode", "");
        Store.Captcha c = s.captchas.get(challenge);
        if (c == null || c.used || validate.isEmpty() || !seccode.equals(validate + "|jordan")
                || !c.userId.equals(req.param("UserId", ""))) {
            return Reply.fail("验证失败，请重试");
        }
        c.used = true;
        s.issueSmsCode(mobile, req.param("module", ""));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("isExists", s.userByMobile(mobile) != null ? 1 : 0);
        return Reply.ok(data);
    }

    /**
     * 微信用户绑定手机号: mobile, verifycode (SMS), the WeChat profile (openid, unionid, nickname, sex,
     * province, city, country, headimgurl), optional shareCode and City (the located city). A known
     * mobile gets the WeChat account; an unknown one becomes a new user named after the WeChat profile.
     * data: the user as LoginBean.DataBean.
     */
    static Reply bindWxUser(Request req) {
        Store s = req.store();
        String mobile = req.param("mobile", "");
        if (!Store.isMobile(mobile)) return Reply.fail("请输入正确的手机号");
        String openid = req.param("openid", null);
        if (openid == null) return Reply.fail("微信授权信息缺失");
        String err = s.checkSmsCode(mobile, req.param("verifycode"));
        if (err != null) return Reply.fail(err);
        User u = s.userByMobile(mobile);
        User bound = s.userByOpenid(openid);
        if (bound != null && bound != u) return Reply.fail("该微信已绑定其他手机号");
        if (u != null && u.openid != null && !u.openid.isEmpty() && !u.openid.equals(openid)) {
            return Reply.fail("该手机号已绑定其他微信");
        }
        if (u == null) {
            User ref = null;
            String shareCode = req.param("shareCode", null);
            if (shareCode != null) {
                ref = s.userByShareCode(shareCode);
                if (ref == null) return Reply.fail("邀请码不存在");
            }
            u = newUser(s, mobile, ref);
            String nickname = req.param("nickname", null);
            if (nickname != null) u.realname = nickname;
            u.imgUrl = req.param("headimgurl", "");
            String sex = req.param("sex", "");
            u.gender = "1".equals(sex) ? "男" : "2".equals(sex) ? "女" : "";
            String located = exact(req, "City");
            u.city = located != null ? located : exact(req, "city");
            u.appPassword = APP_SAVED_PASSWORD;
        }
        u.openid = openid;
        u.unionid = req.param("unionid", null);
        s.useSmsCode(mobile);
        s.sessionUserId = u.id;
        return Reply.ok(u.loginData(s));
    }

    /** A WeChat user as WeChat's user-info answer gives it ("wxAccounts", by openid). */
    static class WxAccount {
        String openid, unionid, nickname, province, city, country, headimgurl;
        int sex;
    }

    /**
     * 微信登录: code, the one-time code WeChat handed the app; exchanged (once) for its WeChat account, as WeChat's
     * server would. A WeChat account bound to a user signs that user in: data is the user as LoginBean.DataBean.
     * One not bound yet answers data {wxOAuthUser: the WeChat profile} (WeiXinLoginBean), which BindWxUser takes.
     */
    static Reply oauthLogin(Request req) {
        Store s = req.store();
        String openid = s.wxCodes.remove(req.param("code", ""));
        WxAccount wx = openid == null ? null : s.table("wxAccounts", WxAccount.class).get(openid);
        if (wx == null) return Reply.fail("微信授权已失效，请重新登录");
        User u = s.userByOpenid(openid);
        if (u == null) return Reply.ok(Collections.singletonMap("wxOAuthUser", wx));
        s.sessionUserId = u.id;
        return Reply.ok(u.loginData(s));
    }

    /** One share domain ("shareDomains" in seed.json): share links are built on the effective one. */
    static class ShareDomain {
        String id;
        String domainName;
        boolean effective;
        String createOn;
    }

    /** One recorded share ("shares"): its id goes into the shared link as shareId. */
    static class Share {
        String id;
        String userId;
        String invitedCode;
        String shareModule;
        String shareUrl;
        String referType;
        String referId;
        String referName;
        String referPrice;
        String createBy;
        String createOn;
    }

    /** 分享域名: the effective share domain set last. data: {domainName}. */
    static Reply getEffectiveDomain(Request req) {
        ShareDomain found = null;
        for (ShareDomain d : req.store().table("shareDomains", ShareDomain.class).values()) {
            if (d.effective && (found == null || d.createOn.compareTo(found.createOn) > 0)) found = d;
        }
        if (found == null) return Reply.fail("暂无可用的分享域名");
        return Reply.ok(Collections.singletonMap("domainName", found.domainName));
    }

    /**
     * 登记一次分享 (both families): the sharing user (userId header or parameter), what is shared
     * (shareModule, referType, referId, referName, referPrice) and the invite code. data: {id}, the new
     * share record, which the app puts into the link as shareId. GetApi reads a failure from "messge".
     */
    static Reply addNewSends(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) {
            Map<String, Object> m = Reply.envelope(false, "请先登录", null);
            m.put("messge", "请先登录");
            return Reply.json(m);
        }
        Share share = new Share();
        share.id = s.nextId("shares");
        share.userId = u.id;
        share.invitedCode = req.param("invitedCode", u.userOnlyCode);
        share.shareModule = req.param("shareModule", "");
        share.shareUrl = req.param("shareUrl", "");
        share.referType = req.param("referType", "");
        share.referId = req.param("referId", "");
        share.referName = req.param("referName", "");
        share.referPrice = req.param("referPrice", "");
        share.createBy = req.param("createBy", u.realname);
        share.createOn = Store.now();
        s.table("shares", Share.class).put(share.id, share);
        return Reply.ok(Collections.singletonMap("id", share.id));
    }

    /** A new ordinary member under an optional referrer, whose branch the user joins; both get their points. */
    static User newUser(Store s, String mobile, User ref) {
        User u = new User();
        u.id = s.nextId("users");
        u.mobile = mobile;
        u.realname = "用户" + mobile.substring(mobile.length() - 4);
        u.imgUrl = "";
        u.typeCode = "01";
        u.levelCode = "01";
        u.levelName = "普通会员";
        u.userOnlyCode = "U" + u.id;
        u.shareCode = newShareCode(s);
        if (ref != null) {
            u.refShareCode = ref.shareCode;
            u.branchCode = ref.branchCode;
            u.branchName = ref.branchName;
        }
        u.createOn = Store.now();
        s.users().put(u.id, u);
        s.addPoints(u.id, 7, SIGN_UP_POINTS, "");
        if (ref != null) s.addPoints(ref.id, 2, INVITE_POINTS, mobile);
        return u;
    }

    /** A free 6-character invite code. */
    private static String newShareCode(Store s) {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append(letters.charAt(s.random.nextInt(letters.length())));
            if (s.userByShareCode(b.toString()) == null) return b.toString();
        }
    }

    /** A parameter by its exact name only (BindWxUser sends both "city" and "City"). */
    private static String exact(Request req, String name) {
        String v = req.params().get(name);
        return v == null || v.trim().isEmpty() ? null : v.trim();
    }

    private static String hex(Store s, int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(Character.forDigit(s.random.nextInt(16), 16));
        return b.toString();
    }
}
