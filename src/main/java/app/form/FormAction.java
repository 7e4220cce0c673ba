package app.form;

/**
 * One step of a form walk: a question (Ask), an offer to add a repeat (AddRepeat) or the end
 * (Finished).
 */
public interface FormAction {
}
