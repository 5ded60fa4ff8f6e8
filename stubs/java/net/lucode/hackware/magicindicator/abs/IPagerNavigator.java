/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): what
 * a MagicIndicator shows and forwards its pager's page changes to. */
package net.lucode.hackware.magicindicator.abs;

/**
 * Lacks the library's notifyDataSetChanged.
 */
public interface IPagerNavigator {

    /** The navigator was set on a MagicIndicator: it builds its views. */
    void onAttachToMagicIndicator();

    /** The navigator was replaced on its MagicIndicator. */
    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
