package com.cisco.server.managedobjects.common;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.TemplateInstanceStatus;
import com.cisco.server.common.TemplateOperationResultHelper;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.metadata.common.AssociationMetadata;
import com.cisco.server.metadata.common.ClassMetadata;
import com.cisco.server.metadata.common.MetadataConstants;
import com.cisco.server.metadata.common.MetadataUtil;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A template: a set of configuration values that is applied to controllers.
 * Applying it builds (or updates) one instance (a TemplateInstance child of
 * the controller) per controller and provisions the instances to the
 * devices. The class of the instances is named by the template association
 * ("template_templateInstances") of the template's metadata.
 */
public abstract class TemplateObject extends ManagedObject
{
    /** Result codes of OperationResult/ValidationResult */
    private static final int RESULT_PARTIAL = 1;
    private static final int RESULT_FAILURE = 3;
    private static final int RESULT_SUCCESS = 5;

    protected String templateName = null;

    /** When the template was last changed (ms since the epoch) */
    protected long lastModifiedAt = 0;

    public String getTemplateName()
    {
        return templateName;
    }

    public void setTemplateName(String templateName)
    {
        this.templateName = templateName;
    }

    public long getLastModifiedAt()
    {
        return lastModifiedAt;
    }

    public void setLastModifiedAt(long lastModifiedAt)
    {
        this.lastModifiedAt = lastModifiedAt;
    }

    /** Names the template before it is stored */
    public void preCreate() throws InternalException
    {
        super.preCreate();
        deriveTemplateName();
    }

    /** Names the template again, its name attribute may have changed */
    public Object preUpdate() throws InternalException
    {
        deriveTemplateName();
        return super.preUpdate();
    }

    /**
     * The name of a template is the value of the attribute its metadata names
     * as templateNameAlias (e.g. the server address of an NTP server template,
     * which NtpServer.lookupTemplateObject looks for), else the metadata's
     * templateNamePrefix when it has no name yet.
     */
    private void deriveTemplateName()
    {
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        if (metadata == null) {
            return;
        }
        if (metadata.templateNameAlias != null) {
            Object value = getAttributeValue(metadata.templateNameAlias);
            if (value != null) {
                templateName = String.valueOf(value);
            }
        } else if (templateName == null && metadata.templateNamePrefix != null) {
            templateName = metadata.templateNamePrefix;
        }
    }

    /** Key of this template among the templates of all classes: "Class#id" */
    public String getInternalKey()
    {
        return toIdString();
    }

    //------------------------------------------------------------------------
    // Instances
    //------------------------------------------------------------------------

    /** Short name of the class of the instances of this template */
    public String getInstanceClassname()
    {
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        AssociationMetadata am = (metadata == null) ? null
            : metadata.getAssociationMetadata(MetadataConstants.TEMPLATE_ASSOCIATION_NAME);
        return (am == null) ? null : MetadataUtil.toClassNameFromFQCN(am.class2Name);
    }

    /** Stored instances of this template */
    public List getTemplateInstances() throws InternalException
    {
        return getTemplateInstances(null, null);
    }

    /** Stored instances of this template in the partitions of the mask */
    public List getTemplateInstances(PartitionMask partitionMask) throws InternalException
    {
        return getTemplateInstances(null, partitionMask);
    }

    /**
     * Stored instances of this template under the given controllers (all when
     * null) in the partitions of the mask (all when null).
     */
    public List getTemplateInstances(Collection containers, PartitionMask partitionMask) throws InternalException
    {
        List result = new ArrayList();
        String instanceClassname = getInstanceClassname();
        if (instanceClassname == null || getObjectId() == 0) {
            return result;
        }
        QueryCriteria qc = new QueryCriteria(MetadataUtil.getClassForName(instanceClassname))
            .setExpression(Exprs.eq(TemplateInstance.TEMPLATE_ID, Long.valueOf(getObjectId())));
        if (partitionMask != null) {
            qc.setPartitionMask(partitionMask);
        }
        List instances = ConfigurationService.getInstance().getObjectsByQuery(qc);
        for (Iterator it = instances.iterator(); it.hasNext();) {
            TemplateInstance instance = (TemplateInstance) it.next();
            if (containers == null || containsObject(containers, instance.getParentId())) {
                result.add(instance);
            }
        }
        return result;
    }

