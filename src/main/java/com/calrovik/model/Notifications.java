/*
 * Holds one notification's id, title, message, date and time as strings, filled through setters
 * and read through getters.
 */
package com.calrovik.model;

public class Notifications {
    /**
     * Private and set only by the setters. With no explicit constructor, a new instance has all
     * five fields null until each setter runs. Date and time are stored separately as unparsed
     * text.
     */
    private String fld_notification_id, fld_title, fld_message,notificationDate, notificationTime;

    public void setFld_notification_id(String fld_notification_id) {
        this.fld_notification_id = fld_notification_id;
    }

    public void setFld_title(String fld_title) {
        this.fld_title = fld_title;
    }

    public void setFld_message(String fld_message) {
        this.fld_message = fld_message;
    }

    public void setNotificationDate(String notificationDate) {
        this.notificationDate = notificationDate;
    }

    public void setNotificationTime(String notificationTime) {
        this.notificationTime = notificationTime;
    }

    public String getFld_notification_id() {
        return fld_notification_id;
    }

    public String getFld_title() {
        return fld_title;
    }

    public String getFld_message() {
        return fld_message;
    }

    public String getNotificationDate() {
        return notificationDate;
    }

    public String getNotificationTime() {
        return notificationTime;
    }
}
