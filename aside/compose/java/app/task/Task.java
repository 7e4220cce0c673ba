/*
 * Base for named units of work: the name doubles as toString, nextExecuteNanos starts at -1, and
 * subclasses supply runOnce and define what its long result means.
 */
package app.task;

import g8.k_2;

public abstract class Task {
    public final String name;
    public final boolean cancelable;
    public TaskQueue queue;
    public long nextExecuteNanos;

    public Task(String name, boolean cancelable) {
        k_2.e(name, "name");
        this.name = name;
        this.cancelable = cancelable;
        this.nextExecuteNanos = -1;
    }
    public abstract long runOnce();
    @Override
    public final String toString() {
        return this.name;
    }
}
