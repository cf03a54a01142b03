/*
 * Checked exception that carries only a message; the listener methods in this package declare it.
 */
package unnamed;

public class ApiException extends Exception {
    public ApiException (String message){
        super(message);
    }
}
