/*
 * Subclass of androidx.lifecycle's v0_2 that stores the l0_2 handle passed to its constructor in a
 * public final field.
 */
package app.query;

import androidx.lifecycle.l0_2;
import androidx.lifecycle.v0_2;

public final class HandleViewModel extends v0_2 {
    public final l0_2 handle;

    public HandleViewModel(l0_2 handle) {
        g8.k_2.e(handle, "handle");
        this.handle = handle;
    }
}
