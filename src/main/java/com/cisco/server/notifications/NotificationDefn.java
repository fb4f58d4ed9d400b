package com.cisco.server.notifications;

import java.util.ArrayList;

/**
 * A notification receiver: the destinations (NotificationDestDefn) a notification goes to.
 */
public class NotificationDefn {

    private ArrayList destDefnList = new ArrayList();

    public ArrayList getDestDefnList() {
        return destDefnList;
    }

    public void setDestDefnList(ArrayList destDefnList) {
        this.destDefnList = destDefnList;
    }
}
