/* Part of the stand-in for the app's backend: one user row of the store ("users" in seed.json).
 * The referrer's fields (refRealName, refBranchName, ...) are not stored: they are read from the user
 * whose shareCode this user's refShareCode names. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

public class User {
    public String id;
    public String mobile;
    /** null when the user has never set one (signed up by SMS code or WeChat). */
    public String password;
    /** The password the app saved on the device when it signed this user up by SMS code or WeChat, which its
     * re-login at start sends (UserCenterHandlers.APP_SAVED_PASSWORD); null for an account signed up otherwise. */
    public String appPassword;
    public String realname;
    public String imgUrl;
    public String gender;
    public String birthday;
    public String email;
    public String homeAddress;
    public String signature;
    public String city;
    /** "01" ordinary member, "02" service member. */
    public String typeCode;
    public String levelCode;
    public String levelName;
    public String branchCode;
    public String branchName;
    public String userOnlyCode;
    /** The user's own invite code, which others enter when they sign up. */
    public String shareCode;
    /** The invite code this user signed up with (the referrer's shareCode). */
    public String refShareCode;
    public String openid;
    public String unionid;
    public String createOn;

    public User referrer(Store store) {
        return store.userByShareCode(refShareCode);
    }

    /** The user as LoginBean.DataBean reads it (login, register, WeChat bind). */
    public Map<String, Object> loginData(Store store) {
        User ref = referrer(store);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("realname", nz(realname));
        m.put("mobile", nz(mobile));
        m.put("imgUrl", nz(imgUrl));
        m.put("branchCode", nz(branchCode));
        m.put("typeCode", nz(typeCode));
        m.put("levelName", nz(levelName));
        m.put("userOnlyCode", nz(userOnlyCode));
        m.put("shareCode", nz(shareCode));
        m.put("refShareCode", ref == null ? "" : nz(ref.shareCode));
        m.put("refRealName", ref == null ? "" : nz(ref.realname));
        m.put("refUserOnlyCode", ref == null ? "" : nz(ref.userOnlyCode));
        m.put("refBranchName", ref == null ? "" : nz(ref.branchName));
        return m;
    }

    /** The user record as the server's user table names it (UserInfoBean, UserDetailsBean); no password. */
    public Map<String, Object> record(Store store) {
        User ref = referrer(store);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Id", id);
        m.put("Code", nz(userOnlyCode));
        m.put("UserName", nz(mobile));
        m.put("Realname", nz(realname));
        m.put("Mobile", nz(mobile));
        m.put("ImgUrl", nz(imgUrl));
        m.put("Gender", nz(gender));
        m.put("Birthday", nz(birthday));
        m.put("Email", nz(email));
        m.put("HomeAddress", nz(homeAddress));
        m.put("Signature", nz(signature));
        m.put("TypeCode", nz(typeCode));
        m.put("LevelCode", nz(levelCode));
        m.put("LevelName", nz(levelName));
        m.put("BranchCode", nz(branchCode));
        m.put("UserOnlyCode", nz(userOnlyCode));
        m.put("ShareCode", nz(shareCode));
        m.put("RefShareCode", ref == null ? "" : nz(ref.shareCode));
        m.put("RefUserId", ref == null ? "" : ref.id);
        m.put("RefRealName", ref == null ? "" : nz(ref.realname));
        m.put("RefMobile", ref == null ? "" : nz(ref.mobile));
        m.put("RefImgUrl", ref == null ? "" : nz(ref.imgUrl));
        m.put("RefUserOnlyCode", ref == null ? "" : nz(ref.userOnlyCode));
        m.put("RefBranchName", ref == null ? "" : nz(ref.branchName));
        m.put("OpenId", nz(openid));
        m.put("Enabled", 1);
        m.put("CreateOn", nz(createOn));
        return m;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }
}
