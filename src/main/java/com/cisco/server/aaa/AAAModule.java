package com.cisco.server.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.TransactionException;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.admin.AAAMode;
import com.cisco.server.managedobjects.admin.TempTask;
import com.cisco.server.managedobjects.admin.UserGroup;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;

import java.util.List;
import java.util.Properties;

/**
 * One way of logging an operator in, chosen by the AAAMode code: local users (1), a RADIUS
 * server (2) or a TACACS+ server (3). A login is initialize, startSession with the credentials,
 * getAuthenticationStatus and getAuthorizationInfo, then endSession.
 */
public abstract class AAAModule {

    protected String userName = null;
    protected boolean authenticated = false;
    protected AuthorizationInfo authorizationInfo = null;

    /**
     * A new module for the AAAMode code; an unknown code gives the local module.
     */
    public static AAAModule getModule(int mode) {
        switch (mode) {
        case AAAMode.ENUM_AAA_MODE_RADIUS:
            return new RadiusModule();
        case AAAMode.ENUM_AAA_MODE_TACACS:
            return new TacacsModule();
        default:
            return new LocalModule();
        }
    }

    /** The AAAMode code of this module. */
    public abstract int getModuleMode();

    /** Prepares the module (reads its servers) before a session. */
    public void initialize() throws InternalException {
        userName = null;
        authenticated = false;
        authorizationInfo = null;
    }

    /**
     * Checks the credentials; a refusal leaves the status false, an error in reaching the
     * authority throws.
     */
    public void startSession(String userName, PasswordCredentials credentials) throws InternalException {
        this.userName = userName;
        this.authorizationInfo = new AuthorizationInfo();
        // one transaction, so the stored users' and groups' collections can be read
        UserTransaction ut = null;
        try {
            ut = PersistenceService.getInstance().beginTransaction("AAAModule.startSession");
            this.authenticated = authenticate(userName, credentials.getPassword(), authorizationInfo);
            ut.setCommitOnEnd(true);
        } catch (TransactionException e) {
            throw new InternalException("COMMON-1", e);
        } finally {
            if (ut != null) {
                try {
                    ut.end();
                } catch (TransactionException e) {
                    AesLogImpl.getInstance().throwing(e);
                }
            }
        }
    }

    protected abstract boolean authenticate(String userName, String password, AuthorizationInfo info)
        throws InternalException;

    public boolean getAuthenticationStatus() {
        return authenticated;
    }

    public AuthorizationInfo getAuthorizationInfo() {
        return authorizationInfo;
    }

    public void endSession() {
        userName = null;
    }

    /**
     * Adds the role (user group) and the tasks of that group; a group that does not exist is
     * logged and skipped.
     */
    protected static void addRole(AuthorizationInfo info, String role) {
        try {
            Properties props = new Properties();
            props.setProperty("userGroupName", role);
            UserGroup group = (UserGroup) ConfigurationService.getInstance().getObjectByKeyProperties("UserGroup", props);
            addGroup(info, group);
        } catch (ObjectNotFoundException e) {
            AesLogImpl.getInstance().error2(AesLog.LOG_GENERAL, "[AAAModule] Unknown user group", role);
        } catch (InternalException e) {
            AesLogImpl.getInstance().throwing(e);
        }
    }

    protected static void addGroup(AuthorizationInfo info, UserGroup group) {
        info.addRole(group.getUserGroupName());
        List<ManagedObject> tasks = group.getAssociatedTempTasks();
        if (tasks != null) {
            for (ManagedObject task : tasks) {
                info.addTask(((TempTask) task).getTaskName());
            }
        }
    }

    /**
     * Reads "role", "task" and "partition" entries (name=value, the name optionally numbered as
     * in role0, role1) that a remote server returned.
     */
    protected static void addAttribute(AuthorizationInfo info, String pair) {
        int eq = pair.indexOf('=');
        if (eq <= 0) {
            return;
        }
        String name = pair.substring(0, eq).trim().replaceAll("[0-9]+$", "").toLowerCase();
        String value = pair.substring(eq + 1).trim();
        if (name.equals("role")) {
            addRole(info, value);
        } else if (name.equals("task")) {
            info.addTask(value);
        } else if (name.equals("partition")) {
            info.addPartition(value);
        }
    }

    protected static List getServers(Class<?> serverClass) throws InternalException {
        return ConfigurationService.getInstance().getObjectsByQuery(new QueryCriteria(serverClass));
    }
}
