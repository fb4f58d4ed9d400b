package com.cisco.server.guestaccess;

import java.io.Serializable;

/**
 * The schedule and targets of a scheduled guest user as entered: start and end date (midnight
 * millis) with the hours and minutes of the daily window, validity ("limited" or not), the week
 * days, the controllers (ids) or the floor and outdoor areas (service domain ids, or "All").
 */
public class GuestUserParams implements Serializable {
    private static final long serialVersionUID = 1L;

    private long startDate;
    private long endDate;
    private int hours;
    private int minutes;
    private int endHours;
    private int endMinutes;
    private String validity;
    private String[] weekDays;
    private String[] controllerList;
    private String[] associatedList;
    private String floorArea;
    private String outdoorArea;

    public long getStartDate() { return startDate; }
    public void setStartDate(long v) { startDate = v; }
    public long getEndDate() { return endDate; }
    public void setEndDate(long v) { endDate = v; }
    public int getHours() { return hours; }
    public void setHours(int v) { hours = v; }
    public int getMinutes() { return minutes; }
    public void setMinutes(int v) { minutes = v; }
    public int getEndHours() { return endHours; }
    public void setEndHours(int v) { endHours = v; }
    public int getEndMinutes() { return endMinutes; }
    public void setEndMinutes(int v) { endMinutes = v; }
    public String getValidity() { return validity; }
    public void setValidity(String v) { validity = v; }
    public String[] getWeekDays() { return weekDays; }
    public void setWeekDays(String[] v) { weekDays = v; }
    public String[] getControllerList() { return controllerList; }
    public void setControllerList(String[] v) { controllerList = v; }
    public String[] getAssociatedList() { return associatedList; }
    public void setAssociatedList(String[] v) { associatedList = v; }
    public String getFloorArea() { return floorArea; }
    public void setFloorArea(String v) { floorArea = v; }
    public String getOutdoorArea() { return outdoorArea; }
    public void setOutdoorArea(String v) { outdoorArea = v; }
}
