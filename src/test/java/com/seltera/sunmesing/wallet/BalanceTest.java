package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.FrozenListActivity;
import com.seltera.sunmesing.activity.me.MoneyActivity;

import org.junit.Test;

/** The wallet's balance, its ledger and the frozen amounts. */
public class BalanceTest extends WalletTestBase {

    @Test
    public void walletShowsBalanceLedgerAndFrozenAmounts() throws Exception {
        login("13800000001", "123456");
        MoneyActivity wallet = open(MoneyActivity.class, null);
        waitFor(() -> texts(wallet).contains("620.0") && texts(wallet).contains("来自订单王女士"));
        String shown = texts(wallet);
        assertTrue(shown, shown.contains("500.0\n可提现") && shown.contains("120.0\n冻结中") && shown.contains("820.0\n累计收入"));
        assertTrue(shown, shown.contains("2019-05-02\n推广奖励\n来自订单王女士\n+150.0"));
        RecyclerView days = wallet.findViewById(R.id.recyclerView);
        assertEquals(2, days.getAdapter().getItemCount());
        assertTrue(textsOf(row(days, 1)).contains("2019-03-16\n推广奖励\n来自订单李小花\n+88.0"));
        assertEquals(View.GONE, wallet.findViewById(R.id.tixian_layout).getVisibility());

        wallet.findViewById(R.id.layout_dongjie).performClick();
        FrozenListActivity frozen = follow(wallet, FrozenListActivity.class);
        waitFor(() -> texts(frozen).contains("赵女士"));
        assertTrue(texts(frozen), texts(frozen).contains("2019-05-19\n推广奖励\n来自订单赵女士\n13900000004\n+120.0"));
    }
}
