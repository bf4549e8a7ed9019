package com.ixromex.zendeskmodel.view;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * A screen of fragment levels in one container: the root level, then levels started on top of it, one back at a
 * time.
 */
public abstract class BaseSupportActivity extends FragmentActivity {
    private int mContainerId;

    public void loadRootFragment(int containerId, Fragment fragment) {
        mContainerId = containerId;
        getSupportFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }

    /** Shows the fragment on top; the one below is kept for Back. */
    public void start(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment shown : getSupportFragmentManager().getFragments()) {
            if (!shown.isHidden()) {
                transaction.hide(shown);
            }
        }
        transaction.add(mContainerId, fragment).addToBackStack(null).commit();
    }

    /** Shows the fragment and hides the others. */
    public void showHideFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment other : getSupportFragmentManager().getFragments()) {
            if (other != fragment) {
                transaction.hide(other);
            }
        }
        transaction.show(fragment).commit();
    }

    /** One level back; at the root level the screen closes. */
    public void onBackPressedSupport() {
        FragmentManager manager = getSupportFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }
}
