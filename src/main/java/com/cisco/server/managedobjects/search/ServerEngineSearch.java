/*
 * ServerEngine search type that adds no members to what it inherits.
 */
package com.cisco.server.managedobjects.search;

public class ServerEngineSearch extends ServerEngineSearchCG {

}
