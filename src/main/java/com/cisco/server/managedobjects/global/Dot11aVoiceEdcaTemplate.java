/*
 * Concrete type adding no members; every field and behaviour is inherited from
 * Dot11aVoiceEdcaTemplateCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11aVoiceEdcaTemplate extends Dot11aVoiceEdcaTemplateCG {

}
