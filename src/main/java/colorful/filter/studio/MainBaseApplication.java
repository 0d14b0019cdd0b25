/*
 * Keeps the running application in a static field set by onCreate, so getInstance returns null
 * before that call.
 */
package colorful.filter.studio;

import android.app.Application;

public class MainBaseApplication extends Application {
    private static MainBaseApplication instance;

    public static MainBaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
