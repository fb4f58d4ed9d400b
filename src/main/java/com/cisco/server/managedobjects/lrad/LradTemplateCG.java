/*
 * Holds the editable settings of one access-point template as a persistent managed object, plus
 * five child collections that hang off it. Nearly every setting is a value field paired with a
 * boolean "update" flag of the same name, and the setters only store what they are given. Child
 * lists are read lazily: a detached object fetches them through dereferenceCollection, an attached
 * one reads its own field. The three password settings keep a transient plaintext copy beside a
 * stored encrypted copy, managed by isDecrypted, decryptThisObject and encryptFields.
 * propagatePartitionMask stamps a partition mask on the template, saves it, and then pushes the
 * same mask down to every child object.
 */
package com.cisco.server.managedobjects.lrad;

import com.cisco.common.util.PartitionMask;
import com.cisco.server.common.errors.InternalException;
import com.cisco.server.common.errors.ObjectNotFoundException;
import com.cisco.server.common.errors.ValidationException;
import com.cisco.server.managedobjects.common.ManagedObject;
import com.cisco.server.managedobjects.common.ObjectManager;
import com.cisco.server.services.ConfigurationService;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract base for LradTemplate, as getEntityClass shows. It declares the template's fields,
 * defaults, length limits and integer enum codes, together with plain accessors and the
 * child-collection plumbing. None of the setters check values against the limits or enum codes
 * declared here, so any checking has to happen before a setter is called.
 */
public abstract class LradTemplateCG extends ManagedObject {
   /**
    * Short class name kept as a constant so callers can refer to this object type by a fixed
    * string without reflecting on the class.
    */
   public static final String CLASSNAME = "LradTemplate";

   // TEMPLATE_NAME
   public static final int MAX_LENGTH_TEMPLATE_NAME = 80;

   // DESCRIPTION
   public static final int MAX_LENGTH_DESCRIPTION = 255;

   // STATUS
   public static final int ENUM_STATUS_NOT_INITIATED = 0;
   /**
    * Status codes run from 0 to 5 with no gaps. A new template starts at NOT_INITIATED (see the
    * status field), and the other codes are set from outside through setStatus.
    */
   public static final int ENUM_STATUS_APPLY_IN_PROGRESS = 1;
   public static final int ENUM_STATUS_COMPLETED = 2;
   public static final int ENUM_STATUS_ABORTED = 3;
   public static final int ENUM_STATUS_AUDIT_IN_PROGRESS = 4;
   public static final int ENUM_STATUS_FAILURE = 5;
   /**
    * Because the status codes are 0 to 5 with no gaps, this count of 6 is also one past the
    * largest code. That does not hold for every __COUNT constant in this class.
    */
   public static final int ENUM_STATUS__COUNT = 6;

   // LOCATION
   public static final int MAX_LENGTH_LOCATION = 80;

   // ADMIN_STATUS
   public static final int ENUM_ADMIN_STATUS_DISABLE = 2;
   /**
    * Enable is 1 and disable is 2, so code that tests this field for enabled has to compare
    * against ENABLE and not against a non-zero value. The count of 2 is the number of codes, not
    * their upper bound.
    */
   public static final int ENUM_ADMIN_STATUS_ENABLE = 1;
   public static final int ENUM_ADMIN_STATUS__COUNT = 2;

   // MONITOR_ONLY_MODE
   public static final int DEFAULT_MONITOR_ONLY_MODE = 0;

   /**
    * Mode codes 0 to 5 have no gaps. DEFAULT_MONITOR_ONLY_MODE is 0, which is the LOCAL code, so a
    * new template starts in LOCAL mode unless a caller sets another code.
    */
   public static final int ENUM_MONITOR_ONLY_MODE_LOCAL = 0;
   public static final int ENUM_MONITOR_ONLY_MODE_MONITOR = 1;
   public static final int ENUM_MONITOR_ONLY_MODE_REAP = 2;
   public static final int ENUM_MONITOR_ONLY_MODE_ROGUE_DETECTOR = 3;
   public static final int ENUM_MONITOR_ONLY_MODE_SNIFFER = 4;
   public static final int ENUM_MONITOR_ONLY_MODE_BRIDGE = 5;
   public static final int ENUM_MONITOR_ONLY_MODE__COUNT = 6;

   // AP_MONITOR_MODE_OPTIMIZATION
   public static final int DEFAULT_AP_MONITOR_MODE_OPTIMIZATION = 4;

   /**
    * These codes start at 1, so the valid range is 1 to __COUNT (1 to 4), not 0 to __COUNT-1. The
    * default of 4 is the NONE code.
    */
   public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_ALL = 1;
   public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_TRACKING = 2;
   public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_WIPS = 3;
   public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION_NONE = 4;
   public static final int ENUM_AP_MONITOR_MODE_OPTIMIZATION__COUNT = 4;

   // COUNTRY_CODE
   public static final String DEFAULT_COUNTRY_CODE = "AR";
   /**
    * Country codes may be up to three characters long. The two-character default fits, but
    * setCountryCode does not enforce this length.
    */
   public static final int MAX_LENGTH_COUNTRY_CODE = 3;

   // PRIMARY_MWAR
   public static final int MAX_LENGTH_PRIMARY_MWAR = 31;

   // PRIMARY_CONTROLLER_ADDRESS
   public static final String DEFAULT_PRIMARY_CONTROLLER_ADDRESS = "";

   // PRIMARY_CONTROLLER_ADDRESS_TYPE
   public static final int DEFAULT_PRIMARY_CONTROLLER_ADDRESS_TYPE = 1;

   /**
    * The address-type codes are not contiguous: DNS is 16 while the others are 0 to 4. __COUNT is
    * 6 because it counts the six codes. A loop from 0 to __COUNT-1 would reach 5, which is not a
    * code, and would miss DNS. The default type of 1 is IPV4.
    */
   public static final int ENUM_PRIMARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN = 0;
   public static final int ENUM_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4 = 1;
   public static final int ENUM_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6 = 2;
   public static final int ENUM_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV4Z = 3;
   public static final int ENUM_PRIMARY_CONTROLLER_ADDRESS_TYPE_IPV6Z = 4;
   public static final int ENUM_PRIMARY_CONTROLLER_ADDRESS_TYPE_DNS = 16;
   /**
    * Counts the six address-type codes. It is not an exclusive upper bound, because DNS is 16.
    */
   public static final int ENUM_PRIMARY_CONTROLLER_ADDRESS_TYPE__COUNT = 6;

   // SECONDARY_MWAR
   public static final int MAX_LENGTH_SECONDARY_MWAR = 31;

   // SECONDARY_CONTROLLER_ADDRESS
   public static final String DEFAULT_SECONDARY_CONTROLLER_ADDRESS = "";

   // SECONDARY_CONTROLLER_ADDRESS_TYPE
   public static final int DEFAULT_SECONDARY_CONTROLLER_ADDRESS_TYPE = 1;

   /**
    * Same code table as the primary controller address type. It is kept separately so each
    * controller slot has its own constants, and the same gap at DNS applies.
    */
   public static final int ENUM_SECONDARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN = 0;
   public static final int ENUM_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4 = 1;
   public static final int ENUM_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6 = 2;
   public static final int ENUM_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV4Z = 3;
   public static final int ENUM_SECONDARY_CONTROLLER_ADDRESS_TYPE_IPV6Z = 4;
   public static final int ENUM_SECONDARY_CONTROLLER_ADDRESS_TYPE_DNS = 16;
   public static final int ENUM_SECONDARY_CONTROLLER_ADDRESS_TYPE__COUNT = 6;

   // TERTIARY_MWAR
   public static final int MAX_LENGTH_TERTIARY_MWAR = 31;

   // TERTIARY_CONTROLLER_ADDRESS
   public static final String DEFAULT_TERTIARY_CONTROLLER_ADDRESS = "";

   // TERTIARY_CONTROLLER_ADDRESS_TYPE
   public static final int DEFAULT_TERTIARY_CONTROLLER_ADDRESS_TYPE = 1;

