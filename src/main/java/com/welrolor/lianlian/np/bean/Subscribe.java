package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A coach's bookings of a day: number of lessons, hours, and the lessons.
 */
public class Subscribe implements Serializable {
    private String coachName;
    private Integer courseCount;
    private String time;
    private List<SubscribeLesson> list;

    public String getCoachName() {
        return coachName;
    }

    public Integer getCourseCount() {
        return courseCount;
    }

    public String getTime() {
        return time;
    }

    public List<SubscribeLesson> getList() {
        return list;
    }
}
