package app.ui2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import java.lang.reflect.Method;

import s0.c4_2;
import s0.h3_2;
import s0.i6_2;
import s0.i7_2;
import s0.l3_2;
import s0.m3_2;
import s0.o4_2;
import s0.r4_2;
import s0.t5_2;

/**
 * a() returns the default for the slot chosen by classId. Cases 3, 4, 17, 20, 21, 22 and 25 build
 * a new object on every call. The rest return shared values or throw.
 */
public final class DefaultsProvider implements f8.a_2 {
    // Picks which of the merged lambda bodies runs.
    public final int classId;

    public DefaultsProvider(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object a() {
        Class<?>[] clsArr;
        switch (this.classId) {
            case 0:
                return v0.b_2.s(null);
            case 1:
                return v0.b_2.s(s7.u_2.a);
            case 2: {
                // The field is read only so that its class gets initialized.
                v0.b0_2 ensureLoaded = androidx.compose.foundation.c_2.a;
                return p.b0_2.a;
            }
            case 3:
                return new p.y0_2();
            case 4:
                return new p.j1_2(0);
            case 5: {
                // The field is read only so that its class gets initialized.
                float ensureLoaded = r.w_2.a;
                return Boolean.TRUE;
            }
            case 6:
                // This case and the default throw instead of returning, so reading either slot
                // fails at once with the named local in the message.
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 7: {
                // The field is read only so that its class gets initialized.
                float ensureLoaded = s0.k_2.a;
                return h3_2.a;
            }
            case 8: {
                // The field is read only so that its class gets initialized.
                v0.b0_2 ensureLoaded = s0.p_2.a;
                return l3_2.a;
            }
            case 9: {
                // The field is read only so that its class gets initialized.
                v0.b0_2 ensureLoaded = s0.p_2.a;
                return m3_2.a;
            }
            case 10:
                return s0.f1_2.e(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1);
            case 11: {
                // The field is read only so that its class gets initialized.
                v0.n2_2 ensureLoaded = s0.f1_2.a;
                return Boolean.TRUE;
            }
            case 12:
                return v0.b_2.s(new w2.x_2(null, 0L, 7));
            case 13:
                return v0.b_2.s(Boolean.FALSE);
            case 14:
                return Float.valueOf(0.0f);
            case 15:
                return Float.valueOf(1.0f);
            case 16: {
                // The field is read only so that its class gets initialized.
                e2.m_2 ensureLoaded = c4_2.a;
                return Boolean.TRUE;
            }
            case 17:
                return new d3.f_2(48);
            case 18: {
                // The field is read only so that its class gets initialized.
                v0.n2_2 ensureLoaded = o4_2.a;
                return Boolean.FALSE;
            }
            case 19:
                return r4_2.a;
            case 20:
                return new t5_2();
            case 21:
                return new i6_2();
            case 22:
                return new d3.f_2(0);
            case 23:
                return u0.p0.a;
            case 24:
                return new i7_2(null, null, null, null, null, null, null, null, null, null, null, null, 32767);
            case 25:
                return new v.y_2();
            case 26: {
                // This slot never yields a value: v0.s_2.d runs with the message, then m2.e_2 is
                // thrown.
                v0.s_2.d("Unexpected call to default provider");
                throw new m2.e_2();
            }
            case 27:
                try {
                    // Looks up the declared getThreadSession method and calls setAccessible on it.
                    // Any Throwable, such as a missing method or refused access, yields null
                    // rather than propagating.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", null);
                    declaredMethod.setAccessible(true);
                    return declaredMethod;
                } catch (Throwable unused) {
                    return null;
                }
            case 28:
                try {
                    // If the Method read from v4.c_2.e is null, returnType stays null and the slot
                    // returns null.
                    Method method = (Method) ((r7.g_2) v4.c_2.e).getValue();
                    Class<?> returnType = method != null ? method.getReturnType() : null;
                    if (returnType == null) {
                        return null;
                    }
                    Class<?> cls = Integer.TYPE;
                    clsArr = new Class[4];
                    clsArr[0] = cls;
                    clsArr[1] = SQLiteTransactionListener.class;
                    clsArr[2] = cls;
                    clsArr[3] = CancellationSignal.class;
                    // Looks up beginTransaction(int, SQLiteTransactionListener, int,
                    // CancellationSignal) on that return type. Any Throwable, including
                    // NoSuchMethodException, yields null.
                    return returnType.getDeclaredMethod("beginTransaction", clsArr);
                } catch (Throwable unused2) {
                    return null;
                }
            default:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
        }
    }
}
