/*
 * Validates an update to a radio band's voice or video QoS object before it is applied.
 * validateForUpdate is the entry point: it picks one of four per-band, per-traffic-type validators
 * by the bean's runtime class, and fetches the band's config object and the object returned by
 * getOriginalObject from ConfigurationService. Each validator compares the new bean with that
 * original and runs a device-wide check that voice plus video maximum admission bandwidth stays
 * within 100. If a compared field changed while the band is admin-enabled, the change is rejected
 * with a band-specific error. A change to admission control support also requires that no WLAN on
 * the same device is enabled with WMM on.
 */
package com.cisco.server.managedobjects.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.global.Dot11aConfig;
import com.cisco.server.managedobjects.global.Dot11aVideoQos;
import com.cisco.server.managedobjects.global.Dot11aVoiceQos;
import com.cisco.server.managedobjects.global.Dot11bConfig;
import com.cisco.server.managedobjects.global.Dot11bVideoQos;
import com.cisco.server.managedobjects.global.Dot11bVoiceQos;
import com.cisco.server.managedobjects.wlan.WlanConfig;
import com.cisco.server.services.ConfigurationService;

import java.util.List;

/**
 * This helper class contains the code that is common between the 802.11b, 802.11a,
 * voiceQOS and videoQOS Pages
 * 
 */
public class Dot11abVoiceVideoQosHelper {
	// maximum Bandwidth
	private static final int maxbw = 100;

	/**
	 * Checks whether any WLAN of the same device has WMM enabled while it is
	 * administratively enabled. If so, a validation exception is thrown.
	 * 
	 * @param qos =
	 *            the 802.11b or 802.11a voice or video qos bean.
	 * @throws ValidationException
	 * @throws InternalException
	 */
	private static void validateCAC(TemplateInstance qos)
			throws ValidationException, InternalException {
		// Selects every WlanConfig whose deviceIpAddress equals the QoS bean's own deviceIpAddress
		// field, so the check covers all WLANs of that device rather than a single one.
		QueryCriteria criteriawlan = new QueryCriteria(WlanConfig.class);
		criteriawlan.setExpression(Exprs.eq("deviceIpAddress",
				 qos.deviceIpAddress));
		// A QoS bean is only ever checked against WLANs, never against other QoS objects, in this
		// method.
		final ConfigurationService cs = ConfigurationService.getInstance();
		List wlanList = cs.getObjectsByQuery(criteriawlan);
		// A null or empty result means no WLAN can block the change, so the method returns without
		// throwing.
		if (wlanList != null && !wlanList.isEmpty()) {
			for (int i = 0; i < wlanList.size(); i++) {
				WlanConfig wc = (WlanConfig) wlanList.get(i);
				// A WLAN blocks the change only when its WMM setting is anything other than
				// disabled and it is also administratively enabled. The first such WLAN ends the
				// scan with MO-500. For example, a WLAN with WMM on but admin status disabled is
				// skipped.
				if ((wc.getWme() != WlanConfig.ENUM_WME_DISABLED)
						&& (wc.getAdminStatus() == WlanConfig.ENUM_ADMIN_STATUS_ENABLE)) {
					throw new ValidationException(
							"errors.MO-500.wlanWMMEnabledAdmCtrlSupportCannotChange");
				}
			}
		}
	}

