package unnamed;

public class ApiFetchTask {
}
