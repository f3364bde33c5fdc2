/*
 * Hands out JSR-107 caches from the default caching provider's manager, each with access-based
 * expiry and statistics enabled. configure sets the expiry in seconds and decides whether an
 * existing cache of the same name is destroyed and rebuilt. Its settings affect only caches
 * requested after it runs, because provideCacheForClass reads both fields at call time.
 */
package com.telmerex.odata.delivery.configuration.cache;

import com.telmerex.odata.client.property.PropertyUtils;

import java.io.Serializable;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.cache.Cache;
import javax.cache.CacheManager;
import javax.cache.Caching;
import javax.cache.configuration.MutableConfiguration;
import javax.cache.expiry.AccessedExpiryPolicy;
import javax.cache.expiry.Duration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CacheProvider {
    private static final Logger LOG = LoggerFactory.getLogger(CacheProvider.class);

    /**
     * Starts at null, so the five-minute default applies until configure sets a duration.
     */
    private Long expirationDuration;
    private CacheManager cacheManager;
    /**
     * By default an existing cache is reused unchanged.
     */
    private boolean recreateIfExists = false;

    public CacheProvider() {
        // Uses the default provider and its default manager; JSR-107 raises CacheException when
        // the classpath holds no provider or several.
        cacheManager = Caching.getCachingProvider().getCacheManager();
    }

    public void configure(Properties properties, boolean recreateIfExists) {
        // The value is interpreted as seconds when the expiry policy is built.
        this.expirationDuration = PropertyUtils.getLongProperty(
                properties.getProperty("CacheExpirationDuration"));

        this.recreateIfExists = recreateIfExists;
    }

    /**
     * Provide JSR107 Cache for the given key and value classes, creating it if needed.
     *
     * @param cacheKeyClass   Key class
     * @param cacheValueClass Value class
     * @param cacheName       Name of the cache
     * @return Cache instance
     */
    public <K extends Serializable, V extends Serializable> Cache<K, V> provideCacheForClass(Class<K> cacheKeyClass,
                                                                                             Class<V> cacheValueClass, String cacheName) {
        final MutableConfiguration<K, V> cacheConfiguration = new MutableConfiguration<K, V>()
                .setTypes(cacheKeyClass, cacheValueClass)
                .setExpiryPolicyFactory(AccessedExpiryPolicy.factoryOf(this.expirationDuration == null ? Duration.FIVE_MINUTES : new Duration(TimeUnit.SECONDS, this.expirationDuration)))
                .setStatisticsEnabled(true);

        Cache<K, V> resultCache;
        LOG.debug("Cache Manager URI {}", cacheManager.getURI());
        final Cache<K, V> existingCache = cacheManager.getCache(cacheName, cacheKeyClass, cacheValueClass);

        if (existingCache == null) {
            // create new
            resultCache = cacheManager.createCache(cacheName, cacheConfiguration);
            LOG.debug("Created cache {}", resultCache);
        } else {
            if (recreateIfExists) {
                // destroy existing, create cache
                cacheManager.destroyCache(cacheName);
                resultCache = cacheManager.createCache(cacheName, cacheConfiguration);
                LOG.debug("Recreated cache {}", resultCache);
            } else {
                // A reused cache keeps the configuration it was created with, so a changed expiry
                // duration is not applied to it.
                resultCache = existingCache;
                LOG.debug("Returning existing cache {}", resultCache);
            }
        }

        return resultCache;
    }

    public <K extends Serializable, V extends Serializable> Cache<K, V> provideCacheForClass(Class<K> cacheKeyClass,
                                                                                             Class<V> cacheValueClass) {
        // The cache name defaults to the value class's fully qualified name, for example
        // java.lang.String for String values.
        return provideCacheForClass(cacheKeyClass, cacheValueClass, cacheValueClass.getName());
    }
}
