/* Part of the stand-in for the app's backend: interaction (互动). Questions and their answers, likes on
 * answers and questions, short videos with their topic tags, a user's own posts, questions and videos,
 * and a user's home page.
 *   GetApi (UrlConstants.BASE_URL):  GET /question, POST /question, POST /answer, POST /questionPraise,
 *                                    POST /addVideo, GET /GetHotVideoTags, GET /BaseGoods/GetAppGoodsByConditions
 *                                    (the catalogue area's project list, the video's related project),
 *                                    POST /deleteQuestion, /deletePost, /deleteVideo
 *   OkGo (okgo.Adress):              /api/userQuestion, /api/userPost, /api/userVideo,
 *                                    /api/Sumei/GetOtherUserInfo
 * Tables: hdQuestions, hdAnswers, hdVideos, hdVideoTags (seeded), hdPraises. It reads the home area's "follows"
 * (HomeHandlers, which with MeHandlers also answers follow, check-follow and my follows), the catalogue area's
 * "projects" (the goods a video links to) and the cases area's picture posts "posts" and "comments" (CaseHandlers,
 * which also answers /post and the uploads). Calls that send no user id act for the session's user
 * (Request.userId). */
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class InteractionHandlers {

    public static class Question {
        public String id;
        public String userId;
        public String title;
        public String content;
        public String pictures;
        public String createDate;
    }

    public static class Answer {
        public String id;
        public String questionId;
        /** "0" for an answer to the question itself. */
        public String parentId;
        public String userId;
        public String content;
        public String pictures;
        public String createDate;
    }

    /** A like on an answer or a question; one per user and thing liked. */
    public static class Praise {
        public String id;
        public String themeId;
        public String fromUserId;
        public String toUserId;
        public String createDate;
    }

    public static class Video {
        public String id;
        public String userId;
        public String title;
        /** Topic tags joined by ",". */
        public String tab;
        public String picture;
        public String videoUrl;
        public String goodsId;
        public String goodsName;
        /** Where the video came from, as the publishing screen sends it. */
        public String typeId;
        /** Review state: 0 or 1 under review, 2 rejected, 3 published. */
        public int type;
        public int views;
        public String createDate;
    }

    public static class VideoTag {
        public String id;
        public String tabName;
        /** How often the tag was used before the seed's videos. */
        public int hot;
    }

    static void register(Router r) {
        // GetApi
        r.get("/question", InteractionHandlers::question);
        r.post("/question", InteractionHandlers::ask);
        r.post("/answer", InteractionHandlers::answer);
        r.post("/questionPraise", InteractionHandlers::praise);
        r.post("/addVideo", InteractionHandlers::addVideo);
        r.get("/GetHotVideoTags", InteractionHandlers::hotVideoTags);
        // the video's related project is picked from the catalogue area's projects, here through GetApi
        r.get("/BaseGoods/GetAppGoodsByConditions", CatalogueHandlers::goodsByConditions);
        r.post("/deleteQuestion", req -> delete(req, questions(req.store()), q -> q.userId));
        r.post("/deletePost", req -> delete(req, posts(req.store()), p -> CaseHandlers.str(p, "userId")));
        r.post("/deleteVideo", req -> delete(req, videos(req.store()), v -> v.userId));
        // OkGo
        r.get("/api/userQuestion", InteractionHandlers::userQuestions);
        r.get("/api/userPost", InteractionHandlers::userPosts);
        r.get("/api/userVideo", InteractionHandlers::userVideos);
        r.get("/api/Sumei/GetOtherUserInfo", InteractionHandlers::otherUserInfo);
    }

    // ---- questions and answers ----

    /**
     * 问题详情: id, pageIndex, pageSize. data: the question with one page of its answers (newest first),
     * each with its like count; count: all its answers.
     */
    static Reply question(Request req) {
        Store s = req.store();
        Question q = questions(s).get(req.param("id", ""));
        if (q == null) return Reply.fail("问题不存在");
        List<Answer> all = new ArrayList<>();
        for (Answer a : answers(s).values()) {
            if (q.id.equals(a.questionId)) all.add(a);
        }
        Collections.reverse(all);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Answer a : CaseHandlers.page(all, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(a.id));
            m.put("content", a.content);
            m.put("createDate", a.createDate);
            m.put("pictures", User.nz(a.pictures));
            m.put("praiseCount", praiseCount(s, a.id));
            putUser(s, m, a.userId);
            rows.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("title", q.title);
        data.put("content", q.content);
        data.put("pictures", User.nz(q.pictures));
        data.put("createDate", q.createDate);
        putUser(s, data, q.userId);
        data.put("answers", rows);
        Map<String, Object> top = new LinkedHashMap<>();
        top.put("count", all.size());
        return Reply.okWith(data, top);
    }

    /** 提问: title (required), content, pictures ("#"-joined); the asker is the userId header. data: the new id. */
    static Reply ask(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String title = req.param("title", null);
        if (title == null) return Reply.fail("请输入问题标题");
        Question q = new Question();
        q.id = nextId(s, "hdQuestions", Question.class);
        q.userId = u.id;
        q.title = title;
        q.content = req.param("content", "");
        q.pictures = req.param("pictures", "");
        q.createDate = Store.now();
        questions(s).put(q.id, q);
        return Reply.ok(q.id);
    }

    /** 回答: questionId, parentId ("0": the question itself), content (required); the userId header answers. */
    static Reply answer(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        Question q = questions(s).get(req.param("questionId", ""));
        if (q == null) return Reply.fail("问题不存在");
        String content = req.param("content", null);
        if (content == null) return Reply.fail("请输入回答内容");
        Answer a = new Answer();
        a.id = nextId(s, "hdAnswers", Answer.class);
        a.questionId = q.id;
        a.parentId = req.param("parentId", "0");
        a.userId = u.id;
        a.content = content;
        a.pictures = "";
        a.createDate = Store.now();
        answers(s).put(a.id, a);
        return Reply.ok(a.id);
    }

    /**
     * 点赞 an answer (or, for an id that is no answer, a question): themeId; the userId header likes it.
     * A like counts once: a second one answers the message the app shows. data: the new like count.
     */
    static Reply praise(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String themeId = req.param("themeId", "");
        String author;
        if (answers(s).containsKey(themeId)) {
            author = answers(s).get(themeId).userId;
        } else if (questions(s).containsKey(themeId)) {
            author = questions(s).get(themeId).userId;
        } else {
            return Reply.fail("内容不存在");
        }
        Map<String, Praise> praises = s.table("hdPraises", Praise.class);
        for (Praise p : praises.values()) {
            if (p.themeId.equals(themeId) && p.fromUserId.equals(u.id)) return Reply.fail("您已经点过赞了");
        }
        Praise p = new Praise();
        p.id = nextId(s, "hdPraises", Praise.class);
        p.themeId = themeId;
        p.fromUserId = u.id;
        p.toUserId = author;
        p.createDate = Store.now();
        praises.put(p.id, p);
        return Reply.ok(String.valueOf(praiseCount(s, themeId)));
    }

    // ---- videos ----

    /**
     * 发布视频: title (required), videoUrl (the uploaded file, required), tab (tags joined by ","),
     * picture, goodsIds (the related project), typeId; the userId header publishes. A new video waits for
     * review (type 0).
     */
    static Reply addVideo(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String title = req.param("title", null);
        if (title == null) return Reply.fail("请填写视频标题");
        String videoUrl = req.param("videoUrl", null);
        if (videoUrl == null) return Reply.fail("请上传视频");
        Video v = new Video();
        v.id = nextId(s, "hdVideos", Video.class);
        v.userId = u.id;
        v.title = title;
        v.tab = req.param("tab", "");
        v.picture = req.param("picture", "");
        v.videoUrl = videoUrl;
        v.goodsId = req.param("goodsIds", "");
        JsonObject goods = s.table("projects", JsonObject.class).get(v.goodsId);
        v.goodsName = goods == null ? "" : CaseHandlers.str(goods, "name");
        v.typeId = req.param("typeId", "0");
        v.type = 0;
        v.createDate = Store.now();
        videos(s).put(v.id, v);
        return Reply.ok(v.id);
    }

    /** 热门话题: pageSize. The tags by use: seeded popularity plus the videos that carry them. */
    static Reply hotVideoTags(Request req) {
        Store s = req.store();
        final Map<String, Integer> uses = new LinkedHashMap<>();
        for (VideoTag t : s.table("hdVideoTags", VideoTag.class).values()) uses.put(t.tabName, t.hot);
        for (Video v : videos(s).values()) {
            for (String tag : User.nz(v.tab).split(",")) {
                tag = tag.trim();
                if (!tag.isEmpty()) uses.put(tag, uses.getOrDefault(tag, 0) + 1);
            }
        }
        List<String> names = new ArrayList<>(uses.keySet());
        names.sort(Comparator.comparing((String name) -> uses.get(name)).reversed());
        int size = req.intParam("pageSize", names.size());
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String name : names.subList(0, Math.max(0, Math.min(size, names.size())))) {
            rows.add(Collections.singletonMap("tabName", name));
        }
        return Reply.ok(rows, names.size());
    }

    // ---- a user's own things ----

    /** Deletes one of the user's own questions, posts or videos: id. A question takes its answers along. */
    static <T> Reply delete(Request req, Map<String, T> rows, Function<T, String> owner) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String id = req.param("id", "");
        T row = rows.get(id);
        if (row == null) return Reply.fail("内容不存在");
        if (!u.id.equals(owner.apply(row))) return Reply.fail("只能删除自己发布的内容");
        rows.remove(id);
        answers(s).values().removeIf(a -> row instanceof Question && id.equals(a.questionId));
        return Reply.ok(null);
    }

    /** 我的提问: the user's questions, newest first, paged (UserQuestionBean.DataBean rows). */
    static Reply userQuestions(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Question> mine = newestOf(questions(s).values(), u.id, q -> q.userId);
        for (Question q : CaseHandlers.page(mine, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(q.id));
            m.put("content", q.content);
            m.put("createDate", q.createDate);
            m.put("pictures", User.nz(q.pictures));
            putUser(s, m, q.userId);
            rows.add(m);
        }
        return Reply.ok(rows, mine.size());
    }

    /** 我的帖子: the user's picture posts (the cases area's "posts"), newest first, paged (UserPostBean.DataBean rows). */
    static Reply userPosts(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<JsonObject> mine = newestOf(posts(s).values(), u.id, p -> CaseHandlers.str(p, "userId"));
        for (JsonObject p : CaseHandlers.page(mine, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            String id = CaseHandlers.str(p, "id");
            m.put("id", Integer.parseInt(id));
            for (String key : new String[]{"title", "content", "pictures", "tab", "createDate"}) {
                m.put(key, CaseHandlers.str(p, key));
            }
            m.put("views", CaseHandlers.num(p, "views"));
            m.put("praiseCount", CaseHandlers.num(p, "praiseCount"));
            int comments = 0;
            for (JsonObject c : CaseHandlers.comments(s).values()) {
                if (CaseHandlers.num(c, "type") == 2 && id.equals(CaseHandlers.str(c, "themeId"))) comments++;
            }
            m.put("commentCount", comments);
            putUser(s, m, u.id);
            rows.add(m);
        }
        return Reply.ok(rows, mine.size());
    }

    /** 我的视频: the user's videos in every review state, newest first, paged (InteractVideoBean.DataBean rows). */
    static Reply userVideos(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Video> mine = newestOf(videos(s).values(), u.id, v -> v.userId);
        for (Video v : CaseHandlers.page(mine, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(v.id));
            m.put("type", v.type);
            m.put("title", v.title);
            m.put("tab", User.nz(v.tab));
            m.put("picture", User.nz(v.picture));
            m.put("videoUrl", v.videoUrl);
            m.put("goodsId", User.nz(v.goodsId));
            m.put("goodsName", User.nz(v.goodsName));
            m.put("views", v.views);
            m.put("praiseCount", 0);
            m.put("commentCount", 0);
            m.put("shareCount", "0");
            m.put("isPraise", 0);
            m.put("createDate", v.createDate);
            putUser(s, m, v.userId);
            m.put("userId", Integer.parseInt(v.userId));
            rows.add(m);
        }
        return Reply.ok(rows, mine.size());
    }

    /**
     * 个人主页: userId (whose page), fansId (the viewer, may be absent). MineDataBean reads data: id, name,
     * photo, signature, verifyStatus and isFllowed (1 when the viewer follows the user).
     */
    static Reply otherUserInfo(Request req) {
        Store s = req.store();
        User u = s.user(req.param("userId", null));
        if (u == null) return Reply.fail("用户不存在");
        String viewer = req.param("fansId", "");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", Integer.parseInt(u.id));
        data.put("name", User.nz(u.realname));
        data.put("photo", User.nz(u.imgUrl));
        data.put("signature", User.nz(u.signature));
        data.put("verifyStatus", 0);
        data.put("isFllowed", HomeHandlers.findFollow(s, u.id, viewer) != null ? 1 : 0);
        return Reply.ok(data);
    }

    // ---- helpers ----

    static Map<String, Question> questions(Store s) {
        return s.table("hdQuestions", Question.class);
    }

    static Map<String, Answer> answers(Store s) {
        return s.table("hdAnswers", Answer.class);
    }

    /** A new id for a table of typed rows (the table is read first, so it holds that type). */
    static String nextId(Store s, String table, Class<?> type) {
        s.table(table, type);
        return s.nextId(table);
    }

    /** The cases area's picture posts. */
    static Map<String, JsonObject> posts(Store s) {
        return s.table("posts", JsonObject.class);
    }

    static Map<String, Video> videos(Store s) {
        return s.table("hdVideos", Video.class);
    }

    static int praiseCount(Store s, String themeId) {
        int n = 0;
        for (Praise p : s.table("hdPraises", Praise.class).values()) {
            if (p.themeId.equals(themeId)) n++;
        }
        return n;
    }

    /** The author's name and picture under the keys the beans read. */
    static void putUser(Store s, Map<String, Object> m, String userId) {
        User u = s.user(userId);
        m.put("userId", userId);
        m.put("userRealName", u == null ? "" : User.nz(u.realname));
        m.put("userImgUrl", u == null ? "" : User.nz(u.imgUrl));
    }

    /** A user's rows, newest first (rows are kept in the order they were made). */
    static <T> List<T> newestOf(Iterable<T> rows, String userId, Function<T, String> owner) {
        List<T> mine = new ArrayList<>();
        for (T row : rows) {
            if (userId.equals(owner.apply(row))) mine.add(row);
        }
        Collections.reverse(mine);
        return mine;
    }
}
