/* Part of the stand-in for the app's backend: the medical-beauty catalogue (美购). Search columns with their hot
 * words and the search itself (projects, hospitals, doctors, designers, cases, users), the project catalogue and
 * its encyclopedia, projects by category with the city, project and sort filters, a project's full page, the
 * hospitals, doctors and designers with their cases and photos, and the cards/tickets on sale.
 *   OkGo (okgo.Adress):   /api/BaseDataDic/GetSearchBoxColumnNew, /api/AppSearchBoxColumn,
 *                         /api/BaseGoods/GetCatelogByColumnCode, /api/BaseSupplier/GetProvinceAndCity,
 *                         /api/BaseGoods/{GetAppBaseGoodsAll, GetAppGoodsAll, GetAppGoodsByConditions},
 *                         /api/Sumei/GetGoodsFullInfo, /api/BaseGoods/{GetTicketsBaseDataDic, GetTicketsSeriesNew,
 *                         GetTicketsSeries}, /api/Ticket, /api/Order/GetHospitalOrderCounts,
 *                         /api/AppExperience/GetTicketExpOrderDetail, /api/BaseServiceMan/GetServiceManById,
 *                         /api/case, /api/hospital, /api/Doctor/GetDoctorNew, /api/Doctor/GetDesignerNew
 *   GetApi (UrlConstants.BASE_URL): /BaseGoods/GetCatelogByColumnCode, /knowledge, /getHospitalCase,
 *                         /hospitalPhoto, /Project, /Order/GetProjectsByMyTickets
 * Tables (rows are JSON objects with an "id", so other areas can read them), seeded: "searchColumns"
 * (businessCode, businessName, hotWords), "catalogs" (code, name, parentCode, propertyCode 1 for a project,
 * catalogPath, cloumnCode, knowledge: the encyclopedia page), "projects" (the goods: catalogCode, goodsTag (the cases area's
 * "tags"), hospitalId, province, city, prices, sales, goodsUnits, goodsProperties, ...), "hospitalPhotos",
 * "catalogueTickets" (the cards on sale: kind (baseDataDic 0039), series, prices, hospitals and projects by id, ...)
 * and "ticketExpOrders". Shared: the rows of "hospitals", "doctors" and "designers" (also the home tab's lists,
 * which answer /hospital, /doctor and /designer), sort options (0027, 0036) and card kinds (0039) in "baseDataDic";
 * it reads the cases area's "cases", "caseRecords", "tags" and "posts", the "me" area's "collections" and the held
 * "tickets". Calls that send no user id act for the session's user (Request.userId). */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class CatalogueHandlers {

    static void register(Router r) {
        // OkGo
        r.any("/api/BaseDataDic/GetSearchBoxColumnNew", CatalogueHandlers::searchColumns);
        r.any("/api/AppSearchBoxColumn", CatalogueHandlers::search);
        r.any("/api/BaseGoods/GetCatelogByColumnCode", CatalogueHandlers::catalogList);
        r.any("/api/BaseSupplier/GetProvinceAndCity", CatalogueHandlers::provinceAndCity);
        r.any("/api/BaseGoods/GetAppBaseGoodsAll", CatalogueHandlers::goodsByFilter);
        r.any("/api/BaseGoods/GetAppGoodsAll", CatalogueHandlers::goodsByTag);
        r.any("/api/BaseGoods/GetAppGoodsByConditions", CatalogueHandlers::goodsByConditions);
        r.any("/api/Sumei/GetGoodsFullInfo", CatalogueHandlers::goodsFullInfo);
        r.any("/api/BaseGoods/GetTicketsBaseDataDic", CatalogueHandlers::ticketKinds);
        r.any("/api/BaseGoods/GetTicketsSeriesNew", CatalogueHandlers::ticketsOfKind);
        r.any("/api/BaseGoods/GetTicketsSeries", CatalogueHandlers::ticketSeries);
        r.any("/api/Ticket", CatalogueHandlers::ticketDetail);
        r.any("/api/Order/GetHospitalOrderCounts", CatalogueHandlers::ticketHospitals);
        r.any("/api/AppExperience/GetTicketExpOrderDetail", CatalogueHandlers::ticketExpOrders);
        r.any("/api/BaseServiceMan/GetServiceManById", CatalogueHandlers::designerDetail);
        r.any("/api/case", CatalogueHandlers::designerCases);
        r.any("/api/hospital", CatalogueHandlers::hospitalList);
        r.any("/api/Doctor/GetDoctorNew", CatalogueHandlers::doctorList);
        r.any("/api/Doctor/GetDesignerNew", CatalogueHandlers::designerList);
        // GetApi
        r.any("/BaseGoods/GetCatelogByColumnCode", req -> Reply.ok(catalogRows(req)));
        r.any("/knowledge", CatalogueHandlers::knowledge);
        r.any("/getHospitalCase", CatalogueHandlers::hospitalCases);
        r.any("/hospitalPhoto", CatalogueHandlers::hospitalPhotos);
        r.any("/Project", CatalogueHandlers::hospitalProjects);
        r.any("/Order/GetProjectsByMyTickets", CatalogueHandlers::projectsOfMyTickets);
    }

    /** Search columns (SearchAdapter's type codes). */
    static final String GOODS = "0028", HOSPITALS = "0029", DOCTORS = "0030", DESIGNERS = "0031", CASES = "0032",
            USERS = "0035";

    // ------------------------------------------------------------------ search

    /** 搜索栏目 with each column's hot words (SearchLeiXingBean). */
    static Reply searchColumns(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : rows(req.store(), "searchColumns").values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("businessCode", str(c, "businessCode"));
            m.put("businessName", str(c, "businessName"));
            List<Map<String, Object>> words = new ArrayList<>();
            for (JsonElement w : arr(c, "hotWords")) {
                Map<String, Object> word = new LinkedHashMap<>();
                word.put("dataName", w.getAsString());
                words.add(word);
            }
            m.put("dataName", words);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /**
     * 综合搜索 in one column (columnCode): search (words in the name and its neighbours), city, goodsTag (a project
     * tag or catalogue code), order (a sort code of 0027, or 0036 for users), a page at a time (SearchBean: the
     * column's one member filled).
     */
    static Reply search(Request req) {
        Store s = req.store();
        String column = req.param("columnCode", "");
        String words = req.param("search", "");
        String city = req.param("city", "");
        String tag = req.param("goodsTag", "");
        String order = req.param("order", "");
        List<Map<String, Object>> all = new ArrayList<>();
        switch (column) {
            case GOODS:
                for (JsonObject p : filterProjects(s, words, city, tag, order)) all.add(one("goodsInfo", goodsRow(s, p)));
                break;
            case HOSPITALS:
                for (JsonObject h : rows(s, "hospitals").values()) {
                    if (!matches(words, str(h, "supplierName"), str(h, "address"))) continue;
                    if (!sameCity(city, str(h, "city"))) continue;
                    if (!tag.isEmpty() && !hospitalOffers(s, num(h, "id"), tag)) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", num(h, "id"));
                    m.put("supplierName", str(h, "supplierName"));
                    m.put("imgUrl", str(h, "imgUrl"));
                    m.put("address", str(h, "address"));
                    m.put("overAllMark", dbl(h, "overAllMark"));
                    m.put("commentCount", num(h, "commentCount"));
                    all.add(one("supplierInfo", m));
                }
                break;
            case DOCTORS:
            case DESIGNERS:
                boolean doctors = column.equals(DOCTORS);
                for (JsonObject d : rows(s, doctors ? "doctors" : "designers").values()) {
                    JsonObject h = hospitalByCode(s, str(d, "hospitalCode"));
                    String hospitalName = h == null ? str(d, "hospitalName") : str(h, "supplierName");
                    if (!matches(words, str(d, "serviceName"), str(d, "jobs"), str(d, "skillCode"), hospitalName)) continue;
                    if (!sameCity(city, h == null ? "" : str(h, "city"))) continue;
                    if (!tag.isEmpty() && !str(d, "skillCode").contains(catalogName(s, tag))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", num(d, "id"));
                    m.put("serviceName", str(d, "serviceName"));
                    m.put("imgUrl", str(d, "imgUrl"));
                    m.put("country", str(d, "country"));
                    m.put("hospitalName", hospitalName);
                    m.put("jobs", str(d, "jobs"));
                    m.put("skillCode", str(d, "skillCode"));
                    m.put("overAllMark", dbl(d, "overAllMark"));
                    m.put("appointmentCount", num(d, "appointmentCount"));
                    all.add(one(doctors ? "doctorInfo" : "designerInfo", m));
                }
                break;
            case CASES:
                for (JsonObject c : rows(s, "cases").values()) {
                    if (has(c, "isAudit") && num(c, "isAudit") != 1) continue;
                    User author = s.user(str(c, "userId"));
                    String authorName = author == null ? "" : User.nz(author.realname);
                    if (!matches(words, str(c, "catalogName"), str(c, "hospitalName"), str(c, "doctorName"),
                            str(c, "designerName"), authorName)) continue;
                    JsonObject h = rows(s, "hospitals").get(str(c, "hospitalId"));
                    if (!sameCity(city, h == null ? "" : str(h, "city"))) continue;
                    if (!tag.isEmpty() && !tag.equals(str(c, "goodsTag")) && !("#" + str(c, "catalogId") + "#").contains("#" + tag + "#")) continue;
                    all.add(one("appCaseInfo", caseInfo(s, c, author)));
                }
                break;
            case USERS:
                for (User u : s.users().values()) {
                    if (!matches(words, User.nz(u.realname))) continue;
                    if (!sameCity(city, User.nz(u.city))) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", Integer.parseInt(u.id));
                    m.put("realname", User.nz(u.realname));
                    m.put("imgUrl", User.nz(u.imgUrl));
                    m.put("typeCode", User.nz(u.typeCode));
                    m.put("caseCount", countWhere(rows(s, "cases").values(), c -> u.id.equals(str(c, "userId"))));
                    m.put("postCount", countWhere(rows(s, "posts").values(), p -> u.id.equals(str(p, "userId"))));
                    all.add(one("userInfo", m));
                }
                if (order.equals("003602") || order.equals("003603")) {
                    String key = order.equals("003602") ? "caseCount" : "postCount";
                    all.sort(Comparator.comparingInt((Map<String, Object> m) -> -(Integer) member(m, key)));
                }
                break;
            default:
                break;
        }
        return Reply.ok(page(all, req), all.size());
    }

    private static Object member(Map<String, Object> one, String key) {
        @SuppressWarnings("unchecked")
        Map<String, Object> inner = (Map<String, Object>) one.values().iterator().next();
        return inner.get(key);
    }

    /** A case as the search list shows it (AppCaseInfoBean): the last record's pictures are the "after" ones. */
    static Map<String, Object> caseInfo(Store s, JsonObject c, User author) {
        JsonObject last = lastRecord(s, str(c, "id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(c, "id"));
        m.put("userRealName", author == null ? "" : User.nz(author.realname));
        m.put("userImgUrl", author == null ? "" : User.nz(author.imgUrl));
        m.put("modifiedDate", str(c, "modifiedDate"));
        m.put("isVideo", last != null && num(last, "isVideo") == 1 ? "1" : "0");
        m.put("videoPicture", last == null ? "" : str(last, "videoPicture"));
        m.put("pictures", str(c, "pictures"));
        m.put("lastRecordPictures", last == null ? "" : str(last, "pictures"));
        m.put("views", num(c, "views"));
        m.put("praiseCount", num(c, "praiseCount"));
        m.put("commentCount", num(c, "commentCount"));
        return m;
    }

    // ------------------------------------------------------------------ the catalogue

    /** 项目分类 of a column (code, e.g. "100"; empty for all) (ProjectsBean, CaseProjectBean.DataBean). */
    static Reply catalogList(Request req) {
        List<Map<String, Object>> out = catalogRows(req);
        return Reply.ok(out, out.size());
    }

    static List<Map<String, Object>> catalogRows(Request req) {
        String column = req.param("code", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : rows(req.store(), "catalogs").values()) {
            if (!column.isEmpty() && !column.equals(str(c, "cloumnCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(c, "id"));
            m.put("cloumnCode", str(c, "cloumnCode"));
            m.put("cloumnName", str(c, "cloumnName"));
            m.put("code", str(c, "code"));
            m.put("name", str(c, "name"));
            m.put("parentCode", str(c, "parentCode"));
            m.put("propertyCode", num(c, "propertyCode"));
            m.put("catalogPath", str(c, "catalogPath"));
            out.add(m);
        }
        return out;
    }

    /** 医美百科 of one project (catalogId, the catalogue row's id) (KnowledgeBean). */
    static Reply knowledge(Request req) {
        JsonObject c = rows(req.store(), "catalogs").get(req.param("catalogId", ""));
        if (c == null || str(c, "knowledge").isEmpty()) return Reply.fail("暂无百科内容");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("htmlContent", str(c, "knowledge"));
        return Reply.ok(m);
    }

    /** 有项目的省份和城市 (ProvinceAndCityBean), in the order the projects name them. */
    static Reply provinceAndCity(Request req) {
        Map<String, List<String>> byProvince = new LinkedHashMap<>();
        for (JsonObject p : rows(req.store(), "projects").values()) {
            String province = str(p, "province");
            String city = str(p, "city");
            if (province.isEmpty() || city.isEmpty()) continue;
            List<String> cities = byProvince.computeIfAbsent(province, k -> new ArrayList<>());
            if (!cities.contains(city)) cities.add(city);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : byProvince.entrySet()) {
            List<Map<String, Object>> cities = new ArrayList<>();
            for (String c : e.getValue()) cities.add(one("city", c));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("province", e.getKey());
            m.put("city", cities);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    // ------------------------------------------------------------------ projects

    /** 美购列表: projects by City, GoodsTag (a tag or catalogue code) and Order, a page at a time (FenLeiYMBean). */
    static Reply goodsByFilter(Request req) {
        Store s = req.store();
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject p : filterProjects(s, "", req.param("City", ""), req.param("GoodsTag", ""), req.param("Order", ""))) {
            all.add(goodsRow(s, p));
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** 全部项目 grouped by project tag (the cases area's "tags" of typeCode 2) (FenLeiBean). */
    static Reply goodsByTag(Request req) {
        Store s = req.store();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : rows(s, "tags").values()) {
            if (!"2".equals(str(t, "typeCode"))) continue;
            List<Map<String, Object>> goods = new ArrayList<>();
            for (JsonObject p : filterProjects(s, "", "", "", "")) {
                if (str(t, "code").equals(str(p, "goodsTag"))) goods.add(goodsRow(s, p));
            }
            if (goods.isEmpty()) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsTagCode", str(t, "code"));
            m.put("goodsTagName", str(t, "tagName"));
            m.put("goodsList", goods);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 按条件查项目: KeyWords, GoodsTag, ColumnCode, a page at a time (MedicalBeautyFragmentBean.DataBean). */
    static Reply goodsByConditions(Request req) {
        Store s = req.store();
        String column = req.param("ColumnCode", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject p : filterProjects(s, req.param("KeyWords", ""), "", req.param("GoodsTag", ""), "")) {
            if (!column.isEmpty() && !column.equals(str(p, "columnCode"))) continue;
            all.add(listRow(s, p));
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** 医院的项目 (GetApi; hospitalCode, pageindex, pagesize) (MedicalBeautyFragmentBean). */
    static Reply hospitalProjects(Request req) {
        Store s = req.store();
        JsonObject h = hospitalByCode(s, req.param("hospitalCode", ""));
        if (h == null) return Reply.fail("医院不存在");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject p : filterProjects(s, "", "", "", "")) {
            if (num(p, "hospitalId") == num(h, "id")) all.add(listRow(s, p));
        }
        return Reply.ok(page(all, req), all.size());
    }

    /**
     * 项目详情 (GoodsId; ActivityId) (MedicalBeautyFragmentDetailsBean.DataBean): the project with its hospital,
     * units and properties, and whether the user has collected it.
     */
    static Reply goodsFullInfo(Request req) {
        Store s = req.store();
        JsonObject p = rows(s, "projects").get(req.param("GoodsId", ""));
        if (p == null) return Reply.fail("项目不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "price", "priceSale", "sales", "limits"}) m.put(k, num(p, k));
        for (String k : new String[]{"code", "name", "goodsAlias", "imgMainUrl", "imgAssUrl1", "imgAssUrl2", "imgAssUrl3",
                "imgAssUrl4", "serviceMan", "createBy", "createUserCode", "createDate", "startTime", "dueTime", "tips",
                "useRules", "richText"}) {
            m.put(k, str(p, k));
        }
        m.put("catalogName", catalogName(s, str(p, "catalogCode")));
        m.put("onlinePrice", dbl(p, "onlinePrice"));
        m.put("showSales", String.valueOf(num(p, "sales")));
        m.put("appointmentCount", String.valueOf(num(p, "appointmentCount")));
        m.put("activityId", String.valueOf(num(p, "activityId")));
        m.put("isCollected", collected(req, str(p, "id"), "1", "3") ? 1 : 0);
        JsonObject h = rows(s, "hospitals").get(str(p, "hospitalId"));
        if (h != null) {
            Map<String, Object> hospital = new LinkedHashMap<>();
            hospital.put("code", str(h, "code"));
            hospital.put("supplierName", str(h, "supplierName"));
            hospital.put("imgUrl", str(h, "imgUrl"));
            hospital.put("city", str(p, "city"));
            hospital.put("address", str(h, "address"));
            m.put("hospital", hospital);
        }
        m.put("goodsUnits", p.get("goodsUnits"));
        m.put("goodsProperties", p.get("goodsProperties"));
        return Reply.ok(m);
    }

    /** The projects that pass the filters, sorted by order (0027: 01 smart, 02 price up, 03 price down, 04 sales, 05 newest). */
    static List<JsonObject> filterProjects(Store s, String words, String city, String tag, String order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : rows(s, "projects").values()) {
            JsonObject h = rows(s, "hospitals").get(str(p, "hospitalId"));
            if (!matches(words, str(p, "name"), str(p, "goodsAlias"), catalogName(s, str(p, "catalogCode")),
                    tagName(s, str(p, "goodsTag")), h == null ? "" : str(h, "supplierName"))) continue;
            if (!sameCity(city, str(p, "city"))) continue;
            if (!tag.isEmpty() && !inTag(s, p, tag)) continue;
            out.add(p);
        }
        Comparator<JsonObject> by;
        switch (order) {
            case "002702":
                by = Comparator.comparingInt(p -> num(p, "priceSale"));
                break;
            case "002703":
                by = Comparator.comparingInt((JsonObject p) -> num(p, "priceSale")).reversed();
                break;
            case "002704":
                by = Comparator.comparingInt((JsonObject p) -> num(p, "sales")).reversed();
                break;
            case "002705":
                by = Comparator.comparing((JsonObject p) -> str(p, "createDate")).reversed();
                break;
            default:
                by = Comparator.comparingInt(p -> num(p, "sortCode"));
                break;
        }
        out.sort(by);
        return out;
    }

    /** A project is in a tag when the tag is its project tag, its catalogue entry or one of that entry's parents. */
    static boolean inTag(Store s, JsonObject p, String tag) {
        if (tag.equals(str(p, "goodsTag")) || tag.equals(str(p, "catalogCode"))) return true;
        JsonObject c = catalogByCode(s, str(p, "catalogCode"));
        return c != null && ("," + str(c, "catalogPath") + ",").contains("," + tag + ",");
    }

    /** A project in the lists (FenLeiBean.GoodsListBean, SearchBean.GoodsInfoBean). */
    static Map<String, Object> goodsRow(Store s, JsonObject p) {
        JsonObject h = rows(s, "hospitals").get(str(p, "hospitalId"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(p, "id"));
        m.put("goodsCode", str(p, "code"));
        m.put("name", str(p, "name"));
        m.put("limitAmount", String.valueOf(num(p, "limits")));
        m.put("publishDate", str(p, "createDate"));
        m.put("imgMainUrl", str(p, "imgMainUrl"));
        m.put("imgCoverUrl", str(p, "imgMainUrl"));
        m.put("state", 1);
        m.put("approveState", 1);
        m.put("describe", str(p, "goodsAlias"));
        m.put("goodsTag", str(p, "goodsTag"));
        m.put("price", num(p, "price"));
        m.put("priceSale", num(p, "priceSale"));
        m.put("onlinePrice", num(p, "onlinePrice"));
        m.put("appointmentCount", num(p, "appointmentCount"));
        m.put("columnCode", str(p, "columnCode"));
        m.put("createDate", str(p, "createDate"));
        m.put("serviceName", "");
        m.put("supplierName", h == null ? "" : str(h, "supplierName"));
        m.put("priceRange", num(p, "priceSale") + "-" + num(p, "price"));
        m.put("cloumnName", "医美");
        m.put("catalogName", catalogName(s, str(p, "catalogCode")));
        m.put("showSales", num(p, "sales"));
        m.put("activityId", num(p, "activityId"));
        m.put("types", 1);
        m.put("sortCode", String.valueOf(num(p, "sortCode")));
        return m;
    }

    /** A project as MedicalBeautyFragmentBean.DataBean reads it. */
    static Map<String, Object> listRow(Store s, JsonObject p) {
        Map<String, Object> m = goodsRow(s, p);
        m.put("appointmentCount", String.valueOf(num(p, "appointmentCount")));
        m.put("showSales", String.valueOf(num(p, "sales")));
        m.put("sales", String.valueOf(num(p, "sales")));
        m.put("activityTags", "");
        m.put("activityPrice", 0);
        return m;
    }

    // ------------------------------------------------------------------ cards / tickets

    /** 卡券分类 (businessCode, "0039") from "baseDataDic" (KaQuanCodeBean). */
    static Reply ticketKinds(Request req) {
        String code = req.param("businessCode", "0039");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject d : rows(req.store(), "baseDataDic").values()) {
            if (!code.equals(str(d, "businessCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dataCode", str(d, "dataCode"));
            m.put("dataName", str(d, "dataName"));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 卡券 of one kind (paremeter; empty for all), sorted by order (0027) (TickeBean.ChildrenBean). */
    static Reply ticketsOfKind(Request req) {
        String kind = req.param("paremeter", "");
        String order = req.param("order", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : rows(req.store(), "catalogueTickets").values()) {
            if (kind.isEmpty() || kind.equals(str(t, "kind"))) list.add(t);
        }
        if (order.equals("002702")) list.sort(Comparator.comparingDouble(t -> dbl(t, "price")));
        if (order.equals("002703")) list.sort(Comparator.comparingDouble((JsonObject t) -> dbl(t, "price")).reversed());
        if (order.equals("002704")) list.sort(Comparator.comparingInt((JsonObject t) -> num(t, "saleMode")).reversed());
        if (order.equals("002705")) list.sort(Comparator.comparing((JsonObject t) -> str(t, "createOn")).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject t : list) out.add(ticketChild(t));
        return Reply.ok(out, out.size());
    }

    /** 卡券系列: the cards on sale grouped by series (TickeBean). */
    static Reply ticketSeries(Request req) {
        Map<String, List<Map<String, Object>>> bySeries = new LinkedHashMap<>();
        for (JsonObject t : rows(req.store(), "catalogueTickets").values()) {
            bySeries.computeIfAbsent(str(t, "series"), k -> new ArrayList<>()).add(ticketChild(t));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : bySeries.entrySet()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("series", e.getKey());
            m.put("children", e.getValue());
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    static Map<String, Object> ticketChild(JsonObject t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(t, "id"));
        m.put("tickName", str(t, "tickName"));
        m.put("tickSubTitle", str(t, "tickSubTitle"));
        m.put("mainPicUrl", str(t, "mainPicUrl"));
        m.put("remark", str(t, "remark"));
        m.put("price", dbl(t, "price"));
        m.put("oldPrice", dbl(t, "oldPrice"));
        return m;
    }

    /** 卡券详情 (id) with its hospitals and projects and whether the user has collected it (TicketsDetailsBean.DataBean). */
    static Reply ticketDetail(Request req) {
        Store s = req.store();
        JsonObject t = rows(s, "catalogueTickets").get(req.param("id", ""));
        if (t == null) return Reply.fail("卡券不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "ticketsType", "useCount", "isGroupon"}) m.put(k, num(t, k));
        for (String k : new String[]{"tickName", "frontPicUrl", "backPicUrl", "saleMode", "groupStartDate", "groupEndDate",
                "remark", "tips", "richText", "createBy", "createUserId", "createOn", "modifiedOn"}) {
            m.put(k, str(t, k));
        }
        m.put("price", dbl(t, "price"));
        m.put("oldPrice", dbl(t, "oldPrice"));
        m.put("userLimit", t.has("userLimit") && t.get("userLimit").getAsBoolean());
        m.put("isCollected", collected(req, str(t, "id"), "2") ? 1 : 0);
        List<Map<String, Object>> hospitals = new ArrayList<>();
        for (JsonElement id : arr(t, "hospitals")) {
            JsonObject h = rows(s, "hospitals").get(id.getAsString());
            if (h == null) continue;
            Map<String, Object> hm = new LinkedHashMap<>();
            hm.put("id", num(h, "id"));
            hm.put("supplierName", str(h, "supplierName"));
            hm.put("address", str(h, "address"));
            hm.put("imgUrl", str(h, "imgUrl"));
            hm.put("overAllMark", dbl(h, "overAllMark"));
            hm.put("commentCount", num(h, "commentCount"));
            hospitals.add(hm);
        }
        JsonObject first = hospitals.isEmpty() ? null : rows(s, "hospitals").get(arr(t, "hospitals").get(0).getAsString());
        m.put("groupHospitalCode", first == null ? "" : str(first, "code"));
        m.put("groupHospitalName", first == null ? "" : str(first, "supplierName"));
        m.put("hospitals", hospitals);
        List<Map<String, Object>> projects = new ArrayList<>();
        for (JsonElement id : arr(t, "projects")) {
            JsonObject p = rows(s, "projects").get(id.getAsString());
            if (p == null) continue;
            Map<String, Object> pm = new LinkedHashMap<>();
            pm.put("id", num(p, "id"));
            pm.put("name", str(p, "name"));
            pm.put("goodsAlias", str(p, "goodsAlias"));
            pm.put("imgMainUrl", str(p, "imgMainUrl"));
            pm.put("onlinePrice", dbl(p, "onlinePrice"));
            pm.put("priceSale", dbl(p, "priceSale"));
            projects.add(pm);
        }
        m.put("projects", projects);
        return Reply.ok(m);
    }

    /**
     * 团购医院 of a card (goodsId): each hospital where it can be used, with how many group orders of the card
     * it has had (HospitalListBean: supplierName, subSupplierName, supplierCode).
     */
    static Reply ticketHospitals(Request req) {
        Store s = req.store();
        JsonObject t = rows(s, "catalogueTickets").get(req.param("goodsId", ""));
        if (t == null) return Reply.fail("卡券不存在");
        int orders = countWhere(s.tickets().values(), h -> String.valueOf(h.goodsId).equals(str(t, "id")));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement id : arr(t, "hospitals")) {
            JsonObject h = rows(s, "hospitals").get(id.getAsString());
            if (h == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("supplierName", str(h, "supplierName"));
            m.put("subSupplierName", str(h, "supplierName") + "（已团" + orders + "单）");
            m.put("supplierCode", str(h, "code"));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 体验订单明细 (TicketOutDetailId; State "0" all, else that status) (TicketExpOrderDetailBean). */
    static Reply ticketExpOrders(Request req) {
        String detailId = req.param("TicketOutDetailId", "");
        String state = req.param("State", "0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject o : rows(req.store(), "ticketExpOrders").values()) {
            if (!detailId.equals(str(o, "ticketOutDetailId"))) continue;
            if (!state.equals("0") && !state.equals(str(o, "status"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userName", str(o, "userName"));
            m.put("mobile", str(o, "mobile"));
            m.put("branchCode", str(o, "branchCode"));
            m.put("createDate", str(o, "createDate"));
            m.put("status", num(o, "status"));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /**
     * 我的卡券可做的项目 (GetApi; header userId; pageIndex, pageSize): the projects of the cards the user holds unused
     * (TicketListBean; status true with an empty list when there are none).
     */
    static Reply projectsOfMyTickets(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Map<String, Object>> all = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (Store.Ticket held : s.tickets().values()) {
            if (!u.id.equals(held.userId) || held.status != 0) continue;
            JsonObject t = rows(s, "catalogueTickets").get(String.valueOf(held.goodsId));
            if (t == null) continue;
            for (JsonElement id : arr(t, "projects")) {
                JsonObject p = rows(s, "projects").get(id.getAsString());
                if (p == null || seen.contains(str(p, "id"))) continue;
                seen.add(str(p, "id"));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", num(p, "id"));
                m.put("code", str(p, "code"));
                m.put("name", str(p, "name"));
                m.put("goodsAlias", str(p, "goodsAlias"));
                m.put("imgMainUrl", str(p, "imgMainUrl"));
                m.put("supplierName", hospitalName(s, p));
                m.put("price", dbl(p, "price"));
                m.put("priceSale", dbl(p, "priceSale"));
                m.put("onlinePrice", String.valueOf(num(p, "onlinePrice")));
                m.put("columnCode", str(p, "columnCode"));
                m.put("catalogCode", str(p, "catalogCode"));
                m.put("goodsTag", str(p, "goodsTag"));
                all.add(m);
            }
        }
        return Reply.ok(page(all, req), all.size());
    }

    // ------------------------------------------------------------------ hospitals, doctors, designers

    /** 机构列表, a page at a time (HospitalBean.DataBean). */
    static Reply hospitalList(Request req) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject h : rows(req.store(), "hospitals").values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(h, "id"));
            m.put("code", str(h, "code"));
            m.put("supplierName", str(h, "supplierName"));
            m.put("address", str(h, "address"));
            m.put("commentCount", num(h, "commentCount"));
            m.put("imgUrl", str(h, "imgUrl"));
            m.put("mainImgUrl", str(h, "mainImgUrl"));
            m.put("overAllMark", dbl(h, "overAllMark"));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** 医院案例 (GetApi; hospitalId, pageIndex, pageSize): its cases, newest first (HospitalCaseBean). */
    static Reply hospitalCases(Request req) {
        Store s = req.store();
        String hospitalId = req.param("hospitalId", "");
        if (!rows(s, "hospitals").containsKey(hospitalId)) return Reply.fail("医院不存在");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject c : newestCases(s, c -> hospitalId.equals(str(c, "hospitalId")))) {
            User author = s.user(str(c, "userId"));
            JsonObject last = lastRecord(s, str(c, "id"));
            Map<String, Object> m = caseRow(s, c, author, last);
            m.put("catalogId", catalogId(s, str(c, "catalogId")));
            m.put("doctorId", num(c, "doctorId"));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** 医院环境照片 (GetApi; code: the hospital's code, pageIndex, pageSize) (HospitalPhotoBean). */
    static Reply hospitalPhotos(Request req) {
        Store s = req.store();
        JsonObject h = hospitalByCode(s, req.param("code", ""));
        if (h == null) return Reply.fail("医院不存在");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject p : rows(s, "hospitalPhotos").values()) {
            if (num(p, "hospitalId") != num(h, "id")) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("imgUrl", str(p, "imgUrl"));
            m.put("photoDesc", str(p, "photoDesc"));
            m.put("photoTitle", str(p, "photoTitle"));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** 医生列表 (hospitalCode, empty for all), a page at a time (DoctorNewBean). */
    static Reply doctorList(Request req) {
        Store s = req.store();
        String hospitalCode = req.param("hospitalCode", "");
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject d : rows(s, "doctors").values()) {
            if (!hospitalCode.isEmpty() && !hospitalCode.equals(str(d, "hospitalCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(d, "id"));
            m.put("serviceName", str(d, "serviceName"));
            m.put("bannerImage", str(d, "bannerImage"));
            m.put("hospitalName", serviceManHospital(s, d));
            m.put("jobs", str(d, "jobs"));
            m.put("skillCode", str(d, "skillCode"));
            m.put("overAllMark", dbl(d, "overAllMark"));
            m.put("appointmentCount", num(d, "appointmentCount"));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** 设计师列表, a page at a time, with each one's number of cases (DesignerBean). */
    static Reply designerList(Request req) {
        Store s = req.store();
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject d : rows(s, "designers").values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", num(d, "id"));
            m.put("serviceName", str(d, "serviceName"));
            m.put("imgUrl", str(d, "imgUrl"));
            m.put("hospitalName", serviceManHospital(s, d));
            m.put("jobs", str(d, "jobs"));
            m.put("appointmentCount", num(d, "appointmentCount"));
            m.put("caseCount", designerCaseCount(s, str(d, "id")));
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** 设计师详情 (id) with the number of its cases (DesignerDetailBean; designers are not collected). */
    static Reply designerDetail(Request req) {
        Store s = req.store();
        JsonObject d = rows(s, "designers").get(req.param("id", ""));
        if (d == null) return Reply.fail("设计师不存在");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isCollected", 0);
        m.put("id", num(d, "id"));
        for (String k : new String[]{"code", "serviceName", "title", "richText", "serTypeCode", "skillCode", "imgUrl",
                "createOn", "hospitalCode", "jobs", "country", "modifiedOn", "jobTitle", "bannerImage"}) {
            m.put(k, str(d, k));
        }
        m.put("isFare", dbl(d, "farePercent") > 0);
        m.put("farePercent", dbl(d, "farePercent"));
        m.put("isEnabled", !d.has("isEnabled") || d.get("isEnabled").getAsBoolean());
        m.put("appointmentCount", num(d, "appointmentCount"));
        m.put("caseCount", designerCaseCount(s, str(d, "id")));
        m.put("deposit", dbl(d, "deposit"));
        m.put("enableStatus", num(d, "enableStatus"));
        m.put("isReturn", false);
        m.put("refundFee", "0");
        return Reply.ok(m);
    }

    /**
     * 设计师的案例 (designerId; GoodsTagCode; PageIndex, PageSize), newest first, with whether the user has liked
     * each (the home tab's case likes) (InteractCaseBean.DataBean).
     */
    static Reply designerCases(Request req) {
        Store s = req.store();
        String designerId = req.param("designerId", "");
        String tag = req.param("GoodsTagCode", "");
        String me = req.userId();
        List<Map<String, Object>> all = new ArrayList<>();
        for (JsonObject c : newestCases(s, c -> (designerId.isEmpty() || designerId.equals(str(c, "designerId")))
                && (tag.isEmpty() || tag.equals(str(c, "goodsTag"))))) {
            User author = s.user(str(c, "userId"));
            JsonObject last = lastRecord(s, str(c, "id"));
            Map<String, Object> m = caseRow(s, c, author, last);
            m.put("catalogId", str(c, "catalogId"));
            m.put("doctorId", num(c, "doctorId"));
            m.put("isVideo", last != null && num(last, "isVideo") == 1 ? 1 : 0);
            m.put("videoPicture", last == null ? "" : str(last, "videoPicture"));
            m.put("isPraise", me != null && HomeHandlers.findPraise(s, "case", str(c, "id"), me) != null ? 1 : 0);
            all.add(m);
        }
        return Reply.ok(page(all, req), all.size());
    }

    /** A case with its author and last record, as the case lists read it (HospitalCaseBean / InteractCaseBean rows). */
    static Map<String, Object> caseRow(Store s, JsonObject c, User author, JsonObject last) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", num(c, "id"));
        m.put("pictures", str(c, "pictures"));
        m.put("operationDate", str(c, "operationDate"));
        m.put("status", num(c, "isAudit"));
        m.put("designerId", str(c, "designerId"));
        m.put("designerName", str(c, "designerName"));
        m.put("hospitalId", num(c, "hospitalId"));
        m.put("hospitalName", str(c, "hospitalName"));
        m.put("userId", str(c, "userId"));
        m.put("doctorName", str(c, "doctorName"));
        m.put("operationMark", dbl(c, "operationMark"));
        m.put("serviceMark", dbl(c, "serviceMark"));
        m.put("doctorMark", dbl(c, "doctorMark"));
        m.put("overAllMark", (dbl(c, "operationMark") + dbl(c, "serviceMark") + dbl(c, "doctorMark")) / 3);
        m.put("recordCount", countWhere(rows(s, "caseRecords").values(), rec -> str(c, "id").equals(str(rec, "caseId"))));
        m.put("views", num(c, "views"));
        m.put("praiseCount", num(c, "praiseCount"));
        m.put("commentCount", num(c, "commentCount"));
        m.put("createDate", str(c, "createDate"));
        m.put("modifiedDate", str(c, "modifiedDate"));
        m.put("catalogName", str(c, "catalogName").replace("#", " "));
        m.put("name", str(c, "catalogName").replace("#", " "));
        m.put("title", str(c, "catalogName").replace("#", " "));
        m.put("tab", str(c, "goodsTag"));
        m.put("userName", author == null ? "" : User.nz(author.mobile));
        m.put("userRealName", author == null ? "" : User.nz(author.realname));
        m.put("userImgUrl", author == null ? "" : User.nz(author.imgUrl));
        m.put("userGender", author == null ? "" : User.nz(author.gender));
        m.put("lastRecordDtate", last == null ? "" : str(last, "createDate"));
        m.put("lastRecordContent", last == null ? "" : str(last, "content"));
        m.put("lastRecordPictures", last == null ? "" : str(last, "pictures"));
        m.put("isFollowed", false);
        if (c.has("project") && c.get("project").isJsonObject()) m.put("project", c.get("project"));
        return m;
    }

    // ------------------------------------------------------------------ helpers

    static Map<String, JsonObject> rows(Store s, String table) {
        return s.table(table, JsonObject.class);
    }

    static List<JsonObject> newestCases(Store s, Predicate<JsonObject> which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : rows(s, "cases").values()) {
            if (has(c, "isAudit") && num(c, "isAudit") != 1) continue;
            if (which.test(c)) list.add(c);
        }
        list.sort(Comparator.comparing((JsonObject c) -> str(c, "createDate")).reversed());
        return list;
    }

    static JsonObject lastRecord(Store s, String caseId) {
        JsonObject last = null;
        for (JsonObject rec : rows(s, "caseRecords").values()) {
            if (!caseId.equals(str(rec, "caseId"))) continue;
            if (last == null || str(rec, "createDate").compareTo(str(last, "createDate")) >= 0) last = rec;
        }
        return last;
    }

    static int designerCaseCount(Store s, String designerId) {
        return newestCases(s, c -> designerId.equals(str(c, "designerId"))).size();
    }

    /** Whether the user (header, parameter or session) has collected a theme of one of these themeTypes. */
    static boolean collected(Request req, String themeId, String... themeTypes) {
        String userId = req.userId();
        if (userId == null) return false;
        for (JsonObject c : rows(req.store(), "collections").values()) {
            if (!userId.equals(str(c, "userId")) || !themeId.equals(str(c, "themeId"))) continue;
            for (String t : themeTypes) {
                if (t.equals(str(c, "themeType"))) return true;
            }
        }
        return false;
    }

    static JsonObject hospitalByCode(Store s, String code) {
        if (code.isEmpty()) return null;
        for (JsonObject h : rows(s, "hospitals").values()) {
            if (code.equals(str(h, "code"))) return h;
        }
        return null;
    }

    static String hospitalName(Store s, JsonObject project) {
        JsonObject h = rows(s, "hospitals").get(str(project, "hospitalId"));
        return h == null ? "" : str(h, "supplierName");
    }

    static String serviceManHospital(Store s, JsonObject d) {
        JsonObject h = hospitalByCode(s, str(d, "hospitalCode"));
        return h == null ? str(d, "hospitalName") : str(h, "supplierName");
    }

    static boolean hospitalOffers(Store s, int hospitalId, String tag) {
        for (JsonObject p : rows(s, "projects").values()) {
            if (num(p, "hospitalId") == hospitalId && inTag(s, p, tag)) return true;
        }
        return false;
    }

    static JsonObject catalogByCode(Store s, String code) {
        for (JsonObject c : rows(s, "catalogs").values()) {
            if (code.equals(str(c, "code"))) return c;
        }
        return null;
    }

    static String catalogName(Store s, String code) {
        JsonObject c = catalogByCode(s, code);
        if (c != null) return str(c, "name");
        return tagName(s, code);
    }

    /** The catalogue id of the first code in a '#'-joined list of catalogue codes, else 0. */
    static int catalogId(Store s, String codes) {
        JsonObject c = catalogByCode(s, codes.split("#")[0]);
        return c == null ? 0 : num(c, "id");
    }

    static String tagName(Store s, String code) {
        for (JsonObject t : rows(s, "tags").values()) {
            if (code.equals(str(t, "code"))) return str(t, "tagName");
        }
        return "";
    }

    /** Every word of the search (split on blanks) is found in one of the texts; an empty search matches all. */
    static boolean matches(String search, String... texts) {
        for (String word : search.trim().split("\\s+")) {
            if (word.isEmpty()) continue;
            boolean found = false;
            for (String t : texts) {
                if (t != null && t.contains(word)) {
                    found = true;
                    break;
                }
            }
            if (!found) return false;
        }
        return true;
    }

    /** An empty filter city matches all; "上海市" and "上海" are the same city. */
    static boolean sameCity(String filter, String city) {
        if (filter.isEmpty()) return true;
        return bare(filter).equals(bare(city));
    }

    private static String bare(String city) {
        String c = city.trim();
        return c.endsWith("市") ? c.substring(0, c.length() - 1) : c;
    }

    static <T> int countWhere(Collection<T> all, Predicate<T> which) {
        int n = 0;
        for (T t : all) {
            if (which.test(t)) n++;
        }
        return n;
    }

    static Map<String, Object> one(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }

    /** One page (pageIndex from 1, pageSize, in any case of the names; defaults 1 and 10). */
    static <T> List<T> page(List<T> all, Request req) {
        int index = Math.max(1, req.intParam("pageIndex", 1));
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(all.size(), (index - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return (int) Math.round(e.getAsDouble());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double dbl(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }
}
