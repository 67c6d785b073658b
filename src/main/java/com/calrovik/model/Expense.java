package com.calrovik.model;

/**
 * Reply type of getMonthlyFuelLimit and getMonthlyExpenseLimit. Nothing in the app calls those
 * endpoints or reads this model, so it holds no fields yet; a caller that needs the limits adds
 * the keys it reads.
 */
public class Expense {
}
