/*
 * Applies a local management user template to a list of Switch devices, then provisions in one
 * call every instance it created or updated. Each device is screened first. Unreachable devices,
 * devices whose LocalNetUser list already has this user name, devices failing validation and
 * devices with a full AAA database are recorded as invalid results instead of being changed. For
 * the rest, an instance is found or built, filled from the template, stamped with one shared time
 * and stored through ConfigurationService. The provisioning outcome is merged with the invalid
 * results, and any outcome other than result 5 is thrown as a PartialOperationException.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.DeviceDBOperation;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.TemplateOperationResultHelper;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class LocalManagementUserTemplate extends LocalManagementUserTemplateCG
{

	/**
	 * override for custom applyTemplate functionality
	 * 
	 * @see com.cisco.server.managedobjects.common.TemplateObject#applyTemplate
	 */
	@Override
	public OperationResult applyTemplate(@SuppressWarnings("rawtypes") List devices,
	        boolean provision) throws InternalException, PartialOperationException
	{
		@SuppressWarnings("rawtypes")
		List eobrsToProv = new ArrayList(devices.size());
		TemplateInstance lobj = null;
		List<ValidationResult> invalidOpResults = new ArrayList<ValidationResult>();
		// Taken once, so every instance updated in this call gets the same lastAppliedAt value.
		long currTime = new Date().getTime();
		ConfigurationService configService = ConfigurationService.getInstance();
		try
		{
			// For each switch in the community...
			for (Switch eobr : (List<Switch>) devices)
			{
				// Reject unreachable controllers.
				boolean unReachable = !eobr.getReachable();
				if (unReachable)
				{
					// An unreachable device gets no instance and is not provisioned; it only
					// appears as an invalid entry in the final operation result.
					AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL,
					        "The controller " + eobr.getDeviceIpAddress() + " is un-reachable");
					ValidationResult invalidDeviceResult = new ValidationResult();
					invalidDeviceResult.setResult(3);
					invalidDeviceResult.setParentObject(eobr);
					invalidDeviceResult.setReason("MEDIATION-27");
					invalidOpResults.add(invalidDeviceResult);
					continue;
				}

				// A name already used by a LocalNetUser on the same device rejects only that
				// device, and other devices continue. An exception thrown by this check is not a
				// ValidationException, so it reaches the outer catch and aborts the whole apply.
				if (checkLocalNetUserExist(eobr))
				{
					AesLogImpl
					        .getInstance()
					        .trace1(
					                AesLog.LOG_GENERAL,
					                "The Local Management user " + localManagementUserName
					                        + " is same as Local Net user");
					ValidationResult invalidDeviceResult = new ValidationResult();
					invalidDeviceResult.setResult(3);
					invalidDeviceResult.setParentObject(eobr);
					invalidDeviceResult
					        .setReason("errors.MO-132.localMgmtUserSameAsLocalNetUser");
					invalidOpResults.add(invalidDeviceResult);
					continue;
				}

				try
				{
					// A ValidationException from validation lands in the inner catch and rejects
					// just this device. The AAA check below can still turn a valid result invalid;
					// e.g. passing validation on a full database ends invalid with the size
					// reason.
					ValidationResult vr = validateCreateOrApplyInstance(eobr);
					// Check whether AAA database is full or not
					if (DeviceDBOperation.isAAADatabaseFull(eobr))
					{
						vr.valid = false;
						vr.setReason("errors.MO-168.aaaDatabaseSizeExceeded");
						vr.setResult(3);
					}
					if (vr.valid)
					{
						// An instance already in the device is reapplied and updated; otherwise
						// the path depends on whether the type allows a single instance per
						// container.
						TemplateInstance inst = findInstanceInContainer(eobr);
						if (inst != null)
						{
							reApplyTemplateToInstance(inst);
							inst.setLastAppliedAt(currTime);
							lobj = (TemplateInstance) configService.updateObject(inst);

						}
						else
						{
							if (allowedSingleInstanceInContainer())
							{
								// If rebuildSingleInstanceForContainer throws
								// ObjectNotFoundException, the code falls back to building and
								// adding a fresh instance. This branch therefore updates when a
								// stored instance exists and adds one otherwise.
								try {
									//found a single instance which was not in the switch
									inst = rebuildSingleInstanceForContainer(eobr);
									inst.setLastAppliedAt(currTime);
									lobj = (TemplateInstance) configService.updateObject(inst);
								} catch (ObjectNotFoundException e) {
									//rebuild if not found
									inst = buildInstanceForContainer(eobr);
									inst.setLastAppliedAt(currTime);
									configService.addObject(inst);
									lobj = inst;
								}
								
							}
							else
							{
								TemplateInstance inst2 = null;
								try
								{
									// A failed key-match lookup is treated the same as no match,
									// so the device still gets a newly built instance.
									inst2 = findKeyMatchInstanceInContainer(eobr);
								}
								catch (InternalException ie)
								{
									// ignored; a new instance is built below
								}
								if (inst2 == null)
								{
									inst = buildInstanceForContainer(eobr);
									inst.setLastAppliedAt(currTime);
									configService.addObject(inst);
									lobj = inst;
								}
								else
								{
									inst = inst2;
									reApplyTemplateToInstance(inst);

									// Important: make sure template object reference is
									// correct.
									inst.setTemplate(this);

									inst.setLastAppliedAt(currTime);
									lobj = (TemplateInstance) configService.updateObject(inst);
								}
							}
						}
						// lobj is set on every path above, so this adds the current device's
						// stored instance; only devices reaching this line are provisioned.
						eobrsToProv.add(lobj);
					}
					else
					{
						// The validation result itself becomes the invalid entry, tagged with its
						// device.
						vr.setParentObject(eobr);
						invalidOpResults.add(vr);
					}
				}
				catch (ValidationException ve)
				{
					ValidationResult invalidDeviceResult = new ValidationResult();
					invalidDeviceResult.setResult(3);
					invalidDeviceResult.setParentObject(eobr);
					invalidDeviceResult.setReason(ve.getMsgCode());
					invalidOpResults.add(invalidDeviceResult);
				}
			}
		}
		catch (Exception e)
		{
			// Any other exception inside the loop stops the apply before provisioning and surfaces
			// as InternalException COMMON-1. Instances already added or updated for earlier
			// devices stay stored.
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(),
			        "applyTemplate", e);
			throw new InternalException("COMMON-1", e);
		}

		try
		{
			// Provisioning runs once for all collected instances, and is called even when every
			// device was rejected and the list is empty.
			OperationResult eobrOpResult = configService.provisionDeviceObjects(eobrsToProv);
			OperationResult opResult = TemplateOperationResultHelper
			        .toTemplateOpResultFromProvisionOpResult(this, eobrOpResult, provision);

			if (invalidOpResults.size() > 0)
			{
				List<OperationResult> invalidOpResultList = TemplateOperationResultHelper
				        .invalidResultsToOpResults(invalidOpResults, this);
				opResult.getSubOperationResults().addAll(invalidOpResultList);

				// A successful result becomes partial when some devices were rejected
				if (opResult.result == 5)
				{
					opResult.result = 1;
				}
			}

			// Only result 5 returns normally. For example, two devices provisioned and one
			// rejected turns 5 into 1 above, and that result is thrown here with the full result
			// attached.
			if (opResult.result != 5)
			{
				throw new PartialOperationException("COMMON-9", opResult);
			}

			return opResult;
		}
		catch (PartialOperationException pe)
		{
			// Logged and rethrown unchanged, so callers still receive the attached opResult rather
			// than a wrapped InternalException.
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(),
			        "applyTemplate", pe);
			throw pe;
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(),
			        "applyTemplate", e);
			throw new InternalException("COMMON-1", e);
		}
	}

	/**
	 * Returns true when any LocalNetUser on the device has exactly this template's user name.
	 * String.equals makes the match case-sensitive, and the loop scans the whole list rather than
	 * stopping at the first hit. A null template name never matches.
	 */
	public boolean checkLocalNetUserExist(DeviceObject device) throws Exception
	{
		boolean dupUser = false;
		LocalNetUser lobj = null;
		ConfigurationService configService = ConfigurationService.getInstance();
		List<LocalNetUser> localNetUserList = null;
		localNetUserList = (List<LocalNetUser>) configService.getChildrenObjectsFromDevice(device, "LocalNetUser");
		for (Iterator<LocalNetUser> iterator = localNetUserList.iterator(); iterator.hasNext();)
		{
			LocalNetUser localNetUser = iterator.next();
			if (localNetUser.localNetUserName.equals(localManagementUserName))
			{
				dupUser = true;
			}
		}
		return dupUser;

	}

}
