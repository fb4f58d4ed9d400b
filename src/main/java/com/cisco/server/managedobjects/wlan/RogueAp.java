/*
 * Models a detected rogue access point on top of the field holder RogueApCG, and keeps a TrustedAp
 * record, keyed by MAC address, in step with the rogue's state. updateAsNeeded receives a wanted
 * state and hands it to one private updater per state. Each updater sets fields on this object,
 * sends only the changed property names to the device through updateObjectInDevice, then creates,
 * updates or deletes the TrustedAp through ConfigurationService. In the other direction,
 * preDiscover and updateRogueAp apply a stored TrustedAp to a newly discovered rogue.
 */
package com.cisco.server.managedobjects.wlan;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.SnmpPropertiesIf;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.persistence.util.TransactionQueryCache;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 *
 * Representation of a rogue access point.
 *
 */
public class RogueAp extends RogueApCG
{
	/*
	 * were all RSSIs successfully queried
	 */
	transient private boolean bHasAllRSSIs;

	/**
	 * The flag exists only in memory: because it is transient, Java serialization skips it. It
	 * stays false until setHasAllRSSIs is called.
	 */
	public boolean hasAllRSSIs()
	{
		return bHasAllRSSIs;
	}

	public void setHasAllRSSIs(boolean bHasAllRSSIs)
	{
		this.bHasAllRSSIs = bHasAllRSSIs;
	}

	/**
	 * These are bit masks for the first byte of detectingAPRadioType, starting with the highest
	 * bit. Each one equals 0x80 shifted right by the matching BITMASK_DETECTING_APRADIO_TYPE_*
	 * index in RogueApCG; for example, index 3 gives 0x80 >> 3 = 0x10, which is MASK_DOT11N24.
	 */
	public static final int MASK_DOT11B = 0x80;
	public static final int MASK_DOT11A = 0x40;
	public static final int MASK_DOT11G = 0x20;
	public static final int MASK_DOT11N24 = 0x10;
	public static final int MASK_DOT11N5 = 0x08;


	/*
	 * was the max rssi queried successfully
	 */
	public boolean isMaxRSSISet()
	{
		// Zero also means "not queried", because maxRSSI starts at 0 in RogueApCG. A real reading
		// of exactly 0 therefore also reports false.
		return maxRSSI != 0;
	}

	// *************************************************************
	// RogueAp Methods
	//

	@Override
	public boolean preDiscover(SnmpPropertiesIf snmpProperties, TransactionQueryCache cache)
		throws InternalException
	{
		// The trusted record is synced only when the base class agrees to discover this object. A
		// false result skips the sync and is returned unchanged.
		boolean bDiscover = super.preDiscover(snmpProperties, cache);

		if (bDiscover)
		{
			try
			{
				createTrustedAp();
			}
			catch (Exception e)
			{
				// createTrustedAp can also throw ValidationException or DuplicateObjectException,
				// and runtime exceptions are caught here as well. Anything other than
				// InternalException is wrapped under the COMMON-1 code, so the method keeps its
				// single declared exception.
				if (e instanceof InternalException)
				{
					throw (InternalException) e;
				}
				else
				{
					throw new InternalException("COMMON-1",e);
				}
			}
		}
		return bDiscover;
	}

	/**
	 * Looks up the TrustedAp whose MAC address equals the argument. Both ObjectNotFoundException
	 * and InternalException are swallowed, so a null result means either that no record exists or
	 * that the query failed.
	 */
	public TrustedAp getTrustedAp(String macAddress)
	{
		ConfigurationService cs = ConfigurationService.getInstance();
		QueryCriteria criteria = new QueryCriteria(TrustedAp.class).setExpression(
				Exprs.eq(RogueAp.MAC_ADDRESS, macAddress) );
		TrustedAp obj = null;
		try
		{
			obj = (TrustedAp) cs.getObjectByKeyQuery(criteria);
		}
		catch (ObjectNotFoundException e)
		{
		}
		catch (InternalException e)
		{
		}
		return obj;
	}

