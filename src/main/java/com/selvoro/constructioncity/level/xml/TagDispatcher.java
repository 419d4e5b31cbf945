/*
 * Turns SAX element starts into ElementHandler calls. Each start is routed by local name to a
 * handler from the map, or otherwise to the fallback handler; with neither, the parse stops with
 * IllegalArgumentException. The map is stored by reference, not copied, so it stays shared with
 * its creator.
 */
package com.selvoro.constructioncity.level.xml;

import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * This class is used to handle the start of elements;
 * Calls the appropriate element handlers
 *
 */
public class TagDispatcher extends DefaultHandler
{
	// ===========================================================
	// Fields
	// ===========================================================

	private final ElementHandler fallbackHandler;
	private final HashMap handlers;

	// ===========================================================
	// Constructors
	// ===========================================================

	public TagDispatcher(final ElementHandler defaultHandler, final HashMap elementHandlers)
	{
		this.fallbackHandler = defaultHandler;
		this.handlers = elementHandlers;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void startElement(final String namespaceURI, final String localName, final String qName, final Attributes atts)
	{
		// The lookup uses localName, which is filled because XmlLoader's parser is
		// namespace-aware; a prefixed tag such as x:seg matches seg.
		final ElementHandler handler = (ElementHandler) this.handlers.get(localName);

		if(handler != null)
		{
			handler.handle(localName, atts);
		}
		else
		{
			if(this.fallbackHandler == null)
				throw new IllegalArgumentException("Unexpected tag: '" + localName + "'.");

			this.fallbackHandler.handle(localName, atts);
		}
	}
}
