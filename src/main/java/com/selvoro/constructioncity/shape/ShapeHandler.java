/*
 * SAX handler that builds BodyShape objects into the shared map, keyed by body name. While
 * parsing, state sits in the current body, fixture list, fixture and polygon list fields.
 * startElement opens a body or fixture and adds each polygon to the open fixture; endElement
 * attaches the collected polygons to the fixture and the fixtures to the body, then stores the
 * body. Polygons therefore have to sit inside a fixture, and fixtures inside a body.
 */
package com.selvoro.constructioncity.shape;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import java.util.ArrayList;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a shape file: body (name) holds fixtures (density, friction, restitution, optional sensor,
 * category, mask and group), each fixture holds polygons whose points are pixels relative to the
 * sprite centre, y up, e.g. points="-10,-5 10,-5 10,5 -10,5". Points are divided by scale.
 */
class ShapeHandler extends DefaultHandler
{
	private final HashMap shapes;
	private final float scale;
	private BodyShape body;
	private ArrayList fixtures;
	private FixtureShape fixture;
	private ArrayList polygons;

	ShapeHandler( HashMap shapes, float scale )
	{
		this.shapes = shapes;
		this.scale = scale;
	}

	@Override
	public void startElement( String uri, String localName, String qName, Attributes atts )
	{
		if ( localName.equals( "body" ) )
		{
			body = new BodyShape();
			body.name = atts.getValue( "name" );
			fixtures = new ArrayList();
		}
		else if ( localName.equals( "fixture" ) )
		{
			FixtureDef def = new FixtureDef();
			def.density = Float.parseFloat( atts.getValue( "density" ) );
			def.friction = Float.parseFloat( atts.getValue( "friction" ) );
			def.restitution = Float.parseFloat( atts.getValue( "restitution" ) );
			def.isSensor = "true".equals( atts.getValue( "sensor" ) );
			// Optional filter attributes fall back to category 1, mask 65535 (all sixteen bits, so
			// every category) and group 0.
			def.filter.categoryBits = ShapeLoader.parseShort( value( atts, "category", "1" ) );
			def.filter.maskBits = ShapeLoader.parseShort( value( atts, "mask", "65535" ) );
			def.filter.groupIndex = ShapeLoader.parseShort( value( atts, "group", "0" ) );
			fixture = new FixtureShape();
			fixture.fixtureDef = def;
			polygons = new ArrayList();
		}
		else if ( localName.equals( "polygon" ) )
		{
			// Splits on any run of commas and whitespace, so "-10,-5 10,-5" gives four numbers
			// read as two x,y pairs. The loop condition drops an odd trailing number, and each
			// value is divided by scale, e.g. 10 at scale 32 becomes 0.3125.
			String[] xy = atts.getValue( "points" ).trim().split( "[\\s,]+" );
			ArrayList points = new ArrayList();
			for ( int i = 0; i + 1 < xy.length; i += 2 )
			{
				points.add( new Vector2( Float.parseFloat( xy[i] ) / scale, Float.parseFloat( xy[i + 1] ) / scale ) );
			}
			polygons.add( new PolygonPoints( points ) );
		}
	}

	@Override
	public void endElement( String uri, String localName, String qName )
	{
		if ( localName.equals( "fixture" ) )
		{
			fixture.setPolygons( polygons );
			fixtures.add( fixture );
		}
		else if ( localName.equals( "body" ) )
		{
			body.setFixtures( fixtures );
			// A later body with the same name replaces the earlier one in the map.
			shapes.put( body.name, body );
		}
	}

	private static String value( Attributes atts, String name, String fallback )
	{
		String value = atts.getValue( name );
		return value == null ? fallback : value;
	}
}
