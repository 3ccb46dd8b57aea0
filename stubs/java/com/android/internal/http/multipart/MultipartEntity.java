// Stand-in for com.android.internal.http.multipart.MultipartEntity, a hidden Android class removed from
// the platform long ago (not in android-all 15). Only what sync/MultipartRequest calls.
package com.android.internal.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * A multipart/form-data request body made of {@link Part}s, separated by a random boundary that
 * {@link #getContentType()} announces.
 */
public class MultipartEntity {

    private static final char[] BOUNDARY_CHARS =
            "-_1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    private final Part[] parts;
    private final String boundary;

    public MultipartEntity(Part[] parts) {
        if (parts == null) {
            throw new IllegalArgumentException("parts cannot be null");
        }
        this.parts = parts;
        this.boundary = generateBoundary();
    }

    /** The Content-Type header of the body, with its boundary. */
    public Header getContentType() {
        return new Header("multipart/form-data; boundary=" + boundary);
    }

    /** Writes every part and the closing boundary. */
    public void writeTo(OutputStream out) throws IOException {
        if (out == null) {
            throw new IllegalArgumentException("Output stream may not be null");
        }
        for (Part part : parts) {
            part.send(out, boundary);
        }
        out.write(("--" + boundary + "--" + Part.CRLF).getBytes(StandardCharsets.US_ASCII));
        out.flush();
    }

    private static String generateBoundary() {
        SecureRandom random = new SecureRandom();
        char[] chars = new char[30 + random.nextInt(11)];
        for (int i = 0; i < chars.length; i++) {
            chars[i] = BOUNDARY_CHARS[random.nextInt(BOUNDARY_CHARS.length)];
        }
        return new String(chars);
    }

    /** The value of the Content-Type header (the platform's org.apache.http.Header is not on the class path). */
    public static class Header {

        private final String value;

        Header(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
