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
            // ---- dealer visit ----
            case "getNearByOutlets": return nearByOutlets(f);
            case "insertShopInRecord": return shopIn(f);
            case "insertShopOutRecord": return shopOut(f);
            case "addExistingDealerLocation": return setOutletLocation(f);
            case "getDiagnosticNearByOutlets": return diagnosticOutlet(f);
            case "diagnosePinLocation": return diagnose(f);
            case "submitCallingDetails":
                store.add("calls", stamped(f));
                return Endpoints.status(true, "Call saved");
            // ---- dealer registration and remarks ----
            case "androidFormSetup": return formSetup(f.getOrDefault("form_name", ""));
            case "getRemarkList": return Endpoints.result(true, "", seedRows("remarkReasons"));
            case "pin_location": return registerOutlet(f);
            case "update_pin_location": return updateOutlet(f);
            case "remark_list": return remarkList("outletRemarks", "outlet_id", f.get("outlet_id"));
            case "getPurposeVisit": return Endpoints.result(true, "", seedRows("purposesOfVisit"));
            case "add_remark": return addOutletRemark(f);
            // ---- farmer registration and remarks ----
            case "get_person_category": return seedRows("personCategories");
            case "getCropAndIrigationDetails": return cropAndIrrigation();
            case "add_farmer_details": return registerFarmer(f);
            case "update_farmer_details": return updateFarmer(f);
            case "farmer_remark_list": return remarkList("farmerRemarks", "farmer_id", f.get("farmer_id"));
            case "add_remark_farmer": return addFarmerRemark(f);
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
            o.put("fld_outlet_type", r.getOrDefault("type", "").trim());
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
                {"dealerCode", "fld_dealer_code"}, {"registrationType", "registration_kind"},
                {"state", "state_id"}, {"district", "district_id"}, {"taluka", "taluka_id"}, {"market", "fld_market"},
                {"gst_no", "fld_gst_no"}, {"email_id", "fld_email_id"}, {"latitude", "latitude"}, {"longitude", "longitude"},
                {"geoAddress", "fld_geo_address"}, {"distributorIds", "distributor_ids"}};
        for (String[] k : keys) {
            String value = form.get(k[0]);
            if (value != null) o.put(k[1], value.trim());
        }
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

    /**
     * A type filter on the outlet type (Distributor, Dealer, Retailer): empty, "Employee" or "All"
     * takes every outlet; "Dealer/Retailer" takes either.
     */
    private static boolean typeMatches(Map<String, String> o, String filter) {
        if (filter == null || filter.isEmpty() || filter.equalsIgnoreCase("Employee") || filter.equalsIgnoreCase("All")) return true;
        String type = o.getOrDefault("fld_outlet_type", "");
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
        // A registration's kind (New Dealer / Existing Dealer) where the form gave one, else the seed's type.
        row.put("fld_registration_type", o.getOrDefault("registration_kind", o.getOrDefault("fld_registration_type", "")));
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
        row.put("definedRadius", String.valueOf(number(o.get("fld_radius")) / 1000));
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

    // ---- dealer visit --------------------------------------------------------------------------

    /**
     * getNearByOutlets: the user's outlets of the list's type (Distributor, or Dealer/Retailer)
     * matching the search text, nearest first from the request's position, with their distance
     * and radius in km (the screen compares the two) and the user's shop-in status today.
     */
    private Object nearByOutlets(Map<String, String> f) {
        double lat = number(f.get("latitude"));
        double lon = number(f.get("longitude"));
        String userId = f.getOrDefault("user_id", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> o : filterOutlets(userId, f.get("type"), "", f.get("searchText"))) {
            Map<String, Object> row = outletRow(o);
            double distance = hasPosition(o) ? distanceKm(lat, lon, number(o.get("latitude")), number(o.get("longitude"))) : 0;
            row.put("outletDistance", String.format(java.util.Locale.ROOT, "%.3f", distance));
            row.put("fld_shop_in_out_status", isShoppedIn(userId, o.get("outlet_id")) ? "2" : "1");
            row.put("last_date_time", lastVisit("outletRemarks", "outlet_id", o.get("outlet_id"), o));
            rows.add(row);
        }
        rows.sort((a, b) -> Double.compare(number((String) a.get("outletDistance")), number((String) b.get("outletDistance"))));
        return listAnswer(rows, f);
    }

    /** True when the user's shop-ins today at that outlet outnumber the shop-outs. */
    private boolean isShoppedIn(String userId, String outletId) {
        String today = Endpoints.today();
        java.util.function.Predicate<Map<String, String>> mine = r -> userId.equals(r.get("userId"))
                && outletId.equals(r.get("dealerId")) && today.equals(r.get("date"));
        return store.records("shopIns", mine).size() > store.records("shopOuts", mine).size();
    }

    /**
     * insertShopInRecord: stored when the request's position lies within the outlet's radius;
     * refused outside it, for an outlet without a location, or when already shopped in.
     */
    private Object shopIn(Map<String, String> f) {
        Map<String, String> o = outlet(f.getOrDefault("dealerId", ""));
        if (o == null) return Endpoints.result(false, "Unknown outlet", "");
        if (!hasPosition(o)) return Endpoints.result(false, "Please set the outlet location first", "");
        double distance = distanceKm(number(f.get("latitude")), number(f.get("longitude")),
                number(o.get("latitude")), number(o.get("longitude"))) * 1000;
        double radius = number(o.get("fld_radius"));
        if (distance > radius) {
            return Endpoints.result(false, String.format(java.util.Locale.ROOT,
                    "You are %.0f m away from the shop; shop in is allowed within %.0f m", distance, radius), "");
        }
        if (isShoppedIn(f.getOrDefault("userId", ""), o.get("outlet_id"))) return Endpoints.result(false, "Already shopped in", "");
        Map<String, String> record = store.add("shopIns", stamped(f));
        return Endpoints.result(true, "Shop In Successfully", "success-" + record.get("id"));
    }

    /** insertShopOutRecord: closes the user's open shop-in at that outlet. */
    private Object shopOut(Map<String, String> f) {
        if (!isShoppedIn(f.getOrDefault("userId", ""), f.getOrDefault("dealerId", ""))) {
            return Endpoints.status(false, "No shop in to close");
        }
        store.add("shopOuts", stamped(f));
        return Endpoints.status(true, "Shop Out Successfully");
    }

    /** addExistingDealerLocation: the outlet's location becomes the request's position. */
    private Object setOutletLocation(Map<String, String> f) {
        if (outlet(f.getOrDefault("dealerId", "")) == null) return Endpoints.status(false, "Unknown outlet");
        store.add("outletLocations", stamped(f));
        return Endpoints.status(true, "Dealer location updated successfully");
    }

    /**
     * diagnosePinLocation: stores the diagnosis; the result is the distance in km from the
     * request's current position to the outlet's location.
     */
    private Object diagnose(Map<String, String> f) {
        Map<String, String> o = outlet(f.getOrDefault("dealerId", ""));
        if (o == null) return Endpoints.result(false, "Unknown outlet", "0");
        store.add("pinDiagnoses", stamped(f));
        double distance = hasPosition(o) ? distanceKm(number(f.get("currentLat")), number(f.get("currentLong")),
                number(o.get("latitude")), number(o.get("longitude"))) : 0;
        return Endpoints.result(true, "Diagnosis submitted", String.format(java.util.Locale.ROOT, "%.3f", distance));
    }

    /** getDiagnosticNearByOutlets: the outlet (a one-row array) with its radius and the distance sent. */
    private Object diagnosticOutlet(Map<String, String> f) {
        Map<String, String> o = outlet(f.getOrDefault("outletId", ""));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (o == null) return rows;
        Map<String, Object> row = outletRow(o);
        row.put("outletDistance", f.getOrDefault("outletDistance", ""));
        row.put("fld_outlet_city", o.getOrDefault("fld_market", ""));
        for (String key : new String[]{"fld_fertilizer_licence", "fld_pesticides_licence", "fld_remark", "fld_dob",
                "fld_anniversary_date", "fld_company_details", "fld_turn_over", "fld_established_year", "fld_firm_type",
                "fld_accountant_name", "fld_accountant_email"}) {
            row.put(key, o.getOrDefault(key, ""));
        }
        rows.add(row);
        return rows;
    }

    // ---- dealer registration and remarks -------------------------------------------------------

    /** androidFormSetup: the seed's setup rows of that form. */
    private Object formSetup(String form) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject row : store.table("formSetup")) {
            if (!form.equals(Store.text(row, "form_name"))) continue;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("fld_field_name", Store.text(row, "fld_field_name"));
            out.put("fld_hide_show", Store.text(row, "fld_hide_show"));
            out.put("fld_iscompulsory", Store.text(row, "fld_iscompulsory"));
            rows.add(out);
        }
        return Endpoints.result(!rows.isEmpty(), rows.isEmpty() ? "No setup for form " + form : "", rows);
    }

    /**
     * pin_location: a new outlet, stored as sent with its outlet_id; refused when an outlet
     * already has that mobile number. The result is "success-" + the user's daily transaction.
     */
    private Object registerOutlet(Map<String, String> f) {
        String mobile = f.getOrDefault("mobile_no", "").trim();
        for (Map<String, String> o : outlets()) {
            if (!mobile.isEmpty() && mobile.equals(o.get("fld_mobile_no"))) return Endpoints.result(false, "Already Exists Mobile No", "");
        }
        Map<String, String> record = stamped(f);
        record.put("outlet_id", nextId("outlets"));
        store.add("outlets", record);
        return Endpoints.result(true, "Record Added Successfully", "success-" + dailyTranId(f.get("user_id")));
    }

    /** update_pin_location: the edit is stored and applied to the outlet; "status" as the screen reads it. */
    private Object updateOutlet(Map<String, String> f) {
        String id = f.getOrDefault("outlet_id", "");
        if (outlet(id) == null) return Endpoints.row("status", "error");
        String mobile = f.getOrDefault("mobile_no", "").trim();
        for (Map<String, String> o : outlets()) {
            if (!mobile.isEmpty() && mobile.equals(o.get("fld_mobile_no")) && !id.equals(o.get("outlet_id"))) {
                return Endpoints.row("status", "already_exists_mobile_no");
            }
        }
        store.add("outletEdits", stamped(f));
        return Endpoints.row("status", "success");
    }

    /** add_remark: the dealer visit remark, stored as sent; status "success-" + daily transaction. */
    private Object addOutletRemark(Map<String, String> f) {
        if (outlet(f.getOrDefault("outlet_id", "")) == null) return Endpoints.row("status", "error-0");
        store.add("outletRemarks", stamped(f));
        return Endpoints.row("status", "success-" + dailyTranId(f.get("user_id")));
    }

    /**
     * remark_list / farmer_remark_list: the remarks stored for that outlet or farmer, newest
     * first, with the employee's and the outlet's or farmer's name; "no_records" when none.
     */
    private Object remarkList(String kind, String field, String id) {
        List<Map<String, Object>> data = new ArrayList<>();
        List<Map<String, String>> remarks = store.records(kind, r -> id != null && id.equals(r.get(field)));
        for (int i = remarks.size() - 1; i >= 0; i--) {
            Map<String, String> r = remarks.get(i);
            JsonObject user = store.find("users", "user_id", r.get("user_id"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_adm_name", user == null ? "" : Store.text(user, "user_name"));
            if (kind.equals("outletRemarks")) {
                Map<String, String> o = outlet(id);
                row.put("fld_outlet_name", o == null ? "" : o.getOrDefault("fld_outlet_name", ""));
            } else {
                Map<String, String> farmer = farmer(id);
                row.put("fld_farmer_name", farmer == null ? "" : farmer.getOrDefault("fld_farmer_name", ""));
            }
            row.put("fld_date", r.get("date"));
            row.put("fld_time", r.get("time"));
            row.put("fld_remark", r.getOrDefault("remark", ""));
            data.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", data.isEmpty() ? "no_records" : "success");
        answer.put("data", data);
        return answer;
    }

    // ---- farmer registration and remarks -------------------------------------------------------

    /** getCropAndIrigationDetails: the crops, irrigation types and varieties the forms offer. */
    private Object cropAndIrrigation() {
        List<Map<String, Object>> crops = new ArrayList<>();
        for (JsonObject c : store.table("categories")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_crop_id", Store.text(c, "fld_category_id"));
            row.put("fld_crop_name", Store.text(c, "fld_category_name"));
            crops.add(row);
        }
        List<Map<String, Object>> products = new ArrayList<>();
        for (JsonObject p : store.table("products")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_product_id", Store.text(p, "fld_product_id"));
            row.put("fld_product_name", Store.text(p, "fld_product_name"));
            products.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("cropDetailsData", crops);
        answer.put("irrigationDetailsData", seedRows("irrigationTypes"));
        answer.put("productDetailsData", products);
        return answer;
    }

    /**
     * add_farmer_details: a new farmer, stored as sent with its farmer_id; refused when a farmer
     * already has that mobile number. The result is "success-" + the user's daily transaction.
     */
    private Object registerFarmer(Map<String, String> f) {
        String mobile = f.getOrDefault("fld_mobile_no", "").trim();
        for (Map<String, String> farmer : farmers()) {
            if (!mobile.isEmpty() && mobile.equals(farmer.get("fld_mobile_no"))) return Endpoints.result(false, "Mobile number already registered", "");
        }
        Map<String, String> record = stamped(f);
        record.put("farmer_id", nextId("farmers"));
        store.add("farmers", record);
        return Endpoints.result(true, "Record Added Successfully", "success-" + dailyTranId(f.get("user_id")));
    }

    /** update_farmer_details: the edit is stored and applied to the farmer; "status" as the screen reads it. */
    private Object updateFarmer(Map<String, String> f) {
        if (farmer(f.getOrDefault("farmerID", "")) == null) return Endpoints.row("status", "error");
        store.add("farmerEdits", stamped(f));
        return Endpoints.row("status", "success");
    }

    /** add_remark_farmer: the farmer visit remark (with its selfie's file name), stored as sent. */
    private Object addFarmerRemark(Map<String, String> f) {
        if (farmer(f.getOrDefault("farmer_id", "")) == null) return Endpoints.result(false, "Unknown farmer", "");
        store.add("farmerRemarks", stamped(f));
        return Endpoints.result(true, "Record Submitted Successfully", "success-" + dailyTranId(f.get("user_id")));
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

    /**
     * A comma list as the farmer form reads it (joined with ", "), with at least that many
     * entries: an empty or missing entry takes the fill ("0" is the form's irrigation for none).
     */
    private static String perCrop(String list, int count, String fill) {
        List<String> parts = new ArrayList<>();
        if (!list.trim().isEmpty()) for (String part : list.split(",", -1)) parts.add(part.trim().isEmpty() ? fill : part.trim());
        while (parts.size() < count) parts.add(fill);
        return String.join(", ", parts);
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
        // The crop, acre and irrigation lists line up by position; the form splits them on ", ".
        String crops = perCrop(farmer.getOrDefault("crop_ids", ""), 0, "");
        int cropCount = crops.isEmpty() ? 0 : crops.split(", ").length;
        row.put("fld_crop_id", crops);
        row.put("fld_acre", perCrop(farmer.getOrDefault("crop_acres", cropCount == 1 ? farmer.getOrDefault("fld_total_acre", "") : ""), cropCount, ""));
        row.put("fld_total_acre", farmer.getOrDefault("fld_total_acre", ""));
        row.put("fld_irrigation_id", perCrop(farmer.getOrDefault("irrigation_ids", ""), cropCount, "0"));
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

    /** The request's fields with date and time (today, now) added when absent. */
    private static Map<String, String> stamped(Map<String, String> f) {
        Map<String, String> record = new LinkedHashMap<>(f);
        record.putIfAbsent("date", Endpoints.today());
        record.putIfAbsent("time", Endpoints.now());
        return record;
    }

    /** The id of the user's last punch record (the app's daily transaction), "0" when none. */
    private String dailyTranId(String userId) {
        List<Map<String, String>> punches = store.records("punches", r -> userId != null && userId.equals(r.get("user_id")));
        return punches.isEmpty() ? "0" : punches.get(punches.size() - 1).get("id");
    }

    /** The rows of a seed table as they stand. */
    private List<JsonObject> seedRows(String table) {
        return store.table(table);
    }

    private static boolean hasPosition(Map<String, String> o) {
        return number(o.get("latitude")) != 0 && number(o.get("longitude")) != 0;
    }

    private static double number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in km between two positions (haversine, mean earth radius). */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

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
