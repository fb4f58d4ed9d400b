/*
 * Holds a device's EAP-FAST settings: the PAC TTL, the anonymous-provisioning flag, the authority
 * ID and info, and the server key. These are compared against and turned into
 * EapFastParamsTemplate objects. compliesWith checks all five fields, and buildTemplateObject
 * copies all five. lookupTemplateObject looks up an existing template by TTL, flag, authority ID
 * and authority info only, skipping a template named FILLER_TEMPLATE.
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

public abstract class EapFastParamsCG extends TemplateInstance {

  public EapFastParamsCG() {
  }

  public Class<?> getEntityClass() {
    return com.cisco.server.managedobjects.aaa.EapFastParams.class;
  }

  public static final String CLASSNAME = 
    "EapFastParams";

  /**
   * The TTL runs from 1 to 1000, with 10 as the default. setEapFastPacTtl does not check the
   * range.
   */
  public static final int DEFAULT_EAP_FAST_PAC_TTL = 10;

  public static final long MIN_EAP_FAST_PAC_TTL = 1;

  public static final long MAX_EAP_FAST_PAC_TTL = 1000;

  public static final boolean DEFAULT_EAP_FAST_ANONYMOUS_PROV = true;

  public static final String DEFAULT_EAP_FAST_AUTHORITY_ID = "";

  public static final int MAX_LENGTH_EAP_FAST_AUTHORITY_ID = 32;

  public static final String DEFAULT_EAP_FAST_AUTHORITY_INFO = "";

  public static final int MAX_LENGTH_EAP_FAST_AUTHORITY_INFO = 16;

  public static final String DEFAULT_EAP_FAST_SERVER_KEY = " ";

  public static final int MAX_LENGTH_EAP_FAST_SERVER_KEY = 32;

  protected int eapFastPacTtl;

  protected boolean eapFastAnonymousProv;

  protected String eapFastAuthorityId;

  protected String eapFastAuthorityInfo;

  protected String eapFastServerKey;

  public static final String EAP_FAST_PAC_TTL = 
    "eapFastPacTtl";

  public static final String EAP_FAST_ANONYMOUS_PROV = 
    "eapFastAnonymousProv";

  public static final String EAP_FAST_AUTHORITY_ID = 
    "eapFastAuthorityId";

  public static final String EAP_FAST_AUTHORITY_INFO = 
    "eapFastAuthorityInfo";

  public static final String EAP_FAST_SERVER_KEY = 
    "eapFastServerKey";



  {
    // These starting values are the DEFAULT_ constants above. Keep the two in step if either one
    // changes.
    eapFastPacTtl = 10;
    eapFastAnonymousProv = true;
    eapFastAuthorityId = "";
    eapFastAuthorityInfo = "";
    eapFastServerKey = " ";
  }

  public int getEapFastPacTtl() {
    return eapFastPacTtl;
  }

  public void setEapFastPacTtl(int eapFastPacTtl) {
    this.eapFastPacTtl = eapFastPacTtl;
  }

  public boolean getEapFastAnonymousProv() {
    return eapFastAnonymousProv;
  }

  public void setEapFastAnonymousProv(boolean eapFastAnonymousProv) {
    this.eapFastAnonymousProv = eapFastAnonymousProv;
  }

  public String getEapFastAuthorityId() {
    return eapFastAuthorityId;
  }

  public void setEapFastAuthorityId(String eapFastAuthorityId) {
    this.eapFastAuthorityId = eapFastAuthorityId;
  }

  public String getEapFastAuthorityInfo() {
    return eapFastAuthorityInfo;
  }

  public void setEapFastAuthorityInfo(String eapFastAuthorityInfo) {
    this.eapFastAuthorityInfo = eapFastAuthorityInfo;
  }

  public String getEapFastServerKey() {
    return eapFastServerKey;
  }

  public void setEapFastServerKey(String eapFastServerKey) {
    this.eapFastServerKey = eapFastServerKey;
  }

  public void propagatePartitionMask(PartitionMask newMask) throws InternalException, ObjectNotFoundException, ValidationException {
    super.propagatePartitionMask(newMask);
    EapFastParamsCG self = this;
    self.setPartitionMask(newMask);
    ObjectManager om = ObjectManager.getInstance();
    EapFastParamsCG newMe = (EapFastParamsCG)om.saveObject(this);
  }

  public String getObjectName() {
    StringBuilder sb = new StringBuilder();
    sb.append("EAP-FAST Parameters ");
    sb.append(getDeviceIpAddress());

    return sb.toString();

  }

  /**
   * The TTL and flag are compared with !=, and the three strings are compared with null in mind:
   * both null match, and a non-null template value must be equal by equals. The first difference
   * returns false. For example, a template TTL of 10 against an instance TTL of 20 fails at once.
   */
  public boolean compliesWith(TemplateObject template) {
    if(!(template instanceof EapFastParamsTemplate)) return false;
    EapFastParamsTemplate temp = (EapFastParamsTemplate)template;
    if(temp.getEapFastPacTtl() != getEapFastPacTtl()) return false;
    if(temp.getEapFastAnonymousProv() != getEapFastAnonymousProv()) return false;
    if(temp.getEapFastAuthorityId() == null && getEapFastAuthorityId() != null ||
       (temp.getEapFastAuthorityId() != null && !temp.getEapFastAuthorityId().equals(getEapFastAuthorityId()))) return false;
    if(temp.getEapFastAuthorityInfo() == null && getEapFastAuthorityInfo() != null ||
       (temp.getEapFastAuthorityInfo() != null && !temp.getEapFastAuthorityInfo().equals(getEapFastAuthorityInfo()))) return false;
    if(temp.getEapFastServerKey() == null && getEapFastServerKey() != null ||
       (temp.getEapFastServerKey() != null && !temp.getEapFastServerKey().equals(getEapFastServerKey()))) return false;
    return true;
  }

  /**
   * Non-null values go into a Properties map for an all-equal match, and null strings become
   * isNull conditions instead, because Properties, as a Hashtable, rejects null values. For TTL
   * 10, flag true, authority ID "a" and info null, the query is isNull(eapFastAuthorityInfo) AND
   * allEq{TTL=10, flag=true, ID="a"} AND templateName != FILLER_TEMPLATE. The server key is not in
   * the query, so a template found here can still fail compliesWith.
   */
  protected TemplateObject lookupTemplateObject() throws InternalException {
    Properties prop = new Properties();
    Collection nullProps = new ArrayList();
    prop.put(EAP_FAST_PAC_TTL, new Integer(getEapFastPacTtl()));
    prop.put(EAP_FAST_ANONYMOUS_PROV, new Boolean(getEapFastAnonymousProv()));

    if(getEapFastAuthorityId() != null) {
      prop.put(EAP_FAST_AUTHORITY_ID, getEapFastAuthorityId());
    } else {
      nullProps.add(EAP_FAST_AUTHORITY_ID);
    }
    if(getEapFastAuthorityInfo() != null) {
      prop.put(EAP_FAST_AUTHORITY_INFO, getEapFastAuthorityInfo());
    } else {
      nullProps.add(EAP_FAST_AUTHORITY_INFO);
    }
    QueryCriteria criteria = new QueryCriteria(EapFastParamsTemplate.class);
    ExpressionList ands = Exprs.andList();
    Iterator itr = nullProps.iterator();
    while(itr.hasNext()) {
      ands.add(Exprs.isNull((String)itr.next()));
    }
    if(!prop.isEmpty()) {
      ands.add(Exprs.allEq(prop));
    }
    // A template named FILLER_TEMPLATE is never returned, even when all of its fields match.
    ands.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
    criteria.setExpression(ands);

    ConfigurationService configService = ConfigurationService.getInstance();
    List tempList = configService.getObjectsByQuery(criteria);

    // No ordering is set on the criteria, so with several matches the first row returned is the
    // one used.
    return tempList.isEmpty() ? null : (TemplateObject)tempList.get(0);
  }

  /**
   * Copies all five fields, server key included. The server key is not used by
   * lookupTemplateObject.
   */
  protected TemplateObject buildTemplateObject() {
    EapFastParamsTemplate retVal = new EapFastParamsTemplate();
    retVal.setEapFastPacTtl(getEapFastPacTtl());
    retVal.setEapFastAnonymousProv(getEapFastAnonymousProv());
    retVal.setEapFastAuthorityId(getEapFastAuthorityId());
    retVal.setEapFastAuthorityInfo(getEapFastAuthorityInfo());
    retVal.setEapFastServerKey(getEapFastServerKey());
    return retVal;
  }
}
