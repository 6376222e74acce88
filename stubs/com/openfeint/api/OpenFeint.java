// Stand-in for the OpenFeint leaderboard service: keeps its settings.
package com.openfeint.api;

import android.content.Context;

public class OpenFeint {
    public static OpenFeintSettings settings;

    public static void initialize(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
        OpenFeint.settings = settings;
    }
}
