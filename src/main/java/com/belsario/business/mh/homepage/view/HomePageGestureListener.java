/*
 * Gesture callback that claims a scroll only when its vertical component is at least as large as
 * its horizontal one.
 */
package com.belsario.business.mh.homepage.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

class HomePageGestureListener extends GestureDetector.SimpleOnGestureListener
{

    final HomePageListView listView;

    HomePageGestureListener(final HomePageListView listView)
    {
        this.listView = listView;
    }

    @Override
    public boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY)
    {
        // Only magnitudes count: distanceX 8 with distanceY -3 gives false, and equal magnitudes
        // count as vertical.
        return Math.abs(distanceY) >= Math.abs(distanceX);
    }

}
