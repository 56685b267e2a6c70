// Stand-in for RollingText (com.yy.mobile.rollingtextview), written for this project.
package com.yy.mobile.rollingtextview.strategy;

import java.util.List;

/**
 * Decides which characters a column passes through when it changes from one character to another.
 */
public interface CharOrderStrategy {
    /**
     * @param from   the column's old character (0 for none)
     * @param to     the column's new character (0 for none)
     * @param orders the character orders added to the view
     * @return the characters to show in turn, first {@code from}, last {@code to}
     */
    List<Character> findCharOrder(char from, char to, List<CharSequence> orders);
}
