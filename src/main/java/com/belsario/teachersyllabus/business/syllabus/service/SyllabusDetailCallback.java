package com.belsario.teachersyllabus.business.syllabus.service;

/**
 * 班级课表请求的回调（与 SyllabusListCallback 相同）
 */
public interface SyllabusDetailCallback extends SyllabusListCallback {
}
