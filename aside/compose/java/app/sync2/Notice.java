/*
 * Immutable record of one notice, with equals, hashCode and toString that cover all seven fields
 * in declaration order. There are three ways to build one: from a presence bitmask, where optional
 * fields take defaults; with every field given; or with a mask that can drop the link, which
 * always leaves read false. Companion provides the serializer that NoticeSerializers wraps.
 */
package app.sync2;

import org.lordalix.mobile_app.repo.Notice$$serializer;
import outline.ComposeRuntime;

public final class Notice {

    public final static NoticeCompanion Companion = new NoticeCompanion();

    public final String id;
    public final String kind;
    public final String title;
    public final String text;
    public final String link;
    public final String at;
    public final boolean read;

    // Used by the generated serializer; the bits of seen1 mark which fields were present.
    public Notice(int seen1, String id, String kind, String title, String text, String link, String at, boolean read) {
        // 39 sets bits 0, 1, 2 and 5, which are id, kind, title and at; for example, seen1 = 7
        // lacks bit 5, so 7 & 39 = 7, e9.n0_2.e is called, and the throw null that follows raises
        // a NullPointerException if it is reached.
        if (39 != (seen1 & 39)) {
            e9.n0_2.e(seen1, 39, Notice$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.kind = kind;
        this.title = title;
        // Bit 3 (8) is text, bit 4 (16) is link and bit 6 (64) is read; when a bit is missing,
        // that field becomes "", null or false.
        if ((seen1 & 8) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        if ((seen1 & 16) == 0) {
            this.link = null;
        } else {
            this.link = link;
        }
        this.at = at;
        if ((seen1 & 64) == 0) {
            this.read = false;
        } else {
            this.read = read;
        }
    }

    public Notice(String id, String kind, String title, String text, String link, String at, boolean read) {
        // Of the String fields, link is the only one not passed to g8.k_2.e, which matches the
        // null that the other constructors can give it.
        g8.k_2.e(id, "id");
        g8.k_2.e(kind, "kind");
        g8.k_2.e(title, "title");
        g8.k_2.e(text, "text");
        g8.k_2.e(at, "at");
        this.id = id;
        this.kind = kind;
        this.title = title;
        this.text = text;
        this.link = link;
        this.at = at;
        this.read = read;
    }

    // Default-arguments constructor: bit 0x10 of mask drops the link; read is always false.
    public Notice(String id, String kind, String title, String text, String link, String at, int mask) {
        this(id, kind, title, text, (mask & 0x10) != 0 ? null : link, at, false);
    }

    /**
     * Each String goes through g8.k_2.a and read is compared with ==, so two notices that differ
     * only in read are not equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Notice)) {
            return false;
        }
        Notice that = (Notice) other;
        if (!g8.k_2.a(this.id, that.id)) {
            return false;
        }
        if (!g8.k_2.a(this.kind, that.kind)) {
            return false;
        }
        if (!g8.k_2.a(this.title, that.title)) {
            return false;
        }
        if (!g8.k_2.a(this.text, that.text)) {
            return false;
        }
        if (!g8.k_2.a(this.link, that.link)) {
            return false;
        }
        if (!g8.k_2.a(this.at, that.at)) {
            return false;
        }
        return this.read == that.read;
    }

    /**
     * The id hash times 31 starts a chain in which ComposeRuntime.addHash brings in kind, title
     * and text. link is then added inline, with null counting 0, and the sum is multiplied by 31.
     * After at, the Boolean hash of read is added last, with no multiply.
     */
    public final int hashCode() {
        int idHash = this.id.hashCode() * 31;
        int kindHash = ComposeRuntime.addHash(this.kind, idHash, 31);
        int titleHash = ComposeRuntime.addHash(this.title, kindHash, 31);
        int textHash = ComposeRuntime.addHash(this.text, titleHash, 31);
        String link = this.link;
        int linkHash = (textHash + (link == null ? 0 : link.hashCode())) * 31;
        int atHash = ComposeRuntime.addHash(this.at, linkHash, 31);
        return Boolean.hashCode(this.read) + atHash;
    }

    public final String toString() {
        // The labels and values alternate, so the output reads like Notice(id=..., ..., link=null,
        // at=..., read=false).
        StringBuilder builder = ComposeRuntime.newBuilder("Notice(id=", this.id, ", kind=", this.kind, ", title=");
        ComposeRuntime.appendFour(builder, this.title, ", text=", this.text, ", link=");
        ComposeRuntime.appendFour(builder, this.link, ", at=", this.at, ", read=");
        builder.append(this.read);
        builder.append(")");
        return builder.toString();
    }

}
