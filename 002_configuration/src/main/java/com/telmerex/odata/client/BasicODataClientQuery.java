/*
 * Carries one query for DefaultODataClient: the entity type whose entity set is read, equality
 * filters by property name, and the navigation properties to expand. A Builder collects these, and
 * build() hands the builder's own map and list to the query rather than copies.
 */
package com.telmerex.odata.client;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BasicODataClientQuery implements ODataClientQuery {

    private final Class<?> entityType;
    private final Map<String, String> filterMap;
    private final List<String> expandParameters;

    private BasicODataClientQuery(Builder builder) {
        this.entityType = builder.entityType;
        this.filterMap = builder.filterMap;
        this.expandParameters = builder.expandParameters;
    }

    @Override
    public Class<?> getEntityType() {
        return entityType;
    }

    @Override
    public Map<String, String> getFilterMap() {
        return filterMap;
    }

    @Override
    public List<String> getExpandParameters() {
        return expandParameters;
    }

    public static class Builder {

        private Class<?> entityType;
        /**
         * Keeps insertion order, so filters are joined into $filter in the order they were added;
         * a second value for the same property replaces the first.
         */
        private final Map<String, String> filterMap = new LinkedHashMap<>();
        private final List<String> expandParameters = new ArrayList<>();

        public Builder withEntityType(Class<?> entityType) {
            this.entityType = entityType;
            return this;
        }

        public Builder withFilterMap(String propertyName, String value) {
            filterMap.put(propertyName, value);
            return this;
        }

        /**
         * Adds one navigation property to expand; call again for each further one.
         */
        public Builder withExpandParameters(String navigationPropertyName) {
            // Duplicates are kept, so adding one name twice lists it twice in $expand.
            expandParameters.add(navigationPropertyName);
            return this;
        }

        /**
         * Each query built from one builder shares that builder's map and list, so filters or
         * expansions added after build() also show up in queries built earlier.
         */
        public BasicODataClientQuery build() {
            return new BasicODataClientQuery(this);
        }
    }
}
