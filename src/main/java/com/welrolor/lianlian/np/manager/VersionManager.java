/*
 * Keeps a singleton list of UpdateStrategy objects and runs them on demand. Callers chain
 * addStrategy calls and then call execute, which calls update on each strategy in the order they
 * were added.
 */
package com.welrolor.lianlian.np.manager;

import com.welrolor.lianlian.np.versionmanager.UpdateStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述说明	版本管理器
 * <p>
 * 结构：策略管理
 */

public class VersionManager {
    private static final String TAG = "VersionManager";
    private List<UpdateStrategy> updateStrategies;

    public static VersionManager getInstance() {
        return VersionManagerHolder.INSTANCE;
    }

    private static class VersionManagerHolder {
        private static final VersionManager INSTANCE = new VersionManager();
    }

    /**
     * Creates the list on first use and skips a strategy already present by equals. It returns the
     * singleton so calls can be chained, e.g.
     * getInstance().addStrategy(a).addStrategy(b).execute().
     */
    public VersionManager addStrategy(UpdateStrategy strategy) {
        if (updateStrategies == null) {
            updateStrategies = new ArrayList<>();
        }
        if (!updateStrategies.contains(strategy)) {
            updateStrategies.add(strategy);
        }
        return VersionManagerHolder.INSTANCE;
    }

    public void execute() {
        // If addStrategy was never called, execute does nothing.
        if (updateStrategies != null) {
            for (UpdateStrategy strategy : updateStrategies) {
                strategy.update();
            }
        }
    }
}
