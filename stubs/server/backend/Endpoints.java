package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: one answer per endpoint path, computed from the {@link Store} and
 * the request's fields, with the keys the app reads (its models' @SerializedName and the keys it
 * reads by hand). This class serves the session; the areas' classes serve the rest. Null for a path
 * none serves.
 */
final class Endpoints {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    /** One area's endpoints: its answer to a path, or null when it does not serve that path. */
    interface Area {
        Object answer(String path, Map<String, String> f);
    }

    private final Store store;
    private final List<Area> areas;

    Endpoints(Store store) {
        this.store = store;
        this.areas = List.of(new PunchEndpoints(store, this), new CatalogueEndpoints(store), new LookupEndpoints(store),
                new VisitEndpoints(store), new MarketingEndpoints(store), new OrderEndpoints(store), new ReportEndpoints(store, this));
    }

    Object answer(String path, Map<String, String> f) {
        Object answer = sessionAnswer(path, f);
        for (int i = 0; answer == null && i < areas.size(); i++) answer = areas.get(i).answer(path, f);
        return answer;
    }

    /** The session endpoints: log in, menus, app and punch status, banners, notifications. */
    private Object sessionAnswer(String path, Map<String, String> f) {
        switch (path) {
            case "user_login": return userLogin(f);
            case "getUserMenu": return userMenu(f);
            case "getAppInfo": return status(true, Store.text(store.object("settings"), "appStatus"));
            case "getOrganizationDetails": return store.object("organization");
            case "getUpdatedDate": return updatedDates();
            case "getEmployeeStatus": return employeeStatus(f);
            case "getMockLocationStatus": return result(true, "", List.of(row("fld_mock_location_enable",
                    Store.text(store.object("settings"), "mockLocationEnable"))));
            case "getPendingInpunchStatus": return pendingInPunch(f);
            case "getLastTransactionInOutStatus": return lastTransaction(f.get("userId"));
            case "getBannerImages": return result(true, "", store.table("banners"));
            case "getNotificationList": return notifications(f);
            case "saveExpeption":
                store.add("exceptions", f);
                return status(true, "Exception saved");
            default: return null;
        }
    }

    // ---- session -------------------------------------------------------------------------------

