/*
 * Backs the FTP server's user store with FTPUser records kept by the shared ConfigurationService
 * instead of the library's own storage. It converts between the library's User and FTPUser in each
 * direction, and looks records up by a match on the userName field. Every public method is
 * synchronized on the manager, so save's existence check and its add or update run without another
 * call of this manager in between. The read methods catch lookup failures, log them through the
 * FTP config's logger, and return a neutral result: null, an empty list or false.
 */
package com.cisco.server.aaa;

import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.managedobjects.admin.FTPUser;
import com.cisco.server.services.ConfigurationService;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import ranab.server.ftp.FtpConfig;
import ranab.server.ftp.usermanager.User;
import ranab.server.ftp.usermanager.UserManager;

public class FTPUserManager extends UserManager{

	/**
	 * Taken from the service singleton when the manager is built and shared by all its methods.
	 */
	ConfigurationService configService = ConfigurationService.getInstance();
	/**
	 * Passes the config to UserManager, and getConfig() later supplies the logger used in the
	 * catch blocks.
	 */
	public FTPUserManager(FtpConfig argConfig) {
		super(argConfig);
	}
	
	/**
	 * Decides between insert and update by calling doesExist. That call yields false on a lookup
	 * error as well as for an unknown name, so in either case an insert is attempted. Errors from
	 * the service itself propagate to the caller.
	 */
	public synchronized void save(User argUser) throws Exception {
		//1. if the user does not exist, add the user
		if (!(doesExist(argUser.getName()))) {
			// Password, home, enabled flag, write permission, idle time and both rates are copied
			// from the User. The user name serves as the lookup key for every other method.
			FTPUser ftpUser = new FTPUser();
			ftpUser.setUserName(argUser.getName());
			ftpUser.setUserPassword(argUser.getPassword());
			ftpUser.setUserHome(argUser.getVirtualDirectory().getRootDirectory());
			ftpUser.setEnable(argUser.getEnabled());
			ftpUser.setWritePermissons(argUser.getVirtualDirectory().getWritePermission());
			ftpUser.setMaxIdleTime(argUser.getMaxIdleTime());
			ftpUser.setMaxUploadRate(argUser.getMaxUploadRate());
			ftpUser.setMaxDownloadRate(argUser.getMaxDownloadRate());
			configService.addObject(ftpUser);
		}
		else {
			//2. if the user exists, update the user
			QueryCriteria queryCriteria = new QueryCriteria(FTPUser.class);
	        queryCriteria.setExpression(Exprs.eq("userName",argUser.getName()));
			FTPUser ftpUser = (FTPUser)configService.getObjectByKeyQuery(queryCriteria);
			// A null password on the incoming User keeps the stored one, so a save that carries no
			// password leaves the old credential in place.
			if (argUser.getPassword() != null) {
				ftpUser.setUserPassword(argUser.getPassword());
			}
			// Unlike the password, these fields are always overwritten with the incoming values.
			ftpUser.setUserHome(argUser.getVirtualDirectory().getRootDirectory());
			ftpUser.setEnable(argUser.getEnabled());
			ftpUser.setWritePermissons(argUser.getVirtualDirectory().getWritePermission());
			ftpUser.setMaxIdleTime(argUser.getMaxIdleTime());
			ftpUser.setMaxUploadRate(argUser.getMaxUploadRate());
			ftpUser.setMaxDownloadRate(argUser.getMaxDownloadRate());
			configService.updateObject(ftpUser);
		}
        
    }
	
	public synchronized void delete(String argUserName) throws Exception{
		QueryCriteria queryCriteria = new QueryCriteria(FTPUser.class);
        queryCriteria.setExpression(Exprs.eq("userName",argUserName));
		FTPUser ftpUser = (FTPUser)configService.getObjectByKeyQuery(queryCriteria);
		// Deleting a name with no matching record does nothing.
		if(ftpUser != null){
			configService.deleteObject(ftpUser);
		}
		
	}
	
