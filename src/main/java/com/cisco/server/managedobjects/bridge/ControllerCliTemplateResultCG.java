/*
 * Declares the persisted record of one CLI template being applied to a single target: its IP
 * address, who applied it, an apply status, an apply result code with a reason text, the apply
 * time and the captured CLI session text. Apply status and apply result are plain ints whose
 * allowed values are the ENUM_ constants declared here. The setters store any int without checking
 * it against those constants. propagatePartitionMask sets the mask on this object and saves it,
 * and this object has no children to pass the mask on to.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ManagedObjectStatus;
import com.cisco.server.managedobjects.common.ObjectManager;

public abstract class ControllerCliTemplateResultCG extends ManagedObject
		implements ManagedObjectStatus {

	public final static String CLASSNAME = "ControllerCliTemplateResult";

	/**
	 * Defaulted Strings
	 */
	protected String ipAddress = null;
	protected String appliedBy = null;
	protected String resultReason = null;
	protected String cliSessionText = null;

	/**
	 * Defaulted Numerations
	 */
	public static final int ENUM_APPLY_STATUS_NOT_APPLIED = 0;
	public static final int ENUM_APPLY_STATUS_INITIATED = 1;
	public static final int ENUM_APPLY_STATUS_COMPLETED = 2;
	public static final int ENUM_APPLY_STATUS__COUNT = 3;
	/**
	 * A new record starts in the not-applied state.
	 */
	protected int applyStatus = ENUM_APPLY_STATUS_NOT_APPLIED;

	/**
	 * Apply result codes 0 to 7, with __COUNT at 8; the field defaults to 0, the success code,
	 * even before anything has been applied, so read it together with applyStatus.
	 */
	public static final int ENUM_APPLY_RESULT_SUCCESS = 0;
	public static final int ENUM_APPLY_RESULT_COMMAND_WARNING = 1;
	public static final int ENUM_APPLY_RESULT_COMMAND_ERROR = 2;
	public static final int ENUM_APPLY_RESULT_TIMEOUT = 3;
	public static final int ENUM_APPLY_RESULT_NOT_REACHABLE = 4;
	public static final int ENUM_APPLY_RESULT_INVALID_CREDENTIALS = 5;
	public static final int ENUM_APPLY_RESULT_IN_USE_BY_ANOTHER_TEMPLATE = 6;
	public static final int ENUM_APPLY_RESULT_FAILURE = 7;
	public static final int ENUM_APPLY_RESULT__COUNT = 8;
	protected int applyResult = ENUM_APPLY_RESULT_SUCCESS;

	/**
	 * Defaulted Timestamps
	 */
	protected long applyTime = 0;

	/**
	 * Fields
	 */
	public static final String IP_ADDRESS = "ipAddress";
	public static final String APPLIED_BY = "appliedBy";
	public static final String APPLY_STATUS = "applyStatus";
	public static final String APPLY_RESULT = "applyResult";
	public static final String RESULT_REASON = "resultReason";
	public static final String APPLY_TIME = "applyTime";
	public static final String CLI_SESSION_TEXT = "cliSessionText";

	/**
	 * ManagedObjectStatus Implementation
	 */
	protected int status = 5;

	public ControllerCliTemplateResultCG() {
		super();
	}

	@Override
	public Class<?> getEntityClass() {
		return ControllerCliTemplateResult.class;
	}

	/**
	 * Default Strings
	 */
	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String val) {
		ipAddress = val;
	}

	public String getAppliedBy() {
		return appliedBy;
	}

	public void setAppliedBy(String val) {
		appliedBy = val;
	}

	/**
	 * Defaulted Enumerations
	 */
	public int getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(int val) {
		applyStatus = val;
	}

	public int getApplyResult() {
		return applyResult;
	}

	public void setApplyResult(int val) {
		applyResult = val;
	}

	public String getResultReason() {
		return resultReason;
	}

	public void setResultReason(String val) {
		resultReason = val;
	}

	public long getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(long val) {
		applyTime = val;
	}

	public String getCliSessionText() {
		return cliSessionText;
	}

	public void setCliSessionText(String val) {
		cliSessionText = val;
	}

	@Override
	public void propagatePartitionMask(PartitionMask pm) throws InternalException,
			ObjectNotFoundException, ValidationException {

		// The base class runs first and the mask is set on this object before saving, so the
		// stored record carries the mask.
		super.propagatePartitionMask(pm);
		setPartitionMask(pm);

		ControllerCliTemplateResultCG theObject = (ControllerCliTemplateResultCG) ObjectManager
				.getInstance().saveObject(this);

	}

	/**
	 * Names the result by its object id, for example "ControllerCliTemplateResult 42"; the
	 * template name is not part of it.
	 */
	@Override
	public String getObjectName() {
		StringBuilder str = new StringBuilder();
		str.append("ControllerCliTemplateResult");
		str.append(" ");
		str.append(this.getObjectId());

		return str.toString();
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int val) {
		status = val;
	}
}
