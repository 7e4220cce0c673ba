/*
 * Node that holds one mutable holder reference and has no behaviour of its own.
 */
package app.ui;

import app.ui.screens.l_2;

import g2.k_2;
import g2.m_2;

public final class SelectionNode extends m_2 implements k_2 {
    public l_2 holder;
}
