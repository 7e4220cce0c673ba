/*
 * Starts a LaunchThenCoroutine for the FormViewModel owner and the then action through r8.x_2.v,
 * using the scope from androidx.lifecycle.p0.g(owner). It returns r7.y_2.a without waiting for the
 * coroutine. Both variants do exactly the same.
 */
package app.ui2;

public final class LaunchThenAction implements f8.a_2 {
    public final int variant;
    public final f8.a_2 then;
    public final FormViewModel owner;

    public LaunchThenAction(FormViewModel owner, f8.a_2 then, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.then = then;
    }

    @Override
    public final Object a() {
        switch (variant) {
            case 0:
                {
                    f8.a_2 then = this.then;
                    // The coroutine's last constructor argument is null, and the final 3 goes to
                    // r8.x_2.v unchanged.
                    g8.k_2.e(then, "then");
                    FormViewModel owner = this.owner;
                    r8.x_2.v(androidx.lifecycle.p0.g(owner), null, null, new LaunchThenCoroutine(owner, then, null), 3);
                    break;
                }
            default:
                {
                    f8.a_2 then = this.then;
                    g8.k_2.e(then, "then");
                    FormViewModel owner = this.owner;
                    r8.x_2.v(androidx.lifecycle.p0.g(owner), null, null, new LaunchThenCoroutine(owner, then, null), 3);
                    break;
                }
        }
        return r7.y_2.a;
    }
}
