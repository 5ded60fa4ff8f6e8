package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.ApplyForRefundActivity;
import com.seltera.sunmesing.activity.me.MyOrderActivity;
import com.seltera.sunmesing.activity.me.MyOrderDetailActivity;
import com.seltera.sunmesing.activity.me.RefundActivity;
import com.seltera.sunmesing.activity.me.RefundDetailsActivity;
import com.seltera.sunmesing.activity.me.RefundListActivity;
import com.seltera.sunmesing.activity.me.RefundReasonActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

/** Asking a refund for a paid order with a reason, following it, cancelling it or asking again. */
public class RefundTest extends WalletTestBase {

    private static final String PAID = "SO201905180001";

    /** From the paid order's detail to the refund form. */
    private ApplyForRefundActivity refundForm() {
        MyOrderActivity paid = open(MyOrderActivity.class, extras("orderStatus", "1"));
        waitFor(() -> texts(paid).contains("水光针补水套餐"));
        row(paid.findViewById(R.id.recycler_view), 0).findViewById(R.id.ll_layout).performClick();
        MyOrderDetailActivity detail = follow(paid, MyOrderDetailActivity.class);
        waitFor(() -> texts(detail).contains("申请退款"));
        detail.findViewById(R.id.tv_tuikuan).performClick();
        confirmDialog();
        return follow(detail, ApplyForRefundActivity.class);
    }

    /** Picks a reason on the reason screen the form opens, and hands it back as the form's result. */
    private static void pickReason(ApplyForRefundActivity form, int radio, String reason) {
        form.findViewById(radio).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        RefundReasonActivity reasons = Robolectric.buildActivity(RefundReasonActivity.class, asked.intent).setup().get();
        RecyclerView list = reasons.findViewById(R.id.recy_hot);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (textsOf(row).contains(reason)) row.findViewById(R.id.release_layout).performClick();
        }
        assertTrue(reasons.isFinishing());
        shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(reasons).getResultIntent());
    }

    @Test
    public void paidOrderAskedForRefundShowsUnderRefundsWithItsState() throws Exception {
        login("13800000001", "123456");
        ApplyForRefundActivity form = refundForm();
        pickReason(form, R.id.rb_geren, "在其他机构做了");
        assertTrue(texts(form).contains("个人原因：在其他机构做了"));
        form.findViewById(R.id.tv_ok).performClick();
        waitFor(form::isFinishing);
        RefundActivity sent = follow(form, RefundActivity.class);
        assertTrue(texts(sent).contains("退款申请已提交"));

        Store.Refund refund = server.store().refunds().values().iterator().next();
        assertEquals(PAID, refund.subOrderCode);
        assertEquals("在其他机构做了", refund.reason1);
        assertFalse("no second refund on the order", server.store().subOrders().get(PAID).isReturn);

        RefundListActivity refunds = open(RefundListActivity.class, null);
        waitFor(() -> texts(refunds).contains("水光针补水套餐"));
        String row = texts(refunds);
        assertTrue(row, row.contains("待审核") && row.contains("￥500.0"));
        row(refunds.findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_layout).performClick();
        RefundDetailsActivity detail = follow(refunds, RefundDetailsActivity.class);
        waitFor(() -> texts(detail).contains("取消退款"));
        assertTrue(texts(detail).contains(PAID));
    }

    @Test
    public void aRefundNotYetReviewedCanBeCancelledAndTheOrderAsksAgain() throws Exception {
        login("13800000001", "123456");
        ApplyForRefundActivity form = refundForm();
        pickReason(form, R.id.rb_yiyuan, "医院排期已满");
        form.findViewById(R.id.tv_ok).performClick();
        waitFor(form::isFinishing);

        RefundDetailsActivity detail = open(RefundDetailsActivity.class, extras("refundOrderCode", PAID));
        waitFor(() -> texts(detail).contains("取消退款"));
        detail.findViewById(R.id.tv_ok).performClick();
        waitForToast("取消成功");
        assertTrue(server.store().refunds().isEmpty());
        assertTrue(server.store().subOrders().get(PAID).isReturn);
    }

    @Test
    public void aRefusedRefundShowsWhyAndMayBeAskedAgain() throws Exception {
        login("13800000001", "123456");
        ApplyForRefundActivity form = refundForm();
        pickReason(form, R.id.rb_geren, "拍错了");
        form.findViewById(R.id.tv_ok).performClick();
        waitFor(form::isFinishing);
        // The shop reviews it and refuses.
        Store.Refund refund = server.store().refunds().values().iterator().next();
        refund.refundStatus = 2;
        refund.memo = "项目已开始，无法退款";

        RefundDetailsActivity detail = open(RefundDetailsActivity.class, extras("refundOrderCode", PAID));
        waitFor(() -> texts(detail).contains("重新申请"));
        String shown = texts(detail);
        assertTrue(shown, shown.contains("审核失败") && shown.contains("原因：项目已开始，无法退款"));
        detail.findViewById(R.id.tv_ok).performClick();
        ApplyForRefundActivity again = follow(detail, ApplyForRefundActivity.class);
        pickReason(again, R.id.rb_geren, "计划有变，不想做了");
        again.findViewById(R.id.tv_ok).performClick();
        waitFor(again::isFinishing);
        assertEquals(0, refund.refundStatus);
        assertNull(refund.memo);
        assertEquals("计划有变，不想做了", refund.reason1);
    }

    @Test
    public void aRefundNeedsAReason() throws Exception {
        login("13800000001", "123456");
        ApplyForRefundActivity form = refundForm();
        form.findViewById(R.id.tv_ok).performClick();
        assertEquals("请选择退款原因", toast());
        assertTrue(server.store().refunds().isEmpty());
    }
}
