/*
 * Turns alarm severity changes into batched e-mail notices. Each onSeverityChange call is matched
 * against per-category, per-partition settings whose bitmask selects which severities to report on
 * entering and on leaving. Matching alarms are counted per entity in notificationCache. A daemon
 * thread started by the constructor wakes every checkInterval and gathers the due entries under
 * the object lock. It then builds a subject and body from the AlertMessage resource bundle and
 * sends each mail through EmailService without holding the lock. The settings map and the cache
 * are guarded by this object's monitor, and optional counters live in a metrics sample that the
 * performance interface swaps out.
 */
package com.cisco.server.events;

import com.lorrono.common.logging.AesLog;
import com.lorrono.common.logging.AesLogImpl;
import com.lorrono.common.net.LocalHostUtils;
import com.cisco.common.util.AbstractPerformanceSample;
import com.cisco.common.util.PartitionMask;
import com.cisco.common.util.PerformanceMeasurable;
import com.cisco.common.util.PerformanceSample;
import com.cisco.server.licensing.Product;
import com.cisco.server.licensing.WCSLicensing;
import com.cisco.server.managedobjects.admin.Partition;
import com.cisco.server.managedobjects.common.NmsAlert;
import com.cisco.server.services.ConfigurationService;
import com.cisco.server.services.EmailService;
import com.cisco.server.services.EventService;
import com.cisco.server.util.ResourceSupportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class EmailAlertListener implements AlertListener, PerformanceMeasurable
{
  /**
   * Shift that moves a severity into the leave half of a severity mask, so leaving severity s
   * tests bit 1 << (s + 7).
   */
  private static final int CLEAR_OFFSET = 7;

  /**
   * Mask bits for entering a severity are 1 << severity, so these use bits 1 to 5. The LEAVE_
   * values below are the same bits shifted by CLEAR_OFFSET, e.g. LEAVE_CRITICAL 256 = SET_CRITICAL
   * 2 << 7.
   */
  public static final int SET_CLEAR = 32;
  public static final int SET_WARNING = 16;
  public static final int SET_MINOR = 8;
  public static final int SET_MAJOR = 4;
  public static final int SET_CRITICAL = 2;
  public static final int LEAVE_CLEAR = 4096;
  public static final int LEAVE_WARNING = 2048;
  public static final int LEAVE_MINOR = 1024;
  public static final int LEAVE_MAJOR = 512;
  public static final int LEAVE_CRITICAL = 256;

  /**
   * Keys in the AlertMessage bundle. The 'a' variants are chosen when a peer server address is
   * passed, and the _nav variants when the licensed product is not Product.WCS.
   */
  private static final String ENTER_SUBJECT_KEY = "EmailAlertListener.enter.subject";
  private static final String ENTER_SUBJECT_KEY_NAV = "EmailAlertListener.enter.subject_nav";
  private static final String ENTER_MESSAGE1_KEY = "EmailAlertListener.enter.message1";  
  private static final String ENTER_SUBJECT_KEY_ADDR = "EmailAlertListener.enter.subjecta";
  private static final String ENTER_SUBJECT_KEY_ADDR_NAV = "EmailAlertListener.enter.subjecta_nav";
  private static final String ENTER_MESSAGE1_KEY_ADDR = "EmailAlertListener.enter.message1a";  
  private static final String ENTER_MESSAGE2_KEY = "EmailAlertListener.enter.message2";
  

  private static final String LEAVE_SUBJECT_KEY = "EmailAlertListener.leave.subject";
  private static final String LEAVE_SUBJECT_KEY_NAV = "EmailAlertListener.leave.subject_nav";
  private static final String LEAVE_MESSAGE1_KEY = "EmailAlertListener.leave.message1";
  private static final String LEAVE_MESSAGE1_KEY_NAV = "EmailAlertListener.leave.message1_nav";
  private static final String LEAVE_SUBJECT_KEY_ADDR = "EmailAlertListener.leave.subjecta";
  private static final String LEAVE_SUBJECT_KEY_ADDR_NAV = "EmailAlertListener.leave.subjecta_nav";
  private static final String LEAVE_MESSAGE1_KEY_ADDR = "EmailAlertListener.leave.message1a";
  private static final String LEAVE_MESSAGE1_KEY_ADDR_NAV = 
    "EmailAlertListener.leave.message1a_nav";
  private static final String LEAVE_MESSAGE2_KEY = "EmailAlertListener.leave.message2";

  /**
   * Bundle key for the count suffix added after an item that was seen other than exactly once.
   */
  private static final String COUNT_KEY = "EmailAlertListener.count";
  private static final String ENTER_MESSAGE1_KEY_NAV = "EmailAlertListener.enter.message1_nav";
  private static final String ENTER_MESSAGE1_KEY_ADDR_NAV = 
    "EmailAlertListener.enter.message1a_nav";

  /**
   * Initial capacity of the body buffer, which grows past it if needed.
   */
  private static final int LARGE_MESSAGE_SIZE = 8192;
  /**
   * Converts the send interval in milliseconds to whole minutes for the message text, e.g. 300000
   * becomes 5.
   */
  private static final long MILLIS_PER_MINUTE = 60000L;

  /**
   * Milliseconds the notifier thread sleeps between gather cycles.
   */
  private long checkInterval;
  private EmailService emailService;
  /**
   * Per category and partition ID, holds where to send, how often, and which severity bits to
   * report; guarded by this object's monitor.
   */
  private Map<NotificationSettingKey, NotificationSetting> categoryToSetting;
  /**
   * Pending counts keyed by category, alarm partition mask, direction and severity pair. Filled by
   * onSeverityChange and drained by gatherNotifications, which are both synchronized.
   */
  private Map<NotificationKey, NotificationValue> notificationCache;
  /**
   * Null until startPerformance is called, so every counter update checks for null. It is volatile
   * because the notifier thread and alert callers both read it.
   */
  private volatile CollectedMetrics metrics;

  /**
   * Starts the notifier thread as the last step, after both maps exist, because the thread reads
   * them.
   */
  public EmailAlertListener(long checkInterval, EmailService emailService)
  {
    this.checkInterval = checkInterval;
    this.emailService = emailService;
    this.categoryToSetting = new HashMap<NotificationSettingKey, NotificationSetting>();
    this.notificationCache = new HashMap<NotificationKey, NotificationValue>();

    startNotifierThread();
  }

  /**
   * Makes every pending item due on the next cycle by zeroing its next-notify time. Items with no
   * count are dropped, and then any entry left empty is removed.
   */
  public synchronized void flushAllNotifications()
  {
    AesLogImpl.getInstance().trace1(AesLog.LOG_FAULTS, "Flush all pending E-mail notifications");
    for (Iterator<NotificationValue> it = notificationCache.values().iterator(); it.hasNext();)
    {
      NotificationValue value = it.next();
      value.resetNextNotify();
      if (value.isEmpty())
        it.remove();
    }
  }

  /**
   * Works like flushAllNotifications, but only for cache keys of the given category whose
   * partition mask has this partition's bit set.
   */
  public synchronized void flushNotificationsForCategory(String category, int partitionId)
  {
    AesLogImpl.getInstance()
        .trace2(AesLog.LOG_FAULTS, "Flush pending E-mail notifications for", category);
    for (Iterator<Map.Entry<NotificationKey, NotificationValue>> it = notificationCache.entrySet()
        .iterator(); it.hasNext();)
    {
      Map.Entry<NotificationKey, NotificationValue> entry = it.next();
      NotificationKey key = entry.getKey();
      NotificationValue value = entry.getValue();
      PartitionMask pm = key.getPartitionMask();
      if (key.getCategory().equals(category) && pm.getBit(partitionId))
      {
        value.resetNextNotify();
        if (value.isEmpty())
          it.remove();
      }
    }
  }

  /**
   * Replaces the setting for the category and partition. When a setting already existed, pending
   * items are flushed so they go out on the next cycle under the new address, interval and mask
   * instead of waiting out the old interval. The nested call reenters the same monitor.
   */
  public synchronized void setNotificationsForCategory(String category, 
      int partitionId, String toAddress, long sendInterval, int severityMask)
  {
    AesLogImpl.getInstance().trace8(AesLog.LOG_FAULTS, "Set E-mail notifications for category",
        category, "in partition", partitionId, "- notify", toAddress, "on mask", Integer
            .toHexString(severityMask));

    NotificationSettingKey key = new NotificationSettingKey(category, partitionId);
    NotificationSetting old = categoryToSetting.get(key);
    categoryToSetting.put(key, new NotificationSetting(toAddress, sendInterval, severityMask));

    if (old != null)
      flushNotificationsForCategory(category, partitionId);
  }

  /**
   * Removes the setting for one partition only, but drops cached notifications for the category
   * under every partition mask, pending counts included.
   */
  public synchronized void clearNotificationsForCategory(String category, int partitionId)
  {
    AesLogImpl.getInstance().trace2(AesLog.LOG_FAULTS,
        "Clear E-mail notifications for category", category);
    NotificationSettingKey key = new NotificationSettingKey(category, partitionId);
    categoryToSetting.remove(key);
    for (Iterator<NotificationKey> it = notificationCache.keySet().iterator(); it.hasNext();)
    {
      NotificationKey aKey = it.next();
      if (aKey.getCategory().equals(key.getCategory()))
        it.remove();
    }
  }
  
  /**
   * Decides whether an alarm still produces mail. An assigned alarm (non-empty owner) is skipped
   * when EventService hides assigned alarms, and an acknowledged one is skipped when it hides
   * acknowledged alarms.
   */
  private static boolean generateEmail(NmsAlert a)
  {
      boolean isAcknowledged = a.getIsAcknowledged();
      boolean isAssigned = ((a.getOwner() != null) && (a.getOwner().length() > 0));

      boolean skipAssigned   = isAssigned      && EventService.hideAssignedAlarms();
      boolean skipAck        = isAcknowledged  && EventService.hideAcknowledgedAlarms();
      
      return ! (skipAck || skipAssigned);
  }
  
  /**
   * Records the alarm's transition against the first partition whose setting reports it, either by
   * the new severity's enter bit or the previous severity's leave bit. One alarm can add to both
   * an enter and a leave entry. The cache key holds the alarm's whole partition mask, not the
   * partition found, so gatherNotifications later fans the entry out to every matching partition.
   */
  public synchronized void onSeverityChange(NmsAlert a) throws Exception
  {
    if (metrics != null)
      metrics.incrTotalTransitions();

    String category = a.getCategory();
    PartitionMask partitionMask = a.getPartitionMask();
    int severity = a.getSeverity();
    int previousSeverity = a.getPreviousSeverity();
    String entityKey = a.getEntity();
    String message = a.getMessage();

    NotificationSetting setting = null;
    for (int i=0; i < 124; i++)
    {
        setting = null;
        // Partition IDs 0 to 123 are tried in order, and an alarm whose mask has no bits set is
        // looked up under partition 0.
        if ((partitionMask.getBit(i)) || ((i == 0) && partitionMask.equals(PartitionMask.ALL_ZEROS)))
        {
            setting = categoryToSetting.get(new NotificationSettingKey(category, i));
        }
        if (setting != null)
        {
            boolean caught = false;
            
            // Check for a "transition-in" mask bit on this severity.
            if ((setting.getSeverityMask() & (1 << severity)) != 0)
            {
                if (metrics != null)
                    metrics.incrHandledInTransitions();
                
                // A filtered alarm still counts as handled in the metrics, but it adds nothing to
                // the cache and leaves caught false, so the search moves on to later partitions.
                if ( generateEmail(a) )
                {
                    NotificationKey nKey = new NotificationKey(category,
                                                               partitionMask,
                                                               false,
                                                               severity,
                                                               previousSeverity);
                    NotificationValue value = notificationCache.get(nKey);
                    if (value == null) {
                        value = new NotificationValue();
                        notificationCache.put(nKey, value);
                    }
                    // Counts the entity once more and keeps the newest message, falling back to
                    // the entity key when the alarm has no message.
                    value.countEntity(entityKey, message != null ? message : entityKey);
                    caught = true;
                }
            }
            
            // Check for a "transition-out" mask bit on the previous severity:
            if ((setting.getSeverityMask() & (1 << (CLEAR_OFFSET + previousSeverity))) != 0)
            {
                if (metrics != null)
                    metrics.incrHandledOutTransitions();
                
                if ( generateEmail(a) )
                {
                    // Leave entries are keyed with isLeave true so that enter and leave mails are
                    // batched apart. For example, leaving previous severity 1 tests bit 1 << 8 =
                    // 256.
                    NotificationKey nKey = new NotificationKey(category, 
                                                               partitionMask,
                                                               true,
                                                               severity,
                                                               previousSeverity);
                    NotificationValue nValue = notificationCache.get(nKey);
                    if (nValue == null) {
                        nValue = new NotificationValue();
                        notificationCache.put(nKey, nValue);
                    }
                    nValue.countEntity(entityKey, message != null ? message : entityKey);
                    caught = true;
                }
            }
            
            // We found our setting; no need to continue looking.
            if (caught)
            {
                break;
            }
        }
    }
  }

  /**
   * Acknowledgement and deletion do not change pending mail; the acknowledge filter is applied
   * only when a severity change is counted.
   */
  public void onAcknowledgeChange(NmsAlert a) throws Exception
  {
    // nothing to do
  }

  public void onDelete(NmsAlert a) throws Exception
  {
    // nothing to do
  }

  /**
   * Builds the e-mails that are due now. For each cache entry it visits every partition whose
   * computed mask overlaps the entry's mask and whose setting for the category reports the entry's
   * transition. If the entry is ready, the first such partition gathers the items, with
   * next-notify set from that partition's send interval. Every matching partition then gets its
   * own Notification sharing that item collection. Entries that match no setting are removed.
   */
  private synchronized Collection<Notification> gatherNotifications()
  {
    // One timestamp serves the whole pass, so readiness checks and the next-notify windows agree.
    final long now = System.currentTimeMillis();

    // Build a table of partition IDs to partition masks.
    Map<Integer, PartitionMask> parts = new HashMap<Integer, PartitionMask>();
    List<Partition> partitions = null;
    try
    {
        // Partition objects come from the configuration service; a failure here is only logged.
        partitions = (List<Partition>) ConfigurationService.getInstance().getObjectsByClass(
            "Partition");
    }
    catch (Exception e)
    {
        AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "EmailAlerr=tListener",
            "gatherNotifications", e);
    }
    for (Object ao : partitions)
    {
        if (ao != null)
        {
            Partition aPartition = (Partition) ao;
            // Maps each partition ID to its computed mask for the overlap test below.
            parts.put(aPartition.getPartitionId(), aPartition.computePartitionMask());
        }
    }

    Collection<Notification> result = new LinkedList<Notification>();
    for (Iterator<Map.Entry<NotificationKey, NotificationValue>> cit = notificationCache.entrySet()
        .iterator(); cit.hasNext();)
    {
      Map.Entry<NotificationKey, NotificationValue> entry = cit.next();
      NotificationKey nKey = entry.getKey();
      NotificationValue nValue = entry.getValue();
      boolean matchedAnySetting = false;
      Collection<NotificationItem> items = null;
      String category = nKey.getCategory();
      PartitionMask pm = nKey.getPartitionMask();
      for (Partition aPart : partitions)
      {
        if (aPart == null)
            continue;
        int partitionId = aPart.getPartitionId();

        // Determine if the partitions of this key intersect the current partition:
        NotificationSetting setting = null;
        // ANDs the partition's mask with the key's mask; any common bit means this partition
        // covers some of the alarms in the entry.
        if (! parts.get(partitionId).and(pm).equals(PartitionMask.ALL_ZEROS))
        {                    
            NotificationSettingKey key = new NotificationSettingKey(category, partitionId);
            setting = categoryToSetting.get(key);
        }

        // Each matching partition gets its own e-mail for the alarms
        // that match its own mask:
        if (setting != null && nKey.matchesMask(setting.getSeverityMask()))
        {
            matchedAnySetting = true;
            // Nothing is due yet, but matchedAnySetting is already set, so the entry survives for
            // a later cycle.
            if ((items == null) && nValue.isReadyToSend(now) == false)
            {
                continue;
            }
            
            if (items == null)
            {
                // Gathering resets the live counts, so it runs once per entry, and later
                // partitions reuse the same snapshot.
                items = nValue.gather(now, now + setting.getSendInterval());
            }
            
            // The snapshot is empty when no item had a count, and then no mail is built.
            if (! items.isEmpty())
            {
                result.add(new Notification(nKey.getCategory(),
                                            partitionId,
                                            nKey.isLeave(),
                                            nKey.getSeverity(),
                                            nKey.getPreviousSeverity(),
                                            setting.getToAddress(),
                                            setting.getSendInterval(),
                                            items));
            }
        }
      }

      // No partition's setting reports this entry now, for example after a setting was replaced
      // with a mask lacking this bit, so its pending counts are discarded.
      if (! matchedAnySetting)
      {
        cit.remove();
      }
    }
    return result;
  }

  /**
   * Chooses the subject key by direction, by product (non-WCS uses the _nav keys) and by whether a
   * peer address is given. The arguments passed, in order, are the display name, the new and
   * previous severity names from SeverityMap, and the address, which may be null.
   */
  private String formatEmailSubject(Notification notification, String wcsAddressAdd)
  {
    String list;
    if (notification.isLeave())
    {
        if (WCSLicensing.getProduct() == Product.WCS)
        {
            list = (wcsAddressAdd != null) ? EmailAlertListener.LEAVE_SUBJECT_KEY_ADDR : EmailAlertListener.LEAVE_SUBJECT_KEY;
        }
        else
        {
            list = (wcsAddressAdd != null) ? EmailAlertListener.LEAVE_SUBJECT_KEY_ADDR_NAV : EmailAlertListener.LEAVE_SUBJECT_KEY_NAV;
        }
    }
    else
    {
        if (WCSLicensing.getProduct() == Product.WCS)
        {
            list = (wcsAddressAdd != null) ? EmailAlertListener.ENTER_SUBJECT_KEY_ADDR : EmailAlertListener.ENTER_SUBJECT_KEY;
        }
        else
        {
            list = (wcsAddressAdd != null) ? EmailAlertListener.ENTER_SUBJECT_KEY_ADDR_NAV : EmailAlertListener.ENTER_SUBJECT_KEY_NAV;
        }
    }
    
    String finalStr = getDisplayName(notification.getCategory());
    String result = ResourceSupportUtil.getFormattedString("AlertMessage", list, new Object[] {
            finalStr,
            SeverityMap.severityValue(notification.getSeverity()),
            SeverityMap.severityValue(notification.getPreviousSeverity()),
            wcsAddressAdd});
    return result;
  }

  /**
   * Turns a category into a bundle key suffix by trimming it and replacing spaces with
   * underscores, e.g. " Foo Bar" looks up EmailAlertListener.subject.categoryDisplay.Foo_Bar.
   * Without such a key, the original category is returned unchanged.
   */
  public String getDisplayName(String category)
  {
      String uCategory = category.trim().replace(' ', '_');
      if(ResourceSupportUtil.isStringInBundle("AlertMessage", "EmailAlertListener.subject.categoryDisplay."+uCategory)) 
          return ResourceSupportUtil.getString("AlertMessage", "EmailAlertListener.subject.categoryDisplay."+uCategory);
      else
          return category;
  }
  
  /**
   * Builds the body as a leading string chosen like the subject key, one line per item, then a
   * trailing string. Both framing strings receive the display name, the two severity names, the
   * send interval in minutes, the partition name and the address.
   */
  private String formatEmailMessage(Notification notification, String wcsAddressAdd)
  {
    String partitionName = null;
    try
    {
        // If the partition lookup throws, the name stays null and is passed to the format as null.
        partitionName = Partition.getPartitionById(notification.getPartitionId()).getPartitionName();
    }
    catch (Exception e)
    {
        AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "EmailAlertListener",
            "formatEmailMessage", e);
    }

    String key1 = null;
        
    if (notification.isLeave())
    {
        if (WCSLicensing.getProduct() == Product.WCS)
        {
            key1 = (wcsAddressAdd != null) ? EmailAlertListener.LEAVE_MESSAGE1_KEY_ADDR : EmailAlertListener.LEAVE_MESSAGE1_KEY;
        }
        else
        {
            key1 = (wcsAddressAdd != null) ? EmailAlertListener.LEAVE_MESSAGE1_KEY_ADDR_NAV : EmailAlertListener.LEAVE_MESSAGE1_KEY_NAV;
        }
    }
    else
    {
        if (WCSLicensing.getProduct() == Product.WCS)
        {
            key1 = (wcsAddressAdd != null) ? EmailAlertListener.ENTER_MESSAGE1_KEY_ADDR : EmailAlertListener.ENTER_MESSAGE1_KEY;
        }
        else
        {
            key1 = (wcsAddressAdd != null) ? EmailAlertListener.ENTER_MESSAGE1_KEY_ADDR_NAV : EmailAlertListener.ENTER_MESSAGE1_KEY_NAV;
        }
    }
    
    
    String finalStr = getDisplayName(notification.getCategory());
    String message1 = ResourceSupportUtil.getFormattedString("AlertMessage", key1, new Object[] {
            finalStr,
            SeverityMap.severityValue(notification.getSeverity()),
            SeverityMap.severityValue(notification.getPreviousSeverity()),
            String.valueOf(notification.getSendInterval() / MILLIS_PER_MINUTE), partitionName,wcsAddressAdd });
    String message2 = ResourceSupportUtil.getFormattedString("AlertMessage",
                            notification.isLeave() ? EmailAlertListener.LEAVE_MESSAGE2_KEY
                                    : EmailAlertListener.ENTER_MESSAGE2_KEY, new Object[] {
                                finalStr,
                                SeverityMap.severityValue(notification.getSeverity()),SeverityMap.severityValue(notification.getPreviousSeverity()),
                            String.valueOf(notification.getSendInterval() / MILLIS_PER_MINUTE),partitionName,wcsAddressAdd });

    Collection<NotificationItem> items = notification.getItems();
    // Sorts items by message text in String order so the body lists them in a stable sequence; a
    // single item needs no sort.
    if (items.size() > 1)
    {
        NotificationItem[] itemArray = new NotificationItem[items.size()];
        items.toArray(itemArray);
        Arrays.sort(itemArray, new Comparator<NotificationItem>()
            {
                public int compare(NotificationItem item1, NotificationItem item2)
                {
                    return item1.getMessage().compareTo(item2.getMessage());
                }
            });

        items = Arrays.asList(itemArray);
    }

    StringBuffer result = new StringBuffer(LARGE_MESSAGE_SIZE);
    result.append(message1);
    // Each item line is preceded and followed by a newline. The count suffix is added when the
    // entity was seen other than exactly once, e.g. a count of 3 appends the COUNT_KEY text
    // formatted with "3".
    for (NotificationItem item : items)
    {
        result.append('\n');
        result.append(item.getMessage());
        if (item.getCount() != 1)
        {
            String countList = EmailAlertListener.COUNT_KEY;
            String countMessage = ResourceSupportUtil.getFormattedString("AlertMessage",
                countList, new Object[] {String.valueOf(item.getCount())});
            result.append(' ');
            result.append(countMessage);
        }
        result.append('\n');
    }
    result.append(message2);
    result.append('\n');
    
    return result.toString();
  }

  /**
   * Failures are counted and logged here, so one bad recipient or message does not stop the rest
   * of the batch.
   */
  private void processOneNotification(Notification notification, String wcsAddressAdd)
  {
    try
    {
        String subject = formatEmailSubject(notification, wcsAddressAdd);
        String message = formatEmailMessage(notification, wcsAddressAdd);
       
        emailService.sendEmail(notification.getToAddress(), subject, message);

        if (metrics != null)
            metrics.incrSentEmails();
    }
    catch (Exception e)
    {
        if (metrics != null)
            metrics.incrFailedEmails();

        AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "EmailAlertListener",
            "handleNotification", e);
    }
  }
  
  /**
   * Runs as the body of the notifier thread and never returns. The peer address is read once at
   * start. Each cycle sleeps, gathers under the lock, then formats and sends without holding it,
   * so alert callers are not blocked while mail goes out. Catching Throwable keeps the loop alive
   * after any failure, including an interrupted sleep.
   */
  protected void processNotifications()
  {
    String wcsAddressAdd = LocalHostUtils.getInstance().getPeerServerAddress();
    while (true)
    {
      try
      {
        Thread.sleep(checkInterval);
        Collection<Notification> notifications = gatherNotifications();
        if (!notifications.isEmpty())
        {
          if (metrics != null)
            metrics.incrSendCycles();

          String wcsAddress = null;
          // The peer address goes into the mail only while EventService has address adding
          // switched on; otherwise null selects the keys without an address.
          if (EventService.getInstance().getAddWcsAddress())
            wcsAddress = wcsAddressAdd;

          for (Notification notification : notifications)
          {
            processOneNotification(notification, wcsAddress);
          }
        }
      }
      catch (Throwable t)
      {
        AesLogImpl.getInstance().throwing(AesLog.LOG_FAULTS, "EmailAlertListener",
            "processNotifications", t);
      }
    }

  }

  /**
   * Uses a daemon thread so the notifier does not keep the JVM running at shutdown.
   */
  private void startNotifierThread()
  {
    Thread notifierThread = new Thread(new Runnable()
      {
        public void run()
        { 
            processNotifications();
        }
      });
    notifierThread.setDaemon(true);
    notifierThread.setName("EmailAlertListener");
    notifierThread.start();
  }

  //
  // Performance measurement interface routines.
  //
  public void startPerformance()
  {
      // Begins counting; until this is called, metrics is null and all counter updates are
      // skipped.
      metrics = new CollectedMetrics(System.currentTimeMillis());
  }
  
  public void samplePerformance()
  {
      // do nothing -- we compute in real time instead
  }
  /**
   * Installs a fresh sample starting now, then converts the old sample's time using the same
   * timestamp and returns it.
   */
  public PerformanceSample fetchAndResetPerformance()
  {
      // compute sample with an end time of 'now'
      long now = System.currentTimeMillis();
      CollectedMetrics result = metrics;
      metrics = new CollectedMetrics(now);
      result.convertTimeToElapsed(now);
      return result;
  }

  /**
   * Describes one e-mail: category, target partition, direction, severity pair, recipient, send
   * interval and the gathered item snapshot. The item collection may be shared with Notifications
   * for other partitions.
   */
  protected static class Notification
  {
    private String category;
    private int partitionId;
    private boolean isLeave;
    private int severity;
    private int previousSeverity;
    private String toAddress;
    private long sendInterval;
    private Collection<NotificationItem> items;

    public Notification(String category,
                         int partitionId,                         
                         boolean isLeave,
                         int severity,
                         int previousSeverity,
                         String toAddress,
                         long sendInterval,
                         Collection<NotificationItem> items)
    {
      this.category = category;
      this.partitionId = partitionId;
      this.isLeave = isLeave;
      this.severity = severity;
      this.previousSeverity = previousSeverity;
      this.toAddress = toAddress;
      this.sendInterval = sendInterval;
      this.items = items;
    }

    public String getCategory()
    {
      return category;
    }

    public int getPartitionId()
    {
        return partitionId;
    }
    
    public Collection<NotificationItem> getItems()
    {
      return items;
    }

    public boolean isLeave()
    {
      return isLeave;
    }

    public int getPreviousSeverity()
    {
      return previousSeverity;
    }
    
    public long getSendInterval()
    {
      return sendInterval;
    }

    public int getSeverity()
    {
      return severity;
    }

    public String getToAddress()
    {
      return toAddress;
    }
  }

  /**
   * Holds the pending items for one cache key, one item per entity.
   */
  protected static class NotificationValue
  {
    private Map<String, NotificationItem> entityToItem;

    public NotificationValue()
    {
      this.entityToItem = new HashMap<String, NotificationItem>();
    }
    
    public boolean isEmpty()
    {
      return entityToItem.isEmpty();
    }
    
    /**
     * Creates the item with count 0 on first sight and then increments it, so a new entity ends
     * with count 1. A later call replaces the message with the newest one.
     */
    public void countEntity(String entityKey, String message)
    {
      NotificationItem item = entityToItem.get(entityKey);
      if (item == null)
      {
        item = new NotificationItem(message);
        entityToItem.put(entityKey, item);
      }
      else
      {
        item.setMessage(message);
      }

      item.incrementCount();
    }
    
    /**
     * Ready when any item has unsent counts and its next-notify time has passed; a time of 0 means
     * due at once.
     */
    public boolean isReadyToSend(long now)
    {
        for (NotificationItem item : entityToItem.values())
        {
            if (now >= item.getNextNotify() && item.getCount() > 0)
            {
                return true;
            }
        }
        
        return false;
    }
    
    /**
     * Snapshots every item with a count, not only those past their time, then zeroes the live
     * count and sets its next-notify time. An item with no count stays as a throttle marker until
     * its time passes and is removed then. For example, with now 1000 and an interval of 60000,
     * sent items may be mailed again from 61000.
     */
    public Collection<NotificationItem> gather(long now, long nextNotify)
    {
        Collection<NotificationItem> result = new ArrayList<NotificationItem>(entityToItem.size());
        for (Iterator<NotificationItem> it = entityToItem.values().iterator(); it.hasNext();)
        {
            NotificationItem item = it.next();
            if (item.getCount() > 0)
            {
                result.add(new NotificationItem(item));
                item.resetCount();
                item.setNextNotify(nextNotify);
            }
            else if (now >= item.getNextNotify())
            {
                it.remove();
            }
        }
        
        return result;
    }
    
    /**
     * Items with counts become due immediately, while items without counts are dropped because
     * they only held back the next mail.
     */
    public void resetNextNotify()
    {
      for (Iterator<NotificationItem> it = entityToItem.values().iterator(); it.hasNext();)
      {
          NotificationItem item = it.next();
          if (item.getCount() > 0)
          {
              item.setNextNotify(0L);
          }
          else
          {
              it.remove();
          }
      }
    }
  }
  
  /**
   * Stores, per entity, the count since the last mail, the latest message text, and the earliest
   * time another mail for it may go out.
   */
  protected static class NotificationItem
  {
      private String message;
      private int count;
      private long nextNotify;
      
      public NotificationItem(String message)
      {
          this.message = message;
          this.count = 0;
          this.nextNotify = 0L;
      }
      
      /**
       * Copy used by gather so the snapshot keeps the count after the live item is reset.
       */
      public NotificationItem(NotificationItem nItem)
      {
          this.message = nItem.message;
          this.count = nItem.count;
          this.nextNotify = nItem.nextNotify;
      }
      
      public int getCount()
      {
          return count;
      }
      
      public String getMessage()
      {
          return message;
      }
      
      public void setMessage(String message)
      {
          this.message = message;
      }
      
      public long getNextNotify()
      {
          return nextNotify;
      }
      
      public void setNextNotify(long nextNotify)
      {
          this.nextNotify = nextNotify;
      }
      
      public void incrementCount()
      {
          ++count;
      }
      
      public void resetCount()
      {
          count = 0;
      }
  }

  /**
   * Cache key for alarms of one category and partition mask that either entered a severity or left
   * one, with the given severity pair.
   */
  protected static class NotificationKey
  {
    private String category;
    private PartitionMask partitionMask;
    private boolean isLeave;
    private int severity;
    private int previousSeverity;

    public NotificationKey(String category,                           
                           PartitionMask partitionMask,
                           boolean isLeave,
                           int severity,
                           int previousSeverity)
    {
      this.category = category;
      this.partitionMask = partitionMask;
      this.isLeave = isLeave;
      this.severity = severity;
      this.previousSeverity = previousSeverity;
    }

    public String getCategory()
    {
      return category;
    }

    public PartitionMask getPartitionMask()
    {
        return partitionMask;
    }

    public boolean isLeave()
    {
      return isLeave;
    }
    
    public int getPreviousSeverity()
    {
      return previousSeverity;
    }
    
    public int getSeverity()
    {
      return severity;
    }
    
    /**
     * Leave keys test the previous severity's leave bit and enter keys the new severity's bit,
     * e.g. entering severity 2 tests 4 and leaving severity 2 tests 512.
     */
    public boolean matchesMask(int mask)
    {
      int bitPosition = isLeave ? (1 << (previousSeverity + CLEAR_OFFSET)) : (1 << severity);
      return ((mask & bitPosition) != 0);
    }

    /**
     * XOR of the same fields compared in equals, so equal keys get equal hashes.
     */
    public int hashCode()
    {
      return category.hashCode() ^ (isLeave ? (~0) : 0) ^ severity ^ 
              (previousSeverity + CLEAR_OFFSET) ^ partitionMask.hashCode();
    }

    public boolean equals(Object obj)
    {
      if (obj instanceof NotificationKey)
      {
        NotificationKey other = (NotificationKey) obj;
        return severity == other.severity && previousSeverity == other.previousSeverity &&
                isLeave == other.isLeave && category.equals(other.category) && 
                partitionMask.equals(other.partitionMask);              
      }

      return false;
    }
  }

  /**
   * Per category and partition, holds the recipient, the interval in milliseconds between mails,
   * and the enter/leave severity bitmask.
   */
  protected static class NotificationSetting
  {
    private String toAddress;
    private long sendInterval;
    private int severityMask;

    public NotificationSetting(String toAddress, long sendInterval, int severityMask)
    {
      this.toAddress = toAddress;
      this.sendInterval = sendInterval;
      this.severityMask = severityMask;
    }

    public long getSendInterval()
    {
      return sendInterval;
    }

    public int getSeverityMask()
    {
      return severityMask;
    }

    public String getToAddress()
    {
      return toAddress;
    }

  }

  /**
   * Lookup key for categoryToSetting; two keys are equal when category and partition ID both
   * match.
   */
  protected static class NotificationSettingKey
  {
    private String category;
    private int partitionId;

    public NotificationSettingKey(String category, int partitionId)
    {
      this.category = category;
      this.partitionId = partitionId;
    }

    public String getCategory()
    {
      return category;
    }

    public int getPartitionId()
    {
        return partitionId;
    }

    public int hashCode()
    {
      return category.hashCode() ^ (new Integer(partitionId)).hashCode();
    }

    public boolean equals(Object obj)
    {
      if (obj instanceof NotificationSettingKey)
      {
        NotificationSettingKey other = (NotificationSettingKey) obj;
        return category.equals(other.category) && partitionId == other.partitionId;
      }

      return false;
    }
  }

  /**
   * Increments are synchronized because both the notifier thread and alert callers update the same
   * sample.
   */
  protected static class CollectedMetrics extends Metrics
  {
      public CollectedMetrics(long startTime)
      {
          super(startTime);
      }
      
      public synchronized void incrFailedEmails()
      {
          ++failedEmails;
      }
      
      public synchronized void incrHandledInTransitions()
      {
          ++handledInTransitions;
      }
      
      public synchronized void incrHandledOutTransitions()
      {
          ++handledOutTransitions;
      }
      
      public synchronized void incrSendCycles()
      {
          ++sendCycles;
      }
      public synchronized void incrSentEmails()
      {
          ++sentEmails;
      }
      public synchronized void incrTotalTransitions()
      {
          ++totalTransitions;
      }
  }

  /**
   * Counter snapshot returned by fetchAndResetPerformance: transitions seen, transitions handled
   * on enter and on leave, cycles that had mail, and mails sent and failed.
   */
  public static class Metrics extends AbstractPerformanceSample
  {
      protected int totalTransitions;
      protected int handledInTransitions;
      protected int handledOutTransitions;
      protected int sendCycles;
      protected int sentEmails;
      protected int failedEmails;
      
      public Metrics()
      {
      }
      
      public Metrics(long startTime)
      {
          super(startTime);
      }

      public int getFailedEmails()
      {
          return failedEmails;
      }

      public int getHandledInTransitions()
      {
          return handledInTransitions;
      }

      public int getHandledOutTransitions()
      {
          return handledOutTransitions;
      }

      public int getSendCycles()
      {
          return sendCycles;
          }

      public int getSentEmails()
      {
          return sentEmails;
          }

      public int getTotalTransitions()
      {
          return totalTransitions;
      }
  }

}
