/*
 * Adds metadata for the TransportSNMP managed object to the caller's map and marks it as
 * represented in XML as AesTransportSNMP. Four fields are built one after another, and destId is
 * the only one here with fieldAccessPolicy 1.
 */
package com.cisco.server.metadata.location;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

/**
 * TransportSNMP metdata
 */
public class TransportSNMPMetadata {
    public static void addMetadataToRepository(Map classNameToMetadataList) {

        ClassMetadata cm;
        FieldMetadata fm;
        cm = new ClassMetadata();

        cm.className = "com.cisco.server.managedobjects.location.TransportSNMP";
        cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
        cm.isRepresentedByXML=true;
        cm.xmlClassname="AesTransportSNMP";
        cm.helpTag = "wcs_home_general";

 	fm = new FieldMetadata("destId");
        fm.fieldType = 8;
        fm.fieldAccessPolicy = 1;
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("portNumber");
        fm.fieldType = 1;
        fm.fieldAccessPolicy = 2;
	// The default is held as the string "162", and this method does no conversion to the field's
	// type.
	fm.defaultValue = "162";
        fm.xmlAttributeName = "portNumber";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("community");
        fm.fieldType = 3;
        fm.fieldAccessPolicy = 2;
	fm.defaultValue = "public";
        // portNumber and community reuse their field names as XML attribute names, while destId
        // and modifiedOn get none.
        fm.xmlAttributeName = "community";
        cm.addFieldMetadata(fm);
 	fm = new FieldMetadata("modifiedOn");
        fm.fieldType = 2;
        fm.fieldAccessPolicy = 2;
        cm.addFieldMetadata(fm);

        classNameToMetadataList.put("TransportSNMP",cm);
    }
}
