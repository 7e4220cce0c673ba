/*
 * Holds one cycle record decoded by kotlinx.serialization: six required strings, a list of string
 * communities and a list of rounds. The constructor takes a bitmask of the properties the decoder
 * saw. It rejects input that lacks any of the first six and fills an absent list with
 * EmptyList.INSTANCE. equals, hashCode and toString work on all eight fields in declaration order.
 * childSerializers supplies the element serializers for the two lists, and Companion returns the
 * serializer object.
 */
package app.api;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import org.lordalix.mobile_app.api.MonitoringRound$$serializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

import java.util.List;

import org.lordalix.mobile_app.api.Cycle$$serializer;

public final class Cycle {
    public static final CycleCompanion Companion = new CycleCompanion();
    /**
     * Slots follow the constructor parameters after seen. The six string slots hold null, slot 6
     * lazily builds a list-of-String serializer for communities, and slot 7 lazily builds a
     * list-of-MonitoringRound serializer for rounds.
     */
    public static final Lazy[] childSerializers;
    public final List communities;
    public final String endDate;
    public final String id;
    public final String name;
    public final String organization;
    public final List rounds;
    public final String startDate;
    public final String status;

    // Each bit of seen marks a field that was present in the decoded input; absent ones get defaults.
    public Cycle(final int seen, final String id, final String organization, final String name, final String startDate, final String endDate, final String status, final List communities, final List rounds) {

        super();
        // 63 is 0x3f, bits 0 to 5, which are the required fields id through status. Example: seen
        // 0xbf has all six plus rounds, so 0xbf & 0x3f is 63 and construction goes on. Seen 0x3e
        // lacks id, so the test gives 0x3e and the missing-field exception is raised with seen,
        // the required mask and the descriptor.
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, Cycle$$serializer.INSTANCE.getDescriptor());
            // Reached only if throwMissingFieldException returns. NullPointerException keeps the object from
            // being used.
            throw null;
        }
        this.id = id;
        this.organization = organization;
        this.name = name;
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        // communities is bit 0x40 and rounds is 0x80. When absent they default to
        // EmptyList.INSTANCE, never null.
        if ((seen & 0x40) == 0) {
            this.communities = EmptyList.INSTANCE;
        } else {
            this.communities = communities;
        }
        if ((seen & 0x80) == 0) {
            this.rounds = EmptyList.INSTANCE;
            return;
        }
        this.rounds = rounds;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Cycle)) {
            return false;
        } else {
            final Cycle that = (Cycle) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.organization, that.organization)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.endDate, that.endDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.communities, that.communities)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.rounds, that.rounds);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Folds the eight fields in the same order equals compares them, multiplying by 31 at each
        // step. No field is null-checked, so the six required strings must be non-null. An absent
        // list is never null here because the constructor substitutes EmptyList.
        return ((((((this.id.hashCode() * 31 + this.organization.hashCode()) * 31 + this.name.hashCode()) * 31 + this.startDate.hashCode()) * 31 + this.endDate.hashCode()) * 31 + this.status.hashCode()) * 31 + this.communities.hashCode()) * 31 + this.rounds.hashCode();
    }

    @Override
    public final String toString() {
        return "Cycle(id=" + this.id + ", organization=" + this.organization + ", name=" + this.name + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", status=" + this.status + ", communities=" + this.communities + ", rounds=" + this.rounds + ")";
    }

    static {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        // With PUBLICATION, threads that race on first access may each build a serializer, but
        // only one result is kept, and no lock is taken. Each list serializer is created only when
        // it is first requested.
        childSerializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(mode, () -> new ArrayListSerializer(StringSerializer.INSTANCE)), LazyKt.lazy(mode, () -> new ArrayListSerializer(MonitoringRound$$serializer.INSTANCE))};
    }
}
