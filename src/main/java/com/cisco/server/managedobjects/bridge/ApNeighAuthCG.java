/*
 * Holds one device's AP authentication and management-frame-protection settings as a template
 * instance. compliesWith checks whether a template matches these settings, and
 * lookupTemplateObject searches stored ApNeighAuthTemplate rows for a match on status, alarm
 * threshold and protection type. buildTemplateObject creates a new template from the current
 * values and is meant to be used only when the lookup returns null. propagatePartitionMask sets the
 * mask and then saves the object.
 */
package com.cisco.server.managedobjects.bridge;

import com.cisco.common.persistence.query.ExpressionList;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public abstract class ApNeighAuthCG extends TemplateInstance {
    public static final String CLASSNAME = "ApNeighAuth";

    /**
     * Status takes 0 (disable) or 1 (enable); the alarm threshold ranges from 1 to 255 and
     * defaults to 1.
     */
    public static final int DEFAULT_AP_NEIGH_AUTH_STATUS = 0;
    public static final int ENUM_AP_NEIGH_AUTH_STATUS_DISABLE = 0;
    public static final int ENUM_AP_NEIGH_AUTH_STATUS_ENABLE = 1;
    public static final int ENUM_AP_NEIGH_AUTH_STATUS__COUNT = 2;
    public static final int DEFAULT_AP_NEIGH_AUTH_ALARM_THRESHOLD = 1;
    public static final long MIN_AP_NEIGH_AUTH_ALARM_THRESHOLD = 1;
    public static final long MAX_AP_NEIGH_AUTH_ALARM_THRESHOLD = 255;
    /**
     * Protection types run from 1 to 3, so the _COUNT value of 3 here equals the highest type
     * rather than one past it.
     */
    public static final int ENUM_MFP_PROTECT_TYPE_NONE = 1;
    public static final int ENUM_MFP_PROTECT_TYPE_AP_AUTH = 2;
    public static final int ENUM_MFP_PROTECT_TYPE_MFP = 3;
    public static final int ENUM_MFP_PROTECT_TYPE__COUNT = 3;

    protected int apNeighAuthStatus = DEFAULT_AP_NEIGH_AUTH_STATUS;
    protected int apNeighAuthAlarmThreshold = DEFAULT_AP_NEIGH_AUTH_ALARM_THRESHOLD;
    /**
     * These two fields start at 0 and, unlike the two above, have no DEFAULT_ constant.
     */
    protected int mfpProtectType = 0;
    protected int mfpCtrlTimeBaseStatus = 0;

    public Class<?> getEntityClass() {
        return com.cisco.server.managedobjects.bridge.ApNeighAuth.class;
    }

    public static final String AP_NEIGH_AUTH_STATUS = "apNeighAuthStatus";

    public int getApNeighAuthStatus() {
        return apNeighAuthStatus;
    }

    public void setApNeighAuthStatus(int apNeighAuthStatus) {
        this.apNeighAuthStatus = apNeighAuthStatus;
    }

    public static final String AP_NEIGH_AUTH_ALARM_THRESHOLD = "apNeighAuthAlarmThreshold";

    public int getApNeighAuthAlarmThreshold() {
        return apNeighAuthAlarmThreshold;
    }

    public void setApNeighAuthAlarmThreshold(int apNeighAuthAlarmThreshold) {
        this.apNeighAuthAlarmThreshold = apNeighAuthAlarmThreshold;
    }

    public static final String MFP_PROTECT_TYPE = "mfpProtectType";

    public int getMfpProtectType() {
        return mfpProtectType;
    }

    public void setMfpProtectType(int mfpProtectType) {
        this.mfpProtectType = mfpProtectType;
    }

    public static final String MFP_CTRL_TIME_BASE_STATUS = "mfpCtrlTimeBaseStatus";

    public int getMfpCtrlTimeBaseStatus() {
        return mfpCtrlTimeBaseStatus;
    }

    public void setMfpCtrlTimeBaseStatus(int mfpCtrlTimeBaseStatus) {
        this.mfpCtrlTimeBaseStatus = mfpCtrlTimeBaseStatus;
    }

    /**
     * <p> Propagate a partition mask through the object and to any
     * bound objects.  Any object that requires the same partition
     * mask as its parent should override this function.  This
     * implementation assumes that all of its bound objects
     * (TemplateInstances, ActionObjects, etc) should have the
     * same partition mask as this object.
     **/
    public void propagatePartitionMask(PartitionMask partitionMask)
            throws InternalException, ObjectNotFoundException, ValidationException {
            // Call base class method
            super.propagatePartitionMask(partitionMask);

            // Set our partition mask
            setPartitionMask(partitionMask);

            // Get a special instance of our object that will be
            // saved no matter what

            ObjectManager om = ObjectManager.getInstance();
            // The save follows setPartitionMask, so the stored record carries the new mask.
            ApNeighAuthCG obj = (ApNeighAuthCG)om.saveObject(this);
    }

    /**
     * Returns an instance name for this instant which should
     * be human readable and useful in error/log messages
     *
     * @return String the instance name
     **/
    public String getObjectName() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("AP Authentication Policy");

        buffer.append(" ");
        buffer.append(getDeviceIpAddress());
        return buffer.toString();
    }

    /**
     * Returns true if this object satisfies
     * the given template object
     *
     * @param template0 TemplateObject
     * @return boolean
     **/

    public boolean compliesWith(TemplateObject template0) {

        // A null or any other template type never complies.
        if (! (template0 instanceof ApNeighAuthTemplate)) {
            return false;
        }
        ApNeighAuthTemplate template = (ApNeighAuthTemplate)template0;

        // Status, alarm threshold and protection type must all be equal; mfpCtrlTimeBaseStatus
        // takes no part in the comparison.
        if (template.getApNeighAuthStatus() != getApNeighAuthStatus())
            return false;
        if (template.getApNeighAuthAlarmThreshold() != getApNeighAuthAlarmThreshold())
            return false;
        if (template.getMfpProtectType() != getMfpProtectType())
            return false;
        return true;
    }

    /**
     * Attempts to lookup a TemplateObject that satisfies
    * this part.  Returns null if nothing was found.
     *
     * @return TemplateObject the template object
     **/
    protected TemplateObject lookupTemplateObject()
           throws InternalException {

        // The properties become an all-equal filter, so status, alarm threshold and protection
        // type narrow the search.
        Properties template = new Properties();
        Collection overrides = new ArrayList();

        template.put(AP_NEIGH_AUTH_STATUS,
            new Integer(getApNeighAuthStatus()));

        template.put(AP_NEIGH_AUTH_ALARM_THRESHOLD,
            new Integer(getApNeighAuthAlarmThreshold()));

        template.put(MFP_PROTECT_TYPE,
            new Integer(getMfpProtectType()));


        QueryCriteria queryCriteria =
            new QueryCriteria( ApNeighAuthTemplate.class );
        ExpressionList all = Exprs.andList();
        // Each name in overrides would add an is-null term, but the collection is built empty
        // here, so this loop adds nothing.
        for (Iterator i = overrides.iterator(); i.hasNext();) {
            String override = (String)i.next();
            all.add(Exprs.isNull(override));
        }
        // An empty property set would add no equality filter; here all three keys are always put, so
        // the filter always applies.
        if (!template.isEmpty()) {
            all.add(Exprs.allEq(template));
        }
        // Templates named "FILLER_TEMPLATE" are always excluded from the match.
        all.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
        queryCriteria.setExpression(all);

        List results =
            ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
        // With status 1 and threshold 5, every stored template having status 1, threshold 5, the
        // same protection type and any other name matches, and only the first row returned is
        // used; no match gives null.
        return (results.isEmpty()) ? null : (TemplateObject)results.get(0);
    }

    /**
     * Builds and returns a TemplateObject that satisfies
    * this part.  This method should only be called when
    * a suitable TemplateObject was not found (by the
    * lookupTemplateObject method).
     *
     * @return TemplateObject the template object
     **/
    protected TemplateObject buildTemplateObject() {

        // All three compared fields are copied, so the new template satisfies compliesWith for
        // this instance.
        ApNeighAuthTemplate template =
            new ApNeighAuthTemplate();

        template.setApNeighAuthStatus(getApNeighAuthStatus());
        template.setApNeighAuthAlarmThreshold(getApNeighAuthAlarmThreshold());
        template.setMfpProtectType(getMfpProtectType());
        return template;
    }
}
