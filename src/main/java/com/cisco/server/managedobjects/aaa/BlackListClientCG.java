/*
 * Holds one disabled-client entry on a device, made of a MAC address and a description, as an
 * instance that can be tied to a template. compliesWith checks the entry against a
 * BlackListClientTemplate. lookupTemplateObject finds an existing template by name, and
 * buildTemplateObject creates a new one from this entry's own fields.
 */
package com.cisco.server.managedobjects.aaa;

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

import java.util.List;

public abstract class BlackListClientCG extends TemplateInstance {

  public BlackListClientCG() {
  }

  public Class<?> getEntityClass() {
    return com.cisco.server.managedobjects.aaa.BlackListClient.class;
  }

  public static final String CLASSNAME = 
    "BlackListClient";

  /**
   * The 32-character limit is published as a constant only; setDescription does not enforce it.
   */
  public static final int MAX_LENGTH_DESCRIPTION = 32;

  protected String macAddress;

  protected String description;

  public static final String MAC_ADDRESS = 
    "macAddress";

  public static final String DESCRIPTION = 
    "description";



  {
    macAddress = null;
    description = null;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public void setMacAddress(String macAddress) {
    this.macAddress = macAddress;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void propagatePartitionMask(PartitionMask newMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(newMask);
    BlackListClientCG self = this;
    self.setPartitionMask(newMask);
    ObjectManager om = ObjectManager.getInstance();
    BlackListClientCG newMe = (BlackListClientCG)om.saveObject(this);
  }

  /**
   * The entry is named by its MAC address, not by its device.
   */
  public String getObjectName() {
    StringBuilder sb = new StringBuilder();
    sb.append("Disabled Client ");
    sb.append(getMacAddress());

    return sb.toString();

  }

  /**
   * Fields are compared with null in mind: two nulls match, a null template value against a
   * non-null instance value fails, and a non-null template value must be equal by equals. For
   * example, a template description of null against an instance description of "lab" returns
   * false.
   */
  public boolean compliesWith(TemplateObject template) {
    if(!(template instanceof BlackListClientTemplate)) return false;
    BlackListClientTemplate temp = (BlackListClientTemplate)template;
    if(temp.getMacAddress() == null && getMacAddress() != null ||
       (temp.getMacAddress() != null && !temp.getMacAddress().equals(getMacAddress()))) return false;
    if(temp.getDescription() == null && getDescription() != null ||
       (temp.getDescription() != null && !temp.getDescription().equals(getDescription()))) return false;
    return true;
  }

  /**
   * Finds a template whose templateName equals this entry's MAC address and returns the first row
   * found, or null when there are none. The MAC address field of the template plays no part in the
   * search.
   */
  protected TemplateObject lookupTemplateObject() throws InternalException {
    QueryCriteria criteria = new QueryCriteria(BlackListClientTemplate.class);
    criteria.setExpression(Exprs.eq("templateName", getMacAddress()));

    ConfigurationService configService = ConfigurationService.getInstance();
    List tempList = configService.getObjectsByQuery(criteria);

    return tempList.isEmpty() ? null : (TemplateObject)tempList.get(0);
  }

  /**
   * The new template copies both fields but gets no templateName and is not saved here.
   */
  protected TemplateObject buildTemplateObject() {
    BlackListClientTemplate retVal = new BlackListClientTemplate();
    retVal.setMacAddress(getMacAddress());
    retVal.setDescription(getDescription());
    return retVal;
  }
}
