/*
 * Hosts a four-tab shopping screen, where each tab shows one fragment inside R.id.tab_content. Tab
 * clicks and initData go through changeTab. changeTab ignores the tab already shown, greys all
 * four tabs in clearLayout, highlights the chosen one, and calls setTabSelection. setTabSelection
 * hides every known fragment in one transaction, then shows the chosen one or creates and adds it
 * on first use. Fragments carry their class name as tag, so ones the FragmentManager restores are
 * found and reused rather than added twice.
 */
package com.seltera.sunmesing.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.seltera.sunmesing.R;
import com.seltera.sunmesing.activity.shopping.fragment.ScBrandFragment;
import com.seltera.sunmesing.activity.shopping.fragment.ScFenLeiFragment;
import com.seltera.sunmesing.activity.shopping.fragment.ScHomeFragment;
import com.seltera.sunmesing.activity.shopping.fragment.ScMeFragment;
import com.seltera.sunmesing.base.BaseActivity;
import com.seltera.sunmesing.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ShoppingActivity extends BaseActivity {

    /**
     * Receives each fragment that setTabSelection creates. Fragments recovered by tag are not
     * appended.
     */
    private List<BaseFragment> baseFragments = new ArrayList<>();
    /**
     * Starts at -1 so the first changeTab(0) from initData passes the same-tab check.
     */
    private int currentTab = -1;

    @Bind(R.id.tab1)
    RelativeLayout tab1;
    @Bind(R.id.tab2)
    RelativeLayout tab2;
    @Bind(R.id.tab3)
    RelativeLayout tab3;
    @Bind(R.id.tab4)
    RelativeLayout tab4;
    @Bind(R.id.ivTab1)
    ImageView ivTab1;
    @Bind(R.id.ivTab2)
    ImageView ivTab2;
    @Bind(R.id.ivTab3)
    ImageView ivTab3;
    @Bind(R.id.ivTab4)
    ImageView ivTab4;
    @Bind(R.id.tvTab1)
    TextView tvTab1;
    @Bind(R.id.tvTab2)
    TextView tvTab2;
    @Bind(R.id.tvTab3)
    TextView tvTab3;
    @Bind(R.id.tvTab4)
    TextView tvTab4;


    private ScHomeFragment scHomeFragment;
    private ScFenLeiFragment scFenLeiFragment;
    private ScBrandFragment scBrandFragment;
    private ScMeFragment scMeFragment;

    @Override
    protected void initData() {
        // Opens on the first tab; until this runs, no fragment is attached.
        changeTab(0);
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4})
    public void onViewClicked(View view) {
        // Maps each container id to its tab index, 0 through 3, which changeTab and
        // setTabSelection both switch on.
        switch (view.getId()) {
            case R.id.tab1:
                changeTab(0);
                break;
            case R.id.tab2:
                changeTab(1);
                break;
            case R.id.tab3:
                changeTab(2);
                break;
            case R.id.tab4:
                changeTab(3);
                break;
        }
    }

    public void changeTab(int currentTb) {
        // A repeat tap on the current tab does nothing, which avoids an extra transaction.
        if (currentTab != currentTb) {
            switch (currentTb) {
                case 0:
                    // Each branch first resets all four tabs, so exactly one tab looks selected
                    // afterward.
                    clearLayout();
                    ivTab1.setImageResource(R.drawable.homepageicon);
                    tvTab1.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size12);
                    setTabSelection(currentTb);
                    break;
                case 1:
                    clearLayout();
                    ivTab2.setImageResource(R.drawable.classification);
                    tvTab2.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size12);
                    setTabSelection(currentTb);
                    break;
                case 2:
                    clearLayout();
                    ivTab3.setImageResource(R.drawable.storebrandicon);
                    tvTab3.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size12);
                    setTabSelection(currentTb);
                    break;
                case 3:
                    clearLayout();
                    ivTab4.setImageResource(R.drawable.storebrandicon);
                    tvTab4.setTextAppearance(this, R.style.TextAppear_Theme_crn0_Size12);
                    setTabSelection(currentTb);
                    break;
            }
            // Updated only after the switch runs, so the same-tab check compares against the tab
            // last shown.
            this.currentTab = currentTb;
        }
    }

    private void setTabSelection(int currentTb) {
        FragmentTransaction transaction = obtainFragmentTransaction(currentTb);
        // These lookups run only while a field is null. They pick up fragments the FragmentManager
        // already holds under the class-name tag, for example after the activity is recreated.
        if (scHomeFragment == null) scHomeFragment = (ScHomeFragment) getSupportFragmentManager().findFragmentByTag(ScHomeFragment.class.getName());
        if (scFenLeiFragment == null) scFenLeiFragment = (ScFenLeiFragment) getSupportFragmentManager().findFragmentByTag(ScFenLeiFragment.class.getName());
        if (scBrandFragment == null) scBrandFragment = (ScBrandFragment) getSupportFragmentManager().findFragmentByTag(ScBrandFragment.class.getName());
        if (scMeFragment == null) scMeFragment = (ScMeFragment) getSupportFragmentManager().findFragmentByTag(ScMeFragment.class.getName());
        // Hides every existing fragment before the chosen one is shown or added, so only that one
        // is visible when the transaction runs. A newly created fragment is not hidden because it
        // is added after this call.
        hideFragments(transaction);
        switch (currentTb) {
            case 0:

                // The first visit creates the fragment and adds it under its class-name tag. The
                // tag is what lets the lookups above find it again.
                if (scHomeFragment == null) {
                    scHomeFragment = new ScHomeFragment();
                    baseFragments.add(scHomeFragment);
                    transaction.add(R.id.tab_content, scHomeFragment, ScHomeFragment.class.getName());
                } else {
                    transaction.show(scHomeFragment);
                }
                break;
            case 1:

                if (scFenLeiFragment == null) {
                    scFenLeiFragment = new ScFenLeiFragment();
                    baseFragments.add(scFenLeiFragment);
                    transaction.add(R.id.tab_content, scFenLeiFragment, ScFenLeiFragment.class.getName());
                } else {
                    transaction.show(scFenLeiFragment);
                }
                break;
            case 2:

                if (scBrandFragment == null) {
                    scBrandFragment = new ScBrandFragment();
                    baseFragments.add(scBrandFragment);
                    transaction.add(R.id.tab_content, scBrandFragment, ScBrandFragment.class.getName());
                } else {
                    transaction.show(scBrandFragment);
                }

                break;
            case 3:

                if (scMeFragment == null) {
                    scMeFragment = new ScMeFragment();
                    baseFragments.add(scMeFragment);
                    transaction.add(R.id.tab_content, scMeFragment, ScMeFragment.class.getName());
                } else {
                    transaction.show(scMeFragment);
                }

                break;
            default:
                break;
        }
        // commit schedules the hide, show and add steps to run together on the main thread rather
        // than immediately.
        transaction.commit();
    }

    /**
     * Skips null fields, so only fragments already created or recovered are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {

        if (scHomeFragment != null) {
            transaction.hide(scHomeFragment);
        }
        if (scFenLeiFragment != null) {
            transaction.hide(scFenLeiFragment);
        }
        if (scBrandFragment != null) {
            transaction.hide(scBrandFragment);
        }
        if (scMeFragment != null) {
            transaction.hide(scMeFragment);
        }
    }

    /**
     * Puts every icon and label back into its unselected style before changeTab highlights one
     * tab.
     */
    private void clearLayout() {

        ivTab1.setImageResource(R.drawable.homepageicon_nor);
        ivTab2.setImageResource(R.drawable.classification_nor);
        ivTab3.setImageResource(R.drawable.storebrandicon_nor);
        ivTab4.setImageResource(R.drawable.storebrandicon_nor);

        tvTab1.setTextAppearance(ShoppingActivity.this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab2.setTextAppearance(ShoppingActivity.this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab3.setTextAppearance(ShoppingActivity.this, R.style.TextAppear_Theme_cb6_Size12);
        tvTab4.setTextAppearance(ShoppingActivity.this, R.style.TextAppear_Theme_cb6_Size12);
    }

    /**
     * The index is not used; each call simply opens a fresh transaction.
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    public int getLayoutId() {
        // The layout that supplies the tab views and the tab_content container the fragments are
        // added to.
        return R.layout.activity_shopping;
    }
}
