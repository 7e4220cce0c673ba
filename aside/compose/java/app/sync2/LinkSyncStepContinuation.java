/*
 * Holds the suspended state of StateHolder.loadVersionInfo. r stores the resumed value, sets the
 * top bit of label and calls loadVersionInfo again with this object.
 */
package app.sync2;

import app.core.StateHolder;

public final class LinkSyncStepContinuation extends x7.c_2 {
	public Object result;
	public int label;
	public final StateHolder this$0;

	public LinkSyncStepContinuation(StateHolder stateHolder, x7.c_2 completion) {
		super(completion);
		this.this$0 = stateHolder;
	}

	@Override
	public final Object r(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.loadVersionInfo(this);
	}
}
