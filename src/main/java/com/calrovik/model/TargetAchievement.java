/*
 * Holds sales target and achievement figures, some as text and some as floats, plus a list of
 * products; with only getters, values are assigned from the same package or by reflection-based
 * mapping.
 */
package com.calrovik.model;

import java.util.ArrayList;

public class TargetAchievement {

    String targetSales,achievedSaleSales,achievedPercentageSales,achievedExtraPercentageSales;

    public ArrayList<Product> getDetails() {
        return details;
    }

    ArrayList<Product> details;
    /**
     * Primitive floats read as 0 when never assigned, so a zero cannot be told apart from a
     * missing value.
     */
    float target, achievedSale,targetCollection,achievedCollection;
    float achievedPercentage;
    float totalPendingTarget;

    public String getTargetSales() {
        return targetSales;
    }

    public String getAchievedSaleSales() {
        return achievedSaleSales;
    }

    public String getAchievedPercentageSales() {
        return achievedPercentageSales;
    }

    public String getAchievedExtraPercentageSales() {
        return achievedExtraPercentageSales;
    }

    public float getTarget() {
        return target;
    }

    public float getAchievedSale() {
        return achievedSale;
    }

    public float getTargetCollection() {
        return targetCollection;
    }

    public float getAchievedCollection() {
        return achievedCollection;
    }

}
