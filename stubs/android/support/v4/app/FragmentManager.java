// Stand-in for the support library's FragmentManager: replaces fragments in containers, with a back stack.
package android.support.v4.app;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class FragmentManager {

    // States of a fragment: none, attached and created, view and activity created, started, resumed.
    static final int CREATED = 1;
    public static final int ACTIVITY_CREATED = 2;
    public static final int STARTED = 3;
    public static final int RESUMED = 4;

    private static class BackStackEntry {
        final Fragment added;
        final List<Fragment> removed;

        BackStackEntry(Fragment added, List<Fragment> removed) {
            this.added = added;
            this.removed = removed;
        }
    }

    private final AppCompatActivity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Runnable> pending = new ArrayList<>();
    private final List<Fragment> added = new ArrayList<>();
    private final Deque<BackStackEntry> backStack = new ArrayDeque<>();
    private int state;

    private final Runnable executor = new Runnable() {
        @Override
        public void run() {
            executePendingTransactions();
        }
    };

    public FragmentManager(AppCompatActivity activity) {
        this.activity = activity;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction() {
            @Override
            public void commit() {
                final int containerId = this.containerId;
                final Fragment fragment = this.fragment;
                final String tag = this.tag;
                final boolean addToBackStack = this.addToBackStack;
                pending.add(new Runnable() {
                    @Override
                    public void run() {
                        FragmentManager.this.replace(containerId, fragment, tag, addToBackStack);
                    }
                });
                handler.post(executor);
            }
        };
    }

    public void executePendingTransactions() {
        while (!pending.isEmpty()) {
            pending.remove(0).run();
        }
    }

    public Fragment findFragmentByTag(String tag) {
        // Only fragments currently added are searched, and a null tag throws NullPointerException;
        // the support library also searches fragments kept on the back stack and returns null for
        // a null tag.
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag.equals(added.get(i).tag)) {
                return added.get(i);
            }
        }
        return null;
    }

    // Undoes the last transaction put on the back stack; false when there is none.
    public boolean popBackStackImmediate() {
        executePendingTransactions();
        if (backStack.isEmpty()) {
            return false;
        }
        BackStackEntry entry = backStack.pop();
        remove(entry.added, false);
        for (Fragment fragment : entry.removed) {
            add(fragment);
        }
        return true;
    }

    // Called by the activity as it moves through its lifecycle (0 once it is destroyed).
    public void moveToState(int state) {
        this.state = state;
        for (Fragment fragment : new ArrayList<>(added)) {
            moveTo(fragment, state);
        }
    }

    private void replace(int containerId, Fragment fragment, String tag, boolean addToBackStack) {
        List<Fragment> removed = new ArrayList<>();
        for (Fragment old : new ArrayList<>(added)) {
            if (old.containerId == containerId) {
                remove(old, addToBackStack);
                removed.add(old);
            }
        }
        fragment.containerId = containerId;
        fragment.tag = tag;
        add(fragment);
        if (addToBackStack) {
            backStack.push(new BackStackEntry(fragment, removed));
        }
    }

    private void add(Fragment fragment) {
        added.add(fragment);
        fragment.added = true;
        moveTo(fragment, state);
    }

    // A fragment kept for the back stack loses only its view; otherwise it is destroyed and detached.
    private void remove(Fragment fragment, boolean keep) {
        added.remove(fragment);
        fragment.added = false;
        moveTo(fragment, keep ? CREATED : 0);
    }

    private void moveTo(Fragment f, int target) {
        while (f.state < target) {
            switch (f.state) {
                case 0:
                    f.activity = activity;
                    f.onAttach(activity);
                    f.onCreate(null);
                    break;
                case CREATED:
                    ViewGroup container = activity.findViewById(f.containerId);
                    if (container == null) {
                        throw new IllegalArgumentException("No container view for id " + f.containerId);
                    }
                    f.view = f.onCreateView(activity.getLayoutInflater(), container, null);
                    if (f.view != null) {
                        container.addView(f.view);
                        f.onViewCreated(f.view, null);
                    }
                    f.onActivityCreated(null);
                    break;
                case ACTIVITY_CREATED:
                    f.onStart();
                    break;
                default:
                    f.onResume();
            }
            f.state++;
        }
        while (f.state > target) {
            switch (f.state) {
                case RESUMED:
                    f.onPause();
                    break;
                case STARTED:
                    f.onStop();
                    break;
                case ACTIVITY_CREATED:
                    f.onDestroyView();
                    if (f.view != null && f.view.getParent() != null) {
                        ((ViewGroup) f.view.getParent()).removeView(f.view);
                    }
                    f.view = null;
                    break;
                default:
                    f.onDestroy();
                    f.onDetach();
                    f.activity = null;
            }
            f.state--;
        }
    }
}
