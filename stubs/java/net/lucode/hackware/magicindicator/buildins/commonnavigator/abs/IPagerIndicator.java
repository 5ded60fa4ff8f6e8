/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): the
 * indicator of CommonNavigator (a View drawn over the titles), told where the titles are and how the
 * pager moves. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The titles' bounds, one per title in order, after each layout. */
    void onPositionDataProvide(List<PositionData> dataList);
}
