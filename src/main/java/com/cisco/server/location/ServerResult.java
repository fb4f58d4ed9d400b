package com.cisco.server.location;

import java.io.Serializable;

/**
 * Outcome of adding an object (e.g. a track group) that must have a unique name.
 */
public class ServerResult implements Serializable {

	private boolean nameAlreadyExist = false;

	public boolean getNameAlreadyExist() {
		return nameAlreadyExist;
	}

	public void setNameAlreadyExist(boolean nameAlreadyExist) {
		this.nameAlreadyExist = nameAlreadyExist;
	}
}
