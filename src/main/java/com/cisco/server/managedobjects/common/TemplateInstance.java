package com.cisco.server.managedobjects.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.metadata.common.MetadataConstants;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

/**
 * A device object that can be created from a template (TemplateObject). It
 * refers to the template it was built from, and keeps whether it still
 * complies with it and when and how the template was last applied.
 */
public class TemplateInstance extends DeviceObject
{
    public static final String TEMPLATE_ID = "templateId";

    /** No template is applied to this instance */
    public static final int TEMPLATE_COMPLIANCE_NONE = 1;

    /** The instance holds the values of its template */
    public static final int TEMPLATE_COMPLIANCE_COMPLIANT = 2;

    /** The instance differs from its template */
    public static final int TEMPLATE_COMPLIANCE_NOT_COMPLIANT = 3;

    private TemplateObject lazyTemplate;

    /** Object id of the template, the stored link to it */
    protected long templateId = 0;

    protected int templateComplianceState = TEMPLATE_COMPLIANCE_NONE;

    protected long lastAppliedAt = 0;

    protected String lastApplyStatus = null;

    public void setLazyTemplate(TemplateObject template)
    {
        setTemplate(template);
    }

    public long getTemplateId()
    {
        return (lazyTemplate != null && lazyTemplate.getObjectId() != 0) ? lazyTemplate.getObjectId() : templateId;
    }

    /**
     * The template of this instance; for a stored instance it is read by
     * templateId from the table of the template class.
     */
    public TemplateObject getTemplate()
    {
        if (lazyTemplate == null && templateId != 0) {
            String templateClass = MetadataUtil.getAssociatedClassName(getMetadataClassname(),
                MetadataConstants.TEMPLATE_ASSOCIATION_NAME);
            if (templateClass != null) {
                lazyTemplate = (TemplateObject) findStoredObject(templateClass, templateId);
            }
        }
        return lazyTemplate;
    }

    public void setTemplate(TemplateObject template)
    {
        this.lazyTemplate = template;
        this.templateId = (template == null) ? 0 : template.getObjectId();
    }

    /**
     * The parent; an instance whose class has no metadata naming its parent
     * class is taken to be in a controller (templates are applied to Switch
     * containers).
     */
    public ManagedObject getParent()
    {
        ManagedObject parent = super.getParent();
        if (parent == null && getParentId() != 0
                && MetadataRepository.getClassMetadata(getMetadataClassname()) == null) {
            parent = findStoredObject("Switch", getParentId());
            setLazyParent(parent);
        }
        return parent;
    }

    /** Name of the template of this instance, null if it has none */
    public String getTemplateName()
    {
        TemplateObject template = getTemplate();
        return (template == null) ? null : template.getTemplateName();
    }

    /** Takes the id of a template that was stored after it was set */
    public void preCreate() throws InternalException
    {
        templateId = getTemplateId();
        super.preCreate();
    }

    public Object preUpdate() throws InternalException
    {
        templateId = getTemplateId();
        return super.preUpdate();
    }

    public int getTemplateComplianceState()
    {
        return templateComplianceState;
    }

    public void setTemplateComplianceState(int templateComplianceState)
    {
        this.templateComplianceState = templateComplianceState;
    }

    public long getLastAppliedAt()
    {
        return lastAppliedAt;
    }

    public void setLastAppliedAt(long lastAppliedAt)
    {
        this.lastAppliedAt = lastAppliedAt;
    }

    public String getLastApplyStatus()
    {
        return lastApplyStatus;
    }

    public void setLastApplyStatus(String lastApplyStatus)
    {
        this.lastApplyStatus = lastApplyStatus;
    }

    /**
     * True if this instance holds the values of the given template. Classes
     * whose templates carry values override this.
     */
    public boolean compliesWith(TemplateObject template)
    {
        return template != null && getTemplate() != null
            && template.getObjectId() == getTemplate().getObjectId();
    }

    /**
     * The stored template that matches this instance, null if there is none.
     */
    protected TemplateObject lookupTemplateObject() throws InternalException
    {
        return null;
    }

    /**
     * A new (not stored) template holding the values of this instance, null if
     * templates cannot be made from instances of this class.
     */
    protected TemplateObject buildTemplateObject()
    {
        return null;
    }

    /**
     * Makes this instance an instance of the matching stored template, adding
     * a template built from this instance when none matches.
     *
     * @return the template of this instance, null if none can be made
     */
    public TemplateObject discoverTemplate(Partition partition) throws InternalException
    {
        TemplateObject template = lookupTemplateObject();
        ConfigurationService configService = ConfigurationService.getInstance();
        try {
            if (template == null) {
                template = buildTemplateObject();
                if (template == null) {
                    return null;
                }
                template.setPartitionMask(partition.computePartitionMask());
                template = (TemplateObject) configService.addObject(template);
            }
            setTemplate(template);
            setTemplateComplianceState(compliesWith(template)
                ? TEMPLATE_COMPLIANCE_COMPLIANT : TEMPLATE_COMPLIANCE_NOT_COMPLIANT);
            if (getObjectId() != 0) {
                ObjectManager.getInstance().saveObject(this);
            }
            return template;
        } catch (InternalException e) {
            throw e;
        } catch (Exception e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, "TemplateInstance", "discoverTemplate", e);
            throw new InternalException("COMMON-1", e);
        }
    }
}
