package com.calrovik.model;

/**
 * An employee offered in the trial plot's "visit with" list, built by hand from the empId and
 * empName keys of the getEmployeeList reply.
 */
public class VisitDetails {
    String empId;
    String empName;

    public VisitDetails(String empId, String empName) {
        this.empId = empId;
        this.empName = empName;
    }

    public String getEmpId() {
        return empId;
    }

    public String getEmpName() {
        return empName;
    }
}
