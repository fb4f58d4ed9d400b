package com.cisco.server.managedobjects.grouping;

/**
 * A configuration group. While a network audit enforces the group's templates (when it is a
 * config audit set), the group also keeps, in memory only, whether differences were enforced and
 * how many enforcements failed; the controllers it was enforced on, or failed on, are appended to
 * the two stored comma-separated lists.
 */
public class ConfigGroup extends ConfigGroupCG {

    protected boolean isDiffsEnforced = false;

    protected int numberOfFailedEnforcements = 0;

    /**
     * Set when an apply changed the group's controllers, e.g. their mobility group.
     */
    protected boolean isModified = false;

    public boolean getIsDiffsEnforced() {
        return isDiffsEnforced;
    }

    public void setIsDiffsEnforced(boolean isDiffsEnforced) {
        this.isDiffsEnforced = isDiffsEnforced;
    }

    public int getNumberOfFailedEnforcements() {
        return numberOfFailedEnforcements;
    }

    public void setNumberOfFailedEnforcements(int numberOfFailedEnforcements) {
        this.numberOfFailedEnforcements = numberOfFailedEnforcements;
    }

    public void incrementNumberOfFailedEnforcements() {
        numberOfFailedEnforcements++;
    }

    public boolean getIsModified() {
        return isModified;
    }

    public void setIsModified(boolean isModified) {
        this.isModified = isModified;
    }

    /**
     * Appends the controller to the list of controllers the group was enforced on, once.
     */
    public void updateSuccEnforcedControllerList(String controllerIP) {
        setSuccEnforcedControllerList(appendOnce(getSuccEnforcedControllerList(), controllerIP));
    }

    /**
     * Appends the controller to the list of controllers enforcing the group failed on, once.
     */
    public void updateFailedToEnforceOnControllers(String controllerIP) {
        setFailedToEnforceOnControllers(appendOnce(getFailedToEnforceOnControllers(), controllerIP));
    }

    private static String appendOnce(String list, String controllerIP) {
        if (list == null || list.length() == 0) {
            return controllerIP;
        }
        for (String entry : list.split(",")) {
            if (entry.trim().equals(controllerIP)) {
                return list;
            }
        }
        return list + "," + controllerIP;
    }
}
