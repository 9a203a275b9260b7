// Stand-in for MMKV, whose native library cannot load on the JVM: values are kept in memory.
package com.tencent.mmkv;

import java.util.HashMap;
import java.util.Map;

public class MMKV {
    private static final MMKV DEFAULT = new MMKV();

    private final Map<String, Object> values = new HashMap<>();

    public static MMKV defaultMMKV() {
        return DEFAULT;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = values.get(key);
        // Nothing in this stub ever writes to values, so decodeBool always returns defaultValue,
        // unlike MMKV, which returns a value stored earlier under the key.
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
