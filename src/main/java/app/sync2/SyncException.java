/*
 * Checked exception that wraps a SyncError and uses that error's toString as its message.
 */
package app.sync2;

public final class SyncException extends Exception {
    public final SyncError error;

    public SyncException(SyncError syncError) {
        super(syncError.toString());
        this.error = syncError;
    }
}
