/*
 * Drives the score list screen: it fetches graded exam results, then the per-course score list,
 * and renders both through abstract view hooks. loadGradeScores starts a GradeScoreConnection
 * whose reply reaches setAllItems, which stores allItems and then calls loadScores. onError also
 * calls loadScores, so the course list is requested whether or not the graded request succeeded.
 * The ScoreSearchConnection reply reaches setScores, which caches the score items and renders both
 * lists. Both lists mix title strings with ScoreItem entries, and openDetail hands course ids,
 * names and terms to the detail screen as parallel arrays.
 */
package com.belsario.scoreinquiry.business.scoreinquiry.controller;

import android.content.Intent;

import com.belsario.AppBaseActivity;
import com.belsario.data.session.SessionManager;
import com.belsario.core.util.AppConfig;
import com.belsario.core.util.ServerConfig;
import com.belsario.scoreinquiry.R;
import com.belsario.scoreinquiry.business.scoreinquiry.model.ScoreItem;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.GradeScoreCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.ScoreListCallback;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.request.GradeScoreConnection;
import com.belsario.scoreinquiry.business.scoreinquiry.protocol.request.ScoreSearchConnection;
import com.belsario.scoreinquiry.business.scoreinquiry.view.ScoreinquiryDetailPage;

import java.util.ArrayList;
import java.util.List;

public abstract class ScoreinquiryListFun extends AppBaseActivity implements GradeScoreCallback,ScoreListCallback {
    /**
     * Reply of the score search: semester strings, each followed by that semester's ScoreItem
     * entries; each setScores call replaces the whole list.
     */
    private List scoreinquiryList = null;
    /**
     * Reply of the graded-exam request, rendered as headers above the course list.
     */
    private List allItems = null;
    /**
     * The ScoreItem entries of scoreinquiryList without the titles, rebuilt by cacheItems.
     */
    private List cachedItems = new ArrayList();
    private List cachedNames = new ArrayList();
    
		
    public ScoreinquiryListFun() {
        super();

        this.addView(this);
    }
    
    /**
     * Linear search that returns the first index whose item matches by semester when isSem is
     * true, and by course otherwise. Non-ScoreItem entries are skipped, and a null list or item
     * gives -1.
     */
    private int indexOfItem(boolean isSem, List items, ScoreItem item) {
        
        
        if (items == null || item == null) {
           
            return -1;
        }

        for (int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if (o != null && o instanceof ScoreItem) {
                ScoreItem s = (ScoreItem)o;
                if (isSem) {
                    if (s.matchesSemester(item)) {
                        return i;
                    }
                } else if (s.matchesCourse(item)) {
                    return i;
                }
            }
        }

        return -1;
    }

    protected int indexOfItem(ScoreItem item) {
        return indexOfItem(false, this.scoreinquiryList, item);
    }
    
    /**
     * pos indexes the mixed list, so a title position returns ""; the size check only guards an
     * empty list, not the range of pos.
     */
    public String getItemId(int pos) {
        if (scoreinquiryList != null && scoreinquiryList.size() > 0) {
            Object o = scoreinquiryList.get(pos);
            if (o instanceof ScoreItem) {
                return ((ScoreItem)o).getId();
            }
        }

        return "";
    }

    public void setItemId(int pos, String id) {
        if (scoreinquiryList != null && scoreinquiryList.size() > 0) {
            Object o = scoreinquiryList.get(pos);
            if (o instanceof ScoreItem) {
                ((ScoreItem)o).setId(id);
            }
        }
    }
        
    /**
     * Runs once for a cached reply and again for the live one when both parse to a non-empty list;
     * each call replaces the list and redraws everything.
     */
    @Override
    public void setScores(List items) {
        this.scoreinquiryList = items;
        
        cacheItems(scoreinquiryList);        
        renderItems(allItems, this.scoreinquiryList);
        hideProgress();
    }
    
