/*
 * Plain holder for one application record of the app center list. Each field is set and read
 * through its own accessor with no checks, so unset strings stay null and the two int fields stay
 * 0. toString prints only the dept code, name and url.
 */
package com.belsario.business.mh.appcenter.model;

/**
 * 
 *@ClassName: AppInfo
 *@Description: 应用实体类，对应应用中心获取列表中的数据对象
 *
 */
public class AppInfo {
	
	/**应用名称*/
	private String title;
	/**应用类型*/
	private String type;
	/**应用id*/
	private String id;
	/**备用字段*/
	private String remark;
	/**服务编码*/
	private int deptCode;
	/**应用地址*/
	private String url;
	/**备用字段*/
	private String category;
	/**应用名称*/
	private String name;
	/**应用描述*/
	private String summary;
	/**应用描述2，备用字段*/
	private String description;
	/**备用字段*/
	private String status;
	/**备用字段*/
	private String owner;
	/**应用排序号*/
	private int sortOrder;
	/**安装包下载地址*/
	private String downloadUrl;
	/**安装包的应用包名*/
	private String packageName;
	/**安装包文件名*/
	private String fileName;
	
	public String getTitle() {
		return title;
	}
	/**
	 * The parameter name fwbm matches the label toString prints for this same value.
	 */
	public void setDeptCode(int fwbm) {
		this.deptCode = fwbm;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getType() {
		return type;
	}
	public void setSortOrder(int sort_order) {
		this.sortOrder = sort_order;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getDeptCode() {
		return deptCode;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl() {
		return url;
	}
	public String getDownloadUrl() {
		return downloadUrl;
	}
	public void setDownloadUrl(String downloadUrl) {
		this.downloadUrl = downloadUrl;
	}
	/**
	 * This accessor pair reads and writes packageName under the shorter names getPackage and
	 * setPackage.
	 */
	public String getPackage() {
		return packageName;
	}
	public void setPackage(String packageName) {
		this.packageName = packageName;
	}
	public String getFileName() {
		return fileName;
	}
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSummary() {
		return summary;
	}
	public void setSummary(String summary) {
		this.summary = summary;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}
	@Override
	public String toString() {
		// The values follow their labels with no separators, so deptCode 7, name "Mail" and url
		// "m" give "fwbm:7name:Mailurlm". A null name or url prints as "null".
		return "fwbm:"+deptCode+"name:"+name+"url"+url;
	}
}