	/**
	 * Helper method for validating 802.11b Voice QOS
	 * 
	 * @param newBean
	 * @param oldBean
	 * @param dot11bcfgBean
	 * @throws ValidationException
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 */
	private static void validateDot11bVoiceQos(Dot11bVoiceQos newBean,
			Dot11bVoiceQos oldBean, Dot11bConfig dot11bcfgBean)
			throws ValidationException, InternalException,
			ObjectNotFoundException {
		// Each flag records whether one field differs between the original (oldBean) and the
		// submitted bean; together with the bandwidth check they decide whether any further check
		// runs.
		boolean admCtrlSupportChanged = false;
		boolean maxAdmBandwidthChanged = false;
		boolean reservedRoamingBandwidthChanged = false;
		boolean expeditedBandwidthChanged = false;
		boolean isTrafficStreamMetricEnabledChanged = false;

		// The fields are compared with != on the getter results, so a field counts as changed only
		// when the two returned values differ by that operator.
		if (oldBean.getAdmCtrlSupport() != newBean
				.getAdmCtrlSupport()) {
			admCtrlSupportChanged = true;
		}
		if (oldBean.getMaxAdmBandwidth() != newBean.getMaxAdmBandwidth()) {
			maxAdmBandwidthChanged = true;
		}
		if (oldBean.getReservedRoamBandwidth() != newBean
				.getReservedRoamBandwidth()) {
			reservedRoamingBandwidthChanged = true;
		}
		if (oldBean.getIsExpeditedBandwidthEnabled() != newBean
				.getIsExpeditedBandwidthEnabled()) {
			expeditedBandwidthChanged = true;
		}
		if (oldBean.getIsTrafficStreamMetricEnabled() != newBean
				.getIsTrafficStreamMetricEnabled()) {
			isTrafficStreamMetricEnabledChanged = true;
		}

		// The bandwidth-sum check runs on every update, before the change test. An over-limit
		// voice plus video total is rejected even when none of these fields changed and even when
		// the band is disabled.
		boolean exceed = false;
		exceed = validateVoiceVideoMaxAdmBw(newBean);
		// If any of these values changed then we have to validate them
		if (admCtrlSupportChanged || maxAdmBandwidthChanged
				|| reservedRoamingBandwidthChanged
				|| expeditedBandwidthChanged
				|| isTrafficStreamMetricEnabledChanged || exceed) {

			// While the band is admin-enabled, any of these changes is refused. Only the first
			// changed field in this order is reported: changing both admission control support and
			// maximum bandwidth yields MO-094 alone.
			if (dot11bcfgBean.getAdminStatus() == Dot11bConfig.ENUM_ADMIN_STATUS_ENABLE) {
				// When the band is admin-enabled but no compared field changed, none of these
				// branches throws and the update is accepted.
				if (admCtrlSupportChanged) {
					throw new ValidationException(
							"errors.MO-094.dot11bEnabledAdmCtrlSupportCannotChange");

				} else if (maxAdmBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-095.dot11bEnabledMaxAdmBandwidthCannotChange");

				} else if (reservedRoamingBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-096.dot11bEnabledReservedRoamingBandwidthCannotChange");

				} else if (expeditedBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-154.dot11bExpeditedBandwidthCannotChange");

				} else if (isTrafficStreamMetricEnabledChanged) {
					throw new ValidationException(
							"errors.MO-156.dot11bTSMCannotChange");
				}

			}
			// For a changed admission control flag, this line is reached only when the band is not
			// admin-enabled, because an enabled band has already thrown MO-094. The WLAN WMM check
			// then decides whether the flag may change.
			if (admCtrlSupportChanged) {
				validateCAC(newBean);
			}
		}

	}

	/**
	 * Video variant of the 802.11b check. It follows the same flow as the voice one but compares
	 * only admission control support, maximum admission bandwidth and reserved roaming bandwidth.
	 * Expedited bandwidth and traffic stream metric are not compared here.
	 */
	private static void validateDot11bVideoQos(Dot11bVideoQos newBean,
			Dot11bVideoQos oldBean, Dot11bConfig dot11bcfgBean)
			throws ValidationException, InternalException,
			ObjectNotFoundException {
		boolean admCtrlSupportChanged = false;
		boolean maxAdmBandwidthChanged = false;
		boolean reservedRoamingBandwidthChanged = false;

		if (oldBean.getAdmCtrlSupport() != newBean
				.getAdmCtrlSupport()) {
			admCtrlSupportChanged = true;
		}
		if (oldBean.getMaxAdmBandwidth() != newBean.getMaxAdmBandwidth()) {
			maxAdmBandwidthChanged = true;
		}

		if (oldBean.getReservedRoamBandwidth() != newBean
				.getReservedRoamBandwidth()) {
			reservedRoamingBandwidthChanged = true;
		}

		// As in the voice path, the combined voice and video maximum bandwidth is checked first,
		// on every update.
		boolean exceed = false;
		exceed = validateVoiceVideoMaxAdmBw(newBean);
		// If any of these values changed then we have to validate them
		if (admCtrlSupportChanged || maxAdmBandwidthChanged
				|| reservedRoamingBandwidthChanged || exceed) {

			// Error keys are the same MO-094 to MO-096 used for 802.11b voice, so the message does
			// not say whether voice or video was edited.
			if (dot11bcfgBean.getAdminStatus() == Dot11bConfig.ENUM_ADMIN_STATUS_ENABLE) {
				if (admCtrlSupportChanged) {
					throw new ValidationException(
							"errors.MO-094.dot11bEnabledAdmCtrlSupportCannotChange");

				} else if (maxAdmBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-095.dot11bEnabledMaxAdmBandwidthCannotChange");

				} else if (reservedRoamingBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-096.dot11bEnabledReservedRoamingBandwidthCannotChange");

				}

			}
			// As for voice, the WLAN WMM check applies only to an admission control support change
			// on a band that is not admin-enabled.
			if (admCtrlSupportChanged) {
				validateCAC(newBean);
			}
		}

	}

