/* Part of the stand-in for the app's backend: the "me" area. The user's profile, phone and password, the
 * account overview, the referrer (set once by invite code, later changed by an application that waits for
 * review), service shops (the default one to share, the one entrusted with my customers), sales statistics
 * of the shops I brought in, invited friends and their rewards, identity verification, collections and
 * follows, the team address book with memo names, the team's orders, complaints, the customer-service
 * contact, the app version and the H5 pages the app shows in its web views.
 *   GetApi (UrlConstants.BASE_URL):  /UserCenter/UpdateUserInfo, /UserCenter/GetUserByIds, /Sumei/ChangeMobile,
 *                                    /Sumei/ChangePassword, /char/getcustomerservicesinfo, /Deposit/GetDepositService,
 *                                    /Deposit/GetDepositServiceList, /Deposit/AddDepositService,
 *                                    /Deposit/DeleteDepositService, /Share/Invited, /Order/MyPointsRecords,
 *                                    /userCollection, /userCollectionAdd, /followList, /followAdd and /checkFollow
 *                                    (HomeHandlers answers them, on its "follows" table),
 *                                    /Verify/GetUserVerifyInfo, /Verify/VerifyApplication,
 *                                    /Order/GetLineSubOrdersListByUser, /Order/GetLineSubOrdersListByOrder
 *   OkGo (okgo.Adress):              /api/Sumei/GetAccountInfo, /api/AppVersion/GetLastVersion, /api/ServiceShop/IsService,
 *                                    /api/UserCenter/IsUpdateRefNew, /api/UserCenter/SetShareCode,
 *                                    /api/AppUser/GetServicePhone, /api/AppChangeRefApply/AddAppChangeRefApply,
 *                                    /api/AppChangeRefApply/GetAppChangeRefApply, /api/ServiceShop/GetServiceShop,
 *                                    /api/ServiceShop/SetServiceShopDefault, /api/ServiceShop/AppGetServiceShopRefCount,
 *                                    /api/BaseDataDic/GetBaseDataDic, /api/UserCenter/GetUserLevelListNew,
 *                                    /api/UserCenter/GetUserLevelList, /api/UserCenter/GetUserLevelMailListNew,
 *                                    /api/UserCenter/GetExperienceOfficerList, /api/UserCenter/GetContactsCounts,
 *                                    /api/UserCenter/SetUserMemo, /api/AppComplaintFeedback/AddAppComplaintFeedback,
 *                                    /api/UserCenter/AddUserAction (the app's usage statistics)
 *   Pages and pictures, any host:    /about_us.html, /activityRule.html, /user_agreement.html, /kefu1.html,
 *                                    /share/redbag.html (HTML from "h5Pages"), the share poster's background and
 *                                    the user-protection picture (PNG drawn from "h5Images"), /download/{file}
 *                                    (the update package of "appVersions").
 * "Me" is the request's userId header, else the session (Store.sessionUserId, the user last logged in): most
 * OkGo calls here send no user. My team is the users who signed up with my invite code (User.refShareCode).
 * Tables (rows are JSON objects with an "id", so other areas can read them): "collections" (userId, themeId,
 * themeType 1 project 2 card 3 goods 4 doctor 5 event, themeUserId, themeTitle, themeContent, themeImage,
 * createDate), "changeRefApplies" (userId, title, content, imageUrl, approveStatus "0" waiting "1" approved
 * "2" refused, memo, createOn), "serviceShops" (serviceCode: the service member's branch, branchCode,
 * branchName, shopTag, imgUrl, phone, managerUserId, isDefault), "deposits" (by user id: branchCode,
 * branchName, depositUserId), "shopSales" (serviceUserId, branchCode, indirect 1 direct 2 indirect, goodsId,
 * goodsName, count, date), "baseDataDic" (businessCode, dataCode, dataName), "identityVerifications" (by user
 * id: userName, idCard, cardImage_A, cardImage_B, province, city, area, address, status 1 waiting 2 refused
 * 3 passed, memo), "experienceOfficers" (by user id: grade), "userMemos" (by "owner_target": memoName),
 * "complaints" (userId, feedbackMobile, content, imageUrl, createOn), "customerService" (by branch code or
 * "default": agentId), "appSettings" (servicePhone), "appVersions" (name, version, content, appLink, update),
 * "h5Pages" (path, title, body), "h5Images" (by path: width, height, color), "userActions" (not seeded).
 * Follows are the home area's table ("follows", HomeHandlers.Follow: userId followed, fansId following); points,
 * tickets and sub-orders are Store's shared tables. */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

public class MeHandlers {

