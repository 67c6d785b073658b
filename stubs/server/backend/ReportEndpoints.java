package backend;

import static backend.Endpoints.result;
import static backend.Endpoints.status;
import static backend.Endpoints.today;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Part of the backend stand-in: collections, expenses, leave, targets and reports, employee routes.
 * Submits are stored as `collections`, `expenses` and `leaves`; the reports are computed from the
 * stored records of every area (punches, locations, shop-ins, visit remarks, registrations, orders,
 * collections, expenses, marketing forms) joined with the history in seed-reports.json, whose rows
 * give their day as `days_ago` so that the history stays recent whenever the stand-in runs.
 */
final class ReportEndpoints implements Endpoints.Area {

    private static final DateTimeFormatter DD_MM_YYYY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter[] DATE_FORMATS = {Endpoints.DATE, DD_MM_YYYY, DateTimeFormatter.ofPattern("dd/MM/yyyy")};
    /** Rows per page of the paged reports (their startLimit counts rows). */
    private static final int PAGE_SIZE = 20;

    private final Store store;
    private final Endpoints session;

    ReportEndpoints(Store store, Endpoints session) {
        this.store = store;
        this.session = session;
    }

    @Override
    public Object answer(String path, Map<String, String> f) {
        switch (path) {
            case "submitPaymentDetails": return submitPayment(f);
            case "getCollectionType": return result(true, "", store.table("collectionTypes"));
            case "getOrderCategory": return result(true, "", store.table("orderCategories"));
            case "getCollectionList": return collectionList(f);
            case "getExpenseParameters": return expenseHeads();
            case "getExpensesStatus": return expenseStatus(f);
            case "getDaAmount": return daAmount(f);
            case "add_expense_details": return addExpense(f);
            case "getExpenses": return expenses(f);
            case "addLeave": return addLeave(f);
            case "getLeaveDetails": return leaveDetails(f);
            case "getEmployeeAchievement": return monthlyAchievement(f);
            case "getTargetDates": return salesTargetPeriods(f);
            case "getEmployeeAchievementSalesWise": return salesWise(f);
            case "getEmployeeAchievementSalesWiseDetails": return salesWiseDetails(f);
            case "getTargetDatesCollection": return collectionTargetPeriods(f);
            case "getCollectionWiseTarget": return collectionWise(f);
            case "getReportingEmployeeNames": return reportingNames(f);
            case "getEmployeeActivityDetails": return activityDetails(f);
            case "getEmployeeOutputReport": return outputReport(f);
            case "getEmpOutputDetail": return outputDetail(f);
            case "getHighestTopDealer": return topDealers(f);
            case "getSoftParameterDays": return result(true, "", List.of(Endpoints.row("fld_days",
                    Store.text(store.object("reportSettings"), "notVisitedDays"))));
            case "getLastThiertyNotVisited": return notVisited(f);
            case "getUserWiseLocationDetails": return locationDetails(f);
            default: return null;
        }
    }

    // ---- collections -----------------------------------------------------------------------------

    /** A payment collected from a dealer: stored as sent, pending ("0") until approved. */
    private Object submitPayment(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        if (userId.isEmpty() || f.getOrDefault("dealerId", "").isEmpty()) return status(false, "Please select dealer");
        if (amount(f.get("strAmount")) <= 0) return status(false, "Please enter payment amount");
        Map<String, String> collection = new LinkedHashMap<>(f);
        collection.putIfAbsent("date", today());
        collection.putIfAbsent("time", Endpoints.now());
        collection.put("fld_status", "0");
        store.add("collections", collection);
        return status(true, "Payment details submitted successfully");
    }

