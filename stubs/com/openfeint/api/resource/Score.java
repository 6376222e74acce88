// Stand-in for the OpenFeint leaderboard service: keeps each leaderboard's best score in memory; fails before initialize.
package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

import java.util.HashMap;
import java.util.Map;

public class Score {
    public static final Map<String, Long> bestScores = new HashMap<String, Long>();

    private final long score;

    public Score(long score) {
        this.score = score;
    }

    /**
     * Here scores stay in the in-memory bestScores map; the real OpenFeint service submits them
     * over the network.
     */
    public void submitTo(Leaderboard leaderboard, SubmitToCB cb) {
        if (OpenFeint.settings == null) {
            cb.onFailure("OpenFeint is not initialized");
            return;
        }
        Long best = bestScores.get(leaderboard.resourceID);
        boolean newHighScore = best == null || score > best;
        if (newHighScore) {
            bestScores.put(leaderboard.resourceID, score);
        }
        cb.onSuccess(newHighScore);
    }

    public interface SubmitToCB {
        void onSuccess(boolean newHighScore);

        void onFailure(String exceptionMessage);
    }
}
