/* Part of the stand-in for the app's backend: cases (a user's before/after record of a treatment), their
 * records, the case tags, comments on a post, video or case, picture posts, and uploaded pictures.
 *   GetApi (UrlConstants.BASE_URL):  /case, /CaseRecord, /caseEdit, /caseDelete, /GetCaseByIdIncludeRecord,
 *                                    /commentByThemeId, /comment, /post
 *   OkGo (okgo.Adress):              /api/getUserCase, /api/GetCaseByIdIncludeRecord,
 *                                    /api/BaseGoods/GetTagByTypeCode, /api/commentByThemeId
 *   Pictures, on any host:           POST /api/image/uploadimg?op= (multipart part "file"; the answer is the
 *                                    picture's path as plain text), GET /upload/{op}/{file} serves it back.
 * Tables (rows are JSON objects, so other areas can read them): "cases" (id, userId, catalogId, catalogName,
 * operationDate, pictures ('#'-joined paths), goodsId, orderCode, goodsTag, hospitalId, hospitalName, doctorId,
 * doctorName, designerId, designerName, operationMark, serviceMark, doctorMark, isAudit, views, praiseCount,
 * commentCount, createDate, modifiedDate, project (the linked goods: id, code, name, imgMainUrl, onlinePrice,
 * priceSale) or none), "caseRecords" (id, caseId, userId, content, pictures, pictureDate, isVideo, videoPicture,
 * views, praiseCount, commentCount, createDate), "comments" (id, themeId, type (1 question, 2 post, 4 video,
 * 6 case), themeUserId, themeTitle, themeContent, themeImage, parentId (0 for a comment, else the comment
 * replied to), parentUserId, userId, content, pictures, floor, createDate), "posts" (id, type, userId, title,
 * content, pictures, tab, views, praiseCount, commentCount, createDate), "tags" (id, code, tagName, typeCode,
 * imgUrl) and "pictures" (uploaded bytes by path, not seeded). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CaseHandlers {

    static void register(Router r) {
        // GetApi
        r.any("/case", CaseHandlers::addCase);
        r.any("/CaseRecord", CaseHandlers::addRecord);
        r.any("/caseEdit", CaseHandlers::editCase);
        r.any("/caseDelete", CaseHandlers::deleteCase);
        r.any("/GetCaseByIdIncludeRecord", CaseHandlers::caseWithRecords);
        r.any("/commentByThemeId", CaseHandlers::commentList);
        r.any("/comment", CaseHandlers::addComment);
        r.any("/post", CaseHandlers::addPost);
        // OkGo
        r.any("/api/getUserCase", CaseHandlers::userCases);
        r.any("/api/GetCaseByIdIncludeRecord", CaseHandlers::caseDetail);
        r.any("/api/BaseGoods/GetTagByTypeCode", CaseHandlers::tags);
        r.any("/api/commentByThemeId", CaseHandlers::commentList);
        // pictures
        r.post("/api/image/uploadimg", CaseHandlers::uploadImg);
        r.get("/upload/{op}/{file}", CaseHandlers::picture);
    }

    static Map<String, JsonObject> cases(Store s) {
        return s.table("cases", JsonObject.class);
    }

    static Map<String, JsonObject> records(Store s) {
        return s.table("caseRecords", JsonObject.class);
    }

    static Map<String, JsonObject> comments(Store s) {
        return s.table("comments", JsonObject.class);
    }

    static Map<String, byte[]> pictures(Store s) {
        return s.table("pictures", byte[].class);
    }

    // ------------------------------------------------------------------ cases

    /**
     * 病例发布 (header userId): OperationDate, catalogName and catalogId ('#'-joined project names and codes),
     * pictures ('#'-joined), goodsId, OrderCode, goodsTag (tag codes, ','-joined). A case needs a project and
     * a picture. BaseBean: data is the new case's id. New cases wait for review (isAudit 0).
     */
    static Reply addCase(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String catalogName = req.param("catalogName", "");
        if (catalogName.isEmpty()) return Reply.fail("请填写所做项目");
        String pictures = joinPaths(req.param("pictures", ""));
        if (pictures.isEmpty()) return Reply.fail("至少上传一张图片");
        JsonObject c = new JsonObject();
        String id = s.nextId("cases");
        c.addProperty("id", Integer.parseInt(id));
        c.addProperty("userId", u.id);
        c.addProperty("catalogId", req.param("catalogId", ""));
        c.addProperty("catalogName", catalogName);
        c.addProperty("operationDate", req.param("OperationDate", Store.now()));
        c.addProperty("pictures", pictures);
        c.addProperty("goodsId", req.param("goodsId", ""));
        c.addProperty("orderCode", req.param("OrderCode", ""));
        c.addProperty("goodsTag", req.param("goodsTag", ""));
        c.addProperty("hospitalId", 0);
        c.addProperty("hospitalName", "");
        c.addProperty("doctorId", 0);
        c.addProperty("doctorName", "");
        c.addProperty("designerId", "");
        c.addProperty("designerName", "");
        c.addProperty("operationMark", 0);
        c.addProperty("serviceMark", 0);
        c.addProperty("doctorMark", 0);
        c.addProperty("isAudit", 0);
        c.addProperty("views", 0);
        c.addProperty("praiseCount", 0);
        c.addProperty("commentCount", 0);
        c.addProperty("createDate", Store.now());
        c.addProperty("modifiedDate", Store.now());
        cases(s).put(id, c);
        return Reply.ok(id);
    }

    /**
     * 案例跟进 (header userId): caseId, content, pictures ('#'-joined), pictureDate, goodsId, orderCode, isVideo,
     * videoPicture. Only the case's author adds records, and a record has text. BaseBean: data is the record's id.
     */
    static Reply addRecord(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        JsonObject c = cases(s).get(req.param("caseId", ""));
        if (c == null) return Reply.fail("案例不存在");
        if (!u.id.equals(str(c, "userId"))) return Reply.fail("只能给自己的案例添加记录");
        String content = req.param("content", "");
        if (content.isEmpty()) return Reply.fail("请填写发布的内容！");
        JsonObject rec = new JsonObject();
        String id = s.nextId("caseRecords");
        rec.addProperty("id", Integer.parseInt(id));
        rec.addProperty("caseId", str(c, "id"));
        rec.addProperty("userId", u.id);
        rec.addProperty("content", content);
        rec.addProperty("pictures", joinPaths(req.param("pictures", "")));
        rec.addProperty("pictureDate", req.param("pictureDate", Store.now()));
        rec.addProperty("isVideo", req.intParam("isVideo", 0));
        rec.addProperty("videoPicture", req.param("videoPicture", ""));
        rec.addProperty("views", 0);
        rec.addProperty("praiseCount", 0);
        rec.addProperty("commentCount", 0);
        rec.addProperty("createDate", Store.now());
        records(s).put(id, rec);
        c.addProperty("modifiedDate", Store.now());
        return Reply.ok(id);
    }

    /**
     * 保存编辑过的病例 (header userId): id, pictures, catalogId, catalogName, operationDate, hospital, doctor and
     * designer (id and name), and the three marks (0 to 5). Only the author edits a case.
     */
    static Reply editCase(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        JsonObject c = cases(s).get(req.param("id", ""));
        if (c == null) return Reply.fail("案例不存在");
        if (!u.id.equals(str(c, "userId"))) return Reply.fail("只能修改自己的案例");
        String pictures = joinPaths(req.param("pictures", ""));
        if (!pictures.isEmpty()) c.addProperty("pictures", pictures);
        for (String key : new String[]{"catalogId", "catalogName", "operationDate", "hospitalName", "doctorName",
                "designerId", "designerName"}) {
            String v = req.param(key, null);
            if (v != null) c.addProperty(key, v);
        }
        for (String key : new String[]{"hospitalId", "doctorId"}) {
            String v = req.param(key, null);
            if (v != null) c.addProperty(key, toInt(v));
        }
        for (String key : new String[]{"serviceMark", "doctorMark", "operationMark"}) {
            String v = req.param(key, null);
            if (v != null) {
                double mark = toDouble(v);
                if (mark < 0 || mark > 5) return Reply.fail("评分在0到5之间");
                c.addProperty(key, mark);
            }
        }
        c.addProperty("modifiedDate", Store.now());
        return Reply.ok(str(c, "id"));
    }

    /** 删除案例 (header userId): caseId. The author's case goes with its records and the comments on it. */
    static Reply deleteCase(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String caseId = req.param("caseId", "");
        JsonObject c = cases(s).get(caseId);
        if (c == null) return Reply.fail("案例不存在");
        if (!u.id.equals(str(c, "userId"))) return Reply.fail("只能删除自己的案例");
        cases(s).remove(caseId);
        records(s).values().removeIf(rec -> caseId.equals(str(rec, "caseId")));
        comments(s).values().removeIf(cm -> num(cm, "type") == 6 && caseId.equals(str(cm, "themeId")));
        return Reply.ok(caseId);
    }

    /** 我的案例 (OkGo; userId, pageIndex, pageSize): the user's cases, newest first, as UserCaseListBean.DataBean. */
    static Reply userCases(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : cases(s).values()) {
            if (u.id.equals(str(c, "userId"))) mine.add(c);
        }
        Collections.reverse(mine);
        List<Map<String, Object>> page = new ArrayList<>();
        for (JsonObject c : page(mine, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(c, "id"));
            m.put("catalogName", str(c, "catalogName"));
            m.put("catalogId", str(c, "catalogId"));
            m.put("operationDate", str(c, "operationDate"));
            m.put("pictures", str(c, "pictures"));
            m.put("designerId", str(c, "designerId"));
            m.put("designerName", str(c, "designerName"));
            m.put("doctorId", num(c, "doctorId"));
            m.put("doctorName", str(c, "doctorName"));
            m.put("hospitalId", num(c, "hospitalId"));
            m.put("hospitalName", str(c, "hospitalName"));
            m.put("operationMark", dbl(c, "operationMark"));
            m.put("serviceMark", dbl(c, "serviceMark"));
            m.put("doctorMark", dbl(c, "doctorMark"));
            m.put("goodsId", str(c, "goodsId"));
            m.put("orderCode", str(c, "orderCode"));
            m.put("isAudit", num(c, "isAudit"));
            m.put("recordCount", recordsOf(s, str(c, "id")).size());
            page.add(m);
        }
        return Reply.ok(page, mine.size());
    }

    /**
     * 案例及其记录 (GetApi; caseId, pageIndex, pageSize), as CaseByIdIncludeRecordBean: the case, its author and
     * one page of its records in date order.
     */
    static Reply caseWithRecords(Request req) {
        Store s = req.store();
        JsonObject c = cases(s).get(req.param("caseId", ""));
        if (c == null) return Reply.fail("案例不存在");
        User author = s.user(str(c, "userId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(c, "id"));
        m.put("catalogId", str(c, "catalogId"));
        m.put("catalogName", str(c, "catalogName"));
        m.put("designerId", str(c, "designerId"));
        m.put("designerName", str(c, "designerName"));
        m.put("doctorId", str(c, "doctorId"));
        m.put("doctorName", str(c, "doctorName"));
        m.put("hospitalId", str(c, "hospitalId"));
        m.put("hospitalName", str(c, "hospitalName"));
        m.put("operationDate", str(c, "operationDate"));
        m.put("operationMark", dbl(c, "operationMark"));
        m.put("serviceMark", dbl(c, "serviceMark"));
        m.put("doctorMark", dbl(c, "doctorMark"));
        m.put("pictures", str(c, "pictures"));
        m.put("goodsId", str(c, "goodsId"));
        m.put("orderCode", str(c, "orderCode"));
        m.put("createDate", str(c, "createDate"));
        m.put("userImgUrl", author == null ? "" : User.nz(author.imgUrl));
        m.put("userRealName", author == null ? "" : User.nz(author.realname));
        List<JsonObject> recs = recordsOf(s, str(c, "id"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject rec : page(recs, req)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("content", str(rec, "content"));
            r.put("createDate", str(rec, "createDate"));
            r.put("pictures", str(rec, "pictures"));
            r.put("isVideo", num(rec, "isVideo"));
            r.put("videoPicture", str(rec, "videoPicture"));
            r.put("views", num(rec, "views"));
            r.put("praiseCount", num(rec, "praiseCount"));
            r.put("commentCount", num(rec, "commentCount"));
            list.add(r);
        }
        m.put("caseRecords", list);
        return Reply.ok(m, recs.size());
    }

    /**
     * 案例详情 (OkGo; caseId, pageIndex, pageSize), as RecordCaseBean.DataBean: the case with its author, marks
     * (overAllMark is their mean), linked project, latest record and one page of records in date order.
     */
    static Reply caseDetail(Request req) {
        Store s = req.store();
        JsonObject c = cases(s).get(req.param("caseId", ""));
        if (c == null) return Reply.fail("案例不存在");
        User author = s.user(str(c, "userId"));
        List<JsonObject> recs = recordsOf(s, str(c, "id"));
        JsonObject last = null;
        for (JsonObject rec : recs) {
            if (last == null || num(rec, "id") > num(last, "id")) last = rec;
        }
        double op = dbl(c, "operationMark");
        double sv = dbl(c, "serviceMark");
        double dc = dbl(c, "doctorMark");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(c, "id"));
        m.put("userId", str(c, "userId"));
        m.put("userRealName", author == null ? "" : User.nz(author.realname));
        m.put("userImgUrl", author == null ? "" : User.nz(author.imgUrl));
        m.put("title", str(c, "catalogName").replace('#', ' '));
        m.put("pictures", str(c, "pictures"));
        m.put("createDate", str(c, "createDate"));
        m.put("modifiedDate", str(c, "modifiedDate"));
        m.put("catalogName", str(c, "catalogName"));
        m.put("hospitalName", str(c, "hospitalName"));
        m.put("designerName", str(c, "designerName"));
        m.put("doctorName", str(c, "doctorName"));
        m.put("operationDate", str(c, "operationDate"));
        m.put("lastRecordContent", last == null ? "" : str(last, "content"));
        m.put("lastRecordPictures", last == null ? "" : firstPath(str(last, "pictures")));
        m.put("overAllMark", Math.round((op + sv + dc) / 3 * 10) / 10.0);
        m.put("operationMark", op);
        m.put("serviceMark", sv);
        m.put("doctorMark", dc);
        JsonElement project = c.get("project");
        m.put("project", project == null || project.isJsonNull() ? null : project);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject rec : page(recs, req)) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("content", str(rec, "content"));
            r.put("pictures", str(rec, "pictures"));
            r.put("pictureDate", str(rec, "pictureDate"));
            r.put("isVideo", num(rec, "isVideo"));
            r.put("videoPicture", str(rec, "videoPicture"));
            list.add(r);
        }
        m.put("caseRecords", list);
        return Reply.ok(m);
    }

    /** A case's records, by picture date, then as written. */
    static List<JsonObject> recordsOf(Store s, String caseId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject rec : records(s).values()) {
            if (caseId.equals(str(rec, "caseId"))) list.add(rec);
        }
        list.sort(Comparator.comparing((JsonObject rec) -> str(rec, "pictureDate").replace('T', ' '))
                .thenComparingInt(rec -> num(rec, "id")));
        return list;
    }

    /** 病例标签 (OkGo; TypeCode, empty for all), as MedicalBeautyTableBean.DataBean. */
    static Reply tags(Request req) {
        String type = req.param("TypeCode", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject t : req.store().table("tags", JsonObject.class).values()) {
            if (!type.isEmpty() && !type.equals(str(t, "typeCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", str(t, "code"));
            m.put("tagName", str(t, "tagName"));
            m.put("typeCode", str(t, "typeCode"));
            m.put("imgUrl", str(t, "imgUrl"));
            list.add(m);
        }
        return Reply.ok(list, list.size());
    }

    // ------------------------------------------------------------------ comments

    /**
     * 评论列表 (themeId, type, pageIndex, pageSize), as CommentListBean.DataBean: the comments on one theme, newest
     * first, each with its replies in order (comments: content, userRealName, parentRealName). Type 12 (a diary, as
     * 评论 lists its comments) reads the diary's comments ("diaryComments").
     */
    static Reply commentList(Request req) {
        Store s = req.store();
        String themeId = req.param("themeId", "");
        int type = req.intParam("type", 0);
        Collection<JsonObject> rows = type == 12 ? HomeHandlers.diaryCommentsAsComments(s, themeId) : comments(s).values();
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject cm : rows) {
            if (themeId.equals(str(cm, "themeId")) && num(cm, "type") == type && num(cm, "parentId") == 0) top.add(cm);
        }
        top.sort(Comparator.comparingInt((JsonObject cm) -> num(cm, "id")).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject cm : page(top, req)) {
            User author = s.user(str(cm, "userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(cm, "id"));
            m.put("userId", str(cm, "userId"));
            m.put("userRealName", author == null ? "" : User.nz(author.realname));
            m.put("userImgUrl", author == null ? "" : User.nz(author.imgUrl));
            m.put("content", str(cm, "content"));
            m.put("pictures", str(cm, "pictures"));
            m.put("createDate", str(cm, "createDate"));
            m.put("modifiedDate", str(cm, "createDate"));
            m.put("floor", num(cm, "floor"));
            m.put("type", num(cm, "type"));
            m.put("parentUserId", str(cm, "parentUserId"));
            m.put("themeId", num(cm, "themeId"));
            m.put("themeUserId", num(cm, "themeUserId"));
            m.put("themeTitle", str(cm, "themeTitle"));
            m.put("themeContent", str(cm, "themeContent"));
            m.put("themeImage", str(cm, "themeImage"));
            List<Map<String, Object>> replies = new ArrayList<>();
            for (JsonObject r : repliesTo(rows, str(cm, "id"))) {
                User from = s.user(str(r, "userId"));
                User to = s.user(str(r, "parentUserId"));
                Map<String, Object> rm = new LinkedHashMap<>();
                rm.put("content", str(r, "content"));
                rm.put("userRealName", from == null ? "" : User.nz(from.realname));
                rm.put("parentRealName", to == null ? "" : User.nz(to.realname));
                replies.add(rm);
            }
            m.put("comments", replies);
            list.add(m);
        }
        return Reply.ok(list, top.size());
    }

    /** Every reply in a comment's thread (replies to it and to its replies), in order. */
    static List<JsonObject> repliesTo(Collection<JsonObject> rows, String commentId) {
        List<JsonObject> out = new ArrayList<>();
        List<String> thread = new ArrayList<>();
        thread.add(commentId);
        for (JsonObject cm : rows) {
            if (thread.contains(str(cm, "parentId"))) {
                out.add(cm);
                thread.add(str(cm, "id"));
            }
        }
        return out;
    }

    /**
     * 添加评论 (header userId): themeId, themeUserId, themeImage, type, content, pictures, and for a reply parentId
     * (the comment replied to), floor and parentUserId (the user replied to; the replied comment's author when
     * empty). A comment needs text; a new comment takes the next floor. Type 12 (a diary) goes to the diary's
     * comments. Base2Bean.
     */
    static Reply addComment(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String content = req.param("content", "");
        if (content.isEmpty()) return Reply.fail("请填写评论的内容！");
        String themeId = req.param("themeId", "");
        int type = req.intParam("type", 0);
        if (themeId.isEmpty() || "0".equals(themeId)) return Reply.fail("评论的内容不存在");
        if (type == 6 && !cases(s).containsKey(themeId)) return Reply.fail("案例不存在");
        int parentId = req.intParam("parentId", 0);
        if (type == 12) {
            return HomeHandlers.addDiaryComment(s, u.id, themeId, HomeHandlers.DIARY_COMMENT, content,
                    parentId == 0 ? null : String.valueOf(parentId));
        }
        String parentUserId = req.param("parentUserId", "");
        int floor;
        if (parentId != 0) {
            JsonObject parent = comments(s).get(String.valueOf(parentId));
            if (parent == null) return Reply.fail("回复的评论不存在");
            if (parentUserId.isEmpty()) parentUserId = str(parent, "userId");
            floor = num(parent, "floor");
        } else {
            floor = 0;
            for (JsonObject cm : comments(s).values()) {
                if (themeId.equals(str(cm, "themeId")) && num(cm, "type") == type && num(cm, "parentId") == 0) {
                    floor = Math.max(floor, num(cm, "floor"));
                }
            }
            floor++;
        }
        JsonObject cm = new JsonObject();
        String id = s.nextId("comments");
        cm.addProperty("id", Integer.parseInt(id));
        cm.addProperty("themeId", toInt(themeId));
        cm.addProperty("type", type);
        cm.addProperty("themeUserId", toInt(req.param("themeUserId", "0")));
        cm.addProperty("themeTitle", req.param("themeTitle", ""));
        cm.addProperty("themeContent", req.param("themeContent", ""));
        cm.addProperty("themeImage", req.param("themeImage", ""));
        cm.addProperty("parentId", parentId);
        cm.addProperty("parentUserId", parentUserId);
        cm.addProperty("userId", u.id);
        cm.addProperty("content", content);
        cm.addProperty("pictures", joinPaths(req.param("pictures", "")));
        cm.addProperty("floor", floor);
        cm.addProperty("createDate", Store.now());
        comments(s).put(id, cm);
        if (type == 6) {
            JsonObject c = cases(s).get(themeId);
            c.addProperty("commentCount", num(c, "commentCount") + 1);
        }
        return Reply.ok(id);
    }

    // ------------------------------------------------------------------ posts

    /** 随便聊 (header userId): content and pictures ('#'-joined), both needed. BaseBean: data is the post's id. */
    static Reply addPost(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String content = req.param("content", "");
        if (content.isEmpty()) return Reply.fail("请填写你要聊天的内容！");
        String pictures = joinPaths(req.param("pictures", ""));
        if (pictures.isEmpty()) return Reply.fail("请填写你要聊天的图片！");
        Map<String, JsonObject> posts = s.table("posts", JsonObject.class);
        JsonObject p = new JsonObject();
        String id = s.nextId("posts");
        p.addProperty("id", Integer.parseInt(id));
        p.addProperty("type", 1);
        p.addProperty("userId", u.id);
        p.addProperty("title", "");
        p.addProperty("content", content);
        p.addProperty("pictures", pictures);
        p.addProperty("tab", "");
        p.addProperty("views", 0);
        p.addProperty("praiseCount", 0);
        p.addProperty("commentCount", 0);
        p.addProperty("createDate", Store.now());
        posts.put(id, p);
        return Reply.ok(id);
    }

    // ------------------------------------------------------------------ pictures

    /**
     * 上传图片 (op: the kind, e.g. "live"): stores the multipart part "file" and answers its path as plain text,
     * e.g. "/upload/live/1001.jpg", which the app puts after its image host.
     */
    static Reply uploadImg(Request req) {
        byte[] data = req.file("file");
        if (data == null || data.length == 0) return Reply.fail("请选择图片");
        String op = req.param("op", "img").replaceAll("[^A-Za-z0-9_-]", "");
        if (op.isEmpty()) op = "img";
        String name = req.param("file", "");
        String ext = ".png";
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && name.substring(dot).matches("\\.[A-Za-z0-9]{1,5}")) ext = name.substring(dot).toLowerCase(Locale.ROOT);
        Store s = req.store();
        Map<String, byte[]> stored = pictures(s);
        String path = "/upload/" + op + "/" + s.nextId("pictures") + ext;
        stored.put(path, data);
        return Reply.text(path);
    }

    /** A stored picture by its path. */
    static Reply picture(Request req) {
        String path = "/upload/" + req.pathParam("op") + "/" + req.pathParam("file");
        byte[] data = pictures(req.store()).get(path);
        if (data == null) return Reply.status(404, "图片不存在");
        String lower = path.toLowerCase(Locale.ROOT);
        String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".webp") ? "image/webp" : "image/png";
        return Reply.bytes(type, data);
    }

    // ------------------------------------------------------------------ helpers

    /** One page of a list by pageIndex (from 1) and pageSize (10 when absent). */
    static <T> List<T> page(List<T> all, Request req) {
        int index = Math.max(1, req.intParam("pageIndex", 1));
        int size = req.intParam("pageSize", 10);
        if (size <= 0) size = 10;
        int from = (index - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** '#'-joined picture paths without empty entries ("a#", "#a##b" and " a " become "a" and "a#b"). */
    static String joinPaths(String pictures) {
        StringBuilder b = new StringBuilder();
        for (String p : pictures.split("#")) {
            if (p.trim().isEmpty() || "null".equals(p.trim())) continue;
            if (b.length() > 0) b.append('#');
            b.append(p.trim());
        }
        return b.toString();
    }

    static String firstPath(String pictures) {
        int hash = pictures.indexOf('#');
        return hash < 0 ? pictures : pictures.substring(0, hash);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String key) {
        return toInt(str(o, key));
    }

    static double dbl(JsonObject o, String key) {
        return toDouble(str(o, key));
    }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
