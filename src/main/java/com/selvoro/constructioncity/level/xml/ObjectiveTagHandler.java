/*
 * Turns one level-wide XML element into level setup during loading. It reads type, x, y and id
 * from the attributes, with x and y falling back to 0 and id to 0. According to type, it hands
 * them to the loader's entity registry, to its level scene or to LevelLoader's static parse
 * helpers.
 */
package com.selvoro.constructioncity.level.xml;

import com.selvoro.constructioncity.objectives.DriveObjective;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

/**
 * Handles level-wide elements. Type 1 adds a drive objective, 2 sets up a trigger and 3 a joint
 * group; other types change nothing.
 */
class ObjectiveTagHandler implements ElementHandler
{
  final LevelLoader loader;

  ObjectiveTagHandler(LevelLoader levelLoader)
  {
    this.loader = levelLoader;
  }

  @Override
  public void handle(String tag, Attributes attrs)
  {
    int type = d_2.c(attrs, "type");
    float x = d_2.a(attrs, "x", 0.0F);
    float y = d_2.a(attrs, "y", 0.0F);
    int id = d_2.a(attrs, "id", 0);
    switch(type)
    {
      case 1:
        // The target object is fetched by id from the level scene at the moment this element is
        // handled, and it goes to the objective together with x and y.
        this.loader.entityRegistry.addObjective(new DriveObjective(this.loader.entityRegistry, x, y, this.loader.levelScene.getObjectById(id)));
        break;

      // enableLevelTest runs on the scene before parseTrigger reads this element's attributes.
      case 2:
        this.loader.levelScene.enableLevelTest();
        LevelLoader.parseTrigger(this.loader, id, attrs);
        break;

      case 3:
        LevelLoader.parseJointGroup(this.loader, attrs);
    }
  }
}
