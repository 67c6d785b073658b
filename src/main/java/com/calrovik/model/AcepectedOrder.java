/*
 * Empty model class with no fields or methods, so it carries no data.
 */
package com.calrovik.model;

public class AcepectedOrder {
}
