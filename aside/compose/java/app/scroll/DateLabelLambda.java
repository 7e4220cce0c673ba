/*
 * Holds one of two suspendable bodies chosen by kind, sharing four generic fields plus input. Kind
 * 0 captures a node, a measurable, a rect provider and a DispatchTask, and on resume passes a
 * CaptureRecord and a SyncCoroutine to x_2.v with the scope stored in input. Kind 1 captures a
 * zone, a format, a locale and a state holder, and turns the epoch millis in input into a
 * formatted date written to that holder. n builds the runnable copy, and e chains n then r.
 */
package app.scroll;

import app.coroutine.ScopeAccessor;

import g2.g1_2;

import java.io.Serializable;
import java.time.ZoneId;
import java.util.Locale;

import r2.d0_2;
import r2.m0_2;

import r7.y_2;

import r8.v_2;
import r8.x_2;

import t0.k_2;
import t0.n_2;
import t0.o_2;

import v0.x0_2;

public final class DateLabelLambda extends x7.i_2 implements f8.e_2 {
    /**
     * 0 selects the bring-into-view body and 1 the date label body; every switch below treats any
     * value other than 0 as kind 1.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Serializable third;
    public final Object fourth;
    /**
     * Kind 0 leaves this null at construction and n fills it with the scope; kind 1 gets the
     * millis here, and n copies them into the new instance.
     */
    public Object input;

    public DateLabelLambda(IntoViewRequesterNode node, g1_2 measurable, ScopeAccessor parentBase, DispatchTask onBounds, v7.c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.first = node;
        this.second = measurable;
        this.third = parentBase;
        this.fourth = onBounds;
    }

    public DateLabelLambda(Long millis, t0.i_2 zone, n_2 form, Locale locale, x0_2 state, v7.c_2 continuation) {
        super(2, continuation);
        this.kind = 1;
        this.input = millis;
        this.first = zone;
        this.second = form;
        this.third = locale;
        this.fourth = state;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        switch (kind) {
            case 0:
                return ((DateLabelLambda) n(scope, (v7.c_2) completion)).r(y_2.a);
            default:
                // Kind 1 runs r only for its side effect and returns unit, not r's result.
                DateLabelLambda instance = (DateLabelLambda) n(scope, (v7.c_2) completion);
                y_2 unit = y_2.a;
                instance.r(unit);
                return unit;
        }
    }

    @Override
    public final v7.c_2 n(Object scope, v7.c_2 completion) {
        switch (kind) {
            case 0: {
                DateLabelLambda instance = new DateLabelLambda((IntoViewRequesterNode) first, (g1_2) second,
                        (ScopeAccessor) third, (DispatchTask) fourth, completion);
                instance.input = scope;
                return instance;
            }
            default:
                return new DateLabelLambda((Long) input, (t0.i_2) first, (n_2) second, (Locale) third, (x0_2) fourth, completion);
        }
    }

    @Override
    public final Object r(Object result) {
        switch (kind) {
            case 0: {
                i8.a_2.B(result);
                v_2 scope = (v_2) input;
                IntoViewRequesterNode node = (IntoViewRequesterNode) first;
                g1_2 measureable = (g1_2) second;
                ScopeAccessor parentBase = (ScopeAccessor) third;
                x_2.v(scope, null, null, new CaptureRecord(
                        node, measureable, parentBase, null, 0), 3);
                return x_2.v(scope, null, null, new SyncCoroutine(
                        node, (DispatchTask) fourth, null, 0), 3);
            }
            default: {
                i8.a_2.B(result);
                Long value = (Long) input;
                // A null millis value leaves the state holder untouched.
                if (value != null) {
                    t0.i_2 zone = (t0.i_2) first;
                    n_2 form = (n_2) second;
                    Locale locale = (Locale) third;
                    x0_2 state = (x0_2) fourth;
                    long millis = value.longValue();
                    ZoneId dfZone = k_2.e;
                    java.time.LocalDate outDate = java.time.Instant.ofEpochMilli(millis).atZone(dfZone).toLocalDate();
                    java.time.format.DateTimeFormatter df = o_2.g(form.c, locale, ((k_2) zone).b);
                    String formatted = outDate.format(df);
                    w2.x_2 built = new w2.x_2(formatted,
                            formatted.length() == 0 ? m0_2.b : d0_2.b(formatted.length(), formatted.length()), 4);
                    state.setValue(built);
                }
                return y_2.a;
            }
        }
    }
}
