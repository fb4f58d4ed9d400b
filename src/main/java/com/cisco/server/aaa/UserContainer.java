package com.cisco.server.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.AccountHelper;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * This object container aggregates all attributes of a User Session to simplify
 * the maintenance of large amount of properties. UI Sessions will handle as
 * many UserContainer instances as currently active context roots with user
 * sessions in the container.
 */
public class UserContainer implements Serializable {

    // ## serialVersionUID ############
    private static final long serialVersionUID = -1583284094233087075L;

    // random source for form submit ids
    private static final SecureRandom FORM_ID_RANDOM = new SecureRandom();

    // ## member variables ############

    // default locale of the user
    private Locale locale;

    // width of the output window
    private int windowWidth;

    // users name
    private String username = "";

    // group(s) assigned to this user
    private Vector Groupnames;

    // permissions and task names of the current session
    private String[] userPermissions;

    // a hashmap to check on form resubmission, is always an attributes within
    // the session
    private java.util.HashMap formSubmitLog;
    
    // the users ip address
    private String userIpAddress;
    
    // indicates a user has logged in
    private boolean loggedIn;
    
    // indicates this user is wcs or portal root user
    private boolean rootUser;
    
    // partition names that this user is associated with
    private String[] allowedPartitions;
    
    // current partition name that the user has selected
    private String currentPartitionName;
    
    // current partition maskId
    private PartitionMask currentPartitionMask;
    
    // current partition cache dirty
    private volatile boolean isCurrentPartitionCacheDirty;

    // ## portal specific info ############
    // server name that this user logged onto -- unmodified; could be "localhost" 
    private String serverName;
    
    // portal redirected user: login via portal token intead of wcs local authentication
    private boolean portalRedirectedUser;

    // wcs server name as configured in the portal
    private String wcsNameInPortal;
    
    // portal protocol
    private String portalProtocol ;
    
    // portal server name
    private String portalServerName;
    
    // portal server port
    private String portalServerPort;

    // login method
    private String loginMethod;
  
    
    /** client flash version
     *  the client/browser flash version as reported at the login/landing page.
     */
    private String flashVersion;
    private boolean hasCorrectFlashVersion;

    
    /**
     * Default Constructor
     */
    public UserContainer() {
        // The constructor runs initialize() because deserialization does not call it, so a
        // deserialized instance keeps its serialized formSubmitLog and width.
        super();
        initialize();
        // The partition mask starts clean, so getCurrentPartitionMask returns the set mask (null
        // by default) until the cache is marked dirty.
        isCurrentPartitionCacheDirty = false;
    }

    /**
     * Set the Default locale of the user
     * 
     * @param pLoc
     *            Locale
     */
    public void setLocale(Locale pLoc) {
        locale = pLoc;
    }

    /**
     * Retrieve the default locale of the user
     * 
     * @return locale
     */
    public Locale getLocale() {
        return locale;
    }

    /**
     * Set the width of the window of the user
     * 
     * @param pWinWidth
     *            int representing the width in pixels of output
     */
    public void setWindowWidth(int pWinWidth) {
        windowWidth = pWinWidth;

    }

    /**
     * Retrieve the width of the output window
     * 
     * @return int
     */
    public int getWindowWidth() {
        return windowWidth;
    }

    /**
     * Initialize the UserContainer instance
     * 
     */
    private void initialize() {
        // Default window width used until setWindowWidth is called.
        windowWidth = 100;
        // Every form-id method uses formSubmitLog without a null check, so it must exist from
        // construction on.
        formSubmitLog = new HashMap();
    }

    /**
     * Release the UserContainer instance from all bound objects
     * 
     */
    public void cleanUp() {
    }

    /**
     * Retrieves the current username logged into this session
     * 
     * @return String
     */
    public String getUsername() {
        // The username is "" rather than null until setUsername is called.
        return username;
    }

    /**
     * Set the username for this session
     * 
     * @param pUsername
     *            String
     */
    public void setUsername(String pUsername) {
        username = pUsername;
    }

    /**
     * Retrieve the login method for this session
     * 
     * @return String
     */
    public String getLoginMethod() {
        return loginMethod;
    }

    /**
     * Set the login method for this session
     * 
     * @param pLoginMethod
     *            String
     */
    public void setLoginMethod(String pLoginMethod) {
        loginMethod = pLoginMethod;
    }

    /**
     * Get a Vector of groups that are part this session
     * 
     * @return Vector
     */
    public Vector getGroupnames() {
        // This returns the same Vector that was set, with no copy, so changes by the caller show
        // up in this container.
        return Groupnames;
    }

    /**
     * Add the names of all groups that are part of this session
     * 
     * @param pGroupnames
     *            Vector
     */
    public void setGroupnames(Vector pGroupnames) {
        Groupnames = pGroupnames;
    }

    /**
     * Get an array of task names valid for this session
     * 
     * @return String[]
     */
    public String[] getUserPermissions() {
        // This returns the same array that was set, with no copy.
        return userPermissions;
    }

