/*
 * Backs the course task search form, where the institute, major, direction, grade and term pickers
 * each have a list and a selected index. Institute, major, direction and grade lists are cached
 * CoursetaskDataManager data, shown from cache or fetched with the matching request, and each
 * listener callback stores the data and passes an OptionList of names to the subclass's show
 * method; term options are built locally by loadTerms. The find*Index methods pick an initial
 * selection by matching values cached in UserInfoData. openResults checks the selected values and
 * starts CoursetaskResultPage with them as extras, and onDestroy drops the local caches and clears
 * the shared manager.
 */
package com.belsario.coursetask.business.coursetask.controller;

import android.content.Intent;
import android.widget.Toast;

import com.belsario.AppBaseActivity;
import com.belsario.core.model.AppState;
import com.belsario.core.model.UserInfoData;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.coursetask.R;
import com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager;
import com.belsario.coursetask.business.coursetask.model.CoursetaskOption;
import com.belsario.coursetask.business.coursetask.listener.GradeListListener;
import com.belsario.coursetask.business.coursetask.listener.InstituteListListener;
import com.belsario.coursetask.business.coursetask.listener.MajorFieldListListener;
import com.belsario.coursetask.business.coursetask.listener.MajorListListener;
import com.belsario.coursetask.business.coursetask.listener.request.GradeListRequest;
import com.belsario.coursetask.business.coursetask.listener.request.InstituteListRequest;
import com.belsario.coursetask.business.coursetask.listener.request.MajorFieldListRequest;
import com.belsario.coursetask.business.coursetask.listener.request.MajorListRequest;
import com.belsario.coursetask.business.coursetask.view.CoursetaskResultPage;
import com.belsario.coursetask.business.coursetask.view.adapter.OptionList;

import java.util.Arrays;
import java.util.List;

