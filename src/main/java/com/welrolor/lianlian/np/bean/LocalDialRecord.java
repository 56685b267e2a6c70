package com.welrolor.lianlian.np.bean;

/**
 * A call dialled on this device (the same row as the database module's bean; older DAO).
 */
public class LocalDialRecord extends com.welrolor.database.bean.LocalDialRecord {
}
