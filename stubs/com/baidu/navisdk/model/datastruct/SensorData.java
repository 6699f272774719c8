/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): a sensor
 * update in guidance; the stand-in sends none. */
package com.baidu.navisdk.model.datastruct;

public class SensorData {
}