    /**
     * refreshList clears the view first, so every call redraws from scratch. In items, each
     * ScoreItem becomes a header by its index and any other entry goes to showToast. In
     * scoresItems, ScoreItem entries become rows and string entries become a term title.
     */
    public void renderItems(List items,List scoresItems) {
    	hideLoading();
        refreshList();
        String xnStr="";
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                Object o = items.get(i);
                if (o instanceof ScoreItem) {
                    addHeader(i, i == size - 1);
                } else {
                    showToast(o.toString());
                }
            }
        }
        if(scoresItems!=null){
        	
        	int size = scoresItems.size();
        	for (int i = 0; i < size; i++) {
        		Object o = scoresItems.get(i);
            	if (o instanceof ScoreItem) {
            		ScoreItem item = (ScoreItem)o;
            		addItem(item, i == size - 1);
            	} else {
            		xnStr=o.toString();
            		// The term code is split at its last '-': "2019-2020-1" gives "2019-2020" and
            		// "1", each followed by a label resource.
            		String year=xnStr.substring(0,xnStr.lastIndexOf("-"));
            		String month=xnStr.substring(xnStr.lastIndexOf("-")+1);
            		xnStr=year+getString(R.string.str_tv_scoreinquiry_search_xnStr) + month+getString(R.string.str_tv_scoreinquiry_search_xqStr);
            		showTitle(xnStr);
            	}
        	}
        }
    }
    
    public String getItemYear(int pos) {
        if (scoreinquiryList != null && scoreinquiryList.size() > 0) {
            Object o = scoreinquiryList.get(pos);
            if (o instanceof ScoreItem) {
                return ((ScoreItem)o).getYear();
            }
        }

        return "";
    }

    /**
     * Score line: a label resource followed by the score.
     */
    public String getItemTitle(int pos) {
        if (scoreinquiryList != null && scoreinquiryList.size() > 0) {
            Object o = scoreinquiryList.get(pos);
            if (o instanceof ScoreItem) {
                return new StringBuilder(String.valueOf(getResources().getString(R.string.str_tv_scoreinquiry_search_name))).append(((ScoreItem)o).getScore()).toString();
            }
        }

        return "";
    }

    public String getItemName(int pos) {
        if (scoreinquiryList != null && scoreinquiryList.size() > 0) {
            Object o = scoreinquiryList.get(pos);
            if (o instanceof ScoreItem) {
                return ((ScoreItem)o).getName();
            }
        }

        return "";
    }

    public String getItemCredit(int pos) {
        if (scoreinquiryList != null && scoreinquiryList.size() > 0) {
            Object o = scoreinquiryList.get(pos);
            if (o instanceof ScoreItem) {
                return new StringBuilder(String.valueOf(getResources().getString(R.string.str_tv_scoreinquiry_search_creditHour))).append(((ScoreItem)o).getCredit()).toString();
            }
        }

        return "";
    }
    
    /**
     * allItems must be stored before loadScores, because setScores renders allItems as the
     * headers.
     */
    @Override
    public void setAllItems(List items) {  	
        this.allItems = items;
        loadScores();     
        
    }
    
   
    
    public abstract void showLoading();

    public abstract void showTitle(String msg);
    
    public abstract void addHeader(int pos, boolean last);
    
    public abstract void addItem(ScoreItem item, boolean last);
    
    public abstract void refreshList();

    public abstract void showToast(String toast);
    
    public abstract void showEmpty();
    
    public abstract void hideLoading();
        
    public abstract void hideProgress();
    
    /**
     * Collects id, name and term only for ScoreItem entries, so array indexes count courses, not
     * positions in the mixed list. If no id matches, no screen opens. Ids containing "*" are sent
     * as "", which the detail screen treats as no data. The extra keys must match those that the
     * detail screen's loadScoreIds reads.
     */
    public void openDetail(String id) {
        if (scoreinquiryList != null) {
            int pos = -1;
            List scoreinquiryIdList = new ArrayList();
            List scoreinquiryNameList=new ArrayList();
            List scoreinquiryXnList=new ArrayList();
            
            for (int i = 0; i < scoreinquiryList.size(); i++) {
                if (scoreinquiryList.get(i) instanceof ScoreItem) {
                    scoreinquiryIdList.add(getItemId(i));
                    scoreinquiryNameList.add(getItemName(i));
                    scoreinquiryXnList.add(getItemYear(i));
                }
            }

            String[] idArray = new String[scoreinquiryIdList.size()];
            String[] nameArray = new String[scoreinquiryNameList.size()];
            String[] xnArray = new String[scoreinquiryXnList.size()];
            
            for (int i = 0; i < scoreinquiryIdList.size(); i++) {
                // Each match overwrites pos, so with duplicate ids the last one wins.
                pos = (id.equals(scoreinquiryIdList.get(i))) ? i : pos;
                if(((String)scoreinquiryIdList.get(i)).indexOf("*")!=-1){
                	idArray[i]="";
                }else{
                	idArray[i] = (String)scoreinquiryIdList.get(i);                	
                }
           	 	nameArray[i]=(String)scoreinquiryNameList.get(i);
           	 	xnArray[i]=(String)scoreinquiryXnList.get(i);
            }
            
            if (pos != -1) {
            	Intent intent = new Intent(ScoreinquiryListFun.this, ScoreinquiryDetailPage.class);
            	intent.putExtra("idList", idArray);
            	intent.putExtra("nameList",nameArray );
            	intent.putExtra("xnList", xnArray);
                intent.putExtra("pos", pos);
            	startActivity(intent);
            }
        }	
    }

    /**
     * An empty filter restores the full render with headers. Otherwise the first pass keeps every
     * title string and each ScoreItem whose name contains str as a case-sensitive substring.
     */
    protected void filterItems(String str) {
        if (scoreinquiryList == null) {
            return;
        }
        if (!"".equals(str)) {		
			List nameList=new ArrayList();
			nameList.clear();
			
			for(int i=0;i<scoreinquiryList.size();i++){
				if(scoreinquiryList.get(i) instanceof ScoreItem){
					if(-1!=((ScoreItem)scoreinquiryList.get(i)).getName().indexOf(str)){
						nameList.add(scoreinquiryList.get(i));
					}
				}else{
					nameList.add(scoreinquiryList.get(i));
					
				}
			}
			List items = new ArrayList();
			
			items.clear();
			// keep a semester title only together with the matching items that follow it
			for(int i=0;i<nameList.size();i++){
				Object curItem=nameList.get(i);
				Object nextItem=(i+1<nameList.size()?nameList.get(i+1):null);
				
				// The last element has no successor and is skipped, so a trailing title is
				// dropped.
				if(curItem==null || nextItem==null){
					continue;
				}
				// Example: [T1, A, T2, T3, B] with A and B as items gives [T1, A, T3, B]. T2 is
				// followed by another title, so it is dropped, and after a run i jumps to the
				// run's last item. An item with no title before it is also dropped.
				int size=i+1;
				if(curItem instanceof String && nextItem instanceof ScoreItem){
					items.add(curItem);
					while(nextItem!=null && nextItem instanceof ScoreItem){
						items.add(nextItem);
						size++;
						nextItem=(size<nameList.size()?nameList.get(size):null);
					}
					i=size-1;
				}
			}
			
			// No headers are passed while filtering, so the graded items disappear until the
			// filter is cleared.
			renderItems(null, items);
		}else{
        	renderItems(allItems, this.scoreinquiryList);
        }        
    }	
    

    public void back() {
    	backView();
    }
    
    /**
     * A failed graded request still loads the course list, which then renders with whatever
     * allItems holds.
     */
    @Override
    public void onError(String msg) {
    	loadScores();
    }
 
    /**
     * Only a failure of the course list request shows the empty view.
     */
    @Override
    public void onRequestFailed(String msg) {
    	showEmpty();
    }
    
    public String getAllItemName(int pos) {
        if (allItems != null && allItems.size() > 0) {
            Object o = allItems.get(pos);
            if (o instanceof ScoreItem) {
                return ((ScoreItem)o).getName();
            }
        }

        return "";
    }

    /**
     * The term text joins xn and xq of the graded item with the two label resources.
     */
    public String getAllItemYear(int pos) {
        if (allItems != null && allItems.size() > 0) {
            Object o = allItems.get(pos);
            if (o instanceof ScoreItem) {
                return new StringBuilder(String.valueOf(((ScoreItem)o).getXn())).append(getResources().getString(R.string.str_tv_scoreinquiry_search_xnStr)).append(((ScoreItem)o).getXq()).append(getResources().getString(R.string.str_tv_scoreinquiry_search_xqStr)).toString();
            }
        }

        return "";
    }

    public String getAllItemTitle(int pos) {
        if (allItems != null && allItems.size() > 0) {
            Object o = allItems.get(pos);
            if (o instanceof ScoreItem) {
                return new StringBuilder(String.valueOf(getResources().getString(R.string.str_tv_scoreinquiry_search_name))).append(((ScoreItem)o).getScore()).toString();
            }
        }

        return "";
    }
    
    
    /**
     * Checks the session and sends the score search; the reply reaches setScores or
     * onRequestFailed. This method does not call showLoading itself.
     */
    protected  void loadScores(){
    	SessionManager sm = SessionManager.getInstance(ScoreinquiryListFun.this);
        sm.checkSession();
        
      
        String url = ServerConfig.getServerHost(ScoreinquiryListFun.this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
        new ScoreSearchConnection(ScoreinquiryListFun.this, this, url, AppConfig.getAppKey(getApplicationContext()));
       
    }
    
    /**
     * Starts the chain: the graded reply goes to setAllItems, which then calls loadScores.
     */
    protected void loadGradeScores() {
        showLoading();
        String url = ServerConfig.getServerHost(ScoreinquiryListFun.this) + "/zftal-mobile/webservice/jw/EducationalPortXMLService";
        new GradeScoreConnection(ScoreinquiryListFun.this, this, url, AppConfig.getAppKey(getApplicationContext()));
            
    }
    
    /**
     * Rebuilds cachedItems in place with only the ScoreItem entries, in their order.
     */
    public void cacheItems(List items) {
        if (cachedItems != null) {
            cachedItems.clear();
        }
        
        if (items != null) {
            int size = items.size();

            for (int i = 0; i < size; i++) {
                Object o = items.get(i);
                if (o instanceof ScoreItem) {
                    ScoreItem item = (ScoreItem)o;
                    if (cachedItems != null) {
                        cachedItems.add(item);
                    }
                }
            }
        }
    }
    
    protected void retryLoad() {
        loadGradeScores();
    }

    public List getCachedItems() {
        return cachedItems;
    }

    /**
     * Reuses the same cachedNames list on each call, so a list returned earlier changes when this
     * runs again; the names follow cachedItems order.
     */
    public List getCachedNames() {
        if(cachedItems ==null || cachedNames == null){
            return null;
        }
        
        cachedNames.clear();
        
        for (int i = 0; i < this.cachedItems.size(); i++) {
            cachedNames.add(((ScoreItem)cachedItems.get(i)).getName());
        }
        
        return cachedNames;
    }
}
