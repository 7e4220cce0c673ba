/*
 * Holds a key, a collection of captures, an f9.x_2 and a validated CaptureEntity for
 * CaptureRepository.queueCapture. r stores the value it receives and calls queueCapture again with
 * itself.
 */
package app.sync2;

import app.store.CaptureEntity;
import java.util.Collection;

public final class ValidateContinuation extends x7.c_2 {

    public String key;
    public Collection captures;
    public f9.x_2 capture;
    public CaptureEntity validated;
    public Object result;
    public int label;
    public final CaptureRepository repository;

    public ValidateContinuation(CaptureRepository repository, x7.c_2 $completion) {
        super($completion);
        this.repository = repository;
    }

    public final Object r(Object result) {
        this.result = result;
        // The sign bit is set on label, and queueCapture gets null for each of its first four
        // arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.queueCapture(null, null, null, null, this);
    }
}
