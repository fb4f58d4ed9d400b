/*
 * Keeps a shared set of web authentication page settings and pushes them onto the WebAuthConfig
 * objects under switches. buildInstanceForContainer makes a fresh instance for a switch.
 * rebuildSingleInstanceForContainer overwrites the switch's existing child, and
 * reApplyTemplateToInstance overwrites a given instance. All three copy the same six settings and
 * set the template compliance state to 2. The constants and field defaults repeat those of
 * WebAuthConfigCG, so a fresh template and a fresh instance start with equal settings.
 */
package com.cisco.server.managedobjects.aaa;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.managedobjects.common.TemplateInstance;
import com.cisco.server.managedobjects.common.TemplateObject;
import com.cisco.server.services.ConfigurationService;

public abstract class WebAuthConfigTemplateCG extends TemplateObject
{
  public static final String CLASSNAME = "WebAuthConfigTemplate";

  public static final int DEFAULT_WEB_AUTH_TYPE = 1;

  public static final int ENUM_WEB_AUTH_TYPE_DEFAULT = 1;
  public static final int ENUM_WEB_AUTH_TYPE_CUSTOMIZED = 2;
  public static final int ENUM_WEB_AUTH_TYPE_EXTERNAL = 3;

  public static final int ENUM_WEB_AUTH_TYPE__COUNT = 3;

  public static final boolean DEFAULT_SHOW_LOGO = true;

  public static final String DEFAULT_WEB_TITLE = "Welcome to the Acme wireless network";

  public static final int MAX_LENGTH_WEB_TITLE = 128;

  public static final String DEFAULT_WEB_MESSAGE = "Acme is pleased to provide the Wireless LAN infrastructure for your network. Please login and put your air space to work.";

  public static final int MAX_LENGTH_WEB_MESSAGE = 2047;

  public static final int MAX_LENGTH_CUSTOM_REDIR_URL = 255;

  public static final int MAX_LENGTH_EXTERNAL_REDIR_URL = 252;

  /**
   * As in the instance class, webAuthType starts at Default (1) and the setter accepts any int.
   */
  protected int webAuthType = DEFAULT_WEB_AUTH_TYPE;

  /**
   * Select if you want the logo displayed on the web authentication page.
   */
  protected boolean showLogo = DEFAULT_SHOW_LOGO;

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
   * These names match the instance's property constants. There is no LOGO_NAME because the
   * template has no logo name field.
   */
  public static final String WEB_AUTH_TYPE = "webAuthType";
  public static final String SHOW_LOGO = "showLogo";
  public static final String WEB_TITLE = "webTitle";
  public static final String WEB_MESSAGE = "webMessage";
  public static final String CUSTOM_REDIR_URL = "customRedirURL";
  public static final String EXTERNAL_REDIR_URL = "externalRedirURL";

  public WebAuthConfigTemplateCG()
  {
  }

  public Class<?> getEntityClass()
  {
    return WebAuthConfigTemplate.class;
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
    // The mask is set before the save, so the saved template carries it.
    super.propagatePartitionMask(mask);
    this.setPartitionMask(mask);
    ObjectManager.getInstance().saveObject(this);
  }

  public boolean allowedSingleInstanceInContainer()
  {
    return true;
  }

  public TemplateInstance rebuildSingleInstanceForContainer(Switch parent)
      throws InternalException, ObjectNotFoundException
  {
    // The switch's existing child is found by WebAuthConfig.CLASSNAME. If getChildObject returns a
    // different type, the cast throws ClassCastException.
    WebAuthConfig instance = (WebAuthConfig) ConfigurationService.getInstance().getChildObject(parent,
        WebAuthConfig.CLASSNAME);
    // The reused instance keeps its parent, device address and partition mask. Only the template
    // link, the compliance state and the six settings change.
    instance.setTemplate(this);
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance.setWebAuthType(this.getWebAuthType());
    instance.setShowLogo(this.getShowLogo());
    instance.setWebTitle(this.getWebTitle());
    instance.setWebMessage(this.getWebMessage());
    instance.setCustomRedirURL(this.getCustomRedirURL());
    instance.setExternalRedirURL(this.getExternalRedirURL());

    // Only a provision state of 2 is moved to 3, and any other state is left unchanged.
    // reApplyTemplateToInstance has the same step, but buildInstanceForContainer does not.
    if (instance.getProvisionState() == 2)
      instance.setProvisionState(3);

    return instance;
  }

  /**
   * This method takes a template instance and re-applies the template to it. Note: It's assumed that the instance
   * already belongs to this template.
   * 
   * @param instance
   *          instance to which the template needs to be applied
   */
  protected void reApplyTemplateToInstance(TemplateInstance instance) throws InternalException
  {
    // The instance must be a WebAuthConfig, or the cast throws ClassCastException. Unlike
    // rebuildSingleInstanceForContainer, this method does not call setTemplate.
    WebAuthConfig wActualInst = (WebAuthConfig) instance;
    wActualInst.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    wActualInst.setWebAuthType(this.getWebAuthType());
    wActualInst.setShowLogo(this.getShowLogo());
    wActualInst.setWebTitle(this.getWebTitle());
    wActualInst.setWebMessage(this.getWebMessage());
    wActualInst.setCustomRedirURL(this.getCustomRedirURL());
    wActualInst.setExternalRedirURL(this.getExternalRedirURL());
    
    if (wActualInst.getProvisionState() == 2)
      wActualInst.setProvisionState(3);
  }
  
  public TemplateInstance buildInstanceForContainer(Switch parent)
  {
    // The new instance takes its parent, device address and partition mask from the switch, so it
    // falls in the switch's partition. logoName stays null, provision state is not touched and
    // nothing is saved here.
    WebAuthConfig instance = new WebAuthConfig();
    instance.setParent(parent);
    instance.setDeviceIpAddress(parent.getDeviceIpAddress());
    instance.setTemplate(this);
    instance.setTemplateComplianceState(TemplateInstance.TEMPLATE_COMPLIANCE_COMPLIANT);
    instance.setPartitionMask(parent.getPartitionMask());
    instance.setWebAuthType(this.getWebAuthType());
    instance.setShowLogo(this.getShowLogo());
    instance.setWebTitle(this.getWebTitle());
    instance.setWebMessage(this.getWebMessage());
    instance.setCustomRedirURL(this.getCustomRedirURL());
    instance.setExternalRedirURL(this.getExternalRedirURL());
    return instance;
  }
}