   /**
    * Third copy of the address-type codes, for the tertiary controller. The default is again 1
    * (IPV4).
    */
   public static final int ENUM_TERTIARY_CONTROLLER_ADDRESS_TYPE_UNKNOWN = 0;
   public static final int ENUM_TERTIARY_CONTROLLER_ADDRESS_TYPE_IPV4 = 1;
   public static final int ENUM_TERTIARY_CONTROLLER_ADDRESS_TYPE_IPV6 = 2;
   public static final int ENUM_TERTIARY_CONTROLLER_ADDRESS_TYPE_IPV4Z = 3;
   public static final int ENUM_TERTIARY_CONTROLLER_ADDRESS_TYPE_IPV6Z = 4;
   public static final int ENUM_TERTIARY_CONTROLLER_ADDRESS_TYPE_DNS = 16;
   public static final int ENUM_TERTIARY_CONTROLLER_ADDRESS_TYPE__COUNT = 6;

   // PRIMARY_IP_ADDRESS
   public static final String DEFAULT_PRIMARY_IP_ADDRESS = "0.0.0.0";

   // SECONDARY_IP_ADDRESS
   public static final String DEFAULT_SECONDARY_IP_ADDRESS = "0.0.0.0";

   // TERTIARY_IP_ADDRESS
   public static final String DEFAULT_TERTIARY_IP_ADDRESS = "0.0.0.0";

   // STATS_COLLECTION_INTERVAL
   public static final int DEFAULT_STATS_COLLECTION_INTERVAL = 0;
   /**
    * The bounds are declared as long, but the field they describe is an int and its setter does
    * not compare against them. A value such as 70000 would be stored unchanged unless the caller
    * checks it against 65535 first.
    */
   public static final long MIN_STATS_COLLECTION_INTERVAL = 0L;
   public static final long MAX_STATS_COLLECTION_INTERVAL = 65535L;

   // MIRROR_MODE
   public static final int DEFAULT_MIRROR_MODE = 0;

   /**
    * A plain disable/enable pair with 0 meaning disabled. The default mirror mode is 0, so
    * mirroring starts disabled.
    */
   public static final int ENUM_MIRROR_MODE_DISABLE = 0;
   public static final int ENUM_MIRROR_MODE_ENABLE = 1;
   public static final int ENUM_MIRROR_MODE__COUNT = 2;

   // AP_BRIDGING_SUPPORT
   public static final int DEFAULT_AP_BRIDGING_SUPPORT = 0;

   /**
    * Same 0 = disable, 1 = enable convention as the mirror mode. Bridging support starts at 0
    * (disabled).
    */
   public static final int ENUM_AP_BRIDGING_SUPPORT_DISABLE = 0;
   public static final int ENUM_AP_BRIDGING_SUPPORT_ENABLE = 1;
   public static final int ENUM_AP_BRIDGING_SUPPORT__COUNT = 2;

   // GROUP_VLAN_NAME
   public static final int MAX_LENGTH_GROUP_VLAN_NAME = 32;

   // AP_HEIGHT
   public static final float DEFAULT_AP_HEIGHT = 3.0f;

   // OVERRIDE_CAPABILITY
   public static final boolean DEFAULT_OVERRIDE_CAPABILITY = false;

   // AP_USR_NAME
   public static final int MAX_LENGTH_AP_USR_NAME = 80;

   // AP_FAILOVER_PRIORITY
   public static final int DEFAULT_AP_FAILOVER_PRIORITY = 1;

   /**
    * Priority codes run from LOW = 1 to CRITICAL = 4, so the valid range is 1 to __COUNT. A new
    * template starts at LOW.
    */
   public static final int ENUM_AP_FAILOVER_PRIORITY_LOW = 1;
   public static final int ENUM_AP_FAILOVER_PRIORITY_MEDIUM = 2;
   public static final int ENUM_AP_FAILOVER_PRIORITY_HIGH = 3;
   public static final int ENUM_AP_FAILOVER_PRIORITY_CRITICAL = 4;
   public static final int ENUM_AP_FAILOVER_PRIORITY__COUNT = 4;

   // POWER_INJECTOR_SELECTION
   public static final int DEFAULT_POWER_INJECTOR_SELECTION = 2;

   /**
    * Only codes 2 and 3 exist, so __COUNT (2) is the number of choices and not a bound. The
    * default selection of 2 is INSTALLED.
    */
   public static final int ENUM_POWER_INJECTOR_SELECTION_INSTALLED = 2;
   public static final int ENUM_POWER_INJECTOR_SELECTION_OVERRIDE = 3;
   public static final int ENUM_POWER_INJECTOR_SELECTION__COUNT = 2;

   // NAME_SERVER_IPADDRESS
   public static final String DEFAULT_NAME_SERVER_IPADDRESS = "0.0.0.0";

   // SUPPLICANT_CREDENTIALS
   public static final String DEFAULT_SUPPLICANT_CREDENTIALS = "";
   /**
    * The credentials string starts empty, not null. Its 80-character limit, like the password
    * limit below, is declared here and not enforced by the setter.
    */
   public static final int MAX_LENGTH_SUPPLICANT_CREDENTIALS = 80;

   // SUPPLICANT_PASSWORD
   public static final int MAX_LENGTH_SUPPLICANT_PASSWORD = 80;

   // OVERRIDE_SUPPLICANT
   public static final boolean DEFAULT_OVERRIDE_SUPPLICANT = false;

   // HREAP_OFFICE_EXTEND_AP_ENABLE
   public static final boolean DEFAULT_HREAP_OFFICE_EXTEND_AP_ENABLE = false;

   // HREAP_AP_LEAST_LATENCY_JOIN_ENABLE
   public static final boolean DEFAULT_HREAP_AP_LEAST_LATENCY_JOIN_ENABLE = false;

   // AP_ENCRYPTION_ENABLE
   public static final boolean DEFAULT_AP_ENCRYPTION_ENABLE = false;

   // ROGUE_DETECTION_ENABLED
   public static final boolean DEFAULT_ROGUE_DETECTION_ENABLED = false;

   // AP_TELNET_STATUS
   public static final boolean DEFAULT_AP_TELNET_STATUS = false;

   // AP_SSHSTATUS
   public static final boolean DEFAULT_AP_SSHSTATUS = false;

   // LINK_LATENCY_ENABLE
   public static final boolean DEFAULT_LINK_LATENCY_ENABLE = false;

   /**
    * Backing list for the interface-template children. It stays null until it is set or first read
    * through getLradIfTemplates while attached.
    */
   private List<ManagedObject> lazyLradIfTemplates;

   /**
    * Reports the concrete subclass rather than this abstract base, so code that maps managed
    * objects to persistent entities uses LradTemplate.
    */
   @Override
   public Class<?> getEntityClass() {
      return LradTemplate.class;
   }

   /**
    * Raw accessor with no lazy logic. It can return null and never consults dereferenceCollection,
    * unlike getLradIfTemplates.
    */
   public List<ManagedObject> getLazyLradIfTemplates() {
      return lazyLradIfTemplates;
   }

   /**
    * Replaces the backing reference with the caller's list object. Later adds and removes through
    * this object change that same list.
    */
   public void setLazyLradIfTemplates(List<ManagedObject> list) {
      this.lazyLradIfTemplates = list;
   }

   /**
    * Picks where the children come from: a detached object asks dereferenceCollection by the
    * relation name "LradIfTemplates", and an attached one reads the lazy field. If the result is
    * null, an empty ArrayList is created and stored in the lazy field, so callers always get a
    * non-null list to add to or remove from.
    */
   public List<ManagedObject> getLradIfTemplates() {
      List<ManagedObject> list;
      // The relation name passed here has no "lazy" prefix, unlike the LRAD_IF_TEMPLATES constant,
      // which names the field.
      if (this.isDetached()) {
         list = dereferenceCollection("LradIfTemplates");
      } else {
         list = getLazyLradIfTemplates();
      }
      // Covers both a null lazy field and a null result from dereferenceCollection. Storing the
      // new list means the next attached read returns the same instance, so an add is not lost.
      if (list == null) {
         list = new ArrayList<ManagedObject>();
         setLazyLradIfTemplates(list);
      }
      return list;
   }

   /**
    * Same as setLazyLradIfTemplates. It exists so the collection has a setter without the "Lazy"
    * prefix, matching the getter name.
    */
   public void setLradIfTemplates(List<ManagedObject> list) {
      setLazyLradIfTemplates(list);
   }

