// Stand-in for the OpenFeint leaderboard service: a leaderboard.
package com.openfeint.api.resource;

public class Leaderboard {
    final String resourceID;

    public Leaderboard(String resourceID) {
        this.resourceID = resourceID;
    }
}
