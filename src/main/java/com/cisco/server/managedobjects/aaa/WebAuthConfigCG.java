/*
 * Holds the web authentication page settings of one device-level configuration object and ties
 * them to a shared template. The six page settings are the ones compared in compliesWith and
 * copied in buildTemplateObject: type, logo flag, title, message and the two redirect URLs. A new
 * setting has to be added to both methods together. lookupTemplateObject queries stored
 * WebAuthConfigTemplate objects and returns the first one, or null. propagatePartitionMask hands a
 * mask to the superclass, stores it on this object and then saves the object through
 * ObjectManager.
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
import java.util.List;
import java.util.Properties;

public abstract class WebAuthConfigCG extends TemplateInstance
{
  /**
   * WebAuthConfigTemplateCG passes this name to getChildObject to find a switch's existing child
   * instance.
   */
  public static final String CLASSNAME = "WebAuthConfig";

  public static final int DEFAULT_WEB_AUTH_TYPE = 1;

  /**
   * The three type values run from 1 to 3. DEFAULT_WEB_AUTH_TYPE equals the Default value, and the
   * __COUNT constant equals the number of values.
   */
  public static final int ENUM_WEB_AUTH_TYPE_DEFAULT = 1;
  public static final int ENUM_WEB_AUTH_TYPE_CUSTOMIZED = 2;
  public static final int ENUM_WEB_AUTH_TYPE_EXTERNAL = 3;

  public static final int ENUM_WEB_AUTH_TYPE__COUNT = 3;

  public static final boolean DEFAULT_SHOW_LOGO = true;

  public static final String DEFAULT_WEB_TITLE = "Welcome to the Acme wireless network";

  /**
   * The setters below store titles, messages and URLs of any length without checking them against
   * these limits.
   */
  public static final int MAX_LENGTH_WEB_TITLE = 128;

  public static final String DEFAULT_WEB_MESSAGE = "Acme is pleased to provide the Wireless LAN infrastructure for your network. Please login and put your air space to work.";

  public static final int MAX_LENGTH_WEB_MESSAGE = 2047;

  public static final int MAX_LENGTH_CUSTOM_REDIR_URL = 255;

  public static final int MAX_LENGTH_EXTERNAL_REDIR_URL = 252;

  /**
   * Starts at 1, the Default type. setWebAuthType stores any int, including values outside 1..3.
   */
  protected int webAuthType = DEFAULT_WEB_AUTH_TYPE;

  /**
   * Select if you want the logo displayed on the web authentication page.
   */
  protected boolean showLogo = DEFAULT_SHOW_LOGO;

  /**
   * Neither compliesWith nor buildTemplateObject reads logoName. It never affects template
   * compliance and is not carried into a built template.
   */
  protected String logoName = null;

  /**
   * A Title for the Web authentication page.
   */
  protected String webTitle = DEFAULT_WEB_TITLE;

  /**
   * Message shown on the Web authentication page.
   */
  protected String webMessage = DEFAULT_WEB_MESSAGE;

  /**
   * URL to redirect an user to after Web authentication is done. Max length is 255.
   */
  protected String customRedirURL = null;

  /**
   * URL to redirect an user to for authentication. Max length is 252.
   */
  protected String externalRedirURL = null;

  /**
   * Each property-name string equals its field name. The template class has the same set except
   * LOGO_NAME.
   */
  public static final String WEB_AUTH_TYPE = "webAuthType";
  public static final String SHOW_LOGO = "showLogo";
  public static final String LOGO_NAME = "logoName";
  public static final String WEB_TITLE = "webTitle";
  public static final String WEB_MESSAGE = "webMessage";
  public static final String CUSTOM_REDIR_URL = "customRedirURL";
  public static final String EXTERNAL_REDIR_URL = "externalRedirURL";

  public WebAuthConfigCG()
  {
  }

  public Class<?> getEntityClass()
  {
    return WebAuthConfig.class;
  }

  public int getWebAuthType()
  {
    return webAuthType;
  }

  /**
   * @param webAuthType
   *          - choices are {"Default", "Customized", "External"}
   */
  public void setWebAuthType(int webAuthType)
  {
    this.webAuthType = webAuthType;
  }

  /**
   * Get Select if you want the logo displayed on the web authentication page.
   * 
   * @return showLogo
   */
  public boolean getShowLogo()
  {
    return showLogo;
  }

  /**
   * Set Select if you want the logo displayed on the web authentication page.
   * 
   * @param showLogo
   */
  public void setShowLogo(boolean showLogo)
  {
    this.showLogo = showLogo;
  }

  public String getLogoName()
  {
    return logoName;
  }

  public void setLogoName(String logoName)
  {
    this.logoName = logoName;
  }

  /**
   * Get A Title for the Web authentication page.
   * 
   * @return webTitle
   */
  public String getWebTitle()
  {
    return webTitle;
  }

  /**
   * Set A Title for the Web authentication page.
   * 
   * @param webTitle
   *          - max length is 128
   */
  public void setWebTitle(String webTitle)
  {
    this.webTitle = webTitle;
  }

  /**
   * Get the message shown on the Web authentication page.
   * 
   * @return webMessage
   */
  public String getWebMessage()
  {
    return webMessage;
  }

  /**
   * Set the message shown on the Web authentication page.
   * 
   * @param webMessage
   *          - max length is 2047
   */
  public void setWebMessage(String webMessage)
  {
    this.webMessage = webMessage;
  }

  /**
   * Get URL to redirect an user to after Web authentication is done. Max length is 255.
   * 
   * @return customRedirURL
   */
  public String getCustomRedirURL()
  {
    return customRedirURL;
  }

  /**
   * Set URL to redirect an user to after Web authentication is done. Max length is 255.
   * 
   * @param customRedirURL
   *          - max length is 255
   */
  public void setCustomRedirURL(String customRedirURL)
  {
    this.customRedirURL = customRedirURL;
  }

  /**
   * Get URL to redirect an user to for authentication.
   * 
   * @return externalRedirURL
   */
  public String getExternalRedirURL()
  {
    return externalRedirURL;
  }

  /**
   * Set URL to redirect an user to for authentication.
   * 
   * @param externalRedirURL
   *          - max length is 252
   */
  public void setExternalRedirURL(String externalRedirURL)
  {
    this.externalRedirURL = externalRedirURL;
  }

  /**
   * Propagate partition mask down the tree.
   */
  public void propagatePartitionMask(PartitionMask mask)
      throws InternalException, ObjectNotFoundException, ValidationException
  {
    // The superclass runs first, then the mask is set here, and only then is the object saved.
    // Saving last means the stored record carries the new mask.
    super.propagatePartitionMask(mask);
    this.setPartitionMask(mask);
    ObjectManager.getInstance().saveObject(this);
  }

  /**
   * Get a human readable name for this object.
   */
  public String getObjectName()
  {
    StringBuilder sb = new StringBuilder();
    sb.append("Web Auth Configuration ");
    sb.append(getDeviceIpAddress());
    return sb.toString();
  }

  /**
   * Determine if this WebAuthConfig is compliant with the given template.
   */
  public boolean compliesWith(TemplateObject template)
  {
    // A null template or any other template type fails the instanceof test, so the method returns
    // false.
    if (!(template instanceof WebAuthConfigTemplate))
      return false;

    WebAuthConfigTemplate t1 = (WebAuthConfigTemplate) template;
    // The type and the logo flag are compared by value. The four strings below are compared
    // null-safely.
    if (t1.getWebAuthType() != getWebAuthType())
      return false;

    if (t1.getShowLogo() != getShowLogo())
      return false;

    // Both null counts as a match. A null template value against a non-null instance value fails.
    // Otherwise equals decides, so a template title "Guest" against a null instance title fails.
    // The next three checks follow the same rule.
    if ((t1.getWebTitle() == null && getWebTitle() != null)
        || (t1.getWebTitle() != null && !t1.getWebTitle().equals(getWebTitle())))
      return false;

    if ((t1.getWebMessage() == null && getWebMessage() != null)
        || (t1.getWebMessage() != null && !t1.getWebMessage().equals(getWebMessage())))
      return false;

    if ((t1.getCustomRedirURL() == null && getCustomRedirURL() != null)
        || (t1.getCustomRedirURL() != null && !t1.getCustomRedirURL().equals(getCustomRedirURL())))
      return false;

    if ((t1.getExternalRedirURL() == null && getExternalRedirURL() != null)
        || (t1.getExternalRedirURL() != null && !t1.getExternalRedirURL().equals(getExternalRedirURL())))
      return false;

    return true;
  }

  /**
   * Look up the template object for this instance.
   * 
   * @return first matching TemplateObject, or null if none is found
   * 
   * @throws InternalException
   *           if the database query fails
   * 
   */
  protected TemplateObject lookupTemplateObject() throws InternalException
  {
    // Nothing in this method adds to properties or nullProperties. The loop and the allEq step
    // therefore add no expression, and the templateName exclusion is the only condition.
    Properties properties = new Properties();
    Collection<String> nullProperties = new ArrayList<String>();

    // Build the criteria for the query.
    QueryCriteria criteria = new QueryCriteria(WebAuthConfigTemplate.class);

    // Add the search expression, ignoring the FILLER_TEMPLATE.
    ExpressionList andList = Exprs.andList();
    for (String nullPropertyName : nullProperties)
      andList.add(Exprs.isNull(nullPropertyName));
    if (!properties.isEmpty())
      andList.add(Exprs.allEq(properties));
    // The template named FILLER_TEMPLATE is never returned by this lookup.
    andList.add(Exprs.ne("templateName", "FILLER_TEMPLATE"));
    criteria.setExpression(andList);

    // Perform the query and return the first match.
    List<?> templates = ConfigurationService.getInstance()
        .getObjectsByQuery(criteria);
    // The first element in the order the query returns is used. An empty result gives null.
    return templates.isEmpty() ? null : (TemplateObject) templates.get(0);
  }

  /**
   * Build a new template object populated from this instance.
   * 
   * @return populated TemplateObject
   */
  protected TemplateObject buildTemplateObject()
  {
    // Exactly the six settings that compliesWith checks are copied, so the new template complies
    // with this instance. logoName, the template name and the partition mask are not set here.
    WebAuthConfigTemplate template = new WebAuthConfigTemplate();
    template.setWebAuthType(getWebAuthType());
    template.setShowLogo(getShowLogo());
    template.setWebTitle(getWebTitle());
    template.setWebMessage(getWebMessage());
    template.setCustomRedirURL(getCustomRedirURL());
    template.setExternalRedirURL(getExternalRedirURL());
    return template;
  }
}
