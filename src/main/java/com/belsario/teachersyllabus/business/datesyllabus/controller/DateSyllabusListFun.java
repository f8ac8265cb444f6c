/*
 * Base activity holding the helpers the date syllabus list page uses. It passes itself to addView
 * when constructed, and back() delegates to backView(). formatLessonTime builds one display line
 * from a course's weeks, weekday and sections. distinctDates and filterByDate work as a pair: the
 * first collects each date once, and the second picks out the courses for one of those dates, so a
 * page can group courses under per-date headers.
 */
package com.belsario.teachersyllabus.business.datesyllabus.controller;

import com.belsario.AppBaseActivity;
import com.belsario.teachersyllabus.business.model.CourseItem;

import java.util.ArrayList;
import java.util.List;

public abstract class DateSyllabusListFun extends AppBaseActivity
{

    public DateSyllabusListFun()
    {
        addView(this);
    }

    public void back()
    {
        backView();
    }

    public String formatLessonTime(CourseItem item)
    {
        StringBuffer str = new StringBuffer();
        // The weeks field is a comma-separated list, and only its first and last entries are used.
        // For example, "1,2,3" becomes "1-3", and a single "4" stays "4".
        String weeks[] = item.weeks.split(",");
        String tempString = "";
        if(weeks != null && weeks.length > 0)
            if(weeks.length == 1)
                tempString = weeks[0];
            else
                tempString = (new StringBuilder(String.valueOf(weeks[0]))).append("-").append(weeks[weeks.length - 1]).toString();
        else
            tempString = "  ";
        // The week text is wrapped in fixed literals, and a double space separates it from the
        // weekday part.
        str.append("\u7B2C").append(tempString).append("\u5468  ");
        // A null or empty weekday adds nothing. Both remaining branches append the same prefix and
        // the weekday, whatever its length.
        if(item.weekday == null || "".equals(item.weekday))
            str.append("");
        else
        if(item.weekday.length() == 1)
            str.append("\u5468").append(item.weekday);
        else
            str.append("\u5468").append(item.weekday);
        str.append("\uFF08\u7B2C").append(item.sections).append("\u8282\uFF09");
        return str.toString();
    }

    /**
     * Keeps the order in which dates first appear. For example, dates A, B, A, C give A, B, C.
     * Each new date is compared against every date already kept.
     */
    public List distinctDates(List courses)
    {
        List list = new ArrayList();
        for(int i = 0; i < courses.size(); i++)
        {
            String date = ((CourseItem)courses.get(i)).date;
            int j;
            for(j = 0; j < list.size(); j++)
                if(date.equals((String)list.get(j)))
                    break;

            // j reaches list.size() only when the inner loop ended without finding a match.
            if(j == list.size())
                list.add(date);
        }

        return list;
    }

    /**
     * Returns the courses whose date equals the given one, in their input order.
     */
    public List filterByDate(List courses, String date)
    {
        List list = new ArrayList();
        for(int i = 0; i < courses.size(); i++)
            if(((CourseItem)courses.get(i)).date.equals(date))
                list.add((CourseItem)courses.get(i));

        return list;
    }
}
