/* Part of the stand-in for the app's backend: messages (消息). What others did to the user's things (comments,
 * likes, new fans), and the chat screen's contact tools: groups of contacts, a contact's remark, and the address
 * book built from the groups.
 *   GetApi (UrlConstants.BASE_URL):  /commentsToUser, /PraiseToUser, /myFans,
 *                                    /AppUser/GetUserGroup, /AppUser/UpdateUserGroup, /AppUser/UpdateUserGroupRef,
 *                                    /AppUser/UpdateUserRemake, /AppUser/GetUserAddressListNew
 * The chat screen's other calls are answered elsewhere: /UserCenter/GetUserById (UserCenterHandlers),
 * /UserCenter/GetUserByIds, /char/getcustomerservicesinfo, /followAdd (MeHandlers, HomeHandlers).
 * Tables: "imGroups" (id, userId: the owner, name, createOn) and "imGroupMembers" (by "owner_contact": userId the
 * owner, targetUserId, groupId; a contact is in at most one of the owner's groups). It reads the cases area's "comments"
 * and "cases", the home area's "praises", "diaries", "diaryComments", "feedVideos" and "follows", the interaction area's "hdPraises",
 * "hdQuestions" and "hdAnswers", and writes remarks into the "me" area's "userMemos" (by "owner_contact":
 * memoName), so the address books show them. Calls act for the "userId" header, else the session's user. */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MessageHandlers {

    static void register(Router r) {
        r.any("/commentsToUser", MessageHandlers::commentsToUser);
        r.any("/PraiseToUser", MessageHandlers::praiseToUser);
        r.any("/myFans", MessageHandlers::fansToUser);
        r.any("/AppUser/GetUserGroup", MessageHandlers::groups);
        r.any("/AppUser/UpdateUserGroup", MessageHandlers::updateGroup);
        r.any("/AppUser/UpdateUserGroupRef", MessageHandlers::putInGroup);
        r.any("/AppUser/UpdateUserRemake", MessageHandlers::remark);
        r.any("/AppUser/GetUserAddressListNew", MessageHandlers::addressBook);
    }

    /** One row of a list, with the time it sorts by. */
    private static final class Row {
        final String time;
        final long id;
        final Map<String, Object> data;

        Row(String time, long id, Map<String, Object> data) {
            this.time = User.nz(time).replace('T', ' ');
            this.id = id;
            this.data = data;
        }
    }

    private static final Comparator<Row> NEWEST_FIRST =
            Comparator.comparing((Row r) -> r.time).thenComparingLong(r -> r.id).reversed();

    // ---- what others did to my things ----

    /**
     * 收到的评论 (CommentsToUserListBean): comments by others on my posts, videos and cases, and replies to my
     * comments, from the shared "comments" table, and the same on my diaries from "diaryComments" (type 12, as
     * their likes); newest first, a page at a time.
     */
    static Reply commentsToUser(Request req) {
        Store s = req.store();
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        List<Row> rows = new ArrayList<>();
        for (JsonObject c : s.table("comments", JsonObject.class).values()) {
            String author = HomeHandlers.str(c, "userId");
            if (author.equals(me.id)) continue;
            boolean onMine = HomeHandlers.num(HomeHandlers.str(c, "parentId")) == 0
                    && me.id.equals(HomeHandlers.str(c, "themeUserId"));
            boolean answersMine = me.id.equals(HomeHandlers.str(c, "parentUserId"));
            if (!onMine && !answersMine) continue;
            User u = s.user(author);
            String themeId = HomeHandlers.str(c, "themeId");
            int type = (int) HomeHandlers.num(HomeHandlers.str(c, "type"));
            String themeContent = HomeHandlers.str(c, "themeContent");
            if (themeContent.isEmpty()) themeContent = HomeHandlers.str(c, "themeTitle");
            String themeImage = HomeHandlers.str(c, "themeImage");
            JsonObject theCase = type == 6 ? s.table("cases", JsonObject.class).get(themeId) : null;
            if (theCase != null) {
                if (themeContent.isEmpty()) themeContent = HomeHandlers.str(theCase, "catalogName").replace('#', ' ');
                if (themeImage.isEmpty()) themeImage = first(HomeHandlers.str(theCase, "pictures"), "#");
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", HomeHandlers.num(HomeHandlers.str(c, "id")));
            m.put("userId", author);
            m.put("userRealName", u == null ? "" : User.nz(u.realname));
            m.put("userImgUrl", u == null ? "" : User.nz(u.imgUrl));
            m.put("content", HomeHandlers.str(c, "content"));
            m.put("createDate", shown(HomeHandlers.str(c, "createDate")));
            m.put("type", type);
            m.put("themeId", HomeHandlers.num(themeId));
            m.put("themeContent", themeContent);
            m.put("themeImage", themeImage);
            rows.add(new Row(HomeHandlers.str(c, "createDate"), HomeHandlers.num(HomeHandlers.str(c, "id")), m));
        }
        for (HomeHandlers.DiaryComment c : HomeHandlers.diaryCommentRows(s).values()) {
            HomeHandlers.Diary d = HomeHandlers.diaries(s).get(c.themeId);
            if (d == null || me.id.equals(c.createUserId) || !HomeHandlers.DIARY_COMMENT.equals(c.commentType)) continue;
            if (!(c.topId == null && me.id.equals(d.createUserId)) && !me.id.equals(c.parentUserId)) continue;
            User u = s.user(c.createUserId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", HomeHandlers.num(c.id));
            m.put("userId", c.createUserId);
            m.put("userRealName", u == null ? "" : User.nz(u.realname));
            m.put("userImgUrl", u == null ? "" : User.nz(u.imgUrl));
            m.put("content", User.nz(c.content));
            m.put("createDate", shown(c.createOn));
            m.put("type", 12);
            m.put("themeId", HomeHandlers.num(c.themeId));
            m.put("themeContent", User.nz(d.title));
            m.put("themeImage", User.nz(d.imgUrl));
            rows.add(new Row(c.createOn, HomeHandlers.num(c.id), m));
        }
        return page(rows, req);
    }

    /**
     * 收到的赞 (PraisToUserListBean): likes by others on my diaries (tableType 12), feed cases (3) and videos (7),
     * questions (9) and answers (10); newest first, a page at a time.
     */
    static Reply praiseToUser(Request req) {
        Store s = req.store();
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        List<Row> rows = new ArrayList<>();
        for (HomeHandlers.Praise p : HomeHandlers.praises(s).values()) {
            String owner = User.nz(p.toUserId);
            String tableType = User.nz(p.tableType);
            String description = "";
            String image = "";
            int type;
            if (HomeHandlers.DIARY_LIKE.equals(tableType)) {
                HomeHandlers.Diary d = HomeHandlers.diaries(s).get(p.themeId);
                if (d == null) continue;
                owner = d.createUserId;
                description = User.nz(d.title);
                image = User.nz(d.imgUrl);
                type = 12;
            } else if ("case".equals(tableType)) {
                JsonObject c = s.table("cases", JsonObject.class).get(p.themeId);
                if (c == null) continue;
                owner = HomeHandlers.str(c, "userId");
                description = HomeHandlers.str(c, "catalogName").replace('#', ' ');
                image = first(HomeHandlers.str(c, "pictures"), "#");
                type = 3;
            } else if ("video".equals(tableType)) {
                HomeHandlers.FeedVideo v = HomeHandlers.feedVideos(s).get(p.themeId);
                if (v == null) continue;
                owner = v.userId;
                description = User.nz(v.title);
                image = User.nz(v.pictures);
                type = 7;
            } else {
                type = (int) HomeHandlers.num(tableType);
            }
            if (!me.id.equals(owner) || me.id.equals(p.fromUserId)) continue;
            rows.add(new Row(User.nz(p.createOn), HomeHandlers.num(p.id), praise(s, p.fromUserId, p.createOn, type, description, image)));
        }
        for (InteractionHandlers.Praise p : s.table("hdPraises", InteractionHandlers.Praise.class).values()) {
            if (!me.id.equals(p.toUserId) || me.id.equals(p.fromUserId)) continue;
            InteractionHandlers.Answer a = InteractionHandlers.answers(s).get(p.themeId);
            InteractionHandlers.Question q = InteractionHandlers.questions(s).get(p.themeId);
            Map<String, Object> m;
            if (a != null) {
                m = praise(s, p.fromUserId, p.createDate, 10, User.nz(a.content), first(User.nz(a.pictures), ","));
            } else if (q != null) {
                m = praise(s, p.fromUserId, p.createDate, 9, User.nz(q.title), first(User.nz(q.pictures), ","));
            } else {
                continue;
            }
            rows.add(new Row(User.nz(p.createDate), HomeHandlers.num(p.id), m));
        }
        return page(rows, req);
    }

    private static Map<String, Object> praise(Store s, String fromUserId, String time, int tableType,
                                              String description, String image) {
        User u = s.user(fromUserId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("createDate", shown(time));
        m.put("praiseUserImgUrl", u == null ? "" : User.nz(u.imgUrl));
        m.put("praiseUserRealName", u == null ? "" : User.nz(u.realname));
        m.put("tableType", tableType);
        m.put("themeDescription", description);
        m.put("themeImage", image);
        return m;
    }

    /** 我的粉丝 (FansToUserListBean): the users who follow me, the newest follow first, a page at a time. */
    static Reply fansToUser(Request req) {
        Store s = req.store();
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        List<Row> rows = new ArrayList<>();
        for (HomeHandlers.Follow f : HomeHandlers.follows(s).values()) {
            if (!me.id.equals(f.userId)) continue;
            User fan = s.user(f.fansId);
            if (fan == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createDate", shown(f.createOn));
            m.put("fansImgUrl", User.nz(fan.imgUrl));
            m.put("fansRealName", User.nz(fan.realname));
            m.put("fansId", HomeHandlers.num(fan.id));
            rows.add(new Row(User.nz(f.createOn), HomeHandlers.num(f.id), m));
        }
        return page(rows, req);
    }

    // ---- groups, remarks and the address book ----

    static Map<String, JsonObject> groupRows(Store s) {
        return s.table("imGroups", JsonObject.class);
    }

    static Map<String, JsonObject> memberRows(Store s) {
        return s.table("imGroupMembers", JsonObject.class);
    }

    /** The owner's groups in the order they were made. */
    static List<JsonObject> groupsOf(Store s, String ownerId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : groupRows(s).values()) {
            if (ownerId.equals(HomeHandlers.str(g, "userId"))) list.add(g);
        }
        list.sort(Comparator.comparingLong(g -> HomeHandlers.num(HomeHandlers.str(g, "id"))));
        return list;
    }

    /** 我的分组 (GroupListBean): id and name of each of my groups. */
    static Reply groups(Request req) {
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : groupsOf(req.store(), me.id)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", HomeHandlers.num(HomeHandlers.str(g, "id")));
            m.put("name", HomeHandlers.str(g, "name"));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 新建分组 (GroupSureBean): act "add" with name (1 to 20 characters, not one of my groups' names yet). */
    static Reply updateGroup(Request req) {
        Store s = req.store();
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        if (!"add".equals(req.param("act", ""))) return Reply.fail("不支持的操作");
        String name = req.param("name", "");
        if (name.isEmpty() || name.length() > 20) return Reply.fail("分组名称为1-20个字符");
        for (JsonObject g : groupsOf(s, me.id)) {
            if (name.equals(HomeHandlers.str(g, "name"))) return Reply.fail("该分组已存在");
        }
        Map<String, JsonObject> t = groupRows(s);
        String id = s.nextId("imGroups");
        JsonObject g = new JsonObject();
        g.addProperty("id", Integer.parseInt(id));
        g.addProperty("userId", me.id);
        g.addProperty("name", name);
        g.addProperty("createOn", Store.now());
        t.put(id, g);
        return Reply.ok(null);
    }

    /** 设置分组 (GroupSureBean): puts the contact userId into my group groupId (out of any other of mine). */
    static Reply putInGroup(Request req) {
        Store s = req.store();
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        User contact = s.user(req.param("userId", ""));
        if (contact == null) return Reply.fail("用户不存在");
        JsonObject g = groupRows(s).get(req.param("groupId", ""));
        if (g == null || !me.id.equals(HomeHandlers.str(g, "userId"))) return Reply.fail("分组不存在");
        String key = me.id + "_" + contact.id;
        JsonObject m = new JsonObject();
        m.addProperty("id", key);
        m.addProperty("userId", me.id);
        m.addProperty("targetUserId", contact.id);
        m.addProperty("groupId", HomeHandlers.str(g, "id"));
        memberRows(s).put(key, m);
        return Reply.ok(null);
    }

    /** 设置备注 (GroupSureBean): my remark for the contact targetUserId, remake of 1 to 20 characters. */
    static Reply remark(Request req) {
        Store s = req.store();
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        User contact = s.user(req.param("targetUserId", ""));
        if (contact == null) return Reply.fail("用户不存在");
        String name = req.param("remake", "");
        if (name.isEmpty() || name.length() > 20) return Reply.fail("备注为1-20个字符");
        String key = me.id + "_" + contact.id;
        JsonObject m = new JsonObject();
        m.addProperty("id", key);
        m.addProperty("ownerId", me.id);
        m.addProperty("userId", contact.id);
        m.addProperty("memoName", name);
        s.table("userMemos", JsonObject.class).put(key, m);
        return Reply.ok(null);
    }

    /**
     * 通讯录 (CommListBean): each of my groups with its count and contacts (name: my remark, else their name;
     * inviter: their referrer's name; mobile).
     */
    static Reply addressBook(Request req) {
        Store s = req.store();
        User me = me(req);
        if (me == null) return Reply.fail("请先登录");
        Map<String, JsonObject> memos = s.table("userMemos", JsonObject.class);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject g : groupsOf(s, me.id)) {
            String groupId = HomeHandlers.str(g, "id");
            List<Map<String, Object>> items = new ArrayList<>();
            for (JsonObject member : memberRows(s).values()) {
                if (!me.id.equals(HomeHandlers.str(member, "userId")) || !groupId.equals(HomeHandlers.str(member, "groupId"))) continue;
                User u = s.user(HomeHandlers.str(member, "targetUserId"));
                if (u == null) continue;
                JsonObject memo = memos.get(me.id + "_" + u.id);
                User ref = u.referrer(s);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("userId", u.id);
                item.put("name", memo != null ? HomeHandlers.str(memo, "memoName") : User.nz(u.realname));
                item.put("imgUrl", User.nz(u.imgUrl));
                item.put("inviter", ref == null ? "" : User.nz(ref.realname));
                item.put("mobile", User.nz(u.mobile));
                items.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groupName", HomeHandlers.str(g, "name"));
            m.put("count", items.size());
            m.put("items", items);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    // ---- helpers ----

    static User me(Request req) {
        return req.store().user(HomeHandlers.sessionUser(req));
    }

    private static Reply page(List<Row> rows, Request req) {
        rows.sort(NEWEST_FIRST);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Row r : HomeHandlers.page(rows, req)) data.add(r.data);
        return Reply.ok(data, rows.size());
    }

    /** A stored time as the lists show it: "2019-10-11T08:01:00" gives "2019-10-11 08:01". */
    static String shown(String time) {
        String t = User.nz(time).replace('T', ' ');
        return t.length() > 16 ? t.substring(0, 16) : t;
    }

    /** The first of separator-joined paths, e.g. a case's or a question's first picture. */
    private static String first(String joined, String separator) {
        String[] parts = joined.split(java.util.regex.Pattern.quote(separator));
        return parts.length == 0 ? "" : parts[0];
    }
}
