package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.ListResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the member's cards and lessons query: one list (rows) when one kind was asked for, else both kinds
 * apart (cardMap, courseMap) with the company that sold them.
 */
public class CardLessonResponse extends ListResponse<CardLesson> {
    private Group cardMap;
    private Group courseMap;

    public Group getCardMap() {
        return cardMap;
    }

    public Group getCourseMap() {
        return courseMap;
    }

    /**
     * One kind of a member's cards or lessons.
     */
    public static class Group implements Serializable {
        private String companyName;
        private int total;
        private List<CardLesson> rows;

        public String getCompanyName() {
            return companyName;
        }

        public int getTotal() {
            return total;
        }

        public List<CardLesson> getRows() {
            return rows;
        }
    }
}
