/*
 * Concrete type adding no members; every field and behaviour is inherited from
 * Dot11bVoiceEdcaTemplateCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11bVoiceEdcaTemplate extends Dot11bVoiceEdcaTemplateCG {

}
