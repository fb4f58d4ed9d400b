package com.cisco.server.location;

import com.lorrono.datamodel.track.AesTrackDefn;
import com.cisco.server.managedobjects.location.Track;

import java.util.List;

/**
 * Tracks of a track group, matched and keyed by name.
 */
public class DiffTracks extends DiffSet {

  public DiffTracks(List stored, List sent) {
    super(stored, sent);
  }

  protected Object storedKey(Object o) {
    return ((Track) o).getTrackName();
  }

  protected Object sentKey(Object o) {
    return ((AesTrackDefn) o).getName();
  }
}
