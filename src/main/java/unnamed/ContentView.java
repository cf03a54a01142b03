/*
 * Declares a content view: setup wires six ResponseHandler callbacks and a KeyValueCallback, then
 * show, state, refresh and title calls drive it.
 */
package unnamed;

public interface ContentView {

    public enum ViewState {
        visible,
        unvisible,
        demi
    };

    void setLogger(LogSink logger);


    void setup(ResponseHandler onResume, ResponseHandler onStop, ResponseHandler onCancel, ResponseHandler onAccept, ResponseHandler onForward, ResponseHandler onResetCallback, KeyValueCallback callback);

    void showContent();

    void showLoading();

    void setViewState(ContentView.ViewState state);

    void refresh();


    String getTitle();

}