    /**
     * @return Returns the ipaddress of the user.
     */
    public String getUserIpAddress() {
        return userIpAddress;
    }

    /**
     * @return Returns true if user is logged-in, false otherwise.
     */
    public boolean isLoggedIn() {
        return loggedIn;
    }
    
    /**
     * @return Returns true if user is root user, false otherwise.
     */
    public boolean isRootUser() {
        return rootUser;
    }
    
    /**
     * @return true if user who redirected via portal.
     *  otherwise false meaning user has logged in via wcs local authentication.
     */
    public boolean isPortalRedirectedUser() {
        return portalRedirectedUser;
    }

    /**
     * @return name of server in the URL.
     */
    public String getServerName() {
        return serverName;
    }


    /**
     * @return Returns WCS server name in the Portal configuration page.
     */
    public String getWcsNameInPortal() {
        return wcsNameInPortal;
    }

    /**
     * @return Returns in portal use protocol.
     */
    public String getPortalProtocol() {
        return portalProtocol;
    }

    /**
     * @return Returns in portal use host name
     */
    public String getPortalServerName() {
        return portalServerName;
    }

    /**
     * @return Returns in portal use port
     */
    public String getPortalPort() {
        return portalServerPort;
    }
        
    /**
     * @return Returns in portal use host url
     */
    public String getPortalUrl() {
        if (portalProtocol.equalsIgnoreCase("http")) {
            if (portalServerPort.equals("80"))
                return portalProtocol + "://" + portalServerName;
            else
                return portalProtocol + "://" + portalServerName + ":" + portalServerPort ;
        } else {
            if (portalServerPort.equals("443"))
                return portalProtocol + "://" + portalServerName;
            else
                return portalProtocol + "://" + portalServerName + ":" + portalServerPort ;
        }
    }

    /**
     * Add a valid set of task permissions for this session
     * 
     * @param pUserPermissions
     *            String[]
     */
    public void setUserPermissions(String[] pUserPermissions) {
        userPermissions = pUserPermissions;
    }

    /**
     * @param pUserIpAddress
     *            IP Address of the user.
     */
    public void setUserIpAddress(String pUserIpAddress) {
        this.userIpAddress = pUserIpAddress;
    }

    /**
     * @param pLoggedIn
     *            Sets this user as logged-in if true, logged-out otherwise.
     */
    public void setLoggedIn(boolean pLoggedIn) {
        this.loggedIn = pLoggedIn;
    }

    /**
     * @param pRootUser
     *            Sets this user as root user if true.
     */
    public void setRootUser(boolean pRootUser) {
        rootUser = pRootUser;
    }
    
    /**
     * Marks whether this user was redirected via portal.
     */
    public void setPortalRedirectedUser(boolean redirected) {
        portalRedirectedUser = redirected;
    }

    /**
     * Add a valid formid for the form with the given id
     * 
     * @param pName
     *            String
     */
    public synchronized void addFormSubmitId(String pName) {
        //do clean up if too many forms are sitting around.
        if (formSubmitLog.size() == 100) {
            // When the log holds exactly 100 ids, the oldest half is evicted. Each value is the
            // insertion position as a String. Ids at positions below 50 are removed, and the rest
            // move down by 50. For example, positions 0..99 become 50 ids at 0..49, and the new id
            // then gets position 50. Because the check runs at 100 on every add, the log never
            // holds more than 100 ids.
            Iterator keys = formSubmitLog.keySet().iterator();
            String key = null;
            while(keys.hasNext()) {
                key = (String)keys.next();
                int age = Integer.parseInt((String) formSubmitLog.get(key));
                
                if (age < 50) {
                    // Removal must go through the iterator, or the HashMap would throw
                    // ConcurrentModificationException. Replacing the value of an existing key
                    // during iteration is not a structural change, so the put below is allowed.
                    keys.remove();
                } else {
                    formSubmitLog.put(key, Integer.toString(age - 50));
                }
            }
        }
        // The position is the size before insertion. Adding an id that is already present
        // overwrites its position and does not grow the log.
        formSubmitLog.put(pName, Integer.toString(formSubmitLog.size()));
    }

    /**
     * Check if the provide formid is valid for this session
     * 
     * @param pName
     *            String
     * @return boolean
     */
    public synchronized boolean isFormSubmitIdUsed(String pName) {
        // This returns true only while the id is still in the log. An id evicted by
        // addFormSubmitId reads as unused again.
        return formSubmitLog.containsKey(pName);
    }

    /**
     * Get an unique form submit id
     * 
     * @return
     */
    public String getUniqueFormSubmitId() {
        // The id is a random double rendered as text, such as "0.7315...". It is not checked
        // against formSubmitLog.
        return Double.toString(FORM_ID_RANDOM.nextDouble());
    }

