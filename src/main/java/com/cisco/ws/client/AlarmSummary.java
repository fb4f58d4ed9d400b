package com.cisco.ws.client;

/**
 * Alarm counts of a regional server, as its MonitorApi returns them; the navigator keeps the
 * reply with the poll result.
 */
public class AlarmSummary implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private int totalCriticalAlarmCnt;
    private int totalMajorAlarmCnt;
    private int totalMinorAlarmCnt;

    public int getTotalCriticalAlarmCnt() {
        return totalCriticalAlarmCnt;
    }

    public void setTotalCriticalAlarmCnt(int totalCriticalAlarmCnt) {
        this.totalCriticalAlarmCnt = totalCriticalAlarmCnt;
    }

    public int getTotalMajorAlarmCnt() {
        return totalMajorAlarmCnt;
    }

    public void setTotalMajorAlarmCnt(int totalMajorAlarmCnt) {
        this.totalMajorAlarmCnt = totalMajorAlarmCnt;
    }

    public int getTotalMinorAlarmCnt() {
        return totalMinorAlarmCnt;
    }

    public void setTotalMinorAlarmCnt(int totalMinorAlarmCnt) {
        this.totalMinorAlarmCnt = totalMinorAlarmCnt;
    }
}
