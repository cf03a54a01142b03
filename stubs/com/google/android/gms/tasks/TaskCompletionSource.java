// Stand-in for Play services' TaskCompletionSource: a(result) and a(exception) complete its task.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public Task<T> getTask() {
        return task;
    }

    public void a(T result) {
        task.complete(result, null);
    }

    public void a(Exception exception) {
        task.complete(null, exception);
    }
}
