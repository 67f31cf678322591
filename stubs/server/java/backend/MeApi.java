package backend;

import java.util.Map;

/**
 * Stand-in for the backend side of the Me tab: summary, profile, messages, feedback, questions.
 */
public class MeApi {
    private final Store store;
    private final Content content;

    MeApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
    }
}
