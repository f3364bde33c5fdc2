/*
 * Stand-in for the OData configuration service: a small HTTP server that serves the entity sets of a
 * JSON data file in OData JSON, doing the $filter (Prop eq 'value', joined by " and ") and $expand
 * of navigation properties for real. Not the real service; see the README.
 */
package com.telmerex.odata.stubs;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In the data file each entity set is an array of entities keyed by "id"; a navigation property is
 * written {@code "<Nav>@odata.bind": ["<EntitySet>('<id>')", ...]} (a single string when single-valued).
 */
public final class ConfigurationService {

    private static final String BIND = "@odata.bind";
    private static final Pattern CONDITION = Pattern.compile("(\\w+) eq '((?:[^']|'')*)'");
    private static final Pattern REFERENCE = Pattern.compile("(\\w+)\\('((?:[^']|'')*)'\\)");

    private final ObjectMapper mapper = new ObjectMapper();
    private final JsonNode data;
    private final HttpServer server;

    private ConfigurationService(int port, File dataFile) throws IOException {
        data = mapper.readTree(dataFile);
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                respond(exchange, e instanceof IllegalArgumentException ? 400 : 500, e.getMessage());
            }
        });
        server.start();
    }

    /**
     * Starts the service on localhost; port 0 takes a free port.
     */
    public static ConfigurationService start(int port, File dataFile) throws IOException {
        return new ConfigurationService(port, dataFile);
    }

    /**
     * @param args the port and the data file
     */
    public static void main(String[] args) throws IOException {
        ConfigurationService service = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Configuration service stand-in at " + service.getServiceUri());
    }

    public String getServiceUri() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonNode entitySet = data.get(path.substring(path.lastIndexOf('/') + 1));
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        if (entitySet == null || !entitySet.isArray()) {
            respond(exchange, 404, "Unknown entity set: " + path);
            return;
        }
        Map<String, String> conditions = parseFilter(query.get("$filter"));
        // Each item must be a bare navigation name. OData's nested options such as
        // Nav($expand=Other) are not parsed here, so such an item matches no binding and that
        // navigation is silently left out. Other query options such as $select, $top or $orderby
        // are ignored, where an OData service applies them.
        List<String> expand = query.containsKey("$expand") ? Arrays.asList(query.get("$expand").split(",")) : List.of();
        ArrayNode value = mapper.createArrayNode();
        for (JsonNode entity : entitySet) {
            if (matches(entity, conditions)) {
                value.add(expand((ObjectNode) entity.deepCopy(), expand));
            }
        }
        respond(exchange, 200, mapper.writeValueAsString(mapper.createObjectNode().set("value", value)));
    }

    /**
     * @return the property and value of each condition of the filter; none for no filter
     */
    private static Map<String, String> parseFilter(String filter) {
        Map<String, String> conditions = new HashMap<>();
        for (String condition : filter == null ? new String[0] : filter.split(" and ")) {
            Matcher matcher = CONDITION.matcher(condition.trim());
            if (!matcher.matches()) {
                throw new IllegalArgumentException("Unsupported $filter condition: " + condition);
            }
            // A property named twice keeps only its last value, so Id eq 'a' and Id eq 'b' matches
            // the entities whose Id is b, where OData would match none.
            conditions.put(matcher.group(1), matcher.group(2).replace("''", "'"));
        }
        return conditions;
    }

    private static boolean matches(JsonNode entity, Map<String, String> conditions) {
        for (Map.Entry<String, String> condition : conditions.entrySet()) {
            JsonNode property = entity.get(condition.getKey());
            if (property == null || !property.asText().equals(condition.getValue())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces each bound navigation property that the expansion names by the related entities, and
     * leaves out the others.
     */
    private ObjectNode expand(ObjectNode entity, List<String> expand) {
        Iterator<String> names = entity.fieldNames();
        Map<String, JsonNode> expanded = new HashMap<>();
        while (names.hasNext()) {
            String name = names.next();
            if (name.endsWith(BIND)) {
                String navigation = name.substring(0, name.length() - BIND.length());
                JsonNode references = entity.get(name);
                if (expand.contains(navigation)) {
                    if (references.isArray()) {
                        ArrayNode related = mapper.createArrayNode();
                        references.forEach(reference -> related.add(resolve(reference.asText())));
                        expanded.put(navigation, related);
                    } else {
                        expanded.put(navigation, resolve(references.asText()));
                    }
                }
                names.remove();
            }
        }
        return entity.setAll(expanded);
    }

    private JsonNode resolve(String reference) {
        Matcher matcher = REFERENCE.matcher(reference);
        if (matcher.matches() && data.has(matcher.group(1))) {
            for (JsonNode entity : data.get(matcher.group(1))) {
                if (entity.path("id").asText().equals(matcher.group(2).replace("''", "'"))) {
                    // Related entities come back with their own bindings dropped, so this stub
                    // serves only one level of expansion, where OData allows nested $expand.
                    return expand((ObjectNode) entity.deepCopy(), List.of());
                }
            }
        }
        throw new IllegalStateException("Data file binds to no entity: " + reference);
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String parameter : rawQuery.split("&")) {
                String[] pair = parameter.split("=", 2);
                query.put(URLDecoder.decode(pair[0], StandardCharsets.UTF_8),
                        pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static void respond(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