   /**
    * Goes through getLradIfTemplates, so the add lands on the dereferenced list when detached and
    * on the lazily created list when the field was null.
    */
   public void addToLradIfTemplates(ManagedObject object) {
      getLradIfTemplates().add(object);
   }

   /**
    * List.remove(Object) removes only the first element equal to the argument and does nothing if
    * none matches, so duplicates added twice need two removals.
    */
   public void removeFromLradIfTemplates(ManagedObject object) {
      getLradIfTemplates().remove(object);
   }

   /**
    * Backing list for apply-report children. The next five methods repeat the interface-template
    * pattern exactly, with the relation name "LradTemplateApplyReports".
    */
   private List<ManagedObject> lazyLradTemplateApplyReports;

   public List<ManagedObject> getLazyLradTemplateApplyReports() {
      return lazyLradTemplateApplyReports;
   }

   public void setLazyLradTemplateApplyReports(List<ManagedObject> list) {
      this.lazyLradTemplateApplyReports = list;
   }

   /**
    * Detached objects dereference "LradTemplateApplyReports". Otherwise the lazy field is used,
    * and a null result becomes a new stored empty list.
    */
   public List<ManagedObject> getLradTemplateApplyReports() {
      List<ManagedObject> list;
      if (this.isDetached()) {
         list = dereferenceCollection("LradTemplateApplyReports");
      } else {
         list = getLazyLradTemplateApplyReports();
      }
      if (list == null) {
         list = new ArrayList<ManagedObject>();
         setLazyLradTemplateApplyReports(list);
      }
      return list;
   }

   public void setLradTemplateApplyReports(List<ManagedObject> list) {
      setLazyLradTemplateApplyReports(list);
   }

   /**
    * The add goes through the lazy getter, so it never hits a null list.
    */
   public void addToLradTemplateApplyReports(ManagedObject object) {
      getLradTemplateApplyReports().add(object);
   }

   public void removeFromLradTemplateApplyReports(ManagedObject object) {
      getLradTemplateApplyReports().remove(object);
   }

   /**
    * Backing list for sub-band interface-template children, handled with the same lazy-list
    * pattern.
    */
   private List<ManagedObject> lazyLradIfSubBandTemplates;

   public List<ManagedObject> getLazyLradIfSubBandTemplates() {
      return lazyLradIfSubBandTemplates;
   }

   public void setLazyLradIfSubBandTemplates(List<ManagedObject> list) {
      this.lazyLradIfSubBandTemplates = list;
   }

   /**
    * Uses the relation name "LradIfSubBandTemplates" when detached and substitutes a stored empty
    * list for null.
    */
   public List<ManagedObject> getLradIfSubBandTemplates() {
      List<ManagedObject> list;
      if (this.isDetached()) {
         list = dereferenceCollection("LradIfSubBandTemplates");
      } else {
         list = getLazyLradIfSubBandTemplates();
      }
      if (list == null) {
         list = new ArrayList<ManagedObject>();
         setLazyLradIfSubBandTemplates(list);
      }
      return list;
   }

   public void setLradIfSubBandTemplates(List<ManagedObject> list) {
      setLazyLradIfSubBandTemplates(list);
   }

   public void addToLradIfSubBandTemplates(ManagedObject object) {
      getLradIfSubBandTemplates().add(object);
   }

   public void removeFromLradIfSubBandTemplates(ManagedObject object) {
      getLradIfSubBandTemplates().remove(object);
   }

   /**
    * Backing list for task-parameter children. The doubled "ss" in the names is used consistently
    * in the field, the accessors, the relation string and the constant, so all of them must keep
    * it.
    */
   private List<ManagedObject> lazyLradTemplateTaskParamss;

   public List<ManagedObject> getLazyLradTemplateTaskParamss() {
      return lazyLradTemplateTaskParamss;
   }

   public void setLazyLradTemplateTaskParamss(List<ManagedObject> list) {
      this.lazyLradTemplateTaskParamss = list;
   }

   /**
    * Detached reads ask for "LradTemplateTaskParamss", with the same doubled suffix as the field.
    * A null result becomes a new empty list stored in the lazy field.
    */
   public List<ManagedObject> getLradTemplateTaskParamss() {
      List<ManagedObject> list;
      if (this.isDetached()) {
         list = dereferenceCollection("LradTemplateTaskParamss");
      } else {
         list = getLazyLradTemplateTaskParamss();
      }
      if (list == null) {
         list = new ArrayList<ManagedObject>();
         setLazyLradTemplateTaskParamss(list);
      }
      return list;
   }

   public void setLradTemplateTaskParamss(List<ManagedObject> list) {
      setLazyLradTemplateTaskParamss(list);
   }

   public void addToLradTemplateTaskParamss(ManagedObject object) {
      getLradTemplateTaskParamss().add(object);
   }

   public void removeFromLradTemplateTaskParamss(ManagedObject object) {
      getLradTemplateTaskParamss().remove(object);
   }

   /**
    * Backing list for mesh-template children, the fifth collection that follows the same pattern.
    */
   private List<ManagedObject> lazyMeshLradTemplates;

   public List<ManagedObject> getLazyMeshLradTemplates() {
      return lazyMeshLradTemplates;
   }

   public void setLazyMeshLradTemplates(List<ManagedObject> list) {
      this.lazyMeshLradTemplates = list;
   }

   /**
    * Uses "MeshLradTemplates" as the relation name when detached and falls back to a stored empty
    * list on null.
    */
   public List<ManagedObject> getMeshLradTemplates() {
      List<ManagedObject> list;
      if (this.isDetached()) {
         list = dereferenceCollection("MeshLradTemplates");
      } else {
         list = getLazyMeshLradTemplates();
      }
      if (list == null) {
         list = new ArrayList<ManagedObject>();
         setLazyMeshLradTemplates(list);
      }
      return list;
   }

   public void setMeshLradTemplates(List<ManagedObject> list) {
      setLazyMeshLradTemplates(list);
   }

   public void addToMeshLradTemplates(ManagedObject object) {
      getMeshLradTemplates().add(object);
   }

   public void removeFromMeshLradTemplates(ManagedObject object) {
      getMeshLradTemplates().remove(object);
   }

   /**
    * These five constants hold the Java field names, with the "lazy" prefix. The strings passed to
    * dereferenceCollection drop that prefix, so the two sets are not interchangeable.
    */
   public static final String LRAD_IF_TEMPLATES = "lazyLradIfTemplates";
   public static final String LRAD_TEMPLATE_APPLY_REPORTS = "lazyLradTemplateApplyReports";
   public static final String LRAD_IF_SUB_BAND_TEMPLATES = "lazyLradIfSubBandTemplates";
   public static final String LRAD_TEMPLATE_TASK_PARAMSS = "lazyLradTemplateTaskParamss";
   public static final String MESH_LRAD_TEMPLATES = "lazyMeshLradTemplates";

   // TEMPLATE_NAME
   public static final String TEMPLATE_NAME = "templateName";
   /**
    * Holds the name shown by getObjectName. It starts null, and its 80-character limit is not
    * checked by the setter.
    */
   protected String templateName = null;

   public String getTemplateName() {
      return templateName;
   }

   public void setTemplateName(String value) {
      this.templateName = value;
   }

   // DESCRIPTION
   public static final String DESCRIPTION = "description";
   /**
    * Free-text description with a 255-character limit declared above. It starts null.
    */
   protected String description = null;

   public String getDescription() {
      return description;
   }

   public void setDescription(String value) {
      this.description = value;
   }

   // STATUS
   public static final String STATUS = "status";
   /**
    * Starts as NOT_INITIATED (0). Callers move it through the other status codes with setStatus,
    * and no transition order is enforced here.
    */
   protected int status = ENUM_STATUS_NOT_INITIATED;

   public int getStatus() {
      return status;
   }

   public void setStatus(int value) {
      this.status = value;
   }

   // APPLY_TIME_STAMP
   public static final String APPLY_TIME_STAMP = "applyTimeStamp";
   /**
    * Long timestamp of the last apply. It stays 0 until a caller stores one, and its unit is set
    * by whoever calls setApplyTimeStamp.
    */
   protected long applyTimeStamp = 0L;

   public long getApplyTimeStamp() {
      return applyTimeStamp;
   }

   public void setApplyTimeStamp(long value) {
      this.applyTimeStamp = value;
   }

