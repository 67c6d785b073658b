package backend;

import java.util.Map;

/** Part of the backend stand-in: collections, expenses, leave, targets and reports, employee routes. */
final class ReportEndpoints implements Endpoints.Area {

    private final Store store;
    private final Endpoints session;

    ReportEndpoints(Store store, Endpoints session) {
        this.store = store;
        this.session = session;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            default: return null;
        }
    }
}
