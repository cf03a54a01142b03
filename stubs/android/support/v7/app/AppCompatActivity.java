// Stand-in for the support library's AppCompatActivity: a framework Activity that hosts support fragments.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.Window;

public class AppCompatActivity extends Activity {

    private final FragmentManager fragmentManager = new FragmentManager(this);
    private final SparseArray<Fragment> resultFragments = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    // A window that already has an action bar from its theme keeps it; the toolbar then stays a view.
    public void setSupportActionBar(Toolbar toolbar) {
        // The support library throws IllegalStateException here when the window decor already
        // supplies an action bar.
        if (!getWindow().hasFeature(Window.FEATURE_ACTION_BAR)) {
            setActionBar(toolbar);
        }
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }

    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode) {
        // Any int request code is kept here, while the support library throws
        // IllegalArgumentException for codes above the lower 16 bits.
        resultFragments.put(requestCode, fragment);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = resultFragments.get(requestCode);
        if (fragment != null) {
            resultFragments.remove(requestCode);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager.moveToState(FragmentManager.ACTIVITY_CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.moveToState(FragmentManager.STARTED);
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.moveToState(FragmentManager.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.moveToState(FragmentManager.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.moveToState(FragmentManager.ACTIVITY_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.moveToState(0);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (!fragmentManager.popBackStackImmediate()) {
            super.onBackPressed();
        }
    }
}
