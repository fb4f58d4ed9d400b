/*
 * Seeds the database with the default WIPS profiles stored as files and keeps their names sorted
 * for callers. The static initializer builds the single instance when the class loads. The
 * constructor takes the profile names from WipsFileHandler and, for each name, inserts a
 * default-profile row or refreshes the stored content, each in its own transaction. When no
 * profile files exist, it reads the names from rows flagged as default instead. Initializer
 * failures are only logged, which leaves instance null so that getInstance builds it again.
 */
package com.cisco.server.wips.common;

import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.managedobjects.wips.WcsWipsProfile;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WipsDefaultProfileHandler {

	private List<String> profileNameList = null;
	public static WipsDefaultProfileHandler instance = null;
	static {
		try {
			if (instance == null) {
				instance = new WipsDefaultProfileHandler();
			}
		} catch (Exception e) {
			// Logging instead of rethrowing keeps a construction failure from failing class
			// initialization.
			AesLogImpl.getInstance().throwing(e);
		}
	}

	private WipsDefaultProfileHandler() throws Exception {

		//****** Read all the default xml profiles files *******
		profileNameList = WipsFileHandler.getAllDefaultProfiles();
		if (profileNameList != null && !profileNameList.isEmpty()) {
			for (String profileName : profileNameList) {
				String profileContext = WipsFileHandler.getDefaultProfileByName(profileName);
				// Existence is checked per name before writing, so running the constructor again
				// updates rows instead of adding duplicates.
				boolean isDefaultProfileExistInDb = isWipsProfileByDescExistInWcsDb(profileName);
				if (isDefaultProfileExistInDb == false) {
					insertWipsProfileInWcsDb(profileName, profileContext);
				} else {
					updateWipsProfileInWcsDb(profileName, profileContext);
				}
			}
		} else // ****** Read the default profile names from the database when no profile files are found *****
		{
			// Rows are matched on the string "true" for defaultProfile here, while the other
			// queries compare it with the boolean true.
			profileNameList = getWipsProfileNamesFromWcsDb("defaultProfile", "true");
		}
		// Sorting happens in both branches, and the list is non-null here because the database
		// branch always returns a list.
		Collections.sort(profileNameList);
	}

	public boolean isWipsProfileByDescExistInWcsDb(String profileName) throws Exception {

		// Only rows flagged as default count, so a user profile that shares the name does not
		// prevent the insert.
		QueryCriteria q = new QueryCriteria(WcsWipsProfile.class).setExpression(Exprs.eq("profileName", profileName).and(Exprs.eq("defaultProfile", true)));
		if (ConfigurationService.getInstance().getObjectCount(q) != 0) {
			return true;
		}
		return false;
	}

	private static void insertWipsProfileInWcsDb(String profileName, String profileContext) throws Exception {

		UserTransaction transaction = null;
		try {
			transaction = PersistenceService.getInstance().beginTransaction("WipsDefaultProfileHandler.insertWipsProfile");
			WcsWipsProfile wcsWipsProfile = new WcsWipsProfile();
			wcsWipsProfile.setProfileDesc(profileName);
			wcsWipsProfile.setProfileName(profileName);
			wcsWipsProfile.setProfileContent(profileContext);
			// The profile name also serves as the description and as the unique name.
			wcsWipsProfile.setUniqueName(profileName);
			wcsWipsProfile.setDefaultProfile(true);
			ConfigurationService.getInstance().addObject(wcsWipsProfile);
			// Commit is requested only after addObject returns; when addObject throws, end() runs
			// in finally without that request.
			transaction.setCommitOnEnd(true);
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(e);
			throw new Exception("Unable to save profile. " + e.getMessage());
		} finally {
			if (transaction != null) {
				try {
					transaction.end();

				} catch (Exception e) {
					AesLogImpl.getInstance().throwing(e);
					// An exception thrown here replaces any exception already propagating from the
					// try block.
					throw new Exception("Unable to save profile. " + e.getMessage());
				}
			}
		}
	}

	private static void updateWipsProfileInWcsDb(String profileName, String profileContext) throws Exception {

		UserTransaction transaction = null;
		try {
			transaction = PersistenceService.getInstance().beginTransaction("WipsDefaultProfileHandler.updateWipsProfile");
			 
			QueryCriteria q = new QueryCriteria(WcsWipsProfile.class).setExpression(Exprs.eq("profileName", profileName).and(Exprs.eq("defaultProfile", true)));
			// This step expects the row found by isWipsProfileByDescExistInWcsDb to still be
			// present. Only the content changes, not the name or the flags.
			WcsWipsProfile wcsWipsProfile = (WcsWipsProfile)ConfigurationService.getInstance().getObjectByKeyQuery(q);
			wcsWipsProfile.setProfileContent(profileContext);
			ConfigurationService.getInstance().updateObject(wcsWipsProfile);
			transaction.setCommitOnEnd(true);			
			
		} catch (Exception e) {
			AesLogImpl.getInstance().throwing(e);
			throw new Exception("Unable to update profile. " + e.getMessage());
		} finally {
			if (transaction != null) {
				try {
					transaction.end();

				} catch (Exception e) {
					AesLogImpl.getInstance().throwing(e);
					throw new Exception("Unable to update profile. " + e.getMessage());
				}
			}
		}
	}

	
	@SuppressWarnings("unchecked")
	private List<String> getWipsProfileNamesFromWcsDb(String fieldName, String value) throws Exception {

		QueryCriteria q = new QueryCriteria(WcsWipsProfile.class).setExpression(Exprs.eq(fieldName, value));
		List<WcsWipsProfile> profileList = (List<WcsWipsProfile>) ConfigurationService.getInstance().getObjectsByQuery(q);
		List<String> profileNameList = new ArrayList<String>();
		for (WcsWipsProfile wcsWipsProfile : profileList) {
			profileNameList.add(wcsWipsProfile.getProfileName());
		}
		return profileNameList;
	}

	/**
	 * Returns the instance built at class loading, or retries construction if that attempt failed.
	 */
	public static WipsDefaultProfileHandler getInstance() throws Exception {
        if (instance == null) {
            instance = new WipsDefaultProfileHandler();
        }
        return instance;
    }
	
	/**
	 * Manual check that builds the handler and reads the names; any exception is swallowed.
	 */
	public static void main(String[] args) {
		try {
			WipsDefaultProfileHandler s = WipsDefaultProfileHandler.getInstance();
			s.getProfileNameList();
		} catch (Exception e) {
		}

	}

	public List<String> getProfileNameList() {
		return profileNameList;
	}

	/**
	 * Replaces the cached list, so later getProfileNameList calls return the new list, which stays
	 * unsorted unless the caller sorted it.
	 */
	public void setProfileNameList(List<String> profileNameList) {
		this.profileNameList = profileNameList;
	}

}
