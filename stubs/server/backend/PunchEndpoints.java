package backend;

import java.util.Map;

/** Part of the backend stand-in: punch in and out, pinned locations, tracking uploads. */
final class PunchEndpoints implements Endpoints.Area {

    private final Store store;
    private final Endpoints session;

    PunchEndpoints(Store store, Endpoints session) {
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
