/*
 * Holds one environment as an OData entity: an id, a required name, and up to four capabilities,
 * each of which may be missing. Each capability link is marked `UsingConfig`. On the capability
 * side, the matching `environment` field carries `UsedByConfig` naming the property here, so the
 * config annotations record both directions of the link. Setters return this environment so calls
 * can be chained. Equality depends only on the id.
 */
package com.telmerex.odata.datalayer.model;

import com.telmerex.odata.api.edm.annotations.EdmEntity;
import com.telmerex.odata.api.edm.annotations.EdmEntitySet;
import com.telmerex.odata.api.edm.annotations.EdmNavigationProperty;
import com.telmerex.odata.api.edm.annotations.EdmProperty;
import com.telmerex.odata.api.edm.model.ODataIdAwareEntity;
import com.telmerex.odata.api.edm.model.OnDeleteAction;
import com.telmerex.odata.datalayer.annotations.ConfigItem;
import com.telmerex.odata.datalayer.annotations.ConfigValue;
import com.telmerex.odata.datalayer.annotations.UsingConfig;

@EdmEntity( namespace = "Telmerex.WebDelivery.Platform", key = "id" )
@EdmEntitySet( "Environments" )
@ConfigItem( area = "Environment" )
public class Environment implements ODataIdAwareEntity
{
	@EdmProperty( nullable = false )
	@ConfigValue
	private String id;
	
	@EdmProperty( name = "Name", nullable = false )
	@ConfigValue
	private String name;
	
	/**
	 * Each capability link here is marked CASCADE, so deleting the environment deletes that
	 * capability. The capabilities mark their own environment link SET_NULL.
	 */
	@EdmNavigationProperty( name = "PreviewWebServiceCapability", nullable = true, onDelete = OnDeleteAction.CASCADE )
	@UsingConfig
	private PreviewWebServiceCapability previewWebServiceCapability;
	
	/**
	 * No partner is named on this side. `ContentServiceCapability` names
	 * "ContentServiceCapability" as the partner of its environment link.
	 */
	@EdmNavigationProperty( name = "ContentServiceCapability", nullable = true, onDelete = OnDeleteAction.CASCADE )
	@UsingConfig
	private ContentServiceCapability contentServiceCapability;
	
	@EdmNavigationProperty( name = "DeployerCapability", nullable = true, onDelete = OnDeleteAction.CASCADE )
	@UsingConfig
	private DeployerCapability deployerCapability;
	
	@EdmNavigationProperty( name = "WebCapability", nullable = true, onDelete = OnDeleteAction.CASCADE )
	@UsingConfig
	private WebCapability webCapability;

	public String getId()
	{
		return id;
	}
	
	public Environment setId( String id )
	{
		this.id = id;
		return this;
	}
	
	public String getName()
	{
		return name;
	}
	
	public Environment setName( String name )
	{
		this.name = name;
		return this;
	}

	public PreviewWebServiceCapability getPreviewWebServiceCapability()
	{
		return previewWebServiceCapability;
	}

	public Environment setPreviewWebServiceCapability( PreviewWebServiceCapability previewWebServiceCapability )
	{
		this.previewWebServiceCapability = previewWebServiceCapability;
		return this;
	}

	public ContentServiceCapability getContentServiceCapability()
	{
		return contentServiceCapability;
	}

	public Environment setContentServiceCapability( ContentServiceCapability contentServiceCapability )
	{
		this.contentServiceCapability = contentServiceCapability;
		return this;
	}

	public DeployerCapability getDeployerCapability()
	{
		return deployerCapability;
	}

	public Environment setDeployerCapability( DeployerCapability deployerCapability )
	{
		this.deployerCapability = deployerCapability;
		return this;
	}

	public WebCapability getWebCapability()
	{
		return webCapability;
	}

	public Environment setWebCapability( WebCapability webCapability )
	{
		this.webCapability = webCapability;
		return this;
	}
	
	/**
	 * Only the id is compared. Two environments with the same id are equal whatever capabilities
	 * they hold.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		
		Environment that = (Environment) o;
		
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
	 * Appends each capability through its own `toString`. The content service and deployer
	 * versions print no environment, so the output stays finite for those two.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append( "Environment{" );
		// Unlike the other model classes, the id is printed here without quotes.
		sb.append( "id=" ).append( id );
		sb.append( ", name='" ).append( name ).append( '\'' );
		sb.append( ", previewWebServiceCapability=" ).append( previewWebServiceCapability );
		sb.append( ", contentServiceCapability=" ).append( contentServiceCapability );
		sb.append( ", deployerCapability=" ).append( deployerCapability );
		sb.append( ", webCapability=" ).append( webCapability );
		sb.append( '}' );
		return sb.toString();
	}
}
