// Stand-in for the cocos2d-x engine: keeps the package name.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
    public String packageName;

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
