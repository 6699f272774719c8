/* Small working replacement for orangegangsters' swipe-refresh library (not served as a jar): the
 * end a swipe refreshes from, and the ends a layout takes swipes at. */
package com.orangegangsters.swiperefreshlayout;

public enum SwipeRefreshLayoutDirection {
    TOP, BOTTOM, BOTH
}
