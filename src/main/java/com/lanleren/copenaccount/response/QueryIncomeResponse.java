/*
 * Extends BaseResponse with a nested payload of three money amounts kept as strings: all-day,
 * today and yesterday.
 */
package com.lanleren.copenaccount.response;

import com.lanleren.copenaccount.base.BaseResponse;
import com.lanleren.copenaccount.utils.StringUtils;

public class QueryIncomeResponse extends BaseResponse {
    private Data data;

    /**
     * Returns the payload as stored, null until setData runs, so callers should check it before
     * using the Data getters.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Setters store the strings unchanged; each getter passes its field through
     * StringUtils.checkNull, so that check runs on every read rather than on write.
     */
    public static class Data {
        private String allDayMoney;
        private String todayMoney;
        private String yesterdayMoney;

        public String getAllDayMoney() {
            return StringUtils.checkNull(allDayMoney);
        }

        public void setAllDayMoney(String allDayMoney) {
            this.allDayMoney = allDayMoney;
        }

        public String getTodayMoney() {
            return StringUtils.checkNull(todayMoney);
        }

        public void setTodayMoney(String todayMoney) {
            this.todayMoney = todayMoney;
        }

        public String getYesterdayMoney() {
            return StringUtils.checkNull(yesterdayMoney);
        }

        public void setYesterdayMoney(String yesterdayMoney) {
            this.yesterdayMoney = yesterdayMoney;
        }
    }
}
