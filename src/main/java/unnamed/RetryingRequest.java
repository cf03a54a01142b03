package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs one HTTP GET or POST against url, retrying on failure, and passes the response body to
 * onSuccess as a single string.
 */
public class RetryingRequest {
    // give up after this retryLimit
    int maxAttempts;
    // intentional delay between each retry
    int retryDelaySec;
    // grace period after which we reset attempts and try again
    int waitMinutes;

    /**
     * Counts failed tries in the current round and is reset only before a new round, so calling
     * execute() again on the same object continues from the old count.
     */
    int attempts;

    // should we notify client of retry delays?
    Boolean notifyOnRetry;

    String url;
    private HttpURLConnection connection;
    InputStream inputStream;
    BufferedReader reader;
    StringBuffer responseBuffer;
    Boolean isPost;
    private String body;
    LogSink logger;

    private ResponseHandler onSuccess;
    private ResponseHandler onFailure;


    /**
     * Uses 3 tries, 2 seconds apart, GET with an empty body, no retry notices, and a logger that
     * discards its messages.
     */
    public RetryingRequest(String url, ResponseHandler onSuccess, ResponseHandler onFailure) {
        this.url = url;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.body = "";

        this.retryDelaySec = 2;
        this.waitMinutes = 300;
        this.maxAttempts = 3;

        this.attempts = 0;

        this.notifyOnRetry = false;
        this.isPost = false;
        this.logger = new LogSink() {
            public void log(String s) {}
            public void logInt(int i) {}
            public void logLevel(int i) {}
            public void logIntMessage(int i, String s) {}
            public void flush() {}
            public void close() {}
        };
    }


    /**
     * With notifyOnRetry true, onFailure gets "" after every failed try and execute() returns
     * after one round instead of waiting and starting over.
     */
    public RetryingRequest(String url, ResponseHandler onSuccess, ResponseHandler onFailure, String body, int retryDelaySec, int waitMinutes, int maxAttempts, Boolean notifyOnRetry, Boolean isPost, LogSink logger) {
        this.notifyOnRetry = notifyOnRetry;
        this.url = url;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.body = body;
        this.retryDelaySec = retryDelaySec;
        this.waitMinutes = waitMinutes;
        this.maxAttempts = maxAttempts;

        this.attempts = 0;

        this.notifyOnRetry = notifyOnRetry;
        this.isPost = isPost;
        this.logger = logger;
    }

    public RetryingRequest(String url, ResponseHandler onSuccess, ResponseHandler onFailure, String body, int retryDelaySec, int waitMinutes, int maxAttempts, LogSink logger) {
        this.url = url;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.body = body;
        this.retryDelaySec = retryDelaySec;
        this.waitMinutes = waitMinutes;
        this.maxAttempts = maxAttempts;
        this.attempts = 0;
        this.notifyOnRetry = false;
        this.isPost = false;
        this.logger = logger;
    }


    /**
     * Blocks the calling thread for the whole schedule. With the defaults, one round is 3 tries
     * with a 2 second sleep after each, so 6 seconds of sleep. The sleep also follows the last
     * try.
     */
    public RetryingRequest execute() {
        while(attempts < maxAttempts) {
            try {
                if(fetchOnce()) {
                    return this;
                }
                else {
                    logger.log("try execute returned false");
                }
            }
            catch(Exception e) {
                // ideally this never occurs
                logger.log("try execute threw exception " + e.toString());
            }
            // notify
            if(notifyOnRetry) {
                onFailure.handle("");
            }
            // pause between attempts before next
            try {
                logger.log("waiting " + retryDelaySec + " sec");
                // The delay is in seconds, converted to milliseconds here.
                Thread.sleep(retryDelaySec * 1000);
            }
            catch(InterruptedException e) {
                // An interrupt ends the schedule at once, without calling onFailure.
                return this;
            }
            ++attempts;
        }
        // Only reached after every try in the round has failed. Without notifyOnRetry, onFailure
        // hears "failed" once per round before the long wait.
        if(!notifyOnRetry && (attempts >= maxAttempts)) {
            onFailure.handle("failed");
        }
        else { return this; }
        // alternative schedule: retry many times with longer pause after first failure
        // wait a while and try again
        try {
            logger.log("waiting " + waitMinutes + " min");
            // This multiplies waitMinutes by 1000, so the value is slept as seconds: the default
            // 300 pauses 300 seconds.
            Thread.sleep(waitMinutes * 1000);
        }
        catch(InterruptedException e) {
            return this;
        }
        // reset attempts and try again
        // note we don't wait the long pause between each attempt
        attempts = 0;
        // Starts a fresh round, so the cycle repeats until a try succeeds or the thread is
        // interrupted.
        return execute();
    }

