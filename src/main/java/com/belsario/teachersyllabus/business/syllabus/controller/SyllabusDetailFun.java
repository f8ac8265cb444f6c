/*
 * Drives a detail screen that steps through courses grouped by class id, and leaves the drawing to
 * subclasses through showItem, showCourses, refresh and render. Input comes either from a remote
 * fetch through AllCourseConn, when the intent marks the source as "1", or from a course list
 * carried in the intent. setCourses derives the class ids into groups and count, and selectId
 * picks the starting index. previous and next move index within 0..count-1 and keep currentId in
 * step. refreshView then shows only the courses whose classId equals currentId.
 */
package com.belsario.teachersyllabus.business.syllabus.controller;

import android.content.Intent;
import android.util.Log;

import com.belsario.AppBaseActivity;
import com.belsario.teachersyllabus.business.model.CourseItem;
import com.belsario.teachersyllabus.business.syllabus.service.SyllabusDetailCallback;
import com.belsario.teachersyllabus.business.syllabus.conn.AllCourseConn;

import java.util.ArrayList;

/**
 * 课程详细控制器.
 */
public abstract class SyllabusDetailFun extends AppBaseActivity 
	implements com.belsario.teachersyllabus.business.syllabus.service.SyllabusDetailCallback {
    /**
     * index is the position of currentId within groups; the navigation methods keep it in
     * 0..count-1.
     */
    private int index = 0;
    protected int count = 0;
    protected ArrayList courses = null;
    protected ArrayList groups = null;
    /**
     * currentId is the class id whose courses filterCurrent returns.
     */
    private String currentId = "";
    
    public abstract void showCourses(ArrayList courses);
    public abstract void showItem(CourseItem item); 
    
    public abstract void refresh();
    public abstract void render();
    
    public SyllabusDetailFun() {
        super();
        
        addView(this);
    }
    
    /**
     * 设置当前id.
     */
    private void selectId(String id) {
        // index is reset first, so a missing or unknown id leaves the first group selected.
        index = 0;
        
        // A null id is turned into an empty string because equals is called on it below.
        if(id == null) id = "";
        if(groups == null || count <= 0) return;
        int i = 0;
        for(; i < count; i++) {
            String str = (String)groups.get(i);
            if(id.equals(str)) break;
        }
        
        // Example: with groups [A, B, C] and id "B" the loop stops at i = 1, giving index 1; with
        // id "X", i runs to 3 = count, so currentId becomes A and index stays 0.
        if(i < count) {
            currentId = (String)groups.get(i);
            index = i;
        } else {
            currentId = (String)groups.get(0);
        }
    }
    
    /**
     * 由index更新当前id.
     */
    private void updateCurrentId() {
        // Callers must keep index within groups; previous and next check the bounds before they
        // call this.
        currentId = (String)groups.get(index);
    }
    
    /**
     * 返回.
     */
    public void back() {
        backView();
    }
    
    /**
     * 由Intent取参数并加载课程.
     */
    public void loadFromIntent() {
        Intent intent = getIntent();
        if(intent == null) return;
        
        String from = getFromType();
        // Source "1" loads from the server: count is zeroed and the subclass refresh runs before
        // the request, and the results arrive later through this activity's SyllabusDetailCallback
        // methods.
        if("1".equals(from)) {
            count = 0;
            refresh();
            
            String lessonname = intent.getStringExtra("lessonname");
            // The lessonid extra is sent as the class code of the request.
            String classcode = intent.getStringExtra("lessonid");
            
            loadDetail(this, lessonname, classcode);
        } else {
            ArrayList searchList = null;
            String selectedId = "";
            // Source "2" reads the syllabuses extra and selects no id, so the first group is
            // shown; any other source reads CourseList together with SelectedCourseId.
            if("2".equals(from)) {
                searchList = (ArrayList)intent.getSerializableExtra("syllabuses");
            } else {
                selectedId = intent.getStringExtra("SelectedCourseId");
                if(selectedId == null) selectedId = "";
                
                searchList = (ArrayList) intent.getSerializableExtra("CourseList");
            }
            
            setCourses(searchList, selectedId);
            refreshView();
        }
    }
    
    protected void loadDetail(SyllabusDetailCallback call, String lesson, String lessonId) {
    	// The connection starts its request on construction, so no reference to it is kept.
    	new AllCourseConn(this, call, lessonId, lesson);
    }
    
    /**
     * 设置课程列表并选中指定id.
     */
    protected void setCourses(ArrayList list, String selectedId) {
        courses = list;
        if(courses == null) {
            Log.e("== SyllabusDetailFun.java ==", "no course display.");
            return;
        }
        // groups holds the class ids that CourseItem.getClassIds returns for the list, and count
        // is its size; index and navigation are measured against it.
        groups = CourseItem.getClassIds(courses);
        
        count = groups.size();
        if(count <= 0) {
        	Log.e("== SyllabusDetailFun.java ==", "no course display.");
            return;
        }
        
        selectId(selectedId);
    }
    
    /**
     * 过滤出当前班级的课程.
     */
    protected ArrayList filterCurrent() {
        // Always returns a list, which is empty when there are no courses or no matches, so
        // callers need not check for null.
        ArrayList tmpList = new ArrayList();
        tmpList.clear();
        if(courses == null) return tmpList;
        
        for(int i = 0; i < courses.size(); i++) {
            CourseItem ci = (CourseItem) courses.get(i);
            
            String classId = ci.classId;
            // currentId is the receiver of equals, so an item with a null classId simply does not
            // match.
            if(currentId.equals(classId))
                tmpList.add(ci);
        }
        return tmpList;
    }
    
    protected String getFromType() {
        String from = "0";
        Intent intent = getIntent();
        if(intent == null) {
            return from;
        }
        
        // A missing or empty extra is read as "0", the same as having no intent.
        from = intent.getStringExtra("syllabus_detail_from");
        if(from == null || "".equals(from)) {
            from = "0";
        }
        return from;
    }
    
    protected void refreshView() {
        // refresh always runs. The show and render calls happen only when some course matches, and
        // the first matching course becomes the shown item.
        refresh();
        
        ArrayList list = filterCurrent();
        if(list != null && list.size() > 0) {
            CourseItem item = (CourseItem)list.get(0);
            showItem(item);

            showCourses(list);
            
            render();
        }
    }
    
    public void previous() {
        if(index > 0) {
            index = index - 1;
            
            updateCurrentId();
            
            refreshView();
        }
    }
    
    public void next() {
        // next stops at count - 1; with count 0 neither previous nor next changes anything.
        if(index < (count - 1)) {
            index = index + 1;
            
            updateCurrentId();
            
            refreshView();
        }
    }
    
    public boolean isFirst() {
        return index == 0;
    }
    
    public boolean isLast() {
        return index == (count - 1);
    }
    
    public String getPositionText() {
        // Example: index 1 with count 3 gives "2/3".
        return (index + 1) + "/" + count;
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        // The course list is emptied and the reference dropped when the activity is destroyed.
        if(courses != null) courses.clear();
        courses = null;
    }
}
