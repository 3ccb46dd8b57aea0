// Stand-in for com.android.internal.http.multipart.StringPart, a hidden Android class removed from the
// platform long ago (not in android-all 15). Only what sync/MultipartRequest calls.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * A text form field, sent as UTF-8.
 */
public class StringPart extends Part {

    private final byte[] content;

    public StringPart(String name, String value) {
        super(name);
        content = (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String getContentType() {
        return "text/plain; charset=UTF-8";
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        out.write(content);
    }
}