    /**
     * Set the server name to which this user is logged on
     * Note: server name here is in the URL address, which might be "localhost"
     * if user logon using default URL. 
     * 
     * @param pServerName server name to be set.
     */
    public void setServerName(String pServerName) {
        this.serverName = pServerName;
    }
    
    
    /**
     * Set WCS server name as configured in the portal configuration page
     *  
     * @param pServerName
     *            String
     */
    public void setWcsNameInPortal(String pServerName) {
        this.wcsNameInPortal = pServerName;
    }
    
    /**
     * Sets the protocol in case in portal use
     * @param protocol
     */
    public void setPortalProtocol(String protocol) {
        portalProtocol = protocol;
    }
    
    /**
     * Sets the server name in case in portal use
     * @param pServerName
     */
    public void setPortalServerName(String pServerName)
    {
        portalServerName = pServerName;
    }
    
    /**
     * Sets the server port in case in portal use
     * @param pServerPort
     */
    public void setPortalServerPort(String pServerPort)
    {
        portalServerPort = pServerPort;
    }
    
    /**
     * return true if the users and groups task is associated with this session, false otherwise.
     * 
     * @return True or false.
     */
    public boolean isUserTaskPresent() {
    	// The match is exact and case-sensitive. Null or empty permissions give false.
    	boolean present = false;
    	if (userPermissions != null) {
    		for (int i = 0; i < userPermissions.length; i++) {
    			if ("Users and Groups".equals(userPermissions[i])) {
    				return true;
    			}
    		}
    		return present;
    	}
    	return present;
    }

    /** 
     * @return Returns associated partition name(s) that the user is allowed to access.
     */
    public String[] getAllowedPartitions() {
        return allowedPartitions;
    }
    
    /** Sets partition name(s) that the user is allowed to access.
     */
    public void setAllowedPartitions(String[] pPartitions) {
        allowedPartitions = pPartitions;
    }
    
    /** 
     * @return Returns computed current partition mask  from current partition name.
     */
    public PartitionMask getCurrentPartitionMask() {
        // The mask is recomputed only when the dirty flag is set. If the partition is not found,
        // the previous mask is kept but the flag is still cleared, so no retry happens until the
        // flag is set again.
        if (isCurrentPartitionCacheDirty) {
            Partition partition = AccountHelper.getPartitionByName(getCurrentPartitionName());
            if (partition != null) {
                setCurrentPartitionMask(partition.computePartitionMask());
            }
            isCurrentPartitionCacheDirty = false;
        }
        return currentPartitionMask;
    }
    
    /** 
     * Sets partition mask as constructed from partition name.
     */
    public void setCurrentPartitionMask(PartitionMask pPartitionMask) {
       currentPartitionMask =  pPartitionMask;
    }

    /** 
     * @return Returns current partition(s) name that the user has selected.
     */
    public String getCurrentPartitionName() {
        return currentPartitionName;
    }
    
    /** 
     * @return Returns true if root/Virtual Domain is currently selected/enabled.
     * The root partition has the name 'root'.
     */
    public boolean isCurrentPartitionRoot() {
        // The match is exact and case-sensitive. A null name gives false.
        return ("root".equals(currentPartitionName)) ? true : false;
    }
        
    /** Sets current partition name that the user has selected.
     */
    public void setCurrentPartitionName(String pPartitionName) {
        currentPartitionName = pPartitionName;
    }

    /** 
     * @return Returns current partition(s) that the user has selected.
     */
    public Partition getCurrentPartition() throws InternalException {
        // Unlike the mask, the partition is looked up again on every call.
        return Partition.getPartitionByName(currentPartitionName);
    }
    
    /** 
     * @return Returns current partition id that the user has selected.
     */
    public int getCurrentPartitionId() throws InternalException {
       return Partition.getPartitionByName(currentPartitionName).getPartitionId();
    }
    
    /**
     * @param flashVersion The flashVersion to set.
     */
    public void setFlashVersion(String flashVersion) {
        this.flashVersion = flashVersion;
    }
    
    /**
     * @return Returns the flashVersion.
     */
    public String getFlashVersion() {
        return flashVersion;
    }
    
    /**
     * @param hasCorrectFlashVersion The hasCorrectFlashVersion to set.
     */
    public void setHasCorrectFlashVersion(boolean hasCorrectFlashVersion) {
        this.hasCorrectFlashVersion = hasCorrectFlashVersion;
    }
    
    /**
     * @return Returns true if the user has correct flash version installed at least the version reported previously.
     */
    public boolean getHasCorrectFlashVersion() {
        return hasCorrectFlashVersion;
    }

    /**
     * @return if current partition cache dirty
     */
    public boolean isCurrentPartitionCacheDirty() {
        return isCurrentPartitionCacheDirty;
    }

    /**
     * @param isCurrentPartitionCacheDirty set current partition cache dirty
     */
    public void setCurrentPartitionCacheDirty(boolean isCurrentPartitionCacheDirty) {
        this.isCurrentPartitionCacheDirty = isCurrentPartitionCacheDirty;
    }

}
