package com.cisco.server.location;

public class DiffLocationSensors {
}
