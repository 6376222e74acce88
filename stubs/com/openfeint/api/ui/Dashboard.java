// Stand-in for the OpenFeint leaderboard service: notes which screen was opened.
package com.openfeint.api.ui;

public class Dashboard {
    public static String opened;

    public static void open() {
        opened = "dashboard";
    }

    public static void openLeaderboards() {
        opened = "leaderboards";
    }
}
