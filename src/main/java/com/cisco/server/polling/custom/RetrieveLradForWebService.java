/*
 * Adds nothing of its own; all behaviour comes from RetrieveLradForWebServiceCG.
 */
package com.cisco.server.polling.custom;

public class RetrieveLradForWebService extends RetrieveLradForWebServiceCG {

}
