/*
 * Describes the CcxV5SecurityRespStats report class and registers it, following the same steps as
 * the other per-report metadata builders. A new ClassMetadata gets its key, group-by,
 * aggregation-time and event-time attribute names. Three identifying fields come first, then a run
 * of counters that share one type, access policy and aggregation setting. The finished object goes
 * into the caller's map under the short name, and that name is appended to
 * MetadataRepository.aggregationRawClassList.
 */
package com.cisco.server.metadata.report;

import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;

import java.util.Map;

public class CcxV5SecurityRespStatsMetadata
{

	/**
	 * The map is typed here, so only ClassMetadata values can be stored. The caller owns it and
	 * sees the new entry once the method returns.
	 */
	public static void addMetadataToRepository(Map<String, ClassMetadata> classNameToMetadataList)
	{
		FieldMetadata fm;
		ClassMetadata cm = new ClassMetadata();
		cm.className = "com.cisco.server.managedobjects.report.CcxV5SecurityRespStats";
		cm.superClassName = "com.cisco.server.managedobjects.common.ManagedObject";
		// Rows are keyed on macAddress plus eventTime, so one device has one row per event time.
		// macAddress is also the sole grouping attribute when rows are aggregated on eventTime.
		cm.keyAttributeNames = new String[] { "macAddress", "eventTime" };
		cm.aggrTimeAttrName = "eventTime";
		cm.groupByNames = new String[] { "macAddress" };
		cm.eventTimeAttrName = "eventTime";
		cm.helpTag = "wcs_home_general";

		fm = new FieldMetadata("macAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		cm.addFieldMetadata(fm);

		// deviceIpAddress has checkSize enabled with a maxLength of 50; no other field in this
		// class carries a length check.
		fm = new FieldMetadata("deviceIpAddress");
		fm.fieldType = 3;
		fm.fieldAccessPolicy = 2;
		fm.checkSize = true;
		fm.maxLength = 50;
		cm.addFieldMetadata(fm);

		// eventTime has the same type code as the counters but a different access policy and no
		// aggrFunctions. That matches its role as the key time rather than a value to aggregate.
		fm = new FieldMetadata("eventTime");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 3;
		cm.addFieldMetadata(fm);

		// From here on every field is a counter with aggrFunctions 7. Names that look alike, such
		// as ccmpReplys and ccmpReply, are still separate fields because addFieldMetadata receives
		// distinct names.
		fm = new FieldMetadata("pairwiseCipher");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("tkipIcvErrors");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("tkipLocalMicFail");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ccmpReplys");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ccmpDecrypErrors");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("tkipReplys");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("mgmtTkipIcvErrors");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("tkipLocalMicFailures");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ccmpReply");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ccmpDecryptErrors");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("tkipReplays");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("tkipMhdrErrors");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("ccmpMhdrErrors");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("bmsDisassoCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("bmsDeauthCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		fm = new FieldMetadata("bmsActionFrameCount");
		fm.fieldType = 2;
		fm.fieldAccessPolicy = 1;
		fm.aggrFunctions = 7;
		cm.addFieldMetadata(fm);

		// The short name used as the map key also goes into aggregationRawClassList. Both
		// registrations happen only after all fields are in place.
		classNameToMetadataList.put("CcxV5SecurityRespStats", cm);
		MetadataRepository.aggregationRawClassList.add("CcxV5SecurityRespStats");
	}
}
