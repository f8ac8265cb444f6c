/*
 * Animator listener that keeps the grid's animating flag true for the span of a drag animation.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

class DragAnimationListener extends com.nineoldandroids.animation.AnimatorListenerAdapter
{
    @Override
    public void onAnimationStart(final com.nineoldandroids.animation.Animator animation)
    {
        gridView.animating = true;
    }

    @Override
    public void onAnimationEnd(final com.nineoldandroids.animation.Animator animation)
    {
        // An animator also calls onAnimationEnd after a cancel, so the flag is cleared either way.
        gridView.animating = false;
    }

    final DragGridView gridView;

    DragAnimationListener(final DragGridView gridView)
    {
        this.gridView = gridView;
    }
}
