/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): a location
 * update in guidance; the stand-in sends none. */
package com.baidu.navisdk.model.datastruct;

public class LocData {
}
