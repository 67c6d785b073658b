package backend;

import java.util.Map;

/** Part of the backend stand-in: orders, dispatches, dispatch requests, transfers, approvals, sales returns, dealer stock. */
final class OrderEndpoints implements Endpoints.Area {

    private final Store store;

    OrderEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            default: return null;
        }
    }
}
