// Stand-in for the Firebase Realtime Database: a path in the in-memory database.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {

    /**
     * Values live only at the exact path written: a write to a parent or child path is not seen
     * here and fires no listener on this path, whereas Firebase notifies listeners above a change.
     */
    private static final Map<String, Object> values = new HashMap<>();
    private static final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path + "/" + key);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        // The current value is delivered at once on the caller's thread, whereas Firebase delivers
        // it later.
        listener.onDataChange(new DataSnapshot(values.get(path)));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.get(path).remove(listener);
    }

    public void setValue(Object value) {
        values.put(path, value);
        for (ValueEventListener listener : listeners.getOrDefault(path, List.of())) {
            listener.onDataChange(new DataSnapshot(value));
        }
    }
}
