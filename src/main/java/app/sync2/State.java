/*
 * Pairs a list of Community choices with a current community that may be null.
 * BuildStateFunction.r builds it from the name-sorted list and either the community whose id
 * matches or a fallback taken from that list.
 */
package app.sync2;

import app.api.Community;
import java.util.List;
import java.util.Objects;

public final class State {

    public final List<Community> choices;
    public final Community current;

    public State(List<Community> choices, Community current) {
        this.choices = choices;
        this.current = current;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof State)) {
            return false;
        }
        State that = (State) other;
        // Objects.equals treats two null lists or two null currents as equal.
        if (!Objects.equals(this.choices, that.choices)) {
            return false;
        }
        if (!Objects.equals(this.current, that.current)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // choices must be non-null because its hashCode is called directly; a null current adds 0,
        // so for choices hash 1 the result is 31.
        int result = this.choices.hashCode() * 31;
        Community community = this.current;
        return result + (community == null ? 0 : community.hashCode());
    }

    public final String toString() {
        return "State(choices=" + this.choices + ", current=" + this.current + ")";
    }

}
