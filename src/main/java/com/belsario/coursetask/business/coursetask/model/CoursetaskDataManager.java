package com.belsario.coursetask.business.coursetask.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The condition lists of the course task search, shared by the requests that fill them
 * (CourseMetaParser) and the search screen: institutes, majors and directions hold
 * CoursetaskOptions, grades hold Strings.
 */
public class CoursetaskDataManager {
	private static CoursetaskDataManager instance = null;

	/**
	 * Getters return these same lists, and the parsers clear and refill them in place, so any held
	 * reference sees the new contents.
	 */
	private List instituteList = new ArrayList();
	private List majorList = new ArrayList();
	private List directionList = new ArrayList();
	private List gradeList = new ArrayList();

	public static CoursetaskDataManager getInstance() {
		if (instance == null) {
			instance = new CoursetaskDataManager();
		}
		return instance;
	}

	/**
	 * Drops the lists that depend on the chosen institute (majors and their directions)
	 */
	public void reset() {
		// Institutes and grades are kept; only lists that depend on the institute are dropped.
		clearMajors();
		clearDirections();
	}

	public void clearMajors() {
		majorList.clear();
	}

	public void clearDirections() {
		directionList.clear();
	}

	public void clearAll() {
		instituteList.clear();
		gradeList.clear();
		reset();
	}

	public List getInstituteList() {
		return instituteList;
	}

	public List getMajorList() {
		return majorList;
	}

	public List getDirectionList() {
		return directionList;
	}

	public List getGradeList() {
		return gradeList;
	}
}
