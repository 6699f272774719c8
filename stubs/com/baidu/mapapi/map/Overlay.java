/* Stand-in for the Baidu map SDK's Overlay (the SDK is not rebuilt here): a thing drawn on a BaiduMap. */
package com.baidu.mapapi.map;

public abstract class Overlay {
}
