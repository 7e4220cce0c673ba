/*
 * Starts background work on the stored scope by passing r8.x_2.v a block object built from the
 * container, the data store and the callback. The two constructors take the same values in
 * different orders. Kind 0 builds an a0.g_2, and kind 1 builds an androidx.lifecycle.f0_2. The
 * result is always r7.y_2.a.
 */
package app.ui2;

public final class LaunchTask implements f8.a_2 {
    public final int kind;
    public final r8.v_2 scope;
    public final f8.c_2 block;
    public final app.container.AppContainer source;
    public final app.store.CaptureEntity dataStore;

    public LaunchTask(r8.v_2 scope, f8.c_2 block, app.container.AppContainer container, app.store.CaptureEntity dataStore) {
        this.kind = 1;
        this.scope = scope;
        this.block = block;
        this.source = container;
        this.dataStore = dataStore;
    }

    public LaunchTask(r8.v_2 scope, app.container.AppContainer container, app.store.CaptureEntity dataStore, f8.c_2 block) {
        this.kind = 0;
        this.scope = scope;
        this.source = container;
        this.dataStore = dataStore;
        this.block = block;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                r8.x_2.v(this.scope, null, null, new a0.g_2(this.source, this.dataStore, this.block, null, 16), 3);
                break;
            default:
                r8.x_2.v(this.scope, null, null, new androidx.lifecycle.f0_2(this.block, this.source, this.dataStore, null, 12), 3);
                break;
        }
        return r7.y_2.a;
    }
}
