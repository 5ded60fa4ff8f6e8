/* Part of the stand-in for the app's backend: the shop. The cart, placing orders (from the cart, "buy now" and
 * H5 campaign pages), paying them with the balance (after the captcha and an SMS code), Alipay or WeChat Pay,
 * the clothing mall (channels, categories, brands, goods with units and stock, the "服装金" points), delivery
 * addresses, mall and pick-up orders, member shops and a member's own shop (its goods, orders, deposits and
 * refunds). Orders are the Store's shared sub-orders (Store.SubOrder: status 0 unpaid, 1 paid, 3 done, 5
 * cancelled), the balance is the Store's cash account and refunds the Store's refunds; what only the shop keeps
 * (the mall order's address, pick-up shop, message and points, payments sent to Alipay/WeChat) is this file's.
 * An order's total is computed here from the unit prices (the catalogue's, not the app's) and the counts; the
 * balance pays an order only when it covers the whole order. An Alipay payment is paid only when Alipay's
 * notification reaches notify_url (/api/Pay/OrderAlipayNotify); the SDK stand-in itself answers unpaid. A WeChat
 * payment likewise only when WeChat Pay's notification reaches /api/Pay/OrderWxPayNotify.
 * Projects and tickets (what the cart, "buy now" and members' shops hold) are the catalogue's rows ("projects",
 * "catalogueTickets", their hospital from "hospitals": CatalogueHandlers). Seed sections: shopShops, shopGoods (mall
 * goods), shopCatalogs (mall categories), shopShopCatalogs (a shop's own categories), shopTags (mall channels),
 * shopOffers (the projects members' shops may take in), shopStock (a member shop's projects), shopAddresses,
 * redPackets (the users' red packets),
 * shopClothingPoints, shopSubOrders and shopRefunds (orders and refunds the shop starts with; they join the Store's
 * shared tables on first use).
 *   OkGo (okgo.Adress):  /api/shoppingCartAdd, /api/shoppingCart, /api/shoppingCartDelete, /api/ShoppingCartCount,
 *     /api/Order/PlaceanOrder, /api/Order/ConfirmRemainAmountPay, /api/Pay/OrderAlipayNotify (Alipay's servers),
 *     /api/Pay/OrderWxPayNotify (WeChat Pay's servers),
 *     /api/BaseGoods/GetShoppingMallTags, /api/BranchShop/GetShopGoodsList, /api/BaseGoods/GetClothingCatelogByParentCode,
 *     /api/BaseGoods/GetCatelogByParentCode, /api/BranchShop/GetShopList, /api/BaseGoods/AppSearchShoppingMall,
 *     /api/BaseGoods/GetClothingDetails, /api/BranchShop/GetShopInfoByCode, /api/BaseGoods/GetShopCatelogByParentCode,
 *     /api/Order/GetClothingPoints, /api/Order/SubmitOrderDefaultAddress, /api/Order/SubmitClothingOrder,
 *     /api/Order/GetColthingOrderList, /api/Order/GetAppClothingOrderDetail, /api/ReceivAddress/GetAppReceivAddress,
 *     /api/ReceivAddress/AddReceivAddress, /api/ReceivAddress/UpdateReceivAddress, /api/ReceivAddress/DeleteReceivAddress,
 *     /api/BaseGoods/GetBranchOffersGoodsListByShopCode, /api/BaseGoods/GetBranchOffersGoodsList,
 *     /api/Order/GetBranchShopGoodsByUserId, /api/Order/GetBuyBranchGoodsOrderList, /api/Order/GetOrderInfoBySubOrderCode,
 *     /api/Order/UpdateOrderDeposit, /api/Order/GetShopOnlineOrderRefund, /api/Order/ApproveShopOnlineOrderRefund,
 *     /api/BranchShop/MarketingServicebyUserId
 *   GetApi (UrlConstants.BASE_URL):  /shoppingCartAdd, /Order/SubmitOrder, /Order/ConfirmPay, /Order/ValidRedPackets,
 *     /Order/InvalidRedPackets, /GetUserOrderAddress, /userOrderAddressAdd
 * (cancelling an order, a refund's detail, the cash account and the account info are WalletHandlers'.) */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopHandlers {

    private static final Gson GSON = new Gson();

    /** A shop ("shopShops"): moduleType "1" a mall brand, "2" a member's own shop; userId is its owner (its 客服). */
    public static class Shop {
        public String id, shopCode, shopName, shopLogo, shopBackgroundImg, shopTag, shopRate, moduleType, userId,
                branchName, mobile, addrDetail, createOn;
    }

    /** A clothing-mall goods ("shopGoods") with its units; a unit's pageQuantity is its stock. */
    public static class MallGoods {
        public String id, name, goodsAlias, shopCode, catalogCode, shopCatalogId, tagCode, imgMainUrl, imgAssUrl1,
                imgAssUrl2, imgAssUrl3, imgAssUrl4, richText, createOn;
        public double price, priceSale;
        public int saleCount;
        public List<Unit> goodsUnitList = new ArrayList<>();

        public static class Unit {
            public int id;
            public String unitCode, unitName;
            public double price, onlinePrice;
            public int pageQuantity;
        }

        Unit unit(String unitId) {
            for (Unit u : goodsUnitList) {
                if (String.valueOf(u.id).equals(unitId)) return u;
            }
            return null;
        }
    }

    /** A mall category ("shopCatalogs"); the mall's top categories have parentCode 1466. */
    public static class Catalog {
        public String id, code, name, parentCode, catalogImg, cloumnCode, cloumnName, catalogPath;
        public int propertyCode;
    }

    /** A shop's own category ("shopShopCatalogs"); parentId "0" is a top one. */
    public static class ShopCatalog {
        public String id, shopCode, catalogName, catalogImg, parentId;
    }

    /** A mall channel ("shopTags"); goods carry it as tagCode. */
    public static class Tag {
        public String id, code, tagName, imgUrl;
    }

    /** A project members' shops may take in ("shopOffers", by project id): its validity and what is on offer. */
    public static class Offer {
        public String id, prdOfVal;
        public int realQuantity;
    }

    /** A project a member shop offers ("shopStock"): realQuantity left. */
    public static class Stock {
        public String id, shopCode, goodsId;
        public int realQuantity;
    }

    /** One cart line ("shopCart"): type 1 project, 2 ticket, 102 mall goods; price is the unit price when added. */
    public static class CartItem {
        public String id, userId, goodsId, goodsUnitId, createOn;
        public int type, count;
        public double price;
    }

    /** A delivery address ("shopAddresses"); one of a user's addresses is the default (isDefault 1). */
    public static class Address {
        public String id, userId, realName, mobile, province, city, area, homeAddress, createOn;
        public String byname;            // 先生/女士, as 添加收货人 sends it
        public int isDefault;
    }

    /** "服装金" a user holds ("shopClothingPoints"): shopCode "" the general kind, else for that shop only. */
    public static class ClothingPoints {
        public String id, userId, shopCode;
        public double amount;
    }

    /**
     * What the shop keeps of a sub-order beyond Store.SubOrder ("shopOrderInfo", by subOrderCode): orderId is its
     * number in the shop's lists; a mall order's delivery or pick-up, message, points used and amount to pay.
     */
    public static class OrderInfo {
        public String id;                // the subOrderCode
        public int orderId;
        public String goodsUnitId, realName, mobile, receivAddress, pickShopId, buyerMessage, sourceType;
        public double deductionPoint;
        public Double realPayAmount;     // null: deposit × count
        public boolean pickedUp;
    }

    /**
     * A user's red packet ("redPackets", RedPacketBean's fields): amounts yuan off an order of at least limitAmounts,
     * until endTime ("yyyy-MM-dd HH:mm:ss"); usedBy is the sub-order that used it, null while unused.
     */
    public static class RedPacket {
        public int id, amounts, limitAmounts, isLimitGoods;
        public String userId, name, endTime, usedBy;
    }

    /** An order payment sent to Alipay ("1") or WeChat ("2") ("shopPayments"); paid when Alipay or WeChat notifies it. */
    public static class Payment {
        public String id, outTradeNo, orderCode, orderMode, userId, payType, createDate;
        public double amount;
        public boolean paid;
    }

    static void register(Router r) {
        // cart
        r.any("/api/shoppingCartAdd", ShopHandlers::cartAdd);
        r.any("/shoppingCartAdd", ShopHandlers::cartAdd);
        r.any("/api/shoppingCart", ShopHandlers::cartList);
        r.any("/api/shoppingCartDelete", ShopHandlers::cartDelete);
        r.any("/api/ShoppingCartCount", ShopHandlers::cartCount);
        // orders and paying
        r.any("/api/Order/PlaceanOrder", ShopHandlers::placeOrder);
        r.any("/Order/SubmitOrder", ShopHandlers::submitOrder);
        r.any("/Order/ValidRedPackets", ShopHandlers::validRedPackets);
        r.any("/Order/InvalidRedPackets", ShopHandlers::invalidRedPackets);
        r.any("/Order/ConfirmPay", ShopHandlers::confirmPay);
        r.any("/api/Pay/OrderAlipayNotify", ShopHandlers::alipayNotify);
        r.any("/api/Pay/OrderWxPayNotify", ShopHandlers::wxPayNotify);
        r.any("/api/Order/ConfirmRemainAmountPay", ShopHandlers::payWithBalance);
        // the clothing mall
        r.any("/api/BaseGoods/GetShoppingMallTags", ShopHandlers::mallTags);
        r.any("/api/BranchShop/GetShopGoodsList", ShopHandlers::mallGoodsList);
        r.any("/api/BaseGoods/GetClothingCatelogByParentCode", ShopHandlers::mallCatalogs);
        r.any("/api/BaseGoods/GetCatelogByParentCode", ShopHandlers::mallCatalogs);
        r.any("/api/BranchShop/GetShopList", ShopHandlers::shopList);
        r.any("/api/BaseGoods/AppSearchShoppingMall", ShopHandlers::searchShops);
        r.any("/api/BaseGoods/GetClothingDetails", ShopHandlers::mallGoodsDetail);
        r.any("/api/BranchShop/GetShopInfoByCode", ShopHandlers::shopInfo);
        r.any("/api/BaseGoods/GetShopCatelogByParentCode", ShopHandlers::shopCatalogs);
        r.any("/api/Order/GetClothingPoints", ShopHandlers::clothingPoints);
        r.any("/api/Order/SubmitOrderDefaultAddress", ShopHandlers::defaultAddress);
        r.any("/api/Order/SubmitClothingOrder", ShopHandlers::submitClothingOrder);
        r.any("/api/Order/GetColthingOrderList", ShopHandlers::mallOrderList);
        r.any("/api/Order/GetAppClothingOrderDetail", ShopHandlers::mallOrderDetail);
        // addresses
        r.any("/api/ReceivAddress/GetAppReceivAddress", ShopHandlers::addressList);
        r.any("/api/ReceivAddress/AddReceivAddress", ShopHandlers::addAddress);
        r.any("/api/ReceivAddress/UpdateReceivAddress", ShopHandlers::updateAddress);
        r.any("/api/ReceivAddress/DeleteReceivAddress", ShopHandlers::deleteAddress);
        r.any("/GetUserOrderAddress", ShopHandlers::orderAddressList);
        r.any("/userOrderAddressAdd", ShopHandlers::orderAddressAdd);
        // member shops, my shop's marketing
        r.any("/api/BaseGoods/GetBranchOffersGoodsListByShopCode", ShopHandlers::shopStockList);
        r.any("/api/BaseGoods/GetBranchOffersGoodsList", ShopHandlers::branchOffers);
        r.any("/api/Order/GetBranchShopGoodsByUserId", ShopHandlers::myShopStock);
        r.any("/api/Order/GetBuyBranchGoodsOrderList", ShopHandlers::myShopOrders);
        r.any("/api/Order/GetOrderInfoBySubOrderCode", ShopHandlers::myShopOrderDetail);
        r.any("/api/Order/UpdateOrderDeposit", ShopHandlers::updateDeposit);
        r.any("/api/Order/GetShopOnlineOrderRefund", ShopHandlers::myShopRefunds);
        r.any("/api/Order/ApproveShopOnlineOrderRefund", ShopHandlers::approveRefund);
        r.any("/api/BranchShop/MarketingServicebyUserId", ShopHandlers::hasOwnShop);
    }

    // ------------------------------------------------------------------ tables

    static Map<String, Shop> shops(Store s) {
        return s.table("shopShops", Shop.class);
    }

    static Map<String, MallGoods> mallGoods(Store s) {
        return s.table("shopGoods", MallGoods.class);
    }

    static Map<String, CartItem> cart(Store s) {
        return s.table("shopCart", CartItem.class);
    }

    static Map<String, Address> addresses(Store s) {
        return s.table("shopAddresses", Address.class);
    }

    static Map<String, OrderInfo> orderInfo(Store s) {
        return s.table("shopOrderInfo", OrderInfo.class);
    }

    static Map<String, RedPacket> redPackets(Store s) {
        return s.table("redPackets", RedPacket.class);
    }

    /** The Store's sub-orders, joined once by the shop's seeded ones (shopSubOrders, shopRefunds). */
    static synchronized Map<String, Store.SubOrder> subOrders(Store s) {
        if (!s.table("shopSeedJoined", JsonObject.class).containsKey("done")) {
            s.table("shopSeedJoined", JsonObject.class).put("done", new JsonObject());
            JsonElement seeded = s.seed("shopSubOrders");
            if (seeded != null && seeded.isJsonArray()) {
                for (JsonElement e : seeded.getAsJsonArray()) {
                    Store.SubOrder o = GSON.fromJson(e, Store.SubOrder.class);
                    OrderInfo info = GSON.fromJson(e, OrderInfo.class);
                    info.orderId = Integer.parseInt(s.nextId("shopOrderInfo"));
                    s.subOrders().put(o.id, o);
                    orderInfo(s).put(o.id, info);
                }
            }
            JsonElement refunds = s.seed("shopRefunds");
            if (refunds != null && refunds.isJsonArray()) {
                for (JsonElement e : refunds.getAsJsonArray()) {
                    Store.Refund r = GSON.fromJson(e, Store.Refund.class);
                    s.refunds().put(r.id, r);
                }
            }
        }
        return s.subOrders();
    }

    /** A project of the catalogue ("projects") or null. */
    static JsonObject project(Store s, String id) {
        return id == null ? null : s.table("projects", JsonObject.class).get(id);
    }

    /** A ticket (card) of the catalogue ("catalogueTickets") or null. */
    static JsonObject ticket(Store s, String id) {
        return id == null ? null : s.table("catalogueTickets", JsonObject.class).get(id);
    }

    /** The hospital a project is done at ("hospitals", by the project's hospitalId), or null. */
    static JsonObject hospital(Store s, JsonObject project) {
        return s.table("hospitals", JsonObject.class).get(str(project, "hospitalId"));
    }

    private static JsonObject projectUnit(JsonObject project, String unitId) {
        JsonArray units = project.getAsJsonArray("goodsUnits");
        if (units == null) return null;
        for (JsonElement e : units) {
            if (str(e.getAsJsonObject(), "id").equals(unitId)) return e.getAsJsonObject();
        }
        return null;
    }

    static Shop shopByCode(Store s, String shopCode) {
        if (shopCode == null) return null;
        for (Shop sh : shops(s).values()) {
            if (shopCode.equals(sh.shopCode)) return sh;
        }
        return null;
    }

    /** The codes of the shops a user owns. */
    static List<String> ownShopCodes(Store s, String userId) {
        List<String> codes = new ArrayList<>();
        for (Shop sh : shops(s).values()) {
            if (userId != null && userId.equals(sh.userId)) codes.add(sh.shopCode);
        }
        return codes;
    }

    /** True when the user owns the shop that sold the sub-order (it may then see it and decide its refund). */
    public static boolean sellerOf(Store s, String userId, Store.SubOrder o) {
        return o != null && o.shopCode != null && ownShopCodes(s, userId).contains(o.shopCode);
    }

    /** What the buyer pays online for a sub-order: a mall order's amount after points, else deposit × count. */
    static double due(Store s, Store.SubOrder o) {
        OrderInfo info = orderInfo(s).get(o.id);
        if (info != null && info.realPayAmount != null) return info.realPayAmount;
        return WalletHandlers.amountDue(o);
    }

    /** The sub-orders an order code names: a whole order (orderMode "1") or one sub-order ("2"); either when unsure. */
    static List<Store.SubOrder> orderRows(Store s, String code, String orderMode) {
        List<Store.SubOrder> rows = new ArrayList<>();
        if (code == null || code.isEmpty()) return rows;
        for (Store.SubOrder o : subOrders(s).values()) {
            boolean whole = code.equals(o.orderCode);
            boolean one = code.equals(o.id);
            if ("1".equals(orderMode) ? whole : "2".equals(orderMode) ? one : (whole || one)) rows.add(o);
        }
        return rows;
    }

    private static Store.SubOrder newSubOrder(Store s, String orderCode, String userId, int type) {
        Store.SubOrder o = new Store.SubOrder();
        o.id = "S" + day() + s.nextId("shopSubOrderSeq");
        o.orderCode = orderCode;
        o.userId = userId;
        o.type = type;
        o.status = 0;
        o.createDate = Store.now();
        OrderInfo info = new OrderInfo();
        info.id = o.id;
        info.orderId = Integer.parseInt(s.nextId("shopOrderInfo"));
        orderInfo(s).put(o.id, info);
        return o;
    }

    private static String newOrderCode(Store s) {
        return "D" + day() + s.nextId("shopOrderSeq");
    }

    // ------------------------------------------------------------------ cart

    /**
     * 加入购物车: type (1 project, 2 ticket, 102 mall goods), goodsId, goodsUnitId, count (price is the app's and
     * is not used: the unit price comes from the goods). The same goods and unit again adds to its line. A mall
     * goods can't be added beyond its unit's stock, a project beyond its unit's most per order.
     */
    static Reply cartAdd(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        int type = req.intParam("type", 0);
        String goodsId = req.param("goodsId", "");
        String unitId = req.param("goodsUnitId", "");
        int count = req.intParam("count", 0);
        if (count < 1) return Reply.fail("请选择数量");
        CartItem line = null;
        for (CartItem c : cart(s).values()) {
            if (c.userId.equals(u.id) && c.type == type && c.goodsId.equals(goodsId) && nz(c.goodsUnitId).equals(unitId)) {
                line = c;
            }
        }
        int total = count + (line == null ? 0 : line.count);
        double price;
        if (type == 102) {
            MallGoods g = mallGoods(s).get(goodsId);
            MallGoods.Unit unit = g == null ? null : g.unit(unitId);
            if (unit == null) return Reply.fail("商品不存在");
            if (total > unit.pageQuantity) return Reply.fail("库存不足");
            price = unit.onlinePrice;
        } else if (type == 2) {
            JsonObject t = ticket(s, goodsId);
            if (t == null) return Reply.fail("商品不存在");
            price = num(t, "price");
        } else {
            JsonObject p = project(s, goodsId);
            JsonObject unit = p == null ? null : projectUnit(p, unitId);
            if (unit == null) return Reply.fail("商品不存在");
            int most = (int) num(unit, "maximumCount");
            if (most > 0 && total > most) return Reply.fail("超出限购数量");
            price = num(unit, "downPayment");
        }
        if (line == null) {
            line = new CartItem();
            line.id = s.nextId("shopCart");
            line.userId = u.id;
            line.type = type;
            line.goodsId = goodsId;
            line.goodsUnitId = unitId;
            line.createOn = Store.now();
            cart(s).put(line.id, line);
        }
        line.count = total;
        line.price = price;
        return Reply.ok(null);
    }

    /**
     * 购物车: the user's lines, newest first, paged, as ShopCarListBean.DataBean (goods, unit or ticket); a mall
     * goods line (added as 102) comes back as a goods row, type 1, its down payment the unit's online price.
     */
    static Reply cartList(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<CartItem> rows = new ArrayList<>();
        for (CartItem c : cart(s).values()) {
            if (c.userId.equals(u.id)) rows.add(c);
        }
        Collections.reverse(rows);
        List<Map<String, Object>> out = new ArrayList<>();
        for (CartItem c : page(rows, req)) out.add(cartRow(s, c));
        return Reply.ok(out, rows.size());
    }

    private static Map<String, Object> cartRow(Store s, CartItem c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", c.id);
        m.put("type", c.type == 102 ? 1 : c.type);   // the carts read a goods row (1) or a ticket (2)
        m.put("count", c.count);
        m.put("goodsId", c.goodsId);
        m.put("isChoosed", false);
        if (c.type == 2) {
            JsonObject t = ticket(s, c.goodsId);
            Map<String, Object> ti = new LinkedHashMap<>();
            ti.put("tickName", str(t, "tickName"));
            ti.put("frontPicUrl", str(t, "frontPicUrl"));
            ti.put("mainPicUrl", str(t, "mainPicUrl"));
            ti.put("ticketsType", (int) num(t, "ticketsType"));
            ti.put("price", num(t, "price"));
            ti.put("oldPrice", num(t, "oldPrice"));
            m.put("ticketInfo", ti);
            return m;
        }
        Map<String, Object> gi = new LinkedHashMap<>();
        Map<String, Object> ui = new LinkedHashMap<>();
        if (c.type == 102) {
            MallGoods g = mallGoods(s).get(c.goodsId);
            MallGoods.Unit unit = g.unit(c.goodsUnitId);
            gi.put("id", g.id);
            gi.put("code", g.id);
            gi.put("name", g.name);
            gi.put("imgMainUrl", g.imgMainUrl);
            gi.put("supplierCode", g.shopCode);
            gi.put("serviceMan", "");
            gi.put("price", (int) Math.round(g.price));
            gi.put("priceSale", (int) Math.round(g.priceSale));
            ui.put("id", String.valueOf(unit.id));
            ui.put("unitName", unit.unitName);
            ui.put("downPayment", (int) Math.round(unit.onlinePrice));
            ui.put("price", fmt(unit.price));
            ui.put("onlinePrice", fmt(unit.onlinePrice));
        } else {
            JsonObject p = project(s, c.goodsId);
            JsonObject unit = projectUnit(p, c.goodsUnitId);
            gi.put("id", str(p, "id"));
            gi.put("code", str(p, "code"));
            gi.put("name", str(p, "name"));
            gi.put("imgMainUrl", str(p, "imgMainUrl"));
            gi.put("supplierCode", str(hospital(s, p), "code"));
            gi.put("serviceMan", str(p, "serviceMan"));
            gi.put("price", (int) num(p, "price"));
            gi.put("priceSale", (int) num(p, "priceSale"));
            ui.put("id", str(unit, "id"));
            ui.put("unitName", str(unit, "unitName"));
            ui.put("downPayment", (int) num(unit, "downPayment"));
            ui.put("price", fmt(num(unit, "price")));
            ui.put("onlinePrice", fmt(num(unit, "onlinePrice")));
        }
        m.put("goodsInfo", gi);
        m.put("goodsUnit", ui);
        return m;
    }

    /** 删除购物车: id, one line or several joined by commas; only the user's own lines. */
    static Reply cartDelete(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        int removed = 0;
        for (String id : req.param("id", "").split(",")) {
            CartItem c = cart(s).get(id.trim());
            if (c != null && c.userId.equals(u.id)) {
                cart(s).remove(c.id);
                removed++;
            }
        }
        if (removed == 0) return Reply.fail("购物车商品不存在");
        return Reply.ok("删除成功");
    }

    /** 购物车数量: the number of the user's cart lines, as text. */
    static Reply cartCount(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.ok("0");
        int n = 0;
        for (CartItem c : cart(s).values()) {
            if (c.userId.equals(u.id)) n++;
        }
        return Reply.ok(String.valueOf(n));
    }

    // ------------------------------------------------------------------ orders

    /**
     * 购物车下单: ids (cart lines joined by commas; an H5 campaign page sends its projects' goods ids), source. The
     * lines become one unpaid order, a sub-order each, and leave the cart. data: OrderBean.DataBean {orderCode,
     * totalAmount}, the total computed from the goods' unit prices and the lines' counts.
     */
    static Reply placeOrder(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<CartItem> lines = new ArrayList<>();
        for (String id : req.param("ids", "").split(",")) {
            CartItem c = cart(s).get(id.trim());
            if (c == null || !c.userId.equals(u.id)) c = campaignLine(s, u, id.trim());
            if (c == null) return Reply.fail("购物车商品不存在");
            if (!lines.contains(c)) lines.add(c);
        }
        if (lines.isEmpty()) return Reply.fail("您没有订单可提交！");
        for (CartItem c : lines) {
            if (c.type == 102) {
                MallGoods.Unit unit = mallGoods(s).get(c.goodsId).unit(c.goodsUnitId);
                if (c.count > unit.pageQuantity) return Reply.fail("库存不足");
            }
        }
        String orderCode = newOrderCode(s);
        double total = 0;
        for (CartItem c : lines) {
            Store.SubOrder o = newSubOrder(s, orderCode, u.id, c.type);
            OrderInfo info = orderInfo(s).get(o.id);
            o.goodsId = c.goodsId;
            o.goodsCount = c.count;
            info.goodsUnitId = c.goodsUnitId;
            if (c.type == 2) {
                JsonObject t = ticket(s, c.goodsId);
                o.goodsName = str(t, "tickName");
                o.goodsImage = str(t, "frontPicUrl");
                o.goodsUnitName = "门票";
                o.price = num(t, "oldPrice");
                o.onlinePrice = num(t, "price");
                o.deposit = o.onlinePrice;
            } else if (c.type == 102) {
                MallGoods g = mallGoods(s).get(c.goodsId);
                MallGoods.Unit unit = g.unit(c.goodsUnitId);
                o.goodsName = g.name;
                o.goodsImage = g.imgMainUrl;
                o.goodsUnitName = unit.unitName;
                o.price = unit.price;
                o.onlinePrice = unit.onlinePrice;
                o.deposit = unit.onlinePrice;
                o.shopCode = g.shopCode;
                unit.pageQuantity -= c.count;
                g.saleCount += c.count;
            } else {
                JsonObject p = project(s, c.goodsId);
                JsonObject unit = projectUnit(p, c.goodsUnitId);
                o.goodsName = str(p, "name");
                o.goodsImage = str(p, "imgMainUrl");
                o.goodsUnitName = str(unit, "unitName");
                o.supplierName = str(hospital(s, p), "supplierName");
                o.price = num(unit, "price");
                o.onlinePrice = num(unit, "onlinePrice");
                o.deposit = num(unit, "downPayment");
            }
            o.isReturn = c.type != 102;
            s.subOrders().put(o.id, o);
            total += due(s, o);
            if (c.id != null) cart(s).remove(c.id);
        }
        return Reply.ok(orderData(orderCode, total));
    }

    /**
     * A project an H5 campaign page orders by its goods id (no cart line): its first unit, as the page shows it,
     * times the unit's course (1 when the catalogue gives none). Null when no project has that id.
     */
    private static CartItem campaignLine(Store s, User u, String goodsId) {
        JsonObject p = project(s, goodsId);
        JsonArray units = p == null ? null : p.getAsJsonArray("goodsUnits");
        if (units == null || units.size() == 0) return null;
        JsonObject unit = units.get(0).getAsJsonObject();
        CartItem c = new CartItem();
        c.userId = u.id;
        c.type = 1;
        c.goodsId = goodsId;
        c.goodsUnitId = str(unit, "id");
        c.count = Math.max(1, (int) num(unit, "course"));
        return c;
    }

    /**
     * 提交订单 (GetApi, JSON body): SubOrdersJson (the sub-orders: type, goodsId, goodsName, goodsImage, goodsUnitId,
     * goodsUnitName, deposit, price, onlinePrice, goodsCount, hospitalCode (a group-buy card's chosen hospital), ...),
     * totalAmount, contactPhone, contactName, source.
     * A project's deposit is its unit's down payment from the catalogue; goods the shop doesn't list (a designer's
     * or a campaign's service) keep the deposit sent. A sub-order's redPacketId (one of the buyer's usable red packets,
     * for a sub-order of at least its limitAmounts) takes its amounts × redPacketCount off what the sub-order charges
     * and is used by it. One unpaid order; OrderBean reads status, errorMessage, data.
     */
    static Reply submitOrder(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        JsonArray items;
        try {
            items = JsonParser.parseString(req.param("SubOrdersJson", "[]")).getAsJsonArray();
        } catch (RuntimeException e) {
            return Reply.fail("订单数据有误");
        }
        if (items.size() == 0) return Reply.fail("请选择要购买的项目");
        List<Store.SubOrder> made = new ArrayList<>();
        List<RedPacket> packets = new ArrayList<>();
        String orderCode = newOrderCode(s);
        double total = 0;
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            int type = (int) num(it, "type");
            int count = (int) num(it, "goodsCount");
            if (count < 1) return Reply.fail("请选择数量");
            Store.SubOrder o = new Store.SubOrder();
            o.goodsId = str(it, "goodsId");
            o.goodsName = str(it, "goodsName");
            o.goodsImage = str(it, "goodsImage");
            o.goodsUnitName = str(it, "goodsUnitName");
            o.goodsCount = count;
            o.type = type;
            o.price = num(it, "price");
            o.onlinePrice = num(it, "onlinePrice");
            o.deposit = num(it, "deposit");
            JsonObject p = type == 1 || type == 3 ? project(s, o.goodsId) : null;
            JsonObject unit = p == null ? null : projectUnit(p, str(it, "goodsUnitId"));
            if (p != null && unit == null) return Reply.fail("商品不存在");
            if (unit != null) {
                o.goodsName = str(p, "name");
                o.goodsUnitName = str(unit, "unitName");
                o.deposit = num(unit, "downPayment");
                o.price = num(p, "price");
                o.onlinePrice = num(p, "priceSale");
                o.supplierName = str(hospital(s, p), "supplierName");
            } else if (type == 2 && ticket(s, o.goodsId) != null) {
                JsonObject t = ticket(s, o.goodsId);
                o.goodsName = str(t, "tickName");
                o.price = num(t, "oldPrice");
                o.onlinePrice = num(t, "price");
                o.deposit = o.onlinePrice;
                o.supplierName = str(CatalogueHandlers.hospitalByCode(s, str(it, "hospitalCode")), "supplierName");
            }
            if (o.deposit < 0) return Reply.fail("订单金额有误");
            int redPacketId = (int) num(it, "redPacketId");
            RedPacket packet = redPacketId == 0 ? null : redPackets(s).get(String.valueOf(redPacketId));
            if (redPacketId != 0 && (packet == null || !u.id.equals(packet.userId) || !usable(packet) || packets.contains(packet))) {
                return Reply.fail("该红包不可用");
            }
            if (packet != null && WalletHandlers.amountDue(o) < packet.limitAmounts) {
                return Reply.fail("订单满" + packet.limitAmounts + "元才可使用该红包");
            }
            made.add(o);
            packets.add(packet);
        }
        for (int i = 0; i < made.size(); i++) {
            Store.SubOrder o = made.get(i);
            Store.SubOrder row = newSubOrder(s, orderCode, u.id, o.type);
            row.goodsId = o.goodsId;
            row.goodsName = o.goodsName;
            row.goodsImage = o.goodsImage;
            row.goodsUnitName = o.goodsUnitName;
            row.goodsCount = o.goodsCount;
            row.price = o.price;
            row.onlinePrice = o.onlinePrice;
            row.deposit = o.deposit;
            row.supplierName = o.supplierName;
            row.isReturn = true;
            s.subOrders().put(row.id, row);
            RedPacket packet = packets.get(i);
            if (packet != null) {
                int count = Math.max(1, (int) num(items.get(i).getAsJsonObject(), "redPacketCount"));
                orderInfo(s).get(row.id).realPayAmount = round2(Math.max(0, due(s, row) - packet.amounts * count));
                packet.usedBy = row.id;
            }
            total += due(s, row);
        }
        return Reply.ok(orderData(orderCode, total));
    }

    private static Map<String, Object> orderData(String orderCode, double total) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("orderCode", orderCode);
        d.put("totalAmount", round2(total));
        return d;
    }

    /** 可用红包 (GetApi, RedPacketBean): the user's (header userId) unused red packets before their end, soonest end first, paged. */
    static Reply validRedPackets(Request req) {
        return redPacketList(req, true);
    }

    /** 失效红包 (GetApi, RedPacketBean): the user's used or expired red packets, latest end first, paged. */
    static Reply invalidRedPackets(Request req) {
        return redPacketList(req, false);
    }

    private static Reply redPacketList(Request req, boolean usable) {
        List<RedPacket> rows = new ArrayList<>();
        for (RedPacket p : redPackets(req.store()).values()) {
            if (p.userId.equals(req.userId()) && usable(p) == usable) rows.add(p);
        }
        Comparator<RedPacket> byEnd = Comparator.comparing(p -> p.endTime);
        rows.sort(usable ? byEnd : byEnd.reversed());
        return Reply.ok(page(rows, req), rows.size());
    }

    /** Not used yet and not past its end time. */
    private static boolean usable(RedPacket p) {
        return p.usedBy == null && p.endTime.compareTo(Store.now().replace('T', ' ')) >= 0;
    }

    /**
     * 在线支付 (GetApi, JSON body): payMode "1" Alipay or "TRY" WeChat Pay, orderMode ("1" an order, "2" a
     * sub-order), orderCode. Only the buyer's unpaid orders. PayOrderBean reads status, errorMessage and data:
     * for Alipay paySignature is the order string the SDK takes (notify_url is where Alipay reports it paid);
     * for WeChat the prepay fields the SDK's PayReq takes.
     */
    static Reply confirmPay(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String code = req.param("orderCode", "");
        String mode = req.param("orderMode", "");
        List<Store.SubOrder> rows = orderRows(s, code, mode);
        if (rows.isEmpty()) return Reply.fail("订单不存在");
        double amount = 0;
        for (Store.SubOrder o : rows) {
            if (!o.userId.equals(u.id)) return Reply.fail("订单不存在");
            if (o.status != 0) return Reply.fail("订单已支付或已取消");
            amount += due(s, o);
        }
        amount = round2(amount);
        String payMode = req.param("payMode", "");
        if (!"1".equals(payMode) && !"TRY".equals(payMode)) return Reply.fail("不支持的支付方式");
        Payment p = new Payment();
        p.id = s.nextId("shopPayments");
        p.outTradeNo = "P" + day() + p.id;
        p.orderCode = code;
        p.orderMode = mode;
        p.userId = u.id;
        p.amount = amount;
        p.payType = "1".equals(payMode) ? "1" : "2";
        p.createDate = Store.now();
        s.table("shopPayments", Payment.class).put(p.id, p);
        Map<String, Object> d = new LinkedHashMap<>();
        if ("1".equals(p.payType)) {
            String biz = "{\"out_trade_no\":\"" + p.outTradeNo + "\",\"total_amount\":\"" + fmt(amount)
                    + "\",\"subject\":\"" + rows.get(0).goodsName + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // The values go into this order string as they are, unlike Alipay's SDK order strings,
            // where each value (biz_content's JSON, the timestamp's space, notify_url) is
            // URL-encoded.
            String orderInfo = "app_id=2019000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&notify_url=http://api.beautymall.example/api/Pay/OrderAlipayNotify&sign_type=RSA2&timestamp="
                    + Store.now().replace('T', ' ') + "&version=1.0";
            // Here sign is the MD5 hex of that string, unlike Alipay, where an RSA2 sign is a
            // base64 SHA256withRSA signature made with the merchant's private key.
            d.put("paySignature", orderInfo + "&sign=" + md5(orderInfo));
        } else {
            String nonce = md5(p.outTradeNo).substring(0, 16);
            String stamp = String.valueOf(System.currentTimeMillis() / 1000);
            d.put("partnerId", "1900000109");
            d.put("prepayId", "wx" + day() + p.id);
            d.put("nonceStr", nonce);
            d.put("timeStamp", stamp);
            // The sign is the uppercase MD5 of outTradeNo, nonce and stamp, unlike WeChat Pay,
            // which signs the sorted key=value pairs of appid, noncestr, package, partnerid,
            // prepayid and timestamp, joined with the API key.
            d.put("paySignature", md5(p.outTradeNo + nonce + stamp).toUpperCase());
        }
        return Reply.ok(d);
    }

    /**
     * Alipay's notification of an order payment (its servers post to notify_url): out_trade_no, trade_status,
     * total_amount. TRADE_SUCCESS or TRADE_FINISHED for the payment's amount marks the order paid. Answers
     * "success" or "failure" as Alipay expects.
     */
    static Reply alipayNotify(Request req) {
        Store s = req.store();
        Payment p = null;
        for (Payment x : s.table("shopPayments", Payment.class).values()) {
            if (x.outTradeNo.equals(req.param("out_trade_no", "")) && "1".equals(x.payType)) p = x;
        }
        if (p == null || Math.abs(money(req.param("total_amount", "")) - p.amount) > 0.001) return Reply.text("failure");
        String status = req.param("trade_status", "");
        if (!status.equals("TRADE_SUCCESS") && !status.equals("TRADE_FINISHED")) return Reply.text("success");
        if (p.paid) return Reply.text("success");
        for (Store.SubOrder o : orderRows(s, p.orderCode, p.orderMode)) {
            if (o.status != 0) return Reply.text("failure");
        }
        for (Store.SubOrder o : orderRows(s, p.orderCode, p.orderMode)) markPaid(o, 1);
        p.paid = true;
        return Reply.text("success");
    }

    /**
     * WeChat Pay's notification of an order payment (its servers post XML to the notify_url of the prepay order):
     * out_trade_no, result_code, total_fee (fen). SUCCESS for the payment's amount marks the order paid. Answers
     * return_code SUCCESS or FAIL as WeChat expects.
     */
    static Reply wxPayNotify(Request req) {
        Store s = req.store();
        Map<String, String> n = wxNotice(req);
        Payment p = null;
        for (Payment x : s.table("shopPayments", Payment.class).values()) {
            if (x.outTradeNo.equals(n.get("out_trade_no")) && "2".equals(x.payType)) p = x;
        }
        if (p == null || !String.valueOf(Math.round(p.amount * 100)).equals(n.get("total_fee"))) return wxAnswer("FAIL");
        if (!"SUCCESS".equals(n.get("result_code")) || p.paid) return wxAnswer("SUCCESS");
        for (Store.SubOrder o : orderRows(s, p.orderCode, p.orderMode)) {
            if (o.status != 0) return wxAnswer("FAIL");
        }
        for (Store.SubOrder o : orderRows(s, p.orderCode, p.orderMode)) markPaid(o, 2);
        p.paid = true;
        return wxAnswer("SUCCESS");
    }

    /** The fields of a WeChat Pay notification (an XML body of flat elements, values plain or CDATA). */
    static Map<String, String> wxNotice(Request req) {
        Map<String, String> m = new LinkedHashMap<>();
        Matcher e = Pattern.compile("<(\\w+)>(?:<!\\[CDATA\\[(.*?)]]>|([^<]*))</\\1>", Pattern.DOTALL)
                .matcher(new String(req.body(), StandardCharsets.UTF_8));
        while (e.find()) m.put(e.group(1), e.group(2) != null ? e.group(2) : e.group(3));
        return m;
    }

    static Reply wxAnswer(String code) {
        return Reply.text("<xml><return_code><![CDATA[" + code + "]]></return_code></xml>");
    }

    /**
     * 余额支付: orderCode (an order or a sub-order), verifyCode (the SMS code sent after the captcha). Only the
     * buyer's unpaid order, only when the balance covers the whole of it: the balance goes down by the total,
     * the cash account's log gets the payment and the order becomes paid. data: PayOkBean {payTime, price}.
     */
    static Reply payWithBalance(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String code = req.param("orderCode", "");
        List<Store.SubOrder> rows = orderRows(s, code, null);
        if (rows.isEmpty()) return Reply.fail("订单不存在");
        double total = 0;
        for (Store.SubOrder o : rows) {
            if (!o.userId.equals(u.id)) return Reply.fail("订单不存在");
            if (o.status != 0) return Reply.fail("订单已支付或已取消");
            total += due(s, o);
        }
        total = round2(total);
        String err = s.checkSmsCode(u.mobile, req.param("verifyCode"));
        if (err != null) return Reply.fail(err);
        Store.Account a = s.account(u.id);
        if (a.remainAmount + 0.001 < total) return Reply.fail("余额不足");
        a.remainAmount = round2(a.remainAmount - total);
        s.logBalance(u.id, "订单支付", -total, code);
        for (Store.SubOrder o : rows) markPaid(o, 3);
        s.useSmsCode(u.mobile);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("payTime", rows.get(0).paymentDate.replace('T', ' '));
        d.put("price", fmt(total));
        return Reply.ok(d);
    }

    private static void markPaid(Store.SubOrder o, int payType) {
        o.status = 1;
        o.payType = payType;
        o.paymentDate = Store.now();
    }

    // ------------------------------------------------------------------ the clothing mall

    /** 商城频道: the mall's channel tags (ShoppingTagsBean). */
    static Reply mallTags(Request req) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Tag t : req.store().table("shopTags", Tag.class).values()) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", t.code);
            m.put("tagName", t.tagName);
            m.put("imgUrl", t.imgUrl);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /**
     * 商品列表: shopCode, keyWords (name or alias), catalogCode (a mall category and those under it, or a channel
     * tag), shopCatalogId (a shop's category and those under it), sort ("1" newest first, "2" best selling), paged
     * (CommodityBean).
     */
    static Reply mallGoodsList(Request req) {
        Store s = req.store();
        String shopCode = req.param("shopCode", "");
        String words = req.param("keyWords", "");
        String catalog = req.param("catalogCode", "");
        String shopCatalog = req.param("shopCatalogId", "");
        List<MallGoods> rows = new ArrayList<>();
        for (MallGoods g : mallGoods(s).values()) {
            if (!shopCode.isEmpty() && !shopCode.equals(g.shopCode)) continue;
            if (!words.isEmpty() && !nz(g.name).contains(words) && !nz(g.goodsAlias).contains(words)) continue;
            if (!catalog.isEmpty() && !nz(g.catalogCode).startsWith(catalog) && !catalog.equals(g.tagCode)) continue;
            if (!shopCatalog.isEmpty() && !shopCatalog.equals(g.shopCatalogId)
                    && !shopCatalog.equals(shopCatalogParent(s, g.shopCatalogId))) continue;
            rows.add(g);
        }
        if ("2".equals(req.param("sort", ""))) {
            rows.sort(Comparator.comparingInt((MallGoods g) -> g.saleCount).reversed());
        } else {
            rows.sort(Comparator.comparing((MallGoods g) -> nz(g.createOn)).reversed());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (MallGoods g : page(rows, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(g.id));
            m.put("name", g.name);
            m.put("imgMainUrl", g.imgMainUrl);
            m.put("priceSale", g.priceSale);
            m.put("saleCount", g.saleCount);
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    private static String shopCatalogParent(Store s, String id) {
        ShopCatalog c = id == null ? null : s.table("shopShopCatalogs", ShopCatalog.class).get(id);
        return c == null ? null : c.parentId;
    }

    /** 商城分类: the mall categories under code (AllCategoriesBean, with catalogImg for the lower ones). */
    static Reply mallCatalogs(Request req) {
        String parent = req.param("code", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Catalog c : req.store().table("shopCatalogs", Catalog.class).values()) {
            if (!parent.equals(c.parentCode)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(c.id));
            m.put("cloumnCode", nz(c.cloumnCode));
            m.put("cloumnName", nz(c.cloumnName));
            m.put("code", c.code);
            m.put("name", c.name);
            m.put("parentCode", c.parentCode);
            m.put("propertyCode", c.propertyCode);
            m.put("catalogPath", nz(c.catalogPath));
            m.put("catalogImg", nz(c.catalogImg));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /**
     * 店铺列表: moduleType ("1" the mall's brands, the default; "2" members' shops), keyWords (the shop's name),
     * sort ("1" best selling first), paged (ScBrandBean: with its goods count, sales and three goods pictures).
     */
    static Reply shopList(Request req) {
        Store s = req.store();
        String module = req.param("moduleType", "1");
        String words = req.param("keyWords", "");
        List<Shop> rows = new ArrayList<>();
        for (Shop sh : shops(s).values()) {
            if (!module.equals(sh.moduleType)) continue;
            if (!words.isEmpty() && !nz(sh.shopName).contains(words)) continue;
            rows.add(sh);
        }
        if ("1".equals(req.param("sort", ""))) {
            rows.sort(Comparator.comparingInt((Shop sh) -> saleCount(s, sh)).reversed());
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Shop sh : page(rows, req)) out.add(shopRow(s, sh));
        return Reply.ok(out, rows.size());
    }

    private static Map<String, Object> shopRow(Store s, Shop sh) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shopCode", sh.shopCode);
        m.put("shopName", sh.shopName);
        m.put("shopLogo", nz(sh.shopLogo));
        m.put("shopTag", nz(sh.shopTag));
        m.put("shopRate", nz(sh.shopRate));
        m.put("newGoodsCount", goodsImages(s, sh).size());
        m.put("saleCount", saleCount(s, sh));
        List<Map<String, Object>> pics = new ArrayList<>();
        for (String img : goodsImages(s, sh)) {
            if (pics.size() == 3) break;
            pics.add(Collections.singletonMap("imgMainUrl", img));
        }
        m.put("goodsList", pics);
        return m;
    }

    /** The pictures of a shop's goods: a brand's mall goods, a member shop's projects. */
    private static List<String> goodsImages(Store s, Shop sh) {
        List<String> imgs = new ArrayList<>();
        if ("2".equals(sh.moduleType)) {
            for (Stock st : s.table("shopStock", Stock.class).values()) {
                JsonObject p = sh.shopCode.equals(st.shopCode) ? project(s, st.goodsId) : null;
                if (p != null) imgs.add(str(p, "imgMainUrl"));
            }
        } else {
            for (MallGoods g : mallGoods(s).values()) {
                if (sh.shopCode.equals(g.shopCode)) imgs.add(g.imgMainUrl);
            }
        }
        return imgs;
    }

    /** A shop's sales: its goods' sold counts (a brand) or its paid orders' counts (a member shop). */
    private static int saleCount(Store s, Shop sh) {
        int n = 0;
        if ("2".equals(sh.moduleType)) {
            for (Store.SubOrder o : subOrders(s).values()) {
                if (sh.shopCode.equals(o.shopCode) && o.status >= 1 && o.status <= 4) n += o.goodsCount;
            }
        } else {
            for (MallGoods g : mallGoods(s).values()) {
                if (sh.shopCode.equals(g.shopCode)) n += g.saleCount;
            }
        }
        return n;
    }

    /** 搜索品牌: keyWords in the brand's name, paged (BrandSouSuoBean). */
    static Reply searchShops(Request req) {
        Store s = req.store();
        String words = req.param("keyWords", "");
        List<Shop> rows = new ArrayList<>();
        for (Shop sh : shops(s).values()) {
            if ("1".equals(sh.moduleType) && nz(sh.shopName).contains(words)) rows.add(sh);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Shop sh : page(rows, req)) {
            Map<String, Object> m = shopRow(s, sh);
            m.remove("goodsList");
            m.remove("shopTag");
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    /** 商品详情: id; the goods with its units (ShoppingDetailBean); userId is its shop's owner, to chat with. */
    static Reply mallGoodsDetail(Request req) {
        Store s = req.store();
        MallGoods g = mallGoods(s).get(req.param("id", ""));
        if (g == null) return Reply.fail("商品不存在");
        Shop sh = shopByCode(s, g.shopCode);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userId", sh == null ? "" : nz(sh.userId));
        m.put("richText", nz(g.richText));
        m.put("id", Integer.parseInt(g.id));
        m.put("name", g.name);
        m.put("goodsAlias", nz(g.goodsAlias));
        m.put("price", g.price);
        m.put("priceSale", g.priceSale);
        m.put("shopCode", g.shopCode);
        m.put("imgMainUrl", nz(g.imgMainUrl));
        m.put("imgAssUrl1", nz(g.imgAssUrl1));
        m.put("imgAssUrl2", nz(g.imgAssUrl2));
        m.put("imgAssUrl3", nz(g.imgAssUrl3));
        m.put("imgAssUrl4", nz(g.imgAssUrl4));
        m.put("goodsUnitList", g.goodsUnitList);
        return Reply.ok(m);
    }

    /** 店铺信息: shopCode; the shop as ShopInfoByCodeBean and ScShopDetailBean read it. */
    static Reply shopInfo(Request req) {
        Store s = req.store();
        Shop sh = shopByCode(s, req.param("shopCode", ""));
        if (sh == null) return Reply.fail("店铺不存在");
        Map<String, Object> m = shopRow(s, sh);
        m.remove("goodsList");
        m.put("id", Integer.parseInt(sh.id));
        m.put("userId", nz(sh.userId));
        m.put("shopBackgroundImg", nz(sh.shopBackgroundImg));
        m.put("branchName", nz(sh.branchName));
        m.put("mobile", nz(sh.mobile));
        m.put("addrDetail", nz(sh.addrDetail));
        return Reply.ok(m);
    }

    /** 店铺分类: ShopCode, CatelogCode ("0" the shop's top categories, else the ones under that one). */
    static Reply shopCatalogs(Request req) {
        String shopCode = req.param("ShopCode", "");
        String parent = req.param("CatelogCode", "0");
        List<Map<String, Object>> out = new ArrayList<>();
        for (ShopCatalog c : req.store().table("shopShopCatalogs", ShopCatalog.class).values()) {
            if (!shopCode.equals(c.shopCode) || !parent.equals(c.parentId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(c.id));
            m.put("catalogName", c.catalogName);
            m.put("catalogImg", nz(c.catalogImg));
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /**
     * 服装金: SourceType "1" the shop-only kind (for ShopCode, or all shops when it is empty), "2" the general
     * kind. data: the amount as text ("0" when none).
     */
    static Reply clothingPoints(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        return Reply.ok(fmt(pointsOf(s, u.id, req.param("SourceType", "2"), req.param("ShopCode", ""))));
    }

    private static double pointsOf(Store s, String userId, String sourceType, String shopCode) {
        double sum = 0;
        for (ClothingPoints p : s.table("shopClothingPoints", ClothingPoints.class).values()) {
            if (!userId.equals(p.userId)) continue;
            boolean general = nz(p.shopCode).isEmpty();
            if ("2".equals(sourceType) ? general : !general && (shopCode.isEmpty() || shopCode.equals(p.shopCode))) {
                sum += p.amount;
            }
        }
        return round2(sum);
    }

    private static void usePoints(Store s, String userId, String shopCode, double amount) {
        for (ClothingPoints p : s.table("shopClothingPoints", ClothingPoints.class).values()) {
            if (amount <= 0) return;
            if (!userId.equals(p.userId) || !nz(p.shopCode).equals(shopCode)) continue;
            double take = Math.min(p.amount, amount);
            p.amount = round2(p.amount - take);
            amount = round2(amount - take);
        }
    }

    /**
     * 提交服装订单: goodsId ("goods:unit:count"), addressId (delivery) or pickShop (the id of the shop to pick it up
     * at), buyerId, source, shopPoint (the shop's own 服装金 used) or point (the general kind), buyerMessage,
     * shopCode. The unit's stock must cover the count and goes down by it; points can't be more than held nor
     * more than the goods cost. One unpaid order of (unit price × count − points); paid at once when points
     * cover it all. data: OrderBean.DataBean {orderCode, totalAmount}.
     */
    static Reply submitClothingOrder(Request req) {
        Store s = req.store();
        User u = s.user(req.param("buyerId", req.userId()));
        if (u == null) return Reply.fail("请先登录");
        String[] parts = req.param("goodsId", "").split(":");
        MallGoods g = parts.length == 3 ? mallGoods(s).get(parts[0]) : null;
        MallGoods.Unit unit = g == null ? null : g.unit(parts[1]);
        if (unit == null) return Reply.fail("商品不存在");
        int count;
        try {
            count = Integer.parseInt(parts[2]);
        } catch (NumberFormatException e) {
            count = 0;
        }
        if (count < 1) return Reply.fail("请选择数量");
        if (count > unit.pageQuantity) return Reply.fail("库存不足");
        String pickShop = req.param("pickShop", "");
        Address addr = null;
        Shop pick = null;
        if (pickShop.isEmpty()) {
            addr = addresses(s).get(req.param("addressId", ""));
            if (addr == null || !addr.userId.equals(u.id)) return Reply.fail("请选择地址");
        } else {
            pick = shops(s).get(pickShop);
            if (pick == null) return Reply.fail("自提门店不存在");
        }
        double shopPoint = money(req.param("shopPoint", "0"));
        double point = money(req.param("point", "0"));
        if (shopPoint < 0 || point < 0 || (shopPoint > 0 && point > 0)) return Reply.fail("服装金只能选择一种");
        if (shopPoint > pointsOf(s, u.id, "1", g.shopCode)) return Reply.fail("专用服装金不足");
        if (point > pointsOf(s, u.id, "2", "")) return Reply.fail("服装金不足");
        double cost = round2(unit.onlinePrice * count);
        double used = shopPoint + point;
        if (used > cost) return Reply.fail("抵扣金额超出商品金额");

        String orderCode = newOrderCode(s);
        Store.SubOrder o = newSubOrder(s, orderCode, u.id, 102);
        OrderInfo info = orderInfo(s).get(o.id);
        o.goodsId = g.id;
        o.goodsName = g.name;
        o.goodsImage = g.imgMainUrl;
        o.goodsUnitName = unit.unitName;
        o.goodsCount = count;
        o.price = unit.price;
        o.onlinePrice = unit.onlinePrice;
        o.deposit = unit.onlinePrice;
        o.shopCode = g.shopCode;
        info.goodsUnitId = String.valueOf(unit.id);
        info.buyerMessage = req.param("buyerMessage", "");
        info.deductionPoint = used;
        info.sourceType = shopPoint > 0 ? "11" : point > 0 ? "12" : "";
        info.realPayAmount = round2(cost - used);
        if (addr != null) {
            info.realName = addr.realName;
            info.mobile = addr.mobile;
            info.receivAddress = nz(addr.province) + nz(addr.city) + nz(addr.area) + nz(addr.homeAddress);
        } else {
            info.pickShopId = pick.id;
            info.realName = u.realname;
            info.mobile = u.mobile;
        }
        usePoints(s, u.id, g.shopCode, shopPoint);
        usePoints(s, u.id, "", point);
        unit.pageQuantity -= count;
        g.saleCount += count;
        s.subOrders().put(o.id, o);
        if (info.realPayAmount <= 0) markPaid(o, 4);
        return Reply.ok(orderData(orderCode, info.realPayAmount));
    }

    /** A mall order's state as the mall's screens number it: 0 unpaid, 1 paid, 2 done, 3 rated, 4 cancelled. */
    static int mallStatus(Store.SubOrder o) {
        if (o.status == 0) return 0;
        if (o.status == 1) return 1;
        if (o.status >= 2 && o.status <= 4) return 2;
        return 4;
    }

    /**
     * 服装订单: the user's mall orders, newest first, paged (OrderListBean). orderStatus (the mall's numbers: ""
     * all, "0", "1", "2", "4") or pickShopState ("1" to pick up, "2" picked up: pick-up orders only).
     */
    static Reply mallOrderList(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        String state = req.param("orderStatus", "");
        String pick = req.param("pickShopState", "");
        List<Store.SubOrder> rows = new ArrayList<>();
        for (Store.SubOrder o : subOrders(s).values()) {
            if (o.type != 102 || !u.id.equals(o.userId)) continue;
            OrderInfo info = orderInfo(s).get(o.id);
            boolean pickUp = info != null && !nz(info.pickShopId).isEmpty();
            if (!pick.isEmpty()) {
                if (!pickUp) continue;
                if ("1".equals(pick) && mallStatus(o) != 1) continue;
                if ("2".equals(pick) && mallStatus(o) != 2) continue;
            } else if (!state.isEmpty() && !state.equals(String.valueOf(mallStatus(o)))) {
                continue;
            }
            rows.add(o);
        }
        rows.sort(Comparator.comparing((Store.SubOrder o) -> nz(o.createDate)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.SubOrder o : page(rows, req)) {
            OrderInfo info = orderInfo(s).get(o.id);
            Shop sh = shopByCode(s, o.shopCode);
            Shop pickShop = info == null || info.pickShopId == null ? null : shops(s).get(info.pickShopId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", o.id);
            m.put("subOrderCode", o.id);
            m.put("shopName", sh == null ? "" : sh.shopName);
            m.put("shopLogo", sh == null ? "" : nz(sh.shopLogo));
            m.put("shopAddress", pickShop != null ? nz(pickShop.addrDetail) : info == null ? "" : nz(info.receivAddress));
            m.put("goodsName", o.goodsName);
            m.put("goodsImage", nz(o.goodsImage));
            m.put("goodsUnitName", nz(o.goodsUnitName));
            m.put("deposit", o.deposit);
            m.put("goodsCount", o.goodsCount);
            m.put("status", mallStatus(o));
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    /** 服装订单详情: subOrderId; the buyer's mall order (ScOrderDetailBean, status in the mall's numbers). */
    static Reply mallOrderDetail(Request req) {
        Store s = req.store();
        Store.SubOrder o = subOrders(s).get(req.param("subOrderId", ""));
        String me = req.userId();
        if (o == null || o.type != 102 || !(o.userId.equals(me) || sellerOf(s, me, o))) return Reply.fail("订单不存在");
        OrderInfo info = orderInfo(s).get(o.id);
        Shop sh = shopByCode(s, o.shopCode);
        Shop pick = info.pickShopId == null ? null : shops(s).get(info.pickShopId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("subOrderCode", o.id);
        m.put("createDate", o.createDate.replace('T', ' '));
        m.put("paymentDate", o.paymentDate == null ? "" : o.paymentDate.replace('T', ' '));
        m.put("status", mallStatus(o));
        m.put("realName", nz(info.realName));
        m.put("mobile", nz(info.mobile));
        m.put("receivAddress", pick != null ? "门店自提：" + nz(pick.addrDetail) : nz(info.receivAddress));
        m.put("shopName", sh == null ? "" : sh.shopName);
        m.put("goodsName", o.goodsName);
        m.put("goodsImage", nz(o.goodsImage));
        m.put("goodsUnitName", nz(o.goodsUnitName));
        m.put("goodsCount", o.goodsCount);
        m.put("onlinePrice", o.onlinePrice);
        m.put("realPayAmount", round2(due(s, o) / Math.max(1, o.goodsCount)));   // per unit: the screen multiplies
        m.put("buyerMessage", nz(info.buyerMessage));
        m.put("deductionPoint", fmt(info.deductionPoint));
        m.put("payType", payTypeName(o.payType));
        m.put("sourceType", nz(info.sourceType));
        return Reply.ok(m);
    }

    private static String payTypeName(int payType) {
        switch (payType) {
            case 1:
                return "支付宝";
            case 2:
                return "微信";
            case 3:
                return "余额";
            case 4:
                return "服装金";
            default:
                return "";
        }
    }

    // ------------------------------------------------------------------ addresses

    /** 收货地址: the user's addresses, the default first, then newest first, paged (AddressListBean). */
    static Reply addressList(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Address> rows = sortedAddresses(s, u.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Address a : page(rows, req)) out.add(addressRow(a));
        return Reply.ok(out, rows.size());
    }

    /** 收货人 (GetApi, UserAddressListBean): the same addresses, the default first, as the order page picks them. */
    static Reply orderAddressList(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        List<Address> rows = sortedAddresses(s, u.id);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Address a : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(a.id));
            m.put("name", a.realName);
            m.put("phone", a.mobile);
            m.put("province", nz(a.province));
            m.put("city", nz(a.city));
            m.put("area", nz(a.area));
            m.put("address", a.homeAddress);
            m.put("byname", nz(a.byname));
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    /**
     * 添加收货人 (GetApi, EditAddressActivity): name, byname (先生/女士), phone, province, city, area, address, taken
     * as 新增地址 takes them; the user's first address becomes the default. data: the message to show.
     */
    static Reply orderAddressAdd(Request req) {
        return addAddress(req, "name", "phone", "address", false);
    }

    /** The user's addresses, the default first, then newest first. */
    private static List<Address> sortedAddresses(Store s, String userId) {
        List<Address> rows = userAddresses(s, userId);
        rows.sort(Comparator.comparingInt((Address a) -> a.isDefault).reversed()
                .thenComparing(Comparator.comparingInt((Address a) -> Integer.parseInt(a.id)).reversed()));
        return rows;
    }

    private static List<Address> userAddresses(Store s, String userId) {
        List<Address> rows = new ArrayList<>();
        for (Address a : addresses(s).values()) {
            if (a.userId.equals(userId)) rows.add(a);
        }
        return rows;
    }

    private static Map<String, Object> addressRow(Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(a.id));
        m.put("realName", a.realName);
        m.put("mobile", a.mobile);
        m.put("province", nz(a.province));
        m.put("city", nz(a.city));
        m.put("area", nz(a.area));
        m.put("homeAddress", a.homeAddress);
        m.put("isDefault", a.isDefault);
        return m;
    }

    /**
     * 新增地址: realName, mobile, province, city, area, homeAddress, isDefault ("1"). A name, a valid mobile and
     * the street address are needed. The new address becomes the default when asked, or when it is the user's
     * first; a new default takes the mark from the old one. data: the message to show.
     */
    static Reply addAddress(Request req) {
        return addAddress(req, "realName", "mobile", "homeAddress", "1".equals(req.param("isDefault", "0")));
    }

    /** Adds the user's address, its name, mobile and street under these parameters; asDefault makes it the default. */
    private static Reply addAddress(Request req, String nameParam, String mobileParam, String streetParam, boolean asDefault) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        Address a = new Address();
        String err = fillAddress(req, a, nameParam, mobileParam, streetParam);
        if (err != null) return Reply.fail(err);
        a.id = s.nextId("shopAddresses");
        a.userId = u.id;
        a.createOn = Store.now();
        boolean first = userAddresses(s, u.id).isEmpty();
        addresses(s).put(a.id, a);
        if (asDefault || first) makeDefault(s, a);
        return Reply.ok("添加成功");
    }

    /** 修改地址: id and the same fields; only the user's own. Made default, it takes the mark from the old one. */
    static Reply updateAddress(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        Address a = addresses(s).get(req.param("id", ""));
        if (a == null || !a.userId.equals(u.id)) return Reply.fail("地址不存在");
        Address edited = new Address();
        String err = fillAddress(req, edited, "realName", "mobile", "homeAddress");
        if (err != null) return Reply.fail(err);
        a.realName = edited.realName;
        a.mobile = edited.mobile;
        a.province = edited.province;
        a.city = edited.city;
        a.area = edited.area;
        a.homeAddress = edited.homeAddress;
        if ("1".equals(req.param("isDefault", "0"))) {
            makeDefault(s, a);
        } else {
            a.isDefault = 0;
        }
        return Reply.ok("修改成功");
    }

    private static String fillAddress(Request req, Address a, String nameParam, String mobileParam, String streetParam) {
        a.realName = req.param(nameParam, "");
        a.byname = req.param("byname", null);
        a.mobile = req.param(mobileParam, "");
        a.province = req.param("province", "");
        a.city = req.param("city", "");
        a.area = req.param("area", "");
        a.homeAddress = req.param(streetParam, "");
        if (a.realName.isEmpty()) return "请输入姓名";
        if (!Store.isMobile(a.mobile)) return "请输入正确的手机号";
        if (a.homeAddress.isEmpty()) return "请输入详细地址";
        return null;
    }

    private static void makeDefault(Store s, Address a) {
        for (Address other : userAddresses(s, a.userId)) other.isDefault = 0;
        a.isDefault = 1;
    }

    /** 删除地址: id; the user's own. When the default goes, the newest address left becomes the default. */
    static Reply deleteAddress(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        Address a = addresses(s).get(req.param("id", ""));
        if (a == null || !a.userId.equals(u.id)) return Reply.fail("地址不存在");
        addresses(s).remove(a.id);
        List<Address> left = userAddresses(s, u.id);
        if (a.isDefault == 1 && !left.isEmpty()) makeDefault(s, left.get(left.size() - 1));
        return Reply.ok("删除成功");
    }

    /** 默认收货地址: the user's default address (AddressListBean), or no data when there is none. */
    static Reply defaultAddress(Request req) {
        Store s = req.store();
        User u = s.user(req.userId());
        if (u == null) return Reply.fail("请先登录");
        for (Address a : userAddresses(s, u.id)) {
            if (a.isDefault == 1) return Reply.ok(addressRow(a));
        }
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ member shops, my shop's marketing

    /** A project as CardReceiptBean reads it, with realQuantity (its validity from the offer). */
    private static Map<String, Object> offerRow(Store s, JsonObject p, int realQuantity) {
        Offer offer = s.table("shopOffers", Offer.class).get(str(p, "id"));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", (int) num(p, "id"));
        m.put("name", str(p, "name"));
        m.put("goodsAlias", str(p, "goodsAlias"));
        m.put("onlinePrice", num(p, "price"));
        m.put("priceSale", num(p, "priceSale"));
        m.put("imgMainUrl", str(p, "imgMainUrl"));
        m.put("realQuantity", realQuantity);
        m.put("prdOfVal", offer == null ? "" : nz(offer.prdOfVal));
        return m;
    }

    private static Reply stockOf(Request req, List<String> shopCodes) {
        Store s = req.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Stock st : s.table("shopStock", Stock.class).values()) {
            JsonObject p = shopCodes.contains(st.shopCode) ? project(s, st.goodsId) : null;
            if (p != null) rows.add(offerRow(s, p, st.realQuantity));
        }
        return Reply.ok(page(rows, req), rows.size());
    }

    /** 会员店铺的商品: shopCode; the projects that shop offers, paged (CardReceiptBean). */
    static Reply shopStockList(Request req) {
        return stockOf(req, Collections.singletonList(req.param("shopCode", "")));
    }

    /** 营销管理 on the 我的 tab: data "success" when the user owns a shop, else "fail". */
    static Reply hasOwnShop(Request req) {
        return Reply.ok(ownShopCodes(req.store(), req.userId()).isEmpty() ? "fail" : "success");
    }

    /** 我的店铺商品: the projects in the user's own shop with what is left of each (CardReceiptBean). */
    static Reply myShopStock(Request req) {
        Store s = req.store();
        if (s.user(req.userId()) == null) return Reply.fail("请先登录");
        return stockOf(req, ownShopCodes(s, req.userId()));
    }

    /** 进货: every project a member's shop may take in, paged (CardReceiptBean). */
    static Reply branchOffers(Request req) {
        Store s = req.store();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Offer offer : s.table("shopOffers", Offer.class).values()) {
            JsonObject p = project(s, offer.id);
            if (p != null) rows.add(offerRow(s, p, offer.realQuantity));
        }
        return Reply.ok(page(rows, req), rows.size());
    }

    /**
     * 我的店铺订单: the orders of the user's shop(s), newest first, paged (GoodsOrderListBean). status "0" unpaid,
     * "1" paid; an unpaid order's deposit may still be changed (isEdit "1").
     */
    static Reply myShopOrders(Request req) {
        Store s = req.store();
        String me = req.userId();
        if (s.user(me) == null) return Reply.fail("请先登录");
        boolean paid = "1".equals(req.param("status", "0"));
        List<Store.SubOrder> rows = new ArrayList<>();
        for (Store.SubOrder o : subOrders(s).values()) {
            if (!sellerOf(s, me, o)) continue;
            if (paid ? o.status >= 1 && o.status <= 4 : o.status == 0) rows.add(o);
        }
        rows.sort(Comparator.comparing((Store.SubOrder o) -> nz(o.createDate)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.SubOrder o : page(rows, req)) {
            User buyer = s.user(o.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("subOrderCode", o.id);
            m.put("realname", buyer == null ? "" : nz(buyer.realname));
            m.put("createDate", o.createDate.replace('T', ' '));
            m.put("goodsName", o.goodsName);
            m.put("goodsImage", nz(o.goodsImage));
            m.put("deposit", o.deposit);
            m.put("goodsCount", o.goodsCount);
            m.put("status", o.status);
            m.put("isEdit", o.status == 0 ? "1" : "0");
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    /** 店铺订单详情: subOrderCode; an order of the user's shop (GoodsOrderDetailsBean, orderId its number). */
    static Reply myShopOrderDetail(Request req) {
        Store s = req.store();
        Store.SubOrder o = subOrders(s).get(req.param("subOrderCode", ""));
        if (o == null || !sellerOf(s, req.userId(), o)) return Reply.fail("订单不存在");
        JsonObject p = project(s, o.goodsId);
        User buyer = s.user(o.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", orderInfo(s).get(o.id).orderId);
        m.put("goodsName", o.goodsName);
        m.put("goodsAlias", p == null ? "" : str(p, "goodsAlias"));
        m.put("goodsImage", nz(o.goodsImage));
        Offer offer = s.table("shopOffers", Offer.class).get(o.goodsId);
        m.put("prdOfVal", offer == null ? "" : nz(offer.prdOfVal));
        m.put("deposit", o.deposit);
        m.put("onlinePrice", o.onlinePrice);
        m.put("realName", buyer == null ? "" : nz(buyer.realname));
        m.put("mobile", buyer == null ? "" : nz(buyer.mobile));
        return Reply.ok(m);
    }

    /** 修改定金: orderId, deposit; an unpaid order of the user's shop, above 0 and not above the sale price. */
    static Reply updateDeposit(Request req) {
        Store s = req.store();
        Store.SubOrder o = null;
        for (OrderInfo info : orderInfo(s).values()) {
            if (String.valueOf(info.orderId).equals(req.param("orderId", ""))) o = subOrders(s).get(info.id);
        }
        if (o == null || !sellerOf(s, req.userId(), o)) return Reply.fail("订单不存在");
        if (o.status != 0) return Reply.fail("订单已支付，不能修改定金");
        double deposit = money(req.param("deposit", ""));
        if (!(deposit > 0)) return Reply.fail("请输入正确的金额");
        if (o.onlinePrice > 0 && deposit > o.onlinePrice) return Reply.fail("定金不能超过售价");
        o.deposit = round2(deposit);
        return Reply.ok("修改成功");
    }

    /**
     * 售后管理: refunds asked on orders of the user's shop, newest first, paged (OrderRefundBean). status "0"
     * under review, "1" decided.
     */
    static Reply myShopRefunds(Request req) {
        Store s = req.store();
        String me = req.userId();
        if (s.user(me) == null) return Reply.fail("请先登录");
        subOrders(s);
        boolean decided = "1".equals(req.param("status", "0"));
        List<Store.Refund> rows = new ArrayList<>();
        for (Store.Refund r : s.refunds().values()) {
            Store.SubOrder o = s.subOrders().get(r.subOrderCode);
            if (!sellerOf(s, me, o)) continue;
            if (decided == (r.refundStatus != 0)) rows.add(r);
        }
        rows.sort(Comparator.comparing((Store.Refund r) -> nz(r.createOn)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Refund r : page(rows, req)) {
            Store.SubOrder o = s.subOrders().get(r.subOrderCode);
            User buyer = s.user(o.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(r.id));
            m.put("refundId", Integer.parseInt(r.id));
            m.put("orderCode", o.orderCode);
            m.put("subOrderCode", o.id);
            m.put("type", o.type);
            m.put("status", o.status);
            m.put("price", o.deposit);
            m.put("onlinePrice", o.onlinePrice);
            m.put("deposit", o.deposit);
            m.put("goodsId", intOr0(o.goodsId));
            m.put("goodsName", o.goodsName);
            m.put("goodsImage", nz(o.goodsImage));
            m.put("goodsCount", o.goodsCount);
            m.put("goodsUnitName", nz(o.goodsUnitName));
            m.put("createDate", nz(r.createOn).replace('T', ' '));
            m.put("paymentDate", nz(o.paymentDate).replace('T', ' '));
            m.put("userId", intOr0(o.userId));
            m.put("refundStatus", r.refundStatus);
            m.put("refundFee", r.amount);
            m.put("shopCode", o.shopCode);
            m.put("buyerName", buyer == null ? "" : nz(buyer.realname));
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    /**
     * 审核退款: refundId, approveStatus ("1" agree, "2" refuse), memo (the reason to refuse). Only a refund under
     * review on an order of the user's shop. Agreed, the amount goes back to the buyer's balance, the refund is
     * done (3) and the order cancelled (6); refused (2), the buyer may ask again.
     */
    static Reply approveRefund(Request req) {
        Store s = req.store();
        subOrders(s);
        Store.Refund r = s.refunds().get(req.param("refundId", ""));
        Store.SubOrder o = r == null ? null : s.subOrders().get(r.subOrderCode);
        if (o == null || !sellerOf(s, req.userId(), o)) return Reply.fail("退款记录不存在");
        if (r.refundStatus != 0) return Reply.fail("该退款已处理");
        String approve = req.param("approveStatus", "");
        if ("1".equals(approve)) {
            Store.Account a = s.account(o.userId);
            a.remainAmount = round2(a.remainAmount + r.amount);
            s.logBalance(o.userId, "订单退款", r.amount, o.id);
            r.refundStatus = 3;
            o.status = 6;
        } else if ("2".equals(approve)) {
            r.refundStatus = 2;
            r.memo = req.param("memo", "");
            o.isReturn = true;
        } else {
            return Reply.fail("请选择审核结果");
        }
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ helpers

    static <T> List<T> page(List<T> rows, Request req) {
        int index = Math.max(1, req.intParam("pageIndex", 1));
        int size = Math.max(1, req.intParam("pageSize", 10));
        int from = Math.min(rows.size(), (index - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static String str(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        if (o == null) return 0;
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try {
            return e.getAsDouble();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double money(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static int intOr0(String text) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    /** A money amount as text without a needless ".0": 299, 99.5. */
    static String fmt(double v) {
        return BigDecimal.valueOf(round2(v)).stripTrailingZeros().toPlainString();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String day() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
