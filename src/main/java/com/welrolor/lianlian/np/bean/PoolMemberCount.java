package com.welrolor.lianlian.np.bean;

import java.io.Serializable;

/**
 * How many members a pool holds.
 */
public class PoolMemberCount implements Serializable {
    private String poolName;
    private String poolCount;

    public String getPoolName() {
        return poolName;
    }

    public String getPoolCount() {
        return poolCount;
    }
}
