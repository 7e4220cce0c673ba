/*
 * Answer holding a whole number as a primitive long. Equality is plain numeric comparison, and the
 * hash is Long.hashCode, which XORs the high and low 32 bits.
 */
package app.form;

public final class IntegerAnswer implements Answer {

    public final long number;

    public IntegerAnswer(long number) {
        this.number = number;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntegerAnswer)) {
            return false;
        }

        if (this.number == ((IntegerAnswer) obj).number) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.number);
    }

    @Override
    public final String toString() {
        return "Integer(number=" + this.number + ")";
    }
}
