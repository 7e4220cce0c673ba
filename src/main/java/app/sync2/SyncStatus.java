/*
 * Marker interface with no members, implemented by status types such as UpdateAvailable.
 */
package app.sync2;

public interface SyncStatus {
}
