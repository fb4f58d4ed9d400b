/*
 * A concrete template class that takes all its fields and methods from Dot11anConfigTemplateCG.
 */
package com.cisco.server.managedobjects.global;

public class Dot11anConfigTemplate extends Dot11anConfigTemplateCG {
}
