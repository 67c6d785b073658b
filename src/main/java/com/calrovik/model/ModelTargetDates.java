/*
 * Holds a target period's id, years, month names and month numbers as read-only strings, and
 * formats the period as display text.
 */
package com.calrovik.model;

public class ModelTargetDates {
    String fld_emp_target_id,fld_from_year,fld_to_year,fromMonth,toMonth;
    String fromMonthNo,toMonthNo;

    public String getFromMonthNo() {
        return fromMonthNo;
    }

    public String getToMonthNo() {
        return toMonthNo;
    }

    public String getFromMonth() {
        return fromMonth;
    }

    public String getToMonth() {
        return toMonth;
    }

    public String getFld_emp_target_id() {
        return fld_emp_target_id;
    }

    public String getFld_from_year() {
        return fld_from_year;
    }

    public String getFld_to_year() {
        return fld_to_year;
    }

    @Override
    public String toString() {

        // fromMonth must be non-null here; a "Select Month" value is returned alone, with no
        // years.
        if (fromMonth.equals("Select Month")) {
            return fromMonth;
        } else {
            // Months A and B with years 1 and 2 give "A (1) - B (2) ", trailing space included.
            return fromMonth + " (" + fld_from_year + ") - " + toMonth + " (" + fld_to_year + ") ";
        }

    }
}
