/*
 * Declares three type parameters but no methods, so implementing it adds no obligations.
 */
package unnamed;

public interface AdRenderer<H, A, O> {
}
