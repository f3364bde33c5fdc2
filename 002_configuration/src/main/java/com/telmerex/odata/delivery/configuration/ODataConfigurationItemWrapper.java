/*
 * Presents an OData ConfigurationItem tree through the delivery Configuration interface, so code
 * that reads configuration through that interface can read repository items. The children of an
 * item are its "using" set. Its values are its ConfigurationValues, each converted to a
 * StringValue. Path lookups consume fragments one at a time: a fragment matching the current
 * item's name is skipped, and otherwise the matching child, optionally filtered by a key and
 * value, becomes the current item. Wrappers are created on demand and hold no state besides the
 * wrapped item.
 */
package com.telmerex.odata.delivery.configuration;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.base.Strings;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationPath;
import com.sdl.delivery.configuration.ConfigurationPathFragment;
import com.sdl.delivery.configuration.Value;
import com.sdl.delivery.configuration.values.StringValue;
import com.telmerex.odata.datalayer.model.ConfigurationItem;
import com.telmerex.odata.datalayer.model.ConfigurationValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Wrapper for the OData {@link com.telmerex.odata.datalayer.model.ConfigurationItem}.
 * Implements Configuration and allows be used in ODataConfigurationProvider for resolving of configuration items
 */
public class ODataConfigurationItemWrapper implements Configuration {
    private ConfigurationItem configurationItem;

    public ODataConfigurationItemWrapper(ConfigurationItem configurationItem) {
        Preconditions.checkNotNull(configurationItem, "ConfigurationItem should not be null");
        this.configurationItem = configurationItem;
    }

    @Override
    public String getName() {
        return configurationItem.getName();
    }

    @Override
    public Configuration getConfiguration(ConfigurationPath path) throws ConfigurationException {
        Preconditions.checkNotNull(path, "The path is null");
        // The fragment list is consumed in place by remove calls during the walk, so it must be
        // mutable.
        return getConfigurationRecursively(path.getConfigurationPathFragments());
    }

    @Override
    public Configuration getConfiguration(final String childName) throws ConfigurationException {
        Preconditions.checkNotNull(childName, "The child name is null");
        Set<ConfigurationItem> children = configurationItem.getUsing();
        // Only the first match in the set's iteration order is used, so with duplicate names the
        // returned child depends on that order. No match gives null, unlike path lookups, which
        // throw.
        Set<ConfigurationItem> namedItems = Sets.filter(children, new Predicate<ConfigurationItem>() {
            @Override
            public boolean apply(ConfigurationItem input) {
                return input.getName().equals(childName);
            }
        });
        ConfigurationItem namedItem = Iterables.getFirst(namedItems, null);
        return namedItem != null ? new ODataConfigurationItemWrapper(namedItem) : null;
    }

    /**
     * Empty fragments end the walk at this item. A fragment naming this item itself is passed over,
     * and the fragments after it are followed from this item.
     */
    private Configuration getConfigurationRecursively(List<ConfigurationPathFragment> pathFragments) throws ConfigurationException {
        // The walk ends at the item reached when no fragments remain.
        if(pathFragments.isEmpty()) {
            return this;
        }
        // Get the next fragment
        ConfigurationPathFragment pathFragment = pathFragments.remove(0);

        // Example: on an item named ConfigRepository, the path /ConfigRepository/Foo first drops
        // ConfigRepository as this item's own name, then looks Foo up among its children.
        if(pathFragment.getName().equals(getName())) {
            return getConfigurationRecursively(pathFragments);
        }

        // getItem throws when no child matches, so a bad path fails here rather than returning
        // null.
        ODataConfigurationItemWrapper item = getItem(pathFragment);
        return item.getConfigurationRecursively(pathFragments);
    }

    private ODataConfigurationItemWrapper getItem(ConfigurationPathFragment pathFragment) throws ConfigurationException {
        // Children are grouped by name; the multimap keeps same-named children in the order the
        // using set yields them.
        ArrayListMultimap<String, ConfigurationItem> childItems = ArrayListMultimap.create();
        for(ConfigurationItem item : configurationItem.getUsing()) {
            childItems.put(item.getName(), item);
        }
        List<ConfigurationItem> items = childItems.get(pathFragment.getName());
        for(ConfigurationItem item : items) {
            ODataConfigurationItemWrapper configuration = new ODataConfigurationItemWrapper(item);
            // With a key, the fragment's value is compared by equals against the child's Value for
            // that key, and non-matching children are skipped.
            if(!Strings.isNullOrEmpty(pathFragment.getKey())) {
                if (pathFragment.getValue().equals(configuration.getValue(pathFragment.getKey()))) {
                    return configuration;
                }
                continue;
            }
            // Without a key, the first child with the fragment's name is taken.
            return configuration;
        }
        throw new ConfigurationException("Can't find needed item");
    }

    @Override
    public List<Configuration> getConfigurations(ConfigurationPath path) throws ConfigurationException {
        Preconditions.checkNotNull(path, "The path should not be null");
        List<ConfigurationPathFragment> pathFragments = path.getConfigurationPathFragments();
        // Remove last
        ConfigurationPathFragment lastStep = pathFragments.remove(path.getConfigurationPathFragments().size() - 1);
        // The cast holds because the recursive walk returns only this wrapper or other wrappers.
        ODataConfigurationItemWrapper configuration = (ODataConfigurationItemWrapper) getConfigurationRecursively(pathFragments);
        return configuration.getConfigurations(lastStep);
    }

    @Override
    public List<Configuration> getConfigurations() throws ConfigurationException {
        List<Configuration> children = new ArrayList<>();
        // Every direct child is returned, whatever its name.
        for(ConfigurationItem item : configurationItem.getUsing()) {
            children.add(new ODataConfigurationItemWrapper(item));
        }
        return children;
    }

    private List<Configuration> getConfigurations(ConfigurationPathFragment pathFragment) throws ConfigurationException {
        ArrayListMultimap<String, ConfigurationItem> childItems = ArrayListMultimap.create();
        for(ConfigurationItem item : configurationItem.getUsing()) {
            childItems.put(item.getName(), item);
        }
        // The fragment's key and value are ignored here: all children with the name are returned,
        // and the list is empty when none match.
        List<ConfigurationItem> items = childItems.get(pathFragment.getName());
        List<Configuration> configurations = new ArrayList<>();
        for(ConfigurationItem item : items) {
            Configuration configuration = new ODataConfigurationItemWrapper(item);
            configurations.add(configuration);
        }

        return  configurations;
    }

    @Override
    public boolean hasValue(String name) throws ConfigurationException {
        // hasValue and getValue rebuild the whole value map on each call.
        return getValues().containsKey(name);
    }

    @Override
    public Value getValue(String name) throws ConfigurationException {
        return getValues().get(name);
    }

    @Override
    public Map<String, Value> getValues() throws ConfigurationException {
        Map<String, Value> values = new HashMap<>();
        List<ConfigurationValue> configurationValues = configurationItem.getValues();
        for(ConfigurationValue configurationValue : configurationValues) {
            // If two values share a name, the later one in list order overwrites the earlier.
            values.put(configurationValue.getName(), new StringValue(configurationValue.getValue()));
        }
        return values;
    }
}
