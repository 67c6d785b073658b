/*
 * Declares an empty listener interface with no methods.
 */
package com.calrovik.utils;

public interface CategoryClickListener {
}
