package com.cisco.server.managedobjects.ios;

/**
 * Superclass of {@link com.cisco.server.managedobjects.ios.IosApCliTemplateResult} managed type
 */
public class IosApCliTemplateResult extends IosApCliTemplateResultCG {

}
