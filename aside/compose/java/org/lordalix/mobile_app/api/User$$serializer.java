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

import org.lordalix.mobile_app.api.User;

import r7.c_2;
import r7.g_2;

import s7.s_2;

@c_2
public final class User$$serializer implements w_2 {
    public static final User$$serializer INSTANCE = new User$$serializer();
    public static final int $stable;
    private static final f_2 descriptor;

    static {
        $stable = 8;
        // Five elements. username, roles and organizations are registered with true and are
        // written conditionally, while id and name are always written.
        p0 pluginDescriptor = new p0("org.lordalix.mobile_app.api.User", INSTANCE, 5);
        pluginDescriptor.l("id", false);
        pluginDescriptor.l("username", true);
        pluginDescriptor.l("name", false);
        pluginDescriptor.l("roles", true);
        pluginDescriptor.l("organizations", true);
        descriptor = pluginDescriptor;
    }

    private User$$serializer() {
    }

    @Override
    public final a9.a_2[] childSerializers() {
        g_2[] childSerializers = User.childSerializers;
        a1_2 stringSerializer = a1_2.a;
        // Slots 0 to 2 share one string serializer, and slots 3 and 4 come from the same positions
        // in User's own table.
        return new a9.a_2[]{stringSerializer, stringSerializer, stringSerializer, (a9.a_2) childSerializers[3].getValue(), (a9.a_2) childSerializers[4].getValue()};
    }

    @Override
    public final f_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final User deserialize(b_2 decoder) {
        k_2.e(decoder, "decoder");
        f_2 descriptor = getDescriptor();
        a_2 compositeDecoder = decoder.b(descriptor);
        g_2[] childSerializers = User.childSerializers;
        boolean reading = true;
        String id = null;
        String username = null;
        String name = null;
        List roles = null;
        List organizations = null;
        // One bit per field read, handed to the constructor to check required fields
        int fieldMask = 0;
        while (reading) {
            int index = compositeDecoder.o(descriptor);
            // This chain replaces a switch. -1 ends the loop and 0 to 3 are handled explicitly.
            // Any other index except 4 throws, so index 4 lands in the final branch.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                id = compositeDecoder.A(descriptor, 0);
                fieldMask |= 1;
            } else if (index == 1) {
                username = compositeDecoder.A(descriptor, 1);
                fieldMask |= 2;
            } else if (index == 2) {
                name = compositeDecoder.A(descriptor, 2);
                fieldMask |= 4;
            } else if (index == 3) {
                roles = (List) compositeDecoder.d(descriptor, 3, (a9.a_2) childSerializers[3].getValue(), roles);
                fieldMask |= 8;
            } else if (index != 4) {
                throw new e_2(index);
            } else {
                organizations = (List) compositeDecoder.d(descriptor, 4, (a9.a_2) childSerializers[4].getValue(), organizations);
                fieldMask |= 16;
            }
        }
        compositeDecoder.e(descriptor);
        // Indices 0 to 4 set bits 1, 2, 4, 8 and 16, so reading all five fields gives 31. Fields
        // not read stay null with their bit clear.
        return new User(fieldMask, id, username, name, roles, organizations);
    }

    public final void serialize(d9.c_2 encoder, User value) {
        k_2.e(encoder, "encoder");
        k_2.e(value, "value");
        f_2 descriptor = getDescriptor();
        g9.q_2 compositeEncoder = encoder.b(descriptor);
        g_2[] childSerializers = User.childSerializers;
        String id = value.id;
        List organizations = value.organizations;
        List roles = value.roles;
        String username = value.username;
        compositeEncoder.v(descriptor, 0, id);
        // Optional fields are written only when defaults are forced or the value differs from its default
        if (compositeEncoder.x(descriptor) || !k_2.a(username, "")) {
            compositeEncoder.v(descriptor, 1, username);
        }
        // name, at index 2, is written between the optional username and roles to keep ascending
        // index order.
        compositeEncoder.v(descriptor, 2, value.name);
        if (compositeEncoder.x(descriptor) || !k_2.a(roles, s_2.a)) {
            compositeEncoder.u(descriptor, 3, (a9.a_2) childSerializers[3].getValue(), roles);
        }
        if (compositeEncoder.x(descriptor) || !k_2.a(organizations, s_2.a)) {
            compositeEncoder.u(descriptor, 4, (a9.a_2) childSerializers[4].getValue(), organizations);
        }
        compositeEncoder.w(descriptor);
    }

    @Override
    public void serialize(d9.c_2 encoder, Object value) {
        serialize(encoder, (User) value);
    }

    @Override
    public a9.a_2[] typeParametersSerializers() {
        return n0_2.b;
    }
}
