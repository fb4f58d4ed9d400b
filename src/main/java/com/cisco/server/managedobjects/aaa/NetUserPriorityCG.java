/*
 * Generated base for the per-device NetUserPriority template instance, which links a switch to a
 * NetUserPriorityTemplate. It names itself by device IP and treats any NetUserPriorityTemplate as
 * matching. It finds an existing template through a ConfigurationService query and can build a
 * new, empty template.
 */
package com.cisco.server.managedobjects.aaa;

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

/**
 * This class is code gen specific DON'T MODIFY UNLESS YOU KNOW WHAT YOU DO
 *
 *
 */
public abstract class NetUserPriorityCG extends TemplateInstance  {

  /** CLASSNAME - Used to enforce that Value Objects are of the exact type that they represent. */
  public static final String CLASSNAME = "NetUserPriority";

  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#getEntityClass()
   */
  
  public Class<?> getEntityClass() {
    return NetUserPriority.class;
  }

  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.ManagedObject#propagatePartitionMask(com.cisco.common.util.PartitionMask)
   */
  
  public void propagatePartitionMask(PartitionMask mask)
      throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(mask);
    setPartitionMask(mask);
    // The mask is set and the object saved after the superclass handling, so the save stores the
    // new mask.
    NetUserPriorityCG savedObject = (NetUserPriorityCG) ObjectManager.getInstance().saveObject(this);
  }

  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.TemplateInstance#getObjectName()
   */
  public String getObjectName() {
    StringBuilder sb = new StringBuilder();
    //FIXME: there are no meaningful key(s) in this managed object to describe the object name.
    sb.append("Net User Priority ");
    // The device IP is the only distinguishing part, so two instances on the same device get the
    // same name.
    sb.append(getDeviceIpAddress());
    return sb.toString();
  }

  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.TemplateInstance#compliesWith(com.cisco.server.managedobjects.common.TemplateObject)
   */
  public boolean compliesWith(TemplateObject templateObject) {
    // Only the type is checked: any NetUserPriorityTemplate complies whatever its contents, and
    // any other object does not.
    if (!(templateObject instanceof NetUserPriorityTemplate)) {
      return false;
    }
    NetUserPriorityTemplate template = (NetUserPriorityTemplate) templateObject;
    return (
    true
    );
  }

  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.TemplateInstance#lookupTemplateObject()
   */
  protected TemplateObject lookupTemplateObject() throws InternalException {

    // Both collections stay empty, so the null and equality steps add nothing and the query only
    // excludes the template named FILLER_TEMPLATE.
    Properties properties = new Properties();
    Collection nullProperties = new ArrayList();
    //FIXME: there are no null properties in this template class.

    TemplateObject templateObject = null;

    QueryCriteria qc = new QueryCriteria(NetUserPriorityTemplate.class);

    ExpressionList expList = Exprs.andList();
    Iterator iterator = nullProperties.iterator();
    while (iterator.hasNext()) {
      expList.add(Exprs.isNull((String) iterator.next()));
    }
    if (!properties.isEmpty()) {
      expList.add(Exprs.allEq(properties));
    }
    expList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
    qc.setExpression(expList);

    ConfigurationService config = ConfigurationService.getInstance();
    List results = config.getObjectsByQuery(qc);

    // With several matches, the first in the returned list wins; with none, the result is null.
    if (results.isEmpty()) {
      templateObject = null;
    } else {
      templateObject = (TemplateObject) results.get(0);
    }
    return templateObject;
  }

  /**
   * (non-Javadoc).
   *
   * @see com.cisco.server.managedobjects.common.TemplateInstance#buildTemplateObject()
   */
  protected TemplateObject buildTemplateObject() {

    // No fields are copied from this instance; the template starts with its own defaults.
    return new NetUserPriorityTemplate();
  }

}
