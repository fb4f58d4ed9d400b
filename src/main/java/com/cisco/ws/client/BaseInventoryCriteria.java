package com.cisco.ws.client;

/**
 * Paging of an inventory request to a regional server: the index of the first item and the
 * page size.
 */
public class BaseInventoryCriteria implements java.io.Serializable {

    private static final long serialVersionUID = 1L;

    private int maximumNumberOfItems;
    private int startIndex;

    public int getMaximumNumberOfItems() {
        return maximumNumberOfItems;
    }

    public void setMaximumNumberOfItems(int maximumNumberOfItems) {
        this.maximumNumberOfItems = maximumNumberOfItems;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }
}
