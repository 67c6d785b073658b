/*
 * Opens Android date and time picker dialogs and converts date and time strings with
 * SimpleDateFormat. The constructors write the activity and the SetDateTime listener into static
 * fields, which the static pickers getDate, getDateSec and getTime then read. An instance must
 * therefore be created before those calls, and the most recent construction decides which activity
 * and listener every picker uses. A chosen date or time goes back to the listener as a formatted
 * string. The other static helpers parse, reformat and compare times, turn hours into minutes and
 * back, and count days, and most return a fallback value when parsing fails.
 */
package com.calrovik.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {

    /**
     * Static, so it is shared by all instances and by the static picker methods; each constructor
     * call replaces the value.
     */
    private static Activity activity;
    private static Calendar myCalendar;
    private static SetDateTime setDateListener;
    /**
     * Set only by the three-argument constructor.
     */
    private Context context;


    /**
     * Assigning static fields through this replaces the activity and listener used by every later
     * static picker call, not only by this instance.
     */
    public DateTimeUtils(Activity activity, SetDateTime setDate) {
        this.activity = activity;
        this.setDateListener = setDate;

    }

    public DateTimeUtils(Activity activity, Context context, SetDateTime setDate) {
        this.activity = activity;
        this.context = context;
        this.setDateListener = setDate;
    }

    /**
     * Opens a picker on today's date. On selection it formats the date with dateFormat in the
     * default locale and passes it to setDate. minDate and maxDate are parsed with the same
     * pattern, and null or "" means no bound.
     */
    public static void getDate(final String dateFormat, String minDate, String maxDate) {

        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // myCalendar is static and is replaced on each picker call, so the callback writes
                // into the calendar from the latest call.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = dateFormat;
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                setDateListener.setDate(sdf.format(myCalendar.getTime()));
            }

        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));


        // If minDate fails to parse, the exception jumps past the maxDate step, so neither bound
        // is set, and the dialog still opens.
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            if (minDate != null) {
                if (!minDate.equals(""))
                    datePickerDialog.getDatePicker().setMinDate(sdf.parse(minDate).getTime());
            }
            if (maxDate != null) {
                if (!maxDate.equals(""))
                    datePickerDialog.getDatePicker().setMaxDate(sdf.parse(maxDate).getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        datePickerDialog.show();
    }


    /**
     * Instance version of getDate that uses Locale.ENGLISH for both the bounds and the result, and
     * skips the callback when no listener is set.
     */
    public void openDatePicker(final String dateFormat, String minDate, String maxDate) {
        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String myFormat = dateFormat;
            // A fixed locale keeps digits and month names the same whatever the device language
            // is.
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.ENGLISH);
            if (setDateListener != null) {
                setDateListener.setDate(sdf.format(myCalendar.getTime()));
            }
        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));


        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            if (minDate != null) {
                if (!minDate.equals(""))
                    datePickerDialog.getDatePicker().setMinDate(sdf.parse(minDate).getTime());
            }
            if (maxDate != null) {
                if (!maxDate.equals(""))
                    datePickerDialog.getDatePicker().setMaxDate(sdf.parse(maxDate).getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        datePickerDialog.show();
    }

    /**
     * Same picker as getDate but with no minimum or maximum date; minDate and maxDate are ignored.
     */
    public static void getDateSec(final String dateFormat, String minDate, String maxDate) {

        myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                String myFormat = dateFormat;
                SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
                setDateListener.setDate(sdf.format(myCalendar.getTime()));
            }

        };

        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show();
    }

    /**
     * Opens a time dialog preset to the current hour and minute, with is24HourView false. The
     * chosen values come as 24-hour ints, for example 14 and 5, which are joined as "14:5" and
     * passed through convert24to12hr to give "02:05 PM". The AM/PM marker follows the default
     * locale.
     */
    public static void getTime(final String timeFormat) {

        myCalendar = Calendar.getInstance();

        // Current Hour
        Calendar mcurrentTime = Calendar.getInstance();
        int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
        int minute = mcurrentTime.get(Calendar.MINUTE);
        TimePickerDialog mTimePicker;
        mTimePicker = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                setDateListener.setTime(convert24to12hr(selectedHour + ":" + selectedMinute));

            }
        }, hour, minute, false);
        mTimePicker.show();

    }

    /**
     * outFormat parses the 24-hour input and inFormat formats the 12-hour output, so "9:30"
     * becomes "09:30 AM". The result is null when the input cannot be parsed.
     */
    public static String convert24to12hr(String input) {
        SimpleDateFormat outFormat = new SimpleDateFormat("H:mm");
        SimpleDateFormat inFormat = new SimpleDateFormat("hh:mm a");

        String date = null;
        try {
            date = inFormat.format(outFormat.parse(input));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Formats the current moment with the given pattern in Locale.ENGLISH; an invalid pattern
     * throws.
     */
    public static String getCurrentDate(String dateFormat) {

        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        String formattedDate = df.format(c);
        return formattedDate;
    }

    public static String getCurrentTime(String timeFormat) {

        Date c = Calendar.getInstance().getTime();
        SimpleDateFormat df = new SimpleDateFormat(timeFormat, Locale.ENGLISH);
        String formattedDate = df.format(c);
        return formattedDate;
    }

    /**
     * Returns the absolute gap between two times as "HH:mm". A "." becomes ":", so "9.30" reads as
     * "9:30". With flag set, both must carry an AM/PM marker: "09:15 AM" and "05:45 PM" give 8 h
     * 30 min, so "08:30". If parsing fails the result is "00:00".
     */
    public static String getTimeDifference(String signin, String signout, boolean flag) {

        if (signin.contains(".")) {
            signin = signin.replace(".", ":");
        }
        if (signin.contains("-")) {
            signin = signin.replace(".", "");
        }

        if (signout.contains(".")) {
            signout = signout.replace(".", ":");
        }
        if (signout.contains("-")) {
            signout = signout.replace(".", "");
        }

        String startDate = signin; //start time
        SimpleDateFormat sdf;
        if (flag) {
            sdf = new SimpleDateFormat("hh:mm aa");
        } else {
            sdf = new SimpleDateFormat("hh:mm");
        }
        String endDate = signout; //end time

        try {
            Date date1 = sdf.parse(endDate);
            Date date2 = sdf.parse(startDate);

            // Taking the absolute value makes the result the same whichever time is earlier.
            long difference = Math.abs(date1.getTime() - date2.getTime());

            // Whole hours are the milliseconds divided by 3,600,000, and minutes are the remaining
            // whole minutes mod 60. Any seconds are dropped.
            long differenceDates = difference / (60 * 60 * 1000);
            int minute = (int) ((difference / (1000 * 60)) % 60);

            // Pads hours below 10 to two digits; hours of 10 or more are left unchanged.
            String hrs = differenceDates >= 10 ? String.valueOf(differenceDates) : "0" + String.valueOf(differenceDates);
            String min = String.valueOf(minute).length() == 1 ? "0" + String.valueOf(minute) : String.valueOf(minute);
            return hrs + ":" + min;

        } catch (ParseException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "00:00";
    }

    /**
     * Returns true only when signin is strictly later than signout. Equal, earlier or unparsable
     * times give false, so "10:30" and "09:00" give true. With "hh" and no marker, "12:30" parses
     * as 00:30, so it counts as earlier than "01:00".
     */
    public static boolean compareTime(String signin, String signout) {
        boolean isValid = false;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");

            Date date1 = sdf.parse(signin);
            Date date2 = sdf.parse(signout);

            if (date1.compareTo(date2) > 0) {
                isValid = true;
            } else if (date1.compareTo(date2) < 0) {
                isValid = false;
            } else if (date1.compareTo(date2) == 0) {
                isValid = false;
            }
            return isValid;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isValid;
    }

    /**
     * Turns "H:mm" or "H.mm" into total minutes, so "2.15" gives 135. Input with no ":" after the
     * swap throws ArrayIndexOutOfBoundsException, and non-numeric parts throw
     * NumberFormatException; neither is caught.
     */
    public static int convertHrsToMin(String time) {

        if (time.contains(".")) {
            time = time.replace(".", ":");
        }
        if (time.contains("-")) {
            time = time.replace(".", "");
        }

        String[] units = time.split(":"); //will break the string up into an array
        int hours = Integer.parseInt(units[0]); //first element
        int minutes = Integer.parseInt(units[1]); //second element
        int duration = 60 * hours + minutes; //add up our values


        return duration;
    }


    /**
     * Inverse of convertHrsToMin: 135 gives "02:15". Hours are not wrapped at 24, so 1500 gives
     * "25:00".
     */
    public static String convertMinTohrs(int mins) {

        int hours = mins / 60;
        int minutes = mins % 60;

        String time = String.format("%02d:%02d", hours, minutes);


        return time;
    }

    /**
     * Empty input or "0000-00-00" gives "0000-00-00". Otherwise the value is parsed and rewritten
     * as yyyy-MM-dd, which zero-pads one-digit months and days. Unparsable text comes back
     * unchanged, and null throws at length().
     */
    public static String getDatabaseDateFormat(String getDate) {

        if (getDate.length() == 0 || getDate.equalsIgnoreCase("0000-00-00")) {
            getDate = "0000-00-00";

        } else {

            DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat outSDF = new SimpleDateFormat("yyyy-MM-dd");
            try {
                getDate = inputDateFormat.format(outSDF.parse(getDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return getDate;
    }


    /**
     * Turns yyyy-MM-dd into dd-MM-yyyy, and turns empty input or "0000-00-00" into "00-00-0000".
     * Unparsable text comes back unchanged.
     */
    public static String getNormalDateFormat(String getDate) {

        if (getDate.length() == 0 || getDate.equalsIgnoreCase("0000-00-00")) {
            getDate = "00-00-0000";

        } else {
            DateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            DateFormat outSDF = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            try {
                getDate = outSDF.format(inputDateFormat.parse(getDate));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return getDate;
    }

    /**
     * Drops the AM/PM marker without turning the hour into 24-hour form, so "02:05 PM" gives
     * "02:05". Unparsable input comes back unchanged.
     */
    public static String gethhmm(String getDate) {
        DateFormat inputDateFormat = new SimpleDateFormat("hh:mm");
        DateFormat outSDF = new SimpleDateFormat("hh:mm a");
        try {
            getDate = inputDateFormat.format(outSDF.parse(getDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getDate;
    }


    /**
     * Counts days inclusively from the later of the created date and today, up to the expiry date.
     * Starting today with expiry two days later gives 2 + 1 = 3. Expiry one day before the start
     * gives -1 + 1 = 0. A parse failure leaves a date null, which throws at after().
     */
    public String getCountOfDays(String dateFormat, String createdDateString, String expireDateString) {

        SimpleDateFormat dateFormat1 = new SimpleDateFormat(dateFormat, Locale.getDefault());

        Date createdConvertedDate = null, expireCovertedDate = null, todayWithZeroTime = null;
        try {
            createdConvertedDate = dateFormat1.parse(createdDateString);
            expireCovertedDate = dateFormat1.parse(expireDateString);

            Date today = new Date();

            // Formatting and then parsing today with the same pattern drops any time fields the
            // pattern lacks, so "today" starts at midnight when the pattern holds only a date.
            todayWithZeroTime = dateFormat1.parse(dateFormat1.format(today));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int c_year = 0, c_month = 0, c_day = 0;

        if (createdConvertedDate.after(todayWithZeroTime)) {
            Calendar c_cal = Calendar.getInstance();
            c_cal.setTime(createdConvertedDate);
            c_year = c_cal.get(Calendar.YEAR);
            c_month = c_cal.get(Calendar.MONTH);
            c_day = c_cal.get(Calendar.DAY_OF_MONTH);

        } else {
            Calendar c_cal = Calendar.getInstance();
            c_cal.setTime(todayWithZeroTime);
            c_year = c_cal.get(Calendar.YEAR);
            c_month = c_cal.get(Calendar.MONTH);
            c_day = c_cal.get(Calendar.DAY_OF_MONTH);
        }

        Calendar e_cal = Calendar.getInstance();
        e_cal.setTime(expireCovertedDate);

        int e_year = e_cal.get(Calendar.YEAR);
        int e_month = e_cal.get(Calendar.MONTH);
        int e_day = e_cal.get(Calendar.DAY_OF_MONTH);


        Calendar date1 = Calendar.getInstance();
        Calendar date2 = Calendar.getInstance();

        // clear() before set() zeroes the time fields, so only year, month and day affect the
        // difference.
        date1.clear();
        date1.set(c_year, c_month, c_day);
        date2.clear();
        date2.set(e_year, e_month, e_day);

        long diff = date2.getTimeInMillis() - date1.getTimeInMillis();

        // Float division followed by rounding absorbs days that are 23 or 25 hours long at
        // daylight-saving changes.
        float dayCount = (float) diff / (24 * 60 * 60 * 1000);

        String countOfDays = String.valueOf(Math.round(dayCount) + 1);

        return countOfDays;
    }


    /**
     * The date pickers report through setDate and getTime reports through setTime; the implementer
     * receives already-formatted strings.
     */
    public interface SetDateTime {
        public void setDate(String date);

        public void setTime(String time);

    }
    /**
     * Any exception, such as an invalid pattern or a null date, is printed and the result is null.
     */
    public static String getFormattedDate(Date date, String dateFormat) {

        SimpleDateFormat dateFormat1 = null;
        String formattedDate = null;
        try {
            dateFormat1 = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            formattedDate = dateFormat1.format(date);

            return formattedDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * A null format falls back to yyyy-MM-dd. The result is null when parsing fails.
     */
    public static Date getDateFromString(String format, String dateString) {

        DateFormat df = new SimpleDateFormat(format == null ? "yyyy-MM-dd" : format, Locale.ENGLISH);
        Date date = null;
        try {
            date = df.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    /**
     * Moves the timestamp to 23:45:00 on the same local day and keeps the input's milliseconds,
     * since MILLISECOND is not reset.
     */
    public static long getInPunchDateWithMidNightTime(long date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(date);
        calendar.set(Calendar.HOUR_OF_DAY,23);
        calendar.set(Calendar.MINUTE,45);
        calendar.set(Calendar.SECOND,calendar.getActualMinimum(Calendar.SECOND));
        return calendar.getTimeInMillis();
    }
    /**
     * Formats the milliseconds in the device's default time zone with the given pattern in
     * Locale.ENGLISH.
     */
    public static String getFormattedDatetime(String format, long milliseconds) {
        DateFormat df = new SimpleDateFormat(format, Locale.ENGLISH);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(milliseconds);
        df.setTimeZone(TimeZone.getDefault());
        return df.format(calendar.getTime());
    }
}