	/*
	 * create or update the TrustedAp of a known, acknowledged or contained RogueAp
	 */
	public void createTrustedAp() throws ValidationException, DuplicateObjectException, InternalException
	{
		// Only these four states are copied into a TrustedAp; any other state, such as ALERT,
		// returns without touching the store. The else branches below store CONTAINED_PENDING as
		// CONTAINED.
		if (getState() == RogueAp.ENUM_STATE_KNOWN ||
				getState() == RogueAp.ENUM_STATE_ACKNOWLEDGED ||
				getState() == RogueAp.ENUM_STATE_CONTAINED ||
				getState() == RogueAp.ENUM_STATE_CONTAINED_PENDING)
		{
			ConfigurationService cs = ConfigurationService.getInstance();
			QueryCriteria criteria = new QueryCriteria(TrustedAp.class).setExpression(
					Exprs.eq(RogueAp.MAC_ADDRESS, getMacAddress()) );
			TrustedAp obj = null;
			try
			{
				obj = (TrustedAp) cs.getObjectByKeyQuery(criteria);
			}
			catch (ObjectNotFoundException e)
			{
			}

			// New records are created with alarm suppression turned on. updateRogueAp checks this
			// flag before it applies the stored state.
			if (obj == null)
			{
				obj = new TrustedAp();
				obj.setMacAddress(getMacAddress());
				obj.setState(getState());
				obj.setSuppressAlarm(true);
				if (getState() == RogueAp.ENUM_STATE_KNOWN)
					obj.setComment("known, in network");
				else if (getState() == RogueAp.ENUM_STATE_ACKNOWLEDGED)
					obj.setComment("acknowledged, not in my network");
				else
				{
					obj.setState(RogueAp.ENUM_STATE_CONTAINED);
					obj.setComment("contained in network");
				}
				cs.addObject(obj);
			}
			else if (obj.getState() != getState())
			{
				// An existing record is rewritten only when its state differs. If the state is
				// equal, the state and comment stay as they are and no update call is made.
				obj.setState(getState());
				if (getState() == RogueAp.ENUM_STATE_KNOWN)
					obj.setComment("known, in network");
				else if (getState() == RogueAp.ENUM_STATE_ACKNOWLEDGED)
					obj.setComment("acknowledged, not in my network");
				else
				{
					obj.setState(RogueAp.ENUM_STATE_CONTAINED);
					obj.setComment("contained in network");
				}
				// The record was just found, so a not-found failure during the update is reported
				// as an internal error instead of being added to this method's throws clause.
				try
				{
					cs.updateObject(obj);
				}
				catch (ObjectNotFoundException e)
				{
					throw new InternalException("COMMON-1",e);
				}
			}
		}
	}

	/*
	 * update the new RogueAp on the device if it is a TrustedAp
	 */
	public int updateRogueAp() throws
	IllegalOperationException, SnmpOperationException, DeviceUnreachableException, ObjectNotFoundException, InvalidArgumentException, InternalException
	{
		// Returns 0 (ENUM_STATE_INITIALIZING) when nothing was applied; otherwise returns the
		// state copied from the TrustedAp. Rogues that are already KNOWN are never looked up.
		int ret = 0;
		if (getState() != RogueAp.ENUM_STATE_KNOWN)
		{
			ConfigurationService cs = ConfigurationService.getInstance();
			QueryCriteria criteria = new QueryCriteria(TrustedAp.class).setExpression(
					Exprs.eq(RogueAp.MAC_ADDRESS, getMacAddress()) );
			TrustedAp obj = null;
			// Unlike getTrustedAp, this only ignores the not-found case; an InternalException from
			// the query reaches the caller.
			try
			{
				obj = (TrustedAp) cs.getObjectByKeyQuery(criteria);
			}
			catch (ObjectNotFoundException e)
			{
			}

			// Example: a stored state of 5 (ACKNOWLEDGED) sets this rogue to state 5 and
			// classification FRIENDLY, sends the state and classificationType properties, and
			// returns 5. A stored state of 6 (CONTAINED) sends only containmentLevel, which is
			// fixed at level 1.
			if (obj != null && obj.getSuppressAlarm())
			{
				setState(obj.getState());
				Collection<String> col = new ArrayList<String>();
				if (getState() == RogueAp.ENUM_STATE_CONTAINED)
				{
					setContainmentLevel(RogueAp.ENUM_CONTAINMENT_LEVEL_LEVEL_1);
					col.add(RogueAp.CONTAINMENT_LEVEL);
				}
				else
				{
					setClassificationType(RogueAp.ENUM_CLASSIFICATION_TYPE_FRIENDLY);
					col.add(RogueAp.STATE);
					col.add(RogueAp.CLASSIFICATION_TYPE);
				}

				// If the device push fails, the failure is only traced at level 2. The local state
				// change and the return value stand either way.
				try
				{
				updateObjectInDevice(MetadataRepository.getClassMetadata(getMetadataClassname()),
						col,null);
				}
				catch (Exception e)
				{
					AesLogImpl.getInstance().trace(
							AesLog.LOG_STATUS_POLL,
							"updateObjectInDevice: Rogue Ap is not existed on the controller when to updateObjectInDevice ",
							new Object[]{getMacAddress(),getDeviceIpAddress(),e.getMessage()});
				}
				ret = obj.getState();
			}
		}
		return ret;
	}

