/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): the
 * bounds of one title in CommonNavigator, whole and of its text, in the navigator's coordinates. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;
}
