// Stand-in for the Firebase Realtime Database's ValueEventListener.
package unnamed;

public interface ValueListener {
    void onDataChange(Snapshot snapshot);

    void onCancelled(DbError error);
}