    /** The user's collections, newest first, in the receipt form of the collection history. */
    private Object collectionList(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> c : store.records("collections", r -> userId.equals(r.get("userId")))) {
            String mode = c.getOrDefault("strPaymentMode", "");
            String number = c.getOrDefault("strTransactionNo", "");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_pc_user_id", userId);
            row.put("fld_outlet_name", outletName(c.get("dealerId")));
            row.put("fld_pc_payment_date", display(c.get("date")));
            row.put("fld_pc_payment_mode", mode);
            row.put("fld_pc_payment_amount", c.getOrDefault("strAmount", ""));
            row.put("fld_grand_total", c.getOrDefault("strAmount", ""));
            row.put("fld_pc_cheque_no", "Cheque".equalsIgnoreCase(mode) ? number : "");
            row.put("fld_pc_cheque_date", "Cheque".equalsIgnoreCase(mode) ? display(c.get("strChequeDate")) : "");
            row.put("fld_pc_bank_name", c.getOrDefault("strBankName", ""));
            row.put("fld_pc_branch_name", c.getOrDefault("strDepositBranchName", ""));
            row.put("fld_pc_deposit_bank_name", bankName(c.get("strDepositBankId")));
            row.put("fld_pc_rtgs_no", "RTGS".equalsIgnoreCase(mode) ? number : "");
            row.put("fld_pc_neft_no", "NEFT".equalsIgnoreCase(mode) ? number : "");
            row.put("fld_transaction_no", number);
            row.put("fld_status", c.getOrDefault("fld_status", "0"));
            row.put("fld_approve_remark", c.getOrDefault("fld_approve_remark", ""));
            list.add(0, row);
        }
        return result(true, list.isEmpty() ? "No collections found" : "", list);
    }

    // ---- expenses --------------------------------------------------------------------------------

    private Object expenseHeads() {
        List<Map<String, Object>> heads = new ArrayList<>();
        for (JsonObject head : store.table("expenseHeads")) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_exp_id", Store.text(head, "fld_exp_id"));
            row.put("fld_exp_name", Store.text(head, "fld_exp_name"));
            row.put("amount", 0);
            heads.add(row);
        }
        return result(!heads.isEmpty(), heads.isEmpty() ? "No expense heads" : "", heads);
    }

    /**
     * The claim status of a day: 1 already claimed; else 0 punched in and out that day (the form),
     * 2 still punched in (punch out first), 4 today without an in-punch (punch in first), 3 an
     * earlier day without an in-punch (nothing to claim). allow_day is how many days back a claim
     * may go.
     */
    private Object expenseStatus(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        LocalDate date = parseDate(f.get("expenses_date"));
        int status;
        if (date == null) {
            return status(false, "Please select expense date");
        } else if (claim(userId, date) != null) {
            status = 1;
        } else {
            List<Map<String, String>> punches = punches(userId, date);
            boolean in = punches.stream().anyMatch(p -> "1".equals(p.get("in_out_status")));
            boolean out = punches.stream().anyMatch(p -> "2".equals(p.get("in_out_status")) && !Endpoints.isPin(p));
            if (in && out) status = 0;
            else if (in) status = 2;
            else status = date.equals(LocalDate.now()) ? 4 : 3;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("exp_status", status);
        answer.put("allow_day", store.object("reportSettings").get("expenseAllowDays").getAsInt());
        return result(true, "", answer);
    }

    /** The user's DA rates: the user's own row, else the common row (user_id ""). */
    private Object daAmount(Map<String, String> f) {
        JsonObject rate = store.find("daRates", "user_id", f.getOrDefault("userId", ""));
        if (rate == null) rate = store.find("daRates", "user_id", "");
        return result(rate != null, rate == null ? "No DA defined" : "", rate == null ? List.of() : List.of(rate));
    }

    /** One claim per user and day; stored as sent, pending ("0"). */
    private Object addExpense(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        LocalDate date = parseDate(f.get("expenses_date"));
        if (userId.isEmpty() || date == null) return status(false, "Please select expense date");
        if (claim(userId, date) != null) return status(false, "Expense already registered for this date");
        if (amount(f.get("total_amount")) <= 0) return status(false, "Total Amount should be greater than 0");
        Map<String, String> expense = new LinkedHashMap<>(f);
        expense.put("expenses_date", date.format(Endpoints.DATE));
        expense.putIfAbsent("date", today());
        expense.putIfAbsent("time", Endpoints.now());
        expense.put("fld_status", "0");
        Map<String, String> stored = store.add("expenses", expense);
        return result(true, "Expense details added successfully", stored.get("id"));
    }

    /** The user's claims between the dates, newest day first, each with its heads. */
    private Object expenses(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        LocalDate from = parseDate(f.get("fromDate"));
        LocalDate to = parseDate(f.get("toDate"));
        List<Map<String, String>> claims = store.records("expenses", r -> userId.equals(r.get("user_id"))
                && within(parseDate(r.get("expenses_date")), from, to));
        claims.sort(Comparator.comparing((Map<String, String> r) -> r.get("expenses_date")).reversed());
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> claim : claims) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_expense_date", display(claim.get("expenses_date")));
            row.put("fld_travelling_mode", claim.getOrDefault("travaling_mode", ""));
            row.put("fld_visited_place", claim.getOrDefault("visited_place", ""));
            row.put("fld_travelling_expenses", claim.getOrDefault("travaling_amount", ""));
            row.put("fld_daily_allowance", claim.getOrDefault("daAmount", ""));
            row.put("fld_daily_tot", money(amount(claim.get("total_amount"))));
            row.put("fld_approve_amount", money(amount(claim.get("fld_approve_amount"))));
            row.put("fld_status", claim.getOrDefault("fld_status", "0"));
            row.put("details", heads(claim));
            list.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", list.isEmpty() ? "Record Not Found" : "");
        answer.put("response", !list.isEmpty());
        answer.put("result", list);
        return answer;
    }

    /** The heads of a claim with an amount (its expenseJson), and its DA. */
    private List<Map<String, Object>> heads(Map<String, String> claim) {
        List<Map<String, Object>> details = new ArrayList<>();
        String json = claim.getOrDefault("expenseJson", "");
        JsonElement parsed = json.trim().isEmpty() ? null : new JsonParser().parse(json);
        if (parsed != null && parsed.isJsonArray()) {
            for (JsonElement element : parsed.getAsJsonArray()) {
                JsonObject head = element.getAsJsonObject();
                double value = amount(Store.text(head, "amount"));
                if (value <= 0) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fld_expense_id", claim.get("id"));
                row.put("fld_exp_id", Store.text(head, "fld_exp_id"));
                row.put("fld_exp_name", Store.text(head, "fld_exp_name"));
                row.put("fld_amount", money(value));
                row.put("fld_expense_remark", "");
                details.add(row);
            }
        }
        double da = amount(claim.get("daAmount"));
        if (da > 0) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_expense_id", claim.get("id"));
            row.put("fld_exp_id", "");
            row.put("fld_exp_name", claim.getOrDefault("daType", "DA"));
            row.put("fld_amount", money(da));
            details.add(row);
        }
        return details;
    }

    private Map<String, String> claim(String userId, LocalDate date) {
        List<Map<String, String>> claims = store.records("expenses", r -> userId.equals(r.get("user_id"))
                && date.equals(parseDate(r.get("expenses_date"))));
        return claims.isEmpty() ? null : claims.get(0);
    }

    // ---- leave -----------------------------------------------------------------------------------

    /** A leave application as the screen sends it (dates dd-MM-yyyy, its own day count); pending. */
    private Object addLeave(Map<String, String> f) {
        LocalDate from = parseDate(f.get("strFromDate"));
        LocalDate to = parseDate(f.get("strEndDate"));
        if (f.getOrDefault("userId", "").isEmpty() || from == null || to == null || to.isBefore(from)) {
            return status(false, "Please select valid leave dates");
        }
        if (f.getOrDefault("reason", "").trim().isEmpty()) return status(false, "Please enter leave reason");
        if (amount(f.get("strTotalLeaveDays")) <= 0) return status(false, "Please select leave type for both dates");
        Map<String, String> leave = new LinkedHashMap<>(f);
        leave.putIfAbsent("date", today());
        leave.putIfAbsent("time", Endpoints.now());
        leave.put("fld_status", "0");
        store.add("leaves", leave);
        return status(true, "Leave applied successfully");
    }

    /** The user's leaves that touch the date range, newest first. */
    private Object leaveDetails(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        LocalDate from = parseDate(f.get("fromDate"));
        LocalDate to = parseDate(f.get("toDate"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, String> leave : store.records("leaves", r -> userId.equals(r.get("userId")))) {
            LocalDate start = parseDate(leave.get("strFromDate"));
            LocalDate end = parseDate(leave.get("strEndDate"));
            if (start == null || end == null || (to != null && start.isAfter(to)) || (from != null && end.isBefore(from))) continue;
            String startType = leave.getOrDefault("spStartLeaveType", "");
            String endType = leave.getOrDefault("spEndLeaveType", "");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_leave_id", leave.get("id"));
            row.put("fld_from_date", start.format(DD_MM_YYYY));
            row.put("fld_to_date", end.format(DD_MM_YYYY));
            row.put("fld_leave_days", leave.getOrDefault("strTotalLeaveDays", ""));
            row.put("fld_leave_type", start.equals(end) || endType.isEmpty() || endType.equals(startType) ? startType : startType + " - " + endType);
            row.put("fld_remark", leave.getOrDefault("reason", ""));
            row.put("fld_status", leave.getOrDefault("fld_status", "0"));
            list.add(0, row);
        }
        return result(true, list.size() + " leave(s)", list);
    }

    // ---- targets ---------------------------------------------------------------------------------

    /**
     * The month's sales target (the employee's monthly target row in force that month) against the
     * grand totals of the employee's orders placed that month (cancelled ones left out).
     */
    private Object monthlyAchievement(Map<String, String> f) {
        String empId = f.getOrDefault("empId", "");
        YearMonth month;
        try {
            month = YearMonth.of(Integer.parseInt(f.getOrDefault("targetForYear", "")), Integer.parseInt(f.getOrDefault("monthNo", "")));
        } catch (RuntimeException e) {
            return result(false, "Please select month", null);
        }
        double target = 0;
        String inForce = "";
        for (JsonObject row : store.table("monthlyTargets")) {
            String from = Store.text(row, "fld_from_month");
            if (empId.equals(Store.text(row, "user_id")) && from.compareTo(month.toString()) <= 0 && from.compareTo(inForce) >= 0) {
                inForce = from;
                target = amount(Store.text(row, "fld_target"));
            }
        }
        double achieved = 0;
        for (Map<String, String> order : orders(empId)) {
            LocalDate date = parseDate(order.get("date"));
            if (date != null && YearMonth.from(date).equals(month)) achieved += amount(order.get("grandTotal"));
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("target", target);
        answer.put("achievedSale", achieved);
        answer.put("achievedPercentage", target == 0 ? 0 : Math.min(100, achieved * 100 / target));
        answer.put("totalPendingTarget", Math.max(0, target - achieved));
        return result(true, "", answer);
    }

    /** The user's sales target periods. */
    private Object salesTargetPeriods(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        List<Map<String, Object>> periods = new ArrayList<>();
        for (JsonObject target : store.table("salesTargets")) {
            if (!userId.equals(Store.text(target, "user_id"))) continue;
            Map<String, Object> row = period(target);
            row.put("fld_emp_target_id", Store.text(target, "fld_emp_target_id"));
            periods.add(row);
        }
        return result(!periods.isEmpty(), periods.isEmpty() ? "No target assigned" : "", periods);
    }

    /**
     * One row per employee for the period of the given target: the user's own target and those of
     * the employees reporting to the user over the same period; quantities in cases, achieved from
     * the employees' orders in the period. totTarget adds up the rows.
     */
    private Object salesWise(Map<String, String> f) {
        JsonObject target = store.find("salesTargets", "fld_emp_target_id", f.getOrDefault("targetId", ""));
        List<Map<String, Object>> rows = new ArrayList<>();
        int totalTarget = 0;
        int totalAchieved = 0;
        double totalTargetAmount = 0;
        double totalAchievedAmount = 0;
        if (target != null) {
            String userId = f.getOrDefault("userId", "");
            for (JsonObject t : store.table("salesTargets")) {
                String owner = Store.text(t, "user_id");
                if (!(owner.equals(userId) || userId.equals(reportingTo(owner))) || !samePeriod(t, target)) continue;
                int targetQty = 0;
                int achievedQty = 0;
                double targetAmount = 0;
                double achievedAmount = 0;
                for (Map<String, Object> line : productLines(t)) {
                    targetQty += (Integer) line.get("targetQtyValue");
                    achievedQty += (Integer) line.get("achievedQtyValue");
                    targetAmount += (Double) line.get("targetAmountValue");
                    achievedAmount += (Double) line.get("achievedAmountValue");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("targetId", Store.text(t, "fld_emp_target_id"));
                row.put("empName", userName(owner));
                row.put("outletAddress", periodText(t));
                row.put("totTargetQty", targetQty);
                row.put("totAchiveQty", achievedQty);
                row.put("tatPercentage", percent(achievedQty, targetQty));
                row.put("targetAmt", money(targetAmount));
                row.put("achievedAmt", money(achievedAmount));
                rows.add(row);
                totalTarget += targetQty;
                totalAchieved += achievedQty;
                totalTargetAmount += targetAmount;
                totalAchievedAmount += achievedAmount;
            }
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("tatPercentage", Double.parseDouble(percent(totalAchieved, totalTarget)));
        total.put("totTargetQty", totalTarget);
        total.put("totAchiveQty", totalAchieved);
        total.put("totTargetAmt", money(totalTargetAmount));
        total.put("totAchiveAmt", money(totalAchievedAmount));
        Map<String, Object> answer = status(true, target == null ? "Please select target period" : "");
        answer.put("result", rows);
        answer.put("totTarget", total);
        return answer;
    }

    /** The product rows of one target (whoever's it is): target and achieved cases, kg and amounts. */
    private Object salesWiseDetails(Map<String, String> f) {
        JsonObject target = store.find("salesTargets", "fld_emp_target_id", f.getOrDefault("targetId", ""));
        if (target == null) return result(false, "No such target", new ArrayList<>());
        List<Map<String, Object>> rows = productLines(target);
        for (Map<String, Object> row : rows) {
            row.remove("targetQtyValue");
            row.remove("achievedQtyValue");
            row.remove("targetAmountValue");
            row.remove("achievedAmountValue");
        }
        return result(true, "", rows);
    }

    private List<Map<String, Object>> productLines(JsonObject target) {
        String owner = Store.text(target, "user_id");
        LocalDate from = LocalDate.of(Integer.parseInt(Store.text(target, "fld_from_year")), Integer.parseInt(Store.text(target, "fromMonthNo")), 1);
        LocalDate to = YearMonth.of(Integer.parseInt(Store.text(target, "fld_to_year")), Integer.parseInt(Store.text(target, "toMonthNo"))).atEndOfMonth();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement element : target.getAsJsonArray("products")) {
            JsonObject line = element.getAsJsonObject();
            String productId = Store.text(line, "fld_product_id");
            int targetQty = line.get("target_qty").getAsInt();
            double targetAmount = line.get("target_amount").getAsDouble();
            int cases = 0;
            double kg = 0;
            double achievedAmount = 0;
            for (Map<String, String> order : orders(owner)) {
                if (!within(parseDate(order.get("date")), from, to)) continue;
                for (JsonObject cart : cartLines(order.get("productJsonString"))) {
                    if (!productId.equals(Store.text(cart, "productId"))) continue;
                    int lineCases = (int) number(cart, cart.has("caseQuantity") ? "caseQuantity" : "quantity");
                    double packets = cart.has("caseTotalQuantity") ? number(cart, "caseTotalQuantity") : lineCases;
                    JsonObject packing = store.find("packings", "fld_product_details_id", Store.text(cart, "productDetailsId"));
                    cases += lineCases;
                    kg += packing == null ? 0 : amount(Store.text(packing, "fld_qty")) * packets / 1000;
                    achievedAmount += number(cart, "totalAmount");
                }
            }
            JsonObject product = store.find("products", "fld_product_id", productId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("targetId", Store.text(target, "fld_emp_target_id"));
            row.put("empName", userName(owner));
            row.put("productName", product == null ? productId : Store.text(product, "fld_product_name"));
            row.put("targetQty", String.valueOf(targetQty));
            row.put("targetQtyKg", Store.text(line, "target_qty_kg"));
            row.put("achievedQty", String.valueOf(cases));
            row.put("achievedQtyKg", String.valueOf(kg));
            row.put("targetAmount", money(targetAmount));
            row.put("achievedQtyAmount", money(achievedAmount));
            row.put("achievedPercentage", percent(cases, targetQty));
            row.put("targetQtyValue", targetQty);
            row.put("achievedQtyValue", cases);
            row.put("targetAmountValue", targetAmount);
            row.put("achievedAmountValue", achievedAmount);
            rows.add(row);
        }
        return rows;
    }

    /** The user's collection target periods. */
    private Object collectionTargetPeriods(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        List<Map<String, Object>> periods = new ArrayList<>();
        for (JsonObject target : store.table("collectionTargets")) {
            if (!userId.equals(Store.text(target, "user_id"))) continue;
            Map<String, Object> row = period(target);
            row.put("fld_monthly_collection_id", Store.text(target, "fld_monthly_collection_id"));
            row.put("fld_adm_name", userName(userId));
            periods.add(row);
        }
        return result(!periods.isEmpty(), periods.isEmpty() ? "No collection target assigned" : "", periods);
    }

    /**
     * One row per employee for the period of the given collection target (the user and those
     * reporting to the user): target, collected (the employee's collections in the period, rejected
     * ones left out), pending and percentage.
     */
    private Object collectionWise(Map<String, String> f) {
        JsonObject target = store.find("collectionTargets", "fld_monthly_collection_id", f.getOrDefault("targetId", ""));
        List<Map<String, Object>> rows = new ArrayList<>();
        if (target != null) {
            String userId = f.getOrDefault("userId", "");
            for (JsonObject t : store.table("collectionTargets")) {
                String owner = Store.text(t, "user_id");
                if (!(owner.equals(userId) || userId.equals(reportingTo(owner))) || !samePeriod(t, target)) continue;
                LocalDate from = LocalDate.of(Integer.parseInt(Store.text(t, "fld_from_year")), Integer.parseInt(Store.text(t, "fromMonthNo")), 1);
                LocalDate to = YearMonth.of(Integer.parseInt(Store.text(t, "fld_to_year")), Integer.parseInt(Store.text(t, "toMonthNo"))).atEndOfMonth();
                double targetAmount = amount(Store.text(t, "target_amount"));
                double collected = 0;
                for (Map<String, String> c : store.records("collections", r -> owner.equals(r.get("userId")) && !"2".equals(r.get("fld_status")))) {
                    if (within(parseDate(c.get("date")), from, to)) collected += amount(c.get("strAmount"));
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("admName", userName(owner));
                row.put("outletName", "");
                row.put("targetAmt", money(targetAmount));
                row.put("achievedAmt", money(collected));
                row.put("pendingTarget", money(Math.max(0, targetAmount - collected)));
                row.put("achievedPercentage", percent(collected, targetAmount));
                rows.add(row);
            }
        }
        Map<String, Object> answer = status(true, target == null ? "Please select target period" : "");
        answer.put("result", rows);
        return answer;
    }

    private static Map<String, Object> period(JsonObject target) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"fld_from_year", "fld_to_year", "fromMonth", "toMonth", "fromMonthNo", "toMonthNo"}) {
            row.put(key, Store.text(target, key));
        }
        return row;
    }

    private static boolean samePeriod(JsonObject a, JsonObject b) {
        for (String key : new String[]{"fld_from_year", "fld_to_year", "fromMonthNo", "toMonthNo"}) {
            if (!Store.text(a, key).equals(Store.text(b, key))) return false;
        }
        return true;
    }

    private static String periodText(JsonObject target) {
        return Store.text(target, "fromMonth") + " " + Store.text(target, "fld_from_year") + " - "
                + Store.text(target, "toMonth") + " " + Store.text(target, "fld_to_year");
    }

    // ---- employee reports ------------------------------------------------------------------------

    /** The user and the active employees reporting to the user. */
    private Object reportingNames(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        List<Map<String, Object>> names = new ArrayList<>();
        for (JsonObject user : store.table("users")) {
            String id = Store.text(user, "user_id");
            if (!"Active".equals(Store.text(user, "fld_status")) || !(id.equals(userId) || userId.equals(Store.text(user, "reporting_person_id")))) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_id", id);
            row.put("fld_adm_name", Store.text(user, "user_name"));
            if (id.equals(userId)) names.add(0, row);
            else names.add(row);
        }
        return result(!names.isEmpty(), names.isEmpty() ? "No employees" : "", names);
    }

    /** What the employee did on the day, in time order: punches, visits, registrations and forms. */
    private Object activityDetails(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        LocalDate date = parseDate(f.get("searchDate"));
        List<Map<String, String>> events = new ArrayList<>();
        if (date != null) {
            for (Map<String, String> event : events(userId)) if (date.toString().equals(event.get("date"))) events.add(event);
        }
        events.sort(Comparator.comparing((Map<String, String> e) -> e.getOrDefault("time", "")));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, String> event : events) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_activity_name", event.get("activity"));
            row.put("fld_outlet_name", event.get("outlet") == null ? "" : outletName(event.get("outlet")));
            row.put("fld_farmer_name", event.get("farmer") == null ? "" : farmerName(event.get("farmer")));
            row.put("fld_time", event.getOrDefault("time", ""));
            rows.add(row);
        }
        return result(true, rows.isEmpty() ? "No Record Found" : "", rows);
    }

    /**
     * Visits per employee reporting to the user between the dates (both optional): outlet visits
     * (shop-ins), farmer visits (visit remarks), current locations sent (pins) and their sum;
     * filtered by name, a page of rows from startLimit.
     */
    private Object outputReport(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        String name = f.getOrDefault("emp_name", "").trim().toLowerCase(Locale.ENGLISH);
        LocalDate from = parseDate(f.get("from_date"));
        LocalDate to = parseDate(f.get("to_date"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject user : store.table("users")) {
            String id = Store.text(user, "user_id");
            if (!userId.equals(Store.text(user, "reporting_person_id"))) continue;
            if (!name.isEmpty() && !Store.text(user, "user_name").toLowerCase(Locale.ENGLISH).contains(name)) continue;
            int outlets = 0;
            int farmers = 0;
            int pins = 0;
            for (Map<String, String> event : events(id)) {
                if (!within(parseDate(event.get("date")), from, to)) continue;
                String kind = event.get("kind");
                if ("shopIn".equals(kind)) outlets++;
                else if ("farmerVisit".equals(kind)) farmers++;
                else if ("pin".equals(kind)) pins++;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_id", id);
            row.put("fld_adm_name", Store.text(user, "user_name"));
            row.put("outlet_cnt", String.valueOf(outlets));
            row.put("farmer_cnt", String.valueOf(farmers));
            row.put("current_cnt", String.valueOf(pins));
            row.put("total_visits", String.valueOf(outlets + farmers + pins));
            rows.add(row);
        }
        List<Map<String, Object>> page = page(rows, f.get("startLimit"));
        return result(true, page.isEmpty() ? "No records found." : "", page);
    }

    /**
     * The employee's days between the dates (up to today): present ("P", an in-punch that day) or
     * absent ("A"), the day's km (the expense claim's, else the punches' closing minus opening km)
     * and the day's claimed expense. Without dates, the days with a punch or a claim.
     */
    private Object outputDetail(Map<String, String> f) {
        String empId = f.getOrDefault("empId", "");
        LocalDate from = parseDate(f.get("fromdate"));
        LocalDate to = parseDate(f.get("toDate"));
        List<LocalDate> days = new ArrayList<>();
        if (from != null && to != null) {
            LocalDate last = to.isAfter(LocalDate.now()) ? LocalDate.now() : to;
            for (LocalDate day = from; !day.isAfter(last); day = day.plusDays(1)) days.add(day);
        } else {
            for (Map<String, String> punch : punches(empId, null)) addDay(days, parseDate(punch.get("date")));
            for (Map<String, String> claim : store.records("expenses", r -> empId.equals(r.get("user_id")))) addDay(days, parseDate(claim.get("expenses_date")));
            days.sort(Comparator.naturalOrder());
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (LocalDate day : days) {
            List<Map<String, String>> punches = punches(empId, day);
            Map<String, String> claim = claim(empId, day);
            Double inKm = null;
            Double outKm = null;
            boolean present = false;
            for (Map<String, String> punch : punches) {
                if (Endpoints.isPin(punch)) continue;
                double km = amount(punch.get("strStartingClosingKm"));
                if ("1".equals(punch.get("in_out_status"))) {
                    present = true;
                    if (inKm == null && km > 0) inKm = km;
                } else if ("2".equals(punch.get("in_out_status")) && km > 0) {
                    outKm = km;
                }
            }
            long km = claim != null ? Math.round(amount(claim.get("total_kilometer")))
                    : inKm != null && outKm != null && outKm > inKm ? Math.round(outKm - inKm) : 0;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_date", day.format(DD_MM_YYYY));
            row.put("fld_present_status", present ? "P" : "A");
            row.put("fld_total_kilometer", String.valueOf(km));
            row.put("fld_total_expense", String.valueOf(claim == null ? 0.0 : amount(claim.get("total_amount"))));
            rows.add(row);
        }
        return result(true, rows.isEmpty() ? "No Records found" : "", rows);
    }

    private static void addDay(List<LocalDate> days, LocalDate day) {
        if (day != null && !days.contains(day)) days.add(day);
    }

    /**
     * The ten outlets the user and the employees reporting to the user visited most (shop-ins)
     * within the last `days` days, each with its visits per month.
     */
    private Object topDealers(Map<String, String> f) {
        String userId = f.getOrDefault("user_id", "");
        int days = (int) amount(f.get("days"));
        LocalDate since = LocalDate.now().minusDays(days);
        Map<String, List<LocalDate>> visits = new LinkedHashMap<>();
        for (Map<String, String> visit : outletVisits()) {
            String visitor = visit.get("user");
            if (!(userId.equals(visitor) || userId.equals(reportingTo(visitor)))) continue;
            LocalDate date = parseDate(visit.get("date"));
            if (date == null || date.isBefore(since) || visit.get("outlet") == null) continue;
            visits.computeIfAbsent(visit.get("outlet"), k -> new ArrayList<>()).add(date);
        }
        List<Map.Entry<String, List<LocalDate>>> ranked = new ArrayList<>(visits.entrySet());
        ranked.sort((a, b) -> b.getValue().size() - a.getValue().size());
        List<Map<String, Object>> rows = new ArrayList<>();
        DateTimeFormatter monthFormat = DateTimeFormatter.ofPattern("MMM yyyy", Locale.ENGLISH);
        for (Map.Entry<String, List<LocalDate>> entry : ranked.subList(0, Math.min(10, ranked.size()))) {
            Map<String, Integer> perMonth = new LinkedHashMap<>();
            entry.getValue().stream().sorted().forEach(d -> perMonth.merge(d.format(monthFormat), 1, Integer::sum));
            List<Map<String, Object>> months = new ArrayList<>();
            perMonth.forEach((month, count) -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("formatted_date", month);
                m.put("visit_count", String.valueOf(count));
                months.add(m);
            });
            Map<String, String> outlet = outlet(entry.getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_outlet_id", entry.getKey());
            row.put("fld_outlet_name", outlet.get("name"));
            row.put("fld_outlet_address", outlet.get("address"));
            row.put("visit_count", String.valueOf(entry.getValue().size()));
            row.put("preDetails", months);
            rows.add(row);
        }
        return result(!rows.isEmpty(), rows.isEmpty() ? "No Record found" : "", rows);
    }

    /**
     * The outlets nobody visited (shop-in) within the last `days` days, with their last visit, a
     * page from startLimit.
     */
    private Object notVisited(Map<String, String> f) {
        int days = (int) amount(f.get("days"));
        LocalDate since = LocalDate.now().minusDays(days);
        Map<String, LocalDate> lastVisit = new LinkedHashMap<>();
        for (Map<String, String> visit : outletVisits()) {
            LocalDate date = parseDate(visit.get("date"));
            if (date != null && visit.get("outlet") != null) lastVisit.merge(visit.get("outlet"), date, (a, b) -> a.isAfter(b) ? a : b);
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String outletId : outletIds()) {
            LocalDate last = lastVisit.get(outletId);
            if (last != null && !last.isBefore(since)) continue;
            Map<String, String> outlet = outlet(outletId);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_outlet_name", outlet.get("name"));
            row.put("fld_outlet_address", outlet.get("address"));
            row.put("fld_outletper_mobile", outlet.get("mobile"));
            if (last != null) row.put("last_transaction_date", last.format(DD_MM_YYYY));
            rows.add(row);
        }
        List<Map<String, Object>> page = page(rows, f.get("startLimit"));
        return result(!page.isEmpty(), page.isEmpty() ? "No Record found" : "", page);
    }

    /**
     * The employee's day on the map: the punches and visits (locationDetails) and the tracked points
     * (locationPoint) with each point's distance in metres from the one before.
     */
    private Object locationDetails(Map<String, String> f) {
        String userId = f.getOrDefault("userId", "");
        LocalDate date = parseDate(f.get("searchDate"));
        if (date == null) return result(false, "Please select date", null);
        List<Map<String, String>> events = new ArrayList<>();
        for (Map<String, String> event : events(userId)) {
            if (date.toString().equals(event.get("date")) && event.get("lat") != null) events.add(event);
        }
        events.sort(Comparator.comparing((Map<String, String> e) -> e.getOrDefault("time", "")));
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map<String, String> event : events) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_date", display(event.get("date")));
            row.put("fld_time", event.getOrDefault("time", ""));
            row.put("fld_in_out_status", event.getOrDefault("in_out_status", ""));
            row.put("fld_outlet_id", event.getOrDefault("outlet", ""));
            row.put("fld_outlet_name", event.get("outlet") == null ? "" : outletName(event.get("outlet")));
            row.put("fld_farmer_id", event.getOrDefault("farmer", ""));
            row.put("fld_farmer_name", event.get("farmer") == null ? "" : farmerName(event.get("farmer")));
            row.put("fld_remark", event.getOrDefault("remark", ""));
            row.put("fld_geo_address", event.getOrDefault("address", ""));
            row.put("fld_adm_name", userName(userId));
            row.put("fld_latitude", amount(event.get("lat")));
            row.put("fld_longitude", amount(event.get("lng")));
            details.add(row);
        }
        List<Map<String, String>> points = store.records("locations", r -> userId.equals(first(r, "user_id", "userId"))
                && date.equals(parseDate(r.get("date"))));
        points.sort(Comparator.comparing((Map<String, String> p) -> p.getOrDefault("time", "")));
        List<Map<String, Object>> route = new ArrayList<>();
        Map<String, String> previous = null;
        for (Map<String, String> point : points) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fld_daily_tran_id", point.getOrDefault("dailyTranId", ""));
            row.put("fld_time", point.getOrDefault("time", ""));
            row.put("fld_latitude", amount(point.get("latitude")));
            row.put("fld_longitude", amount(point.get("longitude")));
            row.put("fld_distance", previous == null ? 0 : metres(previous, point));
            route.add(row);
            previous = point;
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("locationDetails", details);
        answer.put("locationPoint", route);
        return result(true, details.isEmpty() && route.isEmpty() ? "No Record Found" : "", answer);
    }

    /** Great-circle distance in metres between two stored points. */
    static double metres(Map<String, String> a, Map<String, String> b) {
        double lat1 = Math.toRadians(amount(a.get("latitude")));
        double lat2 = Math.toRadians(amount(b.get("latitude")));
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(amount(b.get("longitude")) - amount(a.get("longitude")));
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6_371_000 * Math.asin(Math.sqrt(h));
    }

    // ---- events: what an employee did, from every area's records and the seeded history ---------

    /**
     * Everything the employee did, one map per event: kind, activity (its name in the daily
     * report), date (yyyy-MM-dd), time, outlet or farmer id, lat/lng, remark, in_out_status.
     */
    private List<Map<String, String>> events(String userId) {
        List<Map<String, String>> events = new ArrayList<>();
        for (Map<String, String> punch : punches(userId, null)) {
            boolean pin = Endpoints.isPin(punch);
            Map<String, String> e = event(pin ? "pin" : "punch", pin ? "Current Location" : "1".equals(punch.get("in_out_status")) ? "In Punch" : "Out Punch", punch);
            e.put("in_out_status", pin ? "" : punch.getOrDefault("in_out_status", ""));
            e.put("remark", punch.getOrDefault("pinRemark", ""));
            events.add(e);
        }
        for (Map<String, String> visit : outletVisits()) {
            if (userId.equals(visit.get("user"))) events.add(visit);
        }
        for (Map<String, String> r : store.records("shopOuts", r -> userId.equals(first(r, "userId", "user_id")))) {
            events.add(event("shopOut", "Shop Out", r));
        }
        for (Map<String, String> r : store.records("outletRemarks", r -> userId.equals(first(r, "user_id", "userId")))) {
            Map<String, String> e = event("outletRemark", "Dealer Visit Remark", r);
            e.put("remark", r.getOrDefault("remark", ""));
            events.add(e);
        }
        for (Map<String, String> visit : farmerVisits()) {
            if (userId.equals(visit.get("user"))) events.add(visit);
        }
        String[][] forms = {{"outlets", "Dealer Registration"}, {"farmers", "Farmer Registration"}, {"orders", "Order"},
                {"collections", "Collection"}, {"expenses", "Expense Claim"}, {"calls", "Call"}, {"plots", "Demo Plot"},
                {"observations", "Plot Observation"}, {"meetings", "Farmer Meeting"}, {"coupons", "Farmer Coupon"},
                {"fieldDays", "Field Day"}, {"demos", "Demo"}, {"jeepCampaigns", "Jeep Campaign"},
                {"dealerActivities", "Activity Near Dealer"}, {"complaints", "Complaint"}, {"leaves", "Leave Application"}};
        for (String[] form : forms) {
            for (Map<String, String> r : store.records(form[0], r -> userId.equals(first(r, "user_id", "userId", "empId", "strUserId")))) {
                events.add(event(form[0], form[1], r));
            }
        }
        return events;
    }

    private static Map<String, String> event(String kind, String activity, Map<String, String> r) {
        Map<String, String> e = new LinkedHashMap<>();
        e.put("kind", kind);
        e.put("activity", activity);
        LocalDate date = parseDate(r.get("date"));
        e.put("date", date == null ? "" : date.toString());
        e.put("time", clock(r.getOrDefault("time", "")));
        String outlet = first(r, "outlet_id", "dealerId", "orderTypeId", "strShopId");
        if (outlet != null && !outlet.isEmpty()) e.put("outlet", outlet);
        String farmer = first(r, "farmer_id", "farmerId");
        if (farmer != null && !farmer.isEmpty()) e.put("farmer", farmer);
        String lat = first(r, "latitude", "currentLat");
        if (lat != null && !lat.isEmpty()) {
            e.put("lat", lat);
            e.put("lng", first(r, "longitude", "currentLong"));
        }
        String address = first(r, "geoAddress");
        if (address != null) e.put("address", address);
        return e;
    }

    /** Outlet visits (shop-ins) of everybody: stored ones and the seeded history. */
    private List<Map<String, String>> outletVisits() {
        List<Map<String, String>> visits = new ArrayList<>();
        for (Map<String, String> r : store.records("shopIns")) {
            Map<String, String> e = event("shopIn", "Shop In", r);
            e.put("user", first(r, "userId", "user_id"));
            visits.add(e);
        }
        for (JsonObject row : store.table("outletVisits")) {
            Map<String, String> e = event("shopIn", "Shop In", seeded(row));
            e.put("user", Store.text(row, "user_id"));
            JsonObject outlet = store.find("outlets", "outlet_id", Store.text(row, "outlet_id"));
            if (outlet != null) {
                e.put("lat", Store.text(outlet, "latitude"));
                e.put("lng", Store.text(outlet, "longitude"));
            }
            visits.add(e);
        }
        return visits;
    }

    /** Farmer visits (visit remarks) of everybody: stored ones and the seeded history. */
    private List<Map<String, String>> farmerVisits() {
        List<Map<String, String>> visits = new ArrayList<>();
        for (Map<String, String> r : store.records("farmerRemarks")) {
            Map<String, String> e = event("farmerVisit", "Farmer Visit", r);
            e.put("user", first(r, "user_id", "userId"));
            e.put("remark", r.getOrDefault("remark", ""));
            visits.add(e);
        }
        for (JsonObject row : store.table("farmerVisits")) {
            Map<String, String> e = event("farmerVisit", "Farmer Visit", seeded(row));
            e.put("user", Store.text(row, "user_id"));
            visits.add(e);
        }
        return visits;
    }

    /** The employee's punches (stored and seeded), on one day or (day null) all, oldest first. */
    private List<Map<String, String>> punches(String userId, LocalDate day) {
        List<Map<String, String>> punches = new ArrayList<>();
        for (JsonObject row : store.table("punchHistory")) {
            if (userId.equals(Store.text(row, "user_id"))) punches.add(seeded(row));
        }
        punches.addAll(store.records("punches", r -> userId.equals(r.get("user_id"))));
        punches.removeIf(p -> day != null && !day.equals(parseDate(p.get("date"))));
        return punches;
    }

    /** A seeded history row as a record: its fields, with date = today minus days_ago. */
    private static Map<String, String> seeded(JsonObject row) {
        Map<String, String> record = new LinkedHashMap<>();
        for (String key : row.keySet()) record.put(key, Store.text(row, key));
        record.put("date", LocalDate.now().minusDays(row.get("days_ago").getAsLong()).toString());
        return record;
    }

    /** The employee's orders, seeded and stored, without the cancelled ones (status "3"). */
    private List<Map<String, String>> orders(String empId) {
        List<Map<String, String>> orders = new ArrayList<>();
        for (JsonObject row : store.table("orders")) {
            Map<String, String> order = new LinkedHashMap<>();
            for (String key : row.keySet()) order.put(key, Store.text(row, key));
            orders.add(order);
        }
        orders.addAll(store.records("orders"));
        orders.removeIf(o -> !empId.equals(o.get("empId")) || "3".equals(o.get("fld_status")));
        return orders;
    }

    private static List<JsonObject> cartLines(String json) {
        List<JsonObject> lines = new ArrayList<>();
        if (json == null || json.trim().isEmpty()) return lines;
        JsonElement parsed = new JsonParser().parse(json);
        if (!parsed.isJsonArray()) return lines;
        for (JsonElement line : (JsonArray) parsed) if (line.isJsonObject()) lines.add(line.getAsJsonObject());
        return lines;
    }

    // ---- names -----------------------------------------------------------------------------------

    private String userName(String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user == null ? "" : Store.text(user, "user_name");
    }

    private String reportingTo(String userId) {
        JsonObject user = store.find("users", "user_id", userId);
        return user == null ? "" : Store.text(user, "reporting_person_id");
    }

    /** Seeded outlets, then the outlets registered through the app (with their outlet_id). */
    private List<String> outletIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject outlet : store.table("outlets")) ids.add(Store.text(outlet, "outlet_id"));
        for (Map<String, String> outlet : store.records("outlets")) {
            if (outlet.get("outlet_id") != null && !ids.contains(outlet.get("outlet_id"))) ids.add(outlet.get("outlet_id"));
        }
        return ids;
    }

    /** An outlet's name, address and mobile, seeded or registered through the app. */
    private Map<String, String> outlet(String outletId) {
        Map<String, String> outlet = new LinkedHashMap<>();
        JsonObject seeded = store.find("outlets", "outlet_id", outletId);
        if (seeded != null) {
            outlet.put("name", Store.text(seeded, "fld_outlet_name"));
            outlet.put("address", Store.text(seeded, "fld_address"));
            outlet.put("mobile", Store.text(seeded, "fld_mobile_no"));
            return outlet;
        }
        for (Map<String, String> stored : store.records("outlets", r -> outletId != null && outletId.equals(r.get("outlet_id")))) {
            outlet.put("name", stored.getOrDefault("outlet_name", ""));
            outlet.put("address", stored.getOrDefault("address", ""));
            outlet.put("mobile", stored.getOrDefault("mobile_no", ""));
            return outlet;
        }
        outlet.put("name", "");
        outlet.put("address", "");
        outlet.put("mobile", "");
        return outlet;
    }

    private String outletName(String outletId) {
        return outlet(outletId).get("name");
    }

    private String farmerName(String farmerId) {
        JsonObject seeded = store.find("farmers", "farmer_id", farmerId);
        if (seeded != null) return Store.text(seeded, "fld_farmer_name");
        for (Map<String, String> stored : store.records("farmers", r -> farmerId.equals(r.get("farmer_id")))) {
            return stored.getOrDefault("fld_farmer_name", "");
        }
        return "";
    }

    private String bankName(String bankId) {
        JsonObject bank = store.find("banks", "fld_bank_id", bankId);
        return bank == null ? "" : Store.text(bank, "fld_bank_name");
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** A date the app sent as yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy (anything after a space, such as a day name, ignored); null when none. */
    static LocalDate parseDate(String text) {
        if (text == null || text.trim().isEmpty()) return null;
        String value = text.trim().split(" ")[0];
        for (DateTimeFormatter format : DATE_FORMATS) {
            try {
                return LocalDate.parse(value, format);
            } catch (DateTimeParseException e) {
                // try the next form
            }
        }
        return null;
    }

    /** A stored time as HH:mm:ss (a forced out-punch sends "hh:mm:ss a"), so that times sort; other text as it is. */
    private static String clock(String time) {
        for (String pattern : new String[]{"HH:mm:ss", "hh:mm:ss a"}) {
            try {
                return LocalTime.parse(time.toUpperCase(Locale.ENGLISH), DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)).format(Endpoints.TIME);
            } catch (DateTimeParseException e) {
                // not in this form
            }
        }
        return time;
    }

    /** True when the date lies within the bounds; a missing bound is open. */
    private static boolean within(LocalDate date, LocalDate from, LocalDate to) {
        return date != null && (from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to));
    }

    /** A stored yyyy-MM-dd date as the screens show it, dd-MM-yyyy. */
    private static String display(String date) {
        LocalDate parsed = parseDate(date);
        return parsed == null ? (date == null ? "" : date) : parsed.format(DD_MM_YYYY);
    }

    /** A number the app sent as text (grouping commas allowed); 0 when none. */
    static double amount(String text) {
        if (text == null) return 0;
        try {
            return Double.parseDouble(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double number(JsonObject row, String field) {
        return row.has(field) && !row.get(field).isJsonNull() ? amount(row.get(field).getAsString()) : 0;
    }

    private static String money(double value) {
        return String.format(Locale.ENGLISH, "%.2f", value);
    }

    private static String percent(double achieved, double target) {
        return money(target == 0 ? 0 : achieved * 100 / target);
    }

    private static String first(Map<String, String> r, String... keys) {
        for (String key : keys) if (r.get(key) != null) return r.get(key);
        return null;
    }

    private static <T> List<T> page(List<T> rows, String startLimit) {
        int start = (int) amount(startLimit);
        if (start >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(start, Math.min(rows.size(), start + PAGE_SIZE)));
    }
}
