/*
 * Plain holder of six public mutable fields, with no behavior.
 */
package app.dispatch;

public final class StateHolder {

    public d3.m_2 model;
    public d3.c_2 cursor;
    public v2.h_2 viewHolder;
    public r2.n0_2 navigator;
    public Object payload;
    public long offset;

}
