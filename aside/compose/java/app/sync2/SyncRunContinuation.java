/*
 * Holds the suspended state of SyncRunner.runSync: two ApiClient references, an Iterator, the
 * current CaptureEntity, a SubmissionResult, four ints and a long. Its resume point is the field
 * named state, and r sets that field's top bit.
 */
package app.sync2;

import app.api.ApiClient;
import app.api.SubmissionResult;
import app.runner.SyncRunner;
import app.store.CaptureEntity;
import java.util.Iterator;

public final class SyncRunContinuation extends x7.c_2 {
	public ApiClient L$0;
	public Iterator L$1;
	public CaptureEntity L$2;
	public ApiClient L$3;
	public SubmissionResult L$4;
	public int I$0;
	public int I$1;
	public int I$2;
	public int I$3;
	public long J$0;
	public Object result;
	public int state;
	public final SyncRunner this$0;

	public SyncRunContinuation(SyncRunner syncRunner, x7.c_2 completion) {
		super(completion);
		this.this$0 = syncRunner;
	}

	@Override
	public final Object r(Object obj) {
		this.result = obj;
		this.state |= Integer.MIN_VALUE;
		return this.this$0.runSync(null, null, this);
	}
}
