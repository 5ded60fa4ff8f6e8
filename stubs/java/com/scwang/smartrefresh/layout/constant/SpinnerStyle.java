/* Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served by any registry):
 * how a header or footer is placed while the content is pulled. */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    /** Moves with the content, at its full height. */
    Translate,
    /** Fills the gap opened by the pull, so it grows with the pull. */
    Scale,
    /** Stays at the layout's edge, behind the moving content. */
    FixedBehind
}
