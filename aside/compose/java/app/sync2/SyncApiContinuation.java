/*
 * Holds the suspended state of SyncRunner.callApi, saving a CaptureEntity, an f9.x_2 value and
 * three Strings. r stores the resumed value, sets the top bit of label and calls callApi again.
 */
package app.sync2;

import app.runner.SyncRunner;
import app.store.CaptureEntity;

public final class SyncApiContinuation extends x7.c_2 {
	public CaptureEntity L$0;
	public f9.x_2 L$1;
	public String L$2;
	public String L$3;
	public String L$4;
	public Object result;
	public int label;
	public final SyncRunner this$0;

	public SyncApiContinuation(SyncRunner syncRunner, x7.c_2 completion) {
		super(completion);
		this.this$0 = syncRunner;
	}

	@Override
	public final Object r(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.this$0.callApi(null, this);
	}
}
