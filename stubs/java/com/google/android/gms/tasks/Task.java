// Stand-in for com.google.android.gms.tasks.Task (Google Play services Tasks API). This is a
// stand-in for an already finished task only: there are no listeners and nothing is pending.
package com.google.android.gms.tasks;

/** A task that is already complete, either with a result or with an exception. */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /**
     * The result of a successful task. On a failed task this throws an IllegalStateException
     * whose cause is {@link #getException()}.
     */
    public abstract TResult getResult();

    /** The failure of a failed task, or null for a successful one. */
    public abstract Exception getException();
}
