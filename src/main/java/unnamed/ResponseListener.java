package unnamed;

public interface ResponseListener {

    void onResponse(String response) throws ApiException;
}
