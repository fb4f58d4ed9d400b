package com.cisco.server.managedobjects.search;

/**
 * A Client Search.
 */
public class ClientSearch extends ClientSearchCG {

}
