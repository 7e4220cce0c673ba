/*
 * SendResult that reports counts of sent, rejected and failed items. equals compares all three
 * counts, so two results with the same numbers are equal.
 */
package app.sync2;

public final class SendDone implements SendResult {
    public final int sent;
    public final int rejected;
    public final int failed;

    public SendDone(int sent, int rejected, int failed) {
        this.sent = sent;
        this.rejected = rejected;
        this.failed = failed;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SendDone)) {
            return false;
        }
        SendDone sendDone = (SendDone) obj;
        return this.sent == sendDone.sent && this.rejected == sendDone.rejected && this.failed == sendDone.failed;
    }

    public final int hashCode() {
        return Integer.hashCode(this.failed) + a5.m_2.e(this.rejected, Integer.hashCode(this.sent) * 31, 31);
    }

    public final String toString() {
        int sentCount = this.sent;
        int rejectedCount = this.rejected;
        int failedCount = this.failed;
        // The printed label starts with Done, not SendDone. For example, sent 2 and rejected 1
        // build Done(sent=2, rejected=1, failed= before the failed count and the closing
        // parenthesis are added.
        StringBuilder sb = new StringBuilder("Done(sent=");
        sb.append(sentCount);
        sb.append(", rejected=");
        sb.append(rejectedCount);
        sb.append(", failed=");
        return p.r_2.f(sb, failedCount, ")");
    }
}
