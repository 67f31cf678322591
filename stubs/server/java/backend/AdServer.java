package backend;

import java.util.Map;

/**
 * Stand-in for the backend side of the CPM ad server the feed asks for ads.
 */
public class AdServer {
    private final Store store;
    private final Content content;

    AdServer(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
    }
}
