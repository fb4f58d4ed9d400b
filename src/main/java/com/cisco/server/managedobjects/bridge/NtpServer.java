package com.cisco.server.managedobjects.bridge;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public class NtpServer extends NtpServerCG {

    /**
     * Links this NTP server to the stored template with the same settings, adding a template built from
     * it when there is none, or widening an existing template to this server's partitions.
     *
     * @return the template of this server
     */
    public TemplateObject createOrUpdateNtpServerTemplate() throws InternalException {
        TemplateObject template = lookupTemplateObject();
        try {
            if (template == null) {
                template = buildTemplateObject();
                template.setPartitionMask(getPartitionMask());
                template = (TemplateObject) ConfigurationService.getInstance().addObject(template);
            } else {
                template.setPartitionMask(template.getPartitionMask().or(getPartitionMask()));
                template = (TemplateObject) ObjectManager.getInstance().saveObject(template);
            }
            setTemplate(template);
            setTemplateComplianceState(compliesWith(template)
                ? TEMPLATE_COMPLIANCE_COMPLIANT : TEMPLATE_COMPLIANCE_NOT_COMPLIANT);
            ObjectManager.getInstance().saveObject(this);
            return template;
        } catch (InternalException e) {
            throw e;
        } catch (Exception e) {
            throw new InternalException("COMMON-1", e);
        }
    }
}
