package com.norribex.temconnect.tools;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Sorts beans in place by a property read through its getter.
 */
public class SortListUtil {

    /**
     * @param property the property's name, read as getProperty()
     * @param order    "desc" for descending, anything else ("asc") ascending
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T> void sort(List<T> list, String property, String order) {
        String getter = "get" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        list.sort((a, b) -> {
            try {
                Method method = a.getClass().getMethod(getter);
                int result = ((Comparable) method.invoke(a)).compareTo(method.invoke(b));
                return "desc".equals(order) ? -result : result;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No readable property " + property, e);
            }
        });
    }
}
