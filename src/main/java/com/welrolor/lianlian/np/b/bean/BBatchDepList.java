package com.welrolor.lianlian.np.b.bean;

import com.welrolor.context.bean.base.HttpResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Answer of the staff search of the B edition: the staff found and how many.
 */
public class BBatchDepList extends HttpResponse {
    private Integer count;
    private List<Users> users;

    public Integer getCount() {
        return count;
    }

    public List<Users> getUsers() {
        return users;
    }

    /**
     * A member of staff; equal when the ids are (selection is kept across pages by value).
     */
    public static class Users implements Serializable {
        private Long id;
        private String nickName;
        private String userName;
        private String deptName;
        private String empNum;
        private String depNum = "";//分配数量

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Users)) {
                return false;
            }
            Users other = (Users) o;
            return Objects.equals(id, other.id);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(id);
        }

        public Long getId() {
            return id;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserName() {
            return userName;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getEmpNum() {
            return empNum;
        }

        public String getDepNum() {
            return depNum;
        }

        public void setDepNum(String depNum) {
            this.depNum = depNum;
        }
    }
}