public abstract class CoursetaskSearchFun extends AppBaseActivity implements GradeListListener, InstituteListListener, 
																			 MajorFieldListListener,MajorListListener {
	/**
	 * Cached lists from the last successful callbacks; null means the next load sends a request.
	 */
	private CoursetaskDataManager instituteData = null;
	private CoursetaskDataManager majorData 	= null;
	private CoursetaskDataManager directionData = null;
	private CoursetaskDataManager gradeData 	= null;
	/**
	 * Values behind the term options built by loadTerms: the "all terms" label at index 0, then
	 * "1" to "8".
	 */
	private String[] termNames 				 = null;
	/**
	 * Kept so a newer direction load can cancel a request still in flight.
	 */
	private MajorFieldListRequest directionRequest = null;
	/**
	 * Selected indices; -1 means nothing chosen and makes the matching name getter return "".
	 */
	private int instituteIndex 				 = -1;
	private int majorIndex 					 = -1;
	private int directionIndex				 = -1;
	private int gradeIndex 					 = -1;
	private int semesterIndex				 = -1;
	/**
	 * Stored apart from semesterIndex; openResults reads only semesterIndex.
	 */
	private int termIndex 					 = -1;
    /**
     * Passed to the result page as its "title" extra.
     */
    protected String title                   = "";
	
	public CoursetaskSearchFun() {
		super();
		
		addView(this);
	}
	/** 
     * 返回value在列表中的下标；找不到时返回默认下标（跳过开头的"请选择"项）
     */
    private static int findIndex(List baseList, String value){
        // Example: for ["请选择", "A", "B"], value "B" returns 2 and value "C" returns the default 1;
        // for a one-item list the default stays 0. Elements that are neither CoursetaskOption nor
        // String compare as "".
        int result = 0;
        if(value == null){
        	value = "";
        }
        if(baseList != null && baseList.size() > 0){
            int listSize = baseList.size();
            for (int i = 0; i < listSize; i++) {
                Object instance = baseList.get(i);
                String current = "";
                if(instance instanceof CoursetaskOption){
                	current = ((CoursetaskOption)instance).getName();
                }else if(instance instanceof String){
                	current = (String)instance;
                }
                if(current != null){
                 if(i == 0 && listSize > 1 && current.equals("请选择")){
                	 //如果存在"请选择"的项，则需要进行下标偏移，防止解析、使用时出现问题
                	 result = i+1;
                 }
                 if(value.equals(current)){
                	 return i;
                 }
                }
            }
        }
        return result;
    } 
   
	public int getGradeIndex() {
		return gradeIndex;
	}
	
	public String getInstituteNameAt(int index) {
		// Only -1 and indices at or past the count fall back to ""; the others index the cached
		// list directly.
		return index == -1 || index >= getInstituteCount()?"":((CoursetaskOption)instituteData.getInstituteList().get(index)).getName();
	}

	public abstract void showLoading();

	/**
	 * 设置需要显示的学院列表
	 * @param optionList 学院列表
	 */
	public abstract void showInstitutes(OptionList optionList);

	public abstract void showMajors(OptionList optionList);

	public abstract void showDirections(OptionList optionList);

	public abstract void showGrades(OptionList optionList);

	public abstract void showTerms(OptionList optionList);
	
	public abstract void showRequestLoading();

	public abstract void showMajorsError();
	
	public abstract void showDirectionsError();

	public abstract void showGradesError();

	public abstract void showTermsError();

	
	public String getDirectionNameAt(int index) {
		return index == -1 || index >= getDirectionCount()?"":((CoursetaskOption)directionData.getDirectionList().get(index)).getName();
	}
	
	public String getGradeAt(int index) {
		return index == -1 || index >= getGradeCount()?"":((String)gradeData.getGradeList().get(index));
	}

	public String getMajorNameAt(int index) {
		int majorCount =getMajorCount();
		return index == -1 || index >= majorCount?"":((CoursetaskOption)majorData.getMajorList().get(index)).getName();
	}
	
	public String getMajorValueAt(int index) {
		int majorCount =getMajorCount();
		return index == -1 || index >= majorCount?"":((CoursetaskOption)majorData.getMajorList().get(index)).getValue();
	}

	public String getTermAt(int index) {
		return index == -1 || index >= getTermCount()?"":termNames[index];
	}
	
	public String getInstituteValueAt(int index) {
		return index == -1 || index >= getInstituteCount()?"":((CoursetaskOption)instituteData.getInstituteList().get(index)).getValue();
	}

	@Override
	public void onInstitutesLoaded(CoursetaskDataManager instituteData) {
		// showLoading is called first, even when the answer is null and nothing is stored.
		showLoading();
		if (instituteData == null) {
			return;
		}
		this.instituteData = instituteData;
		
		OptionList optionList = new OptionList(this);
		
		for (int i = 0; i < instituteData.getInstituteList().size(); i++) {
			optionList.addOption(((CoursetaskOption) instituteData.getInstituteList().get(i)).getName());
		}
		
		showInstitutes(optionList);
	}

	protected void loadMajors(String instituteValue) {
		// An empty institute value shows a single "all" option without any request.
		if ("".equals(instituteValue)) {
			OptionList optionList = new OptionList(this);
			optionList.addOption(getString(R.string.str_tv_all_text));
			showMajors(optionList);
		} else {
			// With no cached majors a MajorListRequest is sent, and onMajorsLoaded shows its
			// answer.
			if (majorData == null) {
				new MajorListRequest(this, instituteValue, this,ServerConfig.getServerAddress(this)+"/zftal-mobile/webservice/jw/EducationalPortXMLService",AppConfig.getAppConfig(getApplicationContext()));
			} else {
				String instituteName = getInstituteValueAt(this.getInstituteIndex());
				// Cached majors are reused only when the value matches the currently selected
				// institute's value; otherwise nothing is shown.
				if(instituteValue.equals(instituteName)){
					OptionList optionList = new OptionList(this);
					// When the "all" string ends with instituteValue the cache is dropped and an
					// empty list is shown instead.
					if(!getString(R.string.str_tv_all_text).endsWith(instituteValue)){
						for (int i = 0; i < majorData.getMajorList().size(); i++) {
							optionList.addOption(((CoursetaskOption) majorData.getMajorList().get(i)).getName());
						}
						
						showMajors(optionList);
					}else{
						majorData = null;
						showMajors(optionList);
					}
				}
			}
		}
	}
	
	@Override
	public void onMajorsLoaded(CoursetaskDataManager majorData) {
		// As in the other load callbacks, showLoading runs before the null check, and the stored
		// data replaces any earlier majors.
		showLoading();
		if (majorData == null) {
			return;
		}
		
		this.majorData = majorData;
		
		OptionList optionList = new OptionList(this);
		
		for (int i = 0; i < majorData.getMajorList().size(); i++) {
			optionList.addOption(((CoursetaskOption) majorData.getMajorList().get(i)).getName());
		}
		
		showMajors(optionList);
	}
	


	/**
	 * @see com.belsario.coursetask.business.coursetask.listener.DirectionRequestListener#onDirectionsLoaded(com.belsario.coursetask.business.coursetask.model.CoursetaskDataManager)
	 */
	@Override
	public void onDirectionsLoaded(CoursetaskDataManager cdata) {
		showLoading();
		if(cdata == null){
			return;
		}
		this.directionData = cdata;
		OptionList optionList = new OptionList(this);
		List directions = cdata.getDirectionList();
		// A null direction list gives an empty option list.
		for (int i = 0; directions!=null&&i < directions.size(); i++) {
			optionList.addOption(((CoursetaskOption) directions.get(i)).getName());
		}
		
		showDirections(optionList);
	}
	
	
	
	@Override
	public void onDirectionsFailed(String reason) {
		showDirectionsError();
	}

	@Override
	public void onMajorsFailed(String reason) {
		showMajorsError();
	}



	public void back() {
		backView();
	}

	@Override
	public void onTermsFailed(String reason) {
		showTermsError();
	}








	protected void loadInstitutes() {
		// Cached institutes are shown again without a request; otherwise the loading view stays
		// until onInstitutesLoaded.
		if (instituteData != null) {
			OptionList optionList = new OptionList(this);
			
			for (int i = 0; i < instituteData.getInstituteList().size(); i++) {
				optionList.addOption(((CoursetaskOption) instituteData.getInstituteList().get(i)).getName());
			}
			
			showInstitutes(optionList);
		} else {
			showRequestLoading();
			new InstituteListRequest(this, this, ServerConfig.getServerAddress(this)+"/zftal-mobile/webservice/jw/EducationalPortXMLService",AppConfig.getAppConfig(getApplicationContext()));
		}
	}
	
	/**
	 * Does nothing once direction data is present. Otherwise an empty list is shown at once while
	 * the request uses the current grade and major value; an unset index sends an empty string.
	 * An earlier request still running is cancelled, so its late answer cannot replace this one.
	 */
	protected void loadDirections(){
		if(directionData == null){
			showDirections(new OptionList(this));
			String grade = this.getGradeAt(this.getGradeIndex());
			String majorName = this.getMajorValueAt(this.getMajorIndex());
			if (directionRequest != null) {
				directionRequest.cancel();
			}
			directionRequest = new MajorFieldListRequest(this, this, grade, majorName, AppConfig.getAppConfig(getApplicationContext()));
		}
	}
	

	protected void loadTerms() {
		// Nine entries: index 0 is the "all terms" label, and each index i from 1 to 8 shows
		// format applied to i while termNames[i] holds the digit, e.g. i = 3 stores "3".
		termNames = new String[9];
		
		OptionList optionList = new OptionList(this);
		String format = getString(R.string.str_tv_format_term_text);
		
		for (int i = 0; i < termNames.length; i++) {
			if (i != 0) {
				optionList.addOption(String.format(format, i));
				termNames[i] = i+"";
			} else {
				String chooseAll = getString(R.string.str_tv_all_term_text);
				
				optionList.addOption(chooseAll);
				termNames[i] = chooseAll;
			}
		}
		
		showTerms(optionList);
	}
	
	public void clearMajors(){
		// Both the shared manager and the local reference are cleared, so the next loadMajors
		// sends a new request.
		CoursetaskDataManager.getInstance().clearMajors();
		majorData = null;
	}
	
	public void clearDirections(){
		// Clearing directionData lets loadDirections send a new request, since it does nothing
		// while directionData is set.
		CoursetaskDataManager.getInstance().clearDirections();
		directionData = null;
	}

	@Override
	public void onGradesFailed(String reason) {
		showGradesError();
	}
	
	
	
	
	
	protected void loadGrades(){
		// Same cache-or-request pattern as loadInstitutes, answered through onGradesLoaded.
		if(gradeData!=null){
			OptionList optionList = new OptionList(this);
			for (int i = 0; i < gradeData.getGradeList().size(); i++) {
				optionList.addOption((String)gradeData.getGradeList().get(i));
			}
			
			showGrades(optionList);
		} else {
			showRequestLoading();
			new GradeListRequest(this, this, ServerConfig.getServerAddress(this)+"/zftal-mobile/webservice/jw/EducationalPortXMLService",AppConfig.getAppConfig(getApplicationContext()));
		}
		
	}
	
	protected void openResults() {
		// Full screen is switched on before the checks, and every rejected branch switches it back
		// off and shows the same tip toast.
		AppState.getInstance().setFullScreen(true);
		
		Intent intent = new Intent(this, CoursetaskResultPage.class);
		// Each value comes from its selected index, so an unset index yields "".
		String instituteName = getInstituteNameAt(instituteIndex); 
	    String zyfxmc        = getDirectionNameAt(directionIndex);
		String majorName = getMajorNameAt(majorIndex); 
		String majorValue = getMajorValueAt(majorIndex);
		String grade = getGradeAt(gradeIndex); 
		String semester = getTermAt(semesterIndex);
		// The first check looks at the institute name against the "all" label and requires a major
		// name; major, direction, grade and semester are then checked in turn, and the page starts
		// only when all pass.
		if(instituteName == getString(R.string.str_tv_all_text)
				|| (majorName == ""||majorName == null)){
			AppState.getInstance().setFullScreen(false);
			Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
		}else{
			intent.putExtra("instituteName", instituteName);
			// Major name and value are added only for a real major, not the "all" label or "".
			if(majorName != null && !majorName.equals(getString(R.string.str_tv_all_text))&&!majorName.equals("")){
				intent.putExtra("majorName", majorName);
				intent.putExtra("majorValue", majorValue);
				if(zyfxmc==null){
					AppState.getInstance().setFullScreen(false);
					Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
				}else{
					intent.putExtra("zyfxmc", zyfxmc);
					// The grade must be a real grade, not the "all" label or "".
					if(grade != null && !grade.equals(getString(R.string.str_tv_all_text))&&!grade.equals("")){
						intent.putExtra("grade", grade);
						// The semester value is a termNames entry, so index 0 holds the "all
						// terms" label rather than a number and is rejected here.
						if(semester != null && !semester.equals(getString(R.string.str_tv_all_term_text)) && !semester.equals("")){
							intent.putExtra("semester", semester);
							intent.putExtra("title", title);//用于页面头部标题的显示
							// Only this path starts the result page, carrying institute, major,
							// major value, direction, grade, semester and title.
							startActivity(intent);
						}else{
							AppState.getInstance().setFullScreen(false);
							Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
						}
					}else{
						AppState.getInstance().setFullScreen(false);
						Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
					}
				}
			}else{
				AppState.getInstance().setFullScreen(false);
				Toast.makeText(this, getString(R.string.str_tv_all_text_tips), 2000).show();
			}
		}
		

	}

	public void setTermIndex(int termIndex) {
		this.termIndex = termIndex;
	}

	public void setInstituteIndex(int instituteIndex) {
		this.instituteIndex = instituteIndex;
	}

	public void setMajorIndex(int majorIndex) {
		this.majorIndex = majorIndex;
	}
	public void setDirectionIndex(int directionIndex) {
		this.directionIndex = directionIndex;
	}
	public void setGradeIndex(int gradeIndex) {
		this.gradeIndex = gradeIndex;
	}
	public void setSemesterIndex(int semesterIndex) {
		this.semesterIndex = semesterIndex;
	}
	public int getInstituteCount() {
		// Counts are 0 while the data or its list is null, which the range checks in the getters
		// rely on.
		return instituteData == null || instituteData.getInstituteList() == null?0:instituteData.getInstituteList().size();
	}
	
	public int getDirectionCount() {
		return directionData==null||directionData.getDirectionList()==null?0:directionData.getDirectionList().size();
	}
	
	public int getGradeCount() {
		return gradeData==null||gradeData.getGradeList()==null?0:gradeData.getGradeList().size();
	}

	public int getMajorCount() {
		return majorData == null || majorData.getMajorList() == null?0:majorData.getMajorList().size();
	}

	public int getTermCount() {
		// 9 after loadTerms, 0 before it and after onDestroy.
		return termNames == null?0:termNames.length;
	}
	public int getTermIndex() {
		return termIndex;
	}
	public int getInstituteIndex() {
		return instituteIndex;
	}
	public int getMajorIndex() {
		return majorIndex;
	}

	public int findInstituteIndex() {
		// Returns 0 with no institutes; otherwise matches the UserInfoData getAvatarUrl value
		// against institute names through findIndex.
		if(instituteData==null){
			return 0;
		}else{
			String currentVal = UserInfoData.initInstance(this)
					.getAvatarUrl();
			return findIndex(instituteData.getInstituteList(), currentVal);
		}
		
	}
	public int findDirectionIndex() {
		int index = 0;
		if(directionData!=null){ //首先判断专业方向列表是否为null，防止后续调用方法出现错误时无法跳转

			String currentVal = UserInfoData.initInstance(this)
					.getMobile();
			
			// A missing or empty cached value keeps index 0, without the placeholder shift
			// findIndex would apply.
			if(currentVal==null ||"".equals(currentVal)){
				//如果缓存中专业方向对应的值为null或空字符串，则直接为默认值
				index = 0;
			}else{
				index = findIndex(directionData.getDirectionList(), currentVal);
			}
		}

		return index;
	}



	public int findMajorIndex() {
		// Matches the UserInfoData getToken value against major names.
		if(majorData==null){
			return 0;
		}else{
			String currentVal = UserInfoData.initInstance(this)
					.getToken();
			return findIndex(majorData.getMajorList(), currentVal);
		}
	}




	public int findGradeIndex() {
		// Matches the UserInfoData getClassId value against the grade strings.
		if(gradeData==null){
			return 0;
		}else{
			String currentVal = UserInfoData.initInstance(this)
					.getClassId();
			return findIndex(gradeData.getGradeList(), currentVal);
		}
	}




	public int findSemesterIndex() {
		// Matches getPhone against termNames, so a cached "3" selects index 3 and a missing value
		// gives 0.
		if(termNames==null){
			return 0;
		}else{
			String currentVal = UserInfoData.initInstance(this)
					.getPhone();
			return findIndex(Arrays.asList(termNames), currentVal);
		}
	}






	@Override
	public void onGradesLoaded(CoursetaskDataManager cdata) {
		// Grades are plain strings, so each list entry goes into the option list as it is.
		showLoading();
		if(cdata == null){
			return;
		}
		this.gradeData = cdata;
		OptionList optionList = new OptionList(this);
		
		for (int i = 0; i < cdata.getGradeList().size(); i++) {
			optionList.addOption((String)cdata.getGradeList().get(i));
		}
		
		showGrades(optionList);
	}
	
	@Override
	protected void onDestroy() {
		// The local caches and the shared manager are cleared, so a new search screen fetches its
		// lists again.
		super.onDestroy();
		instituteData = null;
		majorData = null;
		gradeData = null;
		termNames = null;
		CoursetaskDataManager.getInstance().clearAll();
	}
}