    static void register(Router r) {
        // GetApi: profile, phone, password
        r.any("/UserCenter/UpdateUserInfo", MeHandlers::updateUser);
        r.any("/UserCenter/GetUserByIds", MeHandlers::usersByIds);
        r.any("/Sumei/ChangeMobile", MeHandlers::changeMobile);
        r.any("/Sumei/ChangePassword", MeHandlers::changePassword);
        r.any("/char/getcustomerservicesinfo", MeHandlers::customerService);
        // GetApi: entrusted shop
        r.any("/Deposit/GetDepositService", MeHandlers::deposit);
        r.any("/Deposit/GetDepositServiceList", MeHandlers::depositCandidates);
        r.any("/Deposit/AddDepositService", MeHandlers::addDeposit);
        r.any("/Deposit/DeleteDepositService", MeHandlers::deleteDeposit);
        // GetApi: friends, shares, collections, follows, identity, team orders
        r.any("/Share/Invited", MeHandlers::invited);
        r.any("/Order/MyPointsRecords", MeHandlers::inviteRewards);
        r.any("/userCollection", MeHandlers::collectionList);
        r.any("/userCollectionAdd", MeHandlers::collectionAdd);
        r.any("/followList", MeHandlers::followList);
        r.any("/followAdd", HomeHandlers::followAdd);
        r.any("/checkFollow", HomeHandlers::checkFollow);
        r.any("/Verify/GetUserVerifyInfo", MeHandlers::verifyInfo);
        r.any("/Verify/VerifyApplication", MeHandlers::verifyApply);
        r.any("/Order/GetLineSubOrdersListByUser", MeHandlers::teamByUser);
        r.any("/Order/GetLineSubOrdersListByOrder", MeHandlers::teamOrders);
        // OkGo
        r.any("/api/Sumei/GetAccountInfo", MeHandlers::accountInfo);
        r.any("/api/AppVersion/GetLastVersion", MeHandlers::lastVersion);
        r.any("/api/ServiceShop/IsService", MeHandlers::isService);
        r.any("/api/UserCenter/IsUpdateRefNew", MeHandlers::canSetReferrer);
        r.any("/api/UserCenter/SetShareCode", MeHandlers::setShareCode);
        r.any("/api/AppUser/GetServicePhone", MeHandlers::servicePhone);
        r.any("/api/AppChangeRefApply/AddAppChangeRefApply", MeHandlers::addChangeRefApply);
        r.any("/api/AppChangeRefApply/GetAppChangeRefApply", MeHandlers::changeRefApplies);
        r.any("/api/ServiceShop/GetServiceShop", MeHandlers::serviceShops);
        r.any("/api/ServiceShop/SetServiceShopDefault", MeHandlers::setDefaultShop);
        r.any("/api/ServiceShop/AppGetServiceShopRefCount", MeHandlers::shopSales);
        r.any("/api/BaseDataDic/GetBaseDataDic", MeHandlers::baseDataDic);
        r.any("/api/UserCenter/GetUserLevelListNew", MeHandlers::contacts);
        r.any("/api/UserCenter/GetUserLevelList", MeHandlers::contacts);
        r.any("/api/UserCenter/GetUserLevelMailListNew", MeHandlers::secondLevelContacts);
        r.any("/api/UserCenter/GetExperienceOfficerList", MeHandlers::contactsByLevel);
        r.any("/api/UserCenter/GetContactsCounts", MeHandlers::contactCounts);
        r.any("/api/UserCenter/SetUserMemo", MeHandlers::setMemo);
        r.any("/api/AppComplaintFeedback/AddAppComplaintFeedback", MeHandlers::addComplaint);
        r.any("/api/UserCenter/AddUserAction", MeHandlers::addUserAction);
        // pages and pictures
        r.get("/about_us.html", MeHandlers::page);
        r.get("/activityRule.html", MeHandlers::page);
        r.get("/user_agreement.html", MeHandlers::page);
        r.get("/kefu1.html", MeHandlers::page);
        r.get("/share/redbag.html", MeHandlers::page);
        r.get("/upload/shareImg/background_new.png", MeHandlers::image);
        r.get("/upload/UConfirmPayserProtection/user_protection.png", MeHandlers::image);
        r.get("/download/{file}", MeHandlers::download);
    }

    // ------------------------------------------------------------------ profile, phone, password

    /**
     * 修改个人资料 (header userId): id, ImgUrl, Realname, Birthday, Email, HomeAddress, Signature. The app reads the
     * body as a number: the rows changed ("1"), "0" when nothing was saved.
     */
    static Reply updateUser(Request req) {
        Store s = req.store();
        User u = s.user(req.param("id", req.userId()));
        if (u == null || !u.id.equals(req.userId())) return Reply.text("0");
        String name = req.param("Realname", null);
        if (name == null) return Reply.text("0");
        u.realname = name;
        u.imgUrl = req.param("ImgUrl", u.imgUrl == null ? "" : u.imgUrl);
        u.birthday = req.param("Birthday", "");
        u.email = req.param("Email", "");
        u.homeAddress = req.param("HomeAddress", "");
        u.signature = req.param("Signature", "");
        return Reply.text("1");
    }

    /** 会话用户资料: jsonStr, ','-joined user ids. data: the users found (id, realname, imgUrl, createOn), in that order. */
    static Reply usersByIds(Request req) {
        Store s = req.store();
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : req.param("jsonStr", "").split(",")) {
            User u = s.user(id.trim());
            if (u == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("realname", User.nz(u.realname));
            m.put("imgUrl", User.nz(u.imgUrl));
            m.put("createOn", User.nz(u.createOn));
            list.add(m);
        }
        return Reply.ok(list, list.size());
    }

    /**
     * 更换手机号 (header userId): mobile (the current number) with its SMS code, newMobile with its code. The new
     * number must be free. Base2Bean: status, errorMessage.
     */
    static Reply changeMobile(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String mobile = req.param("mobile", "");
        if (!mobile.equals(u.mobile)) return Reply.fail("原手机号不正确");
        String err = s.checkSmsCode(mobile, req.param("code"));
        if (err != null) return Reply.fail(err);
        String newMobile = req.param("newMobile", "");
        if (!Store.isMobile(newMobile)) return Reply.fail("请输入正确的新手机号");
        if (newMobile.equals(mobile)) return Reply.fail("新手机号与原手机号相同");
        if (s.userByMobile(newMobile) != null) return Reply.fail("该手机号已注册");
        err = s.checkSmsCode(newMobile, req.param("newCode"));
        if (err != null) return Reply.fail(err);
        s.useSmsCode(mobile);
        s.useSmsCode(newMobile);
        u.mobile = newMobile;
        return Reply.ok(null);
    }

