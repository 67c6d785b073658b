package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: the seed data (seed.json and the areas' seed-*.json, beside this
 * class on the test class path) and every record the app submits, kept per kind in arrival order.
 */
public final class Store {

    private final JsonObject seed;
    private final Map<String, List<Map<String, String>>> records = new ConcurrentHashMap<>();
    private java.nio.file.Path uploads;

    private Store(JsonObject seed) {
        this.seed = seed;
    }

    /** The seed files, one per area: their tables are joined (rows of a table named twice add up). */
    private static final String[] SEEDS = {"seed.json", "seed-punch.json", "seed-catalogue.json", "seed-lookups.json",
            "seed-visits.json", "seed-marketing.json", "seed-orders.json", "seed-reports.json"};

    static Store fromSeed() {
        JsonObject seed = new JsonObject();
        for (String name : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream("/" + name)) {
                if (in == null) continue;
                JsonObject part = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> table : part.entrySet()) {
                    JsonElement known = seed.get(table.getKey());
                    if (known != null && known.isJsonArray() && table.getValue().isJsonArray()) {
                        known.getAsJsonArray().addAll(table.getValue().getAsJsonArray());
                    } else {
                        seed.add(table.getKey(), table.getValue());
                    }
                }
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
        if (seed.size() == 0) throw new IllegalStateException("seed.json is not on the class path");
        return new Store(seed);
    }

    /** The folder whose files the server hands out under IMAGE_URL. */
    void setUploads(java.nio.file.Path uploads) {
        this.uploads = uploads;
    }

    /** Keeps a file that a request carried as text (e.g. Base64) beside the uploads; returns its name. */
    public String saveFile(String name, byte[] bytes) {
        try {
            java.nio.file.Files.write(uploads.resolve(name), bytes);
            return name;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seed array of that name (empty when the seed has none). */
    public List<JsonObject> table(String name) {
        List<JsonObject> rows = new ArrayList<>();
        JsonElement element = seed.get(name);
        if (element != null && element.isJsonArray()) {
            for (JsonElement row : element.getAsJsonArray()) rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    /** The seed object of that name (empty when the seed has none). */
    public JsonObject object(String name) {
        JsonElement element = seed.get(name);
        return element != null && element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
    }

    /** The first seed row of the table whose field equals the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(text(row, field))) return row;
        }
        return null;
    }

    /** Keeps a submitted record under its kind and returns it with its id ("id", counted per kind). */
    public synchronized Map<String, String> add(String kind, Map<String, String> fields) {
        List<Map<String, String>> list = records.computeIfAbsent(kind, k -> Collections.synchronizedList(new ArrayList<>()));
        Map<String, String> record = new LinkedHashMap<>(fields);
        record.put("id", String.valueOf(list.size() + 1));
        list.add(record);
        return record;
    }

    /** The records of that kind, oldest first, that the filter accepts. */
    public List<Map<String, String>> records(String kind, Predicate<Map<String, String>> filter) {
        List<Map<String, String>> list = records.getOrDefault(kind, Collections.emptyList());
        List<Map<String, String>> result = new ArrayList<>();
        synchronized (list) {
            for (Map<String, String> record : list) if (filter.test(record)) result.add(record);
        }
        return result;
    }

    public List<Map<String, String>> records(String kind) {
        return records(kind, r -> true);
    }

    /** A field of a seed row as text ("" when absent; arrays joined with commas). */
    public static String text(JsonObject row, String field) {
        JsonElement element = row.get(field);
        if (element == null || element.isJsonNull()) return "";
        if (element.isJsonArray()) {
            List<String> parts = new ArrayList<>();
            for (JsonElement part : (JsonArray) element) parts.add(part.getAsString());
            return String.join(",", parts);
        }
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
