package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Part of the backend stand-in: marketing forms: demo plots and observations, meetings, coupons,
 * field days, demos, jeep campaigns, activities near dealers, complaints and their chat.
 * <p>
 * Plots, observations, complaints and complaint replies are kept in the form the app submits them
 * (the request's field names); the seed's rows of those tables use the same names, so a seeded row
 * and a submitted one list alike.
 */
final class MarketingEndpoints implements Endpoints.Area {

    /** The app's dates in forms and filters. */
    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    MarketingEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "getCropDetails": return cropDetails();
            case "getIrrigationTypeDetails":
            case "getDistributorIrrigation": return found(store.table("irrigationTypes"), "No irrigation type found");
            case "getStageDetails": return found(store.table("stages"), "Stage Not Available");
            case "getPlotDetails": return plotDetails(f);
            case "submitPlotsDetails": return submitPlot(f);
            case "getObservationDetails": return observationDetails(f);
            case "submitObservationsDetails": return submitObservation(f);
            case "getMeetingBudgetApprovalReceivedFrom": return approvers(f);
            case "getDriverDetails": return found(store.table("drivers"), "No driver found");
            case "submitFarmerMeetingDetails": return submit("meetings", f, "Farmer meeting details submitted successfully");
            case "submitFarmerCoupon": return submit("coupons", f, "Farmer coupon submitted successfully");
            case "submitFieldDayProgram": return submit("fieldDays", f, "Field day programme submitted successfully");
            case "submitDemoDistributorDetail": return submit("demos", f, "Demo details submitted successfully");
            case "submitJeepCampaining": return submit("jeepCampaigns", f, "Jeep campaign submitted successfully");
            case "submitDealerDistributor": return submit("dealerActivities", f, "Activity details submitted successfully");
            case "submitComplaintForm": return submitComplaint(f);
            case "getComplaintList": return complaintList(f);
            case "complaintDetailsList": return complaintChat(f);
            case "submitComplaintDetails": return submitReply(f);
            default: return null;
        }
    }

    // ---- lookups ---------------------------------------------------------------------------------

    /** The crops of the catalogue (its categories), as the demo-plot screens read them. */
    private Object cropDetails() {
        List<Map<String, Object>> crops = new ArrayList<>();
        for (JsonObject category : store.table("categories")) {
            Map<String, Object> crop = new LinkedHashMap<>();
            crop.put("fld_crop_id", Store.text(category, "fld_category_id"));
            crop.put("fld_crop_name", Store.text(category, "fld_category_name"));
            crop.put("acer", "");
            crop.put("fld_irrigation_id", "");
            crops.add(crop);
        }
        return Endpoints.result(!crops.isEmpty(), crops.isEmpty() ? "No crop found" : "", crops);
    }

    /** The approvers whose name holds the typed text (all of them for none). */
    private Object approvers(Map<String, String> f) {
        String search = f.getOrDefault("searchName", "").trim().toLowerCase();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.table("approvers")) {
            if (Store.text(row, "fld_adm_name").toLowerCase().contains(search)) list.add(row);
        }
        return found(list, "NO RECORD FOUND");
    }

    // ---- demo plots and observations -------------------------------------------------------------

    /** The user's plots, of the farmer and the crop when they are given. */
    private Object plotDetails(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        String farmerId = f.getOrDefault("farmerId", "");
        String cropId = f.getOrDefault("cropId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> plot : rows("plots", p -> userId.equals(p.get("userId"))
                && (farmerId.isEmpty() || farmerId.equals(p.get("farmerId")))
                && (cropId.isEmpty() || cropId.equals(p.get("cropId"))))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_plot_id", plot.get("plotId"));
            row.put("fld_plot_status", lastObservationStatus(plot.get("plotId")));
            row.put("fld_farmer_id", plot.get("farmerId"));
            row.put("fld_farmer_name", farmerName(plot.get("farmerId")));
            row.put("fld_crop_id", plot.get("cropId"));
            row.put("fld_crop_name", name("categories", "fld_category_id", plot.get("cropId"), "fld_category_name"));
            row.put("fld_variety_name", names("products", "fld_product_id", plot.getOrDefault("productIds", ""), "fld_product_name"));
            String cultivation = plot.getOrDefault("cultivationDate", "");
            row.put("fld_cultivation_date", cultivation.isEmpty() ? plot.getOrDefault("trialFromDate", "") : cultivation);
            list.add(row);
        }
        return Endpoints.result(true, list.isEmpty() ? "Plot Details Not Available" : "", list);
    }

    private Object submitPlot(Map<String, String> f) {
        if (f.getOrDefault("farmerId", "").isEmpty()) return Endpoints.status(false, "Please Select Farmer");
        Map<String, String> plot = new LinkedHashMap<>(f);
        plot.put("plotId", String.valueOf(nextId("plots", "plotId")));
        Map<String, String> stored = store.add("plots", dated(plot));
        return Endpoints.result(true, "Plot details submitted successfully", stored.get("plotId"));
    }

    /** The status written at the plot's last observation ("" before any). */
    private String lastObservationStatus(String plotId) {
        List<Map<String, String>> observations = rows("observations", o -> plotId != null && plotId.equals(o.get("plotId")));
        return observations.isEmpty() ? "" : observations.get(observations.size() - 1).getOrDefault("plotStatus", "");
    }

    /** The plot's observations, oldest first. */
    private Object observationDetails(Map<String, String> f) {
        String plotId = f.getOrDefault("plotId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> observation : rows("observations", o -> plotId.equals(o.get("plotId")))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_plotwise_stage_id", observation.get("observationId"));
            row.put("fld_plot_status", observation.get("plotStatus"));
            row.put("fld_stage_name", name("stages", "fld_stage_id", observation.get("stageId"), "fld_stage_name"));
            row.put("fld_adm_name", userName(observation.get("userId")));
            row.put("fld_visit_date", observation.get("visitDate"));
            row.put("fld_remark", observation.get("remark"));
            list.add(row);
        }
        return Endpoints.result(true, list.isEmpty() ? "Observation Not Available" : "", list);
    }

    private Object submitObservation(Map<String, String> f) {
        String plotId = f.getOrDefault("plotId", "");
        if (rows("plots", p -> plotId.equals(p.get("plotId"))).isEmpty()) return Endpoints.status(false, "No such plot");
        if (store.find("stages", "fld_stage_id", f.get("stageId")) == null) return Endpoints.status(false, "Please Select Stage");
        Map<String, String> observation = new LinkedHashMap<>(f);
        observation.put("observationId", String.valueOf(nextId("observations", "observationId")));
        if (observation.getOrDefault("visitDate", "").isEmpty()) observation.put("visitDate", LocalDate.now().format(APP_DATE));
        Map<String, String> stored = store.add("observations", dated(observation));
        return Endpoints.result(true, "Observation submitted successfully", stored.get("observationId"));
    }

    // ---- complaints ------------------------------------------------------------------------------

    private Object submitComplaint(Map<String, String> f) {
        if (f.getOrDefault("customerId", "").isEmpty()) return Endpoints.status(false, "Please select the customer");
        Map<String, String> complaint = new LinkedHashMap<>(f);
        int id = nextId("complaints", "complaintId");
        complaint.put("complaintId", String.valueOf(id));
        complaint.put("complaintNo", String.format("CMP%05d", id));
        Map<String, String> stored = store.add("complaints", dated(complaint));
        return Endpoints.result(true, "Complaint registered successfully. Complaint No " + stored.get("complaintNo"), stored.get("complaintNo"));
    }

    /**
     * The complaints the employee registered, filtered by customer type, customer name, status
     * ("0" open, "1" closed, "2" processing) and registration dates (dd-MM-yyyy, both ends kept),
     * newest first.
     */
    private Object complaintList(Map<String, String> f) {
        String empId = f.getOrDefault("empId", "");
        String type = f.getOrDefault("type", "").trim();
        String typeName = f.getOrDefault("typeName", "").trim().toLowerCase();
        String status = f.getOrDefault("status", "");
        LocalDate from = appDate(f.get("fromDate"));
        LocalDate to = appDate(f.get("toDate"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> complaint : rows("complaints", c -> empId.equals(c.get("userId")))) {
            String customerType = complaint.getOrDefault("customerType", "");
            Map<String, String> customer = customer(customerType, complaint.get("customerId"));
            String complaintStatus = complaintStatus(complaint.get("complaintId"));
            LocalDate date = LocalDate.parse(complaint.get("date"), Endpoints.DATE);
            if (!type.isEmpty() && !type.equalsIgnoreCase(customerType)) continue;
            if (!typeName.isEmpty() && !customer.get("name").toLowerCase().contains(typeName)) continue;
            if (!status.isEmpty() && !status.equals(complaintStatus)) continue;
            if ((from != null && date.isBefore(from)) || (to != null && date.isAfter(to))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_complaint_id", complaint.get("complaintId"));
            row.put("fld_complaint_no", complaint.get("complaintNo"));
            row.put("fld_complaint_from", customerType);
            row.put("fld_complaint_from_name", customer.get("name"));
            row.put("fld_type_mobile", customer.get("mobile"));
            row.put("fld_date", date.format(APP_DATE));
            row.put("fld_complaint_details", complaint.get("complaintsDetails"));
            row.put("fld_lot_number", complaint.get("lotNumber"));
            row.put("fld_status", complaintStatus);
            row.put("fld_isOpen", true);
            row.put("emp_name", userName(complaint.get("userId")));
            row.put("fld_category_name", name("categories", "fld_category_id", complaint.get("complaintCrop"), "fld_category_name"));
            row.put("class_name", name("subcategories", "fld_subcategory_id", complaint.get("complaintClass"), "fld_subcategory_name"));
            row.put("variety_name", name("products", "fld_product_id", complaint.get("complaintVeriety"), "fld_product_name"));
            list.add(0, row);
        }
        // The list screen keeps its old rows when the message is empty, so a found list says so too.
        return Endpoints.result(true, list.isEmpty() ? "No complaint found" : list.size() + " complaint(s) found", list);
    }

    /**
     * "0" open while nobody answered, "2" processing once replies came, or the status last set by a
     * reply ("0" reopened, "1" closed).
     */
    private String complaintStatus(String complaintId) {
        String status = "0";
        for (Map<String, String> reply : rows("complaintReplies", r -> complaintId.equals(r.get("complaintId")))) {
            String set = reply.getOrDefault("complaintStatus", "");
            if (!set.isEmpty()) status = set;
            else if (status.equals("0")) status = "2";
        }
        return status;
    }

    /**
     * The complaint's conversation: the complaint itself, then the replies, oldest first; "FROM"
     * marks what the asking user wrote.
     */
    private Object complaintChat(Map<String, String> f) {
        String complaintId = f.getOrDefault("complaintId", "");
        String userId = f.getOrDefault("userId", "");
        List<Map<String, String>> complaints = rows("complaints", c -> complaintId.equals(c.get("complaintId")));
        if (complaints.isEmpty()) return Endpoints.result(false, "No such complaint", new ArrayList<>());
        List<Map<String, String>> messages = new ArrayList<>(complaints);
        messages.addAll(rows("complaintReplies", r -> complaintId.equals(r.get("complaintId"))
                && !r.getOrDefault("complaintsDetails", "").trim().isEmpty()));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> message : messages) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_complaint_det_id", message.getOrDefault("replyId", "0"));
            row.put("fld_complaint", userId.equals(message.get("userId")) ? "FROM" : "TO");
            row.put("fld_complaint_details", message.get("complaintsDetails"));
            row.put("fld_complaint_date", message.get("date"));
            row.put("fld_complaint_time", message.get("time"));
            list.add(row);
        }
        return Endpoints.result(true, "", list);
    }

    private Object submitReply(Map<String, String> f) {
        String complaintId = f.getOrDefault("complaintId", "");
        if (rows("complaints", c -> complaintId.equals(c.get("complaintId"))).isEmpty()) return Endpoints.status(false, "No such complaint");
        if (f.getOrDefault("complaintsDetails", "").trim().isEmpty() && f.getOrDefault("complaintStatus", "").isEmpty()) {
            return Endpoints.status(false, "Please add some text..!");
        }
        Map<String, String> reply = new LinkedHashMap<>(f);
        reply.put("replyId", String.valueOf(nextId("complaintReplies", "replyId")));
        store.add("complaintReplies", dated(reply));
        String status = f.getOrDefault("complaintStatus", "");
        return Endpoints.result(true, status.equals("1") ? "Complaint closed" : status.equals("0") ? "Complaint reopened" : "Message sent",
                reply.get("replyId"));
    }

    /** Name and mobile of a complaint's customer: a farmer, or else an outlet. */
    private Map<String, String> customer(String type, String id) {
        Map<String, String> customer = new LinkedHashMap<>();
        if ("Farmer".equalsIgnoreCase(type)) {
            customer.put("name", farmerName(id));
            customer.put("mobile", farmerField(id, "fld_mobile_no"));
        } else {
            JsonObject outlet = store.find("outlets", "outlet_id", id);
            List<Map<String, String>> registered = store.records("outlets", r -> id != null && id.equals(r.get("outlet_id")));
            customer.put("name", outlet != null ? Store.text(outlet, "fld_outlet_name")
                    : registered.isEmpty() ? "" : registered.get(0).getOrDefault("outlet_name", ""));
            customer.put("mobile", outlet != null ? Store.text(outlet, "fld_mobile_no")
                    : registered.isEmpty() ? "" : registered.get(0).getOrDefault("mobile_no", ""));
        }
        return customer;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** Stores a form as sent (plus date and time) and answers the app's BaseRetroResponse. */
    private Object submit(String kind, Map<String, String> f, String message) {
        if (f.getOrDefault("userId", "").isEmpty()) return Endpoints.status(false, "Please log in again");
        Map<String, String> stored = store.add(kind, dated(new LinkedHashMap<>(f)));
        return Endpoints.result(true, message, stored.get("id"));
    }

    private static Map<String, String> dated(Map<String, String> record) {
        if (record.getOrDefault("date", "").isEmpty()) record.put("date", Endpoints.today());
        if (record.getOrDefault("time", "").isEmpty()) record.put("time", Endpoints.now());
        return record;
    }

    /** A list answer: status false with the message when the list is empty. */
    private static Object found(List<JsonObject> list, String emptyMessage) {
        return Endpoints.result(!list.isEmpty(), list.isEmpty() ? emptyMessage : "", list);
    }

    /** The seed rows of a table (as text fields) followed by the stored records of that kind. */
    private List<Map<String, String>> rows(String kind, Predicate<Map<String, String>> filter) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject seedRow : store.table(kind)) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String field : seedRow.keySet()) row.put(field, Store.text(seedRow, field));
            if (filter.test(row)) list.add(row);
        }
        list.addAll(store.records(kind, filter));
        return list;
    }

    /** One more than the highest id of that field among the seed rows and the stored records. */
    private int nextId(String kind, String idField) {
        int max = 0;
        for (Map<String, String> row : rows(kind, r -> true)) {
            try {
                max = Math.max(max, Integer.parseInt(row.getOrDefault(idField, "0")));
            } catch (NumberFormatException ignored) {
                // a record without a numeric id does not count
            }
        }
        return max + 1;
    }

    private String name(String table, String idField, String id, String nameField) {
        JsonObject row = id == null ? null : store.find(table, idField, id);
        return row == null ? "" : Store.text(row, nameField);
    }

    /** The names of a comma-separated id list, joined with commas. */
    private String names(String table, String idField, String ids, String nameField) {
        List<String> names = new ArrayList<>();
        for (String id : ids.split(",")) {
            String name = name(table, idField, id.trim(), nameField);
            if (!name.isEmpty()) names.add(name);
        }
        return String.join(", ", names);
    }

    private String userName(String userId) {
        return name("users", "user_id", userId, "user_name");
    }

    private String farmerName(String farmerId) {
        return farmerField(farmerId, "fld_farmer_name");
    }

    /** A field of a seeded farmer, or of one registered through the app. */
    private String farmerField(String farmerId, String field) {
        JsonObject farmer = farmerId == null ? null : store.find("farmers", "farmer_id", farmerId);
        if (farmer != null) return Store.text(farmer, field);
        List<Map<String, String>> registered = store.records("farmers", r -> farmerId != null && farmerId.equals(r.get("farmer_id")));
        return registered.isEmpty() ? "" : registered.get(0).getOrDefault(field, "");
    }

    /** A dd-MM-yyyy date of a filter, or null when absent or unreadable. */
    private static LocalDate appDate(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        try {
            return LocalDate.parse(text.trim(), APP_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
