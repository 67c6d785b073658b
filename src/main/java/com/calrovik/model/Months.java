package com.calrovik.model;

/**
 * One month offered in a month spinner: its name, its year and its number 1 to 12. Number 0 with
 * an empty year marks the "SELECT MONTH" placeholder.
 */
public class Months {
    String monthName;
    String year;
    int monthNo;

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getMonthNo() {
        return monthNo;
    }

    public void setMonthNo(int monthNo) {
        this.monthNo = monthNo;
    }

    /**
     * Shows the month name, which is what the spinner displays.
     */
    @Override
    public String toString() {
        return monthName;
    }
}
