/*
 * Maps one name and value pair of a configuration item as an EDM entity of the ConfigurationValues
 * set, keyed by id. DefaultODataClient fills its private fields from a response by the EDM names
 * given here, and the getters read the name and value back.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;
import com.telmerex.odata.api.edm.model.OnDeleteAction;

import java.io.Serializable;

/**
 * A named value of a {@link ConfigurationItem}.
 */
@EdmEntity(namespace = "Telmerex.WebDelivery.Configuration", key = "id", containerName = "TelmerexWebDiscovery")
@EdmEntitySet("ConfigurationValues")
public class ConfigurationValue implements Serializable
{
	@EdmProperty(nullable = false)
	private String id;
	
	@EdmProperty(name = "Name", nullable = false)
	private String name;
	
	@EdmProperty(name = "Value", nullable = true)
	private String value;
	
	/**
	 * Links back to the owning item, whose "Values" navigation property is named as its partner;
	 * the client fills it only when the response carries an "Item" member, so it stays null
	 * otherwise.
	 */
	@EdmNavigationProperty(name = "Item", nullable = false, partner = "Values", onDelete = OnDeleteAction.NONE)
	private ConfigurationItem item;
	
	public String getName()
	{
		return name;
	}
	
	public String getValue()
	{
		return value;
	}
}
