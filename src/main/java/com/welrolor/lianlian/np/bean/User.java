package com.welrolor.lianlian.np.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * A member of staff as the pickers list them (id, name, login name, department). pyName is the upper-case
 * first letter of the name's pinyin ("a" for others), set by the app; lists sort by it (A..Z, then "a").
 * Two users are equal when their ids are.
 */
public class User implements Serializable, Comparable<User> {
    private String id;
    private String name;
    private String username;
    private String deptName;
    private String pyName;

    @Override
    public int compareTo(User o) {
        if (pyName == null) {
            return o.pyName == null ? 0 : 1;
        }
        if (o.pyName == null) {
            return -1;
        }
        return pyName.compareTo(o.pyName);
    }

    /** The same member of staff: same id (users picked on one screen are compared with another's rows). */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof User)) {
            return false;
        }
        return Objects.equals(id, ((User) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getPyName() {
        return pyName;
    }

    public void setPyName(String pyName) {
        this.pyName = pyName;
    }
}
