package com.cisco.server.managedobjects.aaa;

/**
 * Represents a template to define the settings that relate to eap-fast authentication.
 */
public class EapFastParamsTemplate extends EapFastParamsTemplateCG {

}
