/*
 * Builds the home screen. It sets up the toolbar, logs one analytics event and starts push
 * notifications, then fills two lists from the Firebase Realtime Database: a horizontal carousel
 * that pages one item at a time and shows the children of "MostPopular" in shuffled order, and a
 * four-column grid that shows the children of "Category". Each list has a value listener
 * registered during onCreate and kept in a field, so onDestroy can detach both.
 */
package com.evlera.app;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class MainActivity extends AppCompatActivity {

    RecyclerView recyclerView_1, recyclerView_2;
    ContentAdapter contentAdapter;
    CategoryAdapter categoryAdapter;
    ArrayList<MovieCorn> arrayList_1, arrayList_2;
    DatabaseReference mRef, mRef2;
    /**
     * These are kept so onDestroy can remove exactly these listener instances from mRef and mRef2.
     */
    ValueEventListener listener_1, listener_2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar mainToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);

        //Firebase
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        // The item id, name and content type are fixed strings, so every launch logs the same
        // select_content event whatever the user later views.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "id");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "name");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);

        //OneSignal
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        //Contents
        recyclerView_1 = findViewById(R.id.contentRV);
        // This tells RecyclerView that adapter changes never alter its own size, so it can skip
        // relayout of the surrounding views.
        recyclerView_1.setHasFixedSize(true);
        recyclerView_1.setLayoutManager(new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false));

        arrayList_1 = new ArrayList<>();

        //Snap
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // The snap helper makes each fling settle on a single item, so the horizontal list pages
        // one card at a time.
        snapHelper.attachToRecyclerView(recyclerView_1);

        // This must run after recyclerView_1 and arrayList_1 are assigned, because the callback
        // uses both.
        Contents();

        //Category
        recyclerView_2 = findViewById(R.id.categoryRV);
        recyclerView_2.setHasFixedSize(true);
        // The category grid places four items in each row.
        recyclerView_2.setLayoutManager(new GridLayoutManager(MainActivity.this, 4));

        arrayList_2 = new ArrayList<>();

        Category();

    }



    private void Contents() {
        //Contents
        mRef = FirebaseDatabase.getInstance().getReference()
                .child("MostPopular");

        // addValueEventListener stays attached until onDestroy, so this callback runs on the first
        // load and again on every later change under "MostPopular", rebuilding the list each time.
        listener_1 = mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // An empty or missing node leaves the current list and adapter on screen instead
                // of clearing them.
                if (dataSnapshot.hasChildren()) {

                    arrayList_1.clear();

                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        // Each child becomes a MovieCorn through Firebase's class mapping, added
                        // in the order the snapshot returns the children.
                        arrayList_1.add(dataSnapshot1.getValue(MovieCorn.class));
                    }

                    contentAdapter = new ContentAdapter(MainActivity.this, arrayList_1);
                    // The shuffle is seeded with the current time, so each load or update can show
                    // a new order. For example, children A, B, C might appear as C, A, B.
                    Collections.shuffle(arrayList_1, new Random(System.currentTimeMillis()));
                    recyclerView_1.setAdapter(contentAdapter);
                    contentAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // Firebase calls this when it refuses the read, for example when permission is
                // denied. After that, no further updates arrive for this list.
                Toast.makeText(getApplicationContext(), "Database ERROR !", Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void Category() {
        //Category

        mRef2 = FirebaseDatabase.getInstance().getReference()
                .child("Category");

        listener_2 = mRef2.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.hasChildren()) {

                    arrayList_2.clear();

                    for (DataSnapshot dataSnapshot1 : dataSnapshot.getChildren()) {
                        arrayList_2.add(dataSnapshot1.getValue(MovieCorn.class));
                    }

                    // Unlike the carousel, the category grid keeps the children in snapshot order
                    // and is not shuffled.
                    categoryAdapter = new CategoryAdapter(MainActivity.this, arrayList_2);
                    recyclerView_2.setAdapter(categoryAdapter);
                    categoryAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

                Toast.makeText(getApplicationContext(), "Database ERROR !", Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching both listeners stops database callbacks from touching this activity's views
        // after it is destroyed. This depends on onCreate having set mRef, mRef2 and both
        // listeners.
        mRef.removeEventListener(listener_1);
        mRef2.removeEventListener(listener_2);
    }

}
