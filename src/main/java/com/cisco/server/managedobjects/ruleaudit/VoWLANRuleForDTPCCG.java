/*
 * Holds the 11a and 11b DTPC on/off settings as ints for the DTPC VoWLAN audit rule, built on
 * VoWLANRuleAudit. The ENUM constants name the allowed codes, and both settings default to enable.
 * The constructor fills the inherited name, valid and enabled fields, and getEntityClass names
 * VoWLANRuleForDTPC. propagatePartitionMask applies a mask and saves the object through the
 * ObjectManager singleton.
 */
package com.cisco.server.managedobjects.ruleaudit;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class VoWLANRuleForDTPCCG extends VoWLANRuleAudit {
	public static final String CLASSNAME = "VoWLANRuleForDTPC";
	/**
	 * Each band uses the codes 0 for disable and 1 for enable, and __COUNT 2 is the number of
	 * codes, so valid values run from 0 to COUNT minus 1.
	 */
	public static final int DEFAULT_DTPC_ENABLED11A = 1;
	public static final int ENUM_DTPC_ENABLED11A_DISABLE = 0;
	public static final int ENUM_DTPC_ENABLED11A_ENABLE = 1;
	public static final int ENUM_DTPC_ENABLED11A__COUNT = 2;
	public static final int DEFAULT_DTPC_ENABLED11B = 1;
	public static final int ENUM_DTPC_ENABLED11B_DISABLE = 0;
	public static final int ENUM_DTPC_ENABLED11B_ENABLE = 1;
	public static final int ENUM_DTPC_ENABLED11B__COUNT = 2;
	/**
	 * Both settings start at 1, the ENABLE code.
	 */
	protected int dtpcEnabled11a = DEFAULT_DTPC_ENABLED11A;
	protected int dtpcEnabled11b = DEFAULT_DTPC_ENABLED11B;
	public static final String NAME = "name";
	public static final String VALID = "valid";
	public static final String ENABLED = "enabled";
	public static final String DTPC_ENABLED11A = "dtpcEnabled11a";
	public static final String DTPC_ENABLED11B = "dtpcEnabled11b";
	
	public VoWLANRuleForDTPCCG(){
		name = CLASSNAME;
		valid = true;
		enabled = true;
	}

	
	@Override
	public Class<?> getEntityClass() {
		return VoWLANRuleForDTPC.class;
	}
	
	public int getDtpcEnabled11a() {
		return dtpcEnabled11a;
	}
	/**
	 * Stores any int unchanged; nothing here checks the value against the 0 to 1 code range, and
	 * the same holds for the 11b setter.
	 */
	public void setDtpcEnabled11a(int dtpcEnabled11a) {
		this.dtpcEnabled11a = dtpcEnabled11a;
	}
	
	
	public int getDtpcEnabled11b() {
		return dtpcEnabled11b;
	}
	public void setDtpcEnabled11b(int dtpcEnabled11b) {
		this.dtpcEnabled11b = dtpcEnabled11b;
	}
	
	
	@Override
	public void propagatePartitionMask(PartitionMask mask)
			throws InternalException, ObjectNotFoundException, ValidationException {
		// The own mask is set after the parent call and before the save, so the persisted object
		// holds it.
		super.propagatePartitionMask(mask);
		setPartitionMask(mask);
		
		VoWLANRuleForDTPCCG vwdtpccg = (VoWLANRuleForDTPCCG)ObjectManager.getInstance().saveObject(this);
		
	}
	

	/**
	 * For object id 9 this yields "VoWLANRuleForDTPC 9".
	 */
	public String getObjectName(){
		StringBuilder sb = new StringBuilder();
		sb.append(CLASSNAME+" ").append(getObjectId());
		return sb.toString();
	}

}
