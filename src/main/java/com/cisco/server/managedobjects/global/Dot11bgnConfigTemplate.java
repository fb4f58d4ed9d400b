/*
 * Gives the abstract 802.11bgn template base a concrete type that can be created and queried.
 */
package com.cisco.server.managedobjects.global;

/**
 * Adds no members; both getEntityClass overrides and the template lookup query name this class.
 */
public class Dot11bgnConfigTemplate extends Dot11bgnConfigTemplateCG {
}
