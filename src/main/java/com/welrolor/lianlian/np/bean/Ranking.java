package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * A ranking of the staff.
 */
public class Ranking extends HttpResponse {
    private List<RankingBean> list;

    public List<RankingBean> getList() {
        return list;
    }

    /**
     * A member of staff's place: name and figures (count total, count1 / count2 by kind).
     */
    public static class RankingBean implements Serializable {
        private String name;
        private int count;
        private int count1;
        private int count2;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }

        public int getCount1() {
            return count1;
        }

        public int getCount2() {
            return count2;
        }
    }
}