	/**
	 * Helper method for validating 802.11a Voice QOS
	 * 
	 * @param newBean
	 * @param oldBean
	 * @param dot11acfgBean
	 * @throws ValidationException
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 */
	private static void validateDot11aVoiceQos(Dot11aVoiceQos newBean,
			Dot11aVoiceQos oldBean, Dot11aConfig dot11acfgBean)
			throws ValidationException, InternalException,
			ObjectNotFoundException {
		// The 802.11a voice check mirrors the 802.11b voice check field for field. Only the config
		// type and the error keys differ: MO-091 to MO-093, MO-155 and MO-157.
		boolean admCtrlSupportChanged = false;
		boolean maxAdmBandwidthChanged = false;
		boolean reservedRoamingBandwidthChanged = false;
		boolean expeditedBandwidthChanged = false;
		boolean isTrafficStreamMetricEnabledChanged = false;

		if (oldBean.getAdmCtrlSupport() != newBean
				.getAdmCtrlSupport()) {
			admCtrlSupportChanged = true;
		}
		if (oldBean.getMaxAdmBandwidth() != newBean
				.getMaxAdmBandwidth()) {
			maxAdmBandwidthChanged = true;
		}
		if (oldBean.getReservedRoamBandwidth() != newBean
				.getReservedRoamBandwidth()) {
			reservedRoamingBandwidthChanged = true;
		}
		if (oldBean.getIsExpeditedBandwidthEnabled() != newBean
				.getIsExpeditedBandwidthEnabled()) {
			expeditedBandwidthChanged = true;
		}
		if (oldBean.getIsTrafficStreamMetricEnabled() != newBean
				.getIsTrafficStreamMetricEnabled()) {
			isTrafficStreamMetricEnabledChanged = true;
		}

		// If any of these values changed then we have to validate them
		boolean exceed = false;
		// The 802.11a voice bandwidth is summed with the stored 802.11a video bandwidth of the
		// same device, never with 802.11b values.
		exceed = validateVoiceVideoMaxAdmBw(newBean);

		if (admCtrlSupportChanged || maxAdmBandwidthChanged
				|| reservedRoamingBandwidthChanged
				|| expeditedBandwidthChanged
				|| isTrafficStreamMetricEnabledChanged || exceed) {

			// Dot11aConfig's admin status gates the same first-match error chain used for 802.11b.
			if (dot11acfgBean.getAdminStatus() == Dot11aConfig.ENUM_ADMIN_STATUS_ENABLE) {
				if (admCtrlSupportChanged) {
					throw new ValidationException(
							"errors.MO-091.dot11aEnabledAdmCtrlSupportCannotChange");

				} else if (maxAdmBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-092.dot11aEnabledMaxAdmBandwidthCannotChange");

				} else if (reservedRoamingBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-093.dot11aEnabledReservedRoamingBandwidthCannotChange");

				} else if (expeditedBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-155.dot11aExpeditedBandwidthCannotChange");

				} else if (isTrafficStreamMetricEnabledChanged) {
					throw new ValidationException(
							"errors.MO-157.dot11aTSMCannotChange");
				}

			}
			// As for 802.11b, the WLAN check runs only when the admission control flag changed on
			// a band that is not admin-enabled.
			if (admCtrlSupportChanged) {
				validateCAC(newBean);
			}
		}

	}