   // LOCATION
   public static final String LOCATION = "location";
   /**
    * Location text, limited to 80 characters by MAX_LENGTH_LOCATION. It starts null.
    */
   protected String location = null;

   public String getLocation() {
      return location;
   }

   public void setLocation(String value) {
      this.location = value;
   }

   // UPDATE_LOCATION
   public static final String UPDATE_LOCATION = "updateLocation";
   /**
    * Each "update" flag sits next to the value it names and starts false. Setting a value does not
    * raise its flag, so a caller who wants the value treated as changed must call both setters.
    */
   protected boolean updateLocation = false;

   public boolean getUpdateLocation() {
      return updateLocation;
   }

   public void setUpdateLocation(boolean value) {
      this.updateLocation = value;
   }

   // ADMIN_STATUS
   public static final String ADMIN_STATUS = "adminStatus";
   /**
    * Holds an ADMIN_STATUS code (1 enable, 2 disable) paired with updateAdminStatus. It is
    * initialised to 0.
    */
   protected int adminStatus = 0;

   public int getAdminStatus() {
      return adminStatus;
   }

   public void setAdminStatus(int value) {
      this.adminStatus = value;
   }

   // UPDATE_ADMIN_STATUS
   public static final String UPDATE_ADMIN_STATUS = "updateAdminStatus";
   protected boolean updateAdminStatus = false;

   public boolean getUpdateAdminStatus() {
      return updateAdminStatus;
   }

   public void setUpdateAdminStatus(boolean value) {
      this.updateAdminStatus = value;
   }

   // MONITOR_ONLY_MODE
   public static final String MONITOR_ONLY_MODE = "monitorOnlyMode";
   /**
    * Starts at DEFAULT_MONITOR_ONLY_MODE and should hold one of the ENUM_MONITOR_ONLY_MODE codes 0
    * to 5.
    */
   protected int monitorOnlyMode = DEFAULT_MONITOR_ONLY_MODE;

   public int getMonitorOnlyMode() {
      return monitorOnlyMode;
   }

   public void setMonitorOnlyMode(int value) {
      this.monitorOnlyMode = value;
   }

   // UPDATE_MONITOR_ONLY_MODE
   public static final String UPDATE_MONITOR_ONLY_MODE = "updateMonitorOnlyMode";
   protected boolean updateMonitorOnlyMode = false;

   public boolean getUpdateMonitorOnlyMode() {
      return updateMonitorOnlyMode;
   }

   public void setUpdateMonitorOnlyMode(boolean value) {
      this.updateMonitorOnlyMode = value;
   }

   // AP_WIPS_ENABLE
   public static final String AP_WIPS_ENABLE = "apWipsEnable";
   /**
    * WIPS enable value with its own update flag, both false at first.
    */
   protected boolean apWipsEnable = false;

   public boolean getApWipsEnable() {
      return apWipsEnable;
   }

   public void setApWipsEnable(boolean value) {
      this.apWipsEnable = value;
   }

   // UPDATE_AP_WIPS_ENABLE
   public static final String UPDATE_AP_WIPS_ENABLE = "updateApWipsEnable";
   protected boolean updateApWipsEnable = false;

   public boolean getUpdateApWipsEnable() {
      return updateApWipsEnable;
   }

   public void setUpdateApWipsEnable(boolean value) {
      this.updateApWipsEnable = value;
   }

   // AP_MONITOR_MODE_OPTIMIZATION
   public static final String AP_MONITOR_MODE_OPTIMIZATION = "apMonitorModeOptimization";
   /**
    * Starts at 4 (NONE). The valid codes here are 1 to 4, not 0-based.
    */
   protected int apMonitorModeOptimization = DEFAULT_AP_MONITOR_MODE_OPTIMIZATION;

   public int getApMonitorModeOptimization() {
      return apMonitorModeOptimization;
   }

   public void setApMonitorModeOptimization(int value) {
      this.apMonitorModeOptimization = value;
   }

   // UPDATE_AP_MONITOR_MODE_OPTIMIZATION
   public static final String UPDATE_AP_MONITOR_MODE_OPTIMIZATION = "updateApMonitorModeOptimization";
   protected boolean updateApMonitorModeOptimization = false;

   public boolean getUpdateApMonitorModeOptimization() {
      return updateApMonitorModeOptimization;
   }

   public void setUpdateApMonitorModeOptimization(boolean value) {
      this.updateApMonitorModeOptimization = value;
   }

   // COUNTRY_CODE
   public static final String COUNTRY_CODE = "countryCode";
   /**
    * Initialised from DEFAULT_COUNTRY_CODE, so it is never null unless a caller sets null.
    */
   protected String countryCode = DEFAULT_COUNTRY_CODE;

   public String getCountryCode() {
      return countryCode;
   }

   public void setCountryCode(String value) {
      this.countryCode = value;
   }

   // UPDATE_COUNTRY_CODE
   public static final String UPDATE_COUNTRY_CODE = "updateCountryCode";
   protected boolean updateCountryCode = false;

   public boolean getUpdateCountryCode() {
      return updateCountryCode;
   }

   public void setUpdateCountryCode(boolean value) {
      this.updateCountryCode = value;
   }

   // PRIMARY_MWAR
   public static final String PRIMARY_MWAR = "primaryMwar";
   /**
    * The three MWAR name fields share the 31-character limit and start null. They are governed by
    * the single updateMwar flag rather than a flag each.
    */
   protected String primaryMwar = null;

   public String getPrimaryMwar() {
      return primaryMwar;
   }

   public void setPrimaryMwar(String value) {
      this.primaryMwar = value;
   }

   // PRIMARY_CONTROLLER_ADDRESS
   public static final String PRIMARY_CONTROLLER_ADDRESS = "primaryControllerAddress";
   /**
    * The controller address starts as an empty string rather than null. Its meaning is given by
    * primaryControllerAddressType, so the two are normally set together.
    */
   protected String primaryControllerAddress = DEFAULT_PRIMARY_CONTROLLER_ADDRESS;

   public String getPrimaryControllerAddress() {
      return primaryControllerAddress;
   }

   public void setPrimaryControllerAddress(String value) {
      this.primaryControllerAddress = value;
   }

   // PRIMARY_CONTROLLER_ADDRESS_TYPE
   public static final String PRIMARY_CONTROLLER_ADDRESS_TYPE = "primaryControllerAddressType";
   /**
    * Starts at 1 (IPV4) and should hold a PRIMARY_CONTROLLER_ADDRESS_TYPE code, where DNS is 16.
    */
   protected int primaryControllerAddressType = DEFAULT_PRIMARY_CONTROLLER_ADDRESS_TYPE;

   public int getPrimaryControllerAddressType() {
      return primaryControllerAddressType;
   }

   public void setPrimaryControllerAddressType(int value) {
      this.primaryControllerAddressType = value;
   }

   // SECONDARY_MWAR
   public static final String SECONDARY_MWAR = "secondaryMwar";
   /**
    * Secondary MWAR name, null at first and subject to the same 31-character limit.
    */
   protected String secondaryMwar = null;

   public String getSecondaryMwar() {
      return secondaryMwar;
   }

   public void setSecondaryMwar(String value) {
      this.secondaryMwar = value;
   }

   // SECONDARY_CONTROLLER_ADDRESS
   public static final String SECONDARY_CONTROLLER_ADDRESS = "secondaryControllerAddress";
   /**
    * Empty-string default. Read it together with secondaryControllerAddressType.
    */
   protected String secondaryControllerAddress = DEFAULT_SECONDARY_CONTROLLER_ADDRESS;

   public String getSecondaryControllerAddress() {
      return secondaryControllerAddress;
   }

   public void setSecondaryControllerAddress(String value) {
      this.secondaryControllerAddress = value;
   }

   // SECONDARY_CONTROLLER_ADDRESS_TYPE
   public static final String SECONDARY_CONTROLLER_ADDRESS_TYPE = "secondaryControllerAddressType";
   protected int secondaryControllerAddressType = DEFAULT_SECONDARY_CONTROLLER_ADDRESS_TYPE;

   public int getSecondaryControllerAddressType() {
      return secondaryControllerAddressType;
   }

   public void setSecondaryControllerAddressType(int value) {
      this.secondaryControllerAddressType = value;
   }

