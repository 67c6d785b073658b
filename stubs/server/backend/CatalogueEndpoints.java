package backend;

import java.util.Map;

/** Part of the backend stand-in: products, gallery, social links, crop schedules, FAQ, testimonials, schemes. */
final class CatalogueEndpoints implements Endpoints.Area {

    private final Store store;

    CatalogueEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            default: return null;
        }
    }
}
