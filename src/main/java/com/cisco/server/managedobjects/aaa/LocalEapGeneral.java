/*
 * Concrete LocalEapGeneral type that adds nothing to LocalEapGeneralCG.
 */
package com.cisco.server.managedobjects.aaa;

public class LocalEapGeneral extends LocalEapGeneralCG
{
}
