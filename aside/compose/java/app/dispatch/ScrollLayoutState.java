/*
 * Holds offsetAnim, velocityAnim, lastIndex and the last seen rect anchor. layout stores
 * lastDirection minus itemOffset into velocityAnim and itemOffset into lastIndex, and shifts
 * offsetAnim when a new rect arrives. A rect counts as new only when its a or b differs from
 * anchor; a change in c or d alone never shifts it.
 */
package app.dispatch;

public final class ScrollLayoutState {

    public static final j5.k_2 defaultSaver = e1.l_2.b(new SaverLambda(0), new b0.a_2(9));

    public final v0.b1_2 offsetAnim;
    public final v0.b1_2 velocityAnim;
    public final v0.c1_2 lastIndex;
    public n1.c_2 anchor;
    public long timestamp;
    public final v0.f1_2 scrollState;

    public ScrollLayoutState(r.s0_2 orientation, float currentOffset) {
        this.offsetAnim = new v0.b1_2(currentOffset);
        this.velocityAnim = new v0.b1_2(0.0f);
        this.lastIndex = new v0.c1_2(0);
        this.anchor = n1.c_2.e;
        this.timestamp = r2.m0_2.b;
        this.scrollState = new v0.f1_2(orientation, v0.t0_2.l);
    }

    public final void layout(r.s0_2 orientation, n1.c_2 tree, int itemOffset, int lastDirection) {
        float targetOffset = lastDirection - itemOffset;
        this.velocityAnim.i(targetOffset);
        boolean isVertical = orientation == r.s0_2.Vertical;
        float top = isVertical ? tree.b : tree.a;
        if (tree.a != this.anchor.a || tree.b != this.anchor.b) {
            float bottom = isVertical ? tree.d : tree.c;
            // scroll just far enough to bring the new rect into the visible range
            float delta;
            float currentOffset = this.offsetAnim.h();
            // Example: offset 0, itemOffset 100, vertical rect from 150 to 180: bottom 180 exceeds
            // 0 + 100, so delta is 80 and offsetAnim.i receives 80.
            if (bottom > currentOffset + itemOffset || (top < currentOffset && bottom - top > itemOffset)) {
                delta = bottom - (offsetAnim.h() + itemOffset);
            } else if (top < offsetAnim.h() && bottom - top <= itemOffset) {
                delta = top - offsetAnim.h();
            } else {
                delta = 0.0f;
            }
            this.offsetAnim.i(offsetAnim.h() + delta);
            this.anchor = tree;
        }
        this.offsetAnim.i(a5.h0_2.l(offsetAnim.h(), 0.0f, targetOffset));
        this.lastIndex.i(itemOffset);
    }
}
