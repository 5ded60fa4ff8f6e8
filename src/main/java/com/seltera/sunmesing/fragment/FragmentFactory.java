/*
 * Hands out one lazily built fragment per page code and keeps it in a static SparseArray, so
 * repeated calls with the same code return the same instance for the life of the process.
 */
package com.seltera.sunmesing.fragment;

import android.support.v4.app.Fragment;
import android.util.SparseArray;

public class FragmentFactory {
    private static final int hot = 0;
    private static final int video = 1;
    private static final int cases = 2;
    private static final int answers = 3;
    private static final int myPost = 4;
    private static final int myAsk = 5;
    private static final int myVideo = 6;

    private static SparseArray<Fragment> fragments = new SparseArray<>();
    private static final int live = 1;

    /**
     * For example, createFragment(2) builds a CaseFragment the first time and returns that same
     * object afterwards. A code outside 0 to 6 leaves fragment null; that null is stored too, so
     * the lookup misses on every call and null is returned.
     */
    public static Fragment createFragment(int page) {
        Fragment fragment = fragments.get(page);
        if (fragment == null) {
            switch (page) {
                case hot:
                    fragment = new HotFragment();
                    break;
                case video:
                    fragment = new VideoFragment();
                    break;
                case cases:
                    fragment = new CaseFragment();
                    break;
                case answers:
                    fragment = new AnswersFragment();
                    break;
                case myPost:
                    fragment = new MyPostFragment();
                    break;
                case myAsk:
                    fragment = new MyAskFragment();
                    break;
                case myVideo:
                    fragment = new MyVideoFragment();
                    break;
            }
            fragments.put(page, fragment);
        }
        return fragment;
    }
}
