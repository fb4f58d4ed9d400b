/*
 * Links an NMS object id to location-server objects through two persisted record kinds. A
 * MappedObject holds an nmsOid and a mid. An AesEntry ties a server name, an AES class name and an
 * AES object id to that mid and to a parent mid (pmid). map() upserts the MappedObject and then,
 * by default, its AesEntry; the getters follow the link in either direction, and deMap() removes
 * child entries, then own entries, then the MappedObject once no entry uses its mid. All storage
 * goes through ConfigurationService, and the private retrieve helpers return null when a query
 * throws, which callers read as "stop".
 */
package com.cisco.server.location;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.datamodel.cmn.AesObject;
import com.lorrono.datamodel.core.AesBuilding;
import com.lorrono.datamodel.core.AesFloor;
import com.lorrono.datamodel.core.AesNetworkDesign;
import com.cisco.common.persistence.query.Expression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.LocationErrorCodes;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.location.AesEntry;
import com.cisco.server.managedobjects.location.MappedObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * MapperService
 *
 * This class provides methods to map an external-id or NMS id to objects used within the Location Server
 *
 *
 */

public class MapperService implements LocationErrorCodes {

    /**
     * Holds the lazily created singleton; the private constructor also stores itself here.
     */
    private static MapperService instance = null;

    private MapperService() {
        instance = this;
    }

    /**
     * Creates the instance on the first call; if construction throws, the error is logged and null
     * is returned.
     */
    public static MapperService getInstance() {
        if (instance == null) {
            try {
                instance = new MapperService();
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "Exception when creating MapperService ", "getInstance", e);
            }
        }

