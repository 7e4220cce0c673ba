/*
 * Value holding a text query, a set of CaptureStatus values and an optional form id. query and
 * statuses are checked as non-null parameters, while formId may be null. equals compares all three
 * fields, and hashCode and toString follow the same order.
 */
package app.sync2;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class Filter {

    public final String query;
    public final Set<CaptureStatus> statuses;
    public final String formId;

    public Filter(String query, Set<CaptureStatus> statuses, String formId) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(statuses, "statuses");
        this.query = query;
        this.statuses = statuses;
        this.formId = formId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Filter)) {
            return false;
        }
        Filter that = (Filter) other;
        if (!Intrinsics.areEqual(this.query, that.query)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statuses, that.statuses)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.formId, that.formId)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The query hash times 31 plus the statuses hash, all times 31, then the formId hash; for
        // example, hashes 1 and 2 with a null formId give (31 + 2) * 31 + 0 = 1023.
        int result = (this.statuses.hashCode() + (this.query.hashCode() * 31)) * 31;
        String formId = this.formId;
        return result + (formId == null ? 0 : formId.hashCode());
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Filter(query=");
        builder.append(this.query);
        builder.append(", statuses=");
        builder.append(this.statuses);
        builder.append(", formId=");
        // A null formId prints as formId=null.
        return builder.append(this.formId).append(")").toString();
    }

}
