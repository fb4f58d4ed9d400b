/*
 * Holds a switch's syslog settings, an enable flag and a host, as a template instance.
 * compliesWith checks those two values against a SyslogConfigTemplate. lookupTemplateObject
 * searches stored templates for the same pair, and buildTemplateObject creates a new template from
 * it, so all three judge an instance by the same two fields.
 */
package com.cisco.server.managedobjects.bridge;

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

public abstract class SyslogConfigCG
  extends TemplateInstance
{
  public static final int MAX_LENGTH_SYSLOG_HOST = 32;
  public static final int ENUM_SYSLOG_ENABLE_NO = 0;
  public static final int ENUM_SYSLOG_ENABLE_YES = 1;
  public static final int ENUM_SYSLOG_ENABLE__COUNT = 2;
  public static final int DEFAULT_SYSLOG_ENABLE = 0;
  /**
   * Takes ENUM_SYSLOG_ENABLE_NO (0) or ENUM_SYSLOG_ENABLE_YES (1) and starts at NO.
   */
  protected int syslogEnable = DEFAULT_SYSLOG_ENABLE;
  protected String syslogHost = null;

  public final static String CLASSNAME = "SyslogConfig";

  public static final String SYSLOG_ENABLE = "syslogEnable";
  public static final String SYSLOG_HOST = "syslogHost";
  public SyslogConfigCG()
  {
    super();
  }

  public Class<?> getEntityClass()
  {
    return SyslogConfig.class;
  }

  public int getSyslogEnable()
  {
    return syslogEnable;
  }

  public void setSyslogEnable(int value)
  {
    syslogEnable = value;
  }


  public String getSyslogHost()
  {
    return syslogHost;
  }

  public void setSyslogHost(String value)
  {
    syslogHost = value;
  }


  /**
   * Applies the mask to this object after the inherited propagation and saves the object
   * immediately.
   */
  public void propagatePartitionMask(PartitionMask targetPartition) throws InternalException, ObjectNotFoundException, ValidationException
  {
    super.propagatePartitionMask(targetPartition);
    setPartitionMask(targetPartition);
    Object e = ObjectManager.getInstance().saveObject(this);
  }

  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder("Syslog Configuration ");
    sb.append(getDeviceIpAddress());
    return sb.toString();
  }

  /**
   * Any template other than a SyslogConfigTemplate fails. The host check treats two nulls as
   * equal. A null template host fails against instance host "loghost", and template host "loghost"
   * fails against a null instance host.
   */
  public boolean compliesWith(TemplateObject template)
  {
    if (!(template instanceof SyslogConfigTemplate)) {
      return false;
    }
    SyslogConfigTemplate tmpl = (SyslogConfigTemplate)template;
    if (tmpl.getSyslogEnable() != getSyslogEnable())
      return false;
    if (((tmpl.getSyslogHost() == null) && (getSyslogHost() != null)) || ((tmpl.getSyslogHost() != null) && (!tmpl.getSyslogHost().equals(getSyslogHost()))))
    {
      return false;
    }

    return true;
  }

  /**
   * Finds a template with the same host, excluding those named FILLER_TEMPLATE. A null host is
   * matched with IS NULL rather than equality. The enable flag must match as well. With
   * several matches the first returned is used, and with none the result is null.
   */
  protected TemplateObject lookupTemplateObject()
    throws InternalException
  {
    Properties notNullProps = new Properties();
    // The enable flag is always put here, so the allEq expression below is always added.
    notNullProps.put("syslogEnable", Integer.valueOf(getSyslogEnable()));
    Collection nullProps = new ArrayList();
    // A null host cannot be matched by equality, so it goes to the IS NULL list instead.
    if (getSyslogHost() != null)
      notNullProps.put("syslogHost", getSyslogHost());
    else {
      nullProps.add("syslogHost");
    }

    QueryCriteria criteria = new QueryCriteria(SyslogConfigTemplate.class);
    ExpressionList exprs = Exprs.andList();
    Iterator it = nullProps.iterator();
    while (it.hasNext()) {
      exprs.add(Exprs.isNull((String)it.next()));
    }
    if (!notNullProps.isEmpty())
      exprs.add(Exprs.allEq(notNullProps));
    // Templates named FILLER_TEMPLATE never count as a match.
    exprs.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
    criteria.setExpression(exprs);
    List templates = ConfigurationService.getInstance().getObjectsByQuery(criteria);
    return templates.isEmpty() ? null : (TemplateObject)templates.get(0);
  }

  /**
   * Copies both values, so the new template passes compliesWith for this instance.
   */
  protected TemplateObject buildTemplateObject()
  {
    SyslogConfigTemplate template = new SyslogConfigTemplate();
    template.setSyslogEnable(getSyslogEnable());
    template.setSyslogHost(getSyslogHost());
    return template;
  }
}
