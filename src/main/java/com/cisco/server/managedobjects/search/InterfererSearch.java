package com.cisco.server.managedobjects.search;

/**
 * A Interferer Search.
 */
public class InterfererSearch extends InterfererSearchCG {

}