	/**
	 * The 802.11a video check compares the same three fields as 802.11b video and reports MO-091
	 * to MO-093.
	 */
	private static void validateDot11aVideoQos(Dot11aVideoQos newBean,
			Dot11aVideoQos oldBean, Dot11aConfig dot11acfgBean)
			throws ValidationException, InternalException,
			ObjectNotFoundException {
		boolean admCtrlSupportChanged = false;
		boolean maxAdmBandwidthChanged = false;
		boolean reservedRoamingBandwidthChanged = false;

		if (oldBean.getAdmCtrlSupport() != newBean
				.getAdmCtrlSupport()) {
			admCtrlSupportChanged = true;
		}
		if (oldBean.getMaxAdmBandwidth() != newBean
				.getMaxAdmBandwidth()) {
			maxAdmBandwidthChanged = true;
		}

		if (oldBean.getReservedRoamBandwidth() != newBean
				.getReservedRoamBandwidth()) {
			reservedRoamingBandwidthChanged = true;
		}

		// If any of these values changed then we have to validate them
		boolean exceed = false;
		// The 802.11a video bandwidth is summed with the stored 802.11a voice bandwidth of the
		// same device.
		exceed = validateVoiceVideoMaxAdmBw(newBean);

		if (admCtrlSupportChanged || maxAdmBandwidthChanged
				|| reservedRoamingBandwidthChanged || exceed) {

			if (dot11acfgBean.getAdminStatus() == Dot11aConfig.ENUM_ADMIN_STATUS_ENABLE) {
				if (admCtrlSupportChanged) {
					throw new ValidationException(
							"errors.MO-091.dot11aEnabledAdmCtrlSupportCannotChange");

				} else if (maxAdmBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-092.dot11aEnabledMaxAdmBandwidthCannotChange");

				} else if (reservedRoamingBandwidthChanged) {
					throw new ValidationException(
							"errors.MO-093.dot11aEnabledReservedRoamingBandwidthCannotChange");

				}

			}
			// The WLAN check runs only when the admission control flag changed on a band that is
			// not admin-enabled.
			if (admCtrlSupportChanged) {
				validateCAC(newBean);
			}
		}

	}

