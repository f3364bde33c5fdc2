/*
 * Serves configuration resources through a JCache cache keyed by the descriptor's resource name
 * when the ConfigRepository section of a storage XML file turns caching on, and otherwise passes
 * each request straight to the wrapped provider. provide reads the storage file named by the
 * descriptor, builds properties from its /ConfigRepository section and asks useCache whether to
 * cache. The wrapped provider must be set, by constructor or setter, before provide runs, because
 * every path that is not a cache hit ends in it.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationPath;
import com.sdl.delivery.configuration.ConfigurationProvider;
import com.sdl.delivery.configuration.ConfigurationProviderWrapper;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.sdl.delivery.configuration.ResourceDescriptor;
import com.sdl.delivery.configuration.XPathConfigurationPath;
import com.sdl.delivery.configuration.xml.XMLConfigurationReader;
import com.sdl.delivery.configuration.xml.XMLConfigurationReaderImpl;
import com.telmerex.odata.client.property.PropertyUtils;
import com.telmerex.odata.delivery.configuration.cache.CacheProvider;

import java.io.Serializable;
import java.util.Properties;

import javax.cache.Cache;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Configuration provider wrapper that caches configuration resources when caching is enabled in the
 * ConfigRepository section of the storage configuration. Falls back to the wrapped provider otherwise.
 */
public class CachingConfigurationProvider implements ConfigurationProviderWrapper {

    private static final Logger LOG = LoggerFactory.getLogger(CachingConfigurationProvider.class);
    /**
     * Section whose values switch caching on and carry the cache settings handed to the cache
     * factory.
     */
    private static final ConfigurationPath CONFIG_REPO_CONFIG_PATH = new XPathConfigurationPath("/ConfigRepository");

    /**
     * Answers every lookup not served from the cache; it is null after the no-argument constructor
     * until setConfigurationProvider is called.
     */
    private ConfigurationProvider configurationProvider;
    private XMLConfigurationReader configurationReader = new XMLConfigurationReaderImpl();
    /**
     * The same factory instance is configured by provide and returned by getCacheFactory.
     */
    private CacheProvider cacheFactory = new CacheProvider();

    public CachingConfigurationProvider() {
    }

    public CachingConfigurationProvider(ConfigurationProvider configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    @Override
    public ConfigurationResource provide(ResourceDescriptor resourceDescriptor) throws ConfigurationException {
        Preconditions.checkNotNull(resourceDescriptor, "Resource descriptor is required");

        String storageXmlFileName
                = resourceDescriptor.getProperty("storageConfigFileName");
        // Without a storage file name no cache settings can be read, so the delegate answers
        // directly; an empty name is treated like an absent one.
        if (Strings.isNullOrEmpty(storageXmlFileName)) {
            LOG.trace("Storage XML file name with cache settings is not defined, cache will not be used.");
            return configurationProvider.provide(resourceDescriptor);
        }

        Configuration storageConfig = configurationReader.readConfiguration(storageXmlFileName);

        // Set once the ConfigRepository properties are built. A ConfigurationException before that
        // point means the repository is not configured and triggers the fallback below. One raised
        // afterwards, by the cache factory, the cache or the delegate, is rethrown instead.
        boolean configRepoRead = false;
        try {
            Configuration configRepoConfig = storageConfig.getConfiguration(CONFIG_REPO_CONFIG_PATH);

            Properties configRepoProperties = new ClientPropertiesBuilder(configRepoConfig).build();
            configRepoRead = true;

            if (useCache(configRepoProperties)) {
                LOG.trace("Caching is enabled. Using it for configuration resource");

                // Configuration runs on every call that uses the cache, and always before
                // provideCacheForClass.
                cacheFactory.configure(configRepoProperties, false);
                Cache<Serializable, ConfigurationResource> cache
                        = cacheFactory.provideCacheForClass(Serializable.class, ConfigurationResource.class);
                Serializable cacheKey = getKey(resourceDescriptor);

                ConfigurationResource cachingConfigurationResource = cache.get(cacheKey);

                if (cachingConfigurationResource != null) {
                    LOG.trace("Getting configuration resource from cache by key {}", cacheKey);
                    return cachingConfigurationResource;
                } else {

                    // On a miss the delegate's result is stored, so a later call with the same key
                    // returns it without asking the delegate while the entry stays in the cache.
                    ConfigurationResource configurationResource = configurationProvider.provide(resourceDescriptor);

                    LOG.trace("Putting configuration resource into cache with key {}", cacheKey);
                    cache.put(cacheKey, configurationResource);

                    return configurationResource;
                }

            } else {
                LOG.trace("Caching is disabled, getting configuration resource using provider");
                return configurationProvider.provide(resourceDescriptor);
            }
        } catch (ConfigurationException e) {
            // Once the repository section was read, a failure belongs to caching or the delegate,
            // so it propagates instead of being masked by the fallback.
            if (configRepoRead) {
                throw e;
            }
            LOG.info("Configuration Repository not configured.");
            return configurationProvider.provide(resourceDescriptor);
        }
    }

    @Override
    public boolean supports(ResourceDescriptor resourceDescriptor) {
        // Any non-null descriptor is accepted, whatever its type.
        return resourceDescriptor != null;
    }

    /**
     * Cache key generator function
     *
     * @param resourceDescriptor resource descriptor
     * @return key for the resource descriptor
     */
    public Serializable getKey(ResourceDescriptor resourceDescriptor) {
        // Only resourceName forms the key, so descriptors that differ in other properties share
        // one cache entry.
        return resourceDescriptor.getProperty("resourceName");
    }

    /**
     * Caching needs CacheEnabled to be exactly "true" (case-sensitive; absent counts as "false")
     * and an expiration duration that is absent or positive. Example: CacheEnabled=true with
     * CacheExpirationDuration=0 disables caching, while a duration of 300 or no duration keeps it
     * on.
     */
    private boolean useCache(Properties configRepoProperties) {
        Long expirationDuration = PropertyUtils.getLongProperty(configRepoProperties.getProperty("CacheExpirationDuration"));

        return configRepoProperties.getProperty("CacheEnabled", "false").equals("true")
                && (expirationDuration == null || expirationDuration.longValue() > 0);
    }

    public void setConfigurationProvider(ConfigurationProvider configurationProvider) {
        this.configurationProvider = configurationProvider;
    }

    public CacheProvider getCacheFactory() {
        return cacheFactory;
    }
}
