/*
 * Orders WipsTopNApReport rows by a list of OrderElement keys, for sorting a top-N AP report.
 * compare goes through the keys in order, and the first key that tells two rows apart decides.
 * Each key picks one attribute by name and a direction: exactly "ASC" sorts ascending, and any
 * other value sorts descending. With no keys, or only unknown attribute names, every pair compares
 * equal, so a stable sort keeps the input order.
 */
package com.cisco.server.wips.common.report;

import com.cisco.server.managedobjects.wips.WipsTopNApReport;
import com.cisco.server.reports.descriptor.OrderElement;

import java.util.Comparator;

public class WipsTopNApReportComparator implements Comparator<WipsTopNApReport> {
    
    private OrderElement sortByElements[] = null;
    
    /**
     * The array is copied so that later changes to the caller's array do not change the ordering,
     * though the OrderElement objects themselves are shared. A null array leaves sortByElements
     * null, so every pair compares equal.
     */
    public WipsTopNApReportComparator(OrderElement[] sortby)
    {
        if (sortby != null)
        {
            sortByElements = new OrderElement[sortby.length];
            System.arraycopy(sortby, 0, sortByElements, 0, sortby.length);
        }
    }

    public int compare(WipsTopNApReport objFirst, WipsTopNApReport objSecond)
    {
        if (sortByElements != null)
        {
            for (int i = 0; i < sortByElements.length; i++)
            {
                // Keys are tie-breakers in order. With Critical descending then APName ascending,
                // two rows with the same Critical count are ordered by name.
                int result = compareByAttr(objFirst, objSecond, sortByElements[i]);
                if (result != 0)
                {
                    return result;
                }
            }
        }
        return 0;
    }
    
    private int compareByAttr(WipsTopNApReport objFirst, WipsTopNApReport objSecond, OrderElement sortOrder)
    {   
        // Attribute names match case-sensitively, and so does "ASC": "asc" sorts descending.
        if (sortOrder.attribute().equals("APName"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                // String compareTo is case-sensitive and compares character codes, so uppercase
                // names sort before lowercase ones.
                return objFirst.getAPName().compareTo(objSecond.getAPName());
            }
            else
            {
                // Descending order swaps the operands instead of negating the result.
                return objSecond.getAPName().compareTo(objFirst.getAPName());
            }
        }
        else  if (sortOrder.attribute().equals("APMac"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                return objFirst.getAPMac().compareTo(objSecond.getAPMac());
            }
            else
            {
                return objSecond.getAPMac().compareTo(objFirst.getAPMac());
            }
        }
        else  if (sortOrder.attribute().equals("Critical"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                // Counts go through compareInts rather than subtraction.
                return compareInts(objFirst.getCritical(), objSecond.getCritical());
            }
            else
            {
                return compareInts(objSecond.getCritical(), objFirst.getCritical());
            }
        }
        else  if (sortOrder.attribute().equals("Major"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                return compareInts(objFirst.getMajor(), objSecond.getMajor());
            }
            else
            {
                return compareInts(objSecond.getMajor(), objFirst.getMajor());
            }
        }
        else   if (sortOrder.attribute().equals("Minor"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                return compareInts(objFirst.getMinor(), objSecond.getMinor());
            }
            else
            {
                return compareInts(objSecond.getMinor(), objFirst.getMinor());
            }
        }
        else   if (sortOrder.attribute().equals("Warning"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                return compareInts(objFirst.getWarning(), objSecond.getWarning());
            }
            else
            {
                return compareInts(objSecond.getWarning(), objFirst.getWarning());
            }
        }
        else   if (sortOrder.attribute().equals("Total"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                return compareInts(objFirst.getTotal(), objSecond.getTotal());
            }
            else
            {
                return compareInts(objSecond.getTotal(), objFirst.getTotal());
            }
        }
        else   if (sortOrder.attribute().equals("MseName"))
        {
            if (sortOrder.direction().equals("ASC"))
            {
                return objFirst.getMseName().compareTo(objSecond.getMseName());
            }
            else
            {
                return objSecond.getMseName().compareTo(objFirst.getMseName());
            }
        }
        // An unknown attribute name compares equal, so that key has no effect and the next key
        // decides.
        return 0;
    }

    /**
     * Returns only -1, 0 or 1 and never computes n1 - n2, which could overflow for values such as
     * Integer.MAX_VALUE and -1 and give the wrong sign.
     */
    private int compareInts(int n1, int n2)
    {
        if (n1 > n2)
        {
            return 1;
        }
        else if (n1 < n2)
        {
            return -1;
        }
        return 0;
    }

}
