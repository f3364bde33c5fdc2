/*
 * Stores one configuration item as an OData entity whose fields are also mapped onto the named JPA
 * class. An item has an id, optional type and name, a required area, an ordered list of values,
 * and two sets of other items. The `UsedBy` and `Using` sets name each other as partners, so
 * together they form a many-to-many link from items to items. Setters return the item itself so
 * calls can be chained, and identity rests on the id alone.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;
import com.telmerex.odata.api.edm.model.ODataIdAwareEntity;
import com.telmerex.odata.api.edm.model.OnDeleteAction;
import com.telmerex.odata.jpa.annotations.ODataJPAEntity;
import com.telmerex.odata.jpa.annotations.ODataJPAProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@EdmEntity(namespace = "Telmerex.WebDelivery.Configuration", key = "id", containerName = "TelmerexWebDiscovery")
@EdmEntitySet("ConfigurationItems")
@ODataJPAEntity("com.telmerex.odata.datalayer.model.jpa.JPAConfigurationItem")
public class ConfigurationItem implements ODataIdAwareEntity, Serializable
{
	@EdmProperty(nullable = false)
	@ODataJPAProperty
	private String id;
	
	@EdmProperty(name = "Type", nullable = true)
	@ODataJPAProperty
	private String type;
	
	@EdmProperty(name = "Name", nullable = true)
	@ODataJPAProperty
	private String name;
	
	@EdmProperty(name = "Area", nullable = false)
	@ODataJPAProperty
	private String area;
	
	/**
	 * Marked CASCADE, so deleting an item also removes its values, while the `UsedBy` and `Using`
	 * links are marked NONE.
	 */
	@EdmNavigationProperty(name = "Values", nullable = false, partner = "Item", onDelete = OnDeleteAction.CASCADE)
	@ODataJPAProperty
	private List<ConfigurationValue> values = new ArrayList<ConfigurationValue>();
	
	@EdmNavigationProperty(name = "UsedBy", nullable = false, partner = "Using", onDelete = OnDeleteAction.NONE)
	@ODataJPAProperty
	private Set<ConfigurationItem> usedBy = new HashSet<ConfigurationItem>();
	
	@EdmNavigationProperty(name = "Using", nullable = false, partner = "UsedBy", onDelete = OnDeleteAction.NONE)
	@ODataJPAProperty
	private Set<ConfigurationItem> using = new HashSet<ConfigurationItem>();
	
	@Override
	public String getId()
	{
		return id;
	}
	
	public ConfigurationItem setId( String id )
	{
		this.id = id;
		return this;
	}
	
	public String getType()
	{
		return type;
	}
	
	public ConfigurationItem setType( String type )
	{
		this.type = type;
		return this;
	}
	
	public String getName()
	{
		return name;
	}
	
	public ConfigurationItem setName( String name )
	{
		this.name = name;
		return this;
	}
	
	public String getArea()
	{
		return area;
	}
	
	public ConfigurationItem setArea( String area )
	{
		this.area = area;
		return this;
	}
	
	/**
	 * Returns the list held in the field itself, so changes made through it change this item.
	 */
	public List<ConfigurationValue> getValues()
	{
		return values;
	}
	
	public Set<ConfigurationItem> getUsing()
	{
		return using;
	}
	
	public ConfigurationItem setUsing( Set<ConfigurationItem> using )
	{
		this.using = using;
		return this;
	}
	
	public ConfigurationItem setValues( List<ConfigurationValue> values )
	{
		this.values = values;
		return this;
	}
	
	/**
	 * Appends to whatever list is current, which is the one passed to `setValues` if that was
	 * called.
	 */
	public ConfigurationItem addValue( ConfigurationValue value )
	{
		this.values.add( value );
		return this;
	}
	
	public Set<ConfigurationItem> getUsedBy()
	{
		return usedBy;
	}
	
	public ConfigurationItem setUsedBy( Set<ConfigurationItem> usedBy )
	{
		this.usedBy = usedBy;
		return this;
	}
	
	/**
	 * Only the id is compared, so two items with the same id but different names or values are
	 * equal.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		
		ConfigurationItem that = (ConfigurationItem) o;
		
		if ( !id.equals( that.id ) )
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		// The result is 31 times the id hash, or 31 when there is no id; for id "a" (hash 97) this
		// gives 3007, and large hashes wrap around in int arithmetic.
		int result = 31;
		result *= ( id == null ? 1 : id.hashCode() );
		return result;
	}
	
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append( "ConfigurationItem{" );
		sb.append( "id='" ).append( id ).append( '\'' );
		sb.append( ", type='" ).append( type ).append( '\'' );
		sb.append( ", name='" ).append( name ).append( '\'' );
		// Prints only the collection sizes, so it never calls `toString` on related items and
		// cannot loop through the `UsedBy` and `Using` links.
		sb.append( ", values=" ).append( values.size() );
		sb.append( ", usedBy=" ).append( usedBy.size() );
		sb.append( ", using=" ).append( using.size() );
		sb.append( '}' );
		return sb.toString();
	}
}
