package com.cisco.server.managedobjects.search;

/**
 * APInterfererSearch - Place the user's saved APInterfererSearch search parameters.
 */
public class APInterfererSearch extends APInterfererSearchCG
{

}