    /** 修改密码: mobile, code (the SMS code sent to it), password (6 to 16 characters). Base2Bean. */
    static Reply changePassword(Request req) {
        Store s = req.store();
        String mobile = req.param("mobile", "");
        User u = s.userByMobile(mobile);
        if (u == null) return Reply.fail("该手机号未注册");
        String err = s.checkSmsCode(mobile, req.param("code"));
        if (err != null) return Reply.fail(err);
        String password = req.param("password", "");
        if (password.length() < 6 || password.length() > 16) return Reply.fail("密码为6-16位");
        s.useSmsCode(mobile);
        u.password = password;
        return Reply.ok(null);
    }

    /** 客服 (header userId): data is the chat id of the customer service of the user's branch (else the default one). */
    static Reply customerService(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        Map<String, JsonObject> desks = table(s, "customerService");
        JsonObject desk = u == null || u.branchCode == null ? null : desks.get(u.branchCode);
        if (desk == null) desk = desks.get("default");
        if (desk == null) return Reply.fail("暂无客服");
        return Reply.ok(str(desk, "agentId"));
    }

    /**
     * 我的 page figures by Mobile (AccountInfoBean reads the whole body): points (Store's points records), cash
     * (remaining + frozen), unused tickets, fans and follows.
     */
    static Reply accountInfo(Request req) {
        Store s = req.store();
        User u = s.userByMobile(req.param("Mobile", ""));
        if (u == null) return Reply.fail("用户不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pointsBalances", s.points(u.id));
        Store.Account a = s.table("accounts", Store.Account.class).get(u.id);
        m.put("accountBalances", a == null ? 0 : a.remainAmount + a.frozenAmount);
        m.put("fansCount", fans(s, u.id).size());
        m.put("followCount", followed(s, u.id).size());
        int tickets = 0;
        for (Store.Ticket t : s.tickets().values()) {
            if (u.id.equals(t.userId) && t.status == 0) tickets++;
        }
        m.put("ticketsCount", tickets);
        return Reply.ok(m);
    }

    // ------------------------------------------------------------------ settings, referrer

    /** 最新版本: the highest version of "appVersions" (VersionBea: name, version, content, appLink, update). */
    static Reply lastVersion(Request req) {
        JsonObject best = null;
        for (JsonObject v : table(req.store(), "appVersions").values()) {
            if (best == null || integer(v, "version") > integer(best, "version")) best = v;
        }
        if (best == null) return Reply.fail("暂无版本信息");
        return Reply.ok(best);
    }

    /** The update package named in "appVersions". */
    static Reply download(Request req) {
        String file = req.pathParam("file");
        for (JsonObject v : table(req.store(), "appVersions").values()) {
            if (str(v, "appLink").endsWith("/download/" + file)) {
                return Reply.bytes("application/vnd.android.package-archive",
                        ("sunmesing " + str(v, "name")).getBytes(StandardCharsets.UTF_8));
            }
        }
        return Reply.status(404, "文件不存在");
    }

    /** 是否服务商 (me): "1" for a service member (typeCode 02), else "0". */
    static Reply isService(Request req) {
        User u = me(req);
        if (u == null) return Reply.fail("请先登录");
        return Reply.ok("02".equals(u.typeCode) ? "1" : "0");
    }

    /** 能否填写推荐码 (me): "1" while the user has no referrer, else "0" (then a change must be applied for). */
    static Reply canSetReferrer(Request req) {
        User u = me(req);
        if (u == null) return Reply.fail("请先登录");
        return Reply.ok(u.referrer(req.store()) == null ? "1" : "0");
    }

    /** 填写推荐码 (me): sharecode, another user's invite code. The referrer is set once; data is the referrer's name. */
    static Reply setShareCode(Request req) {
        Store s = req.store();
        User u = me(req);
        if (u == null) return Reply.fail("请先登录");
        if (u.referrer(s) != null) return Reply.fail("您已有推荐人");
        String code = req.param("sharecode", "");
        if (code.isEmpty()) return Reply.fail("请输入邀请码");
        User ref = s.userByShareCode(code);
        if (ref == null) return Reply.fail("邀请码不存在");
        if (ref == u) return Reply.fail("不能填写自己的邀请码");
        for (User up = ref; up != null; up = up.referrer(s)) {
            if (up == u) return Reply.fail("不能填写下级的邀请码");
        }
        u.refShareCode = ref.shareCode;
        return Reply.ok(User.nz(ref.realname));
    }

    /** 客服电话: the "servicePhone" setting. */
    static Reply servicePhone(Request req) {
        JsonObject phone = table(req.store(), "appSettings").get("servicePhone");
        if (phone == null) return Reply.fail("暂无客服电话");
        return Reply.ok(str(phone, "value"));
    }

    /**
     * 变更推荐人申请 (me): title, content, imageUrl (a proof picture), approveStatus. Only a user with a referrer
     * applies, and one application waits at a time.
     */
    static Reply addChangeRefApply(Request req) {
        Store s = req.store();
        User u = me(req);
        if (u == null) return Reply.fail("请先登录");
        if (u.referrer(s) == null) return Reply.fail("您还没有推荐人，请直接填写推荐码");
        String title = req.param("title", "");
        String content = req.param("content", "");
        if (title.isEmpty() || content.isEmpty()) return Reply.fail("请填写标题和内容");
        if (req.param("imageUrl", "").isEmpty()) return Reply.fail("需要上传图片");
        Map<String, JsonObject> t = table(s, "changeRefApplies");
        for (JsonObject a : t.values()) {
            if (u.id.equals(str(a, "userId")) && "0".equals(str(a, "approveStatus"))) {
                return Reply.fail("您已有待审核的申请");
            }
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("changeRefApplies"));
        a.addProperty("userId", u.id);
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("imageUrl", req.param("imageUrl", ""));
        a.addProperty("approveStatus", "0");
        a.addProperty("memo", "");
        a.addProperty("createOn", now());
        t.put(str(a, "id"), a);
        return Reply.ok("申请成功");
    }

