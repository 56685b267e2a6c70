package com.welrolor.context.bean.base;

import java.util.List;

/**
 * Answer envelope of the paged list queries: one page of rows and the total row count.
 *
 * @param <T> row type
 */
public class ListResponse<T> extends HttpResponse {
    private static final long serialVersionUID = 1L;

    private List<T> rows;

    private Integer total;

    public List<T> getRows() {
        return rows;
    }

    public void setRows(List<T> rows) {
        this.rows = rows;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
