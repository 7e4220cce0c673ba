package app.form;

import java.io.File;

import b5.LazyKt;
import app.api.ProviderFactory;
import r7.Lazy;

public final class MediaRoot {

    public static final MediaRoot INSTANCE = new MediaRoot();

    public static final Lazy lazyValue = LazyKt.lazy(new ProviderFactory(9));

    /**
     * Volatile, so a directory set on one thread is visible to reference lookups on others. Null
     * until set.
     */
    public static volatile File mediaDir;
}
