// Stand-in for the Firebase Realtime Database: a read-only copy of one node's value.
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        // A null value, such as a node never written, makes this throw, as does a non-map value,
        // whereas Firebase gives no children.
        for (Object child : new TreeMap<>((Map<?, ?>) value).values()) {
            children.add(new DataSnapshot(child));
        }
        return children;
    }

    public <T> T getValue(Class<T> type) {
        try {
            // A missing node makes this throw where Firebase returns null, and values are assigned
            // to public fields as they are, with no type conversion.
            T object = type.getConstructor().newInstance();
            Map<?, ?> fields = (Map<?, ?>) value;
            for (Field field : type.getFields()) {
                field.set(object, fields.get(field.getName()));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
