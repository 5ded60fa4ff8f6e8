/* Stand-in for bga-banner 2.1.7's TransitionEffect (cn.bingoogolapple.bgabanner.transformer): the served
 * bga-banner implements android.support ViewPager listeners, so the app's users don't compile against
 * it beside androidx. The page transition of a BGABanner; only the one the app names, and the plain
 * slide. */
package cn.bingoogolapple.bgabanner.transformer;

public enum TransitionEffect {
    /** Pages slide. */
    Default,
    /** Pages fold in and out like an accordion. */
    Accordion
}
