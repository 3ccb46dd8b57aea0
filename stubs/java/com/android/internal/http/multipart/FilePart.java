// Stand-in for com.android.internal.http.multipart.FilePart, a hidden Android class removed from the
// platform long ago (not in android-all 15). Only what sync/MultipartRequest calls.
package com.android.internal.http.multipart;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

/**
 * A file form field: the file's bytes, sent under the given file name with a content type guessed
 * from that name (application/octet-stream when unknown).
 */
public class FilePart extends Part {

    private final String fileName;
    private final File file;

    public FilePart(String name, String fileName, File file) throws FileNotFoundException {
        super(name);
        if (file == null) {
            throw new IllegalArgumentException("File may not be null");
        }
        if (!file.isFile()) {
            throw new FileNotFoundException("File is not a normal file: " + file);
        }
        if (!file.canRead()) {
            throw new FileNotFoundException("File is not readable: " + file);
        }
        this.file = file;
        this.fileName = fileName != null ? fileName : file.getName();
    }

    @Override
    protected String getFileName() {
        return fileName;
    }

    @Override
    protected String getContentType() {
        String guessed = URLConnection.guessContentTypeFromName(fileName);
        return guessed != null ? guessed : "application/octet-stream";
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
    }
}
