/* Stand-in for yanzhenjie recyclerview-swipe 1.1.x (com.yanzhenjie.recyclerview.swipe): the served
 * 1.1.4 extends android.support RecyclerView, which the app's androidx code cannot use.
 * Told when a row of a SwipeMenuRecyclerView is tapped, with its adapter position. */
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

public interface SwipeItemClickListener {
    void onItemClick(View itemView, int position);
}
