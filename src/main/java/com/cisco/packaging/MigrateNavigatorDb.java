/*
 * Upgrades an existing database to the packaged schema and migrates its data. It starts the
 * database server if it is not already running and checks the installed version against the
 * package version, once in WCS numbering and once in Navigator numbering. It then runs the general
 * SQL and, inside a begin/finish schema-update window, the WCS and then the Navigator migration
 * scripts. Finally it adds user-group tasks chosen by the installed Navigator release and updates
 * the schema preferences. It stops the server afterwards only if it started it; a separate helper
 * deletes inventory objects whose wcsAddress matches no regional WCS.
 */
package com.cisco.packaging;

import com.lorrono.common.util.AesVersion;
import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.query.Results;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.portal.RegionalWcs;
import com.cisco.server.managedobjects.servicedomain.ServiceDomain;
import com.cisco.server.persistence.util.PersistenceUtil;
import com.cisco.server.portal.PortalService;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.NavigatorToWCSVersion;
import com.cisco.server.util.Version;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import com.lorrono.common.logging.AesLog;

public class MigrateNavigatorDb extends MigrateOldDbToNewDb {

	public MigrateNavigatorDb(DBAdmin dba) {
		super(dba);
	}

	/*
	 * Upgrade existing database
	 * This will bring the schema up to the latest version
	 */
	@Override
	public String upgradeDatabase(EnumSet<DBAdmin.RestoreOpts> opts) {
		// Records whether the server was already running, so the finally block stops only a server
		// this method started.
		boolean serverUp = true;
		boolean needsPasswordReset = false;
		String errorString = null;
		
		if (opts.contains(DBAdmin.RestoreOpts.NEEDS_PW_RESET)) {
			needsPasswordReset = true;
		}
			
		if (!_dbAdmin.dbServerUp()) {
			serverUp = false;
			// A nonzero result means the start failed; returning before the try block skips the
			// finally block, so no stop is attempted.
			if (_dbAdmin.startDB("solidmigrate.ini") != 0) {
				return "Failed to start the database server";
			}
		}

		try {

			if (needsPasswordReset) {
				_dbAdmin.setRandomDBPassword();
			}
			
			// Builds the four-part package version from the static Version fields, in the same
			// dotted form that AesVersion parses.
			String navVersionOfPKG = Version.majorNumber + "." + Version.minorNumber + "." + Version.buildNumber + "." + Version.patchNumber;
			String navVersionInstalled = retrieveACSVersion();
			
			String wcsVersionOfPKG = convertNavToWCSVersion(navVersionOfPKG);
			String wcsVersionInstalled = convertNavToWCSVersion(navVersionInstalled);	
			
			// The installed version in WCS numbering; it is used only for the 5.2.52 gate below.
			AesVersion acsVersion = new AesVersion(wcsVersionInstalled);
			
			// Check if we're upgrading from a compatible WCS version
			Map<String, String> migrationMapWCS = prepareMigrationInfoMap(MIGRATION_RESOURCES);
			// validateVersion returns null when the upgrade path is accepted and a message
			// otherwise; both checks finish before any SQL runs.
			String status = validateVersion(wcsVersionInstalled, wcsVersionOfPKG, migrationMapWCS);
			if (status != null) {
				printerr(status);
				errorString = "Failed to restore db due to Version validation failure";
				return errorString;
			}
			
			
			Map<String, String> migrationMapNav = prepareMigrationInfoMap(NAVIGATOR_MIGRATION_RESOURCES);
			// Unlike the WCS check, the Navigator check passes Boolean.TRUE as a fourth argument.
			status = validateVersion(navVersionInstalled, navVersionOfPKG, migrationMapNav, Boolean.TRUE);
			if (status != null) {
				printerr(status);
				errorString = "Failed to restore db due to Navigator Version validation failure";
				return errorString;
			}
						
			// Run the general upgrade SQL
			runSQL("upgrade_general");
			
			// These need to run for upgrades from before 5.2.52
			if (acsVersion.compareTo(new AesVersion("5.2.52.0")) < 0) {
				runSQL("upgrade_preGrgichhills");
			}
			
			PersistenceUtil.UpdateSchemaInfo ustInfo = null;
			
			// A null result means the schema update could not be opened; the migration scripts
			// below must run before finishUpdateSchema closes it.
			ustInfo = _dbAdmin.beginUpdateSchema(true);
			if (ustInfo == null) {
				return "Failed to update database schema";
			}
			println("Loading database schema.  This may take a minute.");
			// The persistence and configuration services are created inside the update window,
			// before any migration scripts run.
			PersistenceService.createInstance();
			ConfigurationService.createInstance();
			println("Schema is loaded.");

			println("Syncing Navigator and WCS schemas");
			println("Running WCS schema upgrade scripts");

			// The WCS scripts run before the Navigator scripts, and each set is selected from its
			// own map by the installed version in matching numbering.
			retrieveAndRunScripts(wcsVersionInstalled, wcsVersionOfPKG, migrationMapWCS, "WCS schema data migration required from ");

			println("Running Navigator schema upgrade scripts");

			retrieveAndRunScripts(navVersionInstalled, navVersionOfPKG, migrationMapNav, "Navigator schema data migration required from ");

			// A nonzero result is a failure; the template and user migrations below are then
			// skipped.
			if (_dbAdmin.finishUpdateSchema(ustInfo) != 0) {
				return "Failed to update database schema";
			}
			
			// The services are created again once the schema update has finished; the portal
			// service is created only here, before the templates and tasks are migrated.
			PersistenceService.createInstance();
			ConfigurationService.createInstance();
			PortalService.createInstance();
	         PostBeringerHibernateCustomMigration postBeringerHibernateCustomMigration =
	            new PostBeringerHibernateCustomMigration(_dbAdmin);
	         postBeringerHibernateCustomMigration.createMissingTemplates();
			// One MigrateUsersAndGroups instance serves whichever of the version-range blocks
			// below applies.
			MigrateUsersAndGroups migrateUsers = new MigrateUsersAndGroups(_dbAdmin);
			
			//migrate data from unencrypted to encrypted
			if ((new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.0.0.0"))>=0) && (new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.1.0.0"))<0)){
				MigrateUnencryptedData persistenceMigration = new MigrateUnencryptedData(_dbAdmin);
				persistenceMigration.migrateData();
				migrateUsers.loadTasksAndGroups();
				migrateUsers.migrateNewDcubedTasks();	
				migrateUsers.migrateNewEdgewoodTasks();
				migrateUsers.migrateNewNavEdgewoodTasks();
				migrateUsers.migratePartitionsToUser();
			}
			
