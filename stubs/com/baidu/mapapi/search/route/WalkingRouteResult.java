/* Stand-in for the Baidu map SDK's WalkingRouteResult (its route search is not rebuilt here; no walking search is made). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
