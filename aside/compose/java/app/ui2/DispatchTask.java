/*
 * Runs one of three deferred actions, chosen by kind. Kind 0 hands the stored Community to a
 * callback, and kind 1 opens a notice's link with a view intent. Kind 2 reads frames until the
 * reader stops, and it only continues past the first read if that read returns true. It reports
 * the outcome to the handler and always calls j9.b_2.d on the reader afterwards.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.IOException;

public final class DispatchTask implements f8.a_2 {
    public final int kind;
    public final Object target;
    public final Object data;

    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.data = obj2;
    }

    /**
     * The arguments here are stored in the swapped order: the handler goes into data and the
     * reader goes into target.
     */
    public DispatchTask(p9.n_2 handler, p9.r_2 reader) {
        this.kind = 2;
        this.data = handler;
        this.target = reader;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ((f8.c_2) this.target).f((app.api.Community) this.data);
                return r7.y_2.a;
            case 1:
                Context context = (Context) this.target;
                String str = ((app.sync2.Notice) this.data).link;
                g8.k_2.b(str);
                Uri uri = Uri.parse(str);
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                return r7.y_2.a;
            default:
                p9.n_2 handler = (p9.n_2) this.data;
                p9.r_2 reader = (p9.r_2) this.target;
                try {
                    boolean received = reader.b(true, this);
                    // A false result from the first read ends the loop at once through the
                    // IOException branch, which reports codes 2, 2 with the exception.
                    if (!received) {
                        throw new IOException("Required SETTINGS preface not received");
                    }
                    while (reader.b(false, this)) {
                    }
                } catch (IOException e) {
                    handler.b(2, 2, e);
                    j9.b_2.d(reader);
                    return r7.y_2.a;
                } catch (Throwable th) {
                    handler.b(3, 3, null);
                    j9.b_2.d(reader);
                    throw th;
                }
                handler.b(1, 9, null);
                j9.b_2.d(reader);
                return r7.y_2.a;
        }
    }
}
