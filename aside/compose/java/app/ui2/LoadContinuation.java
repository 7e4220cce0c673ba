/*
 * Resumes FormViewModel.load: r stores the incoming result, sets the sign bit of label, and calls
 * load again with the stored view model and this object, returning whatever load returns.
 */
package app.ui2;

import java.util.LinkedHashMap;

public final class LoadContinuation extends x7.c_2 {
    public Object saved;
    public LinkedHashMap map;
    public Object result;
    public int label;
    public final FormViewModel viewModel;

    public LoadContinuation(FormViewModel viewModel, x7.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Flag the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return FormViewModel.load(this.viewModel, this);
    }
}
