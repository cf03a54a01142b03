package unnamed;

public class ApiRequest {

    protected String appId;
    protected String userToken;
    protected String deviceId;
    protected String countryCode;
    protected  ApiFetchTask fetchTask;
    protected Exception exception;
    public Exception getException() { return  exception; }
    protected String platform = "Android";
    public String baseUrl = AppConfig.baseUrl;
}
