/* Part of the stand-in for the app's backend: the home tab. The feed (banners, category icons, project tags,
 * the notice, the diary waterfall by tag), beauty diaries with their dated entries, likes and comments, follows
 * (also for the "me" area), the short-video feed with its likes, and the home list pages (hospitals, doctors,
 * designers, events, merchants, tickets) with the events and merchants they open.
 *   OkGo (okgo.Adress):   /api/AppHome/GetAppHomeBanner, /api/AppBannerSet/GetAppBanner,
 *                         /api/BaseGoods/GetAppHomeBaseTags, /api/BaseGoods/GetBaseTags,
 *                         /api/AppMessageNotification/GetAppMessageNotification,
 *                         /api/AppBeautifulExperience/{GetAppBeautifulExperienceList, GetAppBeautifulExperienceDetails,
 *                             ReleaseDiary, GetUserBeautyDiary, GetMyBeautyDiary},
 *                         /api/AppBeautifulExperienceRecord/{AddDiary, GetDiary},
 *                         /api/AppHotVedio/HotVedioOrBeautyDiaryPraise, /api/checkFollow, /api/followAdd,
 *                         /api/AppBeautifulExperienceComment/{GetAppBeautyDiaryCommentList, PublishComment},
 *                         /api/CaseVideo, /api/casePraise, /api/videoPraise
 *   GetApi (UrlConstants.BASE_URL): /hospital, /doctor, /designer, /active, /Branch/GetBaseTicketsInfoAllForAPP,
 *                         /BranchShop/GetShopByPage, /BranchShop/GetShopById[/{id}]
 * Tables: homeBanners, appBanners, homeTags, appMessages, diaries, diaryRecords, diaryComments, praises, follows,
 * feedVideos, hospitals, doctors, designers, activities, merchants, baseTickets (seeded); it reads the cases area's
 * "tags" (project tags, typeCode 2), "cases", "caseRecords" and "comments" (comments on the feed's cases and
 * videos are written there by its /comment), and the "me" area's "collections" (an event's, themeType 5). Calls that send no user id act for the session's user
 * (Store.sessionUserId, set at log-in). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HomeHandlers {

    /** tableType of a like on a beauty diary (HotVedioOrBeautyDiaryPraise). */
    static final String DIARY_LIKE = "12";
    /** commentType of a comment on a beauty diary. */
    static final String DIARY_COMMENT = "1";

    static void register(Router r) {
        // the feed
        r.any("/api/AppHome/GetAppHomeBanner", HomeHandlers::homeBanner);
        r.any("/api/AppBannerSet/GetAppBanner", HomeHandlers::appBanner);
        r.any("/api/BaseGoods/GetAppHomeBaseTags", HomeHandlers::homeBaseTags);
        r.any("/api/BaseGoods/GetBaseTags", HomeHandlers::baseTags);
        r.any("/api/AppMessageNotification/GetAppMessageNotification", HomeHandlers::appMessage);
        r.any("/api/AppBeautifulExperience/GetAppBeautifulExperienceList", HomeHandlers::diaryFeed);
        // beauty diaries
        r.any("/api/AppBeautifulExperience/ReleaseDiary", HomeHandlers::releaseDiary);
        r.any("/api/AppBeautifulExperienceRecord/AddDiary", HomeHandlers::addDiaryRecord);
        r.any("/api/AppBeautifulExperienceRecord/GetDiary", HomeHandlers::diaryRecords);
        r.any("/api/AppBeautifulExperience/GetAppBeautifulExperienceDetails", HomeHandlers::diaryDetails);
        r.any("/api/AppBeautifulExperience/GetUserBeautyDiary", HomeHandlers::userDiaries);
        r.any("/api/AppBeautifulExperience/GetMyBeautyDiary", HomeHandlers::userApprovedDiaries);
        r.any("/api/AppHotVedio/HotVedioOrBeautyDiaryPraise", HomeHandlers::diaryPraise);
        r.any("/api/checkFollow", HomeHandlers::checkFollow);
        r.any("/api/followAdd", HomeHandlers::followAdd);
        r.any("/api/AppBeautifulExperienceComment/GetAppBeautyDiaryCommentList", HomeHandlers::diaryComments);
        r.any("/api/AppBeautifulExperienceComment/PublishComment", HomeHandlers::publishDiaryComment);
        // the short-video feed
        r.any("/api/CaseVideo", HomeHandlers::caseVideos);
        r.any("/api/casePraise", HomeHandlers::casePraise);
        r.any("/api/videoPraise", HomeHandlers::videoPraise);
        // the list pages (HomeMoreActivity) and what they open
        r.any("/hospital", req -> rowsOrRow(req, "hospitals"));
        r.any("/doctor", req -> rowsOrRow(req, "doctors"));
        r.any("/designer", req -> rowsOrRow(req, "designers"));
        r.any("/active", HomeHandlers::activities);
        r.any("/Branch/GetBaseTicketsInfoAllForAPP", HomeHandlers::baseTickets);
        r.any("/BranchShop/GetShopByPage", HomeHandlers::merchants);
        r.any("/BranchShop/GetShopById/{id}", HomeHandlers::merchant);
        r.any("/BranchShop/GetShopById", HomeHandlers::merchant);
    }

    // ---- rows ----

    /** A beauty diary ("diaries"): the title, the first (before) photo, its project tag and the operation date. */
    public static class Diary {
        public String id;
        public String title;
        public String content;
        public String imgUrl;
        /** the project tag's code (the cases area's "tags") */
        public String tagType;
        public String goodsId;
        public String type;
        /** yyyy-MM-dd */
        public String operationDate;
        public String createUserId;
        public String createOn;
        /** 0 under review, 1 approved, 2 refused; only approved diaries are in the feed */
        public int approveStatus;
    }

    /** One dated entry of a diary ("diaryRecords"); imgUrl holds its pictures, comma-separated. */
    public static class DiaryRecord {
        public String id;
        public String diaryId;
        public String content;
        public String imgUrl;
        /** yyyy-MM-dd */
        public String pictureDate;
        public String createUserId;
        public String createOn;
    }

    /** A comment on a diary ("diaryComments"); a reply names the top-level comment it sits under. */
    public static class DiaryComment {
        public String id;
        public String themeId;
        public String commentType;
        public String content;
        public String createUserId;
        /** the top-level comment this one replies under, null for a top-level comment */
        public String topId;
        /** the author of the comment answered */
        public String parentUserId;
        /** set when the answered comment was itself a reply: its author, shown as "A 回复 B" */
        public String toUserId;
        public String createOn;
    }

    /** A like ("praises"): tableType 12 a diary, "case" a case of the video feed, "video" a video. */
    public static class Praise {
        public String id;
        public String tableType;
        public String themeId;
        public String fromUserId;
        public String toUserId;
        public String createOn;
    }

    /** fansId follows userId ("follows"). */
    public static class Follow {
        public String id;
        public String userId;
        public String fansId;
        public String createOn;
    }

    /** A short video of the feed ("feedVideos"); the feed's pictures items are the cases area's cases. */
    public static class FeedVideo {
        public String id;
        public String userId;
        public String title;
        public String content;
        public String pictures;
        public String videoUrl;
        public String createDate;
        public boolean live;
        public String liveAddress;
        public String goodsId;
        public String goodsName;
        public String goodsSubName;
        public String goodsImgMainUrl;
        public double priceSale;
    }

    static Map<String, Diary> diaries(Store s) {
        return s.table("diaries", Diary.class);
    }

    static Map<String, DiaryRecord> records(Store s) {
        return s.table("diaryRecords", DiaryRecord.class);
    }

    static Map<String, DiaryComment> diaryCommentRows(Store s) {
        return s.table("diaryComments", DiaryComment.class);
    }

    static Map<String, Praise> praises(Store s) {
        return s.table("praises", Praise.class);
    }

    static Map<String, Follow> follows(Store s) {
        return s.table("follows", Follow.class);
    }

    static Map<String, FeedVideo> feedVideos(Store s) {
        return s.table("feedVideos", FeedVideo.class);
    }

    static Map<String, JsonObject> rows(Store s, String name) {
        return s.table(name, JsonObject.class);
    }

    // ---- the feed ----

    /** 首页轮播: banners for every city ("") and those of the given city, in their order. */
    static Reply homeBanner(Request req) {
        String city = cityName(req.param("city", ""));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject b : sorted(rows(req.store(), "homeBanners").values())) {
            String bc = cityName(str(b, "city"));
            if (!bc.isEmpty() && !bc.equals(city)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("linkType", str(b, "linkType"));
            m.put("linkUrl", str(b, "linkUrl"));
            m.put("pictureUrl", str(b, "pictureUrl"));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 轮播图 of one place in the app (typeId: 2 美购, 3 首页视频, 4/5 商城). */
    static Reply appBanner(Request req) {
        String typeId = req.param("typeId", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject b : sorted(rows(req.store(), "appBanners").values())) {
            if (!typeId.equals(str(b, "typeId"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imageUrl", str(b, "imageUrl"));
            m.put("linkUrl", str(b, "linkUrl"));
            m.put("linkType", str(b, "linkType"));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 首页分类图标 (moduleType "1": a category of projects, "2": the mall). */
    static Reply homeBaseTags(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : sorted(rows(req.store(), "homeTags").values())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", str(t, "code"));
            m.put("tagName", str(t, "tagName"));
            m.put("imgUrl", str(t, "imgUrl"));
            m.put("moduleType", str(t, "moduleType"));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 项目标签 (typeCode 2): the tabs over the diary waterfall. */
    static Reply baseTags(Request req) {
        return Reply.ok(tags(req.store(), "2"));
    }

    static List<Map<String, Object>> tags(Store s, String typeCode) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : sorted(rows(s, "tags").values())) {
            if (typeCode != null && !typeCode.equals(str(t, "typeCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", str(t, "code"));
            m.put("tagName", str(t, "tagName"));
            m.put("typeCode", str(t, "typeCode"));
            m.put("imgUrl", str(t, "imgUrl"));
            out.add(m);
        }
        return out;
    }

    static JsonObject tag(Store s, String code) {
        if (code == null) return null;
        for (JsonObject t : rows(s, "tags").values()) {
            if (code.equals(str(t, "code"))) return t;
        }
        return null;
    }

    /** 首页公告: the newest notice, or no data when there is none. */
    static Reply appMessage(Request req) {
        JsonObject newest = null;
        for (JsonObject m : rows(req.store(), "appMessages").values()) {
            if (newest == null || str(m, "createOn").compareTo(str(newest, "createOn")) > 0) newest = m;
        }
        if (newest == null) return Reply.ok(null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("content", str(newest, "content"));
        m.put("linkUrl", str(newest, "linkUrl"));
        return Reply.ok(m);
    }

    /** 美丽心得 waterfall: approved diaries of one project tag (goodsTagCode, all when empty), newest first, a page at a time. */
    static Reply diaryFeed(Request req) {
        Store s = req.store();
        String tagCode = req.param("goodsTagCode", "");
        List<Diary> list = new ArrayList<>();
        for (Diary d : diaries(s).values()) {
            if (d.approveStatus != 1 || s.user(d.createUserId) == null) continue;
            if (!tagCode.isEmpty() && !tagCode.equals(d.tagType)) continue;
            list.add(d);
        }
        list.sort(NEWEST_DIARY);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Diary d : page(list, req)) {
            User u = s.user(d.createUserId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(d.id));
            m.put("title", nz(d.title));
            m.put("imgUrl", nz(d.imgUrl));
            m.put("realname", u.realname);
            m.put("userImgUrl", nz(u.imgUrl));
            m.put("commentCount", commentCount(s, d.id));
            m.put("praiseCount", praiseCount(s, DIARY_LIKE, d.id));
            out.add(m);
        }
        return Reply.ok(out, list.size());
    }

    // ---- beauty diaries ----

    /** 发布日志: a new diary of the session's user; data: its id. */
    static Reply releaseDiary(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String title = req.param("Title", "");
        if (title.isEmpty()) return Reply.fail("请输入标题");
        String tagType = req.param("TagType", "");
        if (tagType.isEmpty()) return Reply.fail("请选择一个类别");
        if (tag(s, tagType) == null) return Reply.fail("类别不存在");
        String imgUrl = req.param("ImgUrl", "");
        if (imgUrl.isEmpty()) return Reply.fail("请上传一张图片");
        String date = req.param("OperationDate", "");
        if (parseDay(date) == null) return Reply.fail("请选择正确的日期");
        Diary d = new Diary();
        d.id = s.nextId("diaries");
        d.title = title;
        d.content = req.param("Content", "");
        d.imgUrl = imgUrl;
        d.tagType = tagType;
        d.goodsId = req.param("GoodsId", "");
        d.type = req.param("Type", "");
        d.operationDate = date;
        d.createUserId = u.id;
        d.createOn = Store.now();
        d.approveStatus = 1;
        diaries(s).put(d.id, d);
        return Reply.ok(d.id);
    }

    /** 添加日志记录: a dated entry with pictures, added by the diary's author; data: its id. */
    static Reply addDiaryRecord(Request req) {
        Store s = req.store();
        Diary d = diaries(s).get(req.param("DiaryId", ""));
        if (d == null) return Reply.fail("日志不存在");
        String userId = req.param("CreateUserId", null);
        if (userId == null) userId = req.userId();
        if (s.user(userId) == null) return Reply.fail("请先登录");
        if (!userId.equals(d.createUserId)) return Reply.fail("只能给自己的日志添加记录");
        String content = req.param("Content", "");
        if (content.isEmpty()) return Reply.fail("请输入内容");
        String imgUrl = req.param("ImgUrl", "");
        if (imgUrl.isEmpty()) return Reply.fail("至少上传一张图片");
        String date = req.param("PictureDate", "");
        if (parseDay(date) == null) return Reply.fail("请选择正确的日期");
        DiaryRecord r = new DiaryRecord();
        r.id = s.nextId("diaryRecords");
        r.diaryId = d.id;
        r.content = content;
        r.imgUrl = imgUrl;
        r.pictureDate = date;
        r.createUserId = userId;
        r.createOn = Store.now();
        records(s).put(r.id, r);
        return Reply.ok(r.id);
    }

    /** 日志记录: the entries of a diary, each with its day after the operation; sort "1" oldest first, "2" newest first. */
    static Reply diaryRecords(Request req) {
        Store s = req.store();
        Diary d = diaries(s).get(req.param("diaryId", ""));
        if (d == null) return Reply.fail("日志不存在");
        List<DiaryRecord> list = recordsOf(s, d.id);
        if ("2".equals(req.param("sort", "1"))) java.util.Collections.reverse(list);
        List<Map<String, Object>> out = new ArrayList<>();
        for (DiaryRecord r : list) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("date", String.valueOf(daysBetween(d.operationDate, r.pictureDate)));
            m.put("content", nz(r.content));
            m.put("imgUrl", nz(r.imgUrl));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** A diary's entries, oldest first. */
    static List<DiaryRecord> recordsOf(Store s, String diaryId) {
        List<DiaryRecord> list = new ArrayList<>();
        for (DiaryRecord r : records(s).values()) {
            if (diaryId.equals(r.diaryId)) list.add(r);
        }
        list.sort(Comparator.comparing((DiaryRecord r) -> nz(r.pictureDate)).thenComparing(r -> num(r.id)));
        return list;
    }

    /** 日志详情: the diary with its author, counts, whether the session's user likes it, and the newest entry's pictures as "after". */
    static Reply diaryDetails(Request req) {
        Store s = req.store();
        Diary d = diaries(s).get(req.param("id", ""));
        if (d == null) return Reply.fail("日志不存在");
        User u = s.user(d.createUserId);
        List<DiaryRecord> recs = recordsOf(s, d.id);
        String me = sessionUser(req);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(d.id));
        m.put("title", nz(d.title));
        m.put("createOn", nz(d.createOn).replace('T', ' '));
        m.put("createUserId", nz(d.createUserId));
        m.put("realname", u == null ? "" : u.realname);
        m.put("userImgUrl", u == null ? "" : nz(u.imgUrl));
        m.put("imgUrl", nz(d.imgUrl));
        m.put("afterImgUrl", recs.isEmpty() ? "" : nz(recs.get(recs.size() - 1).imgUrl));
        m.put("commentCount", commentCount(s, d.id));
        m.put("praiseCount", praiseCount(s, DIARY_LIKE, d.id));
        m.put("praise", me != null && findPraise(s, DIARY_LIKE, d.id, me) != null);
        m.put("goodsId", nz(d.goodsId));
        m.put("goodsInfo", null);
        return Reply.ok(m);
    }

    /** 我的日志: every diary of a user (any review state), newest first, with its number of entries. */
    static Reply userDiaries(Request req) {
        return diaryBooks(req, false);
    }

    /** A user's approved diaries, newest first, as the feed shows them. */
    static Reply userApprovedDiaries(Request req) {
        return diaryBooks(req, true);
    }

    private static Reply diaryBooks(Request req, boolean approvedOnly) {
        Store s = req.store();
        String userId = req.param("userId", null);
        if (userId == null) userId = req.userId();
        if (s.user(userId) == null) return Reply.fail("用户不存在");
        List<Diary> list = new ArrayList<>();
        for (Diary d : diaries(s).values()) {
            if (!userId.equals(d.createUserId)) continue;
            if (approvedOnly && d.approveStatus != 1) continue;
            list.add(d);
        }
        list.sort(NEWEST_DIARY);
        User u = s.user(userId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Diary d : page(list, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(d.id));
            m.put("title", nz(d.title));
            m.put("imgUrl", nz(d.imgUrl));
            m.put("createDate", day(d.createOn));
            m.put("diaryCount", recordsOf(s, d.id).size());
            m.put("approveStatus", d.approveStatus);
            m.put("realname", u.realname);
            m.put("userImgUrl", nz(u.imgUrl));
            m.put("commentCount", commentCount(s, d.id));
            m.put("praiseCount", praiseCount(s, DIARY_LIKE, d.id));
            out.add(m);
        }
        return Reply.ok(out, list.size());
    }

    /** 点赞 a diary (tableType 12): a second like by the same user takes it back. data: "点赞成功" or "取消点赞". */
    static Reply diaryPraise(Request req) {
        Store s = req.store();
        String tableType = req.param("tableType", DIARY_LIKE);
        String themeId = req.param("themeId", "");
        if (DIARY_LIKE.equals(tableType) && !diaries(s).containsKey(themeId)) return Reply.fail("日志不存在");
        return togglePraise(req, tableType, themeId);
    }

    static Reply togglePraise(Request req, String tableType, String themeId) {
        Store s = req.store();
        String from = req.param("fromUserId", null);
        if (from == null) from = sessionUser(req);
        if (s.user(from) == null) return Reply.fail("请先登录");
        Praise p = findPraise(s, tableType, themeId, from);
        if (p != null) {
            praises(s).remove(p.id);
            return Reply.ok("取消点赞");
        }
        addPraise(req, tableType, themeId, from);
        return Reply.ok("点赞成功");
    }

    static void addPraise(Request req, String tableType, String themeId, String from) {
        Store s = req.store();
        Praise p = new Praise();
        p.id = s.nextId("praises");
        p.tableType = tableType;
        p.themeId = themeId;
        p.fromUserId = from;
        p.toUserId = req.param("toUserId", "");
        p.createOn = Store.now();
        praises(s).put(p.id, p);
    }

    static Praise findPraise(Store s, String tableType, String themeId, String from) {
        for (Praise p : praises(s).values()) {
            if (tableType.equals(p.tableType) && themeId.equals(p.themeId) && from.equals(p.fromUserId)) return p;
        }
        return null;
    }

    static int praiseCount(Store s, String tableType, String themeId) {
        int n = 0;
        for (Praise p : praises(s).values()) {
            if (tableType.equals(p.tableType) && themeId.equals(p.themeId)) n++;
        }
        return n;
    }

    /** 是否关注: whether the session's user follows userId; data "true" or "false". */
    static Reply checkFollow(Request req) {
        String me = sessionUser(req);
        String userId = req.param("userId", "");
        boolean yes = me != null && findFollow(req.store(), userId, me) != null;
        return Reply.ok(String.valueOf(yes));
    }

    /** 关注 / 取消关注: fansId follows userId, or stops following; status true when now following. */
    static Reply followAdd(Request req) {
        Store s = req.store();
        String fansId = req.param("fansId", null);
        if (fansId == null) fansId = sessionUser(req);
        if (s.user(fansId) == null) return Reply.fail("请先登录");
        String userId = req.param("userId", "");
        if (s.user(userId) == null) return Reply.fail("用户不存在");
        if (userId.equals(fansId)) return Reply.fail("不能关注自己");
        Follow f = findFollow(s, userId, fansId);
        if (f != null) {
            follows(s).remove(f.id);
            return Reply.fail("已取消关注");
        }
        f = new Follow();
        f.id = s.nextId("follows");
        f.userId = userId;
        f.fansId = fansId;
        f.createOn = Store.now();
        follows(s).put(f.id, f);
        return Reply.ok(null);
    }

    static Follow findFollow(Store s, String userId, String fansId) {
        for (Follow f : follows(s).values()) {
            if (userId.equals(f.userId) && fansId.equals(f.fansId)) return f;
        }
        return null;
    }

    /** 日志评论: the top-level comments on a theme, newest first, each with its replies (oldest first). */
    static Reply diaryComments(Request req) {
        Store s = req.store();
        String themeId = req.param("themeId", "");
        String type = req.param("commentType", DIARY_COMMENT);
        List<DiaryComment> tops = new ArrayList<>();
        for (DiaryComment c : diaryCommentRows(s).values()) {
            if (themeId.equals(c.themeId) && type.equals(c.commentType) && c.topId == null) tops.add(c);
        }
        tops.sort(Comparator.comparing((DiaryComment c) -> num(c.id)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (DiaryComment c : page(tops, req)) {
            Map<String, Object> m = commentMap(s, c);
            List<Map<String, Object>> children = new ArrayList<>();
            for (DiaryComment r : diaryCommentRows(s).values()) {
                if (c.id.equals(r.topId)) {
                    Map<String, Object> cm = commentMap(s, r);
                    cm.put("parentUserId", num(r.parentUserId));
                    cm.put("commentChild", "");
                    children.add(cm);
                }
            }
            m.put("commentChild", children);
            out.add(m);
        }
        return Reply.ok(out, tops.size());
    }

    private static Map<String, Object> commentMap(Store s, DiaryComment c) {
        User u = s.user(c.createUserId);
        User parent = s.user(c.parentUserId);
        User to = s.user(c.toUserId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(c.id));
        m.put("createUserId", num(c.createUserId));
        m.put("createRealname", u == null ? "" : u.realname);
        m.put("imgUrl", u == null ? "" : nz(u.imgUrl));
        m.put("createImgUrl", u == null ? "" : nz(u.imgUrl));
        m.put("parentUserId", nz(c.parentUserId));
        m.put("parentRealname", parent == null ? "" : parent.realname);
        m.put("commentContent", nz(c.content));
        m.put("replyCommentContent", nz(c.content));
        m.put("toUserId", nz(c.toUserId));
        m.put("toRealname", to == null ? "" : to.realname);
        m.put("createOn", nz(c.createOn).replace('T', ' '));
        return m;
    }

    /**
     * A diary's comments as rows of the shared "comments" table (CaseHandlers), type 12 as 评论 lists them; a reply's
     * parentId is the top-level comment it sits under.
     */
    static List<JsonObject> diaryCommentsAsComments(Store s, String diaryId) {
        List<JsonObject> out = new ArrayList<>();
        Diary d = diaries(s).get(diaryId);
        if (d == null) return out;
        for (DiaryComment c : diaryCommentRows(s).values()) {
            if (!diaryId.equals(c.themeId) || !DIARY_COMMENT.equals(c.commentType)) continue;
            JsonObject cm = new JsonObject();
            cm.addProperty("id", num(c.id));
            cm.addProperty("themeId", num(diaryId));
            cm.addProperty("type", 12);
            cm.addProperty("themeUserId", num(d.createUserId));
            cm.addProperty("themeContent", nz(d.title));
            cm.addProperty("themeImage", nz(d.imgUrl));
            cm.addProperty("parentId", c.topId == null ? 0 : num(c.topId));
            cm.addProperty("parentUserId", nz(c.parentUserId));
            cm.addProperty("userId", c.createUserId);
            cm.addProperty("content", nz(c.content));
            cm.addProperty("createDate", c.createOn);
            out.add(cm);
        }
        return out;
    }

    static int commentCount(Store s, String diaryId) {
        int n = 0;
        for (DiaryComment c : diaryCommentRows(s).values()) {
            if (diaryId.equals(c.themeId) && DIARY_COMMENT.equals(c.commentType)) n++;
        }
        return n;
    }

    /**
     * 发表评论 by the session's user on a theme (CommentType 1: a diary), or a reply to comment CommentId;
     * a reply to a reply is shown as "A 回复 B". data: the new comment's id.
     */
    static Reply publishDiaryComment(Request req) {
        Store s = req.store();
        String me = sessionUser(req);
        if (s.user(me) == null) return Reply.fail("请先登录");
        String content = req.param("CommentContent", "");
        if (content.isEmpty()) return Reply.fail("请输入评论内容");
        return addDiaryComment(s, me, req.param("ThemeId", ""), req.param("CommentType", DIARY_COMMENT), content,
                req.param("CommentId", null));
    }

    /** A comment by me on a theme of the type (DIARY_COMMENT: a diary), or, with answered, a reply to that comment. */
    static Reply addDiaryComment(Store s, String me, String themeId, String type, String content, String answered) {
        if (DIARY_COMMENT.equals(type) && !diaries(s).containsKey(themeId)) return Reply.fail("日志不存在");
        DiaryComment c = new DiaryComment();
        if (answered != null) {
            DiaryComment a = diaryCommentRows(s).get(answered);
            if (a == null || !themeId.equals(a.themeId)) return Reply.fail("评论不存在");
            c.topId = a.topId == null ? a.id : a.topId;
            c.parentUserId = a.createUserId;
            c.toUserId = a.topId == null ? null : a.createUserId;
        }
        c.id = s.nextId("diaryComments");
        c.themeId = themeId;
        c.commentType = type;
        c.content = content;
        c.createUserId = me;
        c.createOn = Store.now();
        diaryCommentRows(s).put(c.id, c);
        return Reply.ok(c.id);
    }

    // ---- the short-video feed ----

    /**
     * 短视频: the reviewed cases (the cases area's "cases", typeName "case": their newest record's text and pictures) and
     * the videos ("feedVideos"), newest first, with their likes, comments (the shared "comments" table, type 6 a
     * case, 4 a video) and whether the session's user liked each.
     */
    static Reply caseVideos(Request req) {
        Store s = req.store();
        String me = sessionUser(req);
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject c : rows(s, "cases").values()) {
            if (!"1".equals(str(c, "isAudit"))) continue;
            all.add(caseItem(s, c, me));
        }
        for (FeedVideo v : feedVideos(s).values()) {
            all.add(videoItem(s, v, me));
        }
        all.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("createDate"))
                .thenComparing(m -> (Long) m.get("id")).reversed());
        return Reply.ok(page(all, req), all.size());
    }

    private static Map<String, Object> caseItem(Store s, JsonObject c, String me) {
        String id = str(c, "id");
        JsonObject last = null;
        for (JsonObject r : rows(s, "caseRecords").values()) {
            if (!id.equals(str(r, "caseId"))) continue;
            if (last == null || str(r, "pictureDate").compareTo(str(last, "pictureDate")) >= 0) last = r;
        }
        String pictures = str(c, "pictures");
        JsonObject project = c.has("project") && c.get("project").isJsonObject() ? c.getAsJsonObject("project") : null;
        Map<String, Object> m = item(s, num(id), str(c, "userId"), "case", str(c, "catalogName").replace('#', ' '),
                pictures.split("#")[0], "", str(c, "createDate"), me);
        m.put("lastRecordContent", last == null ? "" : str(last, "content"));
        m.put("lastRecordPictures", last == null ? pictures : str(last, "pictures"));
        m.put("commentCount", commentsOn(s, id, 6));
        m.put("praiseCount", c.has("praiseCount") ? c.get("praiseCount").getAsInt() : 0);
        m.put("goodsId", project == null ? "" : str(project, "id"));
        m.put("goodsName", project == null ? "" : str(project, "name"));
        m.put("goodsSubName", "");
        m.put("goodsImgMainUrl", project == null ? "" : str(project, "imgMainUrl"));
        m.put("priceSale", project == null || !project.has("priceSale") ? 0 : project.get("priceSale").getAsDouble());
        return m;
    }

    private static Map<String, Object> videoItem(Store s, FeedVideo v, String me) {
        Map<String, Object> m = item(s, num(v.id), v.userId, "video", v.title, v.pictures, v.videoUrl, v.createDate, me);
        m.put("lastRecordContent", nz(v.content));
        m.put("lastRecordPictures", "");
        m.put("commentCount", commentsOn(s, v.id, 4));
        m.put("praiseCount", praiseCount(s, "video", v.id));
        m.put("live", v.live);
        m.put("liveAddress", nz(v.liveAddress));
        m.put("goodsId", nz(v.goodsId));
        m.put("goodsName", nz(v.goodsName));
        m.put("goodsSubName", nz(v.goodsSubName));
        m.put("goodsImgMainUrl", nz(v.goodsImgMainUrl));
        m.put("priceSale", v.priceSale);
        return m;
    }

    private static Map<String, Object> item(Store s, long id, String userId, String typeName, String title,
                                            String pictures, String videoUrl, String createDate, String me) {
        User u = s.user(userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("userId", nz(userId));
        m.put("userRealName", u == null ? "" : u.realname);
        m.put("userImgUrl", u == null ? "" : nz(u.imgUrl));
        m.put("mobile", u == null ? "" : nz(u.mobile));
        m.put("typeName", typeName);
        m.put("title", nz(title));
        m.put("pictures", nz(pictures));
        m.put("videoUrl", nz(videoUrl));
        m.put("createDate", nz(createDate));
        m.put("isPraise", me != null && findPraise(s, typeName, String.valueOf(id), me) != null ? 1 : 0);
        m.put("live", false);
        m.put("liveAddress", "");
        return m;
    }

    /** Comments of one type on a theme in the shared "comments" table (replies included). */
    static int commentsOn(Store s, String themeId, int type) {
        int n = 0;
        for (JsonObject c : rows(s, "comments").values()) {
            if (themeId.equals(str(c, "themeId")) && String.valueOf(type).equals(str(c, "type"))) n++;
        }
        return n;
    }

    /** 案例点赞: toggles, as for diaries, and keeps the case's praiseCount. */
    static Reply casePraise(Request req) {
        Store s = req.store();
        String themeId = req.param("themeId", "");
        JsonObject c = rows(s, "cases").get(themeId);
        if (c == null) return Reply.fail("案例不存在");
        Reply r = togglePraise(req, "case", themeId);
        int count = c.has("praiseCount") ? c.get("praiseCount").getAsInt() : 0;
        String from = req.param("fromUserId", null);
        if (from == null) from = sessionUser(req);
        if (from != null && s.user(from) != null) {
            c.addProperty("praiseCount", Math.max(0, count + (findPraise(s, "case", themeId, from) != null ? 1 : -1)));
        }
        return r;
    }

    /** 视频点赞: a user likes a video once; a second like is refused. */
    static Reply videoPraise(Request req) {
        Store s = req.store();
        String themeId = req.param("themeId", "");
        if (!feedVideos(s).containsKey(themeId)) return Reply.fail("视频不存在");
        String from = req.param("fromUserId", null);
        if (from == null) from = sessionUser(req);
        if (s.user(from) == null) return Reply.fail("请先登录");
        if (findPraise(s, "video", themeId, from) != null) return Reply.fail("您已经赞过了");
        addPraise(req, "video", themeId, from);
        return Reply.ok("点赞成功");
    }

    // ---- the list pages ----

    /** A table's rows a page at a time (pageIndex/pageSize), or with an id the one row. */
    static Reply rowsOrRow(Request req, String table) {
        Map<String, JsonObject> t = rows(req.store(), table);
        String id = req.param("id", null);
        if (id != null) {
            JsonObject row = t.get(id);
            return row == null ? Reply.fail("没有找到") : Reply.ok(row);
        }
        List<JsonObject> list = sorted(t.values());
        return Reply.ok(page(list, req), list.size());
    }

    /** 活动: the list (newest first), or with an id one event with whether the caller collected it. */
    static Reply activities(Request req) {
        Store s = req.store();
        String id = req.param("id", null);
        if (id != null) {
            JsonObject a = rows(s, "activities").get(id);
            if (a == null) return Reply.fail("活动不存在");
            JsonObject out = a.deepCopy();
            out.addProperty("isColleted", CatalogueHandlers.collected(req, id, "5") ? 1 : 0);
            return Reply.ok(out);
        }
        List<JsonObject> list = new ArrayList<>(rows(s, "activities").values());
        list.sort(Comparator.comparing((JsonObject a) -> str(a, "createOn")).reversed());
        return Reply.ok(page(list, req), list.size());
    }

    /** 礼券: the tickets on sale, of one TicketsType when given. */
    static Reply baseTickets(Request req) {
        String type = req.param("TicketsType", null);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : sorted(rows(req.store(), "baseTickets").values())) {
            if (type != null && !type.equals(str(t, "ticketsType"))) continue;
            list.add(t);
        }
        return Reply.ok(page(list, req), list.size());
    }

    /** 商家: merchants of a tag (tagcode) whose name holds keywords, a page at a time. */
    static Reply merchants(Request req) {
        String keywords = req.param("keywords", "");
        String tagcode = req.param("tagcode", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : sorted(rows(req.store(), "merchants").values())) {
            if (!keywords.isEmpty() && !str(m, "shopName").contains(keywords)) continue;
            if (!tagcode.isEmpty() && !tagcode.equals(str(m, "tagcode"))) continue;
            list.add(m);
        }
        return Reply.ok(page(list, req), list.size());
    }

    /** 商家资料 by id (path segment or id parameter). */
    static Reply merchant(Request req) {
        String id = req.pathParam("id");
        if (id == null) id = req.param("id", "");
        JsonObject m = rows(req.store(), "merchants").get(id);
        return m == null ? Reply.fail("商家不存在") : Reply.ok(m);
    }

    // ---- helpers ----

    static final Comparator<Diary> NEWEST_DIARY =
            Comparator.comparing((Diary d) -> nz(d.createOn)).thenComparing(d -> num(d.id)).reversed();

    /** The user the app acts for: the "userId" header, else the session (never a userId parameter, which names another user here). */
    static String sessionUser(Request req) {
        String id = req.header("userId");
        if (id == null || id.trim().isEmpty() || "null".equals(id.trim())) id = req.store().sessionUserId;
        return id == null ? null : id.trim();
    }

    /** One page of a list: pageIndex from 1 (either case of the names), pageSize 10 unless given. */
    static <T> List<T> page(List<T> list, Request req) {
        int index = Math.max(1, req.intParam("pageIndex", 1));
        int size = req.intParam("pageSize", 0);
        if (size <= 0) return list;
        int from = (index - 1) * size;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /** Rows in their "sort" order, then by id. */
    static List<JsonObject> sorted(Collection<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>(rows);
        list.sort(Comparator.comparing((JsonObject o) -> o.has("sort") ? o.get("sort").getAsInt() : 0)
                .thenComparing(o -> num(str(o, "id"))));
        return list;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    /** A numeric id as a number (the beans read int ids); 0 when it is not one. */
    static long num(String s) {
        try {
            return Long.parseLong(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** "上海市" and "上海" name the same city. */
    static String cityName(String city) {
        String c = city == null ? "" : city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    static java.util.Date parseDay(String day) {
        if (day == null || !day.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) return null;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            return f.parse(day);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole days from one yyyy-MM-dd date to another (negative when before). */
    static long daysBetween(String from, String to) {
        java.util.Date a = parseDay(from);
        java.util.Date b = parseDay(to);
        if (a == null || b == null) return 0;
        return TimeUnit.MILLISECONDS.toDays(b.getTime() - a.getTime() + TimeUnit.HOURS.toMillis(12));
    }

    /** The date part of a stored time. */
    static String day(String time) {
        String t = nz(time);
        return t.length() >= 10 ? t.substring(0, 10) : t;
    }
}
