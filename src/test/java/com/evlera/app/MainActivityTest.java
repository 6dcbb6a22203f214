/*
 * Drives MainActivity under Robolectric against the in-memory database stub and checks what its
 * two lists hold after writes to the MostPopular and Category nodes. Each test seeds both nodes
 * before the activity starts, so any listener the activity attaches receives those values at once,
 * and later writes through the shared root reach the same listeners.
 */
package com.evlera.app;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The stub keeps values and listeners in static maps, so this root reads and writes the same
     * data as any reference the activity obtains.
     */
    DatabaseReference root = FirebaseDatabase.getInstance().getReference();

    /**
     * Both nodes are written before setupActivity creates and resumes the activity, so the first
     * delivery to its listeners already carries these values.
     */
    MainActivity start(Map<String, Object> mostPopular, Map<String, Object> category) {
        root.child("MostPopular").setValue(mostPopular);
        root.child("Category").setValue(category);
        return Robolectric.setupActivity(MainActivity.class);
    }

    static Map<String, Object> movie(String name) {
        return Map.of("name", name);
    }

    /**
     * Reads the adapter's backing list instead of bound rows, so the check does not depend on
     * layout or view recycling.
     */
    static String name(RecyclerView list, int position) {
        return ((ContentAdapter) list.getAdapter()).arrayList.get(position).name;
    }

    @Test
    public void startsWithToolbarAsActionBar() {
        MainActivity activity = start(Map.of(), Map.of());
        assertEquals("Movies", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void mostPopularKeepsItemsOnEmptyNodeTakesNewOnesAndStopsOnDestroy() {
        MainActivity activity = start(Map.of("a", movie("A"), "b", movie("B")), Map.of());
        RecyclerView list = activity.recyclerView_1;
        assertEquals(2, list.getAdapter().getItemCount());
        // An empty map yields a snapshot with no children, and the count must stay 2, so an empty
        // update is expected to leave the old items in place.
        root.child("MostPopular").setValue(Map.of());
        assertEquals(2, list.getAdapter().getItemCount());
        root.child("MostPopular").setValue(Map.of("c", movie("C")));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("C", name(list, 0));
        // After onDestroy, later writes must no longer reach the list, so the first item is still
        // C.
        activity.onDestroy();
        root.child("MostPopular").setValue(Map.of("d", movie("D")));
        assertEquals("C", name(list, 0));
    }

    @Test
    public void categoryShowsChildrenInKeyOrderInFourColumnsUntilDestroy() {
        // Map.of has no fixed order, but the stub hands out children sorted by key, so keys 1, 2,
        // 3 give Action, Drama, Comedy.
        MainActivity activity = start(Map.of(), Map.of("2", movie("Drama"), "1", movie("Action"), "3", movie("Comedy")));
        RecyclerView grid = activity.recyclerView_2;
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals("Action", name(grid, 0));
        assertEquals("Drama", name(grid, 1));
        assertEquals("Comedy", name(grid, 2));
        activity.onDestroy();
        root.child("Category").setValue(Map.of("0", movie("X")));
        assertEquals("Action", name(grid, 0));
    }
}