			// migrate existing tasks from 1.1.x
			if ((new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.1.0.0"))>=0) && (new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.2.0.0"))<0)){
				println("Adding new default usergroup tasks for 1.2, 1.3 and 1.4");
				migrateUsers.loadTasksAndGroups();
				migrateUsers.migrateNewEdgewoodTasks();
				migrateUsers.migrateNewNavEdgewoodTasks();
				
				migrateUsers.migrateNewFranciscanTasks();
				migrateUsers.migrateNewNavFranciscanTasks();
				migrateUsers.migrateNewGrgichHillsTasks();
				migrateUsers.migrateNewNavGrgichHillsTasks();
				migrateUsers.migrateNewHeitzTasks();
				migrateUsers.migrateNewNavHeitzTasks();				
				// Only the 1.0.x and 1.1.x blocks move partitions to users.
				migrateUsers.migratePartitionsToUser();
			}
			
			// migrate existing tasks from 1.2.x
			if ((new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.2.0.0"))>=0) && (new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.3.0.0"))<0)){
				println("Adding new default usergroup tasks for 1.3 and 1.4");
				migrateUsers.loadTasksAndGroups();
				migrateUsers.migrateNewFranciscanTasks();
				migrateUsers.migrateNewNavFranciscanTasks();
				migrateUsers.migrateNewGrgichHillsTasks();
				migrateUsers.migrateNewNavGrgichHillsTasks();
				migrateUsers.migrateNewHeitzTasks();
				migrateUsers.migrateNewNavHeitzTasks();
			}
			
			// migrate existing tasks from 1.3.x
			if ((new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.3.0.0"))>=0) && (new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.4.0.0"))<0)){
				println("Adding new default usergroup tasks for 1.4");
				migrateUsers.loadTasksAndGroups();
				migrateUsers.migrateNewGrgichHillsTasks();
				migrateUsers.migrateNewNavGrgichHillsTasks();
				migrateUsers.migrateNewHeitzTasks();
				migrateUsers.migrateNewNavHeitzTasks();
			}
			
			// migrate existing tasks from 1.4.x
			if ((new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.4.0.0"))>=0) && (new AesVersion(navVersionInstalled).compareTo(new AesVersion("1.5.0.0"))<0)){
				println("Adding new default usergroup tasks for 1.5");
				migrateUsers.loadTasksAndGroups();
				migrateUsers.migrateNewHeitzTasks();
				migrateUsers.migrateNewNavHeitzTasks();
			}
			
			// update the schema preferences
			PersistenceUtil.getInstance().updateSchemaPrefs(PersistenceService.getInstance());
			
			println("Restore done");
		} 
		catch (Exception e) {
			printerr("Failed during MigrateNavigatorDb: " + e);
			getLog().throwing(AesLog.LOG_DB, "MigrateNavigatorDb", "upgradeDatabase", e);
			// A value returned here is fixed before the finally block runs, so a stop failure
			// cannot change it.
			return e.toString();
		} finally {
			// Terminate database server; a failure here only replaces the result of a successful run.
			if (!serverUp) {
				try {
					if (_dbAdmin.stopDB() != 0) {
						errorString = "Failed to stop the database server";
					}
				}
				catch(Exception e) {
					printerr(e.toString());
					errorString = "Failed to stop the database server";
				}
			}
		}
		// Null on success, unless stopping a server started by this method failed.
		return errorString;
	}
	
	private void retrieveAndRunScripts(String wcsVersionInstalled, String wcsVersionOfPKG,
			Map<String, String> migrationMapWCS, String scriptType) throws Exception {
		// The parameter names say WCS, but the same method also runs the Navigator scripts; the
		// script list comes from the map entry for the installed version.
		String allScripts = retrieveScripts(migrationMapWCS, wcsVersionInstalled);
		List<String> li = extractScriptList(allScripts);
	
		// The count only picks the message; runUpgradeScripts is called even for an empty list.
		if (li.size() > 0) {
			println(scriptType + wcsVersionInstalled);
		}
		else {
			println("No " + scriptType + wcsVersionInstalled);
		}
		
		runUpgradeScripts(new AesVersion(wcsVersionInstalled),
				new AesVersion(wcsVersionOfPKG), migrationMapWCS, li);
	}
	
	// Helper Methods
	private String convertNavToWCSVersion(String navVersion) {
		// Splits the version into major.minor, which is translated through the map, and
		// build.patch, which is kept as is.
		AesVersion ver = new AesVersion(navVersion);
		String majorMinor = ver.getMajorNumber() + "." + ver.getMinorNumber();
		String buildPatch = ver.getBuildNumber() + "." + ver.getPatchNumber();
		String majorMinorWCS = NavigatorToWCSVersion.versionMap.get(majorMinor);
		return majorMinorWCS + "." + buildPatch;
	}
	
	private Object[] getAllRegionalWCS() throws InternalException {
		// The query returns only the ipAddress property of each RegionalWcs, so the array holds
		// addresses rather than objects.
		QueryCriteria criteria = new QueryCriteria(RegionalWcs.class);
		criteria.setResultType(Results.property("ipAddress"));
		return ConfigurationService.getInstance().getPropertiesByQuery(criteria).toArray();
	}
	
	/*
	 * Deletes all inventory objects that do NOT belong to one of the existing regional wcs
	 * instances. For service domains only those directly under the root service domain are
	 * considered.
	 */
	private void cleanUpInventoryObjects() throws InternalException {
		// These addresses feed the NOT IN test, so an object is kept only if its wcsAddress
		// matches a regional WCS.
		Object[] allRegionalWcs = getAllRegionalWCS();
		
		java.util.Collection<String> inventoryClassStrings = PortalService.getInstance().getInventoryClassList();

		for (Iterator<String> iter = inventoryClassStrings.iterator(); iter.hasNext();) {
			Class c;
			String className = iter.next();
			try {
				// An unknown class name aborts the remaining cleanup with an InternalException;
				// objects of classes handled earlier in the loop are already deleted.
				c = Class.forName(className);
			} catch (ClassNotFoundException e) {
				throw new InternalException(e.getMessage());
			}
			QueryCriteria qc = new QueryCriteria(c);
			
			ExpressionList expressions = Exprs.andList();
			expressions.add(Exprs.not(Exprs.in("wcsAddress", allRegionalWcs)));
			
			// For service domains, only those whose lazyParent is the root service domain are
			// matched; deeper domains are never deleted here.
			if (c == ServiceDomain.class) {
				expressions.add(Exprs.eq("lazyParent", ConfigurationService.getInstance().getRootServiceDomain()));
			}
			
			qc.setExpression(expressions);
			List objectsLi = ConfigurationService.getInstance().getObjectsByQuery(qc);
			// The delete is skipped when the query returns null or an empty list.
			if (objectsLi != null && !objectsLi.isEmpty()) {
				ConfigurationService.getInstance().deleteObjects(objectsLi);
			}
		}
	}
}
