/*
 * Hosts four bottom tabs that swap fragments inside ly_content. Every tab tap goes to onClick,
 * which opens one transaction and hides all existing tab fragments. It then marks only the tapped
 * tab's text and icon as selected, adds that tab's fragment on first use or shows the existing
 * one, and commits. initView sets the fragment manager and reclaims fragments restored after
 * recreation before it simulates a tap on the home tab. Two back presses within two seconds finish
 * every activity through AppManager, and destroying the activity releases
 * DeviceConnFactoryManager.
 */
package com.taldetor.carej.ui.boss;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.OnClick;

import com.fenmevia.qcodelib.utils.AppManager;
import com.taldetor.carej.R;
import com.taldetor.carej.common.AppBaseActivity;
import com.taldetor.carej.ui.boss.fragment.BaseInfoFragment;
import com.taldetor.carej.ui.boss.fragment.CustomFragment;
import com.taldetor.carej.ui.boss.fragment.HomeFragment;
import com.taldetor.carej.ui.boss.fragment.StaticsFragment;
import com.taldetor.print.DeviceConnFactoryManager;

public class MainActivity extends AppBaseActivity {

    @Bind(R.id.llayout_home)
    LinearLayout llayoutHome;
    @Bind(R.id.txt_home)
    TextView txtHome;
    @Bind(R.id.txt_custom)
    TextView txtCustom;
    @Bind(R.id.txt_statics)
    TextView txtStatics;
    @Bind(R.id.txt_base)
    TextView txtBase;
    @Bind(R.id.iv_home)
    ImageView ivHome;
    @Bind(R.id.iv_custom)
    ImageView ivCustom;
    @Bind(R.id.iv_statics)
    ImageView ivStatics;
    @Bind(R.id.iv_base)
    ImageView ivBase;
    /**
     * Each tab fragment is created on its tab's first tap, or reclaimed in initView, and is then
     * reused; null means it is not yet in the fragment manager.
     */
    private HomeFragment homeFragment;
    private CustomFragment customFragment;
    private StaticsFragment staticsFragment;
    private BaseInfoFragment baseInfoFragment;
    private FragmentManager fragmentManager;
    /**
     * Holds the transaction begun by the latest onClick, which is committed before onClick returns
     * for each of the four tab ids.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Time in epoch milliseconds of the back press that last showed the exit toast; it is zero
     * until the first press.
     */
    private long lastBackPressTime;

    /**
     * 隐藏所有fragment
     *
     * @param fragmentTransaction
     */
    private void hideFragments(FragmentTransaction fragmentTransaction) {
        // The null checks skip tabs that were never opened. The fragment about to be shown is
        // hidden too, but its show comes later in the same transaction, so it ends up visible.
        if (homeFragment != null) {
            fragmentTransaction.hide(homeFragment);
        }
        if (customFragment != null) {
            fragmentTransaction.hide(customFragment);
        }
        if (staticsFragment != null) {
            fragmentTransaction.hide(staticsFragment);
        }
        if (baseInfoFragment != null) {
            fragmentTransaction.hide(baseInfoFragment);
        }
    }

    /**
     * "清除掉"所有的选中状态
     */
    private void clearSelection() {
        // Both the text and the icon of every tab are reset so the caller can then mark exactly
        // one tab. The view fields must already be bound.
        txtHome.setSelected(false);
        txtCustom.setSelected(false);
        txtStatics.setSelected(false);
        txtBase.setSelected(false);
        ivHome.setSelected(false);
        ivCustom.setSelected(false);
        ivStatics.setSelected(false);
        ivBase.setSelected(false);
    }

    @Override
    protected int getLayoutId() {
        isSideBack = false;
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager has already restored the tab fragments, so they
        // are picked up here and then hidden or shown instead of being added again.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment instanceof HomeFragment) {
                homeFragment = (HomeFragment) fragment;
            } else if (fragment instanceof CustomFragment) {
                customFragment = (CustomFragment) fragment;
            } else if (fragment instanceof StaticsFragment) {
                staticsFragment = (StaticsFragment) fragment;
            } else if (fragment instanceof BaseInfoFragment) {
                baseInfoFragment = (BaseInfoFragment) fragment;
            }
        }
        // performClick runs the bound click listener, so onClick selects and shows the home tab,
        // which needs fragmentManager set above. After recreation this hides the restored
        // fragments and shows home, not the tab that was active before.
        llayoutHome.performClick();
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms with the field at 0 gives 10000 > 2000, so the toast
        // shows and 10000 is stored. A press at 11500 gives 1500, which falls through to exit. A
        // gap of exactly 2000 also exits, because the test is strictly greater.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis();
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            return;
        }
        // Exits by finishing every activity tracked by AppManager, not only this one.
        AppManager.getAppManager().finishAllActivity();
    }

    @OnClick({R.id.llayout_home, R.id.llayout_custom, R.id.llayout_statics, R.id.llayout_base})
    @Override
    public void onClick(View v) {
        // Each tap needs a fresh transaction, because a transaction cannot be committed twice.
        fragmentTransaction = fragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        switch (v.getId()) {
            case R.id.llayout_home:
                clearSelection();
                txtHome.setSelected(true);
                ivHome.setSelected(true);
                // First use adds the new fragment to ly_content; later taps only show it, so its
                // views and state are kept.
                if (homeFragment == null) {
                    // 如果HomeFragment为空，则创建一个并添加到界面上
                    homeFragment = HomeFragment.newInstance();
                    fragmentTransaction.add(R.id.ly_content, homeFragment);
                } else {
                    // 如果HomeFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(homeFragment);
                }
                fragmentTransaction.commit();
                break;
            case R.id.llayout_custom:
                clearSelection();
                txtCustom.setSelected(true);
                ivCustom.setSelected(true);
                if (customFragment == null) {
                    // 如果CustomFragment为空，则创建一个并添加到界面上
                    customFragment = CustomFragment.newInstance();
                    fragmentTransaction.add(R.id.ly_content, customFragment);
                } else {
                    // 如果CustomFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(customFragment);
                }

                fragmentTransaction.commit();
                break;
            case R.id.llayout_statics:
                clearSelection();
                txtStatics.setSelected(true);
                ivStatics.setSelected(true);
                if (staticsFragment == null) {
                    // 如果StaticsFragment为空，则创建一个并添加到界面上
                    staticsFragment = StaticsFragment.newInstance();
                    fragmentTransaction.add(R.id.ly_content, staticsFragment);
                } else {
                    // 如果StaticsFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(staticsFragment);
                }
                fragmentTransaction.commit();
                break;
            case R.id.llayout_base:
                clearSelection();
                txtBase.setSelected(true);
                ivBase.setSelected(true);
                if (baseInfoFragment == null) {
                    // 如果BaseInfoFragment为空，则创建一个并添加到界面上
                    baseInfoFragment = BaseInfoFragment.newInstance();
                    fragmentTransaction.add(R.id.ly_content, baseInfoFragment);
                } else {
                    // 如果BaseInfoFragment不为空，则直接将它显示出来
                    fragmentTransaction.show(baseInfoFragment);
                }
                fragmentTransaction.commit();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after the superclass teardown, so DeviceConnFactoryManager is released each time
        // this activity is destroyed.
        DeviceConnFactoryManager.releaseAll();
    }
}
