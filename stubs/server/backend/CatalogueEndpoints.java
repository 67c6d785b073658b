package backend;

import static backend.Endpoints.result;
import static backend.Endpoints.status;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the backend stand-in: products, gallery, social links, crop schedules, FAQ, testimonials,
 * schemes. Answers come from seed-catalogue.json and the questions users ask (kind "faqQuestions").
 */
final class CatalogueEndpoints implements Endpoints.Area {

    /** Rows per page where a screen pages with startLimit. */
    private static final int PAGE = 10;

    /** The product's languages: the suffix of its name and content fields, and the language shown. */
    private static final String[][] LANGUAGES = {{"", "English"}, {"_hindi", "Hindi"}, {"_marathi", "Marathi"}, {"_kannad", "Kannada"}};

    /** The product fields the category and search screens read. */
    private static final String[] PRODUCT_FIELDS = {"fld_product_id", "fld_product_name", "fld_product_contents", "fld_product_dosage",
            "fld_product_short_details", "fld_product_content_hindi", "fld_product_content_marathi", "fld_product_name_marathi",
            "fld_product_name_hindi", "fld_disease_path", "fld_product_name_kannad", "fld_product_content_kannad", "fld_product_color",
            "fld_product_light_color", "fld_product_dark_color", "fld_category_id"};

    private final Store store;

    CatalogueEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "getCategorySubCategoryNew": return categoriesWithProducts(f);
            case "getProductsDetails": return searchProducts(f);
            case "getProductDetailsByProductId": return productLanguages(f);
            case "getGalleryDetails": return gallery(f);
            case "getSocialMedia": return result(true, "", store.table("socialMedia"));
            case "getCropsSchedule": return cropSchedules();
            case "getFaqDetails": return faq();
            case "insertFAQ": return insertQuestion(f);
            case "getQuestionList": return questions(f);
            case "getFarmerTestimonial": return result(true, "", store.table("testimonials"));
            case "getSchemes": return schemes(f);
            case "getSchemeDates": return schemeDates();
            default: return null;
        }
    }

    // ---- products --------------------------------------------------------------------------------

    /** A product as the category and search screens read it; its image is fld_product_path. */
    private static Map<String, Object> product(JsonObject row) {
        Map<String, Object> product = new LinkedHashMap<>();
        for (String field : PRODUCT_FIELDS) product.put(field, Store.text(row, field));
        product.put("fld_product_path", Store.text(row, "fld_product_image"));
        product.put("fld_product_path_list", Store.text(row, "fld_product_image"));
        return product;
    }

    /** The categories (a page of them from startLimit), each with its products. */
    private Object categoriesWithProducts(Map<String, String> f) {
        List<JsonObject> categories = store.table("categories");
        int from = startLimit(f);
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject category : categories.subList(Math.min(from, categories.size()), Math.min(from + PAGE, categories.size()))) {
            String id = Store.text(category, "fld_category_id");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_category_id", id);
            row.put("fld_category_name", Store.text(category, "fld_category_name"));
            row.put("fld_category_path", Store.text(category, "fld_category_image"));
            row.put("fld_category_description", Store.text(category, "fld_category_description"));
            row.put("fld_category_color", Store.text(category, "fld_category_color"));
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject product : store.table("products")) {
                if (id.equals(Store.text(product, "fld_category_id"))) products.add(product(product));
            }
            row.put("products", products);
            list.add(row);
        }
        return result(true, list.isEmpty() ? "No categories found" : "", list);
    }

    /** The products whose name, in any language, holds the search text, with their category's name. */
    private Object searchProducts(Map<String, String> f) {
        String search = f.getOrDefault("searchTextProduct", "").trim().toLowerCase();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject row : store.table("products")) {
            boolean match = false;
            for (String[] language : LANGUAGES) {
                match |= Store.text(row, "fld_product_name" + language[0]).toLowerCase().contains(search);
            }
            if (!match) continue;
            Map<String, Object> product = product(row);
            JsonObject category = store.find("categories", "fld_category_id", Store.text(row, "fld_category_id"));
            product.put("fld_category_name", category == null ? "" : Store.text(category, "fld_category_name"));
            list.add(product);
        }
        return result(true, list.isEmpty() ? "No product found" : "", list);
    }

    /** The product's name and description in each language it has a name in, English first. */
    private Object productLanguages(Map<String, String> f) {
        JsonObject product = store.find("products", "fld_product_id", f.get("productId"));
        if (product == null) return result(false, "No product found", new ArrayList<>());
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] language : LANGUAGES) {
            String name = Store.text(product, "fld_product_name" + language[0]);
            if (name.isEmpty()) continue;
            String description = language[0].isEmpty() ? Store.text(product, "fld_product_contents")
                    : Store.text(product, "fld_product_content" + language[0]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("productName", name);
            row.put("productLanguage", language[1]);
            row.put("productDescription", description);
            list.add(row);
        }
        return result(true, "", list);
    }

    // ---- gallery -------------------------------------------------------------------------------

    /**
     * The gallery items of the asked type ("gallery" images, "video", "certificate"). Certificates
     * go to a Volley screen that reads a flat list typed CERTIFICATES; images and videos go to
     * Retrofit as crop-wise groups, each with its first item's path as the group's picture.
     */
    private Object gallery(Map<String, String> f) {
        String type = f.getOrDefault("type", "").toLowerCase();
        String seedType = type.equals("video") ? "Video" : type.equals("certificate") ? "Certificate" : "Image";
        String appType = type.equals("video") ? "VIDEO" : type.equals("certificate") ? "CERTIFICATES" : "GALLERY";
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("gallery")) if (seedType.equals(Store.text(row, "type"))) rows.add(row);
        rows.sort(Comparator.comparing((JsonObject r) -> Store.text(r, "fld_updated_date")).reversed());
        if (type.equals("certificate")) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject row : rows) list.add(galleryItem(row, appType));
            return result(true, list.isEmpty() ? "No records found" : "", list);
        }
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (JsonObject row : rows) {
            Map<String, Object> group = groups.computeIfAbsent(Store.text(row, "fld_crop_id"), id -> {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("fld_crop_id", id);
                g.put("fld_crop_name", Store.text(row, "fld_crop_name"));
                g.put("fld_gallery_type", appType);
                g.put("fld_gallery_path", Store.text(row, "fld_gallery_path"));
                g.put("gallary_details", new ArrayList<Map<String, Object>>());
                return g;
            });
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> details = (List<Map<String, Object>>) group.get("gallary_details");
            details.add(galleryItem(row, appType));
        }
        return result(true, groups.isEmpty() ? "No records found" : "", new ArrayList<>(groups.values()));
    }

    private static Map<String, Object> galleryItem(JsonObject row, String appType) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("fld_gallery_id", Store.text(row, "fld_gallery_id"));
        item.put("fld_gallery_path", Store.text(row, "fld_gallery_path"));
        item.put("fld_gallery_title", Store.text(row, "fld_gallery_title"));
        item.put("fld_gallery_description", Store.text(row, "fld_gallery_description"));
        item.put("fld_gallery_type", appType);
        item.put("fld_crop_id", Store.text(row, "fld_crop_id"));
        return item;
    }

    // ---- crop schedules ----------------------------------------------------------------------

    /** The crops with a schedule, each with its pictures and PDFs in sequence order. */
    private Object cropSchedules() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject schedule : store.table("cropSchedules")) {
            JsonObject copy = schedule.deepCopy();
            List<JsonElement> details = new ArrayList<>();
            if (copy.has("details")) copy.getAsJsonArray("details").forEach(details::add);
            details.sort(Comparator.comparingInt(d -> Integer.parseInt(Store.text(d.getAsJsonObject(), "fld_sequence_no"))));
            JsonArray sorted = new JsonArray();
            details.forEach(sorted::add);
            copy.add("details", sorted);
            list.add(copy);
        }
        return result(true, list.isEmpty() ? "No crop schedule found" : "", list);
    }

    // ---- FAQ ---------------------------------------------------------------------------------

    private Object faq() {
        List<JsonObject> list = store.table("faq");
        list.sort(Comparator.comparingInt(r -> Integer.parseInt(Store.text(r, "fld_sequence_no"))));
        return result(true, list.isEmpty() ? "No FAQ found" : "", list);
    }

    /** Stores the question (and the saved names of its pictures) as sent, with the date and time. */
    private Object insertQuestion(Map<String, String> f) {
        String question = f.getOrDefault("faqQuestion", "").trim();
        if (question.isEmpty() || f.getOrDefault("userId", "").trim().isEmpty()) return status(false, "Question and user are required");
        Map<String, String> record = new LinkedHashMap<>(f);
        record.putIfAbsent("date", Endpoints.today());
        record.putIfAbsent("time", Endpoints.now());
        store.add("faqQuestions", record);
        return status(true, "Question submitted");
    }

    /** The user's questions, newest first: the seed's answered ones and those asked since. */
    private Object questions(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> asked : store.records("faqQuestions", r -> userId.equals(r.get("userId")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_question_id", "asked-" + asked.get("id"));
            row.put("fld_test_desc", asked.get("faqQuestion"));
            row.put("fld_remark", "");
            row.put("fld_assign_by", "");
            row.put("fld_created_date", asked.get("date"));
            row.put("fld_solved_date", "");
            list.add(row);
        }
        for (JsonObject seeded : store.table("faqQuestions")) {
            if (!userId.equals(Store.text(seeded, "user_id"))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : seeded.entrySet()) row.put(field.getKey(), Store.text(seeded, field.getKey()));
            list.add(row);
        }
        list.sort(Comparator.comparing((Map<String, Object> r) -> String.valueOf(r.get("fld_created_date"))).reversed());
        return result(true, list.isEmpty() ? "No questions asked yet" : "", list);
    }

    // ---- schemes -------------------------------------------------------------------------------

    /**
     * The schemes running in the asked period: the month of year/month (Schemes, with its state
     * filter and paging) or fromDate..toDate (Monthly schemes). A blank field does not filter.
     */
    private Object schemes(Map<String, String> f) {
        String from = f.getOrDefault("fromDate", "").trim();
        String to = f.getOrDefault("toDate", "").trim();
        String year = f.getOrDefault("year", "").trim();
        String month = f.getOrDefault("month", "").trim();
        if (!year.isEmpty() && !month.isEmpty()) {
            LocalDate first = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), 1);
            from = first.format(Endpoints.DATE);
            to = first.withDayOfMonth(first.lengthOfMonth()).format(Endpoints.DATE);
        }
        String state = f.getOrDefault("state", "").trim();
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject scheme : store.table("schemes")) {
            if (!state.isEmpty() && !state.equals(Store.text(scheme, "fld_state_id"))) continue;
            if (!to.isEmpty() && Store.text(scheme, "fld_from_date").compareTo(to) > 0) continue;
            if (!from.isEmpty() && Store.text(scheme, "fld_to_date").compareTo(from) < 0) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> field : scheme.entrySet()) row.put(field.getKey(), Store.text(scheme, field.getKey()));
            list.add(row);
        }
        int start = Math.min(startLimit(f), list.size());
        List<Map<String, Object>> page = new ArrayList<>(list.subList(start, Math.min(start + PAGE, list.size())));
        return result(true, page.isEmpty() ? "No scheme found" : "", page);
    }

    /** The schemes' periods, latest first, each labelled with its dates. */
    private Object schemeDates() {
        DateTimeFormatter label = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        TreeMap<String, Map<String, Object>> periods = new TreeMap<>(Comparator.reverseOrder());
        for (JsonObject scheme : store.table("schemes")) {
            String from = Store.text(scheme, "fld_from_date");
            String to = Store.text(scheme, "fld_to_date");
            periods.computeIfAbsent(from + "/" + to, key -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fld_scheme_id", Store.text(scheme, "fld_scheme_id"));
                row.put("fld_from_date", from);
                row.put("fld_to_date", to);
                row.put("from_date_to_date", LocalDate.parse(from).format(label) + " To " + LocalDate.parse(to).format(label));
                return row;
            });
        }
        return result(true, periods.isEmpty() ? "No scheme dates found" : "", new ArrayList<>(periods.values()));
    }

    private static int startLimit(Map<String, String> f) {
        try {
            return Math.max(0, Integer.parseInt(f.getOrDefault("startLimit", "0").trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
