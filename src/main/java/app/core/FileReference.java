/*
 * Binds a JavaRosa Reference to one local File. Reads, writes, existence checks and removal all
 * act on that file directly. getURI returns the URI given at construction, while getLocalURI gives
 * the file's absolute path. No alternative references are ever offered.
 */
package app.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.javarosa.core.reference.Reference;

/**
 * A JavaRosa reference to one file of the form's media folder, under the URI the form wrote.
 */
public final class FileReference implements Reference {
    public final File file;
    public final String uri;

    public FileReference(File file, String uri) {
        this.file = file;
        this.uri = uri;
    }

    @Override
    public boolean doesBinaryExist() {
        return file.exists();
    }

    @Override
    public InputStream getStream() throws IOException {
        // FileInputStream throws FileNotFoundException when the file is absent.
        return new FileInputStream(file);
    }

    @Override
    public String getURI() {
        return uri;
    }

    @Override
    public String getLocalURI() {
        return file.getAbsolutePath();
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public OutputStream getOutputStream() throws IOException {
        // FileOutputStream truncates an existing file, so writing replaces its whole content.
        return new FileOutputStream(file);
    }

    @Override
    public void remove() {
        file.delete();
    }

    @Override
    public Reference[] probeAlternativeReferences() {
        return new Reference[0];
    }
}
