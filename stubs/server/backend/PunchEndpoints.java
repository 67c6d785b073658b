package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: punch in and out, pinned locations, tracking uploads. A punch-in
 * opens the day's transaction (its record id is the day's id, answered as "x-id"); the out-punch,
 * a forced out-punch of an earlier day and each pin are stored under "punches" with that id in
 * "fld_daily_tran_id". Tracked points and GPS records are stored one per element, tied to the day.
 */
final class PunchEndpoints implements Endpoints.Area {

    /** The answer's message for a pin, which the app reads as "pinned". */
    private static final String PIN_MESSAGE = "3";

    private final Store store;
    private final Endpoints session;

    PunchEndpoints(Store store, Endpoints session) {
        this.store = store;
        this.session = session;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "add_in_out_details": return punch(f);
            case "getVehicleType": return vehicleTypes(f.getOrDefault("userId", ""), f.getOrDefault("lastDate", Endpoints.today()));
            case "addLocation": return addLocations(f);
            case "addGpsInfo": return addGpsInfo(f);
            default: return null;
        }
    }

    /**
     * An in-punch (in_out_status "1") opens a day; "2" closes the open one, or is a pin when it
     * carries a remark and is no forced out-punch. Out-punches and pins need an open day.
     */
    private Object punch(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        Map<String, String> fields = new LinkedHashMap<>(f);
        fields.putIfAbsent("date", Endpoints.today());
        fields.putIfAbsent("time", Endpoints.now());
        if ("1".equals(f.get("in_out_status"))) {
            Map<String, String> in = store.add("punches", fields);
            return Endpoints.result(true, "Punched in", "x-" + in.get("id"));
        }
        String state = session.inOutStatus(userId);
        Map<String, String> day = session.dayPunch(userId);
        if (day == null || "0".equals(state)) return Endpoints.result(false, "No in-punch is open", "");
        fields.put("fld_daily_tran_id", day.get("id"));
        if (Endpoints.isPin(fields)) {
            if (!"1".equals(state)) return Endpoints.result(false, "Close the earlier day first", "");
            store.add("punches", fields);
            return Endpoints.result(true, PIN_MESSAGE, "x-" + day.get("id"));
        }
        store.add("punches", fields);
        return Endpoints.result(true, "Punched out", "x-" + day.get("id"));
    }

    /**
     * The vehicle types after a first "none" entry (the app takes position 0 as no choice). Each
     * row carries the day's vehicle, km and route (the day of lastDate, else the open one): the
     * out-punch dialog locks that vehicle and fills in the opening km, the expense screen takes
     * the row marked with fld_vehicle_type_id_admin and the closing km once the day is closed.
     */
    private Object vehicleTypes(String userId, String lastDate) {
        List<Map<String, String>> ins = store.records("punches", r -> userId.equals(r.get("user_id"))
                && "1".equals(r.get("in_out_status")) && lastDate.equals(r.get("date")));
        Map<String, String> day = !ins.isEmpty() ? ins.get(ins.size() - 1)
                : "0".equals(session.inOutStatus(userId)) ? null : session.dayPunch(userId);
        String vehicleId = day == null ? "0" : day.getOrDefault("strVehicleTypeId", "0");
        List<Map<String, String>> outs = day == null ? new ArrayList<>() : store.records("punches",
                r -> day.get("id").equals(r.get("fld_daily_tran_id")) && !Endpoints.isPin(r));
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Object> none = new LinkedHashMap<>();
        none.put("fld_vehicle_type_id", "0");
        none.put("fld_vehicle_type", "Select Vehicle Type");
        none.put("fld_opening_closing_km", "0");
        none.put("fld_vehicle_rate_admin", "0");
        none.put("fld_vehicle_type_id_admin", "0");
        rows.add(none);
        for (JsonObject type : store.table("vehicleTypes")) {
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : type.keySet()) row.put(key, Store.text(type, key));
            String id = Store.text(type, "fld_vehicle_type_id");
            row.put("fld_vehicle_type_id_admin", id.equals(vehicleId) ? id : "0");
            row.put("vehicle_type_id", vehicleId);
            row.put("inpunch_work_type_id", "");
            row.put("fld_starting_km", day == null ? "" : day.getOrDefault("strStartingClosingKm", ""));
            row.put("fld_closing_km", outs.isEmpty() ? "" : outs.get(0).getOrDefault("strStartingClosingKm", ""));
            row.put("fld_todays_route", day == null ? "" : day.getOrDefault("strRoute", ""));
            rows.add(row);
        }
        return Endpoints.result(true, "", rows);
    }

    /** One "locations" record per point of strAllLocations, tied to the day's transaction. */
    private Object addLocations(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        String dayId = f.getOrDefault("dailyTranId", "");
        int count = 0;
        for (JsonElement element : new JsonParser().parse(f.getOrDefault("strAllLocations", "[]")).getAsJsonArray()) {
            JsonObject point = element.getAsJsonObject();
            Map<String, String> record = new LinkedHashMap<>();
            record.put("user_id", userId);
            record.put("dailyTranId", dayId);
            putTime(record, point);
            record.put("latitude", Store.text(point, "latitude"));
            record.put("longitude", Store.text(point, "longitude"));
            for (String key : new String[]{"accuracy", "provider", "address", "distance", "isMockLocation"}) {
                record.put(key, Store.text(point, key));
            }
            store.add("locations", record);
            count++;
        }
        return Endpoints.status(true, count + " locations saved");
    }

    /** One "gpsInfo" record per element of strAllGpsInfo, tied to the user's open or last day. */
    private Object addGpsInfo(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        Map<String, String> day = session.dayPunch(userId);
        int count = 0;
        for (JsonElement element : new JsonParser().parse(f.getOrDefault("strAllGpsInfo", "[]")).getAsJsonArray()) {
            JsonObject info = element.getAsJsonObject();
            Map<String, String> record = new LinkedHashMap<>();
            record.put("user_id", userId);
            record.put("dailyTranId", day == null ? "" : day.get("id"));
            putTime(record, info);
            for (String key : new String[]{"gpsStatus", "networkInfo", "event"}) record.put(key, Store.text(info, key));
            store.add("gpsInfo", record);
            count++;
        }
        return Endpoints.status(true, count + " records saved");
    }

    /** The element's "time" (milliseconds) as the record's date and time. */
    private static void putTime(Map<String, String> record, JsonObject element) {
        Instant at = element.has("time") ? Instant.ofEpochMilli(element.get("time").getAsLong()) : Instant.now();
        record.put("date", at.atZone(ZoneId.systemDefault()).format(Endpoints.DATE));
        record.put("time", at.atZone(ZoneId.systemDefault()).format(Endpoints.TIME));
    }
}