	/**
	 * Checks the Maximum Bandwidth for Voice and Video QOS does not exceed 100
	 * 
	 * @param bean =
	 *            the 802.11a or 802.11b video or voice qos bean.
	 * @throws InternalException
	 * @throws ObjectNotFoundException
	 * @throws ValidationException
	 */
	private static boolean validateVoiceVideoMaxAdmBw(com.cisco.server.managedobjects.common.DeviceObject bean)
			throws InternalException, ObjectNotFoundException,
			ValidationException {
		// Both values start at zero. If the bean is none of the four QoS types, no branch runs and
		// the sum of 0 passes.
		int voiceMaxAdmBw = 0;
		int videoMaxAdmBw = 0;
		// The bean's parent id is looked up as a Switch, and that switch's device IP address keys
		// the query for the counterpart QoS object. An ObjectNotFoundException from this lookup
		// propagates to validateForUpdate.
		long idOfSwitch = bean.getParentId();
		Switch switchObj = ConfigurationService.getInstance().getObjectById(
				Switch.class, idOfSwitch);
		String deviceIp = switchObj.getDeviceIpAddress();
		// Each branch takes the submitted bean's own bandwidth and the stored bandwidth of the
		// other traffic type on the same band and device. A video bean is paired with the voice
		// object and vice versa; 802.11a is never paired with 802.11b.
		if (bean instanceof Dot11aVideoQos) {
			QueryCriteria criteria = null;
			criteria = new QueryCriteria(Dot11aVoiceQos.class);
			criteria.setExpression(Exprs.eq("deviceIpAddress", deviceIp));
			List objList = ConfigurationService.getInstance().getObjectsByQuery(criteria);
			// The first object the query returns is taken as the device's counterpart voice
			// object.
			Dot11aVoiceQos voiceQos = (Dot11aVoiceQos) objList.get(0);
			voiceMaxAdmBw = voiceQos.getMaxAdmBandwidth();
			videoMaxAdmBw = ((Dot11aVideoQos) bean).getMaxAdmBandwidth();
		}
		if (bean instanceof Dot11bVideoQos) {
			QueryCriteria criteria = null;
			criteria = new QueryCriteria(Dot11bVoiceQos.class);
			criteria.setExpression(Exprs.eq("deviceIpAddress", deviceIp));
			List objList = ConfigurationService.getInstance().getObjectsByQuery(criteria);
			Dot11bVoiceQos voiceQos = (Dot11bVoiceQos) objList.get(0);
			voiceMaxAdmBw = voiceQos.getMaxAdmBandwidth();
			videoMaxAdmBw = ((Dot11bVideoQos) bean).getMaxAdmBandwidth();
		}
		// Voice beans are handled the other way round: the bean supplies the voice bandwidth and
		// the query supplies the stored video bandwidth.
		if (bean instanceof Dot11aVoiceQos) {
			QueryCriteria criteria = null;
			criteria = new QueryCriteria(Dot11aVideoQos.class);
			criteria.setExpression(Exprs.eq("deviceIpAddress", deviceIp));
			List objList = ConfigurationService.getInstance().getObjectsByQuery(criteria);
			Dot11aVideoQos videoQos = (Dot11aVideoQos) objList.get(0);
			videoMaxAdmBw = videoQos.getMaxAdmBandwidth();
			voiceMaxAdmBw = ((Dot11aVoiceQos) bean).getMaxAdmBandwidth();
		}
		if (bean instanceof Dot11bVoiceQos) {
			QueryCriteria criteria = null;
			criteria = new QueryCriteria(Dot11bVideoQos.class);
			criteria.setExpression(Exprs.eq("deviceIpAddress", deviceIp));
			List objList = ConfigurationService.getInstance().getObjectsByQuery(criteria);
			Dot11bVideoQos videoQos = (Dot11bVideoQos) objList.get(0);
			videoMaxAdmBw = videoQos.getMaxAdmBandwidth();
			voiceMaxAdmBw = ((Dot11bVoiceQos) bean).getMaxAdmBandwidth();
		}
		// The limit is inclusive. Voice 60 plus video 40 gives 100 and passes, while voice 75 plus
		// video 30 gives 105 and throws MO-181 with the arguments {75, 30}, voice first.
		if ((videoMaxAdmBw + voiceMaxAdmBw) > maxbw)
			throw new ValidationException(
					"errors.MO-181.addionOfVoiceAndVideoMaxBwExceeded",
					new Object[] { voiceMaxAdmBw, videoMaxAdmBw });
		
		// Whenever the method returns normally the result is false; an excess is signalled only
		// through the exception above.
		return false;
	}