    private static boolean containsObject(Collection objects, long objectId)
    {
        for (Iterator it = objects.iterator(); it.hasNext();) {
            Object o = it.next();
            long id = (o instanceof ManagedObject) ? ((ManagedObject) o).getObjectId() : ((Number) o).longValue();
            if (id == objectId) {
                return true;
            }
        }
        return false;
    }

    /** True if a controller holds one instance of this template at most */
    public boolean allowedSingleInstanceInContainer()
    {
        return false;
    }

    /** True if the template can be applied to the controller */
    public boolean isApplicableContainer(ConfigurationService configService, Switch container)
    {
        return true;
    }

    /**
     * The controllers of the partitions of the mask that the template can be
     * applied to, each as a TemplateInstanceStatus.
     */
    public List getApplicableInstanceContainers(PartitionMask partitionMask) throws InternalException
    {
        ConfigurationService configService = ConfigurationService.getInstance();
        List result = new ArrayList();
        for (Iterator it = configService.getObjectsByClass("Switch", partitionMask).iterator(); it.hasNext();) {
            Switch container = (Switch) it.next();
            if (isApplicableContainer(configService, container)) {
                result.add(new TemplateInstanceStatus(container));
            }
        }
        return result;
    }

    /**
     * Checks that an instance can be created in (or the template applied to)
     * the controller; templates with conditions override this.
     */
    protected ValidationResult validateCreateOrApplyInstance(Switch container) throws InternalException
    {
        ValidationResult result = new ValidationResult();
        result.setParentObject(container);
        result.valid = true;
        result.setResult(RESULT_SUCCESS);
        return result;
    }

    /** A new (not stored) instance of this template for the controller */
    public TemplateInstance buildInstanceForContainer(Switch container)
    {
        return null;
    }

    /**
     * The existing single instance of the controller with the values of this
     * template applied.
     *
     * @throws ObjectNotFoundException if the controller holds no instance yet
     */
    public TemplateInstance rebuildSingleInstanceForContainer(Switch container)
        throws InternalException, ObjectNotFoundException
    {
        TemplateInstance instance = (TemplateInstance) ConfigurationService.getInstance()
            .getChildObject(container, getInstanceClassname());
        instance.setTemplate(this);
        reApplyTemplateToInstance(instance);
        return instance;
    }

    /** Copies the values of this template to an instance of it */
    protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
    {
        instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
        if (instance.getProvisionState() == 2) {
            instance.setProvisionState(3);
        }
    }

    /** The instance of this template held by the container, null if none */
    public TemplateInstance findInstanceInContainer(DeviceObject container) throws InternalException
    {
        String instanceClassname = getInstanceClassname();
        if (instanceClassname == null) {
            return null;
        }
        List children = ConfigurationService.getInstance().getChildrenObjects(container, instanceClassname);
        for (Iterator it = children.iterator(); it.hasNext();) {
            TemplateInstance instance = (TemplateInstance) it.next();
            TemplateObject template = instance.getTemplate();
            if (template != null && template.getObjectId() == getObjectId()) {
                return instance;
            }
        }
        return null;
    }

    /**
     * The instance held by the container with the same key as the instance
     * this template would build there, null if none.
     */
    public TemplateInstance findKeyMatchInstanceInContainer(DeviceObject container) throws InternalException
    {
        if (!(container instanceof Switch)) {
            return null;
        }
        TemplateInstance built = buildInstanceForContainer((Switch) container);
        if (built == null) {
            return null;
        }
        String key = built.getExternalKey();
        List children = ConfigurationService.getInstance().getChildrenObjects(container, built.getMetadataClassname());
        for (Iterator it = children.iterator(); it.hasNext();) {
            TemplateInstance instance = (TemplateInstance) it.next();
            if (key.equals(instance.getExternalKey())) {
                return instance;
            }
        }
        return null;
    }

    /** The stored template with the same key attributes as this one, null if none */
    public ManagedObject findExistingObject() throws InternalException
    {
        ClassMetadata metadata = MetadataRepository.getClassMetadata(getMetadataClassname());
        if (metadata == null || metadata.keyAttributeNames == null) {
            return null;
        }
        Map keyValues = new HashMap();
        for (int i = 0; i < metadata.keyAttributeNames.length; i++) {
            keyValues.put(metadata.keyAttributeNames[i], getAttributeValue(metadata.keyAttributeNames[i]));
        }
        List found = ConfigurationService.getInstance().getObjectsByProperties(getMetadataClassname(), keyValues);
        for (Iterator it = found.iterator(); it.hasNext();) {
            ManagedObject mo = (ManagedObject) it.next();
            if (mo.getObjectId() != getObjectId()) {
                return mo;
            }
        }
        return null;
    }

