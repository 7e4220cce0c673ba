/*
 * Holds the suspended state of StateHolder.fetchVersionSafely, with an AppVersion kept in L$0. r
 * saves the resumed value, sets the top bit of label and re-enters the method.
 */
package app.sync2;

import app.api.AppVersion;
import app.core.StateHolder;

public final class LinkSyncContinuation extends x7.c_2 {
	public AppVersion L$0;
	public Object result;
	public int label;
	public final StateHolder this$0;

	public LinkSyncContinuation(StateHolder stateHolder, x7.c_2 completion) {
		super(completion);
		this.this$0 = stateHolder;
	}

	@Override
	public final Object r(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.fetchVersionSafely(null, this);
	}
}