   // TERTIARY_MWAR
   public static final String TERTIARY_MWAR = "tertiaryMwar";
   /**
    * The last of the three MWAR names. Unlike the IP addresses, no per-slot update flag follows
    * it.
    */
   protected String tertiaryMwar = null;

   public String getTertiaryMwar() {
      return tertiaryMwar;
   }

   public void setTertiaryMwar(String value) {
      this.tertiaryMwar = value;
   }

   // UPDATE_MWAR
   public static final String UPDATE_MWAR = "updateMwar";
   /**
    * One flag shared by the MWAR group, in contrast to updatePrim, updateSec and updateTer, which
    * each follow a single IP address.
    */
   protected boolean updateMwar = false;

   public boolean getUpdateMwar() {
      return updateMwar;
   }

   public void setUpdateMwar(boolean value) {
      this.updateMwar = value;
   }

   // TERTIARY_CONTROLLER_ADDRESS
   public static final String TERTIARY_CONTROLLER_ADDRESS = "tertiaryControllerAddress";
   /**
    * Tertiary controller address, empty by default and typed by tertiaryControllerAddressType.
    */
   protected String tertiaryControllerAddress = DEFAULT_TERTIARY_CONTROLLER_ADDRESS;

   public String getTertiaryControllerAddress() {
      return tertiaryControllerAddress;
   }

   public void setTertiaryControllerAddress(String value) {
      this.tertiaryControllerAddress = value;
   }

   // TERTIARY_CONTROLLER_ADDRESS_TYPE
   public static final String TERTIARY_CONTROLLER_ADDRESS_TYPE = "tertiaryControllerAddressType";
   protected int tertiaryControllerAddressType = DEFAULT_TERTIARY_CONTROLLER_ADDRESS_TYPE;

   public int getTertiaryControllerAddressType() {
      return tertiaryControllerAddressType;
   }

   public void setTertiaryControllerAddressType(int value) {
      this.tertiaryControllerAddressType = value;
   }

   // PRIMARY_IP_ADDRESS
   public static final String PRIMARY_IP_ADDRESS = "primaryIpAddress";
   protected String primaryIpAddress = DEFAULT_PRIMARY_IP_ADDRESS;

   public String getPrimaryIpAddress() {
      return primaryIpAddress;
   }

   public void setPrimaryIpAddress(String value) {
      this.primaryIpAddress = value;
   }

   // UPDATE_PRIM
   public static final String UPDATE_PRIM = "updatePrim";
   /**
    * Update flag for primaryIpAddress only.
    */
   protected boolean updatePrim = false;

   public boolean getUpdatePrim() {
      return updatePrim;
   }

   public void setUpdatePrim(boolean value) {
      this.updatePrim = value;
   }

   // SECONDARY_IP_ADDRESS
   public static final String SECONDARY_IP_ADDRESS = "secondaryIpAddress";
   protected String secondaryIpAddress = DEFAULT_SECONDARY_IP_ADDRESS;

   public String getSecondaryIpAddress() {
      return secondaryIpAddress;
   }

   public void setSecondaryIpAddress(String value) {
      this.secondaryIpAddress = value;
   }

   // UPDATE_SEC
   public static final String UPDATE_SEC = "updateSec";
   protected boolean updateSec = false;

   public boolean getUpdateSec() {
      return updateSec;
   }

   public void setUpdateSec(boolean value) {
      this.updateSec = value;
   }

   // TERTIARY_IP_ADDRESS
   public static final String TERTIARY_IP_ADDRESS = "tertiaryIpAddress";
   protected String tertiaryIpAddress = DEFAULT_TERTIARY_IP_ADDRESS;

   public String getTertiaryIpAddress() {
      return tertiaryIpAddress;
   }

   public void setTertiaryIpAddress(String value) {
      this.tertiaryIpAddress = value;
   }

   // UPDATE_TER
   public static final String UPDATE_TER = "updateTer";
   protected boolean updateTer = false;

   public boolean getUpdateTer() {
      return updateTer;
   }

   public void setUpdateTer(boolean value) {
      this.updateTer = value;
   }

   // STATS_COLLECTION_INTERVAL
   public static final String STATS_COLLECTION_INTERVAL = "statsCollectionInterval";
   /**
    * An int holding the collection interval. The MIN and MAX constants above (0 to 65535) describe
    * its range but are not applied here.
    */
   protected int statsCollectionInterval = DEFAULT_STATS_COLLECTION_INTERVAL;

   public int getStatsCollectionInterval() {
      return statsCollectionInterval;
   }

   public void setStatsCollectionInterval(int value) {
      this.statsCollectionInterval = value;
   }

   // UPDATE_STATS_INTERVAL
   public static final String UPDATE_STATS_INTERVAL = "updateStatsInterval";
   /**
    * The flag name is shorter than the field it pairs with (statsCollectionInterval). Look it up
    * through the UPDATE_STATS_INTERVAL constant rather than deriving it from the field name.
    */
   protected boolean updateStatsInterval = false;

   public boolean getUpdateStatsInterval() {
      return updateStatsInterval;
   }

   public void setUpdateStatsInterval(boolean value) {
      this.updateStatsInterval = value;
   }

   // MIRROR_MODE
   public static final String MIRROR_MODE = "mirrorMode";
   /**
    * Holds a MIRROR_MODE code, 0 or 1, starting disabled.
    */
   protected int mirrorMode = DEFAULT_MIRROR_MODE;

   public int getMirrorMode() {
      return mirrorMode;
   }

   public void setMirrorMode(int value) {
      this.mirrorMode = value;
   }

   // UPDATE_MIRROR_MODE
   public static final String UPDATE_MIRROR_MODE = "updateMirrorMode";
   protected boolean updateMirrorMode = false;

   public boolean getUpdateMirrorMode() {
      return updateMirrorMode;
   }

   public void setUpdateMirrorMode(boolean value) {
      this.updateMirrorMode = value;
   }

   // AP_BRIDGING_SUPPORT
   public static final String AP_BRIDGING_SUPPORT = "apBridgingSupport";
   /**
    * Holds an AP_BRIDGING_SUPPORT code, 0 or 1, starting disabled.
    */
   protected int apBridgingSupport = DEFAULT_AP_BRIDGING_SUPPORT;

   public int getApBridgingSupport() {
      return apBridgingSupport;
   }

   public void setApBridgingSupport(int value) {
      this.apBridgingSupport = value;
   }

   // UPDATE_AP_BRIDGING_SUPPORT
   public static final String UPDATE_AP_BRIDGING_SUPPORT = "updateApBridgingSupport";
   protected boolean updateApBridgingSupport = false;

   public boolean getUpdateApBridgingSupport() {
      return updateApBridgingSupport;
   }

   public void setUpdateApBridgingSupport(boolean value) {
      this.updateApBridgingSupport = value;
   }

   // CDP_ENABLE
   public static final String CDP_ENABLE = "cdpEnable";
   /**
    * A boolean enable with its paired update flag. Both are false at first.
    */
   protected boolean cdpEnable = false;

   public boolean getCdpEnable() {
      return cdpEnable;
   }

   public void setCdpEnable(boolean value) {
      this.cdpEnable = value;
   }

   // UPDATE_CDP_ENABLE
   public static final String UPDATE_CDP_ENABLE = "updateCdpEnable";
   protected boolean updateCdpEnable = false;

   public boolean getUpdateCdpEnable() {
      return updateCdpEnable;
   }

   public void setUpdateCdpEnable(boolean value) {
      this.updateCdpEnable = value;
   }

   // GROUP_VLAN_NAME
   public static final String GROUP_VLAN_NAME = "groupVlanName";
   /**
    * VLAN group name, up to 32 characters, starting null.
    */
   protected String groupVlanName = null;

   public String getGroupVlanName() {
      return groupVlanName;
   }

   public void setGroupVlanName(String value) {
      this.groupVlanName = value;
   }

   // UPDATE_GROUP_VLAN_NAME
   public static final String UPDATE_GROUP_VLAN_NAME = "updateGroupVlanName";
   protected boolean updateGroupVlanName = false;

   public boolean getUpdateGroupVlanName() {
      return updateGroupVlanName;
   }

   public void setUpdateGroupVlanName(boolean value) {
      this.updateGroupVlanName = value;
   }

