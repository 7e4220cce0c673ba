/*
 * Returns the shared serializer instance for Problem, reached through Problem.Companion.
 */
package app.api;

import kotlinx.serialization.KSerializer;

import org.lordalix.mobile_app.api.Problem$$serializer;

public final class ProblemCompanion {
    public final KSerializer<Problem> serializer() {
        return Problem$$serializer.INSTANCE;
    }
}
