/*
 * Turns one guest-user template into GuestUser instances on controllers and keeps those instances
 * in step with it. For each controller, addGuestUserControllerMapping validates the controller,
 * including the AAA database check. It then either reapplies the template to the existing instance
 * and updates it, or builds a new instance and adds it through ConfigurationService. Building and
 * reapplying both resolve the template's profile name to a WlanConfig on that controller to set
 * the WLAN id, and "ANY PROFILE" maps to id 0. The class also generates 8-character random
 * passwords, checks the lifetime range and name uniqueness, and lists the controllers that already
 * hold a user of the same name.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.task.TaskKey;
import com.cisco.server.common.DeviceDBOperation;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.guestaccess.GuestConstants;
import com.cisco.server.guestaccess.GuestUserTask;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.EncryptionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;

/**
 * 
 * Template Guest User
 * 
 */
public class GuestUserTemplate extends GuestUserTemplateCG {
	/**
	 * Upper lifetime bound checked by validateData; it is 100 times the 21168000 seconds quoted in
	 * that method's error message.
	 */
	public static final int MAX_35_WEEKS_IN_TIMETICKS = 2116800000;
	public static final long MAX_LIFE_TIME = 259200000l;
	public static final long MIN_LIFE_TIME = 0;
	/**
	 * Only held and exposed through its accessors; no other method in this class reads it.
	 */
	protected String[] controllerList;

	public GuestUserTemplate() {
		super();
	}

	/**
	 * Built fresh on each call from the current guest user name and the GuestUserTask class.
	 */
	public TaskKey getTaskKey() {
		return new TaskKey(getGuestUserName(), GuestUserTask.class);
	}

	/**
	 * Returns true at once for "ANY PROFILE" when the controller version is at least
	 * ANY_PROFILE_SUPPORTED_VERSION. Otherwise a non-empty profile must name a WlanConfig on that
	 * controller, and a null or empty profile is accepted.
	 */
	public boolean isApplicableContainer(ConfigurationService cs, Switch wlanController) {
		// checking applicable container
		String profileName = getProfile();
		AesVersion inputVersion = new AesVersion(wlanController.getProductVersion());
		AesVersion requiredVersion = GuestConstants.ANY_PROFILE_SUPPORTED_VERSION;
		// A result of 0 or less means the required version is not newer than the controller's. On
		// an older controller "ANY PROFILE" is not special and falls through to an ordinary lookup
		// of a WlanConfig with that name.
		if (requiredVersion.compareTo(inputVersion) <= 0) {
			if (profileName != null && profileName.compareTo("ANY PROFILE") == 0) {
				return true;
			}
		}

		if (profileName != null && profileName.length() > 0) {
			/* get the profile name */
			Properties pKeyProperties = new Properties();
			pKeyProperties.put("lazyParent", wlanController);
			pKeyProperties.setProperty("profileName", profileName);

			try {
				// The lookup is used only for its exception: the returned WlanConfig is discarded,
				// and a missing profile ends in false.
				cs.getObjectByKeyProperties("WlanConfig", pKeyProperties);
			} catch (ObjectNotFoundException e) {
				// no such profile on this controller
				return false;
			} catch (Exception e) {
				// these are serious problems, probably due to serious
				// getObjectByKeyProperty exception
				AesLogImpl
						.getInstance()
						.throwing(AesLog.LOG_OBJ_MGR, "GuestUserTemplate", "isApplicableContainer", e);
			}
		}

		// Reached for a null or empty profile and for a profile that was found. It is also reached
		// after an unexpected lookup error, which is only logged, so the controller still counts
		// as applicable.
		return true;
	}

