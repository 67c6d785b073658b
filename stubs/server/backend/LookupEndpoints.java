package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: the shared lookups: states, districts, talukas, seasons, crops,
 * classes, varieties, packings, banks and their accounts, employees. Geography, seasons and banks
 * come from seed-lookups.json; crops, classes, varieties and packings from the catalogue tables
 * (categories, subcategories, products, packings); employees from the users table.
 *
 * <p>Filters: a parent id the request names (state_id, district_id, categoryId, subcategoryId,
 * seasonId, productId, bankId) must equal the row's, even when sent empty (nothing is picked yet,
 * so nothing matches); a search text (searchText, searchName) keeps the rows whose name contains
 * it, ignoring case, and searchId the row of that id; empty search fields keep every row. An empty
 * list is answered with status false and a message, which every caller shows.
 */
final class LookupEndpoints implements Endpoints.Area {

    private static final String NO_RECORD = "No record found";

    private final Store store;

    LookupEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "get_state": return list(states(f));
            case "get_district": return list(districts(f));
            case "get_taluka": return list(talukas(f));
            case "get_state_list": return states(f);
            case "get_district_taluka_new": return districtsWithTalukas(f);
            case "getSeason": return list(seasonsAfterPlaceholder());
            case "getSeasonProduct": return list(seasonsOfProduct(f));
            case "getCropRecords": return list(crops(f));
            case "getClassRecords": return list(classes(f));
            case "getVarietyRecords":
            case "getSeasonWiseVarietyRecords": return list(varieties(f));
            case "getPackingRecords": return list(packings(f));
            case "getCropsAndVariety": return list(cropsAndVarieties());
            case "getBankDetails": return list(banks(f));
            case "getAccountDetails": return list(accounts(f));
            case "getEmployeeList": return list(employees());
            default: return null;
        }
    }

    /** The app's BaseRetroResponse around a list: status false and a message when it is empty. */
    private static Map<String, Object> list(List<?> rows) {
        return Endpoints.result(!rows.isEmpty(), rows.isEmpty() ? NO_RECORD : "", rows);
    }

    // ---- geography -------------------------------------------------------------------------------

    /** get_state (Retrofit, State) and get_state_list (Volley, a bare array): fld_state_id, fld_name. */
    private List<Map<String, Object>> states(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject state : store.table("states")) {
            String name = Store.text(state, "state_name");
            if (!named(f, "searchText", name)) continue;
            rows.add(row("fld_state_id", Store.text(state, "state_id"), "fld_name", name));
        }
        return rows;
    }

    /** get_district (District): fld_dist_id, fld_dist_name of the state. */
    private List<Map<String, Object>> districts(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject district : store.table("districts")) {
            String name = Store.text(district, "district_name");
            if (!childOf(f, "state_id", district, "state_id") || !named(f, "searchText", name)) continue;
            rows.add(row("fld_dist_id", Store.text(district, "district_id"), "fld_dist_name", name));
        }
        return rows;
    }

    /** get_taluka (Taluka): fld_taluka_id, fld_name of the district. */
    private List<Map<String, Object>> talukas(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject taluka : store.table("talukas")) {
            String name = Store.text(taluka, "taluka_name");
            if (!childOf(f, "district_id", taluka, "district_id") || !named(f, "searchText", name)) continue;
            rows.add(row("fld_taluka_id", Store.text(taluka, "taluka_id"), "fld_name", name));
        }
        return rows;
    }

    /**
     * get_district_taluka_new (Volley, a bare array): the state's districts (fld_dist_id,
     * fld_dist_name), each with its talukas under "taluka" (fld_taluka_id, fld_name). The
     * district_id and taluka_id it sends are the current picks, which the screens preselect
     * themselves; they filter nothing.
     */
    private List<Map<String, Object>> districtsWithTalukas(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> district : districts(Map.of("state_id", f.getOrDefault("state_id", "")))) {
            district.put("taluka", talukas(Map.of("district_id", (String) district.get("fld_dist_id"))));
            rows.add(district);
        }
        return rows;
    }

    // ---- seasons ---------------------------------------------------------------------------------

    /** The seeded seasons (Season, FarmerDiscussionSeason): fld_season_id, fld_season; only those of ids when given. */
    private List<Map<String, Object>> seasons(List<String> ids) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject season : store.table("seasons")) {
            String id = Store.text(season, "fld_season_id");
            if (ids != null && !ids.contains(id)) continue;
            rows.add(row("fld_season_id", id, "fld_season", Store.text(season, "fld_season")));
        }
        return rows;
    }

    /**
     * getSeason: the placeholder {"0", "SELECT SEASON *"} that the forms read as "nothing picked"
     * and keep first, then every seeded season.
     */
    private List<Map<String, Object>> seasonsAfterPlaceholder() {
        List<Map<String, Object>> rows = seasons(null);
        rows.add(0, row("fld_season_id", "0", "fld_season", "SELECT SEASON *"));
        return rows;
    }

    /** getSeasonProduct (Season): the seasons the variety productId is sold in. */
    private List<Map<String, Object>> seasonsOfProduct(Map<String, String> f) {
        JsonObject product = store.find("products", "fld_product_id", f.getOrDefault("productId", ""));
        return product == null ? new ArrayList<>() : seasons(ids(product, "fld_season_ids"));
    }

    // ---- crops, classes, varieties, packings -----------------------------------------------------

    /** getCropRecords (CategorySearch, FarmerDiscussionCrop): fld_category_id, fld_category_name. */
    private List<Map<String, Object>> crops(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject crop : store.table("categories")) {
            String id = Store.text(crop, "fld_category_id");
            String name = Store.text(crop, "fld_category_name");
            if (!named(f, "searchName", name) || !picked(f, "searchId", id)) continue;
            rows.add(row("fld_category_id", id, "fld_category_name", name));
        }
        return rows;
    }

    /** getClassRecords (FarmerDiscussionClass): fld_subcategory_id, fld_category_id, fld_subcategory_name. */
    private List<Map<String, Object>> classes(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject cls : store.table("subcategories")) {
            String id = Store.text(cls, "fld_subcategory_id");
            String name = Store.text(cls, "fld_subcategory_name");
            if (!childOf(f, "categoryId", cls, "fld_category_id") || !named(f, "searchName", name) || !picked(f, "searchId", id)) continue;
            Map<String, Object> row = row("fld_subcategory_id", id, "fld_category_id", Store.text(cls, "fld_category_id"));
            row.put("fld_subcategory_name", name);
            rows.add(row);
        }
        return rows;
    }

    /**
     * getVarietyRecords (categoryId [, subcategoryId, searchName, searchId]) and
     * getSeasonWiseVarietyRecords (seasonId), both FarmerDiscussionVeriety: fld_product_id,
     * fld_product_name, fld_category_id, fld_category_name, fld_subcategory_id, fld_subcategory_name.
     */
    private List<Map<String, Object>> varieties(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject product : store.table("products")) {
            String id = Store.text(product, "fld_product_id");
            String name = Store.text(product, "fld_product_name");
            if (!childOf(f, "categoryId", product, "fld_category_id") || !childOf(f, "subcategoryId", product, "fld_subcategory_id")
                    || (f.containsKey("seasonId") && !ids(product, "fld_season_ids").contains(f.get("seasonId")))
                    || !named(f, "searchName", name) || !picked(f, "searchId", id)) continue;
            String categoryId = Store.text(product, "fld_category_id");
            String subcategoryId = Store.text(product, "fld_subcategory_id");
            Map<String, Object> row = row("fld_product_id", id, "fld_product_name", name);
            row.put("fld_category_id", categoryId);
            row.put("fld_category_name", nameOf("categories", "fld_category_id", categoryId, "fld_category_name"));
            row.put("fld_subcategory_id", subcategoryId);
            row.put("fld_subcategory_name", nameOf("subcategories", "fld_subcategory_id", subcategoryId, "fld_subcategory_name"));
            rows.add(row);
        }
        return rows;
    }

    /** getPackingRecords (ProductPacking): fld_product_details_id, fld_product_packing ("10 gm") of productId. */
    private List<Map<String, Object>> packings(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject packing : store.table("packings")) {
            if (!childOf(f, "productId", packing, "fld_product_id")) continue;
            rows.add(row("fld_product_details_id", Store.text(packing, "fld_product_details_id"),
                    "fld_product_packing", (Store.text(packing, "fld_packing") + " " + Store.text(packing, "fld_unit")).trim()));
        }
        return rows;
    }

    /** getCropsAndVariety (ModelCrop): strCropId, strCropName, varietyList[strVarietyId, strVarietyName]. */
    private List<Map<String, Object>> cropsAndVarieties() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject crop : store.table("categories")) {
            String cropId = Store.text(crop, "fld_category_id");
            List<Map<String, Object>> varieties = new ArrayList<>();
            for (JsonObject product : store.table("products")) {
                if (!cropId.equals(Store.text(product, "fld_category_id"))) continue;
                varieties.add(row("strVarietyId", Store.text(product, "fld_product_id"), "strVarietyName", Store.text(product, "fld_product_name")));
            }
            Map<String, Object> row = row("strCropId", cropId, "strCropName", Store.text(crop, "fld_category_name"));
            row.put("varietyList", varieties);
            rows.add(row);
        }
        return rows;
    }

    // ---- banks, employees ------------------------------------------------------------------------

    /** getBankDetails (Bank): fld_bank_id, fld_bank_name. */
    private List<Map<String, Object>> banks(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject bank : store.table("banks")) {
            String name = Store.text(bank, "fld_bank_name");
            if (!named(f, "searchText", name)) continue;
            rows.add(row("fld_bank_id", Store.text(bank, "fld_bank_id"), "fld_bank_name", name));
        }
        return rows;
    }

    /** getAccountDetails (BankAccountDetails): fld_acc_no, fld_acc_type of the accounts held at bankId. */
    private List<Map<String, Object>> accounts(Map<String, String> f) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject account : store.table("bank_accounts")) {
            if (!childOf(f, "bankId", account, "fld_bank_id")) continue;
            rows.add(row("fld_acc_no", Store.text(account, "fld_acc_no"), "fld_acc_type", Store.text(account, "fld_acc_type")));
        }
        return rows;
    }

    /** getEmployeeList (Retrofit Employee and Volley, result[]): empId, empName of the active employees. */
    private List<Map<String, Object>> employees() {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject user : store.table("users")) {
            if (!"Employee".equals(Store.text(user, "user_type")) || !"Active".equals(Store.text(user, "fld_status"))) continue;
            rows.add(row("empId", Store.text(user, "user_id"), "empName", Store.text(user, "user_name")));
        }
        return rows;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** True when the request names no such parent id, or names the row's. */
    private static boolean childOf(Map<String, String> f, String field, JsonObject row, String rowField) {
        return !f.containsKey(field) || f.get(field).trim().equals(Store.text(row, rowField));
    }

    /** True when the search text is absent or empty, or the name contains it (ignoring case). */
    private static boolean named(Map<String, String> f, String field, String name) {
        String search = f.getOrDefault(field, "").trim().toLowerCase();
        return search.isEmpty() || name.toLowerCase().contains(search);
    }

    /** True when the searched id is absent or empty, or equals the row's id. */
    private static boolean picked(Map<String, String> f, String field, String id) {
        String search = f.getOrDefault(field, "").trim();
        return search.isEmpty() || search.equals(id);
    }

    /** The ids of a seed array field (a single value or comma-joined text counts too). */
    private static List<String> ids(JsonObject row, String field) {
        String text = Store.text(row, field);
        return text.isEmpty() ? new ArrayList<>() : Arrays.asList(text.split("\\s*,\\s*"));
    }

    /** The name of the table's row whose id field equals id, or "". */
    private String nameOf(String table, String idField, String id, String nameField) {
        JsonObject row = store.find(table, idField, id);
        return row == null ? "" : Store.text(row, nameField);
    }

    private static Map<String, Object> row(String key1, Object value1, String key2, Object value2) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(key1, value1);
        row.put(key2, value2);
        return row;
    }
}
