/*
 * Receives an HTTP status with either a result object or a message.
 */
package unnamed;

public interface ResponseCallback {

    public void onSuccess(int status, Object ob);

    public void onFailure(int status, Object ob);
}