	 /**
     * Get user by user name.
     */
    public synchronized User getUserByName(String argUserName) {
    	User user = null;
    	QueryCriteria queryCriteria = new QueryCriteria(FTPUser.class);
        queryCriteria.setExpression(Exprs.eq("userName",argUserName));
        try{
        	FTPUser ftpUser =  (FTPUser)configService.getObjectByKeyQuery(queryCriteria);
        	user = new User();
        	user.setName(ftpUser.getUserName());
        	user.getVirtualDirectory().setRootDirectory(new File(ftpUser.getUserHome()));
        	user.setEnabled(ftpUser.getEnable());
        	user.getVirtualDirectory().setWritePermission(ftpUser.getWritePermissons());
        	user.setMaxIdleTime((int)ftpUser.getMaxIdleTime());
        	user.setMaxUploadRate(ftpUser.getMaxUploadRate());
        	user.setMaxDownloadRate(ftpUser.getMaxDownloadRate());
        }catch (Exception argError) {
        	// A lookup error or a missing record lands here, since dereferencing a null result
        	// throws. The caller then gets null rather than an exception.
        	getConfig().getLogger().error(argError);  
        	// Clears a User that may have been partly filled before the failure.
        	user = null;
		}
        return user;
    }
	
	/**
     * Get all user names.
     */
    public synchronized Collection getAllUserNames() {
    	ArrayList argUserNameList = new ArrayList();
    	QueryCriteria queryCriteria = new QueryCriteria(FTPUser.class);
    	try{
    		// The query has no expression, so every FTPUser record is read; names are returned in
    		// the order the service gives them.
    		List userNameList = configService.getObjectsByQuery(queryCriteria);
    		Iterator userNameListIterator = userNameList.iterator();
    		while (userNameListIterator.hasNext()) {
				FTPUser fTPUser = (FTPUser) userNameListIterator.next();
				argUserNameList.add(fTPUser.getUserName());
			}
    		
    	}catch (Exception argError) {
    		// On failure, the names gathered so far are returned and the error is only logged.
    		getConfig().getLogger().error(argError);
		}
		return argUserNameList;
    }
    

    /**
     * Check if the user already exist.
     */
    public synchronized boolean doesExist(String argUserName) {
    	boolean argDoesExist = false;
    	QueryCriteria queryCriteria = new QueryCriteria(FTPUser.class);
        queryCriteria.setExpression(Exprs.eq("userName",argUserName));
        try{
        	// The service checks for presence only; no record is loaded.
        	argDoesExist = configService.isManagedObjectPresent(queryCriteria);
        }catch (Exception argError) {
        	// A failed check reports "not present", which sends save to its insert path.
        	argDoesExist = false;
        	getConfig().getLogger().error(argError);  
		}
        return argDoesExist;
    }
    /**
     * User authenticate method
     */
    public synchronized boolean authenticate(String argUserName, String argPassword) {
    	boolean authenticate = false;
    	QueryCriteria queryCriteria = new QueryCriteria(FTPUser.class);
        queryCriteria.setExpression(Exprs.eq("userName",argUserName));
        try{
        	// No record for the name means a null result, and the next line then throws into the
        	// catch, so the result is false.
        	FTPUser ftpUser = (FTPUser)configService.getObjectByKeyQuery(queryCriteria);
        	String storedPassword = ftpUser.getUserPassword();
        	// Both passwords must be non-null. They are compared as UTF-8 bytes with
        	// MessageDigest.isEqual, which scans the full length and does not stop at the first
        	// differing byte.
        	authenticate = storedPassword != null && argPassword != null
        			&& MessageDigest.isEqual(storedPassword.getBytes(StandardCharsets.UTF_8),
        					argPassword.getBytes(StandardCharsets.UTF_8));
        	// The result is already false when no password is stored. The throw sends that case
        	// through the catch, so it is also logged.
        	if (storedPassword == null) {
        		throw new NullPointerException();
        	}
        }catch (Exception argError) {
        	// Any failure in lookup or comparison denies access.
        	authenticate = false;
        	getConfig().getLogger().error(argError);  
		}
        return authenticate;
    }
}
