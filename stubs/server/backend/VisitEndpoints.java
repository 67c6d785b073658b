package backend;

import java.util.Map;

/** Part of the backend stand-in: dealer and farmer visits: outlets, shop in/out, registrations, remarks, farmer lists. */
final class VisitEndpoints implements Endpoints.Area {

    private final Store store;

    VisitEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            default: return null;
        }
    }
}