	/**
	 * Validates the 802.11a/802.11b Voice or Video QOS
	 * 
	 * @param bean
	 * @throws ValidationException
	 * @throws InternalException
	 */
	public static void validateForUpdate(TemplateInstance bean)
			throws ValidationException, InternalException {

		// Each typed local is set only in the branch for its bean type. The band config is read as
		// the Dot11aConfig or Dot11bConfig child of the bean's parent.
		ConfigurationService cs = ConfigurationService.getInstance();
		Dot11aVideoQos dot11aVideoBean = null;
		Dot11aVoiceQos dot11aVoiceBean = null;
		Dot11bVideoQos dot11bVideoBean = null;
		Dot11bVoiceQos dot11bVoiceBean = null;

		Dot11aConfig dot11acfgBean = null;
		Dot11bConfig dot11bcfgBean = null;

		// The four type checks are separate ifs, so a bean of none of these types passes without
		// any check.
		if (bean instanceof Dot11aVideoQos) {

			try {
				dot11aVideoBean = (Dot11aVideoQos) bean;

				// If the band config or the original object cannot be found, or a lookup inside
				// the bandwidth check fails, the ObjectNotFoundException lands in the catch below.
				dot11acfgBean = (Dot11aConfig) cs.getChildObject(
						dot11aVideoBean.getParent(),
						"Dot11aConfig");
				// The bean is passed as the new state, and getOriginalObject supplies the old
				// state the validator compares against.
				validateDot11aVideoQos(dot11aVideoBean,
						(Dot11aVideoQos) cs.getOriginalObject(dot11aVideoBean),
						dot11acfgBean);

			} catch (ObjectNotFoundException e) {
				// The exception is logged twice, once as a throwing trace and once as an error. It
				// is then rethrown as InternalException COMMON-11 naming the parent id plus "
				// Dot11aConfig", even when the object not found was the original or the
				// counterpart QoS object.
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
						dot11aVideoBean.toIdString(), "validateForUpdate", e);
				AesLogImpl.getInstance().error2(
						AesLog.LOG_CONFIG,
						"Exception during validateForUpdate",
						e
								);
				throw new InternalException(
						"COMMON-11",
						new Object[] { dot11aVideoBean.getParent()
								.toIdString()
								+ " Dot11aConfig" },
						e);
			}
		}
		// The 802.11a voice path uses the same lookup, validation and error wrapping as the video
		// path above.
		if (bean instanceof Dot11aVoiceQos) {

			try {
				dot11aVoiceBean = (Dot11aVoiceQos) bean;

				dot11acfgBean = (Dot11aConfig) cs.getChildObject(
						dot11aVoiceBean.getParent(),
						"Dot11aConfig");
				validateDot11aVoiceQos(dot11aVoiceBean,
						(Dot11aVoiceQos) cs.getOriginalObject(dot11aVoiceBean),
						dot11acfgBean);
			} catch (ObjectNotFoundException e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
						dot11aVoiceBean.toIdString(), "validateForUpdate", e);
				AesLogImpl.getInstance().error2(
						AesLog.LOG_CONFIG,
						"Exception during validateForUpdate",
						e
								);
				throw new InternalException(
						"COMMON-11",
						new Object[] { dot11aVoiceBean.getParent()
								.toIdString()
								+ " Dot11aConfig" },
						e);
			}
		}

		// The 802.11b paths use the Dot11bConfig child and put " Dot11bConfig" in the wrapped
		// error.
		if (bean instanceof Dot11bVideoQos) {

			try {
				dot11bVideoBean = (Dot11bVideoQos) bean;

				dot11bcfgBean = (Dot11bConfig) cs.getChildObject(
						dot11bVideoBean.getParent(),
						"Dot11bConfig");
				validateDot11bVideoQos(dot11bVideoBean,
						(Dot11bVideoQos) cs.getOriginalObject(dot11bVideoBean),
						dot11bcfgBean);
			} catch (ObjectNotFoundException e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
						dot11bVideoBean.toIdString(), "validateForUpdate", e);
				AesLogImpl.getInstance().error2(
						AesLog.LOG_CONFIG,
						"Exception during validateForUpdate",
						e
								);
				throw new InternalException(
						"COMMON-11",
						new Object[] { dot11bVideoBean.getParent()
								.toIdString()
								+ " Dot11bConfig" },
						e);
			}
		}

		// The 802.11b voice path has the same structure as 802.11b video but calls the voice
		// validator, which also compares expedited bandwidth and traffic stream metric.
		if (bean instanceof Dot11bVoiceQos) {

			try {
				dot11bVoiceBean = (Dot11bVoiceQos) bean;

				dot11bcfgBean = (Dot11bConfig) cs.getChildObject(
						dot11bVoiceBean.getParent(),
						"Dot11bConfig");
				validateDot11bVoiceQos(dot11bVoiceBean,
						(Dot11bVoiceQos) cs.getOriginalObject(dot11bVoiceBean),
						dot11bcfgBean);
			} catch (ObjectNotFoundException e) {
				AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG,
						dot11bVoiceBean.toIdString(), "validateForUpdate", e);
				AesLogImpl.getInstance().error2(
						AesLog.LOG_CONFIG,
						"Exception during validateForUpdate",
						e
								);
				throw new InternalException(
						"COMMON-11",
						new Object[] { dot11bVoiceBean.getParent()
								.toIdString()
								+ " Dot11bConfig" },
						e);
			}
		}
	}
}
