package com.welrolor.lianlian.np.b.bean;

import java.io.Serializable;

/**
 * The staff picker's query of the B edition: name typed, and the scope (type, useType, useTypeId, deptId,
 * searchIds) the query is limited to.
 */
public class BDepList implements Serializable {
    private String name;
    private String type;
    private String useType;
    private String useTypeId;
    private String deptId;
    private String searchIds;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getUseType() {
        return useType;
    }

    public String getUseTypeId() {
        return useTypeId;
    }

    public String getDeptId() {
        return deptId;
    }

    public String getSearchIds() {
        return searchIds;
    }
}
