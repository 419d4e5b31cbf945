/*
 * Turns an input stream into handler calls by running a namespace-aware SAX parse through a
 * TagDispatcher built over this loader's handler map. loadAsset resolves a name against the asset
 * base path and hands the opened stream to parse. onLoadStarted and onLoadFinished are empty hooks
 * that subclasses can override to run around the parse.
 */
package com.selvoro.constructioncity.level.xml;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.e.e_2;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Parses XML with SAX and passes each element start to the handler registered for its local name.
 * An element with no registered handler goes to the fallback handler; none is set here, so such an
 * element stops the parse with TagDispatcher's IllegalArgumentException.
 */
public class XmlLoader
{
	// ===========================================================
	// Fields
	// ===========================================================

	private final HashMap handlers;
	private ElementHandler fallbackHandler;

	/**
	 * Prefixed to every loadAsset path, e.g. "levels/" plus "3.lvl" opens levels/3.lvl.
	 */
	private String assetBasePath;

	// ===========================================================
	// Constructors
	// ===========================================================

	public XmlLoader(final String assetBasePath)
	{
		this.handlers = new HashMap();
		setAssetBasePath(assetBasePath);
	}
	
	public XmlLoader()
	{
		this("");
	}

	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public void setAssetBasePath(String assetBasePath)
	{
		// Only "" or a path ending in "/" is accepted, so "levels" throws IllegalStateException; a
		// null path throws NullPointerException at endsWith.
		if(!assetBasePath.endsWith("/") && assetBasePath.length() != 0)
		{
			throw new IllegalStateException("pAssetBasePath must end with '/' or be lenght zero.");
		}
		this.assetBasePath = assetBasePath;
	}

	// ===========================================================
	// Methods
	// ===========================================================

	protected void onLoadStarted()
	{

	}

	protected void onLoadFinished()
	{

	}

	public void registerHandler(String tagName, ElementHandler handler)
	{
		// Registering the same tag again replaces the earlier handler.
		this.handlers.put(tagName, handler);
	}


	public void loadAsset(final Context context, final String assetPath) throws IOException
	{
		this.parse(context.getAssets().open(this.assetBasePath + assetPath));
	}

	public void parse(InputStream assetInputStream) throws IOException
	{
		try
		{
			final SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			saxParserFactory.setNamespaceAware(true);
			final SAXParser saxParser = saxParserFactory.newSAXParser();

			final XMLReader xmlReader = saxParser.getXMLReader();
			try
			{
				// Turning off external entities keeps the parser from loading outside resources
				// that the document references; readers that reject these features still parse.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			}
			catch (SAXException e)
			{
				// the reader does not support switching off external entities
			}

			this.onLoadStarted();

			xmlReader.setContentHandler(new TagDispatcher(this.fallbackHandler, this.handlers));
			xmlReader.parse(new InputSource(new BufferedInputStream(assetInputStream)));

			// Runs only when the parse returned without an exception.
			this.onLoadFinished();
		}
		catch (SAXException e)
		{
			// SAX errors such as malformed XML are handed on and not rethrown, so the caller sees
			// only an IOException; in every case the finally block passes the stream to e_2.a.
			org.andengine.e.d.a.a(e);
		}
		catch (ParserConfigurationException e)
		{
			org.andengine.e.d.a.a(e);
		}
		finally
		{
			e_2.a(assetInputStream);
		}
	}

}
