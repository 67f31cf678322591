package backend;

import java.util.Map;

/**
 * Stand-in for the backend side of the money screens: income, accounts, withdrawals, invite code, forwarding, reading, conversion.
 */
public class MoneyApi {
    private final Store store;
    private final Content content;

    MoneyApi(Store store, Content content) {
        this.store = store;
        this.content = content;
    }

    void routes(Map<String, Endpoint> routes) {
    }
}
