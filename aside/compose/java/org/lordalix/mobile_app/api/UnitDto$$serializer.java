package org.lordalix.mobile_app.api;

import a9.e_2;

import c9.f_2;

import d9.a_2;
import d9.b_2;

import e9.a1_2;
import e9.n0_2;
import e9.p0;
import e9.w_2;

import g8.k_2;

import g9.q_2;

import java.util.List;

import app.api.Person;
import org.lordalix.mobile_app.api.UnitDto;

import r7.c_2;
import r7.g_2;

import s7.s_2;

@c_2
public final class UnitDto$$serializer implements w_2 {
    public static final UnitDto$$serializer INSTANCE = new UnitDto$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // 12 elements. As in the other serializers, the order of names here fixes the slot in the
        // childSerializers literal, the case label and the write index.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.UnitDto", INSTANCE, 12);
        // id, name, kind, cycle, status and updated_at are registered with false, and serialize
        // writes them unconditionally. The six registered with true are the conditional writes.
        pluginDescriptor.l("id", false);
        pluginDescriptor.l("name", false);
        pluginDescriptor.l("kind", false);
        pluginDescriptor.l("cycle", false);
        pluginDescriptor.l("community", true);
        pluginDescriptor.l("community_name", true);
        pluginDescriptor.l("enrollment", true);
        pluginDescriptor.l("status", false);
        pluginDescriptor.l("merged_into", true);
        pluginDescriptor.l("main_person", true);
        pluginDescriptor.l("members", true);
        pluginDescriptor.l("updated_at", false);
        descriptor = pluginDescriptor;
    }

    private UnitDto$$serializer() {
    }

    @Override
    public final a9.a_2[] childSerializers() {
        g_2[] childSerializers = UnitDto.childSerializers;
        a1_2 stringSerializer = a1_2.a;
        // The literal is positional. Slot 9 pairs main_person with Person$$serializer, and slot 10
        // comes from position 10 of UnitDto's own table. Moving an entry pairs a field with
        // another field's serializer.
        return new a9.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, y1.c_2.r(stringSerializer), stringSerializer, stringSerializer, stringSerializer, y1.c_2.r(stringSerializer), y1.c_2.r(Person$$serializer.INSTANCE), (a9.a_2) childSerializers[10].getValue(), stringSerializer};
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final UnitDto deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 descriptor = getDescriptor();
        a_2 compositeDecoder = decoder.b(descriptor);
        g_2[] childSerializers = UnitDto.childSerializers;
        String id = null;
        String name = null;
        String kind = null;
        String cycle = null;
        String community = null;
        String communityName = null;
        String enrollment = null;
        String status = null;
        String mergedInto = null;
        String updatedAt = null;
        Person mainPerson = null;
        List members = null;
        boolean reading = true;
        // One bit per field read, handed to the constructor to check required fields
        int fieldMask = 0;
        // Field i sets bit 1 << i, so reading all 12 fields gives 4095. Bits 0 to 3, 7 and 11
        // belong to the fields registered with false.
        while (reading) {
            int index = compositeDecoder.o(descriptor);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = compositeDecoder.A(descriptor, 0);
                    fieldMask |= 1;
                    break;
                case 1:
                    name = compositeDecoder.A(descriptor, 1);
                    fieldMask |= 2;
                    break;
                case 2:
                    kind = compositeDecoder.A(descriptor, 2);
                    fieldMask |= 4;
                    break;
                case 3:
                    cycle = compositeDecoder.A(descriptor, 3);
                    fieldMask |= 8;
                    break;
                case 4:
                    // community and merged_into are read through z and may stay null.
                    // community_name and enrollment, between them, are read with A.
                    community = (String) compositeDecoder.z(descriptor, 4, a1_2.a, community);
                    fieldMask |= 16;
                    break;
                case 5:
                    communityName = compositeDecoder.A(descriptor, 5);
                    fieldMask |= 32;
                    break;
                case 6:
                    enrollment = compositeDecoder.A(descriptor, 6);
                    fieldMask |= 64;
                    break;
                case 7:
                    status = compositeDecoder.A(descriptor, 7);
                    fieldMask |= 128;
                    break;
                case 8:
                    mergedInto = (String) compositeDecoder.z(descriptor, 8, a1_2.a, mergedInto);
                    fieldMask |= 256;
                    break;
                case 9:
                    mainPerson = (Person) compositeDecoder.z(descriptor, 9, Person$$serializer.INSTANCE, mainPerson);
                    fieldMask |= 512;
                    break;
                case 10:
                    members = (List) compositeDecoder.d(descriptor, 10, (a9.a_2) childSerializers[10].getValue(), members);
                    fieldMask |= 1024;
                    break;
                case 11:
                    updatedAt = compositeDecoder.A(descriptor, 11);
                    fieldMask |= 2048;
                    break;
                default:
                    // Any index other than -1 and 0 to 11 throws here; only -1 ends the loop.
                    throw new e_2(index);
            }
        }
        compositeDecoder.e(descriptor);
        // Arguments follow field index with the mask first, so main_person comes before members
        // and updated_at last.
        return new UnitDto(fieldMask, id, name, kind, cycle, community, communityName, enrollment, status, mergedInto, mainPerson, members, updatedAt);
    }

    public final void serialize(d9.c_2 encoder, UnitDto value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 descriptor = getDescriptor();
        g9.q_2 compositeEncoder = encoder.b(descriptor);
        g_2[] childSerializers = UnitDto.childSerializers;
        String id = value.id;
        List members = value.members;
        Person mainPerson = value.mainPerson;
        String mergedInto = value.mergedInto;
        String enrollment = value.enrollment;
        String communityName = value.communityName;
        String community = value.community;
        // Writes run in ascending index order, 0 through 11.
        compositeEncoder.v(descriptor, 0, id);
        compositeEncoder.v(descriptor, 1, value.name);
        compositeEncoder.v(descriptor, 2, value.kind);
        compositeEncoder.v(descriptor, 3, value.cycle);
        // Optional fields are written only when defaults are forced or the value differs from its default
        if (compositeEncoder.x(descriptor) || community != null) {
            compositeEncoder.t(descriptor, 4, a1_2.a, community);
        }
        // community_name and enrollment are skipped when equal to "", not when null, unlike
        // community and merged_into.
        if (compositeEncoder.x(descriptor) || !k_2.a(communityName, "")) {
            compositeEncoder.v(descriptor, 5, communityName);
        }
        if (compositeEncoder.x(descriptor) || !k_2.a(enrollment, "")) {
            compositeEncoder.v(descriptor, 6, enrollment);
        }
        compositeEncoder.v(descriptor, 7, value.status);
        if (compositeEncoder.x(descriptor) || mergedInto != null) {
            compositeEncoder.t(descriptor, 8, a1_2.a, mergedInto);
        }
        if (compositeEncoder.x(descriptor) || mainPerson != null) {
            compositeEncoder.t(descriptor, 9, Person$$serializer.INSTANCE, mainPerson);
        }
        if (compositeEncoder.x(descriptor) || !k_2.a(members, s_2.a)) {
            compositeEncoder.u(descriptor, 10, (a9.a_2) childSerializers[10].getValue(), members);
        }
        compositeEncoder.v(descriptor, 11, value.updatedAt);
        compositeEncoder.w(descriptor);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (UnitDto) value);
    }

    @Override
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }
}
