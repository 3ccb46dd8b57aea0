// Stand-in for com.android.internal.http.multipart.Part, a hidden Android class removed from the
// platform long ago (not in android-all 15). Only what sync/MultipartRequest calls.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * One part of a multipart/form-data body: its headers (form field name, optional file name,
 * content type) followed by its data.
 */
public abstract class Part {

    static final String CRLF = "\r\n";

    private final String name;

    protected Part(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name must not be null");
        }
        this.name = name;
    }

    /** File name for the Content-Disposition header, or null for a plain field. */
    protected String getFileName() {
        return null;
    }

    protected abstract String getContentType();

    protected abstract void sendData(OutputStream out) throws IOException;

    /** Writes the boundary line, this part's headers and its data. */
    void send(OutputStream out, String boundary) throws IOException {
        StringBuilder head = new StringBuilder();
        head.append("--").append(boundary).append(CRLF);
        head.append("Content-Disposition: form-data; name=\"").append(quote(name)).append('"');
        if (getFileName() != null) {
            head.append("; filename=\"").append(quote(getFileName())).append('"');
        }
        head.append(CRLF);
        head.append("Content-Type: ").append(getContentType()).append(CRLF);
        head.append(CRLF);
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        sendData(out);
        out.write(CRLF.getBytes(StandardCharsets.US_ASCII));
    }

    private static String quote(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
