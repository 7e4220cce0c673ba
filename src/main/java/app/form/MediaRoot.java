/*
 * Process-wide form setup. Reading lazyValue's value registers the XForms module and the file
 * reference factory, and mediaDir names the base folder that factory resolves against.
 */
package app.form;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.javarosa.core.reference.ReferenceManager;
import org.javarosa.model.xform.XFormsModule;

public final class MediaRoot {

    public static final MediaRoot INSTANCE = new MediaRoot();

    /**
     * Kotlin's default lazy is synchronized, so this registration runs once, on the first access
     * of value.
     */
    public static final Lazy lazyValue = LazyKt.lazy(() -> {
        new XFormsModule().registerModule();
        ReferenceManager.instance().addReferenceFactory(FileReferenceFactory.INSTANCE);
        return Boolean.TRUE;
    });

    /**
     * volatile, so a directory set on one thread is seen by lookups on another.
     */
    public static volatile File mediaDir;
}
