// Stand-in for Play services' task API call (zzbep): runs a(client, source) and hands back the source's task.
package com.google.android.gms.internal;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class zzbep {

    protected abstract void a(Api.zzb client, TaskCompletionSource taskCompletionSource) throws RemoteException;

    public final <T> Task<T> b(Api.zzb client) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        try {
            a(client, source);
        } catch (RemoteException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
