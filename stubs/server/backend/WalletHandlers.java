/* Part of the stand-in for the app's backend: the "me" side of orders and the wallet. My service orders by
 * state (and cancelling them), refunds with their states, paying an order for someone else or refusing to,
 * the cash account with its reward ledger and frozen amounts, top-ups, withdrawal accounts and applications,
 * points and tickets (check in, transfer). Sub-orders, refunds, accounts, points and tickets are the Store's
 * shared tables, reasons are rows of "baseDataDic"; withdrawal accounts and applications, payments and rewards
 * are this file's.
 * A top-up or a payment for someone else is paid only when Alipay's notification for it arrives
 * (/api/Pay/AlipayNotify, which Alipay's servers call; the Alipay SDK stand-in itself answers unpaid), or WeChat
 * Pay's (/api/Pay/WxPayNotify).
 *   OkGo (okgo.Adress):  /api/Order/GetSubOrdersList, /api/Order/ApplyOnlineOrderRefund,
 *     /api/Order/GetOnlineOrderRefundList, /api/Order/GetAppOrderRefundDetial, /api/Order/CancelOrderRefund,
 *     /api/BaseDataDic/GetBaseDataByBusinessCode, /api/Order/ConfirmAnotherPayNew, /api/Order/RejectAnotherPay,
 *     /api/Order/UserRecharge, /api/Order/GetUserRechargeList, /api/AppAccount/GetAppCashAccount,
 *     /api/MemberConsume/MemberConsumeDetail, /api/MemberConsume/GetAppFrozenMemberConsumeDetail,
 *     /api/AppAccount/GetCardAddress, /api/AppAccount/AddCardAddress, /api/AppAccount/DeleteCardAddress,
 *     /api/AppAccount/AddCashApply, /api/AppAccount/CashApplyListByUser, /api/Order/GetOrderTicketDetailByUserId,
 *     /api/Order/SignTicket, /api/Order/GiveOrderTicket; Alipay's notification /api/Pay/AlipayNotify, WeChat Pay's
 *     /api/Pay/WxPayNotify
 *   GetApi (UrlConstants.BASE_URL):  /Order/CancelOrder, /Share/GetPointsRecords, /BalanceLog, and /Sumei/GetAccountInfo
 *     (answered by MeHandlers.accountInfo, the account overview) */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class WalletHandlers {

    /** A promotion reward credited to a user ("rewards"); a frozen one waits until its order is done. */
    public static class Reward {
        public String id, userId, customerName, mobile, createOn;
        public double realAmount;
        public boolean frozen;
    }

    /** An account withdrawals go to ("withdrawAccounts"): payType 1 Alipay, 2 bank card. */
    public static class WithdrawAccount {
        public String id, userId, cardId, bankName, bankDetailName, bankCardHolder;
        public int payType;
    }

    /** A withdrawal application ("cashApplies"): applyStatus 1 applied, 2 reviewed, 3 failed (memo), 4 paid out. */
    public static class CashApply {
        public String id, userId, realName, cardId, bankName, bankDetailName, bankCardHolder, memo, extFee,
                confirmPayDate, createOn, modifiedOn;
        public double applyAmount;
        public int applyStatus, payType;
    }

    /** An online payment ("payments") through Alipay (payType "1") or WeChat ("TRY"): a top-up ("recharge") or a
     *  payment for someone else's sub-order ("anotherPay", refId = anotherPayId); paid once Alipay's (or WeChat
     *  Pay's) notification arrives. */
    public static class Payment {
        public String id, outTradeNo, kind, refId, userId, payType, createDate;
        public double amount;
        public boolean paid;
    }

    static void register(Router r) {
        // orders and refunds
        r.any("/api/Order/GetSubOrdersList", WalletHandlers::subOrdersList);
        r.any("/Order/CancelOrder", WalletHandlers::cancelOrder);
        r.any("/api/Order/ApplyOnlineOrderRefund", WalletHandlers::applyRefund);
        r.any("/api/Order/GetOnlineOrderRefundList", WalletHandlers::refundList);
        r.any("/api/Order/GetAppOrderRefundDetial", WalletHandlers::refundDetail);
        r.any("/api/Order/CancelOrderRefund", WalletHandlers::cancelRefund);
        r.any("/api/BaseDataDic/GetBaseDataByBusinessCode", WalletHandlers::baseDataByBusinessCode);
        // paying for someone else, top-ups and Alipay's notification
        r.any("/api/Order/ConfirmAnotherPayNew", WalletHandlers::confirmAnotherPay);
        r.any("/api/Order/RejectAnotherPay", WalletHandlers::rejectAnotherPay);
        r.any("/api/Order/UserRecharge", WalletHandlers::userRecharge);
        r.any("/api/Order/GetUserRechargeList", WalletHandlers::rechargeList);
        r.any("/api/Pay/AlipayNotify", WalletHandlers::alipayNotify);
        r.any("/api/Pay/WxPayNotify", WalletHandlers::wxPayNotify);
        // the cash account, its ledger and withdrawals
        r.any("/api/AppAccount/GetAppCashAccount", WalletHandlers::cashAccount);
        r.any("/api/MemberConsume/MemberConsumeDetail", WalletHandlers::rewardLedger);
        r.any("/api/MemberConsume/GetAppFrozenMemberConsumeDetail", WalletHandlers::frozenLedger);
        r.any("/BalanceLog", WalletHandlers::balanceLog);
        r.any("/api/AppAccount/GetCardAddress", WalletHandlers::withdrawAccounts);
        r.any("/api/AppAccount/AddCardAddress", WalletHandlers::addWithdrawAccount);
        r.any("/api/AppAccount/DeleteCardAddress", WalletHandlers::deleteWithdrawAccount);
        r.any("/api/AppAccount/AddCashApply", WalletHandlers::addCashApply);
        r.any("/api/AppAccount/CashApplyListByUser", WalletHandlers::cashApplyList);
        // points
        r.any("/Sumei/GetAccountInfo", MeHandlers::accountInfo);   // the same account overview as /api/Sumei/GetAccountInfo
        r.any("/Share/GetPointsRecords", WalletHandlers::pointsRecords);
        // tickets
        r.any("/api/Order/GetOrderTicketDetailByUserId", WalletHandlers::ticketList);
        r.any("/api/Order/SignTicket", WalletHandlers::signTicket);
        r.any("/api/Order/GiveOrderTicket", WalletHandlers::giveTicket);
    }

    // ------------------------------------------------------------------ orders

    /**
     * 我的订单 (SubOrderBean.DataBean rows): service orders (type 1 project, 2 card, 3, 7 designer), newest first,
     * paged. userId (else the session's user); isPay "1":
     * the orders others asked this user to pay instead; getMode "2": only orders paid and not cancelled (to
     * link a case to); orderStatus "" all, "0" unpaid, "1" paid, "2" done (2, 3, 4), "7" cancelled or expired.
     */
    static Reply subOrdersList(Request req) {
        Store s = req.store();
        String userId = req.userId();
        if (s.user(userId) == null) return Reply.fail("请先登录");
        boolean payer = "1".equals(req.param("isPay", ""));
        String state = req.param("orderStatus", "");
        boolean linkable = "2".equals(req.param("getMode", ""));
        List<Store.SubOrder> rows = new ArrayList<>();
        for (Store.SubOrder o : s.subOrders().values()) {
            if (!userId.equals(payer ? o.payerUserId : o.userId)) continue;
            if (o.type != 1 && o.type != 2 && o.type != 3 && o.type != 7) continue;   // mall orders are listed apart
            if (linkable && (o.status < 1 || o.status > 4)) continue;
            if (!inState(o.status, state)) continue;
            rows.add(o);
        }
        rows.sort(Comparator.comparing((Store.SubOrder o) -> nz(o.createDate)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.SubOrder o : page(rows, req)) out.add(subOrderRow(s, o));
        return Reply.ok(out, rows.size());
    }

    private static boolean inState(int status, String filter) {
        switch (filter) {
            case "":
                return true;
            case "2":
                return status >= 2 && status <= 4;
            case "7":
                return status >= 5;
            default:
                return filter.equals(String.valueOf(status));
        }
    }

    /** A sub-order as SubOrderBean.DataBean reads it, with the buyer's and the asked payer's names. */
    static Map<String, Object> subOrderRow(Store s, Store.SubOrder o) {
        User buyer = s.user(o.userId);
        User payer = s.user(o.payerUserId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("subOrderCode", o.id);
        m.put("orderCode", o.orderCode);
        m.put("goodsId", o.goodsId);
        m.put("goodsName", o.goodsName);
        m.put("goodsImage", nz(o.goodsImage));
        m.put("goodsUnitName", nz(o.goodsUnitName));
        m.put("goodsCount", o.goodsCount);
        m.put("price", o.price);
        m.put("onlinePrice", o.onlinePrice);
        m.put("deposit", o.deposit);
        m.put("type", o.type);
        m.put("status", o.status);
        m.put("isReturn", o.isReturn);
        m.put("createDate", o.createDate);
        m.put("paymentDate", o.paymentDate);
        m.put("supplierName", nz(o.supplierName));
        m.put("userId", o.userId);
        m.put("realname", buyer == null ? "" : User.nz(buyer.realname));
        m.put("mobile", buyer == null ? "" : User.nz(buyer.mobile));
        m.put("imgUrl", buyer == null ? "" : User.nz(buyer.imgUrl));
        m.put("isPay", payer == null ? 0 : 1);
        m.put("approveState", o.approveState);
        m.put("anotherPayId", payer == null ? "" : nz(o.anotherPayId));
        m.put("payerImgUrl", payer == null ? "" : User.nz(payer.imgUrl));
        m.put("payerRealname", payer == null ? "" : User.nz(payer.realname));
        return m;
    }

    /** The amount paid for (or due on) a sub-order online: the deposits, or the whole online price for a card. */
    static double amountDue(Store.SubOrder o) {
        return round2(o.goodsCount * (o.type == 2 ? o.onlinePrice : o.deposit));
    }

    /**
     * 取消订单 (GetApi, JSON body): orderCode with orderMode "1" (every sub-order of that order) or "2" (the
     * sub-order with that code). Only the buyer's unpaid sub-orders can be cancelled; they become status 5.
     * BaseBean reads status and errorMessage, which the list shows either way.
     */
    static Reply cancelOrder(Request req) {
        Store s = req.store();
        String userId = req.userId();
        String code = req.param("orderCode", "");
        boolean whole = "1".equals(req.param("orderMode", ""));
        List<Store.SubOrder> hit = new ArrayList<>();
        for (Store.SubOrder o : s.subOrders().values()) {
            if (whole ? code.equals(o.orderCode) : code.equals(o.id)) hit.add(o);
        }
        if (hit.isEmpty()) return Reply.fail("订单不存在");
        for (Store.SubOrder o : hit) {
            if (!o.userId.equals(userId)) return Reply.fail("订单不存在");
            if (o.status != 0) return Reply.fail("只能取消待付款的订单");
        }
        for (Store.SubOrder o : hit) o.status = 5;
        return Reply.json(Reply.envelope(true, "取消成功", null));
    }

    // ------------------------------------------------------------------ refunds

    /**
     * 申请退款: RefundOrderCode (a sub-order), RefundReason1 (own reason) or RefundReason2 (the hospital's).
     * Only the buyer's paid sub-orders that allow a refund; a refused refund may be asked again. The refund
     * starts under review (0) and the order can't be asked again while it runs.
     */
    static Reply applyRefund(Request req) {
        Store s = req.store();
        String userId = req.userId();
        Store.SubOrder o = s.subOrders().get(req.param("RefundOrderCode", ""));
        if (o == null || !o.userId.equals(userId)) return Reply.fail("订单不存在");
        String reason1 = req.param("RefundReason1", "");
        String reason2 = req.param("RefundReason2", "");
        if (reason1.isEmpty() && reason2.isEmpty()) return Reply.fail("请选择退款原因");
        Store.Refund r = refundOf(s, o.id);
        boolean again = r != null && r.refundStatus == 2;
        if (o.status != 1 || !(o.isReturn || again)) return Reply.fail("该订单不支持退款");
        if (r == null) {
            r = new Store.Refund();
            r.id = s.nextId("refunds");
            r.subOrderCode = o.id;
            r.userId = userId;
            s.refunds().put(r.id, r);
        }
        r.reason1 = reason1;
        r.reason2 = reason2;
        r.amount = amountDue(o);
        r.refundStatus = 0;
        r.memo = null;
        r.createOn = Store.now();
        o.isReturn = false;
        return Reply.ok(null);
    }

    static Store.Refund refundOf(Store s, String subOrderCode) {
        for (Store.Refund r : s.refunds().values()) {
            if (r.subOrderCode.equals(subOrderCode)) return r;
        }
        return null;
    }

    /** 退款售后: the user's refunds, newest first, paged, each as RefundListBean (its sub-order and the refund). */
    static Reply refundList(Request req) {
        Store s = req.store();
        String userId = req.userId();
        List<Store.Refund> rows = new ArrayList<>();
        for (Store.Refund r : s.refunds().values()) {
            if (r.userId.equals(userId)) rows.add(r);
        }
        rows.sort(Comparator.comparing((Store.Refund r) -> nz(r.createOn)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Refund r : page(rows, req)) {
            Store.SubOrder o = s.subOrders().get(r.subOrderCode);
            User buyer = s.user(r.userId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(r.id));
            m.put("refundId", Integer.parseInt(r.id));
            m.put("orderCode", o.orderCode);
            m.put("subOrderCode", o.id);
            m.put("type", o.type);
            m.put("status", o.status);
            m.put("price", o.price);
            m.put("onlinePrice", o.onlinePrice);
            m.put("deposit", o.deposit);
            m.put("goodsId", intOr0(o.goodsId));
            m.put("goodsName", o.goodsName);
            m.put("goodsImage", nz(o.goodsImage));
            m.put("goodsCount", o.goodsCount);
            m.put("goodsUnitName", nz(o.goodsUnitName));
            m.put("createDate", r.createOn);
            m.put("paymentDate", o.paymentDate);
            m.put("userId", intOr0(r.userId));
            m.put("isRefund", 1);
            m.put("isReturn", o.isReturn);
            m.put("buyerName", buyer == null ? "" : User.nz(buyer.realname));
            m.put("buyerMessage", reason(r));
            m.put("refundStatus", r.refundStatus);
            m.put("refundRealAmount", r.amount);
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    /** 退款详情 by orderCode (the refunded sub-order's code), as CustomerDetailsBean. The buyer, or the owner of the shop that sold it. */
    static Reply refundDetail(Request req) {
        Store s = req.store();
        Store.Refund r = refundOf(s, req.param("orderCode", ""));
        // the buyer, or the owner of the shop that sold it (ShopHandlers: my shop's after-sales)
        if (r == null || !(r.userId.equals(req.userId())
                || ShopHandlers.sellerOf(s, req.userId(), s.subOrders().get(r.subOrderCode)))) return Reply.fail("退款记录不存在");
        Store.SubOrder o = s.subOrders().get(r.subOrderCode);
        User buyer = s.user(r.userId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(r.id));
        m.put("userId", r.userId);
        m.put("buyerName", buyer == null ? "" : User.nz(buyer.realname));
        m.put("buyerMobile", buyer == null ? "" : User.nz(buyer.mobile));
        m.put("goodsId", intOr0(o.goodsId));
        m.put("goodsName", o.goodsName);
        m.put("goodsUnitName", nz(o.goodsUnitName));
        m.put("goodsCount", o.goodsCount);
        m.put("goodsImage", nz(o.goodsImage));
        m.put("refundRealAmount", r.amount);
        m.put("createOn", r.createOn);
        m.put("buyTime", o.paymentDate);
        m.put("refundStatus", r.refundStatus);
        m.put("payType", 1);
        m.put("memo", r.memo);
        m.put("deposit", o.deposit);
        m.put("refundOrderCode", o.id);
        m.put("refundReason1", reason(r));
        return Reply.ok(m);
    }

    private static String reason(Store.Refund r) {
        if (r.reason1 != null && !r.reason1.isEmpty()) return "个人原因：" + r.reason1;
        return r.reason2 == null || r.reason2.isEmpty() ? "" : "医院原因：" + r.reason2;
    }

    /** 取消退款: id (the refund) and orderCode. Only one under review; the order may be refunded again later. */
    static Reply cancelRefund(Request req) {
        Store s = req.store();
        Store.Refund r = s.refunds().get(req.param("id", ""));
        if (r == null || !r.userId.equals(req.userId()) || !r.subOrderCode.equals(req.param("orderCode", ""))) {
            return Reply.fail("退款记录不存在");
        }
        if (r.refundStatus != 0) return Reply.fail("退款已审核，不能取消");
        s.refunds().remove(r.id);
        Store.SubOrder o = s.subOrders().get(r.subOrderCode);
        o.isReturn = true;
        return Reply.ok(null);
    }

    /**
     * 基础数据 by businessCode (e.g. 0040 own refund reasons, 0041 the hospital's): the rows of the shared
     * "baseDataDic" table (businessCode, dataCode, dataName), as BusinessCodeBean; the whole answer is the list.
     */
    static Reply baseDataByBusinessCode(Request req) {
        String code = req.param("businessCode", "");
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject d : req.store().table("baseDataDic", JsonObject.class).values()) {
            if (!code.equals(str(d, "businessCode"))) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", out.size() + 1);
            m.put("BusinessCode", code);
            m.put("DataCode", str(d, "dataCode"));
            m.put("DataName", str(d, "dataName"));
            m.put("IsEnabled", true);
            m.put("BusinessName", str(d, "businessName"));
            m.put("CreateTime", "");
            out.add(m);
        }
        return Reply.json(out);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ------------------------------------------------------------------ paying for someone else, top-ups

    /**
     * 代付 (pay for someone else): anotherPayId, payMode "1" Alipay or "TRY" WeChat. The asked payer only,
     * while the request is open and the order unpaid; answers what the payment SDK needs
     * (PayOrderBean.DataBean) for the order's deposits. Paid when Alipay's notification arrives.
     */
    static Reply confirmAnotherPay(Request req) {
        Store s = req.store();
        Store.SubOrder o = byAnotherPayId(s, req.param("anotherPayId", ""));
        if (o == null || !o.payerUserId.equals(req.userId())) return Reply.fail("代付订单不存在");
        if (o.approveState != 0 || o.status != 0) return Reply.fail("该代付已处理");
        Payment p = newPayment(s, "anotherPay", o.anotherPayId, req.userId(), amountDue(o), req.param("payMode", "1"));
        return Reply.ok(payData(p, "代付：" + o.goodsName));
    }

    /** 拒绝代付: anotherPayId; the asked payer refuses an open request and the buyer's order stays unpaid. */
    static Reply rejectAnotherPay(Request req) {
        Store s = req.store();
        Store.SubOrder o = byAnotherPayId(s, req.param("anotherPayId", ""));
        if (o == null || !o.payerUserId.equals(req.userId())) return Reply.fail("代付订单不存在");
        if (o.approveState != 0 || o.status != 0) return Reply.fail("该代付已处理");
        o.approveState = 2;
        return Reply.ok(null);
    }

    private static Store.SubOrder byAnotherPayId(Store s, String id) {
        if (id.isEmpty()) return null;
        for (Store.SubOrder o : s.subOrders().values()) {
            if (id.equals(o.anotherPayId) && o.payerUserId != null) return o;
        }
        return null;
    }

    /** 余额充值: totalAmount (yuan, above 0), payType "1" Alipay or "TRY" WeChat; answers the payment SDK's data. */
    static Reply userRecharge(Request req) {
        Store s = req.store();
        String userId = req.userId();
        if (s.user(userId) == null) return Reply.fail("请先登录");
        double amount = money(req.param("totalAmount", ""));
        if (amount <= 0) return Reply.fail("请输入正确的充值金额");
        Payment p = newPayment(s, "recharge", null, userId, amount, req.param("payType", "1"));
        return Reply.ok(payData(p, "余额充值"));
    }

    private static Payment newPayment(Store s, String kind, String refId, String userId, double amount, String payType) {
        Map<String, Payment> payments = s.table("payments", Payment.class);   // typed before nextId reads it
        Payment p = new Payment();
        p.id = s.nextId("payments");
        p.outTradeNo = ("recharge".equals(kind) ? "CZ" : "DF") + p.id;
        p.kind = kind;
        p.refId = refId;
        p.userId = userId;
        p.amount = round2(amount);
        p.payType = "1".equals(payType) ? "1" : "TRY";
        p.createDate = Store.now();
        payments.put(p.id, p);
        return p;
    }

    /** PayOrderBean.DataBean: the Alipay order string (with the notification address), or WeChat's prepay fields. */
    private static Map<String, Object> payData(Payment p, String subject) {
        Map<String, Object> m = new LinkedHashMap<>();
        String amount = String.format(Locale.ROOT, "%.2f", p.amount);
        if ("1".equals(p.payType)) {
            m.put("paySignature", "app_id=2019000000000001&biz_content={\"out_trade_no\":\"" + p.outTradeNo
                    + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"" + subject + "\"}"
                    + "&method=alipay.trade.app.pay&notify_url=http://api.beautymall.example/api/Pay/AlipayNotify"
                    + "&sign_type=RSA2&sign=stand-in");
        } else {
            m.put("partnerId", "1500000001");
            m.put("prepayId", "wx" + p.outTradeNo);
            m.put("nonceStr", Long.toHexString(p.outTradeNo.hashCode() & 0xffffffffL));
            m.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            m.put("paySignature", "stand-in");
        }
        return m;
    }

    /**
     * Alipay's payment notification (server to server): out_trade_no, trade_status TRADE_SUCCESS or
     * TRADE_FINISHED, total_amount. A top-up credits the balance; a payment for someone else pays that order.
     * Each trade counts once. Answers "success" or "failure" as Alipay expects.
     */
    static Reply alipayNotify(Request req) {
        Store s = req.store();
        String tradeNo = req.param("out_trade_no", "");
        String status = req.param("trade_status", "");
        Payment p = null;
        for (Payment x : s.table("payments", Payment.class).values()) {
            if (x.outTradeNo.equals(tradeNo)) p = x;
        }
        if (p == null || !"1".equals(p.payType) || Math.abs(money(req.param("total_amount", "")) - p.amount) > 0.001) {
            return Reply.text("failure");
        }
        if (!status.equals("TRADE_SUCCESS") && !status.equals("TRADE_FINISHED")) return Reply.text("success");
        if (p.paid) return Reply.text("success");
        return Reply.text(settle(s, p) ? "success" : "failure");
    }

    /** A paid payment takes effect: a top-up credits the balance, a payment for someone else pays that order. */
    private static boolean settle(Store s, Payment p) {
        if ("recharge".equals(p.kind)) {
            Store.Account a = s.account(p.userId);
            a.remainAmount = round2(a.remainAmount + p.amount);
            a.totalAmount = round2(a.totalAmount + p.amount);
            s.logBalance(p.userId, "余额充值", p.amount, p.outTradeNo);
        } else {
            Store.SubOrder o = byAnotherPayId(s, p.refId);
            if (o == null || o.approveState != 0 || o.status != 0) return false;
            o.approveState = 1;
            o.status = 1;
            o.paymentDate = Store.now();
        }
        p.paid = true;
        return true;
    }

    /**
     * WeChat Pay's notification of a top-up or a payment for someone else (XML: out_trade_no, result_code,
     * total_fee in fen); SUCCESS for the payment's amount settles it. Answers return_code SUCCESS or FAIL.
     */
    static Reply wxPayNotify(Request req) {
        Store s = req.store();
        Map<String, String> n = ShopHandlers.wxNotice(req);
        Payment p = null;
        for (Payment x : s.table("payments", Payment.class).values()) {
            if (x.outTradeNo.equals(n.get("out_trade_no")) && "TRY".equals(x.payType)) p = x;
        }
        if (p == null || !String.valueOf(Math.round(p.amount * 100)).equals(n.get("total_fee"))) {
            return ShopHandlers.wxAnswer("FAIL");
        }
        if (!"SUCCESS".equals(n.get("result_code")) || p.paid) return ShopHandlers.wxAnswer("SUCCESS");
        return ShopHandlers.wxAnswer(settle(s, p) ? "SUCCESS" : "FAIL");
    }

    /** 充值记录: the user's paid top-ups, newest first, paged (RechargeRecordBean: payType "1" Alipay, "TRY" WeChat). */
    static Reply rechargeList(Request req) {
        Store s = req.store();
        String userId = req.userId();
        List<Payment> rows = new ArrayList<>();
        for (Payment p : s.table("payments", Payment.class).values()) {
            if (p.paid && "recharge".equals(p.kind) && p.userId.equals(userId)) rows.add(p);
        }
        rows.sort(Comparator.comparing((Payment p) -> p.createDate).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Payment p : page(rows, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createDate", p.createDate);
            m.put("payType", p.payType);
            m.put("totalAmount", p.amount);
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    // ------------------------------------------------------------------ cash account, ledger, withdrawals

    /**
     * 现金账户 (MoneyBeam): appUserAccount with remainAmount, frozenAmount and totalAmount; appUserAccountApply
     * the latest withdrawal still in progress (applyStatus 1 or 2), else null.
     */
    static Reply cashAccount(Request req) {
        Store s = req.store();
        String userId = req.userId();
        if (s.user(userId) == null) return Reply.fail("请先登录");
        Store.Account a = s.account(userId);
        Map<String, Object> acc = new LinkedHashMap<>();
        acc.put("remainAmount", a.remainAmount);
        acc.put("frozenAmount", a.frozenAmount);
        acc.put("totalAmount", a.totalAmount);
        CashApply open = null;
        for (CashApply c : s.table("cashApplies", CashApply.class).values()) {
            if (c.userId.equals(userId) && c.applyStatus <= 2) open = c;
        }
        Map<String, Object> apply = null;
        if (open != null) {
            apply = new LinkedHashMap<>();
            apply.put("applyStatus", open.applyStatus);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("appUserAccount", acc);
        m.put("appUserAccountApply", apply);
        return Reply.ok(m);
    }

    /** 收益明细: the user's credited (not frozen) rewards grouped by day, newest day first; pages count days. */
    static Reply rewardLedger(Request req) {
        return rewardsByDay(req, false, "date", "item");
    }

    /** 冻结明细: the user's frozen rewards grouped by day, newest day first; pages count days. */
    static Reply frozenLedger(Request req) {
        return rewardsByDay(req, true, "createOn", "children");
    }

    private static Reply rewardsByDay(Request req, boolean frozen, String dayKey, String itemsKey) {
        Store s = req.store();
        String userId = req.userId();
        List<Reward> rows = new ArrayList<>();
        for (Reward w : s.table("rewards", Reward.class).values()) {
            if (w.userId.equals(userId) && w.frozen == frozen) rows.add(w);
        }
        rows.sort(Comparator.comparing((Reward w) -> w.createOn).reversed());
        Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
        for (Reward w : rows) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("customerName", w.customerName);
            item.put("mobile", nz(w.mobile));
            item.put("realAmount", w.realAmount);
            days.computeIfAbsent(w.createOn.substring(0, 10), k -> new ArrayList<>()).add(item);
        }
        List<Map<String, Object>> groups = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : days.entrySet()) {
            Map<String, Object> g = new LinkedHashMap<>();
            g.put(dayKey, e.getKey());
            g.put(itemsKey, e.getValue());
            groups.add(g);
        }
        return Reply.ok(page(groups, req), groups.size());
    }

    /** 余额明细 (GetApi, BalanceBean): the user's cash account log, newest first. */
    static Reply balanceLog(Request req) {
        Store s = req.store();
        String userId = req.userId();
        List<Store.BalanceLog> rows = new ArrayList<>();
        for (Store.BalanceLog l : s.table("balanceLogs", Store.BalanceLog.class).values()) {
            if (l.userId.equals(userId)) rows.add(l);
        }
        rows.sort(Comparator.comparing((Store.BalanceLog l) -> l.createDate).reversed());
        return Reply.ok(rows, rows.size());
    }

    /** 提现账户: the user's withdrawal accounts (BankCardListBean), in the order added. */
    static Reply withdrawAccounts(Request req) {
        Store s = req.store();
        String userId = req.userId();
        List<Map<String, Object>> out = new ArrayList<>();
        for (WithdrawAccount w : s.table("withdrawAccounts", WithdrawAccount.class).values()) {
            if (!w.userId.equals(userId)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Integer.parseInt(w.id));
            m.put("payType", w.payType);
            m.put("cardId", w.cardId);
            m.put("bankName", nz(w.bankName));
            m.put("bankDetailName", nz(w.bankDetailName));
            m.put("bankCardHolder", w.bankCardHolder);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    /** 添加提现账户: bankCardHolder, cardId, payType (1 Alipay; 2 bank card, with bankName and BankDetailName). */
    static Reply addWithdrawAccount(Request req) {
        Store s = req.store();
        String userId = req.userId();
        if (s.user(userId) == null) return Reply.fail("请先登录");
        String holder = req.param("bankCardHolder", "");
        String cardId = req.param("cardId", "");
        int payType = req.intParam("payType", 0);
        if (holder.isEmpty() || cardId.isEmpty() || (payType != 1 && payType != 2)) return Reply.fail("请输入相关信息");
        if (payType == 2 && req.param("bankName", "").isEmpty()) return Reply.fail("请输入开户银行");
        Map<String, WithdrawAccount> t = s.table("withdrawAccounts", WithdrawAccount.class);
        for (WithdrawAccount w : t.values()) {
            if (w.userId.equals(userId) && w.cardId.equals(cardId)) return Reply.fail("该账号已绑定");
        }
        WithdrawAccount w = new WithdrawAccount();
        w.id = s.nextId("withdrawAccounts");
        w.userId = userId;
        w.payType = payType;
        w.cardId = cardId;
        w.bankCardHolder = holder;
        w.bankName = req.param("bankName", "");
        w.bankDetailName = req.param("BankDetailName", "");
        t.put(w.id, w);
        return Reply.ok(null);
    }

    /** 删除提现账户: id; the user's own only. */
    static Reply deleteWithdrawAccount(Request req) {
        Map<String, WithdrawAccount> t = req.store().table("withdrawAccounts", WithdrawAccount.class);
        WithdrawAccount w = t.get(req.param("id", ""));
        if (w == null || !w.userId.equals(req.userId())) return Reply.fail("账号不存在");
        t.remove(w.id);
        return Reply.ok(null);
    }

    /**
     * 申请提现: applyAmount (above 0, at most the withdrawable balance), the account's payType, cardId, bankName,
     * bankDetailName, bankCardHolder and realName. The amount moves from the withdrawable balance to the frozen
     * one until the application is paid out or fails.
     */
    static Reply addCashApply(Request req) {
        Store s = req.store();
        String userId = req.userId();
        if (s.user(userId) == null) return Reply.fail("请先登录");
        double amount = money(req.param("applyAmount", ""));
        if (amount <= 0) return Reply.fail("请输入正确的金额");
        String cardId = req.param("cardId", "");
        if (cardId.isEmpty()) return Reply.fail("请选择提现账户");
        Store.Account a = s.account(userId);
        if (amount > a.remainAmount + 0.001) return Reply.fail("可提现余额不足");
        Map<String, CashApply> applies = s.table("cashApplies", CashApply.class);   // typed before nextId reads it
        CashApply c = new CashApply();
        c.id = s.nextId("cashApplies");
        c.userId = userId;
        c.applyAmount = round2(amount);
        c.applyStatus = 1;
        c.payType = req.intParam("payType", 1);
        c.cardId = cardId;
        c.bankName = req.param("bankName", "");
        c.bankDetailName = req.param("bankDetailName", "");
        c.bankCardHolder = req.param("bankCardHolder", "");
        c.realName = req.param("realName", "");
        c.extFee = "0";
        c.createOn = Store.now();
        c.modifiedOn = c.createOn;
        applies.put(c.id, c);
        a.remainAmount = round2(a.remainAmount - c.applyAmount);
        a.frozenAmount = round2(a.frozenAmount + c.applyAmount);
        s.logBalance(userId, "提现申请", -c.applyAmount, "TX" + c.id);
        return Reply.ok("TX" + c.id);
    }

    /** 账单 (withdrawals): the user's applications, newest first, paged, as ZhangDanBean. */
    static Reply cashApplyList(Request req) {
        Store s = req.store();
        String userId = req.userId();
        List<CashApply> rows = new ArrayList<>();
        for (CashApply c : s.table("cashApplies", CashApply.class).values()) {
            if (c.userId.equals(userId)) rows.add(c);
        }
        rows.sort(Comparator.comparing((CashApply c) -> c.createOn).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (CashApply c : page(rows, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("applyAmount", c.applyAmount);
            m.put("applyStatus", c.applyStatus);
            m.put("memo", c.memo);
            m.put("payType", c.payType);
            m.put("bankName", nz(c.bankName));
            m.put("cardId", c.cardId);
            m.put("extFee", c.extFee);
            m.put("confirmPayDate", c.confirmPayDate);
            m.put("modifiedOn", c.modifiedOn);
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    // ------------------------------------------------------------------ points

    /** 积分明细 (GetApi, PointsRecordsBean): the points records of the user with that mobile, newest first. */
    static Reply pointsRecords(Request req) {
        Store s = req.store();
        User u = s.userByMobile(req.param("mobile", ""));
        if (u == null) u = s.user(req.userId());
        if (u == null) return Reply.fail("用户不存在");
        List<Store.PointsRecord> rows = new ArrayList<>();
        for (Store.PointsRecord r : s.pointsRecords().values()) {
            if (u.id.equals(r.userId)) rows.add(r);
        }
        rows.sort(Comparator.comparing((Store.PointsRecord r) -> r.receiveTime).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.PointsRecord r : rows) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("friendMobile", nz(r.friendMobile));
            m.put("quantity", r.quantity);
            m.put("receiveTime", r.receiveTime);
            m.put("sourceType", r.sourceType);
            out.add(m);
        }
        return Reply.ok(out, out.size());
    }

    // ------------------------------------------------------------------ tickets

    /** 我的卡券: the user's tickets with Status ("0" unused, "2" used, "3" expired), newest end date first, paged. */
    static Reply ticketList(Request req) {
        Store s = req.store();
        String userId = req.userId();
        int status = req.intParam("Status", 0);
        List<Store.Ticket> rows = new ArrayList<>();
        for (Store.Ticket t : s.tickets().values()) {
            if (userId != null && userId.equals(t.userId) && t.status == status) rows.add(t);
        }
        rows.sort(Comparator.comparing((Store.Ticket t) -> nz(t.endDate)).reversed());
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Ticket t : page(rows, req)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("goodsId", t.goodsId);
            m.put("ticketCode", t.id);
            m.put("tickName", t.tickName);
            m.put("tickSubTitle", nz(t.tickSubTitle));
            m.put("mainPicUrl", nz(t.mainPicUrl));
            m.put("endDate", t.endDate);
            m.put("price", t.price);
            m.put("status", t.status);
            m.put("ticketsType", t.ticketsType);
            m.put("isSign", t.isSign);
            m.put("isGroupon", t.isGroupon);
            m.put("groupCount", t.groupCount);
            m.put("groupOrderCount", t.groupOrderCount);
            out.add(m);
        }
        return Reply.ok(out, rows.size());
    }

    /** 签到: ticketCode, SignAddress. The holder's unused check-in ticket (ticketsType 3) is signed and used. */
    static Reply signTicket(Request req) {
        Store s = req.store();
        Store.Ticket t = s.tickets().get(req.param("ticketCode", ""));
        if (t == null || !t.userId.equals(req.userId())) return Reply.fail("卡券不存在");
        if (t.ticketsType != 3) return Reply.fail("该卡券不需要签到");
        if (t.isSign == 1) return Reply.fail("已签到");
        if (t.status != 0) return Reply.fail("卡券已失效");
        t.isSign = 1;
        t.status = 2;
        t.signAddress = req.param("SignAddress", "");
        return Reply.ok(null);
    }

    /** 转赠: ticketCode, mobile. The holder's unused ticket goes to the registered user with that mobile. */
    static Reply giveTicket(Request req) {
        Store s = req.store();
        Store.Ticket t = s.tickets().get(req.param("ticketCode", ""));
        if (t == null || !t.userId.equals(req.userId())) return Reply.fail("卡券不存在");
        String mobile = req.param("mobile", "");
        if (!Store.isMobile(mobile)) return Reply.fail("请输入正确的手机号");
        User to = s.userByMobile(mobile);
        if (to == null) return Reply.fail("该手机号未注册");
        if (to.id.equals(t.userId)) return Reply.fail("不能转赠给自己");
        if (t.status != 0 || t.isSign == 1) return Reply.fail("该卡券不能转赠");
        t.userId = to.id;
        return Reply.ok(null);
    }

    // ------------------------------------------------------------------ helpers

    /** One page of rows: pageIndex from 1, pageSize (10 when absent). */
    static <T> List<T> page(List<T> rows, Request req) {
        int index = Math.max(1, req.intParam("pageIndex", 1));
        int size = req.intParam("pageSize", 10);
        if (size <= 0) size = 10;
        int from = Math.min(rows.size(), (index - 1) * size);
        int to = Math.min(rows.size(), from + size);
        return new ArrayList<>(rows.subList(from, to));
    }

    /** An amount in yuan, or 0 when it is not a number. */
    static double money(String v) {
        try {
            double d = Double.parseDouble(v.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? 0 : d;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static int intOr0(String v) {
        try {
            return Integer.parseInt(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
