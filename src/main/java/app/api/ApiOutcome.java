package app.api;

/**
 * What sending a submission came to: {@link Answered}, {@link Conflict} or {@link Refused}.
 */
public interface ApiOutcome {
}
