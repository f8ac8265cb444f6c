/*
 * Extends GridView so cells can be reordered by dragging. After setCanDrag(true), a long press
 * starts a drag, moving over another cell shifts the item through the ReorderableAdapter, and
 * lifting or cancelling ends the drag. Drag state lives in package-private fields, and the helper
 * objects created here each receive this view. The adapter must implement ReorderableAdapter for a
 * drag to start.
 */
package com.belsario.business.mh.homepage.view.SubFrameWork;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nineoldandroids.view.ViewPropertyAnimator;

/**
 * 可拖动排序的网格：可拖动时长按一格开始拖动，手指经过的格子让出位置，松手结束
 */
public class DragGridView extends GridView {
	/** 长按后开始拖动前的等待（毫秒） */
	static long moveDelay = 300L;

	/**
	 * While this is true, onTouchEvent ignores moves onto new cells; this class only reads it.
	 */
	boolean animating = false;
	boolean dragging = false;
	/**
	 * The adapter position the dragged item is moved from on the next moveTo.
	 */
	int lastPosition = AdapterView.INVALID_POSITION;
	View dragView;
	int dragX;
	int dragY;
	int dragPosition = AdapterView.INVALID_POSITION;
	private boolean canDrag = false;

	public DragGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A long click is consumed only when startDrag accepts it, so with dragging off, normal
		// long-click handling still applies.
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				return startDrag(view, position);
			}
		});
	}

	public void setCanDrag(boolean canDrag) {
		this.canDrag = canDrag;
		if (!canDrag) {
			resetDragState();
		}
	}

	/**
	 * Records the pressed view and position, tells the adapter which position is selected, and
	 * schedules DragStartTask after moveDelay. The cast throws ClassCastException if the adapter
	 * is not a ReorderableAdapter.
	 */
	boolean startDrag(View view, int position) {
		if (!canDrag) {
			return false;
		}
		dragging = true;
		dragView = view;
		dragPosition = position;
		lastPosition = position;
		((ReorderableAdapter) getAdapter()).setSelectedPosition(position);
		postDelayed(new DragStartTask(this), moveDelay);
		return true;
	}

	/** 结束拖动，被拖动的格子重新显示 */
	public void resetDragState() {
		dragging = false;
		if (dragView != null) {
			dragView.setVisibility(View.VISIBLE);
		}
		dragView = null;
		lastPosition = AdapterView.INVALID_POSITION;
		dragPosition = AdapterView.INVALID_POSITION;
		// Checked here because setCanDrag(false) also calls this method; a null or other adapter
		// is left alone.
		if (getAdapter() instanceof ReorderableAdapter) {
			((ReorderableAdapter) getAdapter()).setSelectedPosition(-1);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Outside a drag, touch handling stays with the GridView. During a drag every event is
		// consumed here, so the grid neither scrolls nor clicks.
		if (!dragging) {
			return super.onTouchEvent(ev);
		}
		dragX = (int) ev.getX();
		dragY = (int) ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			int position = pointToPosition(dragX, dragY);
			// Moves are skipped over gaps between cells (INVALID_POSITION), while the finger is
			// still on the same cell, and while animating is set.
			if (position != AdapterView.INVALID_POSITION && position != lastPosition && !animating) {
				moveTo(position);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			resetDragState();
			break;
		}
		return true;
	}

	/** 把拖动中的项移到 position，下一帧绘制前让经过的格子滑到新位置 */
	void moveTo(int position) {
		ReorderableAdapter adapter = (ReorderableAdapter) getAdapter();
		// The adapter data changes first; the pre-draw listener then acts once the grid has laid
		// out the new order.
		adapter.moveItem(lastPosition, position);
		adapter.setSelectedPosition(position);
		ViewTreeObserver observer = getViewTreeObserver();
		observer.addOnPreDrawListener(new ReorderPreDrawListener(this, observer, position));
	}

	/** 格子 from 与 to 之间的各格从原位置滑到新位置 */
	void reorder(int from, int to) {
		// Example: from 2 to 5 gives step 1. Cells 2, 3 and 4 are first shifted onto the places of
		// cells 3, 4 and 5, then slide back to their own places, and cell 5 is skipped. From 5 to
		// 2, cells 3, 4 and 5 start from cells 2, 3 and 4. Off-screen cells have no child view and
		// are skipped.
		int low = Math.min(from, to);
		int high = Math.max(from, to);
		int step = from < to ? 1 : -1;
		for (int i = low; i <= high; i++) {
			View child = getChildAt(i - getFirstVisiblePosition());
			View old = getChildAt(i + step - getFirstVisiblePosition());
			if (child == null || old == null || i == to) {
				continue;
			}
			child.setTranslationX(old.getLeft() - child.getLeft());
			child.setTranslationY(old.getTop() - child.getTop());
			animateDrag(this, 0, i, 0);
		}
	}

	/** 把格子 position 移向偏移 (x, y)，动画期间 animating 为 true */
	static void animateDrag(final DragGridView v, int x, int position, int y) {
		View child = v.getChildAt(position - v.getFirstVisiblePosition());
		if (child == null) {
			return;
		}
		// A non-zero x or y is a target point, and the translation puts the cell's centre on it.
		// For example, left 100, width 80 and x 300 give translationX 160. Zero returns that axis
		// to the laid-out place. The animation lasts moveDelay.
		ViewPropertyAnimator.animate(child).translationX(x == 0 ? 0 : x - child.getLeft() - child.getWidth() / 2)
				.translationY(y == 0 ? 0 : y - child.getTop() - child.getHeight() / 2)
				.setDuration(moveDelay).setListener(new DragAnimationListener(v)).start();
	}
}
