/*
 * Checks how ShapeLoader reads shape XML and builds bodies from it. The parse helper runs
 * ShapeHandler directly under a namespace-aware SAX parser, so the map it fills can be inspected
 * after a fault: bodies finished before the fault stay. The other test loads shape/objects.xml
 * through the app context and builds bodies in the world field. A name missing from the file, or a
 * file that could not be loaded, goes unnoticed at load and throws NullPointerException only in
 * createBody.
 */
package com.selvoro.constructioncity.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import java.io.ByteArrayInputStream;
import java.util.HashMap;
import javax.xml.parsers.SAXParserFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xml.sax.SAXParseException;

@RunWith( RobolectricTestRunner.class )
public class ShapeLoaderTest
{
	private final org.andengine.d.b.a.e world = new org.andengine.d.b.a.e( new Vector2( 0, 0 ), false );
	private final org.andengine.c.b.f sprite = new org.andengine.c.b.f( 64, 96, 10, 10, null );

	/**
	 * Body "a" with one fixture whose polygon has three points; the tests derive a broken second
	 * body from this text by string replacement.
	 */
	private static final String BOX = "<body name=\"a\"><fixture density=\"1\" friction=\"1\" restitution=\"0\"><polygon points=\"0,0 32,0 0,32\"/></fixture></body>";

	/** What ShapeLoader's parse does with the text: the bodies read before a fault stay. */
	private static HashMap parse( String xml, Class<? extends Exception> fault ) throws Exception
	{
		// The map is kept here, so whatever the handler put in before the exception is still
		// visible after assertThrows returns.
		HashMap shapes = new HashMap();
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware( true );
		assertThrows( fault, () -> factory.newSAXParser().parse( new ByteArrayInputStream( xml.getBytes() ), new ShapeHandler( shapes, 32 ) ) );
		return shapes;
	}

	@Test
	public void bodyWithAMissingAttributeOrCutOffIsLeftOutAndTheOnesBeforeStay() throws Exception
	{
		// Body "b" is BOX under a new name with density removed, e.g. a fixture that has only
		// friction="1" and restitution="0".
		String noDensity = BOX.replace( "\"a\"", "\"b\"" ).replace( "density=\"1\" ", "" );
		// A missing density shows up as NullPointerException, and b is never added; a map holding
		// only a prints its keys as [a].
		assertEquals( "[a]", parse( "<bodies>" + BOX + noDensity + "</bodies>", NullPointerException.class ).keySet().toString() );
		// Text cut off inside b's fixture makes SAX throw, and a, already closed, is kept.
		assertEquals( "[a]", parse( "<bodies>" + BOX + "<body name=\"b\"><fixture", SAXParseException.class ).keySet().toString() );
	}

	@Test
	public void unknownBodyNameOrMissingFileFailsOnlyWhenTheBodyIsMade()
	{
		ShapeLoader loader = new ShapeLoader();
		loader.load( RuntimeEnvironment.getApplication(), "shape/objects.xml" );
		Body pallet = loader.createBody( "pallet", sprite, BodyType.DynamicBody, world );
		// The pallet entry yields three fixtures, one per fixture in its file entry.
		assertEquals( 3, pallet.getFixtureList().size() );
		// The sprite was built with 64 and 96; divided by 32 these give the expected position 2
		// and 3.
		assertEquals( 2, pallet.getPosition().x, 0 ); // pixels / 32
		assertEquals( 3, pallet.getPosition().y, 0 );
		// The unknown name "palette" raises nothing until createBody looks it up.
		assertThrows( NullPointerException.class, () -> loader.createBody( "palette", sprite, BodyType.DynamicBody, world ) );
		ShapeLoader none = new ShapeLoader();
		// Loading a file that does not exist raises nothing; the failure waits until a body is
		// made.
		none.load( RuntimeEnvironment.getApplication(), "shape/none.xml" );
		assertThrows( NullPointerException.class, () -> none.createBody( "pallet", sprite, BodyType.DynamicBody, world ) );
	}
}
