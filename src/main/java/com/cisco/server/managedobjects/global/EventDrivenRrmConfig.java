/*
 * Adds radio-band-specific behaviour to the event-driven RRM config object. A localized template
 * name is derived from the radio band. lookupTemplateObject queries EventDrivenRrmConfigTemplate
 * by that name, and discoverTemplate renames the superclass's discovered template to the same
 * string before saving it. validateForUpdate refuses updates unless the parent's SiConfig for the
 * matching band has getSiEnable set, and only then runs the superclass checks.
 */
package com.cisco.server.managedobjects.global;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.List;

public class EventDrivenRrmConfig extends EventDrivenRrmConfigCG {
	
    /**
     * lookupTemplateObject - find the event-driven rrm config template for
     * band configured: return null if no template is found, otherwise the
     * first matching template
     * 
     * @return the template object
     * @throws InternalException
     */
    protected TemplateObject lookupTemplateObject() throws InternalException {
        // The query filters on templateName alone, so the radio band affects the match only
        // through the name string, and any duplicates collapse to whichever row the service
        // returns first.
        QueryCriteria criteria = new QueryCriteria(
                EventDrivenRrmConfigTemplate.class);
        criteria.setExpression(Exprs.eq("templateName",
                this.getEdRrmConfigTemplateName(getRadioBand())));
        List objects = ConfigurationService.getInstance().getObjectsByQuery(
                criteria);
        // An empty result gives null rather than an exception, so callers must handle a missing
        // template.
        if (objects.isEmpty())
            return null;
        return (TemplateObject) objects.get(0);
    }

    /**
     * ENUM_RADIO_BAND_DOT11BGN gets the radioBand.1 resource key, and every other band value falls
     * through to the radioBand.2 key. The return type is Object, so callers needing a String must
     * cast, as discoverTemplate does.
     */
    private Object getEdRrmConfigTemplateName(int radioBand) {
        if (radioBand == ENUM_RADIO_BAND_DOT11BGN) { // radioBand 1 denotes 802.11b/g/n band
            return ResourceSupportUtil.getString(
                    "managedobj",
                    "eventDrivenRrmConfigTemplateForm.radioBand.1");
        }
        return ResourceSupportUtil.getString(
                "managedobj",
                "eventDrivenRrmConfigTemplateForm.radioBand.2");
    }

    /**
     * discoverTemplate - discover the template for creating event-driven rrm
     * config
     * 
     * @return the created event-driven rrm config template
     */
    public TemplateObject discoverTemplate(Partition partition)
            throws InternalException {

        // The superclass may return null, in which case nothing is renamed or saved and null is
        // returned.
        TemplateObject to = super.discoverTemplate(partition);
        if (to != null) {
            EventDrivenRrmConfigTemplate template = (EventDrivenRrmConfigTemplate) to;
            // The name comes from the template's own radio band, not this object's, so it matches
            // the band the template was built for.
            template.setTemplateName((String) getEdRrmConfigTemplateName(template
                    .getRadioBand()));
            ObjectManager om = ObjectManager.getInstance();
            try {
                to = (EventDrivenRrmConfigTemplate) om
                        .saveObject(template);
            } catch (ObjectNotFoundException me) {
                // A failed save is only logged, and the method still returns the renamed but
                // unsaved template instead of failing.
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(),
                        "discoverTemplate", me);
            }

        }
        return to;
    }
    
    public void validateForUpdate() throws ValidationException, InternalException{
    	QueryCriteria criteria = new QueryCriteria(SiConfig.class);
    	// The DOT11BGN band checks the parent's SiConfig with band DOT11N_2_4, and any other band
    	// checks DOT11N_5.
    	if(this.getRadioBand() == ENUM_RADIO_BAND_DOT11BGN) {
          criteria.setExpression(Exprs.eq("lazyParent", this.getParent()).and(Exprs.eq("radioBand", SiConfig.ENUM_RADIO_BAND_DOT11N_2_4)));
    	} else {
            criteria.setExpression(Exprs.eq("lazyParent", this.getParent()).and(Exprs.eq("radioBand", SiConfig.ENUM_RADIO_BAND_DOT11N_5)));
        }
        try {
            SiConfig config = (SiConfig)ConfigurationService.getInstance().getObjectByKeyQuery(criteria);
            // Disabled CleanAir rejects the update as a ValidationException. A missing SiConfig
            // instead becomes an InternalException in the catch below.
            if (!config.getSiEnable()) {
                throw new ValidationException("errors.MO-10102.eventDriverRrmCleanAirDisabled");
            }
        } catch (ObjectNotFoundException oe) {
            throw new InternalException("COMMON-11", new Object[] {this.getParent().toIdString() + "EDRRM Config " + this.getRadioBand()});
        }
    	// Superclass validation is reached only after the SiConfig lookup succeeds and CleanAir is
    	// enabled.
    	super.validateForUpdate();
    }
}