   // REBOOT_AFTER_UPDATE
   public static final String REBOOT_AFTER_UPDATE = "rebootAfterUpdate";
   /**
    * Has no paired update flag. It is a plain option read as it stands.
    */
   protected boolean rebootAfterUpdate = false;

   public boolean getRebootAfterUpdate() {
      return rebootAfterUpdate;
   }

   public void setRebootAfterUpdate(boolean value) {
      this.rebootAfterUpdate = value;
   }

   // REAP_AP_VLAN_ENABLE
   public static final String REAP_AP_VLAN_ENABLE = "reapApVlanEnable";
   /**
    * This VLAN enable and the native VLAN id below share the single updateHReapParams flag
    * declared after them.
    */
   protected boolean reapApVlanEnable = false;

   public boolean getReapApVlanEnable() {
      return reapApVlanEnable;
   }

   public void setReapApVlanEnable(boolean value) {
      this.reapApVlanEnable = value;
   }

   // REAP_AP_NATIVE_VLAN_ID
   public static final String REAP_AP_NATIVE_VLAN_ID = "reapApNativeVlanId";
   /**
    * Native VLAN id, defaulting to 0. No range constant is declared for it.
    */
   protected int reapApNativeVlanId = 0;

   public int getReapApNativeVlanId() {
      return reapApNativeVlanId;
   }

   public void setReapApNativeVlanId(int value) {
      this.reapApNativeVlanId = value;
   }

   // UPDATE_HREAP_PARAMS
   public static final String UPDATE_HREAP_PARAMS = "updateHReapParams";
   /**
    * One flag declared after the VLAN enable and native VLAN id. No other flag follows either of
    * those two fields.
    */
   protected boolean updateHReapParams = false;

   public boolean getUpdateHReapParams() {
      return updateHReapParams;
   }

   public void setUpdateHReapParams(boolean value) {
      this.updateHReapParams = value;
   }

   // PROFILE_TO_VLAN_ID_LIST_STR
   public static final String PROFILE_TO_VLAN_ID_LIST_STR = "profileToVlanIdListStr";
   /**
    * Kept as one string. Any parsing of its contents happens outside this class.
    */
   protected String profileToVlanIdListStr = null;

   public String getProfileToVlanIdListStr() {
      return profileToVlanIdListStr;
   }

   public void setProfileToVlanIdListStr(String value) {
      this.profileToVlanIdListStr = value;
   }

   // AP_HEIGHT
   public static final String AP_HEIGHT = "apHeight";
   /**
    * A float defaulting to 3.0f, with updateAPHeight as its flag. Note the capital "AP" in the
    * flag's field name.
    */
   protected float apHeight = DEFAULT_AP_HEIGHT;

   public float getApHeight() {
      return apHeight;
   }

   public void setApHeight(float value) {
      this.apHeight = value;
   }

   // UPDATE_APHEIGHT
   public static final String UPDATE_APHEIGHT = "updateAPHeight";
   protected boolean updateAPHeight = false;

   public boolean getUpdateAPHeight() {
      return updateAPHeight;
   }

   public void setUpdateAPHeight(boolean value) {
      this.updateAPHeight = value;
   }

   // OVERRIDE_CAPABILITY
   public static final String OVERRIDE_CAPABILITY = "overrideCapability";
   /**
    * A plain boolean with no update flag, starting at DEFAULT_OVERRIDE_CAPABILITY (false).
    */
   protected boolean overrideCapability = DEFAULT_OVERRIDE_CAPABILITY;

   public boolean getOverrideCapability() {
      return overrideCapability;
   }

   public void setOverrideCapability(boolean value) {
      this.overrideCapability = value;
   }

   // AP_USR_NAME
   public static final String AP_USR_NAME = "apUsrName";
   /**
    * Username of up to 80 characters, starting null. It goes with the encrypted apPwd below.
    */
   protected String apUsrName = null;

   public String getApUsrName() {
      return apUsrName;
   }

   public void setApUsrName(String value) {
      this.apUsrName = value;
   }

   // AP_PWD

   public static final String AP_PWD = "apPwdEncrypted";

   /**
    * The plaintext password, marked transient so Java serialization skips it. It is filled by
    * decryptThisObject and only read through getApPwd.
    */
   protected transient String apPwd = null;
   /**
    * The encrypted form of the password. AP_PWD names this field, not the plaintext one.
    */
   protected String apPwdEncrypted = null;

   /**
    * Returns the stored encrypted value directly, without triggering decryption.
    */
   public String getApPwdEncrypted() {
      return apPwdEncrypted;
   }

   /**
    * Stores an encrypted value as given. It neither decrypts it nor updates the transient
    * plaintext field.
    */
   public void setApPwdEncrypted(String value) {
      apPwdEncrypted = value;
   }

   /**
    * Decrypts the object on first use, when isDecrypted reports false, then returns the transient
    * plaintext. Later calls skip the decrypt step.
    */
   public String getApPwd() {
      if (!isDecrypted()) {
         decryptThisObject();
      }
      return apPwd;
   }

   /**
    * Brings the object into its decrypted state before assigning, then passes the field name
    * "apPwd" to encryptFields so the new plaintext is turned into the stored form.
    */
   public void setApPwd(String value) {
      if (!isDecrypted()) {
         decryptThisObject();
      }
      apPwd = value;
      // The name passed is the plaintext field "apPwd", not the AP_PWD constant, which holds
      // "apPwdEncrypted".
      encryptFields(new String[] {
            "apPwd" });
   }


   // ENABLE_PWD

   public static final String ENABLE_PWD = "enablePwdEncrypted";

   /**
    * Transient plaintext for the enable password. It works the same way as apPwd and is filled
    * only through decryption.
    */
   protected transient String enablePwd = null;
   /**
    * Encrypted enable password. ENABLE_PWD names this field.
    */
   protected String enablePwdEncrypted = null;

   public String getEnablePwdEncrypted() {
      return enablePwdEncrypted;
   }

   public void setEnablePwdEncrypted(String value) {
      enablePwdEncrypted = value;
   }

   /**
    * Triggers decryptThisObject the first time, then returns the plaintext.
    */
   public String getEnablePwd() {
      if (!isDecrypted()) {
         decryptThisObject();
      }
      return enablePwd;
   }

   /**
    * Decrypts first, assigns the new plaintext, then asks encryptFields to process "enablePwd".
    */
   public void setEnablePwd(String value) {
      if (!isDecrypted()) {
         decryptThisObject();
      }
      enablePwd = value;
      encryptFields(new String[] {
            "enablePwd" });
   }

   // UPDATE_GLOBAL_USERNAME_PASSWORD
   public static final String UPDATE_GLOBAL_USERNAME_PASSWORD = "updateGlobalUsernamePassword";
   /**
    * A single flag next to the username, AP password and enable password. No other update flag
    * follows those three fields.
    */
   protected boolean updateGlobalUsernamePassword = false;

   public boolean getUpdateGlobalUsernamePassword() {
      return updateGlobalUsernamePassword;
   }

   public void setUpdateGlobalUsernamePassword(boolean value) {
      this.updateGlobalUsernamePassword = value;
   }

   // UPDATE_AP_FAILOVER_PRIORITY
   public static final String UPDATE_AP_FAILOVER_PRIORITY = "updateApFailoverPriority";
   /**
    * This flag is declared before the value it governs, apFailoverPriority.
    */
   protected boolean updateApFailoverPriority = false;

   public boolean getUpdateApFailoverPriority() {
      return updateApFailoverPriority;
   }

   public void setUpdateApFailoverPriority(boolean value) {
      this.updateApFailoverPriority = value;
   }

   // AP_FAILOVER_PRIORITY
   public static final String AP_FAILOVER_PRIORITY = "apFailoverPriority";
   /**
    * Starts at LOW (1). It should hold a code from 1 to 4.
    */
   protected int apFailoverPriority = DEFAULT_AP_FAILOVER_PRIORITY;

   public int getApFailoverPriority() {
      return apFailoverPriority;
   }

   public void setApFailoverPriority(int value) {
      this.apFailoverPriority = value;
   }

   // PRE_STANDARD_STATE
   public static final String PRE_STANDARD_STATE = "preStandardState";
   /**
    * Boolean state with its update flag declared right after it.
    */
   protected boolean preStandardState = false;

   public boolean getPreStandardState() {
      return preStandardState;
   }

