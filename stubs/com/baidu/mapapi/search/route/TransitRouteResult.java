/* Stand-in for the Baidu map SDK's TransitRouteResult (its route search is not rebuilt here; no transit search is made). */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
