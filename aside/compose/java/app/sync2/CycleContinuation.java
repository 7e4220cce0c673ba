/*
 * Holds two CaptureEntity references, a key and a long timestamp for
 * CaptureRepository.correctCapture. r stores the value it receives and calls correctCapture again
 * with itself.
 */
package app.sync2;

import app.store.CaptureEntity;

public final class CycleContinuation extends x7.c_2 {

    public CaptureEntity previous;
    public CaptureEntity capture;
    public String key;
    public long timestamp;
    public Object result;
    public int label;
    public final CaptureRepository repository;

    public CycleContinuation(CaptureRepository captureRepository, x7.c_2 continuation) {
        super(continuation);
        this.repository = captureRepository;
    }

    public final Object r(Object obj) {
        this.result = obj;
        // The sign bit on label is set before the call, and correctCapture gets null as its first
        // argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.correctCapture(null, this);
    }
}