    /** Employees log in by user name, distributors and dealers by mobile number. */
    private Object userLogin(Map<String, String> f) {
        String loginType = f.getOrDefault("loginType", "Employee");
        String username = f.getOrDefault("username", "");
        JsonObject user = "Employee".equals(loginType) || loginType.isEmpty()
                ? store.find("users", "username", username)
                : store.find("users", "fld_mobile_no", username);
        store.add("logins", f);
        if (user == null) return row("status", "Invalid Username");
        if (!Store.text(user, "password").equals(f.get("password"))) return row("status", "Invalid Password");
        if (!"Active".equals(Store.text(user, "fld_status"))) return row("status", "deactive_user");
        JsonObject settings = store.object("settings");
        String userId = Store.text(user, "user_id");
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "success");
        answer.put("user_id", userId);
        answer.put("user_name", Store.text(user, "user_name"));
        answer.put("user_type", Store.text(user, "user_type"));
        answer.put("fld_department_id", Store.text(user, "fld_department_id"));
        answer.put("minLocationRadius", settings.get("minLocationRadius").getAsInt());
        answer.put("minLocationCheckCount", settings.get("minLocationCheckCount").getAsInt());
        answer.put("locationTryTimeout", settings.get("locationTryTimeout").getAsInt());
        Map<String, String> lastPunch = lastPunch(userId);
        answer.put("lastLatitude", Double.parseDouble(lastPunch != null ? lastPunch.getOrDefault("latitude", "0") : Store.text(user, "baseLatitude")));
        answer.put("lastLongitude", Double.parseDouble(lastPunch != null ? lastPunch.getOrDefault("longitude", "0") : Store.text(user, "baseLongitude")));
        answer.put("inPunch", String.valueOf("1".equals(inOutStatus(userId))));
        answer.put("user_district", Store.text(user, "user_district"));
        answer.put("user_state", Store.text(user, "user_state"));
        answer.put("assignedStates", Store.text(user, "assignedStates"));
        return answer;
    }

    /** The menu ids of the user; user id "0" is the admin, who gets every id the seed names. */
    private Object userMenu(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        JsonObject user = "0".equals(userId) ? store.find("users", "user_name", "admin") : store.find("users", "user_id", userId);
        List<String> menu = new ArrayList<>();
        if (user != null && user.has("menu")) {
            for (com.google.gson.JsonElement id : user.getAsJsonArray("menu")) menu.add(id.getAsString());
        }
        return result(true, user == null ? "No menu for this user" : "", menu);
    }

    private Object employeeStatus(Map<String, String> f) {
        JsonObject user = store.find("users", "user_id", f.get("userId"));
        if (user == null) return result(false, "No such employee", new ArrayList<>());
        return result(true, "", List.of(row("fld_status", Store.text(user, "fld_status"))));
    }

    /**
     * The employees reporting to the user who have no in-punch today. Message "No" when nobody
     * reports to the user, which hides the pending and output-report rows.
     */
    private Object pendingInPunch(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        String search = f.getOrDefault("searchText", "").toLowerCase();
        JsonObject manager = store.find("users", "user_id", userId);
        List<Map<String, Object>> pending = new ArrayList<>();
        boolean hasReports = false;
        for (JsonObject employee : store.table("users")) {
            if (!userId.equals(Store.text(employee, "reporting_person_id"))) continue;
            hasReports = true;
            if (!"Active".equals(Store.text(employee, "fld_status"))) continue;
            String id = Store.text(employee, "user_id");
            if (!store.records("punches", r -> id.equals(r.get("user_id")) && "1".equals(r.get("in_out_status"))
                    && today().equals(r.get("date"))).isEmpty()) continue;
            String name = Store.text(employee, "user_name");
            if (!search.isEmpty() && !name.toLowerCase().contains(search)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_adm_name", name);
            row.put("fld_mobile_no", Store.text(employee, "fld_mobile_no"));
            row.put("fld_reporting_person", manager == null ? "" : Store.text(manager, "user_name"));
            pending.add(row);
        }
        return result(true, hasReports ? "Yes" : "No", pending);
    }

    private Object notifications(Map<String, String> f) {
        boolean loggedIn = Boolean.parseBoolean(f.get("isLogin"));
        String userType = f.getOrDefault("userType", "");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : store.table("notifications")) {
            String audience = Store.text(n, "audience");
            if (audience.equals("all") || (loggedIn && (audience.equals("users") || audience.equals(userType)))) list.add(n);
        }
        return list;
    }

    private Object updatedDates() {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("maxDateProduct", maxDate(store.table("products"), null));
        answer.put("maxDateGallery", maxDate(store.table("gallery"), "Image"));
        answer.put("maxDateCertificates", maxDate(store.table("gallery"), "Certificate"));
        answer.put("maxDateVideo", maxDate(store.table("gallery"), "Video"));
        return answer;
    }

    private static String maxDate(List<JsonObject> rows, String type) {
        String max = "";
        for (JsonObject row : rows) {
            if (type != null && !type.equals(Store.text(row, "type"))) continue;
            String date = Store.text(row, "fld_updated_date");
            if (date.compareTo(max) > 0) max = date;
        }
        return max;
    }

    // ---- punch state ---------------------------------------------------------------------------

    /**
     * A pin: a location sent with a remark while punched in. It changes no state. A forced
     * out-punch carries the remark typed when closing the earlier day and is no pin.
     */
    static boolean isPin(Map<String, String> punch) {
        return !punch.getOrDefault("pinRemark", "").isEmpty() && !"true".equals(punch.get("isForceOutPunch"));
    }

    /** The user's last in- or out-punch (pins don't change the state), or null. */
    Map<String, String> lastPunch(String userId) {
        List<Map<String, String>> punches = store.records("punches", r -> r.get("user_id") != null
                && r.get("user_id").equals(userId) && !isPin(r));
        return punches.isEmpty() ? null : punches.get(punches.size() - 1);
    }

    /**
     * The in-punch that opened the day of the user's last punch (the punch itself when it is an
     * in-punch), or null. Its id is the day's transaction id.
     */
    Map<String, String> dayPunch(String userId) {
        Map<String, String> last = lastPunch(userId);
        if (last == null || "1".equals(last.get("in_out_status"))) return last;
        List<Map<String, String>> open = store.records("punches", r -> r.get("id").equals(last.get("fld_daily_tran_id")));
        return open.isEmpty() ? null : open.get(0);
    }

    /** "0" punched out (or never in), "1" punched in today, "2" an in-punch of an earlier day still open. */
    String inOutStatus(String userId) {
        Map<String, String> last = lastPunch(userId);
        if (last == null || !"1".equals(last.get("in_out_status"))) return "0";
        return today().equals(last.get("date")) ? "1" : "2";
    }

    /**
     * The user's last transaction: the day's id, date and time (the time as the app parses it,
     * "hh:mm:ss a"), the state, the in-punch's km and whether the day's expenses are in.
     */
    private Object lastTransaction(String userId) {
        Map<String, String> last = lastPunch(userId);
        Map<String, String> day = dayPunch(userId);
        Map<String, Object> trans = new LinkedHashMap<>();
        trans.put("fld_daily_tran_id", day == null ? "" : day.get("id"));
        trans.put("fld_date", last == null ? "" : last.get("date"));
        trans.put("fld_time", last == null ? "" : twelveHour(last.get("time")));
        trans.put("fld_in_out_status", inOutStatus(userId));
        trans.put("fld_starting_km", day == null ? "" : day.getOrDefault("strStartingClosingKm", ""));
        String date = last == null ? "" : last.get("date");
        trans.put("fld_expense_status", store.records("expenses", r -> userId.equals(r.get("user_id"))
                && date.equals(r.get("expenses_date"))).isEmpty() ? "0" : "1");
        return result(true, "", trans);
    }

    /**
     * A stored time ("HH:mm:ss", or "hh:mm:ss a" as a forced out-punch sends it) as "hh:mm:ss a";
     * any other text as it is.
     */
    static String twelveHour(String time) {
        if (time == null) return "";
        DateTimeFormatter twelve = DateTimeFormatter.ofPattern("hh:mm:ss a", java.util.Locale.ENGLISH);
        for (DateTimeFormatter stored : new DateTimeFormatter[]{TIME, twelve}) {
            try {
                return LocalTime.parse(time.toUpperCase(java.util.Locale.ENGLISH), stored).format(twelve);
            } catch (java.time.format.DateTimeParseException e) {
                // not in this form
            }
        }
        return time;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    static String today() {
        return LocalDate.now().format(DATE);
    }

    static String now() {
        return LocalTime.now().format(TIME);
    }

    static Map<String, Object> row(String key, Object value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(key, value);
        return row;
    }

    /** The app's BaseRetroResponse: {status, message}. */
    static Map<String, Object> status(boolean ok, String message) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", ok);
        answer.put("message", message);
        return answer;
    }

    /** The app's BaseRetroResponse with a result. */
    static Map<String, Object> result(boolean ok, String message, Object result) {
        Map<String, Object> answer = status(ok, message);
        answer.put("result", result);
        return answer;
    }
}
