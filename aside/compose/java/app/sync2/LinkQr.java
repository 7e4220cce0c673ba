/*
 * Serializable value read from a link QR code, with kind, version, server and code. The
 * constructor receives a bit mask of the fields that were present; kind, server and code are
 * required and version defaults to 1.
 */
package app.sync2;

import org.lordalix.mobile_app.repo.LinkQr$$serializer;

public final class LinkQr {

    public static final LinkQrCompanion Companion = new LinkQrCompanion();
    public final String kind;
    public final int version;
    public final String server;
    public final String code;

    public LinkQr(int seenFields, String kind, int version, String server, String code) {
        // 13 is bits 1, 4 and 8 (kind, server, code). For example, seenFields 7 gives 7 & 13 = 5,
        // so code is absent and construction does not complete.
        if (13 != (seenFields & 13)) {
            e9.n0_2.e(seenFields, 13, LinkQr$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.kind = kind;
        // Bit 2 marks version as present, so seenFields 13 gives version 1 whatever the version
        // argument is.
        if ((seenFields & 2) == 0) {
            this.version = 1;
        } else {
            this.version = version;
        }
        this.server = server;
        this.code = code;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinkQr)) {
            return false;
        }
        LinkQr linkQr = (LinkQr) obj;
        return g8.k_2.a(this.kind, linkQr.kind) && this.version == linkQr.version && g8.k_2.a(this.server, linkQr.server) && g8.k_2.a(this.code, linkQr.code);
    }

    public final int hashCode() {
        return this.code.hashCode() + a5.m_2.i(this.server, a5.m_2.e(this.version, this.kind.hashCode() * 31, 31), 31);
    }

    public final String toString() {
        return "LinkQr(kind=" + this.kind + ", version=" + this.version + ", server=" + this.server + ", code=" + this.code + ")";
    }
}
