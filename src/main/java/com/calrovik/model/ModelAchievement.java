/*
 * An empty class with no fields or methods beyond those inherited from Object.
 */
package com.calrovik.model;

public class ModelAchievement {
}