	/*
	 * set a RogueAp to be Known, no alert.
	 */
	private boolean updateRogueApAsKnown() throws IllegalOperationException, SnmpOperationException, DeviceUnreachableException, ObjectNotFoundException, InvalidArgumentException, DuplicateObjectException, InternalException, ValidationException
	{
		// Marks the rogue FRIENDLY and KNOWN, sends those two properties, then records the rogue
		// as trusted. A failed device push is logged rather than thrown, so the TrustedAp is still
		// written. The method always returns true unless createTrustedAp throws.
		boolean ret = false;
		setClassificationType(RogueAp.ENUM_CLASSIFICATION_TYPE_FRIENDLY);
		setState(RogueAp.ENUM_STATE_KNOWN);
		Collection<String> col = new ArrayList<String>();
		col.add(RogueAp.STATE);
		col.add(RogueAp.CLASSIFICATION_TYPE);

		try
		{
		updateObjectInDevice(MetadataRepository.getClassMetadata(getMetadataClassname()),
				col,null);
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().trace(
					AesLog.LOG_STATUS_POLL,
					"updateObjectInDevice: Rogue Ap is not existed on the controller when to updateObjectInDevice ",
					new Object[]{getMacAddress(),getDeviceIpAddress(),e.getMessage()});
		}
		ret = true;
		createTrustedAp();
		return ret;
	}

	/*
	 * set a RogueAp to be Acknowledged, no alert.
	 */
	private boolean updateRogueApAsAcknowledged() throws IllegalOperationException, SnmpOperationException, DeviceUnreachableException, ObjectNotFoundException, InvalidArgumentException, DuplicateObjectException, InternalException, ValidationException
	{
		// Follows the same sequence as updateRogueApAsKnown, but with ACKNOWLEDGED;
		// createTrustedAp then stores the acknowledged comment.
		boolean ret = false;
		setClassificationType(RogueAp.ENUM_CLASSIFICATION_TYPE_FRIENDLY);
		setState(RogueAp.ENUM_STATE_ACKNOWLEDGED);
		Collection<String> col = new ArrayList<String>();
		col.add(RogueAp.STATE);
		col.add(RogueAp.CLASSIFICATION_TYPE);

		try
		{
		updateObjectInDevice(MetadataRepository.getClassMetadata(getMetadataClassname()),
				col,null);
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().trace(
					AesLog.LOG_STATUS_POLL,
					"updateObjectInDevice: Rogue Ap is not existed on the controller when to updateObjectInDevice ",
					new Object[]{getMacAddress(),getDeviceIpAddress(),e.getMessage()});
		}
		ret = true;
		createTrustedAp();
		return ret;
	}

	/*
	 * set a RogueAp to be Untrusted with Alert.
	 */
	private boolean updateRogueApAsUntrusted() throws IllegalOperationException, SnmpOperationException, DeviceUnreachableException, ObjectNotFoundException, InvalidArgumentException, InternalException, ValidationException
	{
		// Classification is not set here. updateAsNeeded has already copied the requested
		// classificationType into the field, and that value is sent to the device together with
		// the ALERT state. The TrustedAp is deleted afterwards, so later discoveries no longer
		// apply it.
		boolean ret = false;
		setState(RogueAp.ENUM_STATE_ALERT);
		Collection<String> col = new ArrayList<String>();
		col.add(RogueAp.STATE);
		col.add(RogueAp.CLASSIFICATION_TYPE);

		try
		{
		updateObjectInDevice(MetadataRepository.getClassMetadata(getMetadataClassname()),
				col,null);
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().trace(
					AesLog.LOG_STATUS_POLL,
					"updateObjectInDevice: Rogue Ap is not existed on the controller when to updateObjectInDevice ",
					new Object[]{getMacAddress(),getDeviceIpAddress(),e.getMessage()});
		}
		ret = true;
		removeTrustedAp();
		return ret;
	}

