package app.form;

/**
 * A typed answer to one question: exactly these six kinds.
 */
public sealed interface Answer permits TextAnswer, IntegerAnswer, DecimalAnswer, DayAnswer, OneAnswer, ManyAnswer {
}
