package com.belsario.business.mh.homepage.view.SubFrameWork;

/**
 * Keeps gridView.animating set to true between the two animation callbacks.
 */
class DragAnimationListener extends com.d.a.c
{
    @Override
    public void b(final com.d.a.a_2 animation)
    {
        gridView.animating = true;
    }

    @Override
    public void a(final com.d.a.a_2 animation)
    {
        gridView.animating = false;
    }

    final DragGridView gridView;

    DragAnimationListener(final DragGridView gridView)
    {
        this.gridView = gridView;
    }
}
