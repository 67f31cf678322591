package backend;

import java.util.Map;

/**
 * Stand-in for the backend side of the activity tab and apprentices: tasks, sign-in, games, friends, share links, earnings.
 */
public class ActivityApi {
    private final Store store;
    private final Content content;

    ActivityApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
    }
}
