package com.welrolor.lianlian.np.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;
import java.util.List;

/**
 * The fitness home page's figures (texts as shown) and the member count per stage.
 */
public class HomePageStatistics extends HttpResponse {
    private String closedCourse;
    private String totalCourse;
    private String nearWeekCount;
    private String nearMonthCount;
    private String todayPlan;
    private String todayTurnoverCount;
    private String todayContactCount;
    private List<StageStatistics> stageCount;

    public String getClosedCourse() {
        return closedCourse;
    }

    public String getTotalCourse() {
        return totalCourse;
    }

    public String getNearWeekCount() {
        return nearWeekCount;
    }

    public String getNearMonthCount() {
        return nearMonthCount;
    }

    public String getTodayPlan() {
        return todayPlan;
    }

    public String getTodayTurnoverCount() {
        return todayTurnoverCount;
    }

    public String getTodayContactCount() {
        return todayContactCount;
    }

    public List<StageStatistics> getStageCount() {
        return stageCount;
    }

    /**
     * How many members are in a stage.
     */
    public static class StageStatistics implements Serializable {
        private String stage;
        private String count;

        public String getStage() {
            return stage;
        }

        public String getCount() {
            return count;
        }
    }
}
