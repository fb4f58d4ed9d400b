package com.cisco.server.common;

import com.cisco.server.managedobjects.bridge.Switch;
import com.cisco.server.managedobjects.lrad.Lrad;

import java.io.Serializable;

/**
 * An LRAD placed in a service domain (map), with its controller and the
 * fully qualified name of the domain.
 */
public class ServiceDomainMemberRecord implements Serializable {
    public Lrad lradObj;
    public Switch switchObj;
    public String fqsdn;
}
