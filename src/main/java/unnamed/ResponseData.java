/*
 * Empty marker interface for response data; it declares no methods.
 */
package unnamed;

public interface ResponseData {
}
