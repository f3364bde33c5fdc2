/*
 * Loads entities from an OData service over HTTP. configure must run before any query: it records
 * the service URI and indexes the model classes by the entity set each names. getEntities then
 * resolves the query's type to its configured class, builds the URL through queryString, sends a
 * GET and maps each element of the response's value array through toObject, which recurses into
 * collections and EDM-annotated classes and matches fields to JSON members by edmName.
 */
package com.telmerex.odata.client;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.telmerex.odata.api.edm.annotations.EdmComplex;
import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * OData client over HTTP: sends {@code GET <ServiceUri>/<EntitySet>?$filter=...&$expand=...} and maps
 * each entity of the JSON response's "value" array into the model class of that entity set, filling
 * fields by their EDM property names.
 */
public class DefaultODataClient implements ODataClient {

    /**
     * One HTTP client and one JSON mapper serve every query made through this instance.
     */
    private final HttpClient httpClient = HttpClient.newHttpClient();
    private final ObjectMapper objectMapper = new ObjectMapper();
    /**
     * Filled by configure, from entity set name to model class; a later class naming the same set
     * replaces the earlier one, and classes without EdmEntitySet are left out.
     */
    private final Map<String, Class<?>> entityClassesBySet = new HashMap<>();
    /**
     * Base of every request URI, read from the ServiceUri client property; each query appends "/"
     * and the entity set name to it.
     */
    private String serviceUri;

    @Override
    public void configure(ODataClientComponentsProvider componentsProvider) {
        serviceUri = componentsProvider.getClientProperties().getProperty("ServiceUri");
        for (String className : componentsProvider.getEdmEntityClassNames()) {
            try {
                Class<?> entityClass = Class.forName(className);
                EdmEntitySet entitySet = entityClass.getAnnotation(EdmEntitySet.class);
                if (entitySet != null) {
                    entityClassesBySet.put(entitySet.value(), entityClass);
                }
            } catch (ClassNotFoundException e) {
                // Classes indexed before the failing name stay in the map.
                throw new IllegalArgumentException("EDM class '" + className + "' not found", e);
            }
        }
    }

    @Override
    public List<Object> getEntities(ODataClientQuery query) {
        // A query type passes only if its entity set was configured, and the class then used for
        // mapping is the one configured for that set.
        EdmEntitySet entitySet = query.getEntityType().getAnnotation(EdmEntitySet.class);
        Class<?> entityClass = entitySet == null ? null : entityClassesBySet.get(entitySet.value());
        if (entityClass == null) {
            throw new IllegalArgumentException("No entity set of " + query.getEntityType() + " in the client's model");
        }
        URI uri = URI.create(serviceUri + "/" + entitySet.value() + queryString(query));
        try {
            HttpResponse<String> response = httpClient.send(HttpRequest.newBuilder(uri).GET().build(),
                    HttpResponse.BodyHandlers.ofString());
            // Any status other than 200 fails the call, other 2xx codes included.
            if (response.statusCode() != 200) {
                throw new IllegalStateException("GET " + uri + " failed with HTTP " + response.statusCode());
            }
            List<Object> entities = new ArrayList<>();
            // path() gives a missing node rather than null when there is no "value" member, and
            // iterating that yields nothing, so such a body returns an empty list.
            for (JsonNode entity : objectMapper.readTree(response.body()).path("value")) {
                entities.add(toObject(entity, entityClass));
            }
            return entities;
        } catch (IOException e) {
            throw new IllegalStateException("GET " + uri + " failed: " + e.getMessage(), e);
        } catch (InterruptedException e) {
            // Restores the interrupt flag before wrapping, so callers further up can still see the
            // interruption.
            Thread.currentThread().interrupt();
            throw new IllegalStateException("GET " + uri + " interrupted", e);
        }
    }

    /**
     * Each filter becomes name eq 'value' with single quotes doubled, filters are joined by " and
     * " and expansions by commas, and each expression is URL-encoded. For example Name=it's gives
     * $filter=Name+eq+%27it%27%27s%27; with no filters and no expansions the result is empty,
     * leaving no "?".
     */
    private static String queryString(ODataClientQuery query) {
        List<String> parameters = new ArrayList<>();
        List<String> filters = new ArrayList<>();
        for (Map.Entry<String, String> filter : query.getFilterMap().entrySet()) {
            filters.add(filter.getKey() + " eq '" + filter.getValue().replace("'", "''") + "'");
        }
        if (!filters.isEmpty()) {
            parameters.add("$filter=" + URLEncoder.encode(String.join(" and ", filters), StandardCharsets.UTF_8));
        }
        if (!query.getExpandParameters().isEmpty()) {
            // URLEncoder also encodes the comma, so expansions Item and Values give
            // $expand=Item%2CValues.
            parameters.add("$expand=" + URLEncoder.encode(String.join(",", query.getExpandParameters()), StandardCharsets.UTF_8));
        }
        return parameters.isEmpty() ? "" : "?" + String.join("&", parameters);
    }

    /**
     * Lists and sets are filled element by element, entity and complex types field by field
     * (inherited fields too); anything else is read by Jackson as the field's type.
     */
    private Object toObject(JsonNode json, Type type) throws IOException {
        // A parameterized type is taken as a collection and only its first type argument is used;
        // a Set type gets a LinkedHashSet, which keeps response order, and every other raw type an
        // ArrayList.
        if (type instanceof ParameterizedType) {
            Class<?> collectionType = (Class<?>) ((ParameterizedType) type).getRawType();
            Type elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            Collection<Object> collection = Set.class.isAssignableFrom(collectionType) ? new LinkedHashSet<>() : new ArrayList<>();
            for (JsonNode element : json) {
                collection.add(toObject(element, elementType));
            }
            return collection;
        }
        Class<?> cls = (Class<?>) type;
        // Types with neither EdmEntity nor EdmComplex, such as String, go straight to Jackson.
        if (!cls.isAnnotationPresent(EdmEntity.class) && !cls.isAnnotationPresent(EdmComplex.class)) {
            return objectMapper.treeToValue(json, cls);
        }
        try {
            // Needs a no-argument constructor; without one the ReflectiveOperationException
            // becomes the IllegalStateException below.
            Object object = cls.getDeclaredConstructor().newInstance();
            for (Class<?> c = cls; c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    String name = edmName(field);
                    JsonNode value = name == null ? null : json.get(name);
                    // Members missing from the JSON or set to null leave the field's initial
                    // value, and static fields are never written.
                    if (value != null && !value.isNull() && !Modifier.isStatic(field.getModifiers())) {
                        // Needed because the model fields are private.
                        field.setAccessible(true);
                        // The generic type is passed on so that a List<WebApplication> field is
                        // filled with WebApplication objects rather than whatever Jackson would
                        // make of the array.
                        field.set(object, toObject(value, field.getGenericType()));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't map an entity into " + cls.getName(), e);
        }
    }

    /**
     * @return the EDM name of the field (its own name where the annotation gives none), or null
     * when it is no EDM property
     */
    private static String edmName(Field field) {
        EdmProperty property = field.getAnnotation(EdmProperty.class);
        EdmNavigationProperty navigation = field.getAnnotation(EdmNavigationProperty.class);
        // A field carrying EdmProperty takes its name from that annotation even when
        // EdmNavigationProperty is also present.
        String name = property != null ? property.name() : navigation != null ? navigation.name() : null;
        // Annotation name() values are never null, so null here means neither annotation is
        // present; an empty name falls back to the field name, so ConfigurationValue's id maps to
        // member "id" while its name field maps to "Name".
        return name == null ? null : name.isEmpty() ? field.getName() : name;
    }
}
