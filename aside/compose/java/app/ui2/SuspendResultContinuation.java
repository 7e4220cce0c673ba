/*
 * Holds the suspended state of FormViewModel.submitAnswers between suspensions. invokeSuspend
 * stores the resumed result, sets the sign bit on label, and calls submitAnswers again with this
 * continuation.
 */
package app.ui2;

import app.form.FormEntryHelper;
import x7.ContinuationImpl;

public final class SuspendResultContinuation extends ContinuationImpl {

    public FormEntryHelper helper;

    public Object result;

    public int label;

    public final FormViewModel viewModel;

    public SuspendResultContinuation(FormViewModel formViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = formViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the continuation as resumed.
        this.label |= Integer.MIN_VALUE;
        return FormViewModel.submitAnswers(this.viewModel, this);
    }
}