    /**
     * Runs before, not this request. A null before gives null.
     */
    public RetryingRequest executeAfter(RetryingRequest before) {
        if(before == null) {
            return null;
        }
        else {
            return before.execute();
        }
    }

    public RetryingRequest executeIf(RetryingRequest handler, Boolean condition) {
        // Unboxes condition, so a null Boolean throws NullPointerException. When false, this
        // request is returned without running anything.
        if(condition) {
            return executeAfter(handler);
        }
        else {
            return this;
        }
    }


    // performs a single request and passes the response body to onSuccess
    private Boolean fetchOnce() throws IOException {
        // Returns true only after onSuccess has run. A non-200 status, a missing stream or an
        // empty body return false, and I/O errors are thrown.

        try {
            URL url = new URL(this.url);
            logger.log("the url is : " + url);
            connection = (HttpURLConnection) url.openConnection();

            // Bounds only the connect phase to 10 seconds. No read timeout is set, so a stalled
            // response can block.
            connection.setConnectTimeout(10000);

            // Turns off caching so each retry reaches the server.
            connection.setDefaultUseCaches(false);

            connection.setUseCaches(false);


            if(!isPost) {
                connection.setRequestMethod("GET");
            }
            else {
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The length is counted in UTF-8 bytes, not in chars.
                connection.setRequestProperty("Content-Length",
                        Integer.toString(body.getBytes("UTF-8").length));
                connection.setDoOutput(true);
            }


            if(isPost && (body != null) && body != "") {
                logger.log("the parameters sent in body are: " +  body);
                // Send the parameters as the request body
                DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                dos.writeBytes(body);
                dos.close();
            }


            // this is a blocking call
            connection.connect();
            // 200 means "OK"
            int responseCode = connection.getResponseCode();
            // Only 200 counts as success, so other 2xx codes such as 201 or 204 also lead to a
            // retry.
            if(responseCode != 200) {
                logger.log("response code is: " + responseCode);
                return false;
            }
            logger.log("response code is 200");

            // given that the response code is 200
            // the InputStream should be non-null
            // and the Response Buffer should have non-zero length
            // Let's check these assumptions!
            inputStream = connection.getInputStream();
            // create a buffer to read stuff into
            responseBuffer = new StringBuffer();

            if (inputStream == null) {
                logger.log("the input stream is null");
                return false;
            }

            // make a reader to read the stream
            reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;

            // readLine drops line terminators, so "\n" is added after every line, including the
            // last.
            while ((line = reader.readLine()) != null) {
                // the newline makes the buffer easier to read when debugging
                responseBuffer.append(line + "\n");
            }

            // An empty 200 response is a failed try and is retried.
            if (responseBuffer.length() == 0) {
                // Stream was empty. No point in parsing.
                logger.log("the buffer is empty");
                return false;
            }
            String json = responseBuffer.toString();

            // An exception thrown by onSuccess leaves fetchOnce and counts as a failed try, so
            // onSuccess may run again on a later try.
            onSuccess.handle(json);
            // if we reach here, we made it all the way!
            return true;
        }
        catch(Exception e) {
            logger.log("throwing the exception: " + e.toString());
            throw e; // rethrown to the caller, which decides whether to retry
        }
        finally {
            // Runs on every exit path. The connection and reader fields are replaced on each try.
            if (connection != null) {
                // Close connection if not null.
                connection.disconnect();
            }
            if (reader != null) {
                try {
                    // Close the reader stream
                    reader.close();
                } catch (IOException e) {
                    logger.log("i/o exception");
                }
            }
        }
    }
}
