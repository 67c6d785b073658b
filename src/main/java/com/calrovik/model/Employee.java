package com.calrovik.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One employee of the getEmployeeList reply (result[] of empId, empName).
 */
public class Employee {

    @SerializedName("empId")
    @Expose
    String empId;

    @SerializedName("empName")
    @Expose
    String empName;

    public String getEmpId() {
        return empId;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public String getEmpName() {
        return empName;
    }

    public void setEmpName(String empName) {
        this.empName = empName;
    }

    /**
     * Returns the employee name, so a drop-down of employees shows names; null when absent.
     */
    @Override
    public String toString() {
        return empName;
    }
}
