package com.cisco.server.managedobjects.search;

/**
 * A Event Search.
 */
public class EventSearch extends EventSearchCG {

}
