/*
 * JavaRosa reference factory for the roots file-csv, file, images, audio and video. It maps each
 * such reference to a file under the shared media directory held by MediaRoot.
 */
package app.form;

import java.io.File;

import org.javarosa.core.reference.PrefixedRootFactory;
import org.javarosa.core.reference.Reference;

import kotlin.jvm.internal.Intrinsics;
import app.core.FileReference;

public final class FileReferenceFactory extends PrefixedRootFactory {
    public static final FileReferenceFactory INSTANCE = new FileReferenceFactory(new String[]{"file-csv", "file", "images", "audio", "video"});

    public FileReferenceFactory(String[] roots) {
        super(roots);
    }

    @Override
    public final Reference factory(String terminal, String uri) {
        Intrinsics.checkNotNullParameter(terminal, "terminal");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // mediaDir is read on every call, so later changes apply to later lookups. With no
        // directory set, the working directory "." is the base, e.g. terminal "a/b.png" resolves
        // to ./a/b.png.
        File file = MediaRoot.mediaDir;
        if (file == null) {
            file = new File(".");
        }
        return new FileReference(new File(file, terminal), uri);
    }
}
