package com.app.lib.utility;

import java.util.Arrays;
import java.util.Collection;
import java.util.Vector;

/**
 * A list value as a Vector: a Vector as it is, any other collection or array copied, nothing as
 * an empty Vector, and a single value as a one-element Vector.
 */
public final class VectorParser {

    private VectorParser() {
    }

    public static Vector parse(Object value) {
        if (value == null) {
            return new Vector();
        }
        if (value instanceof Vector) {
            return (Vector) value;
        }
        if (value instanceof Collection) {
            return new Vector((Collection) value);
        }
        if (value instanceof Object[]) {
            return new Vector(Arrays.asList((Object[]) value));
        }
        Vector single = new Vector();
        single.add(value);
        return single;
    }
}
