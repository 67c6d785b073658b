package backend;

import java.util.Map;

/** Part of the backend stand-in: marketing forms: demo plots and observations, meetings, coupons, field days, demos, jeep campaigns, complaints. */
final class MarketingEndpoints implements Endpoints.Area {

    private final Store store;

    MarketingEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            default: return null;
        }
    }
}