    //------------------------------------------------------------------------
    // Apply and remove
    //------------------------------------------------------------------------

    public OperationResult applyTemplate(List containers)
        throws InternalException, PartialOperationException
    {
        return applyTemplate(containers, false);
    }

    public OperationResult applyTemplate(List containers, boolean applyToRunningConfig, boolean asyncOp)
        throws InternalException, PartialOperationException
    {
        return applyTemplate(containers, false);
    }

    /**
     * Builds or updates the instance of this template in each controller,
     * provisions the instances to the devices, and widens the partition mask
     * of the template to the partitions of the instances.
     *
     * @param containers the controllers (Switch)
     * @param templateIdentifierInResult name the template and the controllers
     *        in the result instead of handing the objects
     * @return the result, with one sub result per controller
     * @throws PartialOperationException carrying the result when the template
     *         could not be applied to every controller
     */
    public OperationResult applyTemplate(List containers, boolean templateIdentifierInResult)
        throws InternalException, PartialOperationException
    {
        ConfigurationService configService = ConfigurationService.getInstance();
        List modifiedObjects = new ArrayList(containers.size());
        List invalidResults = new ArrayList();
        long now = System.currentTimeMillis();
        try {
            for (Iterator it = containers.iterator(); it.hasNext();) {
                Switch container = (Switch) it.next();
                try {
                    ValidationResult vResult = validateCreateOrApplyInstance(container);
                    if (!vResult.valid) {
                        vResult.setParentObject(container);
                        invalidResults.add(vResult);
                        continue;
                    }
                    TemplateInstance instance = findInstanceInContainer(container);
                    if (instance != null) {
                        reApplyTemplateToInstance(instance);
                        instance.setLastAppliedAt(now);
                        instance = (TemplateInstance) configService.updateObject(instance);
                    } else if (allowedSingleInstanceInContainer()) {
                        try {
                            instance = rebuildSingleInstanceForContainer(container);
                            instance.setLastAppliedAt(now);
                            instance = (TemplateInstance) configService.updateObject(instance);
                        } catch (ObjectNotFoundException notFound) {
                            instance = buildInstanceForContainer(container);
                            instance.setLastAppliedAt(now);
                            configService.addObject(instance);
                        }
                    } else {
                        instance = findKeyMatchInstanceInContainer(container);
                        if (instance == null) {
                            instance = buildInstanceForContainer(container);
                            instance.setLastAppliedAt(now);
                            configService.addObject(instance);
                        } else {
                            reApplyTemplateToInstance(instance);
                            instance.setTemplate(this);
                            instance.setLastAppliedAt(now);
                            instance = (TemplateInstance) configService.updateObject(instance);
                        }
                    }
                    modifiedObjects.add(instance);
                } catch (ValidationException vex) {
                    ValidationResult vResult = new ValidationResult();
                    vResult.setResult(RESULT_FAILURE);
                    vResult.setParentObject(container);
                    vResult.setReason(vex.getMsgCode());
                    invalidResults.add(vResult);
                }
            }
        } catch (InternalException ie) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", ie);
            throw ie;
        } catch (Exception ex) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "applyTemplate", ex);
            throw new InternalException("COMMON-1", ex);
        }

        OperationResult opResult = TemplateOperationResultHelper.toTemplateOpResultFromProvisionOpResult(
            this, provision(modifiedObjects), templateIdentifierInResult);
        widenPartitionMask(modifiedObjects);
        if (invalidResults.size() > 0) {
            opResult.getSubOperationResults().addAll(
                TemplateOperationResultHelper.invalidResultsToOpResults(invalidResults, this));
            if (opResult.result == RESULT_SUCCESS) {
                opResult.result = RESULT_PARTIAL;
            }
        }
        if (opResult.result != RESULT_SUCCESS) {
            throw new PartialOperationException("COMMON-9", opResult);
        }
        return opResult;
    }

    /**
     * Provisions each instance to its device.
     *
     * @return the result of the whole, with one sub result (target: the instance) per instance
     */
    private OperationResult provision(List instances)
    {
        OperationResult result = new OperationResult();
        result.targetObject = this;
        result.operation = 1; // apply
        result.subOperationResults = new ArrayList();
        int failures = 0;
        for (Iterator it = instances.iterator(); it.hasNext();) {
            TemplateInstance instance = (TemplateInstance) it.next();
            OperationResult sub = new OperationResult();
            sub.targetObject = instance;
            sub.operation = 1; // apply
            try {
                instance.provision();
                sub.result = RESULT_SUCCESS;
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "provision", e);
                sub.result = RESULT_FAILURE;
                sub.exception = e;
                sub.reason = (e instanceof com.cisco.server.common.errors.NmsException)
                    ? ((com.cisco.server.common.errors.NmsException) e).getMsgCode() : e.getMessage();
                failures++;
            }
            result.subOperationResults.add(sub);
        }
        result.result = (failures == 0) ? RESULT_SUCCESS
            : (failures < instances.size() ? RESULT_PARTIAL : RESULT_FAILURE);
        return result;
    }

    private void widenPartitionMask(List instances) throws InternalException
    {
        if (instances.isEmpty() || getObjectId() == 0) {
            return;
        }
        PartitionMask mask = new PartitionMask(getPartitionMask());
        for (Iterator it = instances.iterator(); it.hasNext();) {
            mask.orEq(((ManagedObject) it.next()).getPartitionMask());
        }
        setPartitionMask(mask);
        try {
            ObjectManager.getInstance().saveObject(this);
        } catch (ObjectNotFoundException e) {
            throw new InternalException("COMMON-1", e);
        }
    }

    public OperationResult removeTemplate(Partition partition)
        throws InternalException, PartialOperationException, IllegalOperationException,
               ObjectNotFoundException, ValidationException
    {
        return removeTemplate(partition, false, null);
    }

    public OperationResult removeTemplate(Partition partition, boolean removeInstances)
        throws InternalException, PartialOperationException, IllegalOperationException,
               ObjectNotFoundException, ValidationException
    {
        return removeTemplate(partition, removeInstances, null);
    }

    public OperationResult removeTemplate(Partition partition, long[] containerIds)
        throws InternalException, PartialOperationException, IllegalOperationException,
               ObjectNotFoundException, ValidationException
    {
        return removeTemplate(partition, false, containerIds);
    }

    /**
     * Removes the template. Its instances in the partition (under the given
     * controllers, all when null) are deleted from the devices and the
     * database when removeInstances is set, else they stay as plain
     * configuration without a template. The template itself is deleted when
     * no instance refers to it any more.
     */
    public OperationResult removeTemplate(Partition partition, boolean removeInstances, long[] containerIds)
        throws InternalException, PartialOperationException, IllegalOperationException,
               ObjectNotFoundException, ValidationException
    {
        ConfigurationService configService = ConfigurationService.getInstance();
        List containers = null;
        if (containerIds != null) {
            containers = new ArrayList();
            for (int i = 0; i < containerIds.length; i++) {
                containers.add(Long.valueOf(containerIds[i]));
            }
        }
        OperationResult opResult = new OperationResult();
        opResult.targetObject = this;
        opResult.operation = 4; // delete
        opResult.subOperationResults = new ArrayList();
        int failures = 0;
        List instances = getTemplateInstances(containers,
            partition == null ? null : partition.computePartitionMask());
        for (Iterator it = instances.iterator(); it.hasNext();) {
            TemplateInstance instance = (TemplateInstance) it.next();
            OperationResult sub = new OperationResult();
            sub.targetObject = instance;
            sub.operation = 4; // delete
            try {
                if (removeInstances) {
                    configService.deleteObject(instance);
                } else {
                    instance.setTemplate(null);
                    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_NONE);
                    configService.saveObject(instance);
                }
                sub.result = RESULT_SUCCESS;
            } catch (Exception e) {
                AesLogImpl.getInstance().throwing(AesLog.LOG_CONFIG, toIdString(), "removeTemplate", e);
                sub.result = RESULT_FAILURE;
                sub.exception = e;
                failures++;
            }
            opResult.subOperationResults.add(sub);
        }
        if (failures == 0 && getTemplateInstances().isEmpty()) {
            configService.deleteObject(this);
        }
        opResult.result = (failures == 0) ? RESULT_SUCCESS : RESULT_PARTIAL;
        if (opResult.result != RESULT_SUCCESS) {
            throw new PartialOperationException("COMMON-9", opResult);
        }
        return opResult;
    }
}
