/*
 * Concrete type adding no members; every field and behaviour is inherited from Dot11bVoiceEdcaCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bVoiceEdca extends Dot11bVoiceEdcaCG {

}
