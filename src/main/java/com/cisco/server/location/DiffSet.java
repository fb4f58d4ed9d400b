package com.cisco.server.location;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Compares the objects stored here with those a location server sent, matched by a key taken from
 * each side. After diff(): the create list holds the sent objects with no stored match, the delete
 * list the stored objects with no sent match, and the update map goes from the update key of each
 * matched stored object to the sent object. A null list counts as empty.
 */
abstract class DiffSet {

  private final List stored;
  private final List sent;
  private final ArrayList createList = new ArrayList();
  private final ArrayList deleteList = new ArrayList();
  private final HashMap updateMap = new HashMap();

  DiffSet(List stored, List sent) {
    this.stored = stored == null ? new ArrayList() : stored;
    this.sent = sent == null ? new ArrayList() : sent;
  }

  /** Matching key of a stored object. */
  protected abstract Object storedKey(Object storedObject);

  /** Matching key of a sent object. */
  protected abstract Object sentKey(Object sentObject);

  /** Key the update map uses for a matched pair; the matching key unless overridden. */
  protected Object updateKey(Object storedObject) {
    return storedKey(storedObject);
  }

  public void diff() {
    createList.clear();
    deleteList.clear();
    updateMap.clear();
    Map<Object, Object> sentByKey = new LinkedHashMap<Object, Object>();
    for (Object s : sent) {
      sentByKey.put(sentKey(s), s);
    }
    for (Object st : stored) {
      Object match = sentByKey.remove(storedKey(st));
      if (match == null) {
        deleteList.add(st);
      } else {
        updateMap.put(updateKey(st), match);
      }
    }
    createList.addAll(sentByKey.values());
  }

  public ArrayList getCreateList() {
    return createList;
  }

  public ArrayList getDeleteList() {
    return deleteList;
  }

  public HashMap getUpdateMap() {
    return updateMap;
  }
}
