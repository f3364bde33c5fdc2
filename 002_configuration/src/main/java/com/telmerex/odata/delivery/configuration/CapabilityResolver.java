/*
 * Finds Capability implementations registered through Java's ServiceLoader and matches them to
 * area names by reading the ConfigItem annotation on each implementation class. The list is filled
 * once in the constructor, so both lookups walk the same instances in loader order.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.telmerex.odata.datalayer.annotations.ConfigItem;
import com.telmerex.odata.datalayer.model.Capability;

import java.util.ArrayList;
import java.util.List;
import java.util.ServiceLoader;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CapabilityResolver {

    private static final Logger LOG = LoggerFactory.getLogger(CapabilityResolver.class);

    /**
     * Filled once at construction and only read afterwards.
     */
    private final List<Capability> capabilities = new ArrayList<>();

    public CapabilityResolver() {
        Iterables.addAll(capabilities, ServiceLoader.load(Capability.class));
    }

    public Class<?> resolveByResourceName(String resourceName) {
        Preconditions.checkNotNull(resourceName, "Area name not provided");
        Preconditions.checkArgument(!resourceName.isEmpty(), "Area name can not be empty");

        for (Capability capability : capabilities) {
            Class<? extends Capability> cls = capability.getClass();
            ConfigItem configItemAnno = cls.getAnnotation(ConfigItem.class);
            // The first match in loader order wins; implementations without the annotation are
            // skipped.
            if (configItemAnno != null && configItemAnno.area().equals(resourceName)) {
                return cls;
            }
        }
        LOG.warn("No Capability implementation(s) found with the given area name {}", resourceName);
        // Returns null rather than throwing when no area matches, so callers must check the
        // result.
        return null;
    }

    public List<String> getResourceNames() {
        List<String> resourceNames = new ArrayList<>();
        for (Capability capability : capabilities) {
            Class<? extends Capability> cls = capability.getClass();
            ConfigItem configItemAnno = cls.getAnnotation(ConfigItem.class);
            // Duplicates are kept, so two implementations declaring the same area yield that name
            // twice.
            if (configItemAnno != null && !Strings.isNullOrEmpty(configItemAnno.area())) {
                resourceNames.add(configItemAnno.area());
            }
        }
        return resourceNames;
    }

}
