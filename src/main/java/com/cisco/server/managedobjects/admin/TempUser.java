/*
 * Validates a user before create, update and delete: it turns a plaintext password into a digest
 * and enforces rules on the user's groups. Three flags steer the password step: encrypted is read
 * on update, preEncrypted on create, and skipStrongPasswordCheck on both. Each validate method
 * runs the password step first, then the Root-group rule, then the exclusive-group rule from
 * ERROR_MAP. Update also limits the root user to the single Root group.
 */
package com.cisco.server.managedobjects.admin;

import com.cisco.server.aaa.AAAPrefs;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.util.EncryptionUtil;
import com.cisco.server.util.StringValidator;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class TempUser extends TempUserCG {
    /**
     * Maps each group name that must be a user's only group to the error key raised when it
     * appears among two or more groups. Matching uses the exact, case-sensitive group name.
     */
    private static final HashMap<String, String> ERROR_MAP = new HashMap<String, String>();
    static {

        ERROR_MAP.put("LobbyAmbassador",    "errors.MO-10024.lobbyAmbassadorNotCombinableWithOtherGroups");
        ERROR_MAP.put("Monitor Lite",       "errors.MO-10025.monitorLiteNotCombinableWithOtherGroups");
        ERROR_MAP.put("North Bound API",    "errors.MO-10026.northBoundAPINotCombinableWithOtherGroups");
        ERROR_MAP.put("Users Assistant",    "errors.MO-10031.usersAssistantNotCombinableWithOtherGroups");
    }

    /**
     * True when userPassword already holds a digest. setUserPassword and setEncryptedUserPassword
     * set it true, only setUnencryptedUserPassword sets it false, and only validateForUpdate reads
     * it.
     */
    protected boolean encrypted = true;
    protected boolean preEncrypted = false;
    protected boolean skipStrongPasswordCheck = false;

    public void preCreate() throws InternalException {
        super.preCreate();
    }

    public Object preUpdate() throws InternalException {
        return super.preUpdate();
    }

    public void setPreEncrypted(boolean preEncrypted) {
        this.preEncrypted = preEncrypted;
    }

    public void validateForCreate() throws ValidationException, InternalException {
        AAAPrefs aaaPrefs = new AAAPrefs();
        // Create hashes the stored password unless preEncrypted is set, whatever the encrypted
        // flag says. The strength check runs on the plaintext, before setEncryptedUserPassword
        // replaces it with the digest.
        if (!this.preEncrypted) {
            if (!skipStrongPasswordCheck) {
                if (aaaPrefs.isStrongPasswordCheckEnabled()) {
                    StringValidator.validateStrongPassword(getUserName(), getUserPassword());
                }
            }
            this.setEncryptedUserPassword(EncryptionUtil.getInstance().createPasswordDigest(this.getUserPassword()));
        } else {
            this.setEncryptedUserPassword(this.getUserPassword());
        }
        validateRootUserGroup();
        validateGroupCombinations();
    }

    public void validateForUpdate() throws ValidationException, InternalException {
        AAAPrefs aaaPrefs = new AAAPrefs();
        String connectionPassword = this.getUserPassword();
        // A null or empty password on update leaves the stored value as it is, so neither the
        // strength check nor the digest runs.
        if (connectionPassword != null && connectionPassword.length() > 0) {
            // Only a password set through setUnencryptedUserPassword reaches this branch. The
            // digest is stored through setEncryptedUserPassword, which sets encrypted back to
            // true, so a later update won't hash the digest again.
            if (!encrypted) {
                EncryptionUtil eu = EncryptionUtil.getInstance();
                if (!skipStrongPasswordCheck) {
                    if (aaaPrefs.isStrongPasswordCheckEnabled()) {
                        StringValidator.validateStrongPassword(getUserName(), getUserPassword());
                    }
                }
                String encryptedPassword = eu.createPasswordDigest(this.getUserPassword());
                this.setEncryptedUserPassword(encryptedPassword);
            }
        }
        validateRootUserGroup();
        // The root user must have exactly one group, named Root. Root with groups Root and Admin
        // has size 2 and throws, and root with no groups has size 0 and throws as well.
        if (this.getUserName().equals("root") && (getAssociatedUserGroups().size() != 1 || ((UserGroup) getAssociatedUserGroups().get(0)).getUserGroupName().equals("Root") == false) ) {
            throw new ValidationException("errors.MO-10022.rootUserCanHaveOnlyRootUserGroup");
        }
        validateGroupCombinations();
    }

    private void validateGroupCombinations () throws ValidationException {
        List groups = this.getAssociatedUserGroups();
        // A user with one group passes whatever that group is. With two or more groups, the first
        // one in list order found in ERROR_MAP picks the key, so Monitor Lite plus Admin throws
        // MO-10025.
        if (groups != null && groups.size() > 1) {
            for (int i = 0; i < groups.size(); i++) {
                String errorKey = ERROR_MAP.get(((UserGroup)groups.get(i)).getUserGroupName());
                if (errorKey != null) {
                    throw new ValidationException(errorKey);
                }
            }
        }
    }

    // only the root user may belong to the Root user group
    private void validateRootUserGroup() throws ValidationException {
        UserGroup ug;
        // The cast through the raw List lets the ManagedObject list be walked as UserGroup. An
        // element of another type fails with ClassCastException at next().
        Iterator<UserGroup> iter = ((List<UserGroup>) (List) getAssociatedUserGroups()).iterator();
        while (iter.hasNext()) {
            ug = iter.next();
            if (ug.getUserGroupName().equals("Root") && !getUserName().equals("root")) {
                throw new ValidationException("errors.MO-10021.nonRootUserCannotBeAssignedRootUserGroup");
            }
        }
    }

    public void validateForDelete() throws ValidationException, InternalException {
        // The refusal rests on the isRootUser flag, not on the user name.
        if (getIsRootUser()) {
            throw new ValidationException("errors.MO-10014.installUserCannotBeDeleted");
        }

    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
        encrypted = true;       
    }

    public void setEncryptedUserPassword (String encryptedPassword) {
        this.userPassword = encryptedPassword;
        encrypted = true;
    }

    public void setUnencryptedUserPassword (String unencryptedPassword) {
        this.userPassword = unencryptedPassword;
        encrypted = false;
    }

    public void setSkipStrongPasswordCheck(boolean skipStrongPasswordCheck) {
        this.skipStrongPasswordCheck = skipStrongPasswordCheck;
    }
}
