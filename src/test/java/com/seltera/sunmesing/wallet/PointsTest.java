package com.seltera.sunmesing.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.MyUnderstandIntegralActivity;
import com.seltera.sunmesing.activity.me.MyWealthActivity;

import org.junit.Test;

/** My points, their records and how they are earned. */
public class PointsTest extends WalletTestBase {

    @Test
    public void pointsShowTheirBalanceRecordsAndHowTheyAreEarned() throws Exception {
        login("13800000001", "123456");
        MyWealthActivity points = open(MyWealthActivity.class, null);
        waitFor(() -> texts(points).contains("250.00") && texts(points).contains("邀请奖励"));
        String shown = texts(points);
        assertTrue(shown, shown.contains("下单抵扣") && shown.contains("-50"));
        assertTrue(shown, shown.contains("邀请奖励\n13800000002") && shown.contains("+200"));
        RecyclerView records = points.findViewById(R.id.recyclerView);
        assertEquals(3, records.getAdapter().getItemCount());
        assertTrue(textsOf(row(records, 2)).contains("注册送取积分") && textsOf(row(records, 2)).contains("+100"));

        points.findViewById(R.id.img_right).performClick();
        MyUnderstandIntegralActivity about = follow(points, MyUnderstandIntegralActivity.class);
        assertTrue(texts(about).contains("如何获得积分？"));
    }
}
