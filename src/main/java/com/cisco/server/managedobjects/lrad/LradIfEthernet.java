/*
 * Concrete entity class that LradIfEthernetCG.getEntityClass returns; it inherits every field and
 * behaviour unchanged.
 */
package com.cisco.server.managedobjects.lrad;

public class LradIfEthernet extends LradIfEthernetCG {
	
}
