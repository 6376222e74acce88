// Stand-in for the OpenFeint leaderboard service: its delegate.
package com.openfeint.api;

public interface OpenFeintDelegate {
}
