/*
 * Checks that CachingConfigurationProvider answers a repeated load of one storage-file descriptor
 * from its cache, and passes every load through when caching is off, the expiration duration is
 * zero, or the descriptor is a URL descriptor. CountingProvider wraps the real OData provider to
 * count the calls that reach it and keep the last descriptor, and each test reads that count after
 * its loads.
 */
package com.telmerex.odata.delivery.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationProvider;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.ResourceDescriptor;
import com.sdl.delivery.configuration.XPathConfigurationPath;
import com.telmerex.odata.delivery.configuration.cache.CacheProvider;

import javax.cache.Cache;

import org.junit.jupiter.api.Test;

class CachingConfigurationProviderTest extends ConfigurationServiceTestBase {

    /**
     * Counts the calls that reach the OData provider.
     */
    private static class CountingProvider implements ConfigurationProvider<ResourceDescriptor> {
        private final ODataConfigurationProvider provider = new ODataConfigurationProvider();
        private int calls;
        private ResourceDescriptor last;

        @Override
        public ConfigurationResource provide(ResourceDescriptor resourceDescriptor) throws ConfigurationException {
            // Counts before delegating, so a call that fails in the wrapped provider is still
            // counted.
            calls++;
            last = resourceDescriptor;
            return provider.provide((ODataResourceDescriptor) resourceDescriptor);
        }

        @Override
        public boolean supports(ResourceDescriptor resourceDescriptor) {
            return provider.supports(resourceDescriptor);
        }
    }

    /**
     * JUnit creates a new test instance for each test method by default, so the count starts at
     * zero in every test.
     */
    private final CountingProvider counting = new CountingProvider();
    private final CachingConfigurationProvider caching = new CachingConfigurationProvider(counting);

    /**
     * Returns the running total of calls, not just this pair's, so a second call in the same test
     * adds to the first one's count.
     */
    private int callsForTwoProvides(String configRepoAttributes) throws Exception {
        ODataResourceDescriptor descriptor = new ODataResourceDescriptor(
                storageFile("ServiceUri=\"" + service.getServiceUri() + "\" " + configRepoAttributes), "Web");
        caching.provide(descriptor);
        caching.provide(descriptor);
        return counting.calls;
    }

    @Test
    void aSecondLoadComesFromTheCache() throws Exception {
        ODataResourceDescriptor descriptor = new ODataResourceDescriptor(
                storageFile("ServiceUri=\"" + service.getServiceUri() + "\" CacheEnabled=\"true\""), "ContentService");
        XPathConfigurationPath path = new XPathConfigurationPath("/Property[@Key='timeout']");

        ConfigurationResource first = caching.provide(descriptor);
        ConfigurationResource second = caching.provide(descriptor);

        // Both loads give the same values, yet only the first reached the wrapped provider.
        assertEquals(1, counting.calls);
        assertEquals("30", first.getConfiguration(path).getValue("Value").asString());
        assertEquals("30", second.getConfiguration(path).getValue("Value").asString());
    }

    @Test
    void aCacheFromAnUnconfiguredProviderKeepsItsEntries() {
        // Builds a cache through a fresh CacheProvider given no configuration, and checks that an
        // entry put into it can be read back.
        Cache<String, String> cache = new CacheProvider().provideCacheForClass(String.class, String.class, "unconfigured");
        cache.put("key", "value");

        assertEquals("value", cache.get("key"));
    }

    @Test
    void withoutCachingEveryLoadGoesToTheWrappedProvider() throws Exception {
        // Caching off sends both loads through, giving 2; a zero expiration duration keeps nothing
        // either, so the second pair adds 2 more for a total of 4.
        assertEquals(2, callsForTwoProvides("CacheEnabled=\"false\""));
        assertEquals(4, callsForTwoProvides("CacheEnabled=\"true\" CacheExpirationDuration=\"0\""));

        // Built from the service URI alone, with no storage file to read; the load reaches the
        // wrapped provider, raising the count to 5, and the same descriptor object arrives there.
        ODataURLDescriptor noStorageFile = new ODataURLDescriptor(service.getServiceUri(), "Web");
        caching.provide(noStorageFile);
        assertEquals(5, counting.calls);
        assertSame(noStorageFile, counting.last);
    }
}
