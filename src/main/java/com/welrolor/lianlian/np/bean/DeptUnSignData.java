package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A department's members who did not sign lessons: the department (deptId, its parent pid), how many, and by
 * member of staff.
 */
public class DeptUnSignData implements Serializable {
    private Long deptId;
    private Long pid;
    private String deptName;
    private Integer count;
    private List<DeptUser> users;

    public Long getDeptId() {
        return deptId;
    }

    public Long getPid() {
        return pid;
    }

    public String getDeptName() {
        return deptName;
    }

    public Integer getCount() {
        return count;
    }

    public List<DeptUser> getUsers() {
        return users;
    }

    /**
     * A member of staff with members who did not sign: how many.
     */
    public static class DeptUser implements Serializable {
        private Long userId;
        private String userName;
        private Integer count;

        public Long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public Integer getCount() {
            return count;
        }
    }
}
