/*
 * Returns the shared Notice$$serializer instance for the Notice type.
 */
package app.sync2;

import org.lordalix.mobile_app.repo.Notice$$serializer;

public final class NoticeCompanion {
    public final a9.a_2 serializer() {
        return Notice$$serializer.INSTANCE;
    }
}
