/*
 * Sends form fields and files to a URL as one multipart/form-data POST. The constructor opens the
 * connection and its output stream, so each addFormField or addFilePart writes its part straight
 * into the request body, each part opened by the boundary line. finish writes the closing
 * boundary, reads the status and returns the reply text, so it must be the last call. A failed
 * part write closes the stream and disconnects before the error is rethrown.
 */
package com.as.client.asui.common;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** HTTP POST of form fields and files as multipart/form-data (ClientUtils.uploadFile); finish() returns the reply body. */
public class MultipartUtility {
    private static final String LINE = "\r\n";
    /**
     * The boundary is "----" followed by the current milliseconds, and it must not appear inside
     * any part's content.
     */
    private final String boundary = "----" + System.currentTimeMillis();
    private final HttpURLConnection connection;
    private final OutputStream out;

    public MultipartUtility(String requestUrl) throws IOException {
        connection = (HttpURLConnection) new URL(requestUrl).openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        // Opening the output stream connects, so the method and headers above must be set before
        // this line.
        out = connection.getOutputStream();
    }

    public void addFormField(String name, String value) throws IOException {
        try {
            // A null value is sent as an empty field rather than the text "null".
            write("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + name + "\"" + LINE + LINE
                    + (value == null ? "" : value) + LINE);
        } catch (IOException e) {
            throw abort(e);
        }
    }

    public void addFilePart(String fieldName, File file) throws IOException {
        try {
            write("--" + boundary + LINE + "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                    + file.getName() + "\"" + LINE + "Content-Type: application/octet-stream" + LINE + LINE);
            // The whole file is read into memory at once before it is written.
            out.write(Files.readAllBytes(file.toPath()));
            write(LINE);
        } catch (IOException e) {
            throw abort(e);
        }
    }

    public String finish() throws IOException {
        write("--" + boundary + "--" + LINE);
        out.close();
        // Statuses of 400 and up read the error stream instead, which may be null, hence the null
        // check below.
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                in.transferTo(body);
            }
            if (status >= 400) {
                // A 500 reply with body "fail" becomes the IOException "Server returned status
                // 500: fail".
                throw new IOException("Server returned status " + status + ": " + body.toString(StandardCharsets.UTF_8));
            }
            return body.toString(StandardCharsets.UTF_8);
        } finally {
            // Runs whether the body was returned or an error was thrown.
            connection.disconnect();
        }
    }

    /** Closes the request and the connection after a failed write; returns the failure to throw. */
    private IOException abort(IOException e) {
        try {
            out.close();
        } catch (IOException closeError) {
            // A failure while closing is attached to the original write error instead of replacing
            // it.
            e.addSuppressed(closeError);
        }
        connection.disconnect();
        return e;
    }

    private void write(String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }
}
