package com.belsario.business.mh.homepage.view.SubFrameWork;

/**
 * Adapter of a DragGridView: hides the cell being dragged and moves an item to a new place.
 */
public interface ReorderableAdapter {
	/**
	 * -1 clears the selection. DragGridView passes it when a drag ends.
	 */
	public void setSelectedPosition(int position);

	public void moveItem(int oldPosition, int newPosition);
}
