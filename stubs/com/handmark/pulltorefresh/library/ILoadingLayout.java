/* Small working replacement for handmark's PullToRefresh library (not served as a jar): the labels
 * a loading layout shows while pulled, ready to release, and refreshing. */
package com.handmark.pulltorefresh.library;

public interface ILoadingLayout {
    void setPullLabel(CharSequence label);

    void setReleaseLabel(CharSequence label);

    void setRefreshingLabel(CharSequence label);
}
