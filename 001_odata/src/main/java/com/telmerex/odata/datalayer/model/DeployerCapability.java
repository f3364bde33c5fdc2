/*
 * Holds one deployer capability as an OData entity, shaped the same way as the content service
 * capability. It carries an id, an optional last update time, a required URI, links to nodes and
 * to its environment, and deployer key-value pairs as extension properties. Config annotations tag
 * the plain values, the held links and the link back to the environment. Setters chain, and
 * identity is the id alone.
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
@EdmEntitySet( "DeployerCapabilities" )
@ConfigItem( area = "Deployer" )
public class DeployerCapability implements Capability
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
	 * Partners the `DeployerCapability` property of `Node`; it is marked SET_NULL here and NONE on
	 * the node side.
	 */
	@EdmNavigationProperty( name = "Nodes", nullable = true, partner = "DeployerCapability", onDelete = OnDeleteAction.SET_NULL )
	@UsingConfig
	private List<Node> nodes = new ArrayList<Node>();
	
	/**
	 * The value "DeployerCapability" matches the name of the `Environment` navigation property
	 * that leads back here.
	 */
	@EdmNavigationProperty( name = "Environment", nullable = false, onDelete = OnDeleteAction.SET_NULL, partner = "DeployerCapability" )
	@UsedByConfig( "DeployerCapability" )
	private Environment environment;

	/**
	 * Stored as a plain Edm property holding `DeployerKeyValuePair` complex values, not as a
	 * navigation link.
	 */
	@EdmProperty( name = "ExtensionProperties", nullable = true )
	@UsingConfig
	private List<DeployerKeyValuePair> extensionProperties = new ArrayList<DeployerKeyValuePair>();
	
	public String getId()
	{
		return id;
	}
	
	public DeployerCapability setId( String id )
	{
		this.id = id;
		return this;
	}
	
	@Override
	public Long getLastUpdateTime()
	{
		return lastUpdateTime;
	}
	
	public DeployerCapability setLastUpdateTime( Long lastUpdateTime )
	{
		this.lastUpdateTime = lastUpdateTime;
		return this;
	}
	
	public String getUri()
	{
		return uri;
	}
	
	public DeployerCapability setUri( String uri )
	{
		this.uri = uri;
		return this;
	}

	/**
	 * Returns the list held in the field itself, not a copy, so changes made through it are seen
	 * by this capability.
	 */
	public List<Node> getNodes()
	{
		return nodes;
	}

	public DeployerCapability setNodes( List<Node> nodes )
	{
		this.nodes = nodes;
		return this;
	}

	public Environment getEnvironment()
	{
		return environment;
	}

	public DeployerCapability setEnvironment( Environment environment )
	{
		this.environment = environment;
		return this;
	}

	public List<DeployerKeyValuePair> getExtensionProperties()
	{
		return extensionProperties;
	}

	public DeployerCapability setExtensionProperties( List<DeployerKeyValuePair> extensionProperties )
	{
		this.extensionProperties = extensionProperties;
		return this;
	}

	/**
	 * Equality and `hashCode` both depend only on the id, so they agree.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		
		DeployerCapability that = (DeployerCapability) o;
		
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
	 * Prints only the id, time and URI, so nesting this inside `Environment.toString` does not
	 * loop back to the environment.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append( "DeployerCapability{" );
		sb.append( "id='" ).append( id ).append( '\'' );
		sb.append( ", lastUpdateTime=" ).append( lastUpdateTime );
		sb.append( ", uri='" ).append( uri ).append( '\'' );
		sb.append( '}' );
		return sb.toString();
	}
}
