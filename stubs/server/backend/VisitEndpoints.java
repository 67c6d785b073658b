package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: dealer and farmer visits: outlets, shop in/out, registrations,
 * remarks, farmer lists. Outlets and farmers are the seed's rows plus the registrations stored as
 * "outlets" / "farmers" (with their outlet_id / farmer_id), changed by the stored edits.
 */
final class VisitEndpoints implements Endpoints.Area {

    /** Rows per page of the paged lists (the app moves startLimit by 25). */
    private static final int PAGE = 25;

    /** The first ids given to registered outlets and farmers (the seed's stay below). */
    private static final int FIRST_OUTLET_ID = 510;
    private static final int FIRST_FARMER_ID = 710;

    private final Store store;

    VisitEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            // ---- outlet lists (every area picks outlets through these) ----
            case "getTalukaWiseOutletForOrder": return outletList(f, first(f, "userType"), first(f, "dealerType", "searchType"));
            case "getTalukaWiseRetailerForOrder": return outletList(f, "Retailer", "");
            case "getDealerList": return listAnswer(rows(filterOutlets(null, "Dealer", "", ""), this::outletRow), f);
            case "getRetailerList": return listAnswer(rows(filterOutlets(null, "Retailer", "", ""), this::outletRow), f);
            case "getDealerRetailerList":
                return listAnswer(rows(filterOutlets(f.get("userId"), f.get("dealerType"), "", f.get("dealerName")), this::outletRow), f);
            case "getDistributorDetails": return distributorsOfDistrict(f);
            case "getDistributors":
            case "getDistributorsNames": return distributorsOfOutlet(f.get("outletId"));
            // ---- farmer lists ----
            case "getFarmerDetails": return farmerList(f);
            case "getFarmerList": return farmerList(f);
            default: return null;
        }
    }

    // ---- outlets -------------------------------------------------------------------------------

    /**
     * Every outlet in one shape (the seed's keys): the seed rows and the registered outlets, each
     * with its latest edit and location applied.
     */
    List<Map<String, String>> outlets() {
        List<Map<String, String>> all = new ArrayList<>();
        for (JsonObject row : store.table("outlets")) all.add(flat(row));
        for (Map<String, String> r : store.records("outlets")) {
            Map<String, String> o = new LinkedHashMap<>();
            o.put("outlet_id", r.get("outlet_id"));
            o.put("fld_registration_type", r.getOrDefault("registrationType", r.getOrDefault("type", "")));
            o.put("fld_outlet_type", o.get("fld_registration_type"));
            o.put("user_ids", r.getOrDefault("user_id", ""));
            o.put("fld_radius", "100");
            o.put("date", r.getOrDefault("date", ""));
            o.put("time", r.getOrDefault("time", ""));
            applyForm(o, r);
            all.add(o);
        }
        for (Map<String, String> o : all) {
            String id = o.get("outlet_id");
            for (Map<String, String> edit : store.records("outletEdits", e -> id.equals(e.get("outlet_id")))) applyForm(o, edit);
            for (Map<String, String> pin : store.records("outletLocations", e -> id.equals(e.get("dealerId")))) {
                o.put("latitude", pin.getOrDefault("latitude", o.get("latitude")));
                o.put("longitude", pin.getOrDefault("longitude", o.get("longitude")));
                o.put("fld_geo_address", pin.getOrDefault("geoAddress", ""));
            }
        }
        return all;
    }

    /** The outlet with that id, or null. */
    Map<String, String> outlet(String id) {
        for (Map<String, String> o : outlets()) if (o.get("outlet_id").equals(id)) return o;
        return null;
    }

    /** Copies the fields of a registration or edit form (as the app sends them) onto an outlet. */
    private static void applyForm(Map<String, String> o, Map<String, String> form) {
        String[][] keys = {{"outlet_name", "fld_outlet_name"}, {"contact_person", "fld_contact_person"},
                {"mobile_no", "fld_mobile_no"}, {"mobile_no2", "fld_mobile_no2"}, {"address", "fld_address"},
                {"dealerCode", "fld_dealer_code"}, {"registrationType", "fld_registration_type"},
                {"state", "state_id"}, {"district", "district_id"}, {"taluka", "taluka_id"}, {"market", "fld_market"},
                {"gst_no", "fld_gst_no"}, {"email_id", "fld_email_id"}, {"latitude", "latitude"}, {"longitude", "longitude"},
                {"geoAddress", "fld_geo_address"}, {"distributorIds", "distributor_ids"}};
        for (String[] k : keys) {
            String value = form.get(k[0]);
            if (value != null) o.put(k[1], value.trim());
        }
        o.put("fld_outlet_type", o.getOrDefault("fld_registration_type", ""));
    }

    /**
     * The outlets the user may pick (all for the admin, user "0" or "1"; none for an unknown
     * user), of the types the filters name, whose name, person, mobile or code contains the text.
     */
    List<Map<String, String>> filterOutlets(String userId, String type, String otherType, String search) {
        String text = search == null ? "" : search.trim().toLowerCase();
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : outlets()) {
            if (userId != null && !"0".equals(userId) && !"1".equals(userId)
                    && !Arrays.asList(o.getOrDefault("user_ids", "").split(",")).contains(userId)) continue;
            if (!typeMatches(o, type) || !typeMatches(o, otherType)) continue;
            if (!text.isEmpty() && !(o.getOrDefault("fld_outlet_name", "") + " " + o.getOrDefault("fld_contact_person", "") + " "
                    + o.getOrDefault("fld_mobile_no", "") + " " + o.getOrDefault("fld_dealer_code", "")).toLowerCase().contains(text)) {
                continue;
            }
            list.add(o);
        }
        return list;
    }

    /** A type filter: empty, "Employee" or "All" takes every outlet; "Dealer/Retailer" takes either. */
    private static boolean typeMatches(Map<String, String> o, String filter) {
        if (filter == null || filter.isEmpty() || filter.equalsIgnoreCase("Employee") || filter.equalsIgnoreCase("All")) return true;
        String type = o.getOrDefault("fld_registration_type", "");
        for (String t : filter.split("/")) if (t.trim().equalsIgnoreCase(type)) return true;
        return false;
    }

    private Object outletList(Map<String, String> f, String type, String otherType) {
        return listAnswer(rows(filterOutlets(f.get("user_id"), type, otherType, f.get("searchText")), this::outletRow), f);
    }

    /**
     * One outlet under every key the app's outlet models read (DealerName, DealerNameList,
     * DealerAndRetailer, DealerReatailerWorkType, OutletDetails): ids of state, district and
     * taluka under fld_outlet_state/district/taluka, their names under the *_name keys.
     */
    Map<String, Object> outletRow(Map<String, String> o) {
        Map<String, Object> row = new LinkedHashMap<>();
        String id = o.get("outlet_id");
        String name = o.getOrDefault("fld_outlet_name", "");
        row.put("fld_outlet_id", id);
        row.put("outlet_id", id);
        row.put("dealerId", id);
        row.put("fld_outlet_name", name);
        row.put("dealerName", name);
        row.put("fld_outlet_person", o.getOrDefault("fld_contact_person", ""));
        row.put("fld_outletper_mobile", o.getOrDefault("fld_mobile_no", ""));
        row.put("fld_outlet_mobile", o.getOrDefault("fld_mobile_no2", ""));
        row.put("fld_outletper_email", o.getOrDefault("fld_email_id", ""));
        row.put("fld_gst_no", o.getOrDefault("fld_gst_no", ""));
        row.put("fld_registration_type", o.getOrDefault("fld_registration_type", ""));
        row.put("fld_outlet_type", o.getOrDefault("fld_outlet_type", ""));
        row.put("fld_code", o.getOrDefault("fld_dealer_code", ""));
        row.put("fld_outlet_address", o.getOrDefault("fld_address", ""));
        row.put("fld_market", o.getOrDefault("fld_market", ""));
        row.put("fld_village", o.getOrDefault("fld_market", ""));
        row.put("fld_outlet_state", o.getOrDefault("state_id", ""));
        row.put("fld_outlet_district", o.getOrDefault("district_id", ""));
        row.put("fld_outlet_taluka", o.getOrDefault("taluka_id", ""));
        String state = name("states", "state_id", o.get("state_id"), "state_name");
        String district = name("districts", "district_id", o.get("district_id"), "district_name");
        String taluka = name("talukas", "taluka_id", o.get("taluka_id"), "taluka_name");
        row.put("fld_state_name", state);
        row.put("state_name", state);
        row.put("fld_dist_name", district);
        row.put("fld_taluka_name", taluka);
        row.put("fld_name", taluka);
        row.put("fld_latitude", o.getOrDefault("latitude", ""));
        row.put("fld_longitude", o.getOrDefault("longitude", ""));
        row.put("definedRadius", o.getOrDefault("fld_radius", ""));
        row.put("fld_geo_address", o.getOrDefault("fld_geo_address", ""));
        List<String> distributorNames = new ArrayList<>();
        List<String> distributorIds = new ArrayList<>();
        for (String d : o.getOrDefault("distributor_ids", "").split(",")) {
            Map<String, String> distributor = d.trim().isEmpty() || d.trim().equals(id) ? null : outletById(d.trim());
            if (distributor == null) continue;
            distributorIds.add(d.trim());
            distributorNames.add(distributor.getOrDefault("fld_outlet_name", ""));
        }
        row.put("fld_distributor_ids", String.join(",", distributorIds));
        row.put("fld_distributor_names", String.join(",", distributorNames));
        return row;
    }

    /** The seed or registered outlet with that id, without edits applied (for names only). */
    private Map<String, String> outletById(String id) {
        JsonObject seed = store.find("outlets", "outlet_id", id);
        if (seed != null) return flat(seed);
        for (Map<String, String> r : store.records("outlets", r -> id.equals(r.get("outlet_id")))) {
            Map<String, String> o = new LinkedHashMap<>();
            applyForm(o, r);
            return o;
        }
        return null;
    }

    /** getDistributorDetails: the distributors of a district (dealerDistId), by search text. */
    private Object distributorsOfDistrict(Map<String, String> f) {
        String district = f.getOrDefault("dealerDistId", "");
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> o : filterOutlets(null, "Distributor", "", f.get("searchText"))) {
            if (district.isEmpty() || district.equals(o.get("district_id"))) list.add(o);
        }
        return listAnswer(rows(list, this::outletRow), f);
    }

    /** getDistributors / getDistributorsNames: the distributors an outlet buys from. */
    private Object distributorsOfOutlet(String outletId) {
        Map<String, String> o = outletId == null ? null : outlet(outletId);
        List<Map<String, Object>> list = new ArrayList<>();
        if (o != null) {
            for (String d : o.getOrDefault("distributor_ids", "").split(",")) {
                Map<String, String> distributor = d.trim().isEmpty() ? null : outlet(d.trim());
                if (distributor == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fld_distributor_id", d.trim());
                row.put("fld_distributor_name", distributor.getOrDefault("fld_outlet_name", ""));
                list.add(row);
            }
        }
        return Endpoints.result(!list.isEmpty(), list.isEmpty() ? "No distributor found" : list.size() + " distributor(s)", list);
    }

    // ---- farmers -------------------------------------------------------------------------------

    /**
     * Every farmer in one shape (the seed's keys, plus the registration's own fields): the seed
     * rows and the registered farmers, each with its latest edit applied.
     */
    List<Map<String, String>> farmers() {
        List<Map<String, String>> all = new ArrayList<>();
        for (JsonObject row : store.table("farmers")) all.add(flat(row));
        for (Map<String, String> r : store.records("farmers")) {
            Map<String, String> farmer = new LinkedHashMap<>();
            farmer.put("farmer_id", r.get("farmer_id"));
            farmer.put("user_id", r.getOrDefault("user_id", ""));
            farmer.put("date", r.getOrDefault("date", ""));
            farmer.put("time", r.getOrDefault("time", ""));
            applyFarmerForm(farmer, r);
            all.add(farmer);
        }
        for (Map<String, String> farmer : all) {
            String id = farmer.get("farmer_id");
            for (Map<String, String> edit : store.records("farmerEdits", e -> id.equals(e.get("farmerID")))) applyFarmerForm(farmer, edit);
        }
        return all;
    }

    /** The farmer with that id, or null. */
    Map<String, String> farmer(String id) {
        for (Map<String, String> farmer : farmers()) if (farmer.get("farmer_id").equals(id)) return farmer;
        return null;
    }

    /** Copies the fields of add_farmer_details or update_farmer_details (as sent) onto a farmer. */
    private static void applyFarmerForm(Map<String, String> farmer, Map<String, String> form) {
        String[][] keys = {{"fld_farmer_name", "fld_farmer_name"}, {"farmer_name", "fld_farmer_name"},
                {"fld_mobile_no", "fld_mobile_no"}, {"mobile_no", "fld_mobile_no"}, {"fld_mobile_no2", "fld_mobile_no2"},
                {"mobile_no2", "fld_mobile_no2"}, {"fld_village", "fld_village"}, {"village", "fld_village"},
                {"address", "fld_address"}, {"email_id", "fld_email_id"}, {"fld_category_id", "fld_category_id"},
                {"category_id", "fld_category_id"}, {"state", "state_id"}, {"district", "district_id"}, {"taluka", "taluka_id"},
                {"fld_total_acre", "fld_total_acre"}, {"aadhaarNo", "fld_aadhaar_no"}, {"selectedCropId", "crop_ids"},
                {"selectedAcers", "crop_acres"}, {"selectedProductId", "product_ids"}, {"selectedIrrigationId", "irrigation_ids"},
                {"selectedCattleId", "cattle_ids"}, {"selectedCattleCount", "cattle_counts"},
                {"currentProductUsed", "current_product_used"}, {"contactPersonName", "contact_person_name"},
                {"meetingLocation", "meeting_location"}, {"marketNearby", "market_nearby"},
                {"farmerCommitment", "farmer_commitment"}, {"BookingCommitment", "booking_commitment"},
                {"CropDiscussion", "crop_discussion"}};
        for (String[] k : keys) {
            String value = form.get(k[0]);
            if (value != null && !(k[1].equals("fld_total_acre") && value.trim().isEmpty())) farmer.put(k[1], value.trim());
        }
    }

    /**
     * getFarmerDetails / getFarmerList: the user's farmers (every farmer when no user is named or
     * for the admin), whose name, mobile or village contains searchText / farmerName, a page of
     * 25 from startLimit when it is sent.
     */
    private Object farmerList(Map<String, String> f) {
        String userId = f.get("user_id");
        String text = first(f, "searchText", "farmerName").trim().toLowerCase();
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> farmer : farmers()) {
            if (userId != null && !userId.isEmpty() && !"0".equals(userId) && !"1".equals(userId)
                    && !userId.equals(farmer.get("user_id"))) continue;
            if (!text.isEmpty() && !(farmer.getOrDefault("fld_farmer_name", "") + " " + farmer.getOrDefault("fld_mobile_no", "")
                    + " " + farmer.getOrDefault("fld_village", "")).toLowerCase().contains(text)) continue;
            list.add(farmer);
        }
        return listAnswer(rows(list, this::farmerRow), f);
    }

    /** One farmer under every key the app's farmer models read (FarmerDetails, FarmerName, ModelFarmer). */
    Map<String, Object> farmerRow(Map<String, String> farmer) {
        Map<String, Object> row = new LinkedHashMap<>();
        String id = farmer.get("farmer_id");
        row.put("fld_farmer_id", id);
        row.put("fld_farmer_name", farmer.getOrDefault("fld_farmer_name", ""));
        row.put("fld_mobile_no", farmer.getOrDefault("fld_mobile_no", ""));
        row.put("fld_mobile_no2", farmer.getOrDefault("fld_mobile_no2", ""));
        row.put("fld_email_id", farmer.getOrDefault("fld_email_id", ""));
        String village = farmer.getOrDefault("fld_village", "");
        String state = name("states", "state_id", farmer.get("state_id"), "state_name");
        String district = name("districts", "district_id", farmer.get("district_id"), "district_name");
        String taluka = name("talukas", "taluka_id", farmer.get("taluka_id"), "taluka_name");
        row.put("fld_village", village);
        row.put("fld_city", village);
        row.put("fld_address", farmer.getOrDefault("fld_address", String.join(", ", village, taluka, district, state)));
        row.put("fld_state_id", farmer.getOrDefault("state_id", ""));
        row.put("fld_dist_id", farmer.getOrDefault("district_id", ""));
        row.put("fld_taluka_id", farmer.getOrDefault("taluka_id", ""));
        row.put("stateName", state);
        row.put("fld_state_name", state);
        row.put("fld_dist_name", district);
        row.put("talukaName", taluka);
        row.put("fld_taluka_name", taluka);
        String category = farmer.getOrDefault("fld_category_id", "");
        row.put("fld_category_id", category);
        row.put("fld_category_name", name("personCategories", "fld_category_id", category, "fld_category_name"));
        String crops = farmer.getOrDefault("crop_ids", "");
        row.put("fld_crop_id", crops);
        row.put("fld_acre", farmer.getOrDefault("crop_acres", crops.isEmpty() ? "" : farmer.getOrDefault("fld_total_acre", "")));
        row.put("fld_total_acre", farmer.getOrDefault("fld_total_acre", ""));
        row.put("fld_irrigation_id", farmer.getOrDefault("irrigation_ids", ""));
        row.put("fld_product_id", farmer.getOrDefault("product_ids", ""));
        row.put("fld_current_product_used", farmer.getOrDefault("current_product_used", ""));
        row.put("fld_cattle_id", farmer.getOrDefault("cattle_ids", ""));
        row.put("fld_cattle_count", farmer.getOrDefault("cattle_counts", ""));
        row.put("fld_aadhaar_no", farmer.getOrDefault("fld_aadhaar_no", ""));
        row.put("fld_market_nearby", farmer.getOrDefault("market_nearby", ""));
        row.put("fld_contact_person_name", farmer.getOrDefault("contact_person_name", ""));
        row.put("fld_meeting_location", farmer.getOrDefault("meeting_location", ""));
        row.put("fld_farmer_commitment", farmer.getOrDefault("farmer_commitment", ""));
        row.put("fld_commitment_about_booking", farmer.getOrDefault("booking_commitment", ""));
        row.put("fld_discuss_crop_and_variety", farmer.getOrDefault("crop_discussion", ""));
        row.put("last_date_time", lastVisit("farmerRemarks", "farmer_id", id, farmer));
        return row;
    }

    /** The date and time of the last remark stored for that outlet or farmer, else of its registration. */
    private String lastVisit(String kind, String field, String id, Map<String, String> registered) {
        List<Map<String, String>> visits = store.records(kind, r -> id.equals(r.get(field)));
        Map<String, String> last = visits.isEmpty() ? registered : visits.get(visits.size() - 1);
        String date = last.getOrDefault("date", "");
        return date.isEmpty() ? "" : date + " " + last.getOrDefault("time", "");
    }

    // ---- helpers -------------------------------------------------------------------------------

    /**
     * A list answer: a page of 25 from startLimit when it is sent; status false with "No record
     * found" (and an empty list) when nothing is left, else a message naming the count (some
     * screens use the rows only under a non-empty message).
     */
    private static Object listAnswer(List<Map<String, Object>> rows, Map<String, String> f) {
        List<Map<String, Object>> page = rows;
        String start = f.get("startLimit");
        if (start != null && start.matches("\\d+")) {
            int from = Math.min(rows.size(), Integer.parseInt(start));
            page = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + PAGE)));
        }
        if (page.isEmpty()) return Endpoints.result(false, "No record found", page);
        return Endpoints.result(true, page.size() + " record(s) found", page);
    }

    private static <T> List<Map<String, Object>> rows(List<T> items, java.util.function.Function<T, Map<String, Object>> shape) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (T item : items) rows.add(shape.apply(item));
        return rows;
    }

    /** A seed row with every field as text (arrays joined with commas). */
    private static Map<String, String> flat(JsonObject row) {
        Map<String, String> map = new LinkedHashMap<>();
        for (String key : row.keySet()) map.put(key, Store.text(row, key));
        return map;
    }

    /** The value of the first of those fields the request sends ("" when none). */
    private static String first(Map<String, String> f, String... keys) {
        for (String key : keys) if (f.get(key) != null) return f.get(key);
        return "";
    }

    /** A name looked up in a seed table by id ("" when unknown). */
    private String name(String table, String idField, String id, String nameField) {
        JsonObject row = id == null || id.isEmpty() ? null : store.find(table, idField, id);
        return row == null ? "" : Store.text(row, nameField);
    }

    /** The next id for a registered outlet or farmer. */
    String nextId(String kind) {
        int first = kind.equals("outlets") ? FIRST_OUTLET_ID : FIRST_FARMER_ID;
        return String.valueOf(first + store.records(kind).size());
    }
}
