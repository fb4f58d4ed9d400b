/*
 * Authenticates against the stored user records. The user is looked up by name, and the digest of
 * the given password must equal the stored password. On success, the user's groups add roles and
 * tasks, and its partitions add partition names to the AuthorizationInfo. It runs inside the
 * transaction that AAAModule.startSession opens, which is what lets it read the user's associated
 * collections.
 */
package com.cisco.server.aaa;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.managedobjects.admin.AAAMode;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.admin.TempUser;
import com.cisco.server.managedobjects.admin.UserGroup;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.EncryptionUtil;

import java.util.List;
import java.util.Properties;

/**
 * Logs users in against the stored users (TempUser): the password digest must equal the stored
 * one; the user's groups give the roles and tasks, its partitions the partitions.
 */
public class LocalModule extends AAAModule {

    public int getModuleMode() {
        return AAAMode.ENUM_AAA_MODE_LOCAL;
    }

    protected boolean authenticate(String userName, String password, AuthorizationInfo info)
            throws InternalException {
        TempUser user;
        try {
            Properties props = new Properties();
            props.setProperty("userName", userName);
            user = (TempUser) ConfigurationService.getInstance().getObjectByKeyProperties("TempUser", props);
        } catch (ObjectNotFoundException e) {
            // An unknown user is a refusal, not an error, so startSession records false instead of
            // throwing.
            return false;
        }
        // A null password or a null stored password refuses the login before any digest
        // comparison.
        if (user == null || password == null || user.getUserPassword() == null
                || !user.getUserPassword().equals(EncryptionUtil.getInstance().createPasswordDigest(password))) {
            return false;
        }
        List<ManagedObject> groups = user.getAssociatedUserGroups();
        if (groups != null) {
            for (ManagedObject group : groups) {
                addGroup(info, (UserGroup) group);
            }
        }
        // Set before the partitions are read, so isPartitionsDefined is true for every successful
        // local login, even when the partition list stays empty.
        info.setPartitionsDefined(true);
        List<ManagedObject> partitions = user.getAssociatedPartitions();
        if (partitions != null) {
            for (ManagedObject partition : partitions) {
                info.addPartition(((Partition) partition).getPartitionName());
            }
        }
        return true;
    }
}
