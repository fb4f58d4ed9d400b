/*
 * Adds to the generated ACL template the logic for applying it to switches and keeping their
 * copies in step. applyTemplate validates each chosen Switch. For each valid one it either
 * refreshes an existing instance, takes over a key-matched one, or builds a new one together with
 * one AclRuleConfig per child AclRuleTemplate. It then provisions all instances in one call and
 * widens the template's partition mask to cover them. validateCreateOrApplyInstance caps ACLs per
 * switch, and reApplyTemplateToInstance aligns an instance's rules with the template's by rule
 * index. Rule edits go through AclHelper, and preDelete removes associated protocol map templates
 * before the base delete.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.OperationResult;
import com.cisco.server.common.TemplateOperationResultHelper;
import com.cisco.server.common.ValidationResult;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.PartialOperationException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

public class AclTemplate extends AclTemplateCG {
    /**
     * Upper bound on rules per template, read once at class load from the maxValue of
     * AclRuleConfig's ruleIndex field metadata. If that metadata is missing the bound becomes 0,
     * and applyTemplate then refuses every template that has any rules.
     */
    private static final long MAX_NUM_RULE;
    /**
     * Most ACLs one switch may hold before applying a template with a new ACL name is refused.
     */
    private static final long MAX_NUM_ACL = 64L;

    static {
        FieldMetadata aclRuleConfigRuleIndexFieldMetadata = MetadataRepository.getClassMetadata(
                "AclRuleConfig").getFieldMetadata("ruleIndex");
        MAX_NUM_RULE = ((aclRuleConfigRuleIndexFieldMetadata == null) ? 0 : aclRuleConfigRuleIndexFieldMetadata.maxValue);
    }

    /**
     * Validates that the number of ACLs do not exceed the max allowed.
     *
     */
    @Override
    protected ValidationResult validateCreateOrApplyInstance(Switch container) throws InternalException {
        // The base checks run first, and a failure there is returned untouched, so the ACL count
        // queries only run for applies that are otherwise valid.
        ValidationResult result = super.validateCreateOrApplyInstance(container);
        if (!result.valid) return result;

        QueryCriteria criteria = new QueryCriteria(AclConfig.class);
        criteria.setExpression(Exprs.eq("lazyParent", container));
        // Counts the AclConfig objects whose lazyParent is this switch, which are the ACLs already
        // on it.
        long numAcls = ConfigurationService.getInstance().getObjectCount(criteria);
        // At or above 64 ACLs, the apply is still allowed when an ACL with this template's name
        // already exists on the switch, since it then reuses that ACL rather than adding one.
        // Example: a switch with 64 ACLs and none with this name gets result code 3 and the
        // cannotCreateMoreACL reason. With 63 ACLs the name query never runs.
        if (numAcls >= MAX_NUM_ACL) {
            criteria = new QueryCriteria(AclConfig.class);
            criteria.setExpression(Exprs.eq("lazyParent", container).and(
                    Exprs.eq("aclName", getAclName())));
            if (ConfigurationService.getInstance().getObjectCount(criteria) == 0) {
                result.valid = false;
                result.setReason("errors.ACL-006.cannotCreateMoreACL");
                result.setResult(3);
            }
        }
        return result;
    }

    /**
     * Applies this ACL template to all switches selected.
     * This overrides the default implementaions in TemplateObject because it
     * needs to add the child AclRuleConfigs as well.
     *
     * @param containers List of containers to which this template is to be applied.
     * @param batchApply true if this is part of a batch operation, false if this is a single apply operation.
     * @return results of the apply operation.
     * @throws InternalException
     * @throws PartialOperationException
     */
    @Override
    public OperationResult applyTemplate (List containers, boolean batchApply)
        throws InternalException, PartialOperationException {
        // results collects the instances to be provisioned; invalidResults collects the
        // ValidationResults of switches that were skipped.
        List results = new ArrayList(containers.size());
        OperationResult result = null;
        List invalidResults = new ArrayList();
        List assocAclRuleTemplate = getAclRuleTemplates();
        // The rule list is read once here and reused for every switch in the loop.
        int taNum = assocAclRuleTemplate.size();
        boolean isApplyFailedToMaxAclRules = false;
        // A template holding exactly MAX_NUM_RULE rules is accepted. With a limit of N, at
        // most N rules can be applied.
        if (taNum > MAX_NUM_RULE) {
            isApplyFailedToMaxAclRules = true;
        }
        // One timestamp is taken for the whole call, so every instance touched in this apply gets
        // the same lastAppliedAt.
        long ts = new Date().getTime();

        try {
            ValidationResult validationResult = null;
            //Check whether it is valid to create an instance in each container.
            ConfigurationService confSvc = ConfigurationService.getInstance();
            for (Iterator containers_it = containers.iterator(); containers_it.hasNext();) {
                Switch oneSwitch = (Switch)containers_it.next();

                // The rule-count failure is decided once but recorded for each switch. Every
                // target then appears in the invalid results with the maxAclRulesReached reason,
                // and no per-switch validation runs.
                if (isApplyFailedToMaxAclRules) {
                    validationResult = new ValidationResult();
                    validationResult.valid = false;
                    validationResult.setReason("errors.MO-052.maxAclRulesReached");
                    validationResult.setResult(3);
                }
                else {
                    validationResult = validateCreateOrApplyInstance(oneSwitch);
                }

                if (validationResult.valid) {
                    // Three cases follow. An instance already tied to this template is refreshed;
                    // otherwise an instance matching by key is taken over; otherwise a new
                    // instance is built.
                    TemplateInstance instance = findInstanceInContainer(oneSwitch);
                    if (instance != null) {
                        // this container has an existing instance.
                        reApplyTemplateToInstance(instance);
                        instance.setLastAppliedAt(ts);
                        // The object returned by updateObject replaces the local reference, so the
                        // saved copy is the one added to results.
                        instance = (TemplateInstance)confSvc.updateObject(instance);
                    }
                    else {
                        TemplateInstance existingInstance = null;

                        try {
                            // An InternalException here is treated as no key match and is only
                            // traced, which leaves existingInstance null and leads to building a
                            // new instance.
                            existingInstance = findKeyMatchInstanceInContainer(oneSwitch);
                        }
                        catch (InternalException ie) {
                            // This exception is used as a flag for not finding a key match template
                            AesLogImpl.getInstance().trace1(AesLog.LOG_GENERAL, " no matching instance found -- add a new instance to container" +  ie.getMessage());
                        }

                        // find key-match instance
                        if (existingInstance == null) {
                            // create the instance for our container.
                            instance = buildInstanceForContainer(oneSwitch);
                            // The new instance is added before its rules so that each
                            // AclRuleConfig can name an existing instance as its parent.
                            instance.setLastAppliedAt(ts);
                            confSvc.addObject(instance);
                            instance.setChildren(AclRuleConfig.CLASSNAME, null); // stored one by one below

                            // traverse the list of AclRuleTemplate objects associated with me
                            // and insert a AclRuleconfig instance in this container for each one.
                            for (int ta=0; ta < taNum; ta++) {
                                // Makes one AclRuleConfig per template rule, copied by
                                // createInstanceForContainer and parented to the new instance
                                // before it is added.
                                AclRuleTemplate oneAclRule = (AclRuleTemplate)assocAclRuleTemplate.get(ta);
                                AclRuleConfig    oneRule = oneAclRule.createInstanceForContainer(oneSwitch);
                                oneRule.setParent(instance);

                                // add this instance to the container.
                                confSvc.addObject(oneRule);
                            }
                        } else {
                            // The key-matched instance is taken over. Its rules are synced, its
                            // template link is pointed at this template, and it is saved before
                            // the rule updates below.
                            instance = existingInstance;
                            reApplyTemplateToInstance(instance);
                            instance.setTemplate(this);
                            instance.setLastAppliedAt(ts);
                            instance = (TemplateInstance)confSvc.updateObject(instance);
                            for (int ta=0; ta < taNum; ta++) {
                                AclRuleTemplate oneAclRule = (AclRuleTemplate)assocAclRuleTemplate.get(ta);
                                // Freshly built rule objects, not the stored children, are passed
                                // to updateObject. reApplyTemplateToInstance above has already
                                // copied the template rules onto the stored children.
                                AclRuleConfig    oneRule = oneAclRule.createInstanceForContainer(oneSwitch);
                                oneRule.setParent(instance);

                                // update this rule in the container.
                                confSvc.updateObject(oneRule);

                            }

                        }

                    }
                    // keep track of our results
                    results.add(instance);
                }
                else {
                    // The switch is recorded on the failed result so the later operation result
                    // can name which switch was skipped.
                    validationResult.setParentObject(oneSwitch);
                    invalidResults.add(validationResult);
                } // end if validation failed

            } // end for each container
        }
        catch (Exception e) {
            // Any failure inside the loop, whether from validation, lookup or persistence, is
            // logged and rethrown as InternalException COMMON-1, and provisioning is not reached.
            AesLogImpl.getInstance().throwing(
                AesLog.LOG_CONFIG,
                this.toIdString(),
                "applyTemplate",
                e);
            throw new InternalException("COMMON-1", e);
        }

        // if we make it here then we were able to add all the instances
        // insert all the devices into the database, equivalent to
        // a device provisioning operation.
        // Results from a device provisioning operation are just the same as
        // results from a templates apply, except for a some minor wording.  So
        // we will do som data massaging here and convert results to one of
        // our templates operation results.
        try {
            // All collected instances are provisioned in one call. The device-level result this
            // returns is then reworded as a template result for the caller.
            OperationResult devicesOpResult = ConfigurationService.getInstance().provisionDeviceObjects(results);

            // convert this template operation result.  This will mostly reuse
            // the results of the inner device operation.  as such only the description
            // message will change to reflect that these are template results.
            result = TemplateOperationResultHelper.toTemplateOpResultFromProvisionOpResult(this, devicesOpResult, batchApply);


            //////////////////////
            // Get me freshly, From DB update my partition info
            AclTemplate updatedTemplate = (AclTemplate)ConfigurationService.getInstance().getObjectById(this.getClass(), this.objectId);
            // The template's own mask is combined with each instance's mask through or(). The
            // running union is set on a copy of the template reloaded by objectId, and that copy
            // is then saved. Example: a template in partition A applied to instances in B and C
            // ends with the union of A, B and C.
            PartitionMask combinedMask = getPartitionMask();
            Iterator it = results.iterator();
            while(it.hasNext())
            {
                TemplateInstance instance = (TemplateInstance)it.next();
                combinedMask = combinedMask.or(instance.getPartitionMask());
                updatedTemplate.setPartitionMask(combinedMask);
            }
            ObjectManager.getInstance().updateObject(updatedTemplate);
            /////////////////////

            if (invalidResults.size() > 0) {
                // Skipped switches are turned into operation results and appended as sub-results
                // beside the provisioned ones.
                List invalidOpResults = TemplateOperationResultHelper.invalidResultsToOpResults(invalidResults, this);
                result.getSubOperationResults().addAll(invalidOpResults);
            }

            // Anything short of full success is reported as a partial operation.
            if (result.result != 5) {
                // Only result code 5 counts as full success. Any other code is thrown as
                // PartialOperationException carrying the complete result, sub-results included.
                throw new PartialOperationException(
                    "COMMON-9",
                    result);
            }
        }
        catch (PartialOperationException poe) {
            AesLogImpl.getInstance().throwing(
                AesLog.LOG_CONFIG,
                this.toIdString(),
                "applyTemplate",
                poe);
            // A partial result is logged and rethrown unchanged, so the caller still receives the
            // result object. Any other failure becomes InternalException COMMON-1 below.
            throw poe;
        }
        catch (Exception e) {
            AesLogImpl.getInstance().throwing(
                AesLog.LOG_CONFIG,
                this.toIdString(),
                "applyTemplate",
                e);
            throw new InternalException("COMMON-1", e);
        }
        return result;
    }

    /**
     * Deletes the rules with the given rule indexes from this template.
     *
     */
    public void deleteRules(long[] ruleIndexArray) throws  ObjectNotFoundException,
        InvalidArgumentException,
        DuplicateObjectException,
        SnmpOperationException,
        DeviceUnreachableException,
        InternalException,
        ValidationException {

        // The removal work is done by AclHelper.deleteRules, with this template passed as the
        // owner of the listed rule indexes.
        AclHelper.deleteRules(this, ruleIndexArray);
    }

    /**
     * Adds a new rule to this template.
     *
     */
    public void addNewRule(AclRuleTemplate rule) throws  ObjectNotFoundException,
        InvalidArgumentException,
        DuplicateObjectException,
        SnmpOperationException,
        DeviceUnreachableException,
        InternalException,
        ValidationException,
        IllegalOperationException,
        ValidationException,
        InternalException,
        DeviceUnreachableException,
        SnmpOperationException,
        DuplicateObjectException,
        InvalidArgumentException,
        ObjectNotFoundException {

        // Delegates to AclHelper.addNewRule with this template as the owner of the new rule.
        AclHelper.addNewRule(this, rule);
    }

    public void updateRule(AclRuleTemplate rule) throws  ObjectNotFoundException,
        InvalidArgumentException,
        DuplicateObjectException,
        SnmpOperationException,
        DeviceUnreachableException,
        InternalException,
        ValidationException,
        IllegalOperationException,
        ValidationException,
        InternalException,
        DeviceUnreachableException,
        SnmpOperationException,
        DuplicateObjectException,
        InvalidArgumentException,
        ObjectNotFoundException {

        // Delegates to AclHelper.updateRule with this template as the owner of the rule being
        // changed.
        AclHelper.updateRule(this, rule);
    }

    /**
     * Updating/rollback updating an ACL template instance to its template.
     *
     * @param instance
     * @throws InternalException
     */
    @Override
    protected void reApplyTemplateToInstance(TemplateInstance instance)
        throws InternalException
    {
        // The base reapply runs first. The rest of this method syncs the instance's AclRuleConfig
        // children with this template's AclRuleTemplate children.
        super.reApplyTemplateToInstance(instance);

        try {
            ConfigurationService confSvc = ConfigurationService.getInstance();
            int i;
            List childrenInst = confSvc.getChildrenObjects(
                                    instance,
                                    "AclRuleConfig");
            // Both sides are keyed by ruleIndex. If two rules share an index, the later one wins
            // in the map while size() still counts both.
            HashMap hashInst  = new HashMap();
            TreeSet keysInst  = new TreeSet();
            for (i = 0; i < childrenInst.size(); i ++) {
                AclRuleConfig conf = (AclRuleConfig)childrenInst.get(i);
                keysInst.add(new Integer(conf.getRuleIndex()));
                hashInst.put(new Integer(conf.getRuleIndex()), conf);
            }

            List childrenTpl = confSvc.getChildrenObjects(
                                    this,
                                    AclRuleTemplate.CLASSNAME);
            HashMap hashTpl  = new HashMap();
            TreeSet keysTpl  = new TreeSet();
            for (i = 0; i < childrenTpl.size(); i ++) {
                AclRuleTemplate conf = (AclRuleTemplate)childrenTpl.get(i);
                keysTpl.add(new Integer(conf.getRuleIndex()));
                hashTpl.put(new Integer(conf.getRuleIndex()), conf);
            }

            // Rule indexes are taken to run 1..n on each side. Surplus instance rules, with
            // indexes from template count+1 up to instance count, are deleted. Example: 5 instance
            // rules and 3 template rules delete indexes 4 and 5.
            if (childrenInst.size() > childrenTpl.size()) {
                for (i = childrenTpl.size();
                     i < childrenInst.size(); i ++) {
                    confSvc.deleteObject((AclRuleConfig)
                        hashInst.get(new Integer(i + 1)));
                }
            }

            // Missing rules are created from the template rules with indexes from instance count+1
            // up to template count. Each is built for the instance's parent Switch and parented to
            // the instance. Example: 2 instance rules and 4 template rules add indexes 3 and 4.
            if (childrenTpl.size() > childrenInst.size()) {
                Switch switchObj = (Switch)instance.getParent();
                for (i = childrenInst.size();
                     i < childrenTpl.size(); i ++) {
                    AclRuleTemplate conf = (AclRuleTemplate)
                        hashTpl.get(new Integer(i + 1));
                    AclRuleConfig  oneRule = conf.createInstanceForContainer(switchObj);
                    oneRule.setParent(instance);
                    confSvc.addObject(oneRule);
                }
            }

            // sameIndex is the smaller of the two counts, covering the indexes both sides had
            // before the adds and deletes above. Each of those instance rules gets the template
            // rule's values through copyForUpdate and is then saved.
            int sameIndex = childrenTpl.size();
            if (childrenInst.size() < childrenTpl.size()) {
                 sameIndex = childrenInst.size();
            }

            for (i = 0; i < sameIndex; i ++) {
                 Integer key = new Integer(i + 1);
                 AclRuleTemplate  oneAclRule = (AclRuleTemplate)hashTpl.get(key);
                // Copy the template rule's fields onto the matching instance rule.
                AclRuleConfig oneInstanceAclRule = (AclRuleConfig)hashInst.get(key);
                AclHelper.copyForUpdate(oneAclRule, oneInstanceAclRule);
                confSvc.updateObject(oneInstanceAclRule);

            }
        }
        catch (ObjectNotFoundException e) {
            // The three checked persistence failures are logged and wrapped as InternalException
            // COMMON-1, the only checked exception this override declares.
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "AclTemplate","reApplyTemplateToInstance", e);
            throw new InternalException("COMMON-1", e);
        } catch (ValidationException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "AclTemplate","reApplyTemplateToInstance", e);
            throw new InternalException("COMMON-1", e);
        } catch (DuplicateObjectException e) {
            AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR, "AclTemplate","reApplyTemplateToInstance", e);
            throw new InternalException("COMMON-1", e);
        }
    }

    @Override
    public void preDelete() throws InternalException  {
         // Associated AclIpProtocolMapTemplate objects are deleted by id one at a time, all before
         // the base preDelete runs.
         List mapTemplates = this.getAssocAclTemplate();
         if(mapTemplates!=null)
         {
            for (Iterator mapTemplates_it = mapTemplates.iterator(); mapTemplates_it.hasNext();)
            {
               AclIpProtocolMapTemplate mapTemplate = (AclIpProtocolMapTemplate)mapTemplates_it.next();
               try {
                  ConfigurationService confSvc = ConfigurationService.getInstance();
                  // A failure on one map template is swallowed, so the remaining map templates are
                  // still tried and super.preDelete still runs.
                  confSvc.deleteObjectById(AclIpProtocolMapTemplate.class, mapTemplate.getObjectId());
              }
              catch (Exception e) {
                  // deletion of associated map templates is best effort
              }
          }
         }
        super.preDelete();
    }
}
