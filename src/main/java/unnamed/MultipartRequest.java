/*
 * Builds a multipart/form-data POST over HttpURLConnection and streams each part to the server as
 * it is added. The constructor opens the connection and its output stream, so the add methods
 * write straight into the request body. execute must come last, because it writes the closing
 * boundary, closes the writer and reads the reply. A StringBuilder keeps a partial copy of the
 * text, which getRecordedBody returns.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class MultipartRequest {

    /**
     * Derived from the clock at construction, so a time of 12345 ms gives ===12345===; it
     * separates the parts and must not appear inside any value.
     */
    private final String boundary;

    private String charset;
    private HttpURLConnection connection;
    private PrintWriter writer;
    private OutputStream outputStream;
    private StringBuilder recordedBody;

    public MultipartRequest(String requestURL, String charset) throws IOException {
        this.charset = charset;
        boundary = "===" + System.currentTimeMillis() + "===";

        URL url = new URL(requestURL);
        connection = (HttpURLConnection) url.openConnection();
        connection.setUseCaches(false);
        connection.setDoOutput(true); // indicates POST method
        connection.setDoInput(true);
        connection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + boundary);
        connection.setRequestProperty("User-Agent", "OfferToroAndroidSdk");
        // Getting the stream connects, so every setRequestProperty call has to come before this
        // line; setting one after connecting throws.
        outputStream = connection.getOutputStream();
        // Autoflush only acts on println-style calls and not on append, which is why each part is
        // flushed by hand.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
                true);

        recordedBody = new StringBuilder();
    }

    public void addField(String fieldName, String value) {
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + fieldName + "\"")
                .append("\r\n");
        writer.append("Content-Type: text/plain; charset=" + charset).append(
                "\r\n");
        writer.append("\r\n");
        writer.append(value).append("\r\n");
        writer.flush();

        // Only a blank line and the value are recorded, not the part headers, so the recorded text
        // differs from what is sent.
        recordedBody.append("\r\n");
        recordedBody.append(value).append("\r\n");
    }

    public void addFileField(String fieldName, String fileName, Bitmap bitmap)
            throws IOException {
        // The suffix matches the JPEG bytes written below and gives guessContentTypeFromName an
        // extension to map.
        fileName += ".jpeg";
        writer.append("--" + boundary).append("\r\n");
        writer.append(
                "Content-Disposition: form-data; name=\"" + fieldName
                        + "\"; filename=\"" + fileName + "\"")
                .append("\r\n");
        writer.append(
                "Content-Type: "
                        + URLConnection.guessContentTypeFromName(fileName))
                .append("\r\n");
        writer.append("Content-Transfer-Encoding: binary").append("\r\n");
        writer.append("\r\n");
        // The writer buffers text, so it must be flushed before the bitmap goes to the raw stream,
        // or the headers would land after the image bytes.
        writer.flush();

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        outputStream.flush();
        writer.append("\r\n");
        writer.flush();
    }

    public void addHeader(String name, String value) {
        // Written into the body at the current position, not set as an HTTP request header.
        writer.append(name + ": " + value).append("\r\n");
        writer.flush();

        recordedBody.append(name + ": " + value).append("\r\n");
    }

    public List<String> execute() throws IOException {
        List<String> response = new ArrayList<String>();

        writer.append("\r\n").flush();
        writer.append("--" + boundary + "--").append("\r\n");
        // Closing the writer also closes the output stream, which completes the body before the
        // response code is requested.
        writer.close();

        int status = connection.getResponseCode();
        if (status == HttpURLConnection.HTTP_OK) {
            // Decoded with the platform default charset and not the constructor's charset; each
            // line is stored without its terminator.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    connection.getInputStream()));
            String line = null;
            while ((line = reader.readLine()) != null) {
                response.add(line);
            }
            reader.close();
            connection.disconnect();
        } else {
            // Any status other than 200 becomes an IOException carrying the code, for example
            // "Server returned non-OK status: 500".
            throw new IOException("Server returned non-OK status: " + status);
        }

        return response;
    }

    public String getRecordedBody() {
        return recordedBody.toString();
    }
}
