package backend;

import static backend.Endpoints.now;
import static backend.Endpoints.result;
import static backend.Endpoints.status;
import static backend.Endpoints.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: orders, dispatches, dispatch requests, transfers, approvals, sales
 * returns, dealer stock. Orders are the seed's "orders" rows (with their "dispatches") plus the
 * stored `orders` records, both in the placeOrder form (its fields + order_id, date, fld_status);
 * an order's lines are its productJsonString (the app's cart rows). Rates per packing and state
 * are the seed's "rates".
 */
final class OrderEndpoints implements Endpoints.Area {

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    OrderEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "getCategoriesForOrder":
            case "getProducts": return categories(f);
            case "getProductDetailRates": return productRates(f);
            case "getProductsForOrder": return productsForOrder();
            case "placeOrder": return placeOrder(f);
            case "getOrderList": return orderList(f);
            case "addComplaintGrievances": return complaint(f);
            case "updateOrderStatus": return updateOrderStatus(f);
            case "getDispatchDetails": return dispatchDetails(f);
            case "submitDispatchRequest": return submitDispatchRequest(f);
            case "getDispatchRequestDetails": return dispatchRequests(f);
            case "submitSalesReturnRequest": return submitSalesReturn(f);
            case "getSalesReturnDetails": return salesReturns(f);
            case "getProductsForStock": return productsForStock();
            case "getProductStock": return productStock(f);
            case "addStock": return addStock(f);
            default: return null;
        }
    }

    // ---- products and rates --------------------------------------------------------------------

    /** Categories with at least one product (in the season, when one is asked for), each with its packings. */
    private Object categories(Map<String, String> f) {
        String seasonId = f.getOrDefault("seasonId", "");
        String stateId = f.getOrDefault("dealerStateId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject category : store.table("categories")) {
            String categoryId = Store.text(category, "fld_category_id");
            List<Map<String, Object>> packings = new ArrayList<>();
            for (JsonObject product : products(categoryId, "", seasonId)) {
                for (JsonObject packing : packings(product)) packings.add(packingRow(product, packing, rate(packing, stateId)));
            }
            if (packings.isEmpty()) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_category_id", categoryId);
            row.put("fld_category_name", Store.text(category, "fld_category_name"));
            row.put("fld_category_path", Store.text(category, "fld_category_image"));
            row.put("product", packings);
            list.add(row);
        }
        return result(!list.isEmpty(), list.isEmpty() ? "No Record Found" : "Categories", list);
    }

    /**
     * The products of a category (and class and season, when asked) with the packings that have a
     * rate for the dealer's state: the state sent, or else the dealer outlet's state.
     */
    private Object productRates(Map<String, String> f) {
        String stateId = f.getOrDefault("dealerStateId", "");
        if (stateId.isEmpty()) {
            JsonObject dealer = store.find("outlets", "outlet_id", f.getOrDefault("dealerId", ""));
            if (dealer != null) stateId = Store.text(dealer, "state_id");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject product : products(f.getOrDefault("categoryId", ""), f.getOrDefault("subcategoryId", ""),
                f.getOrDefault("seasonId", ""))) {
            List<Map<String, Object>> details = new ArrayList<>();
            for (JsonObject packing : packings(product)) {
                String rate = stateRate(packing, stateId);
                if (rate != null) details.add(packingRow(product, packing, rate));
            }
            if (details.isEmpty()) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_product_id", Store.text(product, "fld_product_id"));
            row.put("fld_product_name", Store.text(product, "fld_product_name"));
            row.put("fld_category_id", Store.text(product, "fld_category_id"));
            row.put("fld_product_path", Store.text(product, "fld_product_image"));
            row.put("fld_product_short_details", subcategoryName(product));
            row.put("productDetails", details);
            list.add(row);
        }
        return result(!list.isEmpty(), list.isEmpty() ? "No Products Found" : "Products", list);
    }

    /** Every category with its varieties, for the forms that pick products without rates. */
    private Object productsForOrder() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject category : store.table("categories")) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject product : products(Store.text(category, "fld_category_id"), "", "")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fld_product_id", Store.text(product, "fld_product_id"));
                row.put("fld_product_name", Store.text(product, "fld_product_name"));
                products.add(row);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_category_id", Store.text(category, "fld_category_id"));
            row.put("fld_category_name", Store.text(category, "fld_category_name"));
            row.put("productDetails", products);
            list.add(row);
        }
        return result(true, "Products", list);
    }

    private List<JsonObject> products(String categoryId, String subcategoryId, String seasonId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject product : store.table("products")) {
            if (!categoryId.isEmpty() && !categoryId.equals(Store.text(product, "fld_category_id"))) continue;
            if (!subcategoryId.isEmpty() && !subcategoryId.equals(Store.text(product, "fld_subcategory_id"))) continue;
            if (!seasonId.isEmpty() && !List.of(Store.text(product, "fld_season_ids").split(",")).contains(seasonId)) continue;
            list.add(product);
        }
        return list;
    }

    private List<JsonObject> packings(JsonObject product) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject packing : store.table("packings")) {
            if (Store.text(packing, "fld_product_id").equals(Store.text(product, "fld_product_id"))) list.add(packing);
        }
        return list;
    }

    /** The packing's rate with GST in the state, or null when it has none there. */
    private String stateRate(JsonObject packing, String stateId) {
        for (JsonObject rate : store.table("rates")) {
            if (Store.text(rate, "fld_product_details_id").equals(Store.text(packing, "fld_product_details_id"))
                    && Store.text(rate, "state_id").equals(stateId)) return Store.text(rate, "fld_rate_with_gst");
        }
        return null;
    }

    /** The state's rate, or the packing's MRP where no state is named or the state has no rate. */
    private String rate(JsonObject packing, String stateId) {
        String rate = stateRate(packing, stateId);
        return rate != null ? rate : Store.text(packing, "fld_mrp");
    }

    private Map<String, Object> packingRow(JsonObject product, JsonObject packing, String rate) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("fld_product_details_id", Long.parseLong(Store.text(packing, "fld_product_details_id")));
        row.put("fld_product_id", Store.text(product, "fld_product_id"));
        row.put("fld_product_name", Store.text(product, "fld_product_name"));
        row.put("fld_product_path", Store.text(product, "fld_product_image"));
        row.put("fld_packing", Store.text(packing, "fld_packing"));
        row.put("fld_unit", Store.text(packing, "fld_unit"));
        row.put("fld_qty", Store.text(packing, "fld_qty"));
        row.put("fld_mrp", Store.text(packing, "fld_mrp"));
        row.put("fld_rate_with_gst", Float.parseFloat(rate));
        row.put("fld_units_per_case", Integer.parseInt(Store.text(packing, "fld_units_per_case")));
        return row;
    }

    private String subcategoryName(JsonObject product) {
        JsonObject subcategory = store.find("subcategories", "fld_subcategory_id", Store.text(product, "fld_subcategory_id"));
        return subcategory == null ? "" : Store.text(subcategory, "fld_subcategory_name");
    }

    // ---- orders --------------------------------------------------------------------------------

    /** Stores the order as sent, numbered after the seeded orders, pending (status "0"). */
    private Object placeOrder(Map<String, String> f) {
        if (lines(f.get("productJsonString")).isEmpty()) return status(false, "Order should contain at least one product");
        Map<String, String> order = new LinkedHashMap<>(f);
        order.put("order_id", String.valueOf(store.table("orders").size() + store.records("orders").size() + 1));
        order.putIfAbsent("date", today());
        order.putIfAbsent("time", now());
        order.put("fld_status", "0");
        store.add("orders", order);
        return result(true, "Order placed successfully", order.get("order_id"));
    }

    /**
     * Seeded and stored orders, oldest first, each with the status an approval or cancel gave it,
     * or partial ("2") / full ("5") dispatch once seeded dispatches exist for it.
     */
    private List<Map<String, String>> orders() {
        List<Map<String, String>> list = seededAndStored("orders");
        for (Map<String, String> update : store.records("orderStatusUpdates")) {
            for (Map<String, String> order : list) {
                if (order.get("order_id").equals(update.get("orderId"))) {
                    order.put("fld_status", update.get("orderStatus"));
                    order.put("fld_cancel_reason", update.getOrDefault("cancelRemark", ""));
                }
            }
        }
        for (Map<String, String> order : list) {
            int ordered = 0;
            for (JsonObject line : lines(order.get("productJsonString"))) ordered += cases(line);
            int dispatched = -1;
            for (JsonObject dispatch : store.table("dispatches")) {
                if (!Store.text(dispatch, "order_id").equals(order.get("order_id"))) continue;
                if (dispatched < 0) dispatched = 0;
                for (JsonElement item : dispatch.getAsJsonArray("details")) dispatched += (int) number(item.getAsJsonObject(), "cases");
            }
            if (dispatched >= 0 && !"3".equals(order.get("fld_status"))) order.put("fld_status", dispatched >= ordered ? "5" : "2");
        }
        return list;
    }

    /**
     * The outlet a user id stands for in the distributor lists: a distributor login's own outlet,
     * or the id itself when it names an outlet.
     */
    private String outletOf(String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user != null && user.has("outlet_id") ? Store.text(user, "outlet_id") : userId;
    }

    /**
     * The orders of an employee (empId; orderType "Dealer" gives the distributor-to-dealer orders,
     * any other the orders to distributors), or of a distributor (distributorId; orderType
     * "Distributor" gives the orders to it, "dealer" the dealer orders placed on it), filtered by
     * status, dates and search text; newest first.
     */
    private Object orderList(Map<String, String> f) {
        String orderType = f.getOrDefault("orderType", "");
        boolean dealerOrders = orderType.equalsIgnoreCase("Dealer");
        String empId = f.get("empId");
        String distributor = f.containsKey("distributorId") ? outletOf(f.get("distributorId")) : null;
        String status = f.getOrDefault("status", "");
        String search = f.getOrDefault("searchText", "").trim().toLowerCase();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> order : orders()) {
            if (dealerOrders != "Dealer".equals(order.get("orderType"))) continue;
            if (empId != null && !empId.equals(order.get("empId"))) continue;
            if (distributor != null && !distributor.equals(dealerOrders ? order.get("distributorId") : order.get("orderTypeId"))) continue;
            if (!status.isEmpty() && !status.equals(order.get("fld_status"))) continue;
            if (!inRange(order.get("date"), f.get("fromDate"), f.get("toDate"))) continue;
            Map<String, Object> row = orderRow(order);
            if (!search.isEmpty() && !String.valueOf(row.get("fld_outlet_name")).toLowerCase().contains(search)
                    && !String.valueOf(row.get("fld_order_no")).toLowerCase().contains(search)) continue;
            list.add(0, row);
        }
        return result(!list.isEmpty(), list.isEmpty() ? "No Orders found" : "Orders", list);
    }

    /** One order with the keys of the app's order models, its lines under orderDetails. */
    private Map<String, Object> orderRow(Map<String, String> order) {
        String outletName = outletName(order.get("orderTypeId"));
        String season = seasonName(order.get("seasonId"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("fld_order_id", order.get("order_id"));
        row.put("fld_order_no", "ORD-" + order.get("order_id"));
        row.put("fld_order_date", order.get("date"));
        row.put("fld_emp_id", order.get("empId"));
        JsonObject employee = store.find("users", "user_id", order.get("empId"));
        row.put("fld_adm_name", employee == null ? "" : Store.text(employee, "user_name"));
        row.put("fld_outlet_name", outletName);
        row.put("retailer_name", outletName(order.get("retailerId")));
        row.put("fld_address", order.getOrDefault("retailerAddress", ""));
        row.put("fld_total_qty", order.getOrDefault("totalQuantity", ""));
        row.put("fld_grand_total", order.getOrDefault("grandTotal", ""));
        row.put("fld_status", order.get("fld_status"));
        row.put("fld_cancel_reason", order.getOrDefault("fld_cancel_reason", ""));
        row.put("fld_season", season);
        row.put("fld_scheme_type", "");
        List<Map<String, Object>> details = new ArrayList<>();
        double kg = 0;
        for (JsonObject line : lines(order.get("productJsonString"))) {
            Map<String, Object> detail = lineRow(line);
            kg += (Double) detail.get("fld_qty_kg");
            detail.put("fld_season", season);
            detail.put("fld_outlet_name", outletName);
            detail.put("fld_order_date", order.get("date"));
            details.add(detail);
        }
        row.put("tot_qty_kg", String.valueOf(kg));
        row.put("orderDetails", details);
        return row;
    }

    /** A cart line as the order, return and dispatch details show it: cases, packets, kg, amount. */
    private Map<String, Object> lineRow(JsonObject line) {
        String detailsId = Store.text(line, "productDetailsId");
        JsonObject packing = store.find("packings", "fld_product_details_id", detailsId);
        JsonObject product = store.find("products", "fld_product_id", Store.text(line, "productId"));
        JsonObject category = product == null ? null : store.find("categories", "fld_category_id", Store.text(product, "fld_category_id"));
        int cases = cases(line);
        // Packets: the line's own count, else cases x units per case as the cart counts them.
        int packets = line.has("caseTotalQuantity") ? (int) number(line, "caseTotalQuantity")
                : line.has("unitsPerCase") ? cases * (int) number(line, "unitsPerCase") : cases;
        double grams = packing == null ? 0 : Double.parseDouble(Store.text(packing, "fld_qty"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("fld_details_id", detailsId);
        row.put("fld_product_id", Store.text(line, "productId"));
        row.put("fld_product_name", Store.text(line, "productName"));
        row.put("fld_product_path", Store.text(line, "productImage"));
        row.put("fld_category_name", category == null ? "" : Store.text(category, "fld_category_name"));
        row.put("fld_subcategory_name", product == null ? "" : subcategoryName(product));
        row.put("fld_product_qty", String.valueOf(cases));
        row.put("fld_qty_in_pkt", String.valueOf(packets));
        row.put("fld_total_case_quantity", String.valueOf(packets));
        row.put("fld_product_amt", Store.text(line, "totalAmount"));
        row.put("fld_unit", packing == null ? "" : Store.text(packing, "fld_unit"));
        row.put("fld_packing", packing == null ? Store.text(line, "packingSize") : Store.text(packing, "fld_packing"));
        row.put("fld_qty_kg", grams * packets / 1000);
        return row;
    }

    /** Cases of a cart line: caseQuantity where the cart keeps it, else its quantity. */
    private static int cases(JsonObject line) {
        return (int) (line.has("caseQuantity") ? number(line, "caseQuantity") : number(line, "quantity"));
    }

    private static double number(JsonObject row, String field) {
        String text = Store.text(row, field);
        return text.isEmpty() ? 0 : Double.parseDouble(text);
    }

    private Object complaint(Map<String, String> f) {
        if (f.getOrDefault("message", "").trim().isEmpty()) return status(false, "Please enter complaint");
        Map<String, String> complaint = new LinkedHashMap<>(f);
        complaint.putIfAbsent("date", today());
        complaint.put("time", now());
        store.add("orderComplaints", complaint);
        return result(true, "Complaint submitted successfully", "");
    }

    /** Approve ("1") or cancel ("3", with its reason) an order. */
    private Object updateOrderStatus(Map<String, String> f) {
        String orderId = f.getOrDefault("orderId", "");
        Map<String, String> order = null;
        for (Map<String, String> o : orders()) if (o.get("order_id").equals(orderId)) order = o;
        if (order == null) return status(false, "No such order");
        String newStatus = f.getOrDefault("orderStatus", "");
        if (!newStatus.equals("1") && !newStatus.equals("3")) return status(false, "Unknown order status");
        if (newStatus.equals("3") && f.getOrDefault("cancelRemark", "").trim().isEmpty()) return status(false, "Please enter cancel reason");
        store.add("orderStatusUpdates", f);
        for (Map<String, String> stored : store.records("orders", r -> orderId.equals(r.get("order_id")))) {
            stored.put("fld_status", newStatus);
            stored.put("fld_cancel_reason", f.getOrDefault("cancelRemark", ""));
        }
        return result(true, newStatus.equals("1") ? "Order approved successfully" : "Order cancelled successfully", "");
    }

    // ---- dispatch ------------------------------------------------------------------------------

    /**
     * The orders to a distributor login's outlet, or an employee's orders (the admin's: every
     * order), with their seeded dispatches: ordered, dispatched and pending cases per line.
     */
    private Object dispatchDetails(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        JsonObject user = store.find("users", "user_id", userId);
        String outlet = user != null && user.has("outlet_id") ? Store.text(user, "outlet_id") : null;
        String statusId = f.getOrDefault("orderStatusId", "");
        String search = f.getOrDefault("searchText", "").trim().toLowerCase();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> order : orders()) {
            if ("Dealer".equals(order.get("orderType"))) continue;
            if (outlet != null ? !outlet.equals(order.get("orderTypeId")) : !"0".equals(userId) && !userId.equals(order.get("empId"))) continue;
            if (!inRange(order.get("date"), f.get("fromDate"), f.get("toDate"))) continue;
            Map<String, Object> row = dispatchRow(order);
            if (!statusId.isEmpty() && !statusId.equals(row.get("fld_status"))) continue;
            if (!search.isEmpty() && !String.valueOf(row.get("fld_outlet_name")).toLowerCase().contains(search)) continue;
            list.add(0, row);
        }
        return result(!list.isEmpty(), list.isEmpty() ? "Record Not Found" : "Dispatches", list);
    }

    /** The seed's rows of that kind as text fields, then the records stored under it. */
    private List<Map<String, String>> seededAndStored(String kind) {
        List<Map<String, String>> list = new ArrayList<>();
        for (JsonObject seeded : store.table(kind)) {
            Map<String, String> row = new LinkedHashMap<>();
            for (String key : seeded.keySet()) row.put(key, Store.text(seeded, key));
            list.add(row);
        }
        list.addAll(store.records(kind));
        return list;
    }

    private Map<String, Object> dispatchRow(Map<String, String> order) {
        return dispatchRow(order, "order_id", order.get("order_id"));
    }

    /** The order's (or request's) row with the seeded dispatches whose field names its id. */
    private Map<String, Object> dispatchRow(Map<String, String> order, String field, String ownId) {
        List<JsonObject> lines = lines(order.get("productJsonString"));
        Map<String, Integer> ordered = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        Map<String, Double> gramsPerCase = new LinkedHashMap<>();
        int totalCases = 0;
        for (JsonObject line : lines) {
            String id = Store.text(line, "productDetailsId");
            ordered.merge(id, cases(line), Integer::sum);
            names.put(id, Store.text(line, "productName"));
            JsonObject packing = store.find("packings", "fld_product_details_id", id);
            gramsPerCase.put(id, packing == null ? 0 : Double.parseDouble(Store.text(packing, "fld_qty"))
                    * Double.parseDouble(Store.text(packing, "fld_units_per_case")));
            totalCases += cases(line);
        }
        Map<String, Integer> dispatched = new LinkedHashMap<>();
        List<Map<String, Object>> dispatches = new ArrayList<>();
        List<Map<String, Object>> allDetails = new ArrayList<>();
        int totalDispatched = 0;
        Map<String, Object> last = null;
        for (JsonObject dispatch : store.table("dispatches")) {
            if (!Store.text(dispatch, field).equals(ownId)) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"fld_dispatch_no", "fld_dispatch_date", "fld_dispatch_time", "fld_dispatch_mode", "fld_lr_no",
                    "fld_transportation_date", "fld_transportation_name", "fld_vehicle_no", "fld_driver_name", "fld_driver_mobile"}) {
                row.put(key, Store.text(dispatch, key));
            }
            List<Map<String, Object>> details = new ArrayList<>();
            int dispatchCases = 0;
            for (JsonElement element : dispatch.getAsJsonArray("details")) {
                JsonObject item = element.getAsJsonObject();
                String id = Store.text(item, "fld_product_details_id");
                int qty = (int) number(item, "cases");
                dispatched.merge(id, qty, Integer::sum);
                dispatchCases += qty;
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("fld_details_id", id);
                detail.put("fld_order_id", order.get("order_id"));
                detail.put("fld_product_name", names.getOrDefault(id, ""));
                detail.put("fld_product_qty", ordered.getOrDefault(id, 0));
                detail.put("fld_actual_dispatch_qty", qty);
                detail.put("fld_pending_qty", ordered.getOrDefault(id, 0) - dispatched.get(id));
                detail.put("fld_remark", Store.text(item, "fld_remark"));
                detail.put("fld_qty_kg", gramsPerCase.getOrDefault(id, 0.0) * qty / 1000);
                detail.put("fld_lot_no", Store.text(item, "fld_lot_no"));
                details.add(detail);
            }
            totalDispatched += dispatchCases;
            row.put("fld_total_dispatch_qty", dispatchCases);
            row.put("dispatchDetails", details);
            allDetails.addAll(details);
            dispatches.add(row);
            last = row;
        }
        String status = order.get("fld_status");
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("fld_order_id", order.get("order_id"));
        row.put("fld_order_no", "ORD-" + order.get("order_id"));
        row.put("fld_order_date", order.get("date"));
        row.put("fld_outlet_name", outletName(order.get("orderTypeId")));
        row.put("fld_status", status);
        row.put("fld_total_qty", totalCases);
        double kg = 0;
        for (JsonObject line : lines) kg += (Double) lineRow(line).get("fld_qty_kg");
        row.put("total_qty_kg", String.valueOf(kg));
        row.put("dispatch", dispatches);
        // The keys of the order-per-row form of the same answer (DispatchListUpdated).
        row.put("fld_total_dispatch_qty", totalDispatched);
        row.put("fld_remaining_dispatch_qty", totalCases - totalDispatched);
        row.put("fld_driver_name", last == null ? "" : last.get("fld_driver_name"));
        row.put("fld_vehicle_no", last == null ? "" : last.get("fld_vehicle_no"));
        row.put("fld_driver_mobile", last == null ? "" : last.get("fld_driver_mobile"));
        row.put("dispatchDetails", allDetails);
        return row;
    }

    /** Stores a dispatch request as sent, numbered, pending. */
    private Object submitDispatchRequest(Map<String, String> f) {
        if (lines(f.get("productJsonString")).isEmpty()) return status(false, "Please Add Products");
        Map<String, String> request = new LinkedHashMap<>(f);
        request.putIfAbsent("date", today());
        request.putIfAbsent("time", now());
        request.put("fld_status", "0");
        Map<String, String> stored = store.add("dispatchRequests", request);
        return result(true, "Dispatch request submitted successfully", stored.get("id"));
    }

    /**
     * The user's dispatch requests (the admin's, user "0": every request), the seeded ones
     * and those stored, newest first, each with the dispatches made against it.
     */
    private Object dispatchRequests(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> request : seededAndStored("dispatchRequests")) {
            if (!"0".equals(userId) && !userId.equals(request.get("userId"))) continue;
            Map<String, Object> dispatched = dispatchRow(request, "dispatch_request_id", request.get("id"));
            int done = (Integer) dispatched.get("fld_total_dispatch_qty");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_dispatch_request_id", request.get("id"));
            row.put("fld_dispatch_request_no", "DR-" + request.get("id"));
            row.put("fld_dispatch_request_date", request.get("date"));
            row.put("fld_total_qty", request.getOrDefault("totalQuantity", ""));
            row.put("fld_status", done == 0 ? request.get("fld_status") : (Integer) dispatched.get("fld_remaining_dispatch_qty") > 0 ? "2" : "5");
            row.put("fld_outlet_name", outletName(request.get("dealerId")));
            row.put("dispatch", dispatched.get("dispatch"));
            list.add(0, row);
        }
        return result(!list.isEmpty(), list.isEmpty() ? "Record Not Found" : "Dispatch requests", list);
    }

    // ---- sales returns -------------------------------------------------------------------------

    private Object submitSalesReturn(Map<String, String> f) {
        if (lines(f.get("productJsonString")).isEmpty()) return status(false, "Please Add Products");
        Map<String, String> salesReturn = new LinkedHashMap<>(f);
        salesReturn.putIfAbsent("date", today());
        salesReturn.putIfAbsent("time", now());
        salesReturn.put("fld_status", "0");
        Map<String, String> stored = store.add("salesReturns", salesReturn);
        return result(true, "Sales return request submitted successfully", stored.get("id"));
    }

    /** The user's sales returns, filtered by status and dates, newest first, with their lines. */
    private Object salesReturns(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        String status = f.getOrDefault("status", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> salesReturn : store.records("salesReturns", r -> userId.equals(r.get("empId")))) {
            if (!status.isEmpty() && !status.equals(salesReturn.get("fld_status"))) continue;
            if (!inRange(salesReturn.get("date"), f.get("fromDate"), f.get("toDate"))) continue;
            String season = seasonName(salesReturn.get("seasonId"));
            List<Map<String, Object>> details = new ArrayList<>();
            for (JsonObject line : lines(salesReturn.get("productJsonString"))) {
                Map<String, Object> line2 = lineRow(line);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("fld_sales_return_det_id", line2.get("fld_details_id"));
                detail.put("fld_sales_return_id", salesReturn.get("id"));
                detail.put("fld_product_name", line2.get("fld_product_name"));
                detail.put("fld_product_qty", line2.get("fld_product_qty"));
                detail.put("fld_unit", line2.get("fld_packing") + " " + line2.get("fld_unit"));
                detail.put("fld_product_amt", line2.get("fld_product_amt"));
                detail.put("fld_qty_kg", String.valueOf(line2.get("fld_qty_kg")));
                detail.put("fld_qty_in_pkt", line2.get("fld_qty_in_pkt"));
                detail.put("fld_season", season);
                details.add(detail);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_sales_return_id", salesReturn.get("id"));
            row.put("fld_sales_return_no", "SR-" + salesReturn.get("id"));
            row.put("fld_sales_return_date", salesReturn.get("date"));
            row.put("fld_order_date", salesReturn.get("date"));
            row.put("fld_status", salesReturn.get("fld_status"));
            row.put("fld_outlet_name", outletName(salesReturn.get("orderTypeId")));
            row.put("fld_total_qty", salesReturn.getOrDefault("totalQuantity", ""));
            row.put("fld_remark", salesReturn.getOrDefault("remark", ""));
            row.put("fld_cancel_reason", "");
            // No delivery date or receiving unit is set until the return is processed.
            row.put("fld_delivery_within_date", "0000-00-00");
            row.put("fld_unit_name", "");
            row.put("salesReturnDetails", details);
            list.add(0, row);
        }
        return result(!list.isEmpty(), list.isEmpty() ? "Record Not Found" : "Sales returns", list);
    }

    // ---- dealer stock --------------------------------------------------------------------------

    /** The categories with their products and classes, for the stock entry's category picker. */
    private Object productsForStock() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject category : store.table("categories")) {
            String categoryId = Store.text(category, "fld_category_id");
            List<Map<String, Object>> subcategories = new ArrayList<>();
            for (JsonObject subcategory : store.table("subcategories")) {
                if (!categoryId.equals(Store.text(subcategory, "fld_category_id"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fld_subcategory_id", Integer.parseInt(Store.text(subcategory, "fld_subcategory_id")));
                row.put("fld_subcategory_name", Store.text(subcategory, "fld_subcategory_name"));
                subcategories.add(row);
            }
            List<Map<String, Object>> products = new ArrayList<>();
            for (JsonObject product : products(categoryId, "", "")) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fld_product_id", Long.parseLong(Store.text(product, "fld_product_id")));
                row.put("fld_product_name", Store.text(product, "fld_product_name"));
                row.put("fld_category_id", categoryId);
                products.add(row);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_category_id", Integer.parseInt(categoryId));
            row.put("fld_category_name", Store.text(category, "fld_category_name"));
            row.put("products", products);
            row.put("subcategories", subcategories);
            list.add(row);
        }
        return result(true, "Categories", list);
    }

    /**
     * Every packing of the category with the dealer's closing stock on the date: the last stock
     * entered on or before it (stored entries, then the seed's opening "dealerStock"), else 0.
     */
    private Object productStock(Map<String, String> f) {
        String dealerId = f.getOrDefault("dealerId", "");
        String date = iso(f.get("stockDate"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject product : products(f.getOrDefault("categoryId", ""), "", "")) {
            for (JsonObject packing : packings(product)) {
                String detailsId = Store.text(packing, "fld_product_details_id");
                double stock = 0;
                String stockDate = "";
                for (JsonObject opening : store.table("dealerStock")) {
                    if (Store.text(opening, "dealer_id").equals(dealerId) && Store.text(opening, "fld_product_details_id").equals(detailsId)
                            && (date == null || Store.text(opening, "date").compareTo(date) <= 0)
                            && Store.text(opening, "date").compareTo(stockDate) >= 0) {
                        stock = number(opening, "fld_closing_stock");
                        stockDate = Store.text(opening, "date");
                    }
                }
                for (Map<String, String> entry : store.records("stock", r -> dealerId.equals(r.get("dealerId")))) {
                    String entryDate = iso(entry.get("stockDate"));
                    if (entryDate == null || (date != null && entryDate.compareTo(date) > 0) || entryDate.compareTo(stockDate) < 0) continue;
                    for (JsonObject line : lines(entry.get("productJsonString"))) {
                        if (!Store.text(line, "productDetailsId").equals(detailsId)) continue;
                        stock = number(line, "quantity");
                        stockDate = entryDate;
                    }
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fld_product_details_id", Integer.parseInt(detailsId));
                row.put("fld_product_id", Long.parseLong(Store.text(product, "fld_product_id")));
                row.put("fld_product_name", Store.text(product, "fld_product_name"));
                row.put("fld_product_path", Store.text(product, "fld_product_image"));
                row.put("fld_category_id", Store.text(product, "fld_category_id"));
                row.put("fld_packing", Store.text(packing, "fld_packing") + " " + Store.text(packing, "fld_unit"));
                row.put("fld_unit", Store.text(packing, "fld_unit"));
                row.put("fld_units_per_case", Float.parseFloat(Store.text(packing, "fld_units_per_case")));
                row.put("fld_closing_stock", stock);
                list.add(row);
            }
        }
        return result(!list.isEmpty(), list.isEmpty() ? "No Products Found" : "Stock", list);
    }

    private Object addStock(Map<String, String> f) {
        if (f.getOrDefault("dealerId", "").isEmpty()) return status(false, "Please select dealer");
        if (lines(f.get("productJsonString")).isEmpty()) return status(false, "Please Add Products");
        Map<String, String> entry = new LinkedHashMap<>(f);
        entry.putIfAbsent("date", today());
        entry.putIfAbsent("time", now());
        store.add("stock", entry);
        return result(true, "Stock added successfully", "");
    }

    // ---- helpers -------------------------------------------------------------------------------

    /** The rows of a cart sent as a JSON array (empty when absent or not an array). */
    private static List<JsonObject> lines(String json) {
        List<JsonObject> list = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return list;
        JsonElement parsed = new JsonParser().parse(json);
        if (!parsed.isJsonArray()) return list;
        for (JsonElement line : (JsonArray) parsed) if (line.isJsonObject()) list.add(line.getAsJsonObject());
        return list;
    }

    private String outletName(String outletId) {
        if (outletId == null || outletId.isEmpty()) return "";
        JsonObject outlet = store.find("outlets", "outlet_id", outletId);
        if (outlet != null) return Store.text(outlet, "fld_outlet_name");
        for (Map<String, String> registered : store.records("outlets", r -> outletId.equals(r.get("outlet_id")))) {
            return registered.getOrDefault("outlet_name", "");
        }
        return "";
    }

    private String seasonName(String seasonId) {
        JsonObject season = seasonId == null ? null : store.find("seasons", "fld_season_id", seasonId);
        return season == null ? "" : Store.text(season, "fld_season");
    }

    /** A date the app sends (dd-MM-yyyy, or yyyy-MM-dd) as yyyy-MM-dd; null when empty or unreadable. */
    private static String iso(String date) {
        if (date == null || date.trim().isEmpty()) return null;
        try {
            return LocalDate.parse(date.trim(), APP_DATE).format(Endpoints.DATE);
        } catch (RuntimeException e) {
            try {
                return LocalDate.parse(date.trim(), Endpoints.DATE).format(Endpoints.DATE);
            } catch (RuntimeException e2) {
                return null;
            }
        }
    }

    /** Whether a stored yyyy-MM-dd date lies within the range the app sent (open where a bound is empty). */
    private static boolean inRange(String date, String from, String to) {
        String start = iso(from);
        String end = iso(to);
        return (start == null || date.compareTo(start) >= 0) && (end == null || date.compareTo(end) <= 0);
    }
}
