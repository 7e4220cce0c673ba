/*
 * Holds the suspended state of CoreSyncStep.runSchedule: an ApiClient, a List, an Iterator, the
 * current SubmissionStatus and an int. r stores the resumed value, sets the top bit of label and
 * re-enters runSchedule.
 */
package app.sync2;

import app.api.ApiClient;
import app.api.SubmissionStatus;
import app.core.CoreSyncStep;
import java.util.Iterator;
import java.util.List;

public final class ScheduleSyncContinuation extends x7.c_2 {
	public ApiClient L$0;
	public List L$1;
	public Iterator L$2;
	public SubmissionStatus L$3;
	public int I$0;
	public Object result;
	public int label;
	public final CoreSyncStep this$0;

	public ScheduleSyncContinuation(CoreSyncStep coreSyncStep, x7.c_2 completion) {
		super(completion);
		this.this$0 = coreSyncStep;
	}

	@Override
	public final Object r(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.runSchedule(null, this);
	}
}
