/*
 * Returns the Member$$serializer singleton, the KSerializer that encodes and decodes Member
 * values.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.Member$$serializer;

public final class MemberCompanion {
    public final KSerializer<Member> serializer() {
        return Member$$serializer.INSTANCE;
    }
}
