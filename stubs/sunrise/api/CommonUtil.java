/*
 * Stand-in for the ID-card / SIM-card reader SDK (vendor "Sunrise", not served), written for this
 * project from what src/main/java/sunrise and com/renletro call.
 */
package sunrise.api;

/** SDK-wide options: whether card results are handed over as JSON text. */
public final class CommonUtil {

    private static final CommonUtil INSTANCE = new CommonUtil();

    private volatile boolean returnJSON;

    private CommonUtil() {
    }

    public static CommonUtil getInstance() {
        return INSTANCE;
    }

    public boolean isReturnJSON() {
        return returnJSON;
    }

    public void setReturnJSON(boolean returnJSON) {
        this.returnJSON = returnJSON;
    }
}
