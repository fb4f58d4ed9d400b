/*
 * Builds the metadata for the CcxV5Dot11RespStats report class and registers it in a
 * caller-supplied map. The one static method fills a new ClassMetadata with class-level settings,
 * then adds one FieldMetadata per attribute. It stores the result under the short class name and
 * appends the same name to MetadataRepository.aggregationRawClassList. The class keeps no state of
 * its own, so every call builds a fresh object.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

public class CcxV5Dot11RespStatsMetadata
{

	/**
	 * The map comes from the caller and is filled in place. The key written here and the name
	 * added to aggregationRawClassList are the same literal, so rename both together.
	 */
	public static void addMetadataToRepository(Map classNameToMetadataList)
	{
		// One variable is reused for every field. Each FieldMetadata must reach addFieldMetadata
		// before fm is reassigned, or that field is silently lost.
		FieldMetadata fm;
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.CcxV5Dot11RespStats";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		// A row is identified by the device MAC and event time together. macAddress is also the
		// only group-by name, and eventTime serves as both the aggregation time and the event
		// time.
		cm.keyAttributeNames = new String[] { "macAddress", "eventTime" };
		cm.aggrTimeAttrName = "eventTime";
		cm.groupByNames = new String[] { "macAddress" };
		cm.helpTag = "wcs_home_general";
		cm.eventTimeAttrName = "eventTime";

		fm = new FieldMetadata("macAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("deviceIpAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		// deviceIpAddress is the only field here with a length check; checkSize turns on the
		// 50-character maxLength.
		fm.checkSize = true;
		fm.maxLength = 50;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("eventTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		// Every counter from here to the end uses the same type, access policy and aggrFunctions
		// of 7. The three identifying fields above set no aggrFunctions at all.
		fm = new FieldMetadata("transFragmentCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("multiTransFrameCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("failCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("retryCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("multiRetryCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("frameDuplicateCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("rtsSuccCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("rtsFailCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ackFailCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("recvFragmentCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("multiRecvFrameCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("fcsErrCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("transFrameCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		// Registration happens only after every field is added, so the map never holds a partly
		// built ClassMetadata.
		classNameToMetadataList.put("CcxV5Dot11RespStats", cm);
		MetadataRepository.aggregationRawClassList.add("CcxV5Dot11RespStats");
	}
}
