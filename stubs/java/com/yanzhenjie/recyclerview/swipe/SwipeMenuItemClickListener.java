/* Stand-in for yanzhenjie recyclerview-swipe 1.1.x (com.yanzhenjie.recyclerview.swipe): the served
 * 1.1.4 extends android.support RecyclerView, which the app's androidx code cannot use.
 * Told when a swipe-menu button is tapped. */
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