	/**
	 * add wlan id to the guest user object
	 * 
	 * @param wlanController
	 * 
	 * @return new guest user object .
	 * */
	public TemplateInstance buildInstanceForContainer(Switch wlanController) {
		// The superclass builds the GuestUser with its parent, template link and copied
		// attributes; this override only adds the WLAN id.
		GuestUser instance = (GuestUser) super.buildInstanceForContainer(wlanController);
		String profileName = getProfile();
		// For a null or empty profile the WLAN id is left as the new instance had it. "ANY
		// PROFILE" sets 0 whatever the controller version, unlike in isApplicableContainer.
		if (profileName != null && profileName.length() > 0) {
			if (0 != profileName.compareTo("ANY PROFILE")) {
				Properties pKeyProperties = new Properties();
				pKeyProperties.put("lazyParent", wlanController);
				pKeyProperties.setProperty("profileName", profileName);
				try {
					ConfigurationService cs = ConfigurationService.getInstance();
					WlanConfig wc = (WlanConfig) cs.getObjectByKeyProperties("WlanConfig", pKeyProperties);
					// If the lookup fails, the error is logged under the name
					// createInstanceForContainer and the instance is still returned without a WLAN
					// id taken from the profile.
					instance.setWlanId(wc.getWlanId());
				} catch (Exception e) {
					AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(),
							"createInstanceForContainer", e);
				}
			} else {
				instance.setWlanId(0);
			}
		}
		return instance;

	}

	/**
	 * Draws one character before the loop and seven more for i = 1 to 7, giving 8 characters, each
	 * chosen independently by getRandomChar.
	 */
	public String getRandomPassword() {
		String tmpStr = "";
		tmpStr = tmpStr + getRandomChar();

		for (int i = 1; i < 8; i++) {
			tmpStr = tmpStr + getRandomChar();
		}
		return tmpStr;
	}

	private int getRandomNum(int length) {
		EncryptionUtil util = EncryptionUtil.getInstance();
		// Uses the secure random source held by EncryptionUtil; nextInt(length) yields 0 to length
		// - 1, so length must be positive.
		Random myRandom = util.getSecureRandom();
		return (myRandom.nextInt(length));
	}

	private char getRandomChar() {
		String numbers = "0123456789";
		String alphaSmall = "abcdefghijklmnopqrstuvwxyz";
		String alphaCaps = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

		// The pool is "extra" followed by the digits, the lower-case letters and the upper-case
		// letters: 5 + 10 + 26 + 26 = 67 characters, so each call draws an index from 0 to 66.
		String sourceString = "extra" + numbers;
		sourceString += alphaSmall;
		sourceString += alphaCaps;
		return sourceString.charAt(getRandomNum(sourceString.length()));
	}

	/**
	 * Creates or refreshes this template's instance on each listed controller. A valid controller
	 * gets its existing instance reapplied and updated, a rebuilt single instance updated, or a
	 * new instance built and added. An invalid controller gets a ValidationResult tagged with that
	 * controller, and the list of these results is returned, empty when every controller was valid.
	 */
	public List addGuestUserControllerMapping(List wlanControllerList) throws InternalException {
		TemplateInstance instance;
		List insts = new ArrayList(wlanControllerList.size());
		List invalidResults = new ArrayList();
		ConfigurationService cs = ConfigurationService.getInstance();
		try {
			for (Iterator iter = wlanControllerList.iterator(); iter.hasNext();) {
				Switch parentMO = (Switch) iter.next();
				try {
					// A ValidationException from validation or persistence becomes a result with
					// code 3 and the exception's message code, and the loop moves on to the next
					// controller.
					ValidationResult vResult = validateCreateOrApplyInstance(parentMO);
					if (vResult.valid) {
						TemplateInstance tempInstance = findInstanceInContainer(parentMO);
						if (tempInstance != null) {
							// Reapplying before updateObject pushes the template's current
							// attributes and WLAN id into the stored instance.
							reApplyTemplateToInstance(tempInstance); // get the
																		// latest
																		// updates
																		// from
																		// the
																		// template
							instance = (TemplateInstance) cs.updateObject(tempInstance);
						} else {
							// When only one instance per container is allowed, the existing one is
							// rebuilt and updated. If none exists, ObjectNotFoundException leads
							// to building and adding a fresh one.
							if (allowedSingleInstanceInContainer()) {
								try {
									TemplateInstance newTemp = rebuildSingleInstanceForContainer(parentMO);
									instance = (TemplateInstance) cs.updateObject(newTemp);
								} catch (ObjectNotFoundException e) {
									// add a new instance on condition of
									// single Instance allowed and existing
									// single
									// instance not found
									instance = buildInstanceForContainer(parentMO);
									cs.addObject(instance);
								}
							} else {
								// need to add new instance for this Container.
								instance = buildInstanceForContainer(parentMO);
								cs.addObject(instance);
							}
						}
						insts.add(instance);
					} else {
						vResult.setParentObject(parentMO);
						invalidResults.add(vResult);
					}
				} catch (ValidationException ve) {
					ValidationResult vrs = new ValidationResult();
					vrs.setResult(3);
					vrs.setParentObject(parentMO);
					vrs.setReason(ve.getMsgCode());
					invalidResults.add(vrs);
				}
			}
		} catch (Exception e) {
			// Any other exception stops the loop. Controllers handled before it keep their updates
			// or additions, and the failure is rethrown as InternalException COMMON-1.
			AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "addGuestUserControllerMapping",
					e);
			throw new InternalException("COMMON-1", e);
		}
		return invalidResults;
	}

	/**
	 * Finds every GuestUser with this template's guest user name, on any controller, and loads
	 * each one's parent Switch by its parent id. On any error it logs and returns the controllers
	 * collected so far, which may be a partial or empty list.
	 */
	public List getAssociateContainerList() {
		List associatedControllerList = new ArrayList();
		try {
			ConfigurationService cs = ConfigurationService.getInstance();
			QueryCriteria criteria = new QueryCriteria(GuestUser.class);
			criteria.setExpression(Exprs.eq(GUEST_USER_NAME, this.guestUserName));
			List guestUserList = cs.getObjectsByQuery(criteria);
			Iterator iter = guestUserList.iterator();
			while (iter.hasNext()) {
				GuestUser guestUser = (GuestUser) iter.next();
				Switch parentSwitch = cs.getObjectById(Switch.class, guestUser.getParentId());
				associatedControllerList.add(parentSwitch);
			}
		} catch (Exception e) {
			AesLogImpl.getInstance().error1(AesLog.LOG_GENERAL, "Error fetching ContainerList for GuestUser");
		}

		return associatedControllerList;
	}

	/**
	 * The superclass copies the template attributes first. This override then resolves the WLAN id
	 * again against the instance's own parent controller, using the same rules as
	 * buildInstanceForContainer.
	 */
	protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException {
		super.reApplyTemplateToInstance(instance);
		GuestUser guser = (GuestUser) instance;

		String profileName = getProfile();
		if (profileName != null && profileName.length() > 0) {
			if (0 != profileName.compareTo("ANY PROFILE")) {
				/* get the profile name */
				Switch currentSwitch = (Switch) instance.getParent();
				Properties pKeyProperties = new Properties();
				pKeyProperties.put("lazyParent", currentSwitch);
				pKeyProperties.put("profileName", profileName);

				try {
					ConfigurationService cs = ConfigurationService.getInstance();
					WlanConfig wc = (WlanConfig) cs.getObjectByKeyProperties("WlanConfig", pKeyProperties);

					guser.setWlanId(wc.getWlanId());
				} catch (Exception e) {
					// A failed lookup is only logged, so the instance keeps whatever WLAN id it
					// already had.
					AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(),
							"reApplyTemplateToInstance", e);
				}
			} else {
				guser.setWlanId(0);
			}
		}

	}

	public String[] getControllerList() {
		return controllerList;
	}

	public void setControllerList(String[] controllerList) {
		this.controllerList = controllerList;
	}

	public void validateData() throws InternalException {
		// Both bounds are inclusive in the field's own units: 0 and 2116800000 pass, while -1 or
		// 2116800001 throws.
		if (this.lifeTime > this.MAX_35_WEEKS_IN_TIMETICKS || this.lifeTime < this.MIN_LIFE_TIME) {
			// Throwing Invalid Lifetime Exception
			throw new InternalException("Invalid lifetime for Guest User '" + this.guestUserName
					+ "'. The valid lifetime " + "entries are between 60 sec and 21168000 sec (35 weeks)"
					+ "or 0 sec for an account with unlimited lifetime. Please edit the CSV file and re-import.");

		}

	}

	/**
	 * Returns false when the guest user name is already used as a LocalNetUserTemplate or
	 * LocalManagementUserTemplate name, found by counting query matches; exceptions from the
	 * queries propagate to the caller.
	 */
	public boolean validateUserName() throws Exception {
		boolean uniqueUserName = true;

		QueryCriteria criteria = new QueryCriteria(LocalNetUserTemplate.class);
		QueryCriteria criteria1 = new QueryCriteria(LocalManagementUserTemplate.class);
		criteria.setExpression(Exprs.eq("localNetUserName", this.getGuestUserName()));
		criteria1.setExpression(Exprs.eq("localManagementUserName", this.getGuestUserName()));
		ConfigurationService cs = ConfigurationService.getInstance();
		if (cs.getObjectCount(criteria) != 0 || cs.getObjectCount(criteria1) != 0) {
			uniqueUserName = false;
		}
		return uniqueUserName;

	}
	
	protected ValidationResult validateCreateOrApplyInstance(Switch Controller) throws InternalException {
		ValidationResult vResult = super.validateCreateOrApplyInstance(Controller);
		// A full AAA database overrides even a valid result from the superclass, marking it
		// invalid with result code 3, the same code addGuestUserControllerMapping gives to
		// validation exceptions.
		if (DeviceDBOperation.isAAADatabaseFull(Controller)) {
			vResult.valid = false;
			vResult.setReason("errors.MO-168.aaaDatabaseSizeExceeded");
			vResult.setResult(3);
		}
		return vResult;
	}

}
