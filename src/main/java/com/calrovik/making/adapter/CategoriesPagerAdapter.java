/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.calrovik.making.adapter;

public class CategoriesPagerAdapter {
}
