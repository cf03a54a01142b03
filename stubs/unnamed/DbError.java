// Stand-in for the Firebase Realtime Database's DatabaseError.
package unnamed;

public class DbError {
    private final String message;

    public DbError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
