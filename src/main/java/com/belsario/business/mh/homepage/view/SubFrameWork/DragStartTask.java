/*
 * Deferred task that turns a pending drag into an animated one. It runs only if dragging is still
 * set, hides the drag view and animates from the stored coordinates and position.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.view.View;

class DragStartTask implements Runnable
{
    final DragGridView gridView;

    DragStartTask(final DragGridView gridView)
    {
        this.gridView = gridView;
    }

    @Override
    public void run()
    {
        // Checked again because the drag may have ended before the task ran.
        if(gridView.dragging)
        {
            // moveDelay is static, so this value applies to every DragGridView.
            DragGridView.moveDelay = 10L;
            gridView.dragView.setVisibility(View.INVISIBLE);
            DragGridView.animateDrag(gridView, gridView.dragX, gridView.dragPosition, gridView.dragY);
        }
    }
}