   public void setPreStandardState(boolean value) {
      this.preStandardState = value;
   }

   // UPDATE_PRE_STANDARD_STATE
   public static final String UPDATE_PRE_STANDARD_STATE = "updatePreStandardState";
   protected boolean updatePreStandardState = false;

   public boolean getUpdatePreStandardState() {
      return updatePreStandardState;
   }

   public void setUpdatePreStandardState(boolean value) {
      this.updatePreStandardState = value;
   }

   // POWER_INJECTOR_STATE
   public static final String POWER_INJECTOR_STATE = "powerInjectorState";
   /**
    * Power-injector on/off state with its own update flag. The selection and MAC address fields
    * that follow have no flags of their own.
    */
   protected boolean powerInjectorState = false;

   public boolean getPowerInjectorState() {
      return powerInjectorState;
   }

   public void setPowerInjectorState(boolean value) {
      this.powerInjectorState = value;
   }

   // UPDATE_POWER_INJECTOR_STATE
   public static final String UPDATE_POWER_INJECTOR_STATE = "updatePowerInjectorState";
   protected boolean updatePowerInjectorState = false;

   public boolean getUpdatePowerInjectorState() {
      return updatePowerInjectorState;
   }

   public void setUpdatePowerInjectorState(boolean value) {
      this.updatePowerInjectorState = value;
   }

   // POWER_INJECTOR_SELECTION
   public static final String POWER_INJECTOR_SELECTION = "powerInjectorSelection";
   /**
    * Starts at 2 (INSTALLED). The only other code is 3 (OVERRIDE).
    */
   protected int powerInjectorSelection = DEFAULT_POWER_INJECTOR_SELECTION;

   public int getPowerInjectorSelection() {
      return powerInjectorSelection;
   }

   public void setPowerInjectorSelection(int value) {
      this.powerInjectorSelection = value;
   }

   // POWER_INJECTOR_MACADDR
   public static final String POWER_INJECTOR_MACADDR = "powerInjectorMacaddr";
   /**
    * MAC address kept as a string, starting null. No format or length limit is declared here.
    */
   protected String powerInjectorMacaddr = null;

   public String getPowerInjectorMacaddr() {
      return powerInjectorMacaddr;
   }

   public void setPowerInjectorMacaddr(String value) {
      this.powerInjectorMacaddr = value;
   }

   // AP_DOMAIN_NAME
   public static final String AP_DOMAIN_NAME = "apDomainName";
   /**
    * Domain name paired with updateDomainName. It starts null.
    */
   protected String apDomainName = null;

   public String getApDomainName() {
      return apDomainName;
   }

   public void setApDomainName(String value) {
      this.apDomainName = value;
   }

   // UPDATE_DOMAIN_NAME
   public static final String UPDATE_DOMAIN_NAME = "updateDomainName";
   protected boolean updateDomainName = false;

   public boolean getUpdateDomainName() {
      return updateDomainName;
   }

   public void setUpdateDomainName(boolean value) {
      this.updateDomainName = value;
   }

   // NAME_SERVER_IPADDRESS
   public static final String NAME_SERVER_IPADDRESS = "nameServerIPAddress";
   protected String nameServerIPAddress = DEFAULT_NAME_SERVER_IPADDRESS;

   public String getNameServerIPAddress() {
      return nameServerIPAddress;
   }

   public void setNameServerIPAddress(String value) {
      this.nameServerIPAddress = value;
   }

   // UPDATE_NAME_SERVER
   public static final String UPDATE_NAME_SERVER = "updateNameServer";
   protected boolean updateNameServer = false;

   public boolean getUpdateNameServer() {
      return updateNameServer;
   }

   public void setUpdateNameServer(boolean value) {
      this.updateNameServer = value;
   }

   // UPDATE_SUPPLICANT_CREDENTIALS
   public static final String UPDATE_SUPPLICANT_CREDENTIALS = "updateSupplicantCredentials";
   /**
    * The flag comes before the credentials and password it is paired with.
    */
   protected boolean updateSupplicantCredentials = false;

   public boolean getUpdateSupplicantCredentials() {
      return updateSupplicantCredentials;
   }

   public void setUpdateSupplicantCredentials(boolean value) {
      this.updateSupplicantCredentials = value;
   }

   // SUPPLICANT_CREDENTIALS
   public static final String SUPPLICANT_CREDENTIALS = "supplicantCredentials";
   /**
    * Initialised to the empty-string default, so it is non-null until a caller stores null.
    */
   protected String supplicantCredentials = DEFAULT_SUPPLICANT_CREDENTIALS;

   public String getSupplicantCredentials() {
      return supplicantCredentials;
   }

   public void setSupplicantCredentials(String value) {
      this.supplicantCredentials = value;
   }

   // SUPPLICANT_PASSWORD

   public static final String SUPPLICANT_PASSWORD = "supplicantPasswordEncrypted";

   /**
    * Transient plaintext supplicant password, filled by decryptThisObject.
    */
   protected transient String supplicantPassword = null;
   /**
    * The encrypted form that SUPPLICANT_PASSWORD names.
    */
   protected String supplicantPasswordEncrypted = null;

   public String getSupplicantPasswordEncrypted() {
      return supplicantPasswordEncrypted;
   }

   public void setSupplicantPasswordEncrypted(String value) {
      supplicantPasswordEncrypted = value;
   }

   /**
    * Same lazy-decrypt read as getApPwd, for the supplicant password.
    */
   public String getSupplicantPassword() {
      if (!isDecrypted()) {
         decryptThisObject();
      }
      return supplicantPassword;
   }

   /**
    * Decrypts if needed, assigns, then passes "supplicantPassword" to encryptFields to refresh the
    * encrypted form.
    */
   public void setSupplicantPassword(String value) {
      if (!isDecrypted()) {
         decryptThisObject();
      }
      supplicantPassword = value;
      encryptFields(new String[] {
            "supplicantPassword" });
   }


   // OVERRIDE_SUPPLICANT
   public static final String OVERRIDE_SUPPLICANT = "overrideSupplicant";
   /**
    * A plain boolean override with no update flag, defaulting to false.
    */
   protected boolean overrideSupplicant = DEFAULT_OVERRIDE_SUPPLICANT;

   public boolean getOverrideSupplicant() {
      return overrideSupplicant;
   }

   public void setOverrideSupplicant(boolean value) {
      this.overrideSupplicant = value;
   }

   // HREAP_OFFICE_EXTEND_AP_ENABLE
   public static final String HREAP_OFFICE_EXTEND_AP_ENABLE = "hreapOfficeExtendApEnable";
   /**
    * Defaults to false and has no paired update flag.
    */
   protected boolean hreapOfficeExtendApEnable = DEFAULT_HREAP_OFFICE_EXTEND_AP_ENABLE;

   public boolean getHreapOfficeExtendApEnable() {
      return hreapOfficeExtendApEnable;
   }

   public void setHreapOfficeExtendApEnable(boolean value) {
      this.hreapOfficeExtendApEnable = value;
   }

   // HREAP_AP_LEAST_LATENCY_JOIN_ENABLE
   public static final String HREAP_AP_LEAST_LATENCY_JOIN_ENABLE = "hreapApLeastLatencyJoinEnable";
   protected boolean hreapApLeastLatencyJoinEnable = DEFAULT_HREAP_AP_LEAST_LATENCY_JOIN_ENABLE;

   public boolean getHreapApLeastLatencyJoinEnable() {
      return hreapApLeastLatencyJoinEnable;
   }

   public void setHreapApLeastLatencyJoinEnable(boolean value) {
      this.hreapApLeastLatencyJoinEnable = value;
   }

   // AP_ENCRYPTION_ENABLE
   public static final String AP_ENCRYPTION_ENABLE = "apEncryptionEnable";
   /**
    * Encryption enable value. Its update flag is declared directly after it.
    */
   protected boolean apEncryptionEnable = DEFAULT_AP_ENCRYPTION_ENABLE;

   public boolean getApEncryptionEnable() {
      return apEncryptionEnable;
   }

   public void setApEncryptionEnable(boolean value) {
      this.apEncryptionEnable = value;
   }

   // UPDATE_AP_ENCRYPTION_ENABLE
   public static final String UPDATE_AP_ENCRYPTION_ENABLE = "updateApEncryptionEnable";
   protected boolean updateApEncryptionEnable = false;

