/*
 * Holds a pages list and an items ArrayList for NoticesRepository.loadPages, plus a label and a
 * result. r stores the value it receives and calls loadPages again with itself.
 */
package app.sync2;

import java.util.ArrayList;
import java.util.List;

public final class LoadPagesContinuation extends x7.c_2 {

    public List pages;
    public ArrayList items;
    public java.lang.Object result;
    public int label;
    public final NoticesRepository repository;

    public LoadPagesContinuation(NoticesRepository repository, x7.c_2 $completion) {
        super($completion);
        this.repository = repository;
    }

    public final java.lang.Object r(java.lang.Object result) {
        this.result = result;
        // The sign bit is set on label, and loadPages gets null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadPages(null, this);
    }

}
