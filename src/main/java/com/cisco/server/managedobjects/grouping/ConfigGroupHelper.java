/*
 * Static helpers that let the network audit enforce the templates of configuration groups marked
 * as config audit sets, and that detach a deleted controller from its groups. A group applies to
 * a controller when the controller is one of the group's switches; its templates are the ones its
 * GroupTemplateRefs name by class (metadata class name) and object id.
 */
package com.cisco.server.managedobjects.grouping;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

public class ConfigGroupHelper {

    private ConfigGroupHelper() {
    }

    /**
     * Loads every config audit set with cleared enforcement state: nothing enforced, no failures
     * and empty controller lists. The cleared lists are stored by updateAuditInfoInDb at the end
     * of the audit.
     */
    public static List<ConfigGroup> resetEnforcementCounters() throws InternalException {
        Properties props = new Properties();
        props.put(ConfigGroupCG.IS_CONFIG_AUDIT_SET, Boolean.TRUE);
        List<ConfigGroup> groups = new ArrayList<ConfigGroup>(
            ConfigurationService.getInstance().getObjectsByProperties(ConfigGroup.CLASSNAME, props));
        for (ConfigGroup group : groups) {
            group.setIsDiffsEnforced(false);
            group.setNumberOfFailedEnforcements(0);
            group.setSuccEnforcedControllerList(ConfigGroupCG.DEFAULT_SUCC_ENFORCED_CONTROLLER_LIST);
            group.setFailedToEnforceOnControllers(ConfigGroupCG.DEFAULT_FAILED_TO_ENFORCE_ON_CONTROLLERS);
        }
        return groups;
    }

    /**
     * Stores the controller lists gathered during the audit on each group.
     */
    public static void updateAuditInfoInDb(List<ConfigGroup> configAuditSets)
            throws InternalException, ObjectNotFoundException, ValidationException {
        ConfigurationService configService = ConfigurationService.getInstance();
        for (ConfigGroup cas : configAuditSets) {
            ConfigGroup stored = configService.getObjectById(ConfigGroup.class, cas.getObjectId());
            stored.setSuccEnforcedControllerList(cas.getSuccEnforcedControllerList());
            stored.setFailedToEnforceOnControllers(cas.getFailedToEnforceOnControllers());
            configService.updateObject(stored);
        }
    }

    private static boolean containsController(ConfigGroup group, String controllerIP) {
        for (ManagedObject mo : group.getSwitches()) {
            if (controllerIP.equals(((Switch) mo).getDeviceIpAddress())) {
                return true;
            }
        }
        return false;
    }

    private static String shortName(String className) {
        return (className == null) ? null : className.substring(className.lastIndexOf('.') + 1);
    }

    /**
     * Collects, keyed by internal key, the templates of the given class that the config audit
     * sets holding this controller contain.
     */
    public static HashMap getTemplatesToBeAuditedFromConfigAuditSet(List<ConfigGroup> configAuditSets,
            String templateClassName, String controllerIP) throws InternalException {
        HashMap templates = new HashMap();
        if (configAuditSets == null || templateClassName == null) {
            return templates;
        }
        String wanted = shortName(templateClassName);
        ConfigurationService configService = ConfigurationService.getInstance();
        for (ConfigGroup group : configAuditSets) {
            if (!containsController(group, controllerIP)) {
                continue;
            }
            for (ManagedObject mo : group.getGroupTemplateRefs()) {
                GroupTemplateRef ref = (GroupTemplateRef) mo;
                if (!wanted.equals(shortName(ref.getTemplateClassName()))) {
                    continue;
                }
                ClassMetadata cm = MetadataRepository.getClassMetadata(wanted);
                if (cm == null) {
                    continue;
                }
                try {
                    Class<? extends ManagedObject> cls =
                        Class.forName(cm.className).asSubclass(ManagedObject.class);
                    TemplateObject template = (TemplateObject) configService.getObjectById(cls, ref.getTemplateId());
                    templates.put(template.getInternalKey(), template);
                } catch (ClassNotFoundException e) {
                    throw new InternalException("COMMON-1", e);
                } catch (ObjectNotFoundException e) {
                    AesLogImpl.getInstance().trace2(AesLog.LOG_CONFIG, "Template of config group no longer exists: ",
                        ref.getTemplateName());
                }
            }
        }
        return templates;
    }

    /**
     * Returns the first config audit set holding this controller that contains the template, or
     * null.
     */
    public static ConfigGroup getTemplatePartOf(List<ConfigGroup> configAuditSets, TemplateObject template,
            String controllerIP) {
        if (configAuditSets == null || template == null) {
            return null;
        }
        for (ConfigGroup group : configAuditSets) {
            if (!containsController(group, controllerIP)) {
                continue;
            }
            for (ManagedObject mo : group.getGroupTemplateRefs()) {
                if (((GroupTemplateRef) mo).getTemplateId() == template.getObjectId()) {
                    return group;
                }
            }
        }
        return null;
    }

    /**
     * Removes the controller from every configuration group it belongs to.
     */
    public static void removeSwitchAssociation(Switch aSwitch)
            throws InternalException, ObjectNotFoundException, ValidationException {
        ConfigurationService configService = ConfigurationService.getInstance();
        for (ManagedObject mo : new ArrayList<ManagedObject>(aSwitch.getConfigGroups())) {
            ConfigGroup group = (ConfigGroup) mo;
            group.removeFromSwitches(aSwitch);
            aSwitch.getConfigGroups().remove(group);
            configService.updateObject(group);
        }
    }
}
