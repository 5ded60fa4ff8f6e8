package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.AddZFBActivity;
import com.seltera.sunmesing.activity.me.BankCardListActivity;
import com.seltera.sunmesing.activity.me.MoneyActivity;
import com.seltera.sunmesing.activity.me.TiXianActivity;
import com.seltera.sunmesing.activity.me.TiXianTypeActivity;
import com.seltera.sunmesing.activity.me.ZhangDanDetailActivity;
import com.seltera.sunmesing.activity.me.ZhangDanctivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;
import backend.WalletHandlers;

/** Withdrawing to an Alipay account: the accounts, the application, its state, the bills. */
public class WithdrawTest extends WalletTestBase {

    /** From the wallet to the withdrawal form, with the saved Alipay account picked. */
    private TiXianActivity withdrawForm() {
        MoneyActivity wallet = open(MoneyActivity.class, null);
        waitFor(() -> texts(wallet).contains("620.0"));
        wallet.findViewById(R.id.tixian_tv).performClick();
        TiXianActivity form = follow(wallet, TiXianActivity.class);
        waitFor(() -> texts(form).contains("支付宝（.com）"));
        return form;
    }

    private static void ask(TiXianActivity form, String amount) {
        ((EditText) form.findViewById(R.id.et_jine)).setText(amount);
        form.findViewById(R.id.tixian_ok).performClick();
        idle();
    }

    @Test
    public void aWithdrawalWithinTheBalanceIsFrozenUntilDone() throws Exception {
        login("13800000001", "123456");
        TiXianActivity form = withdrawForm();
        assertTrue(texts(form).contains("当前可提现金额为500.0元"));
        ask(form, "200");
        waitForToast("申请提现成功");
        assertTrue(form.isFinishing());
        Store.Account account = server.store().account("1001");
        assertEquals(300.0, account.remainAmount, 0.001);
        assertEquals(320.0, account.frozenAmount, 0.001);

        MoneyActivity wallet = open(MoneyActivity.class, null);
        waitFor(() -> texts(wallet).contains("300.0\n可提现"));
        assertTrue(texts(wallet).contains("320.0\n冻结中") && texts(wallet).contains("提现进度"));
        wallet.findViewById(R.id.tixian_layout).performClick();
        TiXianTypeActivity progress = follow(wallet, TiXianTypeActivity.class);
        assertEquals(1, progress.getIntent().getIntExtra("type", 0));

        idle();
        wallet.findViewById(R.id.zhangdan_tv).performClick();
        ZhangDanctivity bills = follow(wallet, ZhangDanctivity.class);
        waitFor(() -> texts(bills).contains("未审核"));
        RecyclerView rows = bills.findViewById(R.id.recyclerView);
        assertTrue(textsOf(row(rows, 0)), textsOf(row(rows, 0)).contains("提现") && textsOf(row(rows, 0)).contains("-200.0"));
        assertTrue(textsOf(row(rows, 1)).contains("已发放"));
        row(rows, 0).findViewById(R.id.layout_bj).performClick();
        ZhangDanDetailActivity detail = follow(bills, ZhangDanDetailActivity.class);
        String shown = texts(detail);
        assertTrue(shown, shown.contains("200.0") && shown.contains("到账支付宝") && shown.contains("尾号：hang@example.com"));
    }

    @Test
    public void aWithdrawalNeedsAnAmountAndNoMoreThanTheBalance() throws Exception {
        login("13800000001", "123456");
        TiXianActivity form = withdrawForm();
        ask(form, "");
        assertEquals("请输入金额", toast());
        ask(form, "600");
        assertEquals("没有那么多金钱可以提现", toast());
        assertEquals(500.0, server.store().account("1001").remainAmount, 0.001);
        assertTrue(server.store().table("cashApplies", WalletHandlers.CashApply.class).size() == 1);
    }

    @Test
    public void theBackendRefusesMoreThanTheBalanceLeft() throws Exception {
        login("13800000001", "123456");
        TiXianActivity form = withdrawForm();
        server.store().account("1001").remainAmount = 100;   // spent meanwhile, the screen still says 500
        ask(form, "200");
        waitForToast("可提现余额不足");
        assertEquals(100.0, server.store().account("1001").remainAmount, 0.001);
        assertEquals(120.0, server.store().account("1001").frozenAmount, 0.001);
        assertTrue(form.findViewById(R.id.tixian_ok).isClickable());
    }

    /** The swipe menu's button with this text on a row. */
    private static View menuButton(View row, String text) {
        if (row instanceof TextView && text.contentEquals(((TextView) row).getText())) return row;
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                View found = menuButton(((ViewGroup) row).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void withdrawalAccountsAreAddedAndDeleted() throws Exception {
        login("13800000001", "123456");
        BankCardListActivity accounts = open(BankCardListActivity.class, null);
        waitFor(() -> texts(accounts).contains("支付宝（.com）"));
        accounts.findViewById(R.id.add_zfb).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(accounts).getNextStartedActivityForResult();
        AddZFBActivity add = Robolectric.buildActivity(AddZFBActivity.class, asked.intent).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("张美丽");
        ((EditText) add.findViewById(R.id.et_num)).setText("1234");
        add.findViewById(R.id.add_ok).performClick();
        assertEquals("请填写正确的支付宝", toast());
        idle();
        ((EditText) add.findViewById(R.id.et_num)).setText("13800000001");
        add.findViewById(R.id.add_ok).performClick();
        waitForToast("绑定成功");
        shadowOf(accounts).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        RecyclerView rows = accounts.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(textsOf(row(rows, 1)).contains("支付宝（0001）"));

        menuButton(row(rows, 1), "删除").performClick();
        waitForToast("删除成功");
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(1, server.store().table("withdrawAccounts", WalletHandlers.WithdrawAccount.class).size());

        // Picking an account hands it back to the withdrawal form.
        ((ViewGroup) row(rows, 0)).getChildAt(0).performClick();   // the row's content, inside its swipe menus
        Bundle picked = shadowOf(accounts).getResultIntent().getExtras();
        assertEquals("meili.zhang@example.com", ((com.seltera.sunmesing.okgo.bean.BankCardListBean) picked.getParcelable("bean")).getCardId());
    }
}
