package com.cisco.server.managedobjects.common;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds (and caches) the bean getters of managed object attributes.
 */
public class AccessorUtil
{
    private static final AccessorUtil instance = new AccessorUtil();

    private final Map<String, Method> getters = new HashMap<String, Method>();

    private AccessorUtil()
    {
    }

    public static AccessorUtil getInstance()
    {
        return instance;
    }

    /** The getter (getX or isX) of the attribute of the object, null if it has none */
    public synchronized Method getGetterMethod(Object object, String fieldName)
    {
        Class clazz = object.getClass();
        String key = clazz.getName() + "#" + fieldName;
        if (getters.containsKey(key)) {
            return getters.get(key);
        }
        String cap = Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
        Method getter = null;
        try {
            getter = clazz.getMethod("get" + cap);
        } catch (NoSuchMethodException e) {
            try {
                getter = clazz.getMethod("is" + cap);
            } catch (NoSuchMethodException e2) {
                getter = null;
            }
        }
        getters.put(key, getter);
        return getter;
    }
}
