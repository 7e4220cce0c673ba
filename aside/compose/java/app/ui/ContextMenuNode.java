/*
 * Modifier node holding a scope, whose o() returns ContextMenuKey.INSTANCE.
 */
package app.ui;

import g2.d2_2;

import h1.o_2;

public final class ContextMenuNode extends o_2 implements d2_2 {
    public d0.a_2 scope;
    @Override
    public final Object o() {
        return ContextMenuKey.INSTANCE;
    }
}
