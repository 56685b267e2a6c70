package com.welrolor.lianlian.np.bean.base;

import java.io.Serializable;

/**
 * A list filter (customer or clue search) the search dialogs and menus work on.
 */
public abstract class BaseSearch implements Serializable {
}