   public boolean getUpdateApEncryptionEnable() {
      return updateApEncryptionEnable;
   }

   public void setUpdateApEncryptionEnable(boolean value) {
      this.updateApEncryptionEnable = value;
   }

   // ROGUE_DETECTION_ENABLED
   public static final String ROGUE_DETECTION_ENABLED = "rogueDetectionEnabled";
   /**
    * Rogue detection enable, paired with updateRogueDetectionEnabled.
    */
   protected boolean rogueDetectionEnabled = DEFAULT_ROGUE_DETECTION_ENABLED;

   public boolean getRogueDetectionEnabled() {
      return rogueDetectionEnabled;
   }

   public void setRogueDetectionEnabled(boolean value) {
      this.rogueDetectionEnabled = value;
   }

   // UPDATE_ROGUE_DETECTION_ENABLED
   public static final String UPDATE_ROGUE_DETECTION_ENABLED = "updateRogueDetectionEnabled";
   protected boolean updateRogueDetectionEnabled = false;

   public boolean getUpdateRogueDetectionEnabled() {
      return updateRogueDetectionEnabled;
   }

   public void setUpdateRogueDetectionEnabled(boolean value) {
      this.updateRogueDetectionEnabled = value;
   }

   // UPDATE_AP_TELNET_STATUS
   public static final String UPDATE_AP_TELNET_STATUS = "updateApTelnetStatus";
   /**
    * For telnet and SSH the flag is declared before its value field, the reverse of most pairs in
    * this class.
    */
   protected boolean updateApTelnetStatus = false;

   public boolean getUpdateApTelnetStatus() {
      return updateApTelnetStatus;
   }

   public void setUpdateApTelnetStatus(boolean value) {
      this.updateApTelnetStatus = value;
   }

   // AP_TELNET_STATUS
   public static final String AP_TELNET_STATUS = "apTelnetStatus";
   protected boolean apTelnetStatus = DEFAULT_AP_TELNET_STATUS;

   public boolean getApTelnetStatus() {
      return apTelnetStatus;
   }

   public void setApTelnetStatus(boolean value) {
      this.apTelnetStatus = value;
   }

   // UPDATE_AP_SSHSTATUS
   public static final String UPDATE_AP_SSHSTATUS = "updateApSSHStatus";
   /**
    * Update flag for apSSHStatus, declared ahead of it.
    */
   protected boolean updateApSSHStatus = false;

   public boolean getUpdateApSSHStatus() {
      return updateApSSHStatus;
   }

   public void setUpdateApSSHStatus(boolean value) {
      this.updateApSSHStatus = value;
   }

   // AP_SSHSTATUS
   public static final String AP_SSHSTATUS = "apSSHStatus";
   protected boolean apSSHStatus = DEFAULT_AP_SSHSTATUS;

   public boolean getApSSHStatus() {
      return apSSHStatus;
   }

   public void setApSSHStatus(boolean value) {
      this.apSSHStatus = value;
   }

   // UPDATE_LINK_LATENCY_ENABLE
   public static final String UPDATE_LINK_LATENCY_ENABLE = "updateLinkLatencyEnable";
   /**
    * Flag paired with linkLatencyEnable, which follows.
    */
   protected boolean updateLinkLatencyEnable = false;

   public boolean getUpdateLinkLatencyEnable() {
      return updateLinkLatencyEnable;
   }

   public void setUpdateLinkLatencyEnable(boolean value) {
      this.updateLinkLatencyEnable = value;
   }

   // LINK_LATENCY_ENABLE
   public static final String LINK_LATENCY_ENABLE = "linkLatencyEnable";
   protected boolean linkLatencyEnable = DEFAULT_LINK_LATENCY_ENABLE;

   public boolean getLinkLatencyEnable() {
      return linkLatencyEnable;
   }

   public void setLinkLatencyEnable(boolean value) {
      this.linkLatencyEnable = value;
   }

   // UPDATE_TCP_MSS
   public static final String UPDATE_TCP_MSS = "updateTcpMss";
   /**
    * One flag declared ahead of both enableTcpMss and tcpMssAdjust. No other update flag follows
    * those two fields.
    */
   protected boolean updateTcpMss = false;

   public boolean getUpdateTcpMss() {
      return updateTcpMss;
   }

   public void setUpdateTcpMss(boolean value) {
      this.updateTcpMss = value;
   }

   // ENABLE_TCP_MSS
   public static final String ENABLE_TCP_MSS = "enableTcpMss";
   protected boolean enableTcpMss = false;

   public boolean getEnableTcpMss() {
      return enableTcpMss;
   }

   public void setEnableTcpMss(boolean value) {
      this.enableTcpMss = value;
   }

   // TCP_MSS_ADJUST
   public static final String TCP_MSS_ADJUST = "tcpMssAdjust";
   /**
    * The MSS adjustment value, defaulting to 0. No minimum or maximum constant is declared for it.
    */
   protected int tcpMssAdjust = 0;

   public int getTcpMssAdjust() {
      return tcpMssAdjust;
   }

   public void setTcpMssAdjust(int value) {
      this.tcpMssAdjust = value;
   }


   /**
    * Stamps the mask on this template and every child object. Any failure is thrown as one of the
    * declared exceptions. Children already processed keep the new mask, and the rest are skipped.
    */
   @Override
   public void propagatePartitionMask(PartitionMask partitionMask) throws InternalException,
         ObjectNotFoundException, ValidationException {
      // Lets ManagedObject apply its own handling first, before this class sets and saves the
      // mask.
      super.propagatePartitionMask(partitionMask);
      setPartitionMask(partitionMask);
      // Saving before the child queries means the children are looked up against the stored object
      // that saveObject returns. That returned instance, not this, is the parent passed below.
      LradTemplateCG cgObj = (LradTemplateCG)ObjectManager.getInstance().saveObject(this);

      // Fetches interface-template children of the saved template and recurses into each one, so
      // their own children are also covered.
      List<LradIfTemplate> lradIfTemplates = ConfigurationService.getInstance()
               .getChildrenObjects(cgObj, LradIfTemplate.class);
      for (LradIfTemplate lradIfTemplate : lradIfTemplates) {
         lradIfTemplate.propagatePartitionMask(partitionMask);
      }

      // Same cascade for apply reports. Each report's propagatePartitionMask handles its own
      // subtree.
      List<LradTemplateApplyReport> lradTemplateApplyReports = ConfigurationService.getInstance()
               .getChildrenObjects(cgObj, LradTemplateApplyReport.class);
      for (LradTemplateApplyReport lradTemplateApplyReport : lradTemplateApplyReports) {
         lradTemplateApplyReport.propagatePartitionMask(partitionMask);
      }

      // Cascades the mask to sub-band interface templates.
      List<LradIfSubBandTemplate> lradIfSubBandTemplates = ConfigurationService.getInstance()
               .getChildrenObjects(cgObj, LradIfSubBandTemplate.class);
      for (LradIfSubBandTemplate lradIfSubBandTemplate : lradIfSubBandTemplates) {
         lradIfSubBandTemplate.propagatePartitionMask(partitionMask);
      }

      // Cascades to the task-parameter children.
      List<LradTemplateTaskParams> lradTemplateTaskParamss = ConfigurationService.getInstance()
               .getChildrenObjects(cgObj, LradTemplateTaskParams.class);
      for (LradTemplateTaskParams lradTemplateTaskParams : lradTemplateTaskParamss) {
         lradTemplateTaskParams.propagatePartitionMask(partitionMask);
      }

      // Last cascade, to mesh templates. The five child types are processed one after another in
      // this fixed order.
      List<MeshLradTemplate> meshLradTemplates = ConfigurationService.getInstance()
               .getChildrenObjects(cgObj, MeshLradTemplate.class);
      for (MeshLradTemplate meshLradTemplate : meshLradTemplates) {
         meshLradTemplate.propagatePartitionMask(partitionMask);
      }

   }

   /**
    * Builds a display label from the template name. A null name is appended by StringBuilder as
    * "null", giving "AP Template null".
    */
   @Override
   public String getObjectName() {
      StringBuilder sb = new StringBuilder();
      sb.append("AP Template ");
      sb.append(getTemplateName());
      return sb.toString();
   }

}
