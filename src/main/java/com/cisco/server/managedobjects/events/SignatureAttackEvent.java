/*
 * Signature attack event; adds no members, relying wholly on SignatureAttackEventCG.
 */
package com.cisco.server.managedobjects.events;

public class SignatureAttackEvent extends SignatureAttackEventCG {

}
