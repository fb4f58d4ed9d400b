/*
 * Holds the two 802.11b voice EDCA settings of one device-level instance, an EDCA profile code and
 * a MAC optimization flag, and ties them to a matching template. compliesWith checks a template
 * against both settings. lookupTemplateObject searches stored templates for one with the same two
 * values. buildTemplateObject makes a new template that copies them. propagatePartitionMask runs
 * the superclass propagation, sets this object's own mask and saves it. The class is abstract, and
 * getEntityClass names Dot11bVoiceEdca as the entity class.
 */
package com.cisco.server.managedobjects.global;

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

public abstract class Dot11bVoiceEdcaCG extends TemplateInstance {
  public static final String CLASSNAME = "Dot11bVoiceEdca";
  /**
   * Profile codes run from 1 to 4, and __COUNT holds that count of 4; the default profile, 1, is
   * the WMM code.
   */
  public static final int DEFAULT_D11B_EDCA_PROFILE = 1;
  public static final int ENUM_D11B_EDCA_PROFILE_WMM = 1;
  public static final int ENUM_D11B_EDCA_PROFILE_SPECTRALINK_VOICE_PRIORITY = 2;
  public static final int ENUM_D11B_EDCA_PROFILE_VOICE_OPTIMIZED = 3;
  public static final int ENUM_D11B_EDCA_PROFILE_VOICE_AND_VIDEO_OPTIMIZED = 4;
  public static final int ENUM_D11B_EDCA_PROFILE__COUNT = 4;
  public static final boolean DEFAULT_D11B_MAC_OPTIMIZATION = false;
	protected int d11bEdcaProfile = DEFAULT_D11B_EDCA_PROFILE;
	protected boolean d11bMacOptimization = DEFAULT_D11B_MAC_OPTIMIZATION;

	/**
	 * Property names equal to the field names; the same strings serve as query keys in
	 * lookupTemplateObject.
	 */
	public static final String D11B_EDCA_PROFILE = "d11bEdcaProfile";
	public static final String D11B_MAC_OPTIMIZATION = "d11bMacOptimization";

  public Class<?> getEntityClass() {
    return Dot11bVoiceEdca.class;
  }

	public int getD11bEdcaProfile() { return d11bEdcaProfile; }
	public void setD11bEdcaProfile(int val) { d11bEdcaProfile = val; }


	public boolean getD11bMacOptimization() { return d11bMacOptimization; }
	public void setD11bMacOptimization(boolean val) { d11bMacOptimization = val; }


  /**
   * Propagate partitionMask.
   */
  public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException, ObjectNotFoundException, ValidationException {
    // The superclass propagates first, then this object takes the mask and is saved, so the new
    // mask is persisted.
    super.propagatePartitionMask(partitionMask);
    setPartitionMask(partitionMask);
    // update database
    Dot11bVoiceEdcaCG updatedObject = (Dot11bVoiceEdcaCG) ObjectManager.getInstance().saveObject(this);
  }

  /**
   * This function returns the name of this object.
   */
  public String getObjectName() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("Dot11b Voice EDCA ");
    // The name is the fixed label followed by the device IP, so two devices get two distinct
    // names.
    stringBuilder.append(getDeviceIpAddress());
    return stringBuilder.toString();
  }

  public boolean compliesWith(TemplateObject template) {
    // Any other template type, and null, fails the instanceof test and never complies.
    if (!(template instanceof Dot11bVoiceEdcaTemplate)) {
      return false;
    }
    Dot11bVoiceEdcaTemplate dot11bVoiceEdcaTemplate = (Dot11bVoiceEdcaTemplate) template;
    // Both settings must match exactly: a template with profile 1 fails against an instance with
    // profile 3 even when the optimization flags agree.
    if (dot11bVoiceEdcaTemplate.getD11bEdcaProfile() != getD11bEdcaProfile()) {
      return false;
    }
    if (dot11bVoiceEdcaTemplate.getD11bMacOptimization() != getD11bMacOptimization()) {
      return false;
    }
    return true;
  }

  protected TemplateObject lookupTemplateObject() throws InternalException {
    Properties uniqueConstraints = new Properties();
    Collection hiddenFields = new ArrayList();
    // The current values become equality constraints, so profile 3 with optimization on matches
    // only templates storing 3 and true.
    uniqueConstraints.put("d11bEdcaProfile", new Integer(getD11bEdcaProfile()));
    uniqueConstraints.put("d11bMacOptimization", Boolean.valueOf(getD11bMacOptimization()));
    QueryCriteria queryCriteria = new QueryCriteria(Dot11bVoiceEdcaTemplate.class);
    ExpressionList expressionList = Exprs.andList();
    Iterator hiddenFieldsIter = hiddenFields.iterator();
    while (hiddenFieldsIter.hasNext()) {
      String hiddenField = (String) hiddenFieldsIter.next();
      expressionList.add(Exprs.isNull(hiddenField));
    }
    if (!uniqueConstraints.isEmpty()) {
      expressionList.add(Exprs.allEq(uniqueConstraints));
    }
    // Templates whose name is FILLER_TEMPLATE are excluded from the match.
    expressionList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
    queryCriteria.setExpression(expressionList);
    List objects = ConfigurationService.getInstance().getObjectsByQuery(queryCriteria);
    // No match gives null; if several match, the first one in the returned list is used.
    if (objects.isEmpty()) {
      return null;
    } else {
      return (TemplateObject)objects.get(0);
    }
  }

  protected TemplateObject buildTemplateObject() {
    // Copies both settings into a new template that nothing here saves, so the template complies
    // with this instance as built.
    Dot11bVoiceEdcaTemplate dot11bVoiceEdcaTemplate = new Dot11bVoiceEdcaTemplate();
    dot11bVoiceEdcaTemplate.setD11bEdcaProfile(getD11bEdcaProfile());
    dot11bVoiceEdcaTemplate.setD11bMacOptimization(getD11bMacOptimization());

    return dot11bVoiceEdcaTemplate;
  }
}
