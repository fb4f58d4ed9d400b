/*
 * Keeps the rule indexes of an ACL's rules dense while rules are deleted, inserted or moved, and
 * seeds ACL templates from stored device configs. deleteRules, addNewRule and updateRule each pick
 * AclRuleConfig when the parent is an AclConfig and AclRuleTemplate otherwise. Each then snapshots
 * the parent's current rules into an index-to-rule map plus a sorted index set. Rule contents are
 * then shifted between stored records through copyForUpdate, which leaves each record's own index
 * unchanged. Changes under an AclConfig go through the provisioning variants of
 * ConfigurationService, and those under an AclTemplate through the plain add and update calls.
 */
package com.cisco.server.managedobjects.aaa;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.cisco.common.persistence.query.BinaryExpression;
import com.cisco.common.persistence.query.Exprs;
import com.cisco.common.persistence.query.QueryCriteria;
import com.cisco.common.persistence.transaction.UserTransaction;
import com.cisco.server.common.errors.DeviceUnreachableException;
import com.cisco.server.common.errors.DuplicateObjectException;
import com.cisco.server.common.errors.IllegalOperationException;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.InvalidArgumentException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.SnmpOperationException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.AclRuleInterface;
import com.cisco.server.managedobjects.common.DeviceObject;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.metadata.common.FieldMetadata;
import com.cisco.server.metadata.repository.MetadataRepository;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.PersistenceService;
import com.cisco.server.util.IdGenerationService;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * AclHelper is a utility class containing services common to ACL objects.
 * @see com.cisco.server.managedobjects.aaa.AclConfig for details.
 * @see com.cisco.server.managedobjects.aaa.AclTemplate for details.
 */
