// Stand-in for Firebase Auth's result of sending a password reset email.
package unnamed;

public interface SendEmailResult {
}
