/*
 * Maps a tab position from 0 to 6 to a Fragment and keeps one instance per position in a static
 * SparseArray. That cache is shared by every caller for as long as the class is loaded. A cached
 * entry is only reused while its lifecycle has not advanced. Once a host has created it, the next
 * call builds a replacement and overwrites the entry.
 */
package com.seltera.sunmesing.activity.Interaction;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.seltera.sunmesing.activity.Interaction.fragment.AnswersFragment;
import com.seltera.sunmesing.activity.Interaction.fragment.CaseFragment;
import com.seltera.sunmesing.activity.Interaction.fragment.HotFragment;
import com.seltera.sunmesing.activity.Interaction.fragment.MyAskFragment;
import com.seltera.sunmesing.activity.Interaction.fragment.MyPostFragment;
import com.seltera.sunmesing.activity.Interaction.fragment.MyVideoFragment;
import com.seltera.sunmesing.activity.home.fragment.HomeVideoFragment;

/*
Fragment 工厂类
 */
public class FragmentFactory {
    /**
     * These are position keys used as switch labels. live has the same value as video, and only
     * video appears as a case, so position 1 always produces HomeVideoFragment.
     */
    private static final int hot = 0;
    private static final int video = 1;
    private static final int live = 1;
    private static final int cases = 2;
    private static final int answers = 3;
    private static final int myPost = 4;
    private static final int myAsk = 5;
    private static final int myVideo = 6;

    // 可以缓存到Sparse里面
    private static SparseArray<Fragment> fragments = new SparseArray<>();

    // 提供产生fragment 的方法
    public static Fragment createFragment(int position) {
        // One instance per position is kept and returned again only while it has not yet been
        // attached to a host; otherwise a new Fragment object replaces it in the cache.
        Fragment fragment = fragments.get(position);

        // INITIALIZED means the fragment has been constructed but not yet created by a
        // FragmentManager. Any later state, including DESTROYED, fails this test, so attached or
        // finished fragments are never handed out twice.
        if (fragment == null
                || fragment.getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
            switch (position) {
                case hot:
                    fragment = new HotFragment();
                    break;
                case video:
                    fragment = new HomeVideoFragment();
                    break;
                case myVideo:
                    fragment = new MyVideoFragment();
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
            }
            // The new instance is stored under the same key, which drops the old instance from the
            // cache.
            fragments.put(position, fragment);
        }
        return fragment;
    }

}
