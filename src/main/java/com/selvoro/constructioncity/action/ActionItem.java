/*
 * Labelled, resettable item; toXml returns the label unless overridden.
 */
package com.selvoro.constructioncity.action;

public interface ActionItem {
    String getLabel();

    default String toXml() { return getLabel(); }

    void reset();
}