    /** 申请记录 (me): my applications, newest first (ChangeRefApplyBean). */
    static Reply changeRefApplies(Request req) {
        User u = me(req);
        if (u == null) return Reply.fail("请先登录");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : table(req.store(), "changeRefApplies").values()) {
            if (u.id.equals(str(a, "userId"))) list.add(a);
        }
        list.sort(Comparator.comparing((JsonObject a) -> str(a, "createOn")).reversed());
        return Reply.ok(list, list.size());
    }

    // ------------------------------------------------------------------ shops

    /** 服务门店 of a service code (the service member's branch): DefaultStoreBean id, branchName, shopTag, isDefault. */
    static Reply serviceShops(Request req) {
        String code = req.param("ServiceCode", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject shop : table(req.store(), "serviceShops").values()) {
            if (!code.equals(str(shop, "serviceCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", integer(shop, "id"));
            m.put("branchName", str(shop, "branchName"));
            m.put("shopTag", str(shop, "shopTag"));
            m.put("isDefault", integer(shop, "isDefault"));
            list.add(m);
        }
        return Reply.ok(list, list.size());
    }

    /** 设为默认门店: id of a shop of ServiceCode; the others of that code stop being the default. */
    static Reply setDefaultShop(Request req) {
        String code = req.param("ServiceCode", "");
        Map<String, JsonObject> shops = table(req.store(), "serviceShops");
        JsonObject chosen = shops.get(req.param("id", ""));
        if (chosen == null || !code.equals(str(chosen, "serviceCode"))) return Reply.fail("门店不存在");
        for (JsonObject shop : shops.values()) {
            if (code.equals(str(shop, "serviceCode"))) shop.addProperty("isDefault", shop == chosen ? 1 : 0);
        }
        return Reply.ok(null);
    }

    /** 当前托管 (userId): TrusteeDataBean, data holds the entrusted shop (branchName) or nothing. */
    static Reply deposit(Request req) {
        JsonObject d = table(req.store(), "deposits").get(req.param("userId", req.userId()));
        List<Map<String, Object>> list = new ArrayList<>();
        if (d != null) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("branchName", str(d, "branchName"));
            list.add(m);
        }
        return Reply.ok(list, list.size());
    }

    /**
     * 可托管的门店 (userid): the service shops of the user's branch (TrusteeListBean: branchName, code, depositUserId
     * the shop's manager, imgUrl, isDeposit 1 for the one entrusted now, referrerName the manager's referrer).
     */
    static Reply depositCandidates(Request req) {
        Store s = req.store();
        User u = s.user(req.param("userid", req.userId()));
        if (u == null) return Reply.fail("用户不存在");
        JsonObject current = table(s, "deposits").get(u.id);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject shop : table(s, "serviceShops").values()) {
            if (u.branchCode == null || !u.branchCode.equals(str(shop, "serviceCode"))) continue;
            User manager = s.user(str(shop, "managerUserId"));
            User ref = manager == null ? null : manager.referrer(s);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("branchName", str(shop, "branchName"));
            m.put("code", str(shop, "branchCode"));
            m.put("depositUserId", manager == null ? 0 : Integer.parseInt(manager.id));
            m.put("imgUrl", str(shop, "imgUrl"));
            m.put("isDeposit", current != null && str(shop, "branchCode").equals(str(current, "branchCode")) ? 1 : 0);
            m.put("referrerName", ref == null ? "" : User.nz(ref.realname));
            list.add(m);
        }
        return Reply.ok(list, list.size());
    }

    /** 设置托管: branchCode (a shop the user may choose), branchName, depositUserId, userId. Base2Bean. */
    static Reply addDeposit(Request req) {
        Store s = req.store();
        User u = s.user(req.param("userId", req.userId()));
        if (u == null) return Reply.fail("用户不存在");
        String code = req.param("branchCode", "");
        JsonObject shop = null;
        for (JsonObject x : table(s, "serviceShops").values()) {
            if (code.equals(str(x, "branchCode")) && u.branchCode != null && u.branchCode.equals(str(x, "serviceCode"))) shop = x;
        }
        if (shop == null) return Reply.fail("门店不存在");
        JsonObject d = new JsonObject();
        d.addProperty("id", u.id);
        d.addProperty("branchCode", code);
        d.addProperty("branchName", str(shop, "branchName"));
        d.addProperty("depositUserId", req.param("depositUserId", str(shop, "managerUserId")));
        d.addProperty("createOn", now());
        table(s, "deposits").put(u.id, d);
        return Reply.ok(null);
    }

    /** 取消托管 (userId). Base2Bean. */
    static Reply deleteDeposit(Request req) {
        if (table(req.store(), "deposits").remove(req.param("userId", req.userId())) == null) return Reply.fail("您还没有托管门店");
        return Reply.ok(null);
    }

    /**
     * 店家销量统计 (me, a service member): the sales of the shops I brought in up to BenefitDate (y-M-d), for
     * GoodsId ("0" all) and IsIndirect ("0" all, "1" direct, "2" indirect), one group per shop with its goods.
     * PageIndex/PageSize page the shops.
     */
    static Reply shopSales(Request req) {
        Store s = req.store();
        User u = me(req);
        if (u == null) return Reply.fail("请先登录");
        String goodsId = req.param("GoodsId", "0");
        String indirect = req.param("IsIndirect", "0");
        Date until = day(req.param("BenefitDate", null));
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        for (JsonObject shop : table(s, "serviceShops").values()) shops.put(str(shop, "branchCode"), shop);
        for (JsonObject sale : table(s, "shopSales").values()) {
            if (!u.id.equals(str(sale, "serviceUserId"))) continue;
            if (!"0".equals(goodsId) && !goodsId.equals(str(sale, "goodsId"))) continue;
            if (!"0".equals(indirect) && !indirect.equals(str(sale, "indirect"))) continue;
            Date d = day(str(sale, "date"));
            if (until != null && d != null && d.after(until)) continue;
            String code = str(sale, "branchCode");
            Map<String, Object> g = groups.get(code);
            if (g == null) {
                JsonObject shop = shops.get(code);
                g = new LinkedHashMap<>();
                g.put("branchName", shop == null ? code : str(shop, "branchName"));
                g.put("imgUrl", shop == null ? "" : str(shop, "imgUrl"));
                g.put("phoneNumber", shop == null ? "" : str(shop, "phone"));
                g.put("refCount", 0);
                g.put("children", new ArrayList<Map<String, Object>>());
                groups.put(code, g);
            }
            int count = integer(sale, "count");
            g.put("refCount", (Integer) g.get("refCount") + count);
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> children = (List<Map<String, Object>>) g.get("children");
            Map<String, Object> child = null;
            for (Map<String, Object> c : children) {
                if (str(sale, "goodsName").equals(c.get("goodsName"))) child = c;
            }
            if (child == null) {
                child = new LinkedHashMap<>();
                child.put("goodsName", str(sale, "goodsName"));
                child.put("refCount", 0);
                children.add(child);
            }
            child.put("refCount", (Integer) child.get("refCount") + count);
        }
        List<Map<String, Object>> all = new ArrayList<>(groups.values());
        return Reply.ok(page(all, req), all.size());
    }

    /** 数据字典 of businessCode (0038: the goods the sales statistics filter on), by keyword in the name, paged. */
    static Reply baseDataDic(Request req) {
        String code = req.param("businessCode", "");
        String keyword = req.param("keyword", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject d : table(req.store(), "baseDataDic").values()) {
            if (!code.equals(str(d, "businessCode")) || !str(d, "dataName").contains(keyword)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dataCode", str(d, "dataCode"));
            m.put("dataName", str(d, "dataName"));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    // ------------------------------------------------------------------ friends, shares

    /**
     * 邀请好友 (header userId): FriendsBean totalInvitedCount (users who signed up with my code) and the points
     * they brought me (Store points records with a friend: invitation 2, their orders 3, sign-ups 7).
     */
    static Reply invited(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        int invited = 0, ordered = 0, registered = 0;
        for (Store.PointsRecord p : friendRewards(s, u.id)) {
            if (p.sourceType == 3) ordered += p.quantity;
            else if (p.sourceType == 7) registered += p.quantity;
            else invited += p.quantity;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalInvitedCount", team(s, u).size());
        m.put("totalInvitedPoints", invited + ordered + registered);
        m.put("invitedPoints", invited);
        m.put("orderedPoints", ordered);
        m.put("registeredPoints", registered);
        return Reply.ok(m);
    }

    /** 推荐有奖 (mobile): the points my friends brought me, newest first (FriendlistBean). */
    static Reply inviteRewards(Request req) {
        Store s = req.store();
        User u = s.userByMobile(req.param("mobile", ""));
        if (u == null) u = s.user(req.userId());
        if (u == null) return Reply.fail("用户不存在");
        List<Store.PointsRecord> rows = friendRewards(s, u.id);
        rows.sort(Comparator.comparing((Store.PointsRecord p) -> User.nz(p.receiveTime)).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.PointsRecord p : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("friendMobile", mask(p.friendMobile));
            m.put("quantity", p.quantity);
            m.put("receiveTime", User.nz(p.receiveTime).replace('T', ' '));
            m.put("typeName", p.sourceType == 3 ? "(下单奖励)" : p.sourceType == 7 ? "(注册奖励)" : "(邀请奖励)");
            list.add(m);
        }
        return Reply.ok(list, list.size());
    }

    // ------------------------------------------------------------------ collections, follows

    /** 我的收藏 (header userId), newest first, paged (UserCollectionBean). */
    static Reply collectionList(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject c : newestFirst(table(s, "collections"), "createDate")) {
            if (!u.id.equals(str(c, "userId"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createDate", str(c, "createDate"));
            m.put("themeId", integer(c, "themeId"));
            m.put("themeImage", str(c, "themeImage"));
            m.put("themeTitle", str(c, "themeTitle"));
            m.put("themeType", integer(c, "themeType"));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /**
     * 收藏 (header userId): themeId, themeType, themeUserId, themeTitle, themeContent, themeImage. A second
     * call on the same theme takes it out again. BaseBean data: "收藏成功" or "取消收藏".
     */
    static Reply collectionAdd(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String themeId = req.param("themeId", "");
        String themeType = req.param("themeType", "");
        if (themeId.isEmpty()) return Reply.fail("收藏内容不存在");
        Map<String, JsonObject> t = table(s, "collections");
        for (JsonObject c : t.values()) {
            if (u.id.equals(str(c, "userId")) && themeId.equals(str(c, "themeId")) && themeType.equals(str(c, "themeType"))) {
                t.remove(str(c, "id"));
                return Reply.ok("取消收藏");
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("collections"));
        c.addProperty("userId", u.id);
        c.addProperty("themeId", themeId);
        c.addProperty("themeType", themeType);
        for (String k : new String[]{"themeUserId", "themeTitle", "themeContent", "themeImage"}) c.addProperty(k, req.param(k, ""));
        c.addProperty("createDate", now());
        t.put(str(c, "id"), c);
        return Reply.ok("收藏成功");
    }

    /** 我的关注 (header userId), newest first, paged (FollowListBean: userId, userRealName, userImgUrl, createDate). */
    static Reply followList(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Map<String, Object>> all = new ArrayList<>();
        for (HomeHandlers.Follow f : followed(s, u.id)) {
            User who = s.user(f.userId);
            if (who == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createDate", User.nz(f.createOn).replace('T', ' '));
            m.put("userId", Integer.parseInt(who.id));
            m.put("userImgUrl", User.nz(who.imgUrl));
            m.put("userRealName", User.nz(who.realname));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    // ------------------------------------------------------------------ identity

    /** 认证信息 (userId): VerifyInfoBean, data null while the user never applied. */
    static Reply verifyInfo(Request req) {
        JsonObject v = table(req.store(), "identityVerifications").get(req.param("userId", req.userId()));
        return Reply.ok(v);
    }

    /**
     * 提交认证: UserId, UserName, IDCard (18 characters, the last may be X), CardImage_A, CardImage_B, Province,
     * city, area, address. Waits for review (status 1); a waiting or passed user can't apply again.
     */
    static Reply verifyApply(Request req) {
        Store s = req.store();
        User u = s.user(req.param("UserId", req.userId()));
        if (u == null) return Reply.fail("请先登录");
        Map<String, JsonObject> t = table(s, "identityVerifications");
        JsonObject old = t.get(u.id);
        if (old != null && integer(old, "status") == 1) return Reply.fail("认证审核中，请耐心等待");
        if (old != null && integer(old, "status") == 3) return Reply.fail("身份认证已通过");
        String name = req.param("UserName", "");
        String card = req.param("IDCard", "").toUpperCase(Locale.ROOT);
        if (name.isEmpty()) return Reply.fail("姓名不能为空！");
        if (!card.matches("\\d{17}[0-9X]")) return Reply.fail("身份证号格式不正确");
        if (req.param("CardImage_A", "").isEmpty() || req.param("CardImage_B", "").isEmpty()) return Reply.fail("身份证照不能为空！");
        JsonObject v = new JsonObject();
        v.addProperty("id", u.id);
        v.addProperty("status", 1);
        v.addProperty("userName", name);
        v.addProperty("idCard", card);
        v.addProperty("cardImage_A", req.param("CardImage_A", ""));
        v.addProperty("cardImage_B", req.param("CardImage_B", ""));
        v.addProperty("province", req.param("Province", ""));
        v.addProperty("city", req.param("city", ""));
        v.addProperty("area", req.param("area", ""));
        v.addProperty("address", req.param("address", ""));
        v.addProperty("memo", "");
        v.addProperty("createOn", now());
        t.put(u.id, v);
        return Reply.ok(v);
    }

    // ------------------------------------------------------------------ team: address book and orders

    /**
     * 通讯录 of userId (mine, or a contact's from the contact's page): the users who signed up with that user's
     * code, matching keywords (memo name, name or mobile), paged (MailBean).
     */
    static Reply contacts(Request req) {
        Store s = req.store();
        User owner = s.user(req.param("userId", null));
        if (owner == null) owner = me(req);
        if (owner == null) return Reply.fail("用户不存在");
        return contactPage(req, team(s, owner), "0");
    }

    /** The second level of userId's team (the contacts of my contacts), as contacts() (not shown by any screen). */
    static Reply secondLevelContacts(Request req) {
        Store s = req.store();
        User owner = s.user(req.param("userId", null));
        if (owner == null) owner = me(req);
        if (owner == null) return Reply.fail("用户不存在");
        List<User> second = new ArrayList<>();
        for (User u : team(s, owner)) second.addAll(team(s, u));
        return contactPage(req, second, "0");
    }

    /**
     * 消费商 (levelcode 1: the service members of userId's team, graded by their level name) or 体验官 (levelcode 2:
     * the experience officers of the team, graded as "experienceOfficers" says), as contacts().
     */
    static Reply contactsByLevel(Request req) {
        Store s = req.store();
        User owner = s.user(req.param("userId", null));
        if (owner == null) owner = me(req);
        if (owner == null) return Reply.fail("用户不存在");
        String level = req.param("levelcode", "1");
        return contactPage(req, byLevel(s, team(s, owner), level), level);
    }

    /** 通讯录 counts of userId: contactsCounts (the team), branchCounts (消费商) and tygCounts (体验官). */
    static Reply contactCounts(Request req) {
        Store s = req.store();
        User owner = s.user(req.param("userId", null));
        if (owner == null) owner = me(req);
        if (owner == null) return Reply.fail("用户不存在");
        List<User> team = team(s, owner);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("contactsCounts", team.size());
        m.put("branchCounts", byLevel(s, team, "1").size());
        m.put("tygCounts", byLevel(s, team, "2").size());
        return Reply.ok(m);
    }

    /** 设置备注: userId (the contact), memoName (1 to 20 characters; empty clears it), createUserId (me). */
    static Reply setMemo(Request req) {
        Store s = req.store();
        User owner = s.user(req.param("createUserId", null));
        if (owner == null) owner = me(req);
        User target = s.user(req.param("userId", ""));
        if (owner == null) return Reply.fail("请先登录");
        if (target == null) return Reply.fail("用户不存在");
        String memo = req.param("memoName", "");
        if (memo.length() > 20) return Reply.fail("备注为1-20个字符");
        Map<String, JsonObject> t = table(s, "userMemos");
        String key = owner.id + "_" + target.id;
        if (memo.isEmpty()) {
            t.remove(key);
        } else {
            JsonObject m = new JsonObject();
            m.addProperty("id", key);
            m.addProperty("ownerId", owner.id);
            m.addProperty("userId", target.id);
            m.addProperty("memoName", memo);
            t.put(key, m);
        }
        return Reply.ok(null);
    }

    /**
     * 团队订单按用户 (header userId): each member of my team with the sub-orders they placed (orderCount) and paid
     * (orderPay), from Store's sub-orders (OrdersListByUserBean).
     */
    static Reply teamByUser(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Map<String, Object>> list = new ArrayList<>();
        for (User member : team(s, u)) {
            int count = 0, paid = 0;
            for (Store.SubOrder o : s.subOrders().values()) {
                if (!member.id.equals(o.userId)) continue;
                count++;
                if (o.status >= 1 && o.status <= 4) paid++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", member.id);
            m.put("name", User.nz(member.realname));
            m.put("wxName", "");
            m.put("mobile", User.nz(member.mobile));
            m.put("imgUrl", User.nz(member.imgUrl));
            m.put("inviter", User.nz(u.realname));
            m.put("orderCount", String.valueOf(count));
            m.put("orderPay", String.valueOf(paid));
            list.add(m);
        }
        return Reply.ok(list, list.size());
    }

    /**
     * 团队订单按订单 (header userId): my team's sub-orders, newest first, for the tab orderStatus (0 all, 1 unpaid,
     * 2 to use, 3 done, 4 cancelled), within the last days when given, paged (SubOrderBean with the buyer).
     */
    static Reply teamOrders(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String tab = req.param("orderStatus", "0");
        int days = req.intParam("days", 0);
        Map<String, User> members = new LinkedHashMap<>();
        for (User m : team(s, u)) members.put(m.id, m);
        List<Store.SubOrder> rows = new ArrayList<>();
        for (Store.SubOrder o : s.subOrders().values()) {
            if (!members.containsKey(o.userId) || !inTab(o.status, tab)) continue;
            if (days > 0) {
                Date d = day(o.createDate);
                if (d != null && d.getTime() < System.currentTimeMillis() - days * 24L * 3600 * 1000) continue;
            }
            rows.add(o);
        }
        rows.sort(Comparator.comparing((Store.SubOrder o) -> User.nz(o.createDate)).reversed());
        List<Map<String, Object>> all = new ArrayList<>();
        for (Store.SubOrder o : rows) {
            User buyer = members.get(o.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("subOrderCode", o.id);
            m.put("goodsId", User.nz(o.goodsId));
            m.put("goodsName", User.nz(o.goodsName));
            m.put("goodsImage", User.nz(o.goodsImage));
            m.put("goodsUnitName", User.nz(o.goodsUnitName));
            m.put("goodsCount", o.goodsCount);
            m.put("price", o.price);
            m.put("onlinePrice", o.onlinePrice);
            m.put("deposit", o.deposit);
            m.put("type", o.type);
            m.put("status", o.status);
            m.put("approveState", o.approveState);
            m.put("isPay", o.status >= 1 && o.status <= 4 ? 1 : 0);
            m.put("isReturn", o.isReturn);
            m.put("createDate", User.nz(o.createDate).replace('T', ' '));
            m.put("paymentDate", User.nz(o.paymentDate).replace('T', ' '));
            m.put("supplierName", User.nz(o.supplierName));
            m.put("userId", buyer.id);
            m.put("realname", User.nz(buyer.realname));
            m.put("mobile", User.nz(buyer.mobile));
            m.put("imgUrl", User.nz(buyer.imgUrl));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    static boolean inTab(int status, String tab) {
        switch (tab) {
            case "1":
                return status == 0;
            case "2":
                return status == 1 || status == 2;
            case "3":
                return status == 3 || status == 4;
            case "4":
                return status == 5 || status == 6;
            default:
                return true;
        }
    }

    // ------------------------------------------------------------------ complaints, pages, pictures

    /** 投诉建议 (me when logged in): feedbackMobile, content, imageUrl. Stored in "complaints". */
    static Reply addComplaint(Request req) {
        Store s = req.store();
        String mobile = req.param("feedbackMobile", "");
        String content = req.param("content", "");
        if (!Store.isMobile(mobile)) return Reply.fail("请输入正确的手机号");
        if (content.isEmpty()) return Reply.fail("请输入内容");
        User u = me(req);
        JsonObject c = new JsonObject();
        c.addProperty("id", s.nextId("complaints"));
        c.addProperty("userId", u == null ? "" : u.id);
        c.addProperty("feedbackMobile", mobile);
        c.addProperty("content", content);
        c.addProperty("imageUrl", req.param("imageUrl", ""));
        c.addProperty("createOn", now());
        table(s, "complaints").put(str(c, "id"), c);
        return Reply.ok("提交成功");
    }

    /**
     * 用户行为统计 (UserBehaviorUtils, from the "me" tab, the address book, invitations and other pages): userId,
     * actionType, pageName, objectId, actionDesc, unit, value (seconds or 1), startTime, endTime. Kept in
     * "userActions".
     */
    static Reply addUserAction(Request req) {
        Store s = req.store();
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("userActions"));
        for (String k : new String[]{"userId", "actionType", "pageName", "objectId", "actionDesc", "unit", "startTime", "endTime"}) {
            a.addProperty(k, req.param(k, ""));
        }
        a.addProperty("value", req.intParam("value", 1));
        a.addProperty("createOn", now());
        table(s, "userActions").put(str(a, "id"), a);
        return Reply.ok(null);
    }

    /** An H5 page of "h5Pages" by path; the userId the app appends greets the user by name. */
    static Reply page(Request req) {
        Store s = req.store();
        JsonObject page = null;
        for (JsonObject p : table(s, "h5Pages").values()) {
            if (req.path.equalsIgnoreCase(str(p, "path"))) page = p;
        }
        if (page == null) return Reply.status(404, "页面不存在");
        User u = s.user(req.param("userId", null));
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(page, "title") + "</title></head><body>"
                + "<h1>" + str(page, "title") + "</h1>"
                + (u == null ? "" : "<p class=\"user\">" + User.nz(u.realname) + "，您好</p>")
                + str(page, "body") + "</body></html>";
        return Reply.bytes("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A picture of "h5Images" by path, drawn as a PNG of its size and colour. */
    static Reply image(Request req) {
        JsonObject img = table(req.store(), "h5Images").get(req.path);
        if (img == null) return Reply.status(404, "图片不存在");
        BufferedImage b = new BufferedImage(integer(img, "width"), integer(img, "height"), BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = b.createGraphics();
        g.setColor(Color.decode(str(img, "color")));
        g.fillRect(0, 0, b.getWidth(), b.getHeight());
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(b, "png", out);
        } catch (IOException e) {
            return Reply.status(500, e.toString());
        }
        return Reply.bytes("image/png", out.toByteArray());
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, JsonObject> table(Store s, String name) {
        return s.table(name, JsonObject.class);
    }

    /** The calling user: the userId header, else the session's user (not a userId parameter: that names another user). */
    static User me(Request req) {
        String id = req.header("userId");
        if (id == null || id.trim().isEmpty() || "null".equals(id.trim())) id = req.store().sessionUserId;
        return req.store().user(id);
    }

    /** The users who signed up with u's invite code, in sign-up order. */
    static List<User> team(Store s, User u) {
        List<User> list = new ArrayList<>();
        if (u.shareCode == null) return list;
        for (User x : s.users().values()) {
            if (x != u && u.shareCode.equalsIgnoreCase(x.refShareCode)) list.add(x);
        }
        return list;
    }

    /** Level "1": the service members (消费商); "2": the experience officers (体验官). */
    static List<User> byLevel(Store s, List<User> users, String level) {
        Map<String, JsonObject> officers = table(s, "experienceOfficers");
        List<User> list = new ArrayList<>();
        for (User u : users) {
            if ("2".equals(level) ? officers.containsKey(u.id) : "02".equals(u.typeCode)) list.add(u);
        }
        return list;
    }

    /** A page of contacts as MailBean, filtered by keywords; the memo name is the viewer's (me), else the name. */
    static Reply contactPage(Request req, List<User> users, String level) {
        Store s = req.store();
        User viewer = me(req);
        Map<String, JsonObject> memos = table(s, "userMemos");
        Map<String, JsonObject> officers = table(s, "experienceOfficers");
        String keywords = req.param("keywords", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (User u : users) {
            JsonObject memo = viewer == null ? null : memos.get(viewer.id + "_" + u.id);
            String name = memo != null ? str(memo, "memoName") : User.nz(u.realname);
            if (!keywords.isEmpty() && !name.contains(keywords) && !User.nz(u.realname).contains(keywords)
                    && !User.nz(u.mobile).contains(keywords)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", u.id);
            m.put("memoName", name);
            m.put("mobile", User.nz(u.mobile));
            m.put("imgUrl", User.nz(u.imgUrl));
            m.put("childrenCounts", String.valueOf(team(s, u).size()));
            JsonObject officer = officers.get(u.id);
            m.put("branchGrade", "2".equals(level) && officer != null ? str(officer, "grade") : User.nz(u.levelName));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** The follows (the home area's "follows" table, HomeHandlers.Follow) where userId is the fan, newest first. */
    static List<HomeHandlers.Follow> followed(Store s, String userId) {
        List<HomeHandlers.Follow> list = new ArrayList<>();
        for (HomeHandlers.Follow f : HomeHandlers.follows(s).values()) {
            if (userId.equals(f.fansId)) list.add(f);
        }
        list.sort(Comparator.comparing((HomeHandlers.Follow f) -> User.nz(f.createOn)).reversed());
        return list;
    }

    /** The follows of userId by others. */
    static List<HomeHandlers.Follow> fans(Store s, String userId) {
        List<HomeHandlers.Follow> list = new ArrayList<>();
        for (HomeHandlers.Follow f : HomeHandlers.follows(s).values()) {
            if (userId.equals(f.userId)) list.add(f);
        }
        return list;
    }

    /** The points records of userId that a friend brought (they name the friend's mobile). */
    static List<Store.PointsRecord> friendRewards(Store s, String userId) {
        List<Store.PointsRecord> list = new ArrayList<>();
        for (Store.PointsRecord p : s.pointsRecords().values()) {
            if (userId.equals(p.userId) && p.friendMobile != null && !p.friendMobile.isEmpty() && p.quantity > 0) list.add(p);
        }
        return list;
    }

    static List<JsonObject> newestFirst(Map<String, JsonObject> t, String dateKey) {
        List<JsonObject> list = new ArrayList<>(t.values());
        list.sort(Comparator.comparing((JsonObject o) -> str(o, dateKey)).reversed());
        return list;
    }

    /** One page by pageIndex (from 1) and pageSize (10 when absent); names compare without case. */
    static <T> List<T> page(List<T> all, Request req) {
        int index = Math.max(1, req.intParam("pageIndex", 1));
        int size = req.intParam("pageSize", 10);
        if (size <= 0) size = 10;
        int from = (index - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static String mask(String mobile) {
        if (mobile == null) return "";
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** A date written y-M-d (with or without a time after it), or null. */
    static Date day(String text) {
        if (text == null || text.length() < 8) return null;
        try {
            return new SimpleDateFormat("yyyy-M-d", Locale.ROOT).parse(text.replace('T', ' ').split(" ")[0]);
        } catch (ParseException e) {
            return null;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int integer(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
