package com.calrovik.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date picker and date-string helpers for the form screens. A screen creates one instance with
 * itself as the SetDateTime listener and calls getDate when a date field is tapped.
 */
public class DateUtils {

    private final Activity activity;
    private final Context context;
    private final SetDateTime setDateListener;

    public DateUtils(Activity activity, Context context, SetDateTime setDate) {
        this.activity = activity;
        this.context = context;
        this.setDateListener = setDate;
    }

    /**
     * Shows a date picker opened at today and passes the picked date to setDate, formatted with
     * dateFormat (English digits).
     */
    public void getDate(final String dateFormat) {
        final Calendar myCalendar = Calendar.getInstance();

        DatePickerDialog.OnDateSetListener date = (view, year, monthOfYear, dayOfMonth) -> {
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            if (setDateListener != null) {
                setDateListener.setDate(sdf.format(myCalendar.getTime()));
            }
        };

        new DatePickerDialog(activity != null ? activity : context, date, myCalendar.get(Calendar.YEAR),
                myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Converts a picked dd-MM-yyyy date into the yyyy-MM-dd form the server stores, for example
     * "05-03-2024" gives "2024-03-05". Empty input or the zero date gives "0000-00-00"; input that
     * does not parse is returned unchanged.
     */
    public static String getDatabaseDateFormat(String getDate) {
        if (getDate == null || getDate.length() == 0 || getDate.equals("00-00-0000") || getDate.equals("0000-00-00")) {
            return "0000-00-00";
        }
        SimpleDateFormat inputDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        inputDateFormat.setLenient(false);
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            return outputDateFormat.format(inputDateFormat.parse(getDate));
        } catch (ParseException e) {
            e.printStackTrace();
            return getDate;
        }
    }

    /**
     * Today's date formatted with dateFormat (English digits), for example "ddMMyyyy".
     */
    public static String getCurrentDate(String dateFormat) {
        return new SimpleDateFormat(dateFormat, Locale.ENGLISH).format(Calendar.getInstance().getTime());
    }

    /**
     * Date pickers deliver through setDate, time pickers through setTime.
     */
    public interface SetDateTime {
        void setDate(String date);

        void setTime(String time);
    }
}
