/*
 * Holds one node as an OData entity: an id, a required name, a `last` number, and optional links
 * to up to four kinds of capability. Each capability link carries `UsedByConfig("Nodes")`, which
 * matches the "Nodes" list property on the content service and deployer capabilities that hold the
 * node. The node is therefore recorded as used by those capabilities rather than owning them.
 * Setters chain, and identity is the id alone.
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
import com.telmerex.odata.datalayer.annotations.UsedByConfig;

@EdmEntity( namespace = "Telmerex.WebDelivery.Platform", key = "id" )
@EdmEntitySet( "Nodes" )
@ConfigItem( area = "Node" )
public class Node implements ODataIdAwareEntity
{
	@EdmProperty( nullable = false )
	@ConfigValue
	private String id;
	
	@EdmProperty( name = "Name", nullable = false )
	@ConfigValue
	private String name;
	
	/**
	 * A primitive long, so it holds 0 until `setLast` is called and can never be null. The
	 * capabilities' `lastUpdateTime` is a `Long` and may be null.
	 */
	@EdmProperty( name = "Last", nullable = false )
	@ConfigValue
	private long last;
	
	/**
	 * Marked NONE on delete, so removing a node does not act on the capability. The capabilities'
	 * "Nodes" side is marked SET_NULL.
	 */
	@EdmNavigationProperty( name = "PreviewWebServiceCapability", nullable = true, onDelete = OnDeleteAction.NONE )
	@UsedByConfig( "Nodes" )
	private PreviewWebServiceCapability previewWebServiceCapability;
	
	/**
	 * Partnered from `ContentServiceCapability.nodes`, which names "ContentServiceCapability" as
	 * its partner property.
	 */
	@EdmNavigationProperty( name = "ContentServiceCapability", nullable = true, onDelete = OnDeleteAction.NONE )
	@UsedByConfig( "Nodes" )
	private ContentServiceCapability contentServiceCapability;
	
	/**
	 * Partnered from `DeployerCapability.nodes`, which names "DeployerCapability" as its partner
	 * property.
	 */
	@EdmNavigationProperty( name = "DeployerCapability", nullable = true, onDelete = OnDeleteAction.NONE )
	@UsedByConfig( "Nodes" )
	private DeployerCapability deployerCapability;
	
	@EdmNavigationProperty( name = "WebCapability", nullable = true, onDelete = OnDeleteAction.NONE )
	@UsedByConfig( "Nodes" )
	private WebCapability webCapability;

	public String getId()
	{
		return id;
	}
	
	public Node setId( String id )
	{
		this.id = id;
		return this;
	}
	
	public String getName()
	{
		return name;
	}
	
	public Node setName( String name )
	{
		this.name = name;
		return this;
	}
	
	/**
	 * Returns the raw primitive. A node built without `setLast` reports 0 here.
	 */
	public long getLast()
	{
		return last;
	}
	
	public Node setLast( long last )
	{
		this.last = last;
		return this;
	}

	public PreviewWebServiceCapability getPreviewWebServiceCapability()
	{
		return previewWebServiceCapability;
	}

	public Node setPreviewWebServiceCapability( PreviewWebServiceCapability previewWebServiceCapability )
	{
		this.previewWebServiceCapability = previewWebServiceCapability;
		return this;
	}

	public ContentServiceCapability getContentServiceCapability()
	{
		return contentServiceCapability;
	}

	public Node setContentServiceCapability( ContentServiceCapability contentServiceCapability )
	{
		this.contentServiceCapability = contentServiceCapability;
		return this;
	}

	public DeployerCapability getDeployerCapability()
	{
		return deployerCapability;
	}

	public Node setDeployerCapability( DeployerCapability deployerCapability )
	{
		this.deployerCapability = deployerCapability;
		return this;
	}

	public WebCapability getWebCapability()
	{
		return webCapability;
	}

	public Node setWebCapability( WebCapability webCapability )
	{
		this.webCapability = webCapability;
		return this;
	}
	
	/**
	 * Only the id is compared, matching `hashCode`, which returns the id hash.
	 */
	@Override
	public boolean equals( Object o )
	{
		if ( this == o )
			return true;
		if ( o == null || getClass() != o.getClass() )
			return false;
		
		Node node = (Node) o;
		
		if ( !id.equals( node.id ) )
			return false;
		
		return true;
	}
	
	@Override
	public int hashCode()
	{
		return id.hashCode();
	}
	
	/**
	 * Prints only the id, name and `last`, and none of the capability links.
	 */
	@Override
	public String toString()
	{
		final StringBuilder sb = new StringBuilder();
		sb.append( "Node{" );
		sb.append( "id='" ).append( id ).append( '\'' );
		sb.append( ", name='" ).append( name ).append( '\'' );
		sb.append( ", last=" ).append( last );
		sb.append( '}' );
		return sb.toString();
	}
}
