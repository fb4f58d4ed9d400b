/*
 * Wraps a parsed wIPS policy document and reads or edits it in place: lookups of PA entries and
 * their T entries by id or uid, SSID-group (SG) creation, replacement and deletion, and a check
 * whether any T's SG bitmask refers to a group. The XML constructor parses the document and builds
 * three SG lookups (id-to-name, name-to-id and a name list); every SG edit rebuilds them so they
 * mirror the SGL. policyToXml serialises through the stored PolicyDocument, which only the parse
 * methods set. A static map keyed by name caches helpers for all callers, beside an isModified
 * flag that only its setter changes.
 */
package com.cisco.server.wips.common;

import com.cisco.server.wips.PolicyDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WipsPolicyHelper {
	private PolicyDocument.Policy policy = null;
	private PolicyDocument policyDoc = null;
	private List<String> sgList = null;
	private HashMap<String, String> ssidGroupNameToIdMap = null;
	private HashMap<String, String> ssidGroupMap = null;
	/**
	 * Static, so one cache is shared by every instance in the class loader; entries stay until
	 * deleteFromCache removes them.
	 */
	private static HashMap<String, WipsPolicyHelper> wipsPolicyMap = new HashMap<String, WipsPolicyHelper>();
	private boolean isModified = false;
	
	public WipsPolicyHelper(String policyXml) throws Exception
	{	
		this.policy = parsePolicyXml(policyXml);		
		populateSSIDGroupMap();		
	}
	/**
	 * Leaves policy, policyDoc and the SG lookups null; methods that read policy throw
	 * NullPointerException until setPolicy is called, and policyToXml also needs policyDoc.
	 */
	public WipsPolicyHelper() throws Exception
	{		
	}
	
	
	private PolicyDocument.Policy parsePolicyXml(String policyXml) throws Exception
	{
		PolicyDocument.Policy policy = null;
		
		// Keeps the parsed document so policyToXml can later write a policy back through it.
		policyDoc = PolicyDocument.Factory.parse(policyXml);
				
		policy = policyDoc.getPolicy();
		
		return policy;
	}
	
	private PolicyDocument.Policy parsePolicyXml() throws Exception
	{
		PolicyDocument.Policy policy = null;
		
		// Loads Sample.xml from the classpath, relative to this class's package.
		policyDoc = PolicyDocument.Factory.parse(this.getClass().getResourceAsStream("Sample.xml"));		
		
		policy = policyDoc.getPolicy();
		
		return policy;
	}
	
	/**
	 * Linear scan returning the first PA with the given id, or null when none matches.
	 */
	public PolicyDocument.Policy.PAL.PA getPA(int paId)
	{
		PolicyDocument.Policy.PAL.PA pa = null;
		
		PolicyDocument.Policy.PAL.PA[] pas = policy.getPAL().getPAArray();
		
    	for (int i = 0; i < pas.length; i++)
    	{
    		if (pas[i].getId() == paId)
    		{
    			pa = pas[i];
    			break;
    		}
    	}
		
		return pa;
	}
	
	/**
	 * Same scan as getTBId but matched on uid; returns the first hit or null.
	 */
	public PolicyDocument.Policy.PAL.PA.T getTByUid(PolicyDocument.Policy.PAL.PA pa, short uid)
	{
		PolicyDocument.Policy.PAL.PA.T t = null;
		
		PolicyDocument.Policy.PAL.PA.T[] tList = pa.getTArray();
		
    	for (int i = 0; i < tList.length; i++)
    	{
    		if (tList[i].getUid() == uid)
    		{
    			t = tList[i];
    			break;
    		}
    	}
		
		return t;
	}
	
	public PolicyDocument.Policy.PAL.PA.T getTBId(PolicyDocument.Policy.PAL.PA pa, short tId)
	{
		PolicyDocument.Policy.PAL.PA.T t = null;
		
		PolicyDocument.Policy.PAL.PA.T[] tList = pa.getTArray();
		
    	for (int i = 0; i < tList.length; i++)
    	{
    		if (tList[i].getId() == tId)
    		{
    			t = tList[i];
    			break;
    		}
    	}
		
		return t;
	}
	
	public PolicyDocument.Policy.PAL.PA.T[] getT(PolicyDocument.Policy.PAL.PA pa)
	{
		return pa.getTArray();
	}
	
	/**
	 * Places each T at the index equal to its id, so ids must be 0 to n-1, each once; an id of n
	 * or above throws ArrayIndexOutOfBoundsException, and a repeated id overwrites a slot and
	 * leaves another null. Example: T ids 2, 0, 1 give [T0, T1, T2].
	 */
	public PolicyDocument.Policy.PAL.PA.T[] getOrderedTList(PolicyDocument.Policy.PAL.PA pa) 
	{
		PolicyDocument.Policy.PAL.PA.T orderedTList[] = null;		
		PolicyDocument.Policy.PAL.PA.T tList[] = pa.getTArray();
		if(tList != null) {			
			orderedTList = new PolicyDocument.Policy.PAL.PA.T[tList.length];
			for(int j = 0; j < tList.length; j++) {
				orderedTList[tList[j].getId()] = tList[j];
			}
		}
		return orderedTList;
	}
	
	/**
	 * Rebuilds the three lookups from SGL after every change. An empty SG list leaves them empty.
	 * With repeated names, the last id wins in the name-to-id map while sgList keeps every
	 * name.
	 */
	private void populateSSIDGroupMap()
	{			
		PolicyDocument.Policy.SGL.SG[] ssidGroups = policy.getSGL().getSGArray();
		
		// A null array leaves the lookups as they were.
		if(ssidGroups != null) {
					
			if(ssidGroupMap != null) {
				ssidGroupMap.clear();
			} else {
				ssidGroupMap = new HashMap<String, String> ();
			}
			if(sgList != null) {
				sgList.clear();				
			} else {
				sgList = new ArrayList<String> ();
			}
			if(ssidGroupNameToIdMap != null) {
				ssidGroupNameToIdMap.clear();				
			} else {
				ssidGroupNameToIdMap = new HashMap<String, String> ();
			}
			
			for (int i = 0; i < ssidGroups.length; i++)
			{
				short ssidGroupId = ssidGroups[i].getId();
				String ssidGroupName = ssidGroups[i].getN();			
				ssidGroupMap.put(String.valueOf(ssidGroupId), ssidGroupName);
				ssidGroupNameToIdMap.put(ssidGroupName, String.valueOf(ssidGroupId));
				sgList.add(ssidGroupName);
			}			
		}
	}
	
	public PolicyDocument.Policy.SGL.SG[] getSSIDGroups()
	{
		return policy.getSGL().getSGArray();
	}
	
	public PolicyDocument.Policy.SGL.SG getSSIDGroupById(short id) 
	{
		PolicyDocument.Policy.SGL.SG ssidGroup = null;
		
		PolicyDocument.Policy.SGL.SG[] ssidGroups = getSSIDGroups();
		
    	for (int i = 0; i < ssidGroups.length; i++)
    	{
    		if (ssidGroups[i].getId() == id)
    		{
    			ssidGroup = ssidGroups[i];
    			break;
    		}
    	}
		
		return ssidGroup;
	}
	
	public void deleteSSIDGroupById(short id) 
	{
		PolicyDocument.Policy.SGL ssidGroupList = policy.getSGL();
		PolicyDocument.Policy.SGL.SG[] ssidGroups = getSSIDGroups();
		
    	// Removes only the first SG with the id; with no match the list is unchanged but the
    	// lookups are still rebuilt.
    	for (int i = 0; i < ssidGroups.length; i++)
    	{
    		if (ssidGroups[i].getId() == id)
    		{
    			ssidGroupList.removeSG(i);
    			break;
    		}
    	}	
    	populateSSIDGroupMap();
	}
	
	public void setSSIDGroups(String name, String[] ssids, int ssidGroupId)
	{
		PolicyDocument.Policy.SGL ssidGroupList = policy.getSGL();	
		
		// Needs the lookups built by populateSSIDGroupMap. They stay null unless the XML
		// constructor ran.
		String tempSsidGroupId = ssidGroupNameToIdMap.get(name);
		
		PolicyDocument.Policy.SGL.SG ssidGroup = null;
		
		// A new name reuses and renames the SG with ssidGroupId if one exists; otherwise a new SG
		// is appended and given the lowest free id, not ssidGroupId.
		if (tempSsidGroupId == null)
		{
			ssidGroup = getSSIDGroupById((short)ssidGroupId);
			
			if (ssidGroup == null)
			{
				ssidGroup = ssidGroupList.addNewSG();
				ssidGroup.setId(getNextSSIDGroupId());
			}		
		}
		else
		{
			// An existing name keeps its id; its SSIDs are removed from the last index down so
			// each removeS index stays valid while the array shrinks.
			ssidGroup = getSSIDGroupById((short)Integer.parseInt(tempSsidGroupId));
			
			String[] s = ssidGroup.getSArray();

			if ((s != null) && (s.length > 0))
			{
				for (int i = s.length - 1; i >= 0; i--)
				{
					ssidGroup.removeS(i);
				}
			}
		}
		
		ssidGroup.setN(name);
		
		if(ssids != null) {
			for (int i = 0; i < ssids.length; i++)
			{
				ssidGroup.addS(ssids[i]);
			}
		}
		
		// Rebuilt so the lookups see the new or renamed group.
		populateSSIDGroupMap();
	}
	
	/**
	 * Returns the lowest id in 1 to 29 not held by any SG, or -1 when all 29 are taken. Example:
	 * ids 1, 2 and 4 give 3.
	 */
	public short getNextSSIDGroupId()
	{
		short ssidGroupId = -1;
		
		PolicyDocument.Policy.SGL.SG[] ssidGroups = getSSIDGroups();
		
		List<Integer> ssidGroupIds = new ArrayList<Integer>();
		
		if (ssidGroups != null)
		{
			for (int i = 0; i < ssidGroups.length; i++)
			{
				ssidGroupIds.add(Integer.valueOf(ssidGroups[i].getId()));
			}
		}
		
		for (int i = 1; i < 30; i++)
		{
			// i is boxed to Integer, so contains matches the stored Integer ids under equals.
			if (!ssidGroupIds.contains(i))
			{
				ssidGroupId = (short)i;
				break;
			}
		}
				
		return ssidGroupId;
	}
	
	/**
	 * Null before the lookups are built or for an unknown name.
	 */
	public String getSsidGroupIdByName(String ssidGroupName)
	{
		return ssidGroupNameToIdMap.get(ssidGroupName);
	}
	
	public String getSsidGroupName(int ssidGroupId)
	{
		String ssidGroupName = null;
		
		if (ssidGroupMap != null)
		{
			ssidGroupName = ssidGroupMap.get(String.valueOf(ssidGroupId));
		}
		
		return ssidGroupName;
	}
	
	public String getName()
	{
		return policy.getN();
	}
	
	public int getVersion()
	{
		return policy.getV();
	}
	
	/**
	 * Sets the E value on each listed PA, editing it in place inside the policy it belongs to.
	 */
	public void setEnabled(List<PolicyDocument.Policy.PAL.PA> allSelectedPAs, short enabled)
	{
		for (PolicyDocument.Policy.PAL.PA pa : allSelectedPAs)
		{
			pa.setE(enabled);
		}
	}
	
	/**
	 * Builds an empty helper and prints the default profile named Sample fetched through
	 * WipsFileHandler.
	 */
	public static void main(String[] args) {
		try {			
			WipsPolicyHelper wipsProfileHelper = new WipsPolicyHelper();
			String profileDump = WipsFileHandler.getDefaultProfileByName("Sample");
			System.out.println(profileDump);
		} catch (Exception e) {
					e.printStackTrace();
		}
	}
	
	/**
	 * A group with id k is bit k-1 of each T's SG mask; example: id 3 tests mask 0x04. The break
	 * leaves only the inner loop, but isInUse stays true, so the result is true once any T has the
	 * bit set.
	 */
	public boolean isSSIDGroupInUse(short ssidGroupId)
	{
		boolean isInUse = false;
		
		PolicyDocument.Policy.PAL.PA[] allPAs = policy.getPAL().getPAArray();
		
		if (allPAs != null)
		{			
	    	for (int i = 0; i < allPAs.length; i++)
	    	{
	    		PolicyDocument.Policy.PAL.PA.T[] allTs = allPAs[i].getTArray();
	    		
	    		if (allTs != null)
	    		{
	    	    	for (int j = 0; j < allTs.length; j++)
	    	    	{
	    	    		if (allTs[j].isSetSG())
	    	    		{
	    	    			long bitmask = 0x01;
	    	    			
	    	    			if ((allTs[j].getSG() & (bitmask << (ssidGroupId - 1 ))) != 0x00)
	    	    			{	    	    				
	    	    				isInUse = true;
	    	    				break;
	    	    			}	    			
	    	    		}
	    	    	}	    			
	    		}
	    	}
		}
		
		return isInUse;
	}
	
	public PolicyDocument.Policy getPolicy() {
		return policy;
	}
	public void setPolicy(PolicyDocument.Policy policy) {
		this.policy = policy;
	}
	
	/**
	 * Puts the given policy into the stored document, replacing its policy element, and serialises
	 * the whole document.
	 */
	public String policyToXml(PolicyDocument.Policy policy) {
		policyDoc.setPolicy(policy);
		return policyDoc.toString();
	}
	public List<String> getSgList() {
		return sgList;
	}
	/**
	 * The next SG edit clears and refills whatever list is set here, or creates a new one if it is
	 * null.
	 */
	public void setSgList(List<String> sgList) {
		this.sgList = sgList;
	}
	public HashMap<String, String> getSsidGroupMap() {
		return ssidGroupMap;
	}
	/**
	 * Like setSgList, the next SG edit clears and refills this map rather than replacing it.
	 */
	public void setSsidGroupMap(HashMap<String, String> ssidGroupMap) {
		this.ssidGroupMap = ssidGroupMap;
	}
	
	/**
	 * Replaces any helper already cached under the name.
	 */
	public static void addToCache(String name, WipsPolicyHelper wph) {
		wipsPolicyMap.put(name, wph);
	}
	public static void deleteFromCache(String name) {
		wipsPolicyMap.remove(name);
	}
	public static WipsPolicyHelper getFromCache(String name) {
		return wipsPolicyMap.get(name);
	}
	
	public boolean isModified() {
		return isModified;
	}
	public void setModified(boolean isModified) {
		this.isModified = isModified;
	}
	
	
}
