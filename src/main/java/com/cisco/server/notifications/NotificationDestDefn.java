/*
 * Holds where a notification goes: a list of destination IP strings and one transport object. The
 * list may be absent until addDestIP creates it, so clear and deleteDestIP both accept a null
 * list. setDestIPList stores the caller's list itself, so later adds and clears change that same
 * list.
 */
package com.cisco.server.notifications;

import com.cisco.server.managedobjects.notification.NotificationTransportIf;

import java.util.AbstractList;
import java.util.ArrayList;

public class NotificationDestDefn 
{
    public static final String CLASSNAME="NotificationDestDefn";
    public static final String DEST_IP_LIST ="destIPList";
    public static final String DEST_IP ="destIP";
    public static final String TRANSPORT="transport";
    public static final String MSG_FORMAT="msgFormat";
    
    /**
     * Raw list of destination IP strings; null until set or until the first addDestIP.
     */
    private ArrayList destIPList;
    private NotificationTransportIf transport;
    
    //Drop the transport and empty the destination IP list
    public void clear()
    {
        transport=null;
        clearList(destIPList);
    }
    
    //Clear all entries of a list 
    protected void clearList(AbstractList list)
    {
        if(list==null)
            return;
        list.clear();
    }
    

    // Sets the destination IP list
    public void setDestIPList(ArrayList list)
    {
        destIPList=list;
    }
    
    public ArrayList getDestIPList()
    {
        return destIPList;
    }
    
    //Add the dest ip given
    public void addDestIP(String destIP)
    {
        // Creates the list on first use. Duplicates are not checked, so adding the same IP twice
        // keeps two entries.
        if(destIPList==null)
        {
            destIPList=new ArrayList();
        }
        destIPList.add(destIP);
    }
    
    //Remove the dest IP given
    public void deleteDestIP(String destIP)
    {
        try
        {
            // ArrayList.remove(Object) drops only the first equal entry. A null list throws
            // NullPointerException, which is caught below.
            destIPList.remove(destIP);
        }
        catch(NullPointerException npe)
        {
            //no list yet, nothing to remove
        }
    }
    
    //Set the transport
    public void setTransport(NotificationTransportIf transport)
    {
        this.transport=transport;
    }
    
    public NotificationTransportIf getTransport()
    {
        return transport;
    }

}