        return instance;
    }

    /**
     * Resolves the NMS id to its MappedObject and returns every AesEntry with that mid, on any
     * server. An unknown NMS id gives an empty list, but a failed entry query gives null.
     */
    public Collection getAesEntriesFromNMSKey(long oid) {

        List entries = null;
        MappedObject mappedObject = MapperService.getInstance().getMappedObject(oid);
        if (mappedObject != null) {
            long mid = mappedObject.getMid();
            entries = MapperService.getInstance().getAesEntriesByMID(mid);
        } else {
            entries = new ArrayList();
        }
        return entries;
    }

    /**
     * Returns null when either the MappedObject or a matching entry is missing; otherwise it
     * returns the first entry for that server and class under the object's mid.
     */
    public AesEntry getAesEntryFromNmsKey(String serverName, String aesClassName, long oid) {

        MappedObject mappedObject = MapperService.getInstance().getMappedObject(oid);
        if (mappedObject != null) {
            return MapperService.getInstance().getAesEntryByServerAndClassAndMID(serverName, aesClassName, mappedObject.getMid());
        }
        return null;
    }

    /**
     * Reverse lookup, from server object to AesEntry, then to MappedObject by the entry's mid,
     * then to its nmsOid; -1 when either record is missing.
     */
    public long getNMSKeyFromServerObject(String serverName, String aesClassName, long objectId) {

        MappedObject mappedObject = null;
        AesEntry aesEntry = MapperService.getInstance().getAesEntry(serverName, aesClassName, objectId);
        if (aesEntry != null) {
            mappedObject = MapperService.getInstance().getMappedObjectByMID(aesEntry.getMid());
            if (mappedObject != null) {
                return mappedObject.getNmsOid();
            }
        }
        return -1;
    }

    /**
     * These overloads always write the AesEntry as well. This one stamps the current time and uses
     * entry mask 0; the next two take the sync time, and the mask, from the caller.
     */
    public long map(long nmsOid, AesObject aesObject, long objectId, String serverName, long pmid) {


        return map(nmsOid, aesObject, objectId, serverName, pmid, true, System.currentTimeMillis(), 0);
    }

    public long map(long nmsOid, AesObject aesObject, long objectId, String serverName, long pmid, long syncTime) {


        return map(nmsOid, aesObject, objectId, serverName, pmid, true, syncTime, 0);
    }

    public long map(long nmsOid, AesObject aesObject, long objectId, String serverName, long pmid, long syncTime, int entryMask) {


        return map(nmsOid, aesObject, objectId, serverName, pmid, true, syncTime, entryMask);
    }

    /**
     * Upserts the MappedObject for nmsOid, then, if requested, the AesEntry for the server object.
     * Returns the MappedObject's mid, or -1 if looking it up, updating it or inserting it failed.
     */
    public long map(long nmsOid, AesObject aesObject, long objectId, String serverName, long pmid, boolean doAesEntryMapping, long syncTime, int entryMask) {

        long mid = -1;
        MappedObject mappedObject = null;
        // A null list means the query threw, so it is unknown whether a MappedObject exists;
        // returning here means none is inserted in that case.
        List objs = retrieveMappedObjects(Exprs.eq("nmsOid", new Long(nmsOid)));
        if (objs == null) {
            return -1;
        }
        // If several records share the nmsOid, only the first one returned is used.
        MappedObject mObj = objs.isEmpty() ? null : (MappedObject) objs.get(0);

        if (mObj != null) {

            // An existing record is marked unmodified and given the new sync time before it is
            // written back.
            mObj.setIsModified(false);
            mObj.setSyncTime(syncTime);
            mappedObject = updateMappedObject(mObj);
        }
        // Only reached when no MappedObject exists yet; a failed update leaves mappedObject null.
        else {
            try {
                mObj = constructMappedObj(nmsOid, syncTime);
                // Calls addObject directly rather than insertMappedObject, which swallows errors,
                // so that a failed insert reaches the catch below and map() returns -1.
                ConfigurationService.getInstance().addObject(mObj);
                mappedObject = mObj;
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_LOCATION, "MapperService", "map::inserting Mapper", e);
                return -1;
            }
        }

        if (mappedObject != null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "MappedObject commited = " + mappedObject.getNmsOid(), " mid=" + mappedObject.getMid());
            mid = mappedObject.getMid();
        }

        // The entry gets the MappedObject's mid as its mid and the caller's pmid as its parent.
        // Failures while writing the entry are only logged and do not change the returned mid.
        if (doAesEntryMapping && mappedObject != null) {
            mapAesEntry(LocationUtils.getShortClassName(aesObject.getClass()), objectId, determineExternalKeyFromAes(aesObject), serverName, mappedObject.getMid(), pmid, syncTime, entryMask);
        } else {
            AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "AesEntry will not be committed");
        }
        return mid;
    }

    /**
     * For network designs, buildings and floors, a nonzero AesUId is used as a decimal string (a
     * building with AesUId 42 gives "42"), and a zero AesUId falls back to the external key. Every
     * other type always uses the external key, cast to String.
     */
    private String determineExternalKeyFromAes(AesObject aesObject) {

        String key = null;

        if (aesObject instanceof AesNetworkDesign) {
            AesNetworkDesign aesDesign = (AesNetworkDesign) aesObject;
            if (aesDesign.getAesUId() != 0) {
                key = String.valueOf(aesDesign.getAesUId());
            } else {
                key = (String) aesObject.getExternalKey();
            }
        } else if (aesObject instanceof AesBuilding) {
            AesBuilding aesBuilding = (AesBuilding) aesObject;
            if (aesBuilding.getAesUId() != 0) {
                key = String.valueOf(aesBuilding.getAesUId());
            } else {
                key = (String) aesObject.getExternalKey();
            }
        } else if (aesObject instanceof AesFloor) {
            AesFloor aesFloor = (AesFloor) aesObject;
            if (aesFloor.getAesUId() != 0) {
                key = String.valueOf(aesFloor.getAesUId());
            } else {
                key = (String) aesObject.getExternalKey();
            }
        } else {
            key = (String) aesObject.getExternalKey();
        }

        return key;

    }

    /**
     * Finds the entry by server, class and AES object id. On update only the sync time and entry
     * mask change, so the stored mid, pmid and external key keep their old values.
     */
    private void mapAesEntry(String aesClassName, long objectId, String aesExternalKey, String serverName, long mid, long pmid, long syncTime, int entryMask) {

        AesEntry aesEntry = null;

        AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Ready to create AesEntry for mid= " + mid);
        List entries = retrieveAesEntries(aesEntryKey(serverName, aesClassName, objectId));
        // A failed query ends the method here, so no entry is created when it is unknown whether
        // one exists.
        if (entries == null) {
            return;
        }
        AesEntry entry = entries.isEmpty() ? null : (AesEntry) entries.get(0);

        if (entry != null) {

            entry.setSyncTime(syncTime);
            entry.setEntryMask(entryMask);
            aesEntry = updateAesEntry(entry);

        }
        // Reached when no entry was found or when updateAesEntry returned null after a failed
        // update; in both cases a fresh entry is built and inserted.
        if (aesEntry == null) {
            AesEntry aesE = constructAesEntry(aesClassName, aesExternalKey, objectId, serverName, mid, pmid, syncTime, entryMask);
            // insertAesEntry logs and swallows failures, so aesEntry is set and the commit trace
            // runs even if the insert did not succeed.
            MapperService.getInstance().insertAesEntry(aesE);
            aesEntry = aesE;
        }

        if (aesEntry != null) {
            AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "AesEntry commited=", aesEntry.toString());
        }
    }

    /**
     * The objectId argument is looked up as an nmsOid. Deletion happens in three steps: this
     * server's entries whose pmid is the object's mid, then this server's entries whose mid is
     * that mid, and finally the MappedObject, but only if no server has an entry left for the mid.
     * The results of the deletes are not checked.
     */
    public void deMap(long objectId, String serverName) {

        MappedObject mObj = getMappedObject(objectId);

        if (mObj != null) {

            List aesEntries = getAesEntriesByServerAndParentMID(serverName, mObj.getMid());
            if (aesEntries != null && !aesEntries.isEmpty()) {

                for (int i = 0; i < aesEntries.size(); i++) {
                    AesEntry aesEntry = (AesEntry) aesEntries.get(i);
                    AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Removing children AesEntry: " + aesEntry.getObjectId());
                    deleteAesEntry(aesEntry.getObjectId());
                }
            }

            long mid = 0;

            aesEntries = getAesEntriesByServerAndMID(serverName, mObj.getMid());
            if (aesEntries != null && !aesEntries.isEmpty()) {

                for (int i = 0; i < aesEntries.size(); i++) {
                    AesEntry aesEntry = (AesEntry) aesEntries.get(i);

                    AesLogImpl.getInstance().trace1(AesLog.LOG_LOCATION, "Removing AesEntry: " + aesEntry.getObjectId());
                    mid = aesEntry.getMid();
                    deleteAesEntry(aesEntry.getObjectId());
                }
            }

            aesEntries = getAesEntriesByMID(mObj.getMid());

            // A null list means the query failed, so the MappedObject is kept because it cannot be
            // confirmed that nothing still references it.
            if (aesEntries != null && aesEntries.isEmpty()) {


                AesLogImpl.getInstance().trace2(AesLog.LOG_LOCATION, "Removing MappedObject: " + mObj.getObjectId(), " mid=" + mObj.getMid());
                deleteMappedObject(mObj.getObjectId());
            }
        }

    }

    public List getAesEntriesByServerName(String serverName) {

        Expression expression = Exprs.eq("serverName", serverName);
        return retrieveAesEntries(expression);
    }

    public List getAesEntriesByServerAndClassName(String serverName, String aesClassName) {

        Expression expression = Exprs.eq(
                "serverName", serverName).and(Exprs.eq("aesClassName", aesClassName));

        return retrieveAesEntries(expression);
    }

    /**
     * Only AesNetworkDesign is handled. It returns this server's AesBuilding entries whose entry
     * mask equals 1; any other class gives null.
     */
    public List getSpecialAesEntries(String serverName, Class clazz) {

        if (clazz == AesNetworkDesign.class) {

            Expression expression = Exprs.andList(new Expression[]{
                        Exprs.eq("serverName", serverName),
                        Exprs.eq("aesClassName", "AesBuilding"),
                        Exprs.eq("entryMask", Integer.valueOf(1)),});

            return retrieveAesEntries(expression);
        }

        return null;
    }

    public List getAesEntriesByServerAndMID(String serverName, long mid) {

        Expression expression = Exprs.eq(
                "serverName", serverName).and(Exprs.eq("mid", new Long(mid)));

        return retrieveAesEntries(expression);
    }

    /**
     * Matches on pmid, so it finds the children mapped under this mid, not the entries of the
     * object itself.
     */
    public List getAesEntriesByServerAndParentMID(String serverName, long pmid) {

        Expression expression = Exprs.eq(
                "serverName", serverName).and(Exprs.eq("pmid", new Long(pmid)));

        return retrieveAesEntries(expression);
    }

    public List getAesEntriesByMID(long mid) {
         Expression expression = 
         		Exprs.eq("mid", new Long(mid));

        return retrieveAesEntries(expression);
    }

    /**
     * Uses the same key as mapAesEntry. It returns the first match, or null when nothing is found
     * or the query fails.
     */
    public AesEntry getAesEntry(String serverName, String aesClassName, long objectId) {
        List aesEntries = retrieveAesEntries(aesEntryKey(serverName, aesClassName, objectId));
        AesEntry aesEntry = null;

        if (aesEntries != null && aesEntries.size() > 0) {
            aesEntry = (AesEntry) aesEntries.get(0);
        }

        return aesEntry;
    }


    public AesEntry getAesEntryByServerAndClassAndMID(String serverName, String aesClassName, long mid) {
    	Expression expression =
    		Exprs.andList(new Expression[] {
    			Exprs.eq("serverName", serverName),
    			Exprs.eq("aesClassName", aesClassName),
    			Exprs.eq("mid", new Long(mid)),
    	});
    
    	List aesEntries = retrieveAesEntries(expression);
    	AesEntry aesEntry = null;
    	
    	if (aesEntries != null && aesEntries.size() > 0) {
    		aesEntry = (AesEntry)aesEntries.get(0);
    	}
    
    	return aesEntry;
    }

    public MappedObject getMappedObject(long nmsOid) {

        List objs = retrieveMappedObjects(Exprs.eq("nmsOid", new Long(nmsOid)));
        MappedObject mObj = null;
        if (objs != null && !objs.isEmpty()) {
            mObj = (MappedObject) objs.get(0);
        }
        return mObj;
    }

    /**
     * Fetches the MappedObject whose id is the given mid. Any exception is dropped without logging
     * and becomes null.
     */
    public MappedObject getMappedObjectByMID(long mid) {
        MappedObject mObj = null;
        try {
            mObj = ConfigurationService.getInstance().getObjectById(MappedObject.class, mid);
        } catch (Exception e) {
            return null;
        }
        return mObj;
    }

    public boolean doesAesEntryExist(String serverName, String aesClassName, long objectId) {
        AesEntry aesEntry = getAesEntry(serverName, aesClassName, objectId);

        return (aesEntry != null);
    }

    /**
     * Failures are logged and swallowed; the caller cannot tell whether the insert happened.
     */
    public void insertMappedObject(MappedObject aesObject) {

        try {
            ConfigurationService.getInstance().addObject(aesObject);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " Trying to add MappedObject, ", "" + aesObject.getNmsOid(), e.getMessage());
        }
    }

    /**
     * Returns false only when the delete throws; the value returned by deleteObjectById is not
     * used here, unlike in deleteAesEntry.
     */
    public boolean deleteMappedObject(long objectId) {

        boolean result = true;
        
        try {
            ConfigurationService.getInstance().deleteObjectById(MappedObject.class, objectId);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " Trying to delete MappedObject, ", Long.toString(objectId), e.getMessage());
            result = false;
        }
        
        return result;
    }

    /**
     * Null on failure. map() then returns -1 without inserting a new MappedObject.
     */
    public MappedObject updateMappedObject(MappedObject aesObject) {

        MappedObject result = null;
        
        try {
            result = (MappedObject) ConfigurationService.getInstance().updateObject(aesObject);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " Trying to update MappedObject, ", "" + aesObject.getNmsOid(), e.getMessage());
        }
        
        return result;
    }

    public void insertAesEntry(AesEntry aesEntry) {

        try {
            ConfigurationService.getInstance().addObject(aesEntry);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " Trying to add AesEntry, ", aesEntry.getAesExternalKey(), e.getMessage());
        }
    }

    /**
     * Returns what deleteObjectById reports, or false if it throws.
     */
    public boolean deleteAesEntry(long objectId) {

        boolean result = true;
        
        try {
            result = ConfigurationService.getInstance().deleteObjectById(AesEntry.class, objectId);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " Trying to delete AesEntry, ", Long.toString(objectId), e.getMessage());
            result = false;
        }
        
        return result;
    }

    /**
     * Returns null on failure, which makes mapAesEntry insert a new entry.
     */
    public AesEntry updateAesEntry(AesEntry aesEntry) {

        AesEntry result = null;
        
        try {
            result = (AesEntry) ConfigurationService.getInstance().updateObject(aesEntry);
        } catch (Exception e) {
            AesLogImpl.getInstance().error3(AesLog.LOG_LOCATION, " Trying to update AesEntry, ", aesEntry.getAesExternalKey(), e.getMessage());
        }
        
        return result;
    }

    public List getAesEntriesByClass(String aesClassName) {

        Expression expression = Exprs.eq(
                "aesClassName", aesClassName);

        return retrieveAesEntries(expression);
    }

    /** The server, AES class and AES object id that identify one AesEntry. */
    private static Expression aesEntryKey(String serverName, String aesClassName, long objectId) {
        return Exprs.andList(new Expression[] {
                Exprs.eq("serverName", serverName),
                Exprs.eq("aesClassName", aesClassName),
                Exprs.eq("aesObjectId", new Long(objectId)),
            });
    }

    /**
     * A null result from the query becomes an empty list, and any other result is copied into a
     * new ArrayList. If the query throws, null is returned after logging, so callers can tell
     * "none found" (empty) from "failed" (null).
     */
    private List retrieveAesEntries(Expression expression) {

        ArrayList aesEntriesList = null;

        try {
            QueryCriteria entriesQuery = new QueryCriteria(AesEntry.class).setExpression(expression);
            List aesEntries = ConfigurationService.getInstance().getObjectsByQuery(entriesQuery);

            if (aesEntries != null) {
                aesEntriesList = new ArrayList(aesEntries);
            } else {
                aesEntriesList = new ArrayList();
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " AesEntrie(s) not found for:", expression.toString());
        }

        return aesEntriesList;
    }

    /**
     * Follows the same null and empty convention as retrieveAesEntries, but for MappedObject
     * records.
     */
    private List retrieveMappedObjects(Expression expression) {

        ArrayList mappedObjectList = null;

        try {
            QueryCriteria mappedObjectsQuery = new QueryCriteria(MappedObject.class).setExpression(expression);
            List mappedObjects = ConfigurationService.getInstance().getObjectsByQuery(mappedObjectsQuery);

            if (mappedObjects != null) {
                mappedObjectList = new ArrayList(mappedObjects);
            } else {
                mappedObjectList = new ArrayList();
            }
        } catch (Exception ex) {
            AesLogImpl.getInstance().error2(AesLog.LOG_LOCATION, " MappedObject(s) not found for:", expression.toString());
        }

        return mappedObjectList;
    }

    /**
     * Uses the managed object's objectId as the NMS id and stamps the current time; the modified
     * flag is not set here.
     */
    public static MappedObject constructMappedObj(ManagedObject mo) throws InternalException {

        MappedObject mObj = new MappedObject();
        mObj.setNmsOid(mo.getObjectId());
        long now = System.currentTimeMillis();
        mObj.setSyncTime(now);

        return mObj;
    }

    /**
     * Also clears the modified flag, as map() does for an existing record before updating it.
     */
    public static MappedObject constructMappedObj(long oid, long syncTime) {

        MappedObject mObj = new MappedObject();
        mObj.setNmsOid(oid);
        long now = syncTime;
        mObj.setSyncTime(now);
        mObj.setIsModified(false);
        return mObj;
    }

    /**
     * aesObjectId is the server-side id that getAesEntry and mapAesEntry match on.
     */
    public static AesEntry constructAesEntry(String aesClassName, String aesExternalKey, long aesObjectId, String serverName, long mid, long pmid, long syncTime, int entryMask) {

        AesEntry aesEntry = new AesEntry();
        aesEntry.setAesClassName(aesClassName);
        aesEntry.setAesExternalKey(aesExternalKey);
        aesEntry.setAesObjectId(aesObjectId);
        aesEntry.setMid(mid);
        aesEntry.setPmid(pmid);
        aesEntry.setServerName(serverName);
        aesEntry.setSyncTime(syncTime);
        aesEntry.setEntryMask(entryMask);

        return aesEntry;
    }

}
