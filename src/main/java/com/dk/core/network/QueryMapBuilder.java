package com.dk.core.network;

import java.util.HashMap;

/**
 * Query parameters for Retrofit's @QueryMap. Null values are left out, because Retrofit rejects
 * null entries.
 */
public class QueryMapBuilder {
    private HashMap<String, Object> map = new HashMap<>();

    public static class Builder {
        HashMap<String, Object> map = new HashMap<>();

        public Builder add(final String key, final Object value) {
            if (key != null && value != null)
                map.put(key, value);
            return this;
        }

        public QueryMapBuilder build() {
            return new QueryMapBuilder(this);
        }
    }

    private QueryMapBuilder(QueryMapBuilder.Builder builder) {
        this.map = builder.map;
    }

    public HashMap<String, Object> getMap() {
        return map;
    }
}
