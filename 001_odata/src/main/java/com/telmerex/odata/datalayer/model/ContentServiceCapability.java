/*
 * Holds one content service capability as an OData entity: an id, an optional last update time, a
 * required URI, links to nodes and to its environment, and a list of extension key-value pairs.
 * The Edm annotations describe its shape to OData. The config annotations tag the plain values,
 * the links it holds, and the link back to the environment that holds it. Setters return this
 * object for chaining, and equality rests on the id alone.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;
import com.telmerex.odata.api.edm.model.OnDeleteAction;
import com.telmerex.odata.datalayer.annotations.ConfigItem;
import com.telmerex.odata.datalayer.annotations.ConfigValue;
import com.telmerex.odata.datalayer.annotations.UsedByConfig;
import com.telmerex.odata.datalayer.annotations.UsingConfig;

import java.util.ArrayList;
import java.util.List;

@EdmEntity( namespace = "Telmerex.WebDelivery.Platform", key = "id" )
@EdmEntitySet( "ContentServiceCapabilities" )
@ConfigItem( area = "ContentService" )
public class ContentServiceCapability implements Capability
{
	@EdmProperty( nullable = false )
	@ConfigValue
	private String id;
	
	@EdmProperty( name = "LastUpdateTime", nullable = true )
	@ConfigValue
	private Long lastUpdateTime;
	
	@EdmProperty( name = "URI", nullable = false )
	@ConfigValue
	private String uri;
	
	/**
	 * Partners the `ContentServiceCapability` property of `Node` and is marked SET_NULL on delete,
	 * whereas `Node` marks its side NONE.
	 */
	@EdmNavigationProperty( name = "Nodes", nullable = true, partner = "ContentServiceCapability", onDelete = OnDeleteAction.SET_NULL )
	@UsingConfig
	private List<Node> nodes = new ArrayList<Node>();
	
	/**
	 * The value "ContentServiceCapability" is the name of the `Environment` navigation property
	 * that points back to this capability.
	 */
	@EdmNavigationProperty( name = "Environment", nullable = false, onDelete = OnDeleteAction.SET_NULL, partner = "ContentServiceCapability" )
	@UsedByConfig( "ContentServiceCapability" )
	private Environment environment;

	/**
	 * Declared as a plain Edm property rather than a navigation link; its elements are the complex
	 * type `ContentKeyValuePair`.
	 */
	@EdmProperty( name = "ExtensionProperties", nullable = true )
	@UsingConfig
	private List<ContentKeyValuePair> extensionProperties = new ArrayList<ContentKeyValuePair>();
	
	public String getId()
	{
		return id;
	}
	
	public ContentServiceCapability setId( String id )
	{
		this.id = id;
		return this;
	}
	
	@Override
	public Long getLastUpdateTime()
	{
		return lastUpdateTime;
	}
	
	public ContentServiceCapability setLastUpdateTime( Long lastUpdateTime )
	{
		this.lastUpdateTime = lastUpdateTime;
		return this;
	}
	
	public String getUri()
	{
		return uri;
	}
	
	public ContentServiceCapability setUri( String uri )
	{
		this.uri = uri;
		return this;
	}

	/**
	 * Returns the list held in the field itself, so callers that add or remove nodes change this
	 * capability.
	 */
	public List<Node> getNodes()
	{
		return nodes;
	}

	public ContentServiceCapability setNodes( List<Node> nodes )
	{
		this.nodes = nodes;
		return this;
	}

	public Environment getEnvironment()
	{
		return environment;
	}

	public ContentServiceCapability setEnvironment( Environment environment )
	{
		this.environment = environment;
		return this;
	}

	public List<ContentKeyValuePair> getExtensionProperties()
	{
		return extensionProperties;
	}

	public ContentServiceCapability setExtensionProperties( List<ContentKeyValuePair> extensionProperties )
	{
		this.extensionProperties = extensionProperties;
		return this;
	}

	/**
	 * Only the id is compared, which matches `hashCode` below.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		
		ContentServiceCapability that = (ContentServiceCapability) o;
		
		if ( !id.equals( that.id ) )
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		return id.hashCode();
	}
	
	/**
	 * Leaves out nodes, environment and extension properties, so printing an `Environment` that
	 * contains this capability does not print the environment again.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append( "ContentServiceCapability{" );
		sb.append( "id='" ).append( id ).append( '\'' );
		sb.append( ", lastUpdateTime=" ).append( lastUpdateTime );
		sb.append( ", uri='" ).append( uri ).append( '\'' );
		sb.append( '}' );
		return sb.toString();
	}
}
