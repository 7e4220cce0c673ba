package app.form;

/**
 * What a question asks for. Screens switch on the ordinal, so the first eight keep their order.
 */
public enum QuestionKind {
    TEXT, INTEGER, DECIMAL, DATE, ONE, MANY, CONSENT, LONG_TEXT, NOTE, OTHER
}
