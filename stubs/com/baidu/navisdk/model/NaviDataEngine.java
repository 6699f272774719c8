/* Stand-in for the Baidu navigation SDK 1.x (a navigation engine, not rebuilt here): its models by name. */
package com.baidu.navisdk.model;

import java.util.HashMap;
import java.util.Map;

public class NaviDataEngine {
    private static final NaviDataEngine instance = new NaviDataEngine();
    private final Map<String, Object> models = new HashMap<String, Object>();

    public static NaviDataEngine getInstance() {
        return instance;
    }

    public void addModel(String name, Object model) {
        models.put(name, model);
    }

    public Object getModel(String name) {
        return models.get(name);
    }
}
