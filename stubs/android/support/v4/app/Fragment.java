// Stand-in for the support library's Fragment: a screen part that a FragmentManager runs in an activity.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    // Lifecycle state, one of FragmentManager's states; the manager moves it.
    int state;
    boolean added;
    int containerId;
    String tag;
    AppCompatActivity activity;
    View view;
    private Bundle arguments;

    public void setArguments(Bundle arguments) {
        this.arguments = arguments;
    }

    public Bundle getArguments() {
        return arguments;
    }

    public AppCompatActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public View getView() {
        return view;
    }

    public boolean isAdded() {
        return activity != null && added;
    }

    public Resources getResources() {
        // Before attach or after detach this throws NullPointerException, where the support
        // library's Fragment throws IllegalStateException.
        return activity.getResources();
    }

    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void startActivity(Intent intent) {
        activity.startActivity(intent);
    }

    // The result comes back to this fragment's onActivityResult.
    public void startActivityForResult(Intent intent, int requestCode) {
        activity.startActivityFromFragment(this, intent, requestCode);
    }

    /**
     * Lifecycle callbacks here need no super call; the support library throws
     * SuperNotCalledException when an override skips it.
     */
    public void onAttach(Context context) { }

    public void onCreate(Bundle savedInstanceState) { }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) { }

    public void onActivityCreated(Bundle savedInstanceState) { }

    public void onStart() { }

    public void onResume() { }

    public void onPause() { }

    public void onStop() { }

    public void onDestroyView() { }

    public void onDestroy() { }

    public void onDetach() { }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }
}
