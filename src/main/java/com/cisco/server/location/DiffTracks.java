package com.cisco.server.location;

public class DiffTracks {
}
