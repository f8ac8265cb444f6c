package com.belsario.archives.business.archives;

/**
 * Attribute arrays for obtainStyledAttributes, each with the index constants that read values from
 * the returned TypedArray. Each index must equal the attribute's position in its array.
 */
public final class R$styleable {
	
	/**
	 * Array order is drawSelectorOnTop, numColumns, so the indices are 0 and 1.
	 */
	public static final int[] StaggeredGridView;
	public static final int StaggeredGridView_drawSelectorOnTop = 0;
	public static final int StaggeredGridView_numColumns = 1;
	/**
	 * border_width is index 0 and border_color is index 1, the same order as the array.
	 */
	public static final int[] CircleImageView;
	public static final int CircleImageView_border_width = 0;
	public static final int CircleImageView_border_color = 1;
	/**
	 * The array lists titleText, titleTextSize, titleTextColor, backButtonBackground. Those
	 * positions give the indices 0, 1, 2 and 3 declared below, even though they are declared in a
	 * different order.
	 */
	public static final int[] CommonTopBackBar;
	public static final int CommonTopBackBar_backButtonBackground = 3;
	public static final int CommonTopBackBar_titleText = 0;
	public static final int CommonTopBackBar_titleTextColor = 2;
	public static final int CommonTopBackBar_titleTextSize = 1;

	public static final int[] SlidingMenu;
	/**
	 * Blank final, set to 0 in the static block, because rightPadding is the only entry in the
	 * SlidingMenu array.
	 */
	public static final int SlidingMenu_rightPadding;
	/**
	 * Builds the arrays from the R$attr fields. Each array is in ascending ID order, for example
	 * 0x7f010004 to 0x7f010007 for CommonTopBackBar, which obtainStyledAttributes relies on.
	 * Reordering an array without changing its index constants would read the wrong attribute.
	 */
	static 
	{
		SlidingMenu_rightPadding = 0;
		StaggeredGridView = (new int[] {
			R$attr.drawSelectorOnTop, R$attr.numColumns
		});
		CircleImageView = (new int[] {
			R$attr.border_width, R$attr.border_color
		});
		CommonTopBackBar = (new int[] {
			R$attr.titleText, R$attr.titleTextSize, R$attr.titleTextColor, R$attr.backButtonBackground
		});
		SlidingMenu = (new int[] {
			R$attr.rightPadding
		});
	}
}
