package com.cisco.server.map;

public class AntennaHelper {
}
