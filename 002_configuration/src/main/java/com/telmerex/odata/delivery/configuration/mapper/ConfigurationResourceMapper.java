/*
 * Turns the flat list of items returned by the OData query into one ConfigurationResource per
 * area. Items are first grouped by area. Within each area, the expanded Using references are
 * replaced by the area's own instances and linked back through UsedBy. The one item that nothing
 * uses becomes the root and is wrapped as the area's Configuration.
 */
package com.telmerex.odata.delivery.configuration.mapper;

import com.google.common.base.Preconditions;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.sdl.delivery.configuration.Configuration;
import com.sdl.delivery.configuration.ConfigurationException;
import com.sdl.delivery.configuration.ConfigurationResource;
import com.telmerex.odata.datalayer.model.ConfigurationItem;
import com.telmerex.odata.delivery.configuration.ODataConfigurationItemWrapper;
import com.telmerex.odata.delivery.configuration.TelmerexConfigurationResource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigurationResourceMapper {

    private static final Logger LOG = LoggerFactory.getLogger(ConfigurationResourceMapper.class);
    /**
     * An area's items must form exactly one tree; more roots than one, or none, is an error.
     */
    private static final int SINGLE_ROOT = 1;

    public Map<String, ConfigurationResource> map(List<ConfigurationItem> items) throws ConfigurationException {
        Preconditions.checkNotNull(items, "Items list should not be null");
        LOG.trace("Initial size of ConfigurationItems list is: " + items.size());

        // Groups the items by area, keeping duplicates and their original order.
        Multimap<String, ConfigurationItem> itemsDividedByArea = ArrayListMultimap.create();
        for (ConfigurationItem anItem : items) {
            itemsDividedByArea.put(anItem.getArea(), anItem);
        }

        LOG.trace("Different areas: " + itemsDividedByArea.keySet().size());

        // One timestamp, taken before the loop, is shared by every area built in this call.
        Date lastUpdate = new Date();
        Map<String, ConfigurationResource> areas = new HashMap<>();

        for (String areaName : itemsDividedByArea.keySet()) {
            Collection<ConfigurationItem> areaItems = itemsDividedByArea.get(areaName);
            Configuration mainConfiguration = restoreTreeStructure(areaItems);
            areas.put(areaName, (new TelmerexConfigurationResource.Builder())
                    .name(areaName)
                    .configuration(mainConfiguration)
                    .lastUpdate(lastUpdate)
                    .build());
        }

        return areas;
    }

    private Configuration restoreTreeStructure(Collection<ConfigurationItem> items)
            throws ConfigurationException {
        // Indexes the area's items by id; when ids repeat, the later item wins.
        Map<String, ConfigurationItem> itemsMap = new HashMap<>();
        for (ConfigurationItem anItem : items) {
            itemsMap.put(anItem.getId(), anItem);
        }

        // Replace expanded "Using" items with the area's own instances and link them back via "UsedBy"
        for (ConfigurationItem anItem : items) {
            Set<ConfigurationItem> usingItemsRestored = new HashSet<>();

            // Each expanded Using entry is looked up by id, so that the link points to the
            // instance held in this area's list. Every used id must belong to the same area;
            // otherwise the lookup yields null and the next line fails.
            for (ConfigurationItem expandedItem : anItem.getUsing()) {
                ConfigurationItem usingItem = itemsMap.get(expandedItem.getId());
                usingItem.getUsedBy().add(anItem);
                usingItemsRestored.add(usingItem);
            }

            // Because this is a set, repeated references to the same item collapse into one.
            anItem.setUsing(usingItemsRestored);
        }

        // Find root
        List<ConfigurationItem> rootConfigurations = findRootItems(items);
        LOG.trace(String.format("Items in area: %s", rootConfigurations.size()));

        // Wrapping results
        if (rootConfigurations.size() == SINGLE_ROOT) {
            return new ODataConfigurationItemWrapper(rootConfigurations.get(0));
        } else {
            throw new ConfigurationException("Could not locate the root of the configuration");
        }
    }

    /**
     * Relies on the linking loop in restoreTreeStructure having filled UsedBy first; before that
     * loop runs, every item would count as a root.
     */
    private List<ConfigurationItem> findRootItems(Collection<ConfigurationItem> items) {
        List<ConfigurationItem> configurations = new ArrayList<>();

        for (ConfigurationItem anItem : items) {
            if (anItem.getUsedBy().size() == 0) {
                configurations.add(anItem);
            }
        }

        return configurations;
    }
}
