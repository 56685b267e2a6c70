package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * A personal lesson a member bought (courseGroupType 2 = one coach to courseGroupMax members).
 */
public class BuyedLesson implements Serializable {
    private Long id;
    private String courseName;
    private String background;
    private Integer courseGroupType;
    private Integer courseGroupMax;

    public Long getId() {
        return id;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getBackground() {
        return background;
    }

    public Integer getCourseGroupType() {
        return courseGroupType;
    }

    public Integer getCourseGroupMax() {
        return courseGroupMax;
    }
}
