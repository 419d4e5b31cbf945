/*
 * Forwards a quad element's four corner points, read from x1,y1 through x4,y4 in order, to
 * LevelLoader.addQuad together with the constant 512.0F.
 */
package com.selvoro.constructioncity.level.xml;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

class QuadTagHandler implements ElementHandler
{
  final LevelLoader loader;

  QuadTagHandler(LevelLoader levelLoader)
  {
    this.loader = levelLoader;
  }

  @Override
  public void handle(String tag, Attributes attrs)
  {
    this.loader.addQuad(d_2.d(attrs, "x1"), d_2.d(attrs, "y1"), d_2.d(attrs, "x2"), d_2.d(attrs, "y2"), d_2.d(attrs, "x3"), d_2.d(attrs, "y3"), d_2.d(attrs, "x4"), d_2.d(attrs, "y4"), 512.0F);
  }
}
