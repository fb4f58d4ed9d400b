package com.cisco.common.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Values stored under object identifiers (OIDs, as int arrays), found by the longest stored OID
 * that begins the OID looked up. An instance OID (object OID plus index) thus finds the value of its
 * object.
 */
public class OIDTrie<T> {
    private static final class Node<T> {
        final Map<Integer, Node<T>> children = new HashMap<Integer, Node<T>>();
        T value;
    }

    private final Node<T> root = new Node<T>();

    public synchronized void put(int[] oid, T value) {
        Node<T> node = root;
        for (int i = 0; i < oid.length; i++) {
            Node<T> child = node.children.get(oid[i]);
            if (child == null) {
                child = new Node<T>();
                node.children.put(oid[i], child);
            }
            node = child;
        }
        node.value = value;
    }

    /** The value of the longest stored OID that is a prefix of oid, or null. */
    public synchronized T get(int[] oid) {
        Node<T> node = root;
        T found = root.value;
        for (int i = 0; i < oid.length; i++) {
            node = node.children.get(oid[i]);
            if (node == null) {
                break;
            }
            if (node.value != null) {
                found = node.value;
            }
        }
        return found;
    }
}
