/* Stand-in for the device access attribute library (com.cisco.nm.dice.daa): in-memory
 * credentials by device and credential kind. */
package com.cisco.nm.dice.daa;

import java.util.HashMap;
import java.util.Map;

public class SimpleRepository {

    private final Map<String, Map<DAAType, DAA>> attrs = new HashMap<String, Map<DAAType, DAA>>();

    public synchronized void setAttr(String device, DAA attr) {
        Map<DAAType, DAA> m = attrs.get(device);
        if (m == null) {
            m = new HashMap<DAAType, DAA>();
            attrs.put(device, m);
        }
        m.put(attr.getType(), attr);
    }

    /** The credential of this kind for the device, or null. */
    public synchronized String getAttr(String device, DAAType type) {
        Map<DAAType, DAA> m = attrs.get(device);
        DAA a = m == null ? null : m.get(type);
        return a == null ? null : a.getValue();
    }
}
