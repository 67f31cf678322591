package backend;

import java.util.Map;

/**
 * Stand-in for the backend side of the main screen's startup calls.
 */
public class MainApi {
    private final Store store;
    private final Content content;

    MainApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
    }
}