	/*
	 * set a RogueAp to be Contained.
	 */
	private boolean updateRogueApAsContained(RogueAp obj) throws IllegalOperationException, SnmpOperationException, DeviceUnreachableException, ObjectNotFoundException, InvalidArgumentException, DuplicateObjectException, InternalException, ValidationException
	{
		// The containment level comes from the requested object. For example, 3 stays 3, while 0
		// (UNASSIGNED) or a negative value becomes level 1.
		boolean ret = false;
		setState(RogueAp.ENUM_STATE_CONTAINED);
		setContainmentLevel(obj.getContainmentLevel());
		if (getContainmentLevel() <= 0)// not set,send default level 1
			setContainmentLevel(RogueAp.ENUM_CONTAINMENT_LEVEL_LEVEL_1);
		Collection<String> col = new ArrayList<String>();
		col.add(RogueAp.STATE);
		col.add(RogueAp.CONTAINMENT_LEVEL);

		// The TrustedAp is written before the device push here, so it exists even when the push
		// fails. Because the state is CONTAINED, it gets the contained comment.
		createTrustedAp();
		try
		{
		updateObjectInDevice(MetadataRepository.getClassMetadata(getMetadataClassname()),
				col,null);
		}
		catch (Exception e)
		{
			AesLogImpl.getInstance().trace(
					AesLog.LOG_STATUS_POLL,
					"updateObjectInDevice: Rogue Ap is not existed on the controller when to updateObjectInDevice ",
					new Object[]{getMacAddress(),getDeviceIpAddress(),e.getMessage()});
		}
		ret = true;
		return ret;
	}

	/*
	 * remove the TrustedAp of this mac address if one exists.
	 */
	private void removeTrustedAp() throws InvalidArgumentException, IllegalOperationException, ObjectNotFoundException, SnmpOperationException, DeviceUnreachableException, InternalException, ValidationException
	{
		// It is normal for no record to exist. Any exception thrown by deleteObject is not caught
		// and reaches the caller.
		ConfigurationService cs = ConfigurationService.getInstance();
		QueryCriteria criteria = new QueryCriteria(TrustedAp.class).setExpression(
				Exprs.eq(RogueAp.MAC_ADDRESS, getMacAddress()) );
		TrustedAp obj = null;
		try
		{
			obj = (TrustedAp) cs.getObjectByKeyQuery(criteria);
		}
		catch (ObjectNotFoundException e)
		{
			// this is not an error
		}

		if (obj != null)
		{
			cs.deleteObject(obj);
		}
	}

	/**
	 * update the RogueAp only if its state or classification type doesn't match the given one
	 *
	 * @param obj the RogueAp with the wanted state
	 */
	public RogueAp updateAsNeeded(RogueAp obj) throws InvalidArgumentException, IllegalOperationException, SnmpOperationException, DeviceUnreachableException, ObjectNotFoundException, DuplicateObjectException, InternalException, ValidationException
	{
		// Nothing happens unless the state or classification differs. When they differ, the
		// requested classification is copied straight into the field before dispatch. States not
		// handled below, such as PENDING or THREAT, therefore change only that field locally and
		// send nothing to the device. KNOWN and ACKNOWLEDGED later overwrite the field with
		// FRIENDLY.
		boolean bUpdate = false;

		if (obj.getState() != getState() || obj.getClassificationType() != getClassificationType())
		{
			bUpdate = true;
			classificationType = obj.getClassificationType();
		}

		// Returns this when the object is already in the wanted state, but returns the argument
		// obj after an update. Callers get a different instance depending on the path taken.
		if (!bUpdate)
		{
			return this;
		}
		else
		{
			if (obj.getState() == RogueAp.ENUM_STATE_ALERT)
			{
				bUpdate = updateRogueApAsUntrusted();
			}
			else if (obj.getState() == RogueAp.ENUM_STATE_KNOWN)
			{
				bUpdate = updateRogueApAsKnown();
			}
			else if (obj.getState() == RogueAp.ENUM_STATE_ACKNOWLEDGED)
			{
				bUpdate = updateRogueApAsAcknowledged();
			}
			else if (obj.getState() == RogueAp.ENUM_STATE_CONTAINED)
			{
				bUpdate = updateRogueApAsContained(obj);
			}
		}
		return obj;
	}

	/**
	 * The byte is sign-extended when it is promoted to int, but masking with 0x80 still isolates
	 * the top bit, so a byte of -128 reads as true. Every flag accessor requires
	 * detectingAPRadioType to hold at least one byte.
	 */
	public boolean getDot11b()
	{
		return (detectingAPRadioType[0] & MASK_DOT11B) != 0;
	}

