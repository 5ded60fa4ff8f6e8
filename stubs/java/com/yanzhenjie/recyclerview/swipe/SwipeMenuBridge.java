/* Stand-in for yanzhenjie recyclerview-swipe 1.1.x (com.yanzhenjie.recyclerview.swipe): the served
 * 1.1.4 extends android.support RecyclerView, which the app's androidx code cannot use.
 * Handed to SwipeMenuItemClickListener: which button of which row was tapped, and a way to close the
 * row's menu (tapping a button leaves it open). */
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final int mPosition;
    private final int mAdapterPosition;
    private final Runnable mCloser;

    SwipeMenuBridge(int position, int adapterPosition, Runnable closer) {
        mPosition = position;
        mAdapterPosition = adapterPosition;
        mCloser = closer;
    }

    /** The row's position in the adapter. */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    /** The tapped button's index in its menu, in the order the buttons were added. */
    public int getPosition() {
        return mPosition;
    }

    public void closeMenu() {
        mCloser.run();
    }
}
