package app.ui2;

import app.form.Answer;

/** Input read as an answer; null when nothing was typed or chosen. */
public final class GoodResult implements ParseResult {
    public final Answer answer;

    public GoodResult(Answer answer) {
        this.answer = answer;
    }
}
