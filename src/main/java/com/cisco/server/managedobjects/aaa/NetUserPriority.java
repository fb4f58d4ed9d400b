package com.cisco.server.managedobjects.aaa;

public class NetUserPriority extends NetUserPriorityCG {

}
