package backend;

import java.util.Map;

/** Part of the backend stand-in: the shared lookups: states, districts, talukas, seasons, crops, classes, varieties, packings, banks, employees. */
final class LookupEndpoints implements Endpoints.Area {

    private final Store store;

    LookupEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            default: return null;
        }
    }
}
