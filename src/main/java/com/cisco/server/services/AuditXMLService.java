/*
 * Service of the audit XML, created once at server start (NmsServer.initialize). Nothing in the
 * server calls it beyond its creation.
 */
package com.cisco.server.services;

public class AuditXMLService {

    private static AuditXMLService instance = null;

    private AuditXMLService() {
    }

    public static synchronized void createInstance() {
        if (instance == null) {
            instance = new AuditXMLService();
        }
    }
}
