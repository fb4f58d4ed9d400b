/*
 * Adds no members; all its state and behavior are inherited from LobbyAmbDefaultsCG.
 */
package com.cisco.server.managedobjects.admin;

public class LobbyAmbDefaults extends LobbyAmbDefaultsCG {

}
