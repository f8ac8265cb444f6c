/*
 * Parses a course task XML string into one CourseTask. It walks every row child of the root and
 * copies its fields onto the same bean, so with several rows the last row's values remain, and
 * with none an empty bean is returned. College and total hours accept an upper- or lowercase tag
 * and fall back to an empty string. Course code, credit, weekly hours, weeks and assessment mode
 * must be present.
 */
package com.belsario.coursetask.business.coursetask.parser;

import com.belsario.coursetask.business.coursetask.model.CourseTask;

import java.io.ByteArrayInputStream;
import java.util.Iterator;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class CourseTaskParser {

    /**
     * 解析课程任务书信息
     * 
     * @param CourseTaskInfo
     * @throws DocumentException
     */
    public static CourseTask parseCourseTask(String CourseTaskInfo)
            throws DocumentException {
        // External general and parameter entities are disabled so the reader does not resolve
        // outside entity references in the response.
        SAXReader reader = new SAXReader();
        try {
            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // 解析器不支持时保持默认设置
        }
        Document document = reader.read(new ByteArrayInputStream(
                CourseTaskInfo.getBytes()));
        Element root = document.getRootElement();
        CourseTask courseTask = new CourseTask();
        Iterator<?> it = root.elementIterator("row");
        while (it.hasNext()) {
            String college = "";// 开课学院
            Element ele = (Element) it.next();
            // The uppercase KKXY tag is tried first, then lowercase kkxy, then an empty string, so
            // a row without either still parses.
            college = ele.elementText("KKXY");
           
            if (college == null) {
                college = ele.elementText("kkxy");
                if (college == null) {
                    college = "";
                }
            }
            courseTask.setCollege(college.toString());

            // These tags have no fallback: a missing one makes elementText return null, and
            // toString then throws NullPointerException, which ends this parse.
            courseTask.setCourseCode(ele.elementText("kcdm").toString());// 课程代码
            courseTask.setCredit(ele.elementText("xf").toString());// 学分
            courseTask.setHours( ele.elementText("zks").toString());// 周课时
            courseTask.setWeeks( ele.elementText("qzz").toString());// 持续周数
            String totalHours = ele
                    .elementText("ZHXS");
            // Same fallback as the college: ZHXS, then zhxs, then an empty string.
            if (totalHours == null) {
                totalHours = (ele.elementText("zhxs"));
                if (totalHours == null) {
                    totalHours = "";
                }
            }
            courseTask.setTotalHours( totalHours.toString());// 总学时
            courseTask.setAssessmentMode( ele.elementText("khfs").toString());// 考核方式

            // The equals call on the literal tolerates null, and the null check then skips a
            // missing tag; an empty or missing kcxz leaves courseType as it was, null on a new
            // bean.
            if (!"".equals(ele.elementText("kcxz"))
                    && ele.elementText("kcxz") != null)// 课程性质
                courseTask.setCourseType( ele.elementText("kcxz").toString());

            // A missing sfxwk becomes an empty string, matching the field's default.
            String optionalFlag = (ele.elementText("sfxwk"));// 是否选修课
            if (optionalFlag == null) {
                optionalFlag = "";
            }
            courseTask.setOptionalFlag( optionalFlag.toString());
        }
        return courseTask;
    }
}
