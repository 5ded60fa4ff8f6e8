package com.seltera.sunmesing.interaction;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.me.MyReleaseActivity;
import com.seltera.sunmesing.widget.MyViewPager;

import org.junit.Test;

/** J15: the interaction lists a screen hosts: 我的发布 (me #38) shows my posts, questions and videos. */
public class MyReleaseTest extends InteractionTest {

    @Test
    public void myQuestionsAndVideosShowOnTheirTabs() throws Exception {
        login("13800000002", "654321");
        // Tab 2 lists videos. Their tags show as one comma-joined string.
        final MyReleaseActivity release = openMyRelease(2, "水光针术后第三天");
        assertTrue(texts(release).contains("水光针,补水"));

        ((MyViewPager) release.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitFor(() -> texts(release).contains("打算下个月去做，想问问做过的姐妹大概能维持多久，术后要注意什么？"));
        // only my own questions: 张美丽's question is not listed
        assertFalse(texts(release).contains("三十岁出头，脸有点松"));
    }
}
