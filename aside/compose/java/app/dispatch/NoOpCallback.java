/*
 * Implements v0.g0_2 with an a() that does nothing.
 */
package app.dispatch;

public final class NoOpCallback implements v0.g0_2 {

    @Override
    public final void a() {
    }
}
