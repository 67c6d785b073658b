/*
 * Shared constants: string key names, date type codes 1 and 2, enquiry labels Hot, Warm and Cold,
 * and integer codes for selection and order targets.
 */
package com.calrovik.model;

public class Constantss {
	public static final String KEY_TYPE = "type";
	public static final String KEY_IS_PREV_FOLLOWUPS = "isPrevFollowups";
	public static final String KEY_ENQUIRY_ID = "enquiryId";
	public static final int TYPE_FROM_DATE = 1;
	public static final int TYPE_TO_DATE = 2;

	public static class ENQUIRY_TYPE
	{
		/**
		 * Unlike the top-level constants these are not final, so an assignment anywhere changes
		 * them for every reader.
		 */
		public static String Hot="Hot";
		public static String Warm="Warm";
		public static String Cold="Cold";
	}

	public static class SelectionType
	{
		public static int DEALER=1;
		public static int FARMER=2;
		public static int ENQUIRY=3;
	}

	/**
	 * DEALER and FARMER have the same numbers, 1 and 2, here as in SelectionType.
	 */
	public static class OrderFor{
		public static int DEALER=1;
		public static int FARMER=2;
	}
}
