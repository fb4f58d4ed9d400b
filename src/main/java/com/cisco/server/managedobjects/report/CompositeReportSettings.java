/*
 * A named report setting that groups other settings into a tree of simple settings and nested
 * composite settings, kept in lists inherited from the generated base. Adding a child puts it in
 * this object's list and also adds this object to the child's list of associated composites, so
 * each link is recorded on both sides. Lookups walk the tree depth first, composites before simple
 * settings. Equality and hashing use only the setting name. Before deletion, the direct children
 * are deleted too when the delete-descendents flag is set.
 */
package com.cisco.server.managedobjects.report;

import com.cisco.server.common.errors.InternalException;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

public class CompositeReportSettings
  extends CompositeReportSettingsCG
{
  public CompositeReportSettings()
  {
    super();
  }
  
  /**
   * Null setting or report names are refused with a plain Exception before any field is set; a
   * null username is accepted.
   */
  public CompositeReportSettings(String settingName, String reportName, String username)
    throws Exception
  {
    if ((settingName == null) || (reportName == null)) {
      throw new Exception("Illegal null value to construct ReportSettings");
    }
    setSettingName(settingName);
    setReportName(reportName);
    setUsername(username);
  }
  
  public void addSetting(SimpleReportSettings settings)
    throws Exception
  {
    if (settings == null) {
      throw new Exception("Illegal null value for report setting to be added");
    }
    // Recording this composite on the child lets it find every composite that holds it.
    getSimpleReportSettings().add(settings);
    settings.getAssociatedCompositeReportSettings().add(this);
  }
  
  public void addSetting(CompositeReportSettings settings)
    throws Exception
  {
    if (settings == null) {
      throw new Exception("Illegal null value for report setting to be added");
    }
    // Names are compared, not instances, so any composite sharing this one's setting name is
    // refused as well.
    if (getSettingName().equals(settings.getSettingName())) {
      throw new Exception("Cannot add composite setting: " + settings.getSettingName() + " to itself");
    }
    getCompositeReportSettings().add(settings);
    settings.getAssociatedCompositeReportSettings().add(this);
  }
  
  /**
   * Returns the first match by report name, or null. Each child composite is checked and then
   * searched through its whole subtree before the next one, and simple settings come last. For
   * example, if A holds composite B with report "r" and simple S with report "r", the call returns
   * B.
   */
  public ReportSettings getChildSettings(String reportName)
  {
    List compositeList = getCompositeReportSettings();
    for (int i = 0; i < compositeList.size(); i++)
    {
      CompositeReportSettings compositeSettings = (CompositeReportSettings)compositeList.get(i);
      if (compositeSettings.getReportName().equals(reportName)) {
        return compositeSettings;
      }
      ReportSettings childSettings = compositeSettings.getChildSettings(reportName);
      if (childSettings != null) {
        return childSettings;
      }
    }
    List simpleList = getSimpleReportSettings();
    for (int i = 0; i < simpleList.size(); i++)
    {
      ReportSettings simpleSettings = (ReportSettings)simpleList.get(i);
      if (simpleSettings.getReportName().equals(reportName)) {
        return simpleSettings;
      }
    }
    return null;
  }
  
  /**
   * This level's simple settings come first, then each composite child's flattened list in order.
   * A setting reached through two composites appears twice.
   */
  public List getAllSimpleReportSettings()
  {
    ArrayList result = new ArrayList();
    result.addAll(getSimpleReportSettings());
    List compositeList = getCompositeReportSettings();
    for (int i = 0; i < compositeList.size(); i++) {
      result.addAll(((CompositeReportSettings)compositeList.get(i)).getAllSimpleReportSettings());
    }
    return result;
  }
  
  public boolean equals(Object other)
  {
    try
    {
      if (other == null) {
        return false;
      }
      // An argument of another class fails the cast and yields false.
      CompositeReportSettings settings = (CompositeReportSettings)other;
      return getSettingName().equals(settings.getSettingName());
    }
    catch (ClassCastException e)
    {
      return false;
    }
  }
  
  public int hashCode()
  {
    // Hashes the same name that equals compares, so equal objects share a hash code.
    return getSettingName().hashCode();
  }
  
  public void preDelete()
    throws InternalException
  {
    // With the flag false, children are left in place; otherwise both child lists are passed to
    // the ConfigurationService for deletion.
    if (getDeleteDescendents())
    {
      ConfigurationService.getInstance().deleteObjects(getSimpleReportSettings());
      ConfigurationService.getInstance().deleteObjects(getCompositeReportSettings());
    }
  }
}
