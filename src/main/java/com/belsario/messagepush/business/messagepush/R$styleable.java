package com.belsario.messagepush.business.messagepush;

/**
 * Each int[] lists the attribute IDs of one custom view, and is handed to obtainStyledAttributes.
 * Each Name_attr int is a position in that array, not an attribute ID. Read values with
 * typedArray.getX(R$styleable.CircleImageView_border_width, ...), which is index 0.
 */
public final class R$styleable {
	/**
	 * Index 1 of CircleImageView points to 2130771971, the border_color attribute in R$attr.
	 */
	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;
	/**
	 * Index 3 of CommonTopBackBar points to 2130771975, the backButtonBackground attribute. The
	 * indices 0 to 3 follow the ascending order of the attribute IDs, not the order of the names
	 * here.
	 */
	public static final int CommonTopBackBar_backButtonBackground = 3;
	public static final int CommonTopBackBar_titleText = 0;
	public static final int CommonTopBackBar_titleTextColor = 2;
	public static final int CommonTopBackBar_titleTextSize = 1;
	public static final int StaggeredGridView_drawSelectorOnTop = 0;
	public static final int StaggeredGridView_numColumns = 1;
	/**
	 * The arrays hold attribute IDs in ascending order, and the index constants above depend on
	 * exactly that order. Editing one without the other makes getX read a different attribute.
	 */
	public static final int[] CircleImageView = new int[]{2130771970, 2130771971};
	public static final int[] CommonTopBackBar = new int[]{2130771972, 2130771973, 2130771974, 2130771975};
	public static final int[] StaggeredGridView = new int[]{2130771968, 2130771969};
}
