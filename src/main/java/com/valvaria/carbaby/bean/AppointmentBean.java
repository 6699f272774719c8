/*
 * Holds one booking: the services booked, the booking time, the user's phone, the seller and a
 * description. These are plain fields with getters and setters, and the class is serializable so
 * that it can travel in an intent extra.
 */
package com.valvaria.carbaby.bean;

import java.io.Serializable;

/**
 * One booking from getMyAppointment. Serializable because AppointmentActivity reads it from the
 * extra "appointment_bean".
 */
public class AppointmentBean implements Serializable {
    /**
     * A fixed id, so serialized copies still match if the class is recompiled.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The booked services as one string; AppointmentAdapter shows it as the row name.
     */
    private String services;
    /**
     * The booking time as text; AppointmentAdapter shows it in the price column.
     */
    private String appointmentTime;
    private String userPhone;
    private String appointmentSeller;
    private String description;

    public String getServices() {
        return services;
    }

    public void setServices(String services) {
        this.services = services;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAppointmentSeller() {
        return appointmentSeller;
    }

    public void setAppointmentSeller(String appointmentSeller) {
        this.appointmentSeller = appointmentSeller;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
