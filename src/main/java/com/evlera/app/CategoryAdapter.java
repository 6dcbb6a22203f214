/*
 * Shows category movies with exactly the parent adapter's one-line text rows, adding nothing.
 */
package com.evlera.app;

import android.content.Context;

import java.util.ArrayList;

public class CategoryAdapter extends ContentAdapter {

    public CategoryAdapter(Context context, ArrayList<MovieCorn> arrayList) {
        super(context, arrayList);
    }
}
