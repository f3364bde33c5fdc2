/*
 * Checks that CapabilityResolver maps the ContentService area to its capability class, returns
 * null for an unknown name, refuses an empty one and registers exactly four area names.
 */
package com.telmerex.odata.delivery.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.telmerex.odata.datalayer.model.ContentServiceCapability;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.jupiter.api.Test;

class CapabilityResolverTest {

    private final CapabilityResolver resolver = new CapabilityResolver();

    @Test
    void resolvesTheRegisteredCapabilitiesByArea() {
        assertEquals(ContentServiceCapability.class, resolver.resolveByResourceName("ContentService"));
        assertNull(resolver.resolveByResourceName("Unknown"));
        // An empty name throws instead of giving null as an unknown name does.
        assertThrows(IllegalArgumentException.class, () -> resolver.resolveByResourceName(""));
        // Compared as sets, so the order in which getResourceNames lists the names doesn't matter.
        assertEquals(new HashSet<>(Arrays.asList("ContentService", "Deployer", "PreviewWebService", "Web")),
                new HashSet<>(resolver.getResourceNames()));
    }
}
