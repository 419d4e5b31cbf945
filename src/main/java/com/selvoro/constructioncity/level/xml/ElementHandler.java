/*
 * Callback that receives one XML element's name and attributes when the element starts.
 */
package com.selvoro.constructioncity.level.xml;

import org.xml.sax.Attributes;

public interface ElementHandler {

	void handle(String name, Attributes attributes);
}
