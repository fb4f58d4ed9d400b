/*
 * Concrete type adding no members; every field and behaviour is inherited from Dot11aVoiceEdcaCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aVoiceEdca extends Dot11aVoiceEdcaCG {

}