	/**
	 * The compound assignment narrows the result back to byte implicitly, so setting 0x80 stores
	 * -128. Clearing with ~0x80 leaves the other seven flags untouched.
	 */
	public void setDot11b(boolean bDot11b)
	{
		if (bDot11b)
			detectingAPRadioType[0] |= MASK_DOT11B;
		else
			detectingAPRadioType[0] &= (~MASK_DOT11B);
	}

	public boolean getDot11a()
	{
		return (detectingAPRadioType[0] & MASK_DOT11A) != 0;
	}

	public void setDot11a(boolean bDot11a)
	{
		if (bDot11a)
			detectingAPRadioType[0] |= MASK_DOT11A;
		else
			detectingAPRadioType[0] &= (~MASK_DOT11A);
	}

	public boolean getDot11g()
	{
		return (detectingAPRadioType[0] & MASK_DOT11G) != 0;
	}

	public void setDot11g(boolean bDot11g)
	{
		if (bDot11g)
			detectingAPRadioType[0] |= MASK_DOT11G;
		else
			detectingAPRadioType[0] &= (~MASK_DOT11G);
	}

	public boolean getDot11n24()
	{
		return (detectingAPRadioType[0] & MASK_DOT11N24) != 0;
	}

	public void setDot11n24(boolean bDot11n24)
	{
		if (bDot11n24)
			detectingAPRadioType[0] |= MASK_DOT11N24;
		else
			detectingAPRadioType[0] &= (~MASK_DOT11N24);
	}

	public boolean getDot11n5()
	{
		return (detectingAPRadioType[0] & MASK_DOT11N5) != 0;
	}

	public void setDot11n5(boolean bDot11n5)
	{
		if (bDot11n5)
			detectingAPRadioType[0] |= MASK_DOT11N5;
		else
			detectingAPRadioType[0] &= (~MASK_DOT11N5);
	}

	/**
	 * Splits on delim, which String.split treats as a regular expression. Null input gives an
	 * empty set. Blank pieces are dropped, but the pieces that are kept are not trimmed; for
	 * example, "a&&b " yields {"a", "b "}.
	 */
	public static Set<String> stringToSet(String strING, String delim)
	{
		Set<String> set = new HashSet<String>();

		if (strING != null)
		{
			for (String str : strING.split(delim))
			{
				if (str.trim().length() > 0)
					set.add(str);
			}
		}
		return set;
	}

	/**
	 * Joins trimmed, non-blank entries until the next one would push the length past maxLength,
	 * then stops instead of trying shorter entries. With maxLength 5 and {"abc","de"}: "abc" fits
	 * (length 3), then 3+1+2 = 6 > 5 ends the loop, giving "abc". In the other iteration order the
	 * result is "de". HashSet order is unspecified, so which entries survive can vary.
	 */
	public static String setToString(Set<String> set, String delim, int maxLength)
	{
		StringBuffer buf = new StringBuffer();
		int delimLength = delim.length();

		for (String str : set)
		{
			str = str.trim();
			int strLength = str.length();

			if (strLength > 0)
			{
				// The delimiter only counts toward the length when an entry already precedes this
				// one.
				int indexDelim = (buf.length() > 0) ? delimLength : 0;

				if (buf.length() + strLength + indexDelim > maxLength)
					break;

				if (buf.length() > 0)
					buf.append(delim);

				buf.append(str);
			}
		}

		return buf.toString();
	}

	/**
	 * Node entries are joined with & and limited to 127 characters in total.
	 */
	public static final String NODE_DELIMITER = "&";
	public static final int NODE_MAX_LENGTH = 127;


	/**
	 * This class has its own node field, which hides the field of the same name in RogueApCG.
	 * addNode and the overriding getNode below both work on this field.
	 */
	String node = null;

	/**
	 * parse the node string and return a set
	 *
	 * @return Set<String>
	 */
	public Set<String> getNodeList()
	{
		// The string is parsed on every call, so the returned set is new and editing it does not
		// change node.
		return stringToSet(node, NODE_DELIMITER);
	}

	@Override
	public String getNode()
	{
		return node;
	}

	/**
	 * Merges the new entries with the existing ones, drops duplicates, and rebuilds the string.
	 * Entries that do not fit within 127 characters are dropped from node.
	 */
	public void addNode(String str)
	{
		Set<String> set = getNodeList();
		Set<String> newSet = stringToSet(str, NODE_DELIMITER);
		set.addAll(newSet);
		node = setToString(set, NODE_DELIMITER, NODE_MAX_LENGTH);
	}
}
