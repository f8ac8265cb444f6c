/*
 * One-shot pre-draw hook that moves the dragged item from the grid's lastPosition to a target
 * position just before the next frame, then records that target as the new lastPosition.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.view.ViewTreeObserver;

class ReorderPreDrawListener implements ViewTreeObserver.OnPreDrawListener
{
    ReorderPreDrawListener(final DragGridView gridView, final ViewTreeObserver observer, final int position)
    {
        this.gridView = gridView;
        this.observer = observer;
        this.position = position;
    }

    final DragGridView gridView;
    private final ViewTreeObserver observer;
    private final int position;

    @Override
    public boolean onPreDraw()
    {
        // Removed first so each registration runs once; returning true lets the frame draw.
        observer.removeOnPreDrawListener(this);
        gridView.reorder(gridView.lastPosition, position);
        gridView.lastPosition = position;
        return true;
    }
}