public class AclHelper
{
  /**
   * Used to discover ACL templates from device
   * @param deviceIpAddress
   * @param partition
   * @return List
   * @throws InternalException
   */
  public static List discoverAclTemplates(String deviceIpAddress,
                                          Partition partition)
      throws InternalException
  {
    final String sourceMethodName ="discoverAclTemplates";
    // Transaction and result are declared outside the try, so the finally block can end the
    // transaction and the method can return whatever was built before a failure.
    UserTransaction txn = null;
    List discoveredAclTemplates = null;
    try
    {
      // One transaction spans the query and every createAclAndAclRuleTemplates call, so the
      // templates for all matching configs share one commit point.
      txn = PersistenceService.getInstance().beginTransaction("AclHelper.discoveryAclTemplates");

      //Create the query to return AclConfigs based on the given deviceIpAddress.
      QueryCriteria query = new QueryCriteria(AclConfig.class);
      // Matches only AclConfig rows whose deviceIpAddress equals the argument; a device with no
      // stored configs gives an empty list, the loop never runs and the method returns null.
      BinaryExpression expr = Exprs.eq("deviceIpAddress", deviceIpAddress);
      query.setExpression(expr);

      //Execute the DB query
      List aclObjects = txn.getObjectsByQuery(query);

      //Create the ACL template and its rule templates for each ACL config found.
      for (int i=0; i<aclObjects.size();i++)
      {
        // The first config's list is kept and each later config's templates are added to it, so
        // the returned list holds the templates of all configs in query order.
        AclConfig tmpConfig = (AclConfig) aclObjects.get(i);    
        //Persist ACL and associated AclRuleTemplates.
        List createdAclTemplates = tmpConfig.createAclAndAclRuleTemplates(partition);
        if (discoveredAclTemplates == null) {
          discoveredAclTemplates = createdAclTemplates;
        } else {
          discoveredAclTemplates.addAll(createdAclTemplates);
        }
      }
      // Reached only when every config was processed without throwing, so after a failure the
      // commit flag is still unset when end() runs in the finally block.
      txn.setCommitOnEnd(true);
    }
    catch(Exception e)
    {
      // Exceptions are logged and not rethrown; callers see only the return value, which holds the
      // templates of the configs that completed, or null.
      AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR ,
          "AclHelper" ,sourceMethodName,e);
    }
    finally
    {
      try
      {
        if ( txn != null )
        {
          // end() runs on both the success and the failure path; a failure inside end() is logged
          // as well and does not replace the return value.
          txn.end();
        }
      }
      catch (Exception e)
      {
        AesLogImpl.getInstance().throwing(AesLog.LOG_OBJ_MGR , "AclHelper" ,
                                 sourceMethodName, e);
      }
    }
    return discoveredAclTemplates;
  }

  /**
   * This method is used for implementing renumbering scheme for ACL rules.
   * After deleting the rules, the remaining ACL rules are
   * renumbered so that no gaps are left in the rule indexes.
   * @param ruleParentConfig
   * @param idsToDelete
   * @throws ObjectNotFoundException
   * @throws InvalidArgumentException
   * @throws DuplicateObjectException
   * @throws SnmpOperationException
   * @throws DeviceUnreachableException
   * @throws InternalException
   * @throws ValidationException
   */
  public static void deleteRules(ManagedObject ruleParentConfig, long[] idsToDelete)
      throws ObjectNotFoundException,
      InvalidArgumentException,
      DuplicateObjectException,
      SnmpOperationException,
      DeviceUnreachableException,
      InternalException,
      ValidationException
  {
    // Works in two phases: first every listed rule is deleted, then the first rule above the
    // lowest free index is moved into that gap, again and again until no rule sits above a gap.
    // All ids are looked up before anything is deleted, so a failing lookup stops the method
    // before any rule is removed.
    ConfigurationService configService = ConfigurationService.getInstance();

    // The simple class name selects the metadata and the kind of children to load, while the Class
    // object drives lookups, deletes and index generation; both must name the same rule kind.
    String aclRuleTemplateClassName = "";
    Class ruleTemplateClass;
    if (ruleParentConfig  instanceof AclConfig) {
      aclRuleTemplateClassName = "AclRuleConfig";
      ruleTemplateClass = AclRuleConfig.class;
    }
    else {
      aclRuleTemplateClassName = "AclRuleTemplate";
      ruleTemplateClass = AclRuleTemplate.class;
    }

    //step 1 - order the rules to be deleted by their current rule index
    Map sortedRuleIds = new TreeMap();
    // The TreeMap keyed by rule index yields the ids in ascending index order; two ids with the
    // same index would keep only the later id.
    for(int i = 0; i < idsToDelete.length; i++) {
      //retrieve the rule object
      ManagedObject aclRuleConfig = configService.getObjectById(ruleTemplateClass, idsToDelete[i]);
      //add to the sorted list based on rule index
      if (ruleParentConfig  instanceof AclConfig) {
        sortedRuleIds.put(new Integer(((AclRuleConfig)aclRuleConfig ).getRuleIndex()),
          new Long(idsToDelete[i]));
      }
      else {
        sortedRuleIds.put(new Integer(((AclRuleTemplate)aclRuleConfig ).getRuleIndex()),
          new Long(idsToDelete[i]));
      }
    }

    //step 2 - now delete all the rules
    Object[] ruleNumbersToDeleteSorted = null;
    if ((sortedRuleIds != null) && (!sortedRuleIds.isEmpty())) {
      // A TreeMap key set iterates in ascending order, so the array runs from the lowest to the
      // highest rule index. With an empty idsToDelete the array stays null and nothing is deleted,
      // but the renumbering below still runs.
      ruleNumbersToDeleteSorted = sortedRuleIds.keySet().toArray();
    }
    if (ruleNumbersToDeleteSorted != null) {
      //delete each rule (in order from latest to earliest).
      for(int i = ruleNumbersToDeleteSorted.length-1; i > -1; i--) {
        // Walks the array from its end, so rules are deleted highest index first; for indexes
        // {2,5,7} the order is 7, 5, 2.
        configService.deleteObjectById(ruleTemplateClass,((Long)sortedRuleIds.get
          (ruleNumbersToDeleteSorted[i])).longValue());
      }
    }

    //renumber the rules still present after the delete

    BinaryExpression aclRuleTemplateExpr = Exprs.eq("lazyParent", ruleParentConfig);
    // The minValue and maxValue of the ruleIndex field bound the range searched for the lowest
    // free index.
    FieldMetadata fieldMetadata = MetadataRepository.getClassMetadata(aclRuleTemplateClassName).getFieldMetadata("ruleIndex");

    //Can have more than one rule needing a renumber
    while(true) {
      //order the remaining rules by their rule index
      List ruleParentConfigRules = configService.getChildrenObjects(ruleParentConfig,aclRuleTemplateClassName);

      // Rebuilt on every pass, because the previous pass changed one stored index.
      Map sortedNumbersToRules = new HashMap();
      Set sortedNumbersOfExistingRules = new TreeSet();
      for(int i = 0; i < ruleParentConfigRules.size(); i++) {
        AclRuleInterface existingRule = (AclRuleInterface) ruleParentConfigRules.get(i);
        sortedNumbersOfExistingRules.add(new Integer(existingRule.getRuleIndex()));
        sortedNumbersToRules.put(new Integer(existingRule.getRuleIndex()), existingRule);
      }

      //the lowest free rule index is the gap to be filled
      int ruleIndexForUpdatedRule =  (int) IdGenerationService.getInstance().generateLowestNewId
              (ruleTemplateClass, aclRuleTemplateExpr , "ruleIndex", fieldMetadata.minValue, fieldMetadata.maxValue);

      boolean incrementFound = false;
      int ruleIndexForIncrementRule = 0;
      // Indexes come out of the TreeSet in ascending order, so the first one above the gap is the
      // nearest rule to move. Example: remaining {1,2,4,6} with lowest free 3 moves 4 to 3; the
      // next pass sees {1,2,3,6} with free 4 and moves 6 to 4; the next pass sees {1,2,3,4} with
      // free 5, finds nothing above and returns.
      for (Iterator i = sortedNumbersOfExistingRules.iterator(); i.hasNext();) {
        //find the first rule placed after the gap
        Integer num = (Integer) i.next();
        if (num.intValue() > ruleIndexForUpdatedRule)
        {
          incrementFound = true;
          ruleIndexForIncrementRule = num.intValue();
          break;
        }
      }
      // Exit when no existing index lies above the lowest free one; each pass fills exactly one
      // gap, so the loop runs once per gap plus a final check.
      if (incrementFound == false) {
        //Nothing left to renumber return.
        return;
      }
      // Only this rule's index changes in a pass; its other fields stay as stored.
      AclRuleInterface aclRuleTemplateToIncrement = (AclRuleInterface)sortedNumbersToRules.get(new Integer(ruleIndexForIncrementRule));
      //move the rule into the gap
      aclRuleTemplateToIncrement.setRuleIndex(ruleIndexForUpdatedRule);
      //save the rule
      configService.updateObject((ManagedObject) aclRuleTemplateToIncrement);
    }
  }

  /**
   * This method is used for adding a new rule.
   * After adding the new rule at the specified position, all existing ACL rules at or after
   * that position are renumbered.
   * @param ruleParentConfig
   * @param aclRule
   * @throws ObjectNotFoundException
   * @throws InvalidArgumentException
   * @throws DuplicateObjectException
   * @throws SnmpOperationException
   * @throws DeviceUnreachableException
   * @throws InternalException
   * @throws ValidationException
   *
   */
  public static void addNewRule(ManagedObject ruleParentConfig,
                  AclRuleInterface aclRule)
      throws ObjectNotFoundException,
      InvalidArgumentException,
      DuplicateObjectException,
      SnmpOperationException,
      DeviceUnreachableException,
      InternalException,
      ValidationException,
      ValidationException,
      DuplicateObjectException,
      InternalException,
      SnmpOperationException,
      DeviceUnreachableException,
      IllegalOperationException,
      InvalidArgumentException,
      ObjectNotFoundException
  {
    // Adds aclRule at its requested index, or at the lowest free index when the request is at or
    // beyond it. For an earlier index the stored rules keep their ids and indexes: field values
    // are copied one record upward, and a new record is created at the end.
    ConfigurationService configService = ConfigurationService.getInstance();

    String aclRuleTemplateClassName = "";
    Class ruleTemplateClass;
    if (ruleParentConfig  instanceof AclConfig) {
      aclRuleTemplateClassName = "AclRuleConfig";
      ruleTemplateClass = AclRuleConfig.class;
    }
    else {
      aclRuleTemplateClassName = "AclRuleTemplate";
      ruleTemplateClass = AclRuleTemplate.class;
    }

    //get the lowest available rule index among the rules of the parent
    BinaryExpression aclRuleTemplateExpr = Exprs.eq("lazyParent",ruleParentConfig);
    FieldMetadata fieldMetadata = MetadataRepository.getClassMetadata(aclRuleTemplateClassName ).getFieldMetadata("ruleIndex");
    int ruleIndexForUpdatedRule = 0;
    try {    
      // The lowest free index under this parent is where an appended rule goes. Any
      // InternalException from the generator is reported as the ACL-005 maxAclRulesLimit error,
      // with maxValue as its argument.
      ruleIndexForUpdatedRule = (int) IdGenerationService.getInstance().generateLowestNewId
        (ruleTemplateClass, aclRuleTemplateExpr, "ruleIndex", fieldMetadata.minValue, fieldMetadata.maxValue);
    }
    catch (InternalException ex) {
      Object[] exceptionMsgArgs = {Long.valueOf(fieldMetadata.maxValue)};
      throw new InternalException("errors.ACL-005.maxAclRulesLimit", exceptionMsgArgs);
    }
    
    // A request at or past the lowest free index is clamped to it: with rules 1..5 stored and
    // index 9 requested, the rule is added as 6.
    if (aclRule.getRuleIndex() >= ruleIndexForUpdatedRule) {
      //renumbering not needed due to supplied number for new rule.  Just add the rule.
      aclRule.setParent(ruleParentConfig);
      aclRule.setRuleIndex(ruleIndexForUpdatedRule);
      
      // The rule takes the parent's ACL name; a template rule is only added, while a config rule
      // goes through addAndProvisionObject. For a parent of any other type the parent and index
      // are set, but the rule is never added.
      if (ruleParentConfig instanceof AclTemplate) {
        aclRule.setAclName(((AclTemplate)ruleParentConfig).getAclName());
        configService.addObject((ManagedObject)aclRule);
      } else if (ruleParentConfig instanceof AclConfig) {
        aclRule.setAclName(((AclConfig)ruleParentConfig).getAclName());
        configService.addAndProvisionObject((DeviceObject)aclRule);
      }
      return;
    }
    
    // Reached only when the requested index is below the lowest free index, so it falls among the
    // existing rules.
    List ruleParentConfigRules = configService.getChildrenObjects(ruleParentConfig,aclRuleTemplateClassName);

    //renumbering is needed
    //step 1 - order them and place in a number to rule object mapping structure
    Map sortedNumbersToRules = new HashMap();
    Set sortedNumbersOfExistingRules = new TreeSet();
    // The snapshot is keyed by index; the shifting loop below reads field values from these
    // objects, not from freshly loaded records.
    for(int i = 0; i < ruleParentConfigRules.size(); i++) {
      AclRuleInterface existingRule = (AclRuleInterface) ruleParentConfigRules.get(i);
      sortedNumbersOfExistingRules.add(new Integer(existingRule.getRuleIndex()));
      sortedNumbersToRules.put(new Integer(existingRule.getRuleIndex()), existingRule);
    }


    //step 2 - overwrite the rule at the number supplied by the client with the new rule,
    //then shift that rule and those after it up by one.
    int ruleIndexForRuleToBeOverwritten = 0;
    for (Iterator i = sortedNumbersOfExistingRules.iterator(); i.hasNext();)
    {
      Integer num = (Integer) i.next();
      // Finds the stored rule at the requested index and writes the new rule's fields onto it via
      // copyForUpdate. copyForUpdate skips index, parent and ACL name, so that record keeps its
      // place and identity.
      if (num.intValue() == aclRule.getRuleIndex()) {
        ruleIndexForRuleToBeOverwritten = num.intValue();
        //update current rule with the new rule (since the "new" rule number already exists)
        AclRuleInterface aclRuleToBeOverwritten = (AclRuleInterface) sortedNumbersToRules.get(num);
        //update record.
        ManagedObject aclRuleObj = configService.getObjectById(ruleTemplateClass,aclRuleToBeOverwritten.getObjectId());
        copyForUpdate(aclRule,aclRuleObj);
        if (ruleParentConfig instanceof AclTemplate) {
          configService.updateObject(aclRuleObj);
        }
        else if (ruleParentConfig instanceof AclConfig) {
          configService.updateAndProvisionObject((DeviceObject)aclRuleObj);
        }
        break;
      }
    }
    // Shifts from the overwritten index upward. While i is not the rule count, the snapshot fields
    // at i are copied onto the stored record at i+1. When i equals the count, a copy of snapshot
    // rule i is created at i+1. Example with rules 1..4 and a new rule at 2: record 2 takes the
    // new fields, record 3 takes snapshot 2, record 4 takes snapshot 3, and a new record 5 copies
    // snapshot 4. The comparison with size relies on indexes running from 1 to size without gaps.
    for (int i = ruleIndexForRuleToBeOverwritten; true; i++) {
      if (i != ruleParentConfigRules.size()) {
        AclRuleInterface lowerTemplateRule = (AclRuleInterface) sortedNumbersToRules.get(
          new Integer(i));
        AclRuleInterface higherTemplateRule = (AclRuleInterface) sortedNumbersToRules.get(
          new Integer(i+1));
        //get a reference to the record object
        ManagedObject higherTempRuleObject = configService.getObjectById(ruleTemplateClass,
          higherTemplateRule.getObjectId());
        copyForUpdate(lowerTemplateRule,higherTempRuleObject);
        if (ruleParentConfig instanceof AclTemplate) {
          configService.updateObject(higherTempRuleObject);
        }
        else if (ruleParentConfig instanceof AclConfig) {
         configService.updateAndProvisionObject((DeviceObject)higherTempRuleObject);
        }
      }
      else {
        //we are at the last number: append a copy of the last rule with the next number and done
        ManagedObject tempRule = copyForCreate((AclRuleInterface) sortedNumbersToRules.get(
          new Integer(i)), i+1);
        // copyForCreate builds a fresh object of the same rule kind, carrying the snapshot rule's
        // parent and ACL name, so the appended record belongs to the same parent.
        if (ruleParentConfig instanceof AclTemplate) {
          configService.addObject(tempRule);
        }
        else if (ruleParentConfig instanceof AclConfig) {
          configService.addAndProvisionObject((DeviceObject)tempRule);
        }
        return;
      }
    }
  }

  /**
   * Used to update an existing ACL rule.  After updating the  rule at the specified position,
   * all existing ACL rules between the old and the new position are renumbered.
   * @param ruleParentConfig
   * @param aclRule
   * @throws ObjectNotFoundException
   * @throws InvalidArgumentException
   * @throws DuplicateObjectException
   * @throws SnmpOperationException
   * @throws DeviceUnreachableException
   * @throws InternalException
   * @throws ValidationException
   *
   */
  public static void updateRule(ManagedObject ruleParentConfig,
                                AclRuleInterface aclRule)
      throws ObjectNotFoundException,
      InvalidArgumentException,
      DuplicateObjectException,
      SnmpOperationException,
      DeviceUnreachableException,
      InternalException,
      ValidationException,
      ValidationException,
      InternalException,
      SnmpOperationException,
      DeviceUnreachableException,
      IllegalOperationException,
      InvalidArgumentException,
      ObjectNotFoundException
  {
    // Moves the rule identified by aclRule's object id to aclRule's index by rotating field values
    // through the records between the old and the new index; no record's own index changes.
    ConfigurationService configService = ConfigurationService.getInstance();

    String aclRuleTemplateClassName = "";
    Class ruleTemplateClass;

    if (ruleParentConfig  instanceof AclConfig) {
      aclRuleTemplateClassName = "AclRuleConfig";
      ruleTemplateClass = AclRuleConfig.class;
    }
    else {
      aclRuleTemplateClassName = "AclRuleTemplate";
      ruleTemplateClass = AclRuleTemplate.class;
    }

    // Children are fetched here by the parent's object id, while the other methods pass the parent
    // object itself.
    List ruleParentConfigRules = configService.getChildrenObjects
      (ruleParentConfig.getObjectId(),aclRuleTemplateClassName);

    //If the rule index is beyond the last rule, it is set to the last rule value.

    //step 1:  Order the rules based on the old numbers for easier manipulation
    Map sortedNumbersToRules = new HashMap();
    Set sortedNumbersOfExistingRules = new TreeSet();
    for(int i = 0; i<ruleParentConfigRules.size(); i++) {
      AclRuleInterface existingRule = (AclRuleInterface) ruleParentConfigRules.get(i);
      sortedNumbersOfExistingRules.add(new Integer(existingRule.getRuleIndex()));
      sortedNumbersToRules.put(new Integer(existingRule.getRuleIndex()), existingRule);
    }

    //Now reset the last num to be within the accepted range.
    TreeSet sortedNumbersOfExistingRulesTemp = (TreeSet)sortedNumbersOfExistingRules;
    // last() gives the highest existing index; on a parent with no rules, TreeSet.last throws
    // NoSuchElementException. A higher request is clamped to it, so with rules 1..5 a request for
    // 8 becomes 5.
    Integer maxKeyInList = (Integer) sortedNumbersOfExistingRulesTemp.last();

    if (aclRule.getRuleIndex() > maxKeyInList.intValue()) {
      aclRule.setRuleIndex(maxKeyInList);
    }
    //step 2: compare the rule number returned by the client with the number present before the update.
    //get a reference to the record object
    ManagedObject aclRuleObj = configService.getObjectById(ruleTemplateClass,aclRule.getObjectId());
    // The new index comes from the client's object, and the old one from the stored record fetched
    // by the same object id.
    int indexForNumberPostUpdation = aclRule.getRuleIndex();
    int indexForNumberPostSort = ((AclRuleInterface)aclRuleObj).getRuleIndex();
    // Moving to a higher index. For 2 to 4: record 2 takes snapshot 3, record 3 takes snapshot 4,
    // and record 4 takes the client's aclRule fields.
    if (indexForNumberPostSort < indexForNumberPostUpdation) {
      //renumber forward: the rules in between move down by one
      for (int i = indexForNumberPostSort; true; i++) {
        if (i == indexForNumberPostUpdation) {
          AclRuleInterface aclRuleTemplateToUpdate = (AclRuleInterface)sortedNumbersToRules.get(new Integer(i));
          //get a reference to the record object
          ManagedObject aclRuleToUpdateObj = configService.getObjectById(ruleTemplateClass,aclRuleTemplateToUpdate.getObjectId());
          //finally copy the new rule values
          copyForUpdate(aclRule,aclRuleToUpdateObj);
          if (ruleParentConfig instanceof AclTemplate) {
            configService.updateObject(aclRuleToUpdateObj);
          }
          else if (ruleParentConfig instanceof AclConfig) {
            configService.updateAndProvisionObject((DeviceObject)aclRuleToUpdateObj);
          }
          break;
        }
        // Every index from the old one up to one below the target must be in the snapshot, or
        // these map lookups return null.
        AclRuleInterface aclRuleTemplateToUpdate = (AclRuleInterface)sortedNumbersToRules.get(new Integer(i));
        //get a reference to the record object
        ManagedObject aclRuleToUpdateObj = configService.getObjectById(ruleTemplateClass,aclRuleTemplateToUpdate.getObjectId());
        AclRuleInterface aclRuleTemplateNext = (AclRuleInterface)sortedNumbersToRules.get(new Integer(i+1));
        copyForUpdate(aclRuleTemplateNext,aclRuleToUpdateObj);
        if (ruleParentConfig instanceof AclTemplate) {
          configService.updateObject(aclRuleToUpdateObj);
        }
        else if (ruleParentConfig instanceof AclConfig) {
          configService.updateAndProvisionObject((DeviceObject)aclRuleToUpdateObj);
        }
      }
    }
    else {
      //renumber backward: the rules in between move up by one
      for (int i = indexForNumberPostSort; true; i--) {
        // Moving to a lower or the same index. For 4 to 2: record 4 takes snapshot 3, record 3
        // takes snapshot 2, and record 2 takes the client's aclRule fields. With equal indexes the
        // loop reaches the target at once, and only the client's fields are written onto that
        // rule.
        if (i == indexForNumberPostUpdation) {
            AclRuleInterface aclRuleTemplateToUpdate = (AclRuleInterface)sortedNumbersToRules.get(new Integer(i));
            //get a reference to the record object
            ManagedObject aclRuleToUpdateObj = configService.getObjectById(ruleTemplateClass,aclRuleTemplateToUpdate.getObjectId());
            //finally copy the new rule values
            copyForUpdate(aclRule,aclRuleToUpdateObj);
            if (ruleParentConfig instanceof AclTemplate) {
              configService.updateObject(aclRuleToUpdateObj);
            }
            else if (ruleParentConfig instanceof AclConfig) {
              configService.updateAndProvisionObject((DeviceObject)aclRuleToUpdateObj);
            }
            break;
        }
        
        AclRuleInterface aclRuleTemplateToUpdate = (AclRuleInterface)sortedNumbersToRules.get(new Integer(i));
        //get a reference to the record object
        ManagedObject aclRuleToUpdateObj = configService.getObjectById(ruleTemplateClass,aclRuleTemplateToUpdate.getObjectId());
        AclRuleInterface aclRuleTemplatePrior = (AclRuleInterface)sortedNumbersToRules.get(new Integer(i-1));
        copyForUpdate(aclRuleTemplatePrior,aclRuleToUpdateObj);
        if (ruleParentConfig instanceof AclTemplate) {
          configService.updateObject(aclRuleToUpdateObj);
        }
        else if (ruleParentConfig instanceof AclConfig) {
          configService.updateAndProvisionObject((DeviceObject)aclRuleToUpdateObj);
        }
      }
    }
  }

  /**
   * Builds an unsaved rule of the same concrete kind, so any source other than AclRuleConfig
   * yields an AclRuleTemplate. It copies every rule field plus ACL name and parent, and uses
   * newRuleIndex as its index. The caller must add the result.
   */
  private static ManagedObject copyForCreate(AclRuleInterface aclRule,int newRuleIndex)
  {
    ManagedObject aclRuleTemplate = null;
    if (aclRule instanceof AclRuleConfig) {
      aclRuleTemplate = new AclRuleConfig();
    }
    else {
      aclRuleTemplate = new AclRuleTemplate();
    }


    ((AclRuleInterface) aclRuleTemplate).setAclName(aclRule.getAclName());        
    ((AclRuleInterface) aclRuleTemplate).setRuleAction(aclRule.getRuleAction());
    ((AclRuleInterface) aclRuleTemplate).setDirection(aclRule.getDirection());
    ((AclRuleInterface) aclRuleTemplate).setSourceAddress(aclRule.getSourceAddress());
    ((AclRuleInterface) aclRuleTemplate).setSourceMask(aclRule.getSourceMask());
    ((AclRuleInterface) aclRuleTemplate).setDestinationAddress(aclRule.getDestinationAddress());
    ((AclRuleInterface) aclRuleTemplate).setDestinationMask(aclRule.getDestinationMask());
    ((AclRuleInterface) aclRuleTemplate).setProtocol(aclRule.getProtocol());
    ((AclRuleInterface) aclRuleTemplate).setStartSourcePort(aclRule.getStartSourcePort());
    ((AclRuleInterface) aclRuleTemplate).setEndSourcePort(aclRule.getEndSourcePort());
    ((AclRuleInterface) aclRuleTemplate).setStartDestinationPort(aclRule.getStartDestinationPort());
    ((AclRuleInterface) aclRuleTemplate).setEndDestinationPort(aclRule.getEndDestinationPort());
    ((AclRuleInterface) aclRuleTemplate).setDscp(aclRule.getDscp());
    ((AclRuleInterface) aclRuleTemplate).setParent(aclRule.getParent());
        ((AclRuleInterface) aclRuleTemplate).setRuleIndex(newRuleIndex);
    return aclRuleTemplate;
  }

  /**
   * Copies the attributes used in AclRules
   * @param copyFromRule
   * @param copyToRule
   */
  public static void copyForUpdate(AclRuleInterface copyFromRule,ManagedObject copyToRule) {

    ((AclRuleInterface) copyToRule).setRuleAction(copyFromRule.getRuleAction());
    ((AclRuleInterface) copyToRule).setDirection(copyFromRule.getDirection());
    ((AclRuleInterface) copyToRule).setSourceAddress(copyFromRule.getSourceAddress());
    ((AclRuleInterface) copyToRule).setSourceMask(copyFromRule.getSourceMask());
    ((AclRuleInterface) copyToRule).setDestinationAddress(copyFromRule.getDestinationAddress());
    ((AclRuleInterface) copyToRule).setDestinationMask(copyFromRule.getDestinationMask());
    ((AclRuleInterface) copyToRule).setProtocol(copyFromRule.getProtocol());
    ((AclRuleInterface) copyToRule).setStartSourcePort(copyFromRule.getStartSourcePort());
    ((AclRuleInterface) copyToRule).setEndSourcePort(copyFromRule.getEndSourcePort());
    ((AclRuleInterface) copyToRule).setStartDestinationPort(copyFromRule.getStartDestinationPort());
    ((AclRuleInterface) copyToRule).setEndDestinationPort(copyFromRule.getEndDestinationPort());
    ((AclRuleInterface) copyToRule).setDscp(copyFromRule.getDscp());
  }
}
