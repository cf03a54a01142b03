/*
 * A GET request to the "versions" endpoint that sends a fixed version parameter, plus the status
 * values a version check can report.
 */
package unnamed;

public class VersionRequest extends ApiRequest {


    public enum Status {
        TRVersionStatusOK,

        TRVersionStatusUpdateAvailable,

        TRVersionStatusUpdateNow
    }


    public VersionRequest(ResponseListener listener) {
        super("Version", "versions", listener);
        useGet();
    }


    @Override
    public void addParams() {
        addParam("version", "1.3.2");
    }


}
