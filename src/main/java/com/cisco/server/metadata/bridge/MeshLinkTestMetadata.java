/*
 * Builds the metadata for MeshLinkTest objects and stores it in the caller's map under the short
 * key "MeshLinkTest". The class is marked transient, has Switch as its parent, and is tied to the
 * device table clMeshLtTable, with clMeshLtRowStatus as the row status column. Each FieldMetadata
 * links a model attribute to a column of that table. The numeric attributes also get a checked
 * range, and some get a default as well. The caller must pass a writable Map, and Map.put replaces
 * any earlier entry under the same key.
 */
package com.cisco.server.metadata.bridge;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;

import java.util.Map;

public class MeshLinkTestMetadata
{
    static public void addMetadataToRepository(Map classNameToMetadataList)
    {
        ClassMetadata cm = new ClassMetadata();
        cm.className = "com.cisco.server.managedobjects.bridge.MeshLinkTest";
        cm.superClassName = "com.cisco.server.managedobjects.common.DeviceObject";
		cm.isTransient = true;
		cm.parentClassName="com.cisco.server.managedobjects.bridge.Switch";
		cm.deviceMibTableName="clMeshLtTable";
		cm.deviceMibTableRowStatusName="clMeshLtRowStatus";
		cm.supportedSinceVersion = "4.1.70.0";
		
		// Rows are identified by the device address plus testIndex. Because testIndex is
		// range-checked to 1..16, one device address can hold at most 16 distinct keys while that
		// check is applied.
		cm.keyAttributeNames=new String[]{"deviceIpAddress","testIndex"};
		cm.helpTag="wcs_mesh_link_stats";
		
		// testIndex maps to clMeshLtIndex with device access policy 1. Every other column in this
		// class uses 3, so this is the only column here whose device access differs.
		FieldMetadata MeshtestNameFM = new FieldMetadata("testIndex");
		MeshtestNameFM.fieldType = 1;
		MeshtestNameFM.fieldAccessPolicy = 3;
		MeshtestNameFM.checkRange=true;
		MeshtestNameFM.minValue=1;
		MeshtestNameFM.maxValue=16;
		MeshtestNameFM.deviceMibAttributeName="clMeshLtIndex";
		MeshtestNameFM.deviceMibAttributeType=3;
		MeshtestNameFM.deviceMibAttributeAccessPolicy = 1;
		
		cm.addFieldMetadata(MeshtestNameFM);
		
		// Source and destination MAC fields are configured identically apart from their names.
		// Subtype 3 matches the one used for apMACAddress in MigrationReport.
		FieldMetadata testSrcMacAddressFM = new FieldMetadata("testSrcMacAddress");
		testSrcMacAddressFM.fieldType = 3;
		testSrcMacAddressFM.fieldSubType = 3;
		testSrcMacAddressFM.fieldAccessPolicy = 3;
		testSrcMacAddressFM.deviceMibAttributeName="clMeshLtSrcMacAddress";
		testSrcMacAddressFM.deviceMibAttributeType=18;
		testSrcMacAddressFM.deviceMibAttributeAccessPolicy = 3;
		cm.addFieldMetadata(testSrcMacAddressFM);
		
		FieldMetadata testDestMacAddressFM = new FieldMetadata("testDestMacAddress");
		testDestMacAddressFM.fieldType = 3;
		testDestMacAddressFM.fieldSubType = 3;
		testDestMacAddressFM.fieldAccessPolicy = 3;
		testDestMacAddressFM.deviceMibAttributeName="clMeshLtDestMacAddress";
		testDestMacAddressFM.deviceMibAttributeType=18;
		testDestMacAddressFM.deviceMibAttributeAccessPolicy = 3;
		cm.addFieldMetadata(testDestMacAddressFM);
		
		FieldMetadata testDataRateFM = new FieldMetadata("testDataRate");
		testDataRateFM.fieldType = 1;
		testDataRateFM.fieldAccessPolicy = 3;
		testDataRateFM.deviceMibAttributeName="clMeshLtDataRate";
		testDataRateFM.deviceMibAttributeType=3;
		testDataRateFM.deviceMibAttributeAccessPolicy = 3;
		cm.addFieldMetadata(testDataRateFM);
		
		// The default is written as the string "100", which falls inside the checked range
		// 1..35000. Defaults are always given as strings, even for numeric fields.
		FieldMetadata testPktPerSecFM = new FieldMetadata("testPktPersec");
		testPktPerSecFM.fieldType = 1;
		testPktPerSecFM.fieldAccessPolicy = 3;
		testPktPerSecFM.checkRange=true;
		testPktPerSecFM.minValue=1;
		testPktPerSecFM.maxValue=35000;
		testPktPerSecFM.defaultValue="100";
		testPktPerSecFM.deviceMibAttributeName="clMeshLtPktsPerSec";
		testPktPerSecFM.deviceMibAttributeType=3;
		testPktPerSecFM.deviceMibAttributeAccessPolicy = 3;
		cm.addFieldMetadata(testPktPerSecFM);
		
		// The default of 1500 equals the upper bound, so an unchanged value passes the 1..1500
		// check exactly at its limit.
		FieldMetadata testPktSizeFM = new FieldMetadata("testPktSize");
		testPktSizeFM.fieldType = 1;
		testPktSizeFM.fieldAccessPolicy = 3;
		testPktSizeFM.checkRange=true;
		testPktSizeFM.minValue=1;
		testPktSizeFM.maxValue=1500;
		testPktSizeFM.defaultValue="1500";
		testPktSizeFM.deviceMibAttributeName="clMeshLtPktSize";
		testPktSizeFM.deviceMibAttributeType=3;
		testPktSizeFM.deviceMibAttributeAccessPolicy = 3;
		cm.addFieldMetadata(testPktSizeFM);
		
		// Unlike the other checked fields, the lower bound is 15 rather than 1. The default of 30
		// sits inside the 15..60 window.
		FieldMetadata testDurationFM = new FieldMetadata("testDuration");
		testDurationFM.fieldType = 1;
		testDurationFM.fieldAccessPolicy = 3;
		testDurationFM.checkRange=true;
		testDurationFM.minValue=15;
		testDurationFM.maxValue=60;
		testDurationFM.defaultValue="30";
		testDurationFM.deviceMibAttributeName="clMeshLtDuration";
		testDurationFM.deviceMibAttributeType=3;
		testDurationFM.deviceMibAttributeAccessPolicy = 3;
		cm.addFieldMetadata(testDurationFM);
        
        // The map key is the short class name, while cm.className holds the fully qualified name.
        // Lookups by short name reach this metadata.
        classNameToMetadataList.put("MeshLinkTest", cm);        
    }
}
