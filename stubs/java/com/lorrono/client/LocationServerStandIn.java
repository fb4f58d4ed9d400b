// Stand-in for the location server (mobility services engine) the com.lorrono.client classes talk
// to: one in-memory server per address, run inside this process for addresses of this machine. It
// keeps every object it is sent, keyed by class and name, assigns object ids and change times, and
// answers queries by matching member values; it runs the location service and, once started, the
// wIPS service (WipsServiceStandIn); a backup uploads what it holds by FTP.
package com.lorrono.client;

import com.lorrono.datamodel.cmn.AesCriteria;
import com.lorrono.datamodel.cmn.AesObject;
import com.lorrono.datamodel.cmn.AesOperationStatus;
import com.lorrono.datamodel.criteria.AesMatchMbrCriteria;
import com.lorrono.datamodel.criteria.AesQueryCriteria;
import com.lorrono.datamodel.ops.AesTransferOp;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class LocationServerStandIn {

  private static final Map<String, LocationServerStandIn> SERVERS =
      new HashMap<String, LocationServerStandIn>();

  private final Map<String, Map<String, AesObject>> store =
      new HashMap<String, Map<String, AesObject>>();
  private final List<AesOperationStatus> backups = new ArrayList<AesOperationStatus>();
  private final WipsServiceStandIn wips = new WipsServiceStandIn(this);
  private final long startTime = System.currentTimeMillis();
  private long nextId = 1;
  private int nextSession = 1;

  /** The server at this address, or null when the address is not one of this machine. */
  public static synchronized LocationServerStandIn at(String ip) {
    LocationServerStandIn s = SERVERS.get(ip);
    if (s == null && isLocal(ip)) {
      s = new LocationServerStandIn();
      SERVERS.put(ip, s);
    }
    return s;
  }

  static boolean isLocal(String ip) {
    try {
      InetAddress a = InetAddress.getByName(ip);
      return a.isLoopbackAddress() || a.isAnyLocalAddress()
          || NetworkInterface.getByInetAddress(a) != null;
    } catch (Exception e) {
      return false;
    }
  }

  public long getStartTime() {
    return startTime;
  }

  synchronized int newSession() {
    return nextSession++;
  }

  /** True for a session id this server gave at login. */
  synchronized boolean isSession(int id) {
    return id > 0 && id < nextSession;
  }

  /** The server's wIPS service: its alarms, and the SOAP service once started. */
  public WipsServiceStandIn getWipsService() {
    return wips;
  }

  /** The status of the backup operation of this id (its index), or null when there is none. */
  synchronized AesOperationStatus getBackup(long id) {
    return id > 0 && id <= backups.size() ? backups.get((int) id - 1) : null;
  }

  /**
   * Backs up what the server holds: the objects, serialised, uploaded by FTP to the server, user,
   * password and file name of the transfer request, at the port of the setting
   * location.standin.ftpPort (default 21). Kept as done or failed; its index is the operation's id.
   */
  synchronized int backup(AesTransferOp op) {
    AesOperationStatus status = new AesOperationStatus();
    try {
      java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
      java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bytes);
      out.writeObject(store);
      out.close();
      upload(op.getServerIPAddress(), op.getUsername(), op.getPassword(), op.getServerFilename(), bytes.toByteArray());
      status.setStatus(AesOperationStatus.STATUS_DONE);
      status.setPercentDone(100);
      status.setMessage("Backup " + op.getServerFilename() + " done");
    } catch (Exception e) {
      status.setStatus(AesOperationStatus.STATUS_FAILED);
      status.setMessage("Backup " + op.getServerFilename() + " failed: " + e.getMessage());
    }
    backups.add(status);
    return backups.size();
  }

  /** Stores the bytes under the name by FTP at the server, port location.standin.ftpPort (default 21). */
  static void upload(String server, String user, String password, String name, byte[] data) throws IOException {
    FTPClient ftp = new FTPClient();
    try {
      ftp.connect(server, Integer.getInteger(WipsServiceStandIn.FTP_PORT_SETTING, 21));
      ftp.enterLocalPassiveMode();
      ftp.setFileType(FTP.BINARY_FILE_TYPE);
      if (user == null || !ftp.login(user, password) || !ftp.storeFile(name, new ByteArrayInputStream(data))) {
        throw new IOException(ftp.getReplyString());
      }
      ftp.logout();
    } finally {
      if (ftp.isConnected()) {
        ftp.disconnect();
      }
    }
  }

  private static String keyOf(AesObject o) {
    Object k = o.getName();
    if (k == null) {
      k = call(o, "getIpAddress");
    }
    if (k == null) {
      k = call(o, "getModelName");
    }
    if (k == null) {
      k = call(o, "getMacAddress");
    }
    return String.valueOf(k);
  }

  private Map<String, AesObject> table(Class c) {
    Map<String, AesObject> t = store.get(c.getSimpleName());
    if (t == null) {
      t = new LinkedHashMap<String, AesObject>();
      store.put(c.getSimpleName(), t);
    }
    return t;
  }

  /** Adds; false when an object of that class and key is already kept. */
  public synchronized boolean add(AesObject o) {
    Map<String, AesObject> t = table(o.getClass());
    String k = keyOf(o);
    if (t.containsKey(k)) {
      return false;
    }
    o.setObjectId(nextId++);
    o.setAesUId(o.getObjectId());
    o.setChangedOn(System.currentTimeMillis());
    assignIds(o);
    t.put(k, copy(o));
    return true;
  }

  /** Replaces the kept object of the same key; false when there is none. */
  public synchronized boolean modify(AesObject o) {
    Map<String, AesObject> t = table(o.getClass());
    AesObject old = t.get(keyOf(o));
    if (old == null) {
      return false;
    }
    o.setObjectId(old.getObjectId());
    o.setAesUId(old.getAesUId());
    o.setChangedOn(System.currentTimeMillis());
    assignIds(o);
    t.put(keyOf(o), copy(o));
    return true;
  }

  public synchronized boolean delete(AesObject o) {
    return table(o.getClass()).remove(keyOf(o)) != null;
  }

  public synchronized AesObject get(AesObject query) {
    AesObject o = table(query.getClass()).get(keyOf(query));
    return o == null ? null : copy(o);
  }

  /** All kept objects of the class that match every and-condition of the criteria. */
  public synchronized List<AesObject> list(Class c, AesQueryCriteria criteria) {
    List<AesObject> out = new ArrayList<AesObject>();
    for (AesObject o : table(c).values()) {
      if (matches(o, criteria, criteria)) {
        out.add(copy(o));
      }
    }
    return out;
  }

  /** Gives every object nested in the tree (lists and members of AesObject type) an id. */
  private void assignIds(Object o) {
    for (Method m : o.getClass().getMethods()) {
      if (!m.getName().startsWith("get") || m.getParameterTypes().length != 0
          || m.getDeclaringClass() == Object.class) {
        continue;
      }
      Object v;
      try {
        v = m.invoke(o);
      } catch (Exception e) {
        continue;
      }
      if (v instanceof List) {
        for (Object e : (List) v) {
          nest(e);
        }
      } else {
        nest(v);
      }
    }
  }

  private void nest(Object v) {
    if (v instanceof AesObject && !(v instanceof com.lorrono.datamodel.cmn.AesRef)) {
      AesObject a = (AesObject) v;
      if (a.getObjectId() == 0) {
        a.setObjectId(nextId++);
        a.setAesUId(a.getObjectId());
        a.setChangedOn(System.currentTimeMillis());
      }
      assignIds(a);
    }
  }

  /** A deep copy, so the server's objects and the client's stay apart. */
  static AesObject copy(AesObject o) {
    try {
      java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
      java.io.ObjectOutputStream out = new java.io.ObjectOutputStream(bos);
      out.writeObject(o);
      out.close();
      return (AesObject) new java.io.ObjectInputStream(
          new java.io.ByteArrayInputStream(bos.toByteArray())).readObject();
    } catch (Exception e) {
      throw new IllegalStateException("Cannot copy " + o, e);
    }
  }

  /**
   * A condition on a member of another class applies to the object of that class that a join
   * condition of the query (value class "join", value "Class.member") links to this one, and fails
   * when none is kept; operators: 0 equal, 1 less, 2 at least, 3 greater.
   */
  private boolean matches(AesObject o, AesCriteria criteria, AesCriteria query) {
    if (criteria == null) {
      return true;
    }
    if (criteria instanceof AesMatchMbrCriteria) {
      AesMatchMbrCriteria m = (AesMatchMbrCriteria) criteria;
      boolean own = true;
      if (m.getMatchMbr() != null && !"join".equals(m.getValueClass())) {
        AesObject target = o;
        if (m.getMatchClass() != null && !m.getMatchClass().equals(o.getClass().getSimpleName())) {
          target = joined(o, m.getMatchClass(), query);
        }
        own = target != null && compare(member(target, m.getMatchMbr()), m.getMatchValue(), m.getOperator());
      }
      if (!own && m.getOrList() != null) {
        for (Object or : m.getOrList()) {
          own |= matches(o, (AesCriteria) or, query);
        }
      }
      if (!own) {
        return false;
      }
    }
    if (criteria.getAndList() != null) {
      for (Object and : criteria.getAndList()) {
        if (!matches(o, (AesCriteria) and, query)) {
          return false;
        }
      }
    }
    return true;
  }

  /** The kept object of the other class joined to o; o itself when the query joins no such class. */
  private AesObject joined(AesObject o, String otherClass, AesCriteria query) {
    String own = o.getClass().getSimpleName();
    List joins = query == null || query.getAndList() == null ? new ArrayList() : query.getAndList();
    for (Object and : joins) {
      if (!(and instanceof AesMatchMbrCriteria) || !"join".equals(((AesMatchMbrCriteria) and).getValueClass())) {
        continue;
      }
      AesMatchMbrCriteria j = (AesMatchMbrCriteria) and;
      String[] other = String.valueOf(j.getMatchValue()).split("\\.");
      String ownMbr = null;
      String otherMbr = null;
      if (own.equals(j.getMatchClass()) && otherClass.equals(other[0])) {
        ownMbr = j.getMatchMbr();
        otherMbr = other[1];
      } else if (otherClass.equals(j.getMatchClass()) && own.equals(other[0])) {
        ownMbr = other[1];
        otherMbr = j.getMatchMbr();
      }
      if (ownMbr != null) {
        Object key = member(o, ownMbr);
        Map<String, AesObject> t = store.get(otherClass);
        for (AesObject x : t == null ? new ArrayList<AesObject>() : t.values()) {
          if (key != null && String.valueOf(key).equals(String.valueOf(member(x, otherMbr)))) {
            return x;
          }
        }
        return null;
      }
    }
    return o;
  }

  private static boolean compare(Object value, Object wanted, int operator) {
    if (value == null || wanted == null) {
      return false;
    }
    if (operator >= 1 && operator <= 3) {
      int c = Double.compare(Double.parseDouble(String.valueOf(value)), Double.parseDouble(String.valueOf(wanted)));
      return operator == 1 ? c < 0 : operator == 2 ? c >= 0 : c > 0;
    }
    return String.valueOf(value).equals(String.valueOf(wanted));
  }

  /** A member's value; changedOnDelta, which no object holds, is the time since the object changed. */
  private static Object member(Object o, String member) {
    if ("changedOnDelta".equals(member) && o instanceof AesObject) {
      return System.currentTimeMillis() - ((AesObject) o).getChangedOn();
    }
    return call(o, "get" + Character.toUpperCase(member.charAt(0)) + member.substring(1));
  }

  private static Object call(Object o, String getter) {
    try {
      Method m = o.getClass().getMethod(getter);
      return m.invoke(o);
    } catch (Exception e) {
      return null;
    }
  }
}
