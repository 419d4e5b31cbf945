/*
 * Turns one object element of a level file into scene content. handle reads x and y once, then the
 * integer returned for the type attribute picks one of 44 branches, 0 to 43: hand the element to
 * LevelLoader.parseEntity, add a scenery sprite through LevelLoader.addSprite, or build an object
 * or static sprite and give it to LevelLoader.addEntity with a layer. Many object types also read
 * pos to choose between a short constructor and a longer one that takes dx and dy. Each branch
 * takes its shared context (registry, scene, physics world, camera, engine, resources) from the
 * loader, which must hold them before any element is handled.
 */
package com.selvoro.constructioncity.level.xml;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selvoro.constructioncity.objects.AnimatedIndicator;
import com.selvoro.constructioncity.objects.Box;
import com.selvoro.constructioncity.objects.Brick;
import com.selvoro.constructioncity.objects.Bridge;
import com.selvoro.constructioncity.objects.Can;
import com.selvoro.constructioncity.objects.Container;
import com.selvoro.constructioncity.objects.Door;
import com.selvoro.constructioncity.objects.Pallet;
import com.selvoro.constructioncity.objects.PhysicsBox;
import com.selvoro.constructioncity.objects.Roof;
import com.selvoro.constructioncity.objects.SmokeEffect;
import com.selvoro.constructioncity.objects.SteelBlock;
import com.selvoro.constructioncity.objects.TntBlock;
import com.selvoro.constructioncity.objects.WindowBlock;
import com.selvoro.constructioncity.objects.WoodBlock;

import org.andengine.e.d_2;
import org.xml.sax.Attributes;

/**
 * Keeps no per-element state: both fields are final and handle only reads them, so one instance
 * can process every object element in turn, each call independent of the last.
 */
class ObjectTagHandler implements ElementHandler
{
  /**
   * The owning loader. Every branch reads its resources, layers and physics context, and it is
   * passed as the first argument to LevelLoader's static helpers.
   */
  final LevelLoader loader;

  /**
   * Fixture used for the bodies of the two static block types, 42 and 43. No other branch uses it,
   * and type 18 builds its own fixture inline instead.
   */
  private final FixtureDef fixtureDef;

  /**
   * Both arguments are stored as given. The same FixtureDef reference is later passed to every
   * static block body that is created.
   */
  ObjectTagHandler(LevelLoader levelLoader, FixtureDef fixtureDef)
  {
    this.loader = levelLoader;
    this.fixtureDef = fixtureDef;
  }

  /**
   * Builds at most one object per call from attrs; the tag argument is not consulted. A type value
   * outside 0 to 43 matches no case, so the element is skipped with nothing created and no error
   * raised.
   */
  @Override
  public void handle(String tag, Attributes attrs)
  {
    // Position is read before the dispatch because every branch, including delegated parsing and
    // scenery, places its result at cx, cy.
    float cx = d_2.d(attrs, "x");
    float cy = d_2.d(attrs, "y");

    // "pos" 0 places an object at its default spot; any other value uses the dx/dy attributes
    switch(d_2.c(attrs, "type"))
    {
      // Type 0 passes the whole attribute set along with the position, leaving any further
      // attribute reading to the loader.
      case 0:
        LevelLoader.parseEntity(this.loader, attrs, cx, cy);
        break;

      // Types 1 to 13 map one to one onto scenery regions 1 to 13 and go through addSprite rather
      // than addEntity, so no body or layer is chosen here. For example, type 7 draws
      // scenery7Region at (cx, cy).
      case 1:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery1Region);
        break;

      case 2:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery2Region);
        break;

      case 3:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery3Region);
        break;

      case 4:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery4Region);
        break;

      case 5:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery5Region);
        break;

      case 6:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery6Region);
        break;

      case 7:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery7Region);
        break;

      case 8:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery8Region);
        break;

      case 9:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery9Region);
        break;

      case 10:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery10Region);
        break;

      case 11:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery11Region);
        break;

      case 12:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery12Region);
        break;

      case 13:
        LevelLoader.addSprite(this.loader, cx, cy, this.loader.resources.scenery13Region);
        break;

      case 14:
        // In its long form the container also takes levelScene and the constant 5.0F, neither of
        // which the short form receives.
        switch(d_2.a(attrs, "pos", 0))
        {
          case 0:
            Container container2 = new Container(cx, cy, this.loader.entityRegistry, this.loader.physicsWorld, this.loader.vertexBufferManager);

            LevelLoader.addEntity(this.loader, container2, this.loader.foregroundLayer);
            break;

          default:
            Container container3 = new Container(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager);

            LevelLoader.addEntity(this.loader, container3, this.loader.foregroundLayer);
            // return ends handle at once. Nothing follows the outer switch, so this has the same
            // effect as the break used by the other cases.
            return;
        }
        break;

      // The three bridge types differ only in the int argument and the region. Type 15 passes 0
      // with bridgeRegion, 16 passes -1 with bridgeLeftRegion, and 17 passes 1 with
      // bridgeRightRegion. Bridges always read dx and dy and offer no pos choice.
      case 15:
        Bridge bridge1 = new Bridge(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, 0, this.loader.resources.bridgeRegion, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager);

        LevelLoader.addEntity(this.loader, bridge1, this.loader.foregroundLayer);
        break;

      case 16:
        Bridge bridge2 = new Bridge(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, -1, this.loader.resources.bridgeLeftRegion, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager);

        LevelLoader.addEntity(this.loader, bridge2, this.loader.foregroundLayer);
        break;

      case 17:
        Bridge bridge3 = new Bridge(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, 1, this.loader.resources.bridgeRightRegion, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager);

        LevelLoader.addEntity(this.loader, bridge3, this.loader.foregroundLayer);
        break;

        case 18:
          // sprite is declared in this case but stays in scope for cases 19 and 20, which assign
          // it afresh. Jumping straight to those labels skips this initializer, so each of them
          // must assign it before use.
          org.andengine.c.e.e sprite = new org.andengine.c.e.e(cx, cy, this.loader.resources.filteredBlockRegion, this.loader.vertexBufferManager);

          // Unlike types 42 and 43, this body's fixture is built inline from literal values rather
          // than taken from the shared fixtureDef. The three short values are passed exactly as
          // written.
          org.andengine.d.b.a.d.a(this.loader.physicsWorld, sprite, BodyDef.BodyType.StaticBody, org.andengine.d.b.a.d.a(0.5F, 0.5F, 0.5F, false, (short) 256, (short) 128, (short) 0));

          LevelLoader.addEntity(this.loader, sprite, this.loader.foregroundLayer);
          break;
          
          case 19:
            sprite = new org.andengine.c.e.e(cx, cy, this.loader.resources.pillarLeftRegion, this.loader.vertexBufferManager);
            sprite.c(true);
            
            // The pillar body is created by the resources' body loader under the name
            // "pillarLeft". Case 20 does the same with "pillarRight", and tiles and ships below
            // follow this name-keyed pattern.
            this.loader.resources.getBodyLoader().createBody("pillarLeft", sprite, BodyDef.BodyType.StaticBody, this.loader.physicsWorld);
            
            LevelLoader.addEntity(this.loader, sprite, this.loader.foregroundLayer);
            break;
            
          case 20:
            sprite = new org.andengine.c.e.e(cx, cy, this.loader.resources.pillarRightRegion, this.loader.vertexBufferManager);
            sprite.c(true);
            
            this.loader.resources.getBodyLoader().createBody("pillarRight", sprite, BodyDef.BodyType.StaticBody, this.loader.physicsWorld);
            
            LevelLoader.addEntity(this.loader, sprite, this.loader.foregroundLayer);
            break;

          case 21:
            // Boxes, pallets, steel blocks and wood blocks follow the same pos pattern as
            // containers. Their long forms add dx, dy, 5.0F and levelScene.
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new Box(cx, cy, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new Box(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
  
            case 22:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                // The pallet's short form takes no levelScene, while its long form does.
                LevelLoader.addEntity(this.loader, new Pallet(cx, cy, this.loader.entityRegistry, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new Pallet(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, this.loader.entityRegistry,this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
            
          case 23:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new SteelBlock(cx, cy, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new SteelBlock(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 24:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new WoodBlock(cx, cy, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new WoodBlock(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 25:
            // Types 25 to 27 share PhysicsBox and differ only in region and name string. For
            // example, type 26 gives rock2Region with "rock2". None of them reads pos.
            LevelLoader.addEntity(this.loader, new PhysicsBox(cx, cy, this.loader.resources.rock1Region, "rock1", this.loader.entityRegistry, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            break;
          case 26:
            LevelLoader.addEntity(this.loader, new PhysicsBox(cx, cy, this.loader.resources.rock2Region, "rock2", this.loader.entityRegistry,this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            break;
          case 27:
            LevelLoader.addEntity(this.loader, new PhysicsBox(cx, cy, this.loader.resources.rock3Region, "rock3", this.loader.entityRegistry,this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            break;
          case 28:
            // Smoke is the only object added to overlayLayer; every other addEntity call here
            // targets foregroundLayer.
            LevelLoader.addEntity(this.loader, new SmokeEffect(cx, cy, this.loader.vertexBufferManager), this.loader.overlayLayer);
            break;
          case 29:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                // The two Can constructors take camera and registry in opposite orders: registry
                // first in this short form, camera first in the long form. Moving between forms
                // means reordering these arguments.
                LevelLoader.addEntity(this.loader, new Can(cx, cy, this.loader.entityRegistry, this.loader.levelCamera, this.loader.levelScene, this.loader.engine, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new Can(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, this.loader.levelCamera, this.loader.entityRegistry, this.loader.levelScene, this.loader.engine, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 30:
            // Brick's constructor gets resources and engine but not the registry. It is therefore
            // registered through addBrick here, before it is added to the layer.
            Brick brick3 = new Brick(cx, cy, this.loader.resources, this.loader.engine, this.loader.physicsWorld, this.loader.vertexBufferManager);

            this.loader.entityRegistry.addBrick(brick3);
            LevelLoader.addEntity(this.loader, brick3, this.loader.foregroundLayer);
            break;
          case 31:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new TntBlock(cx, cy, this.loader.levelCamera, this.loader.entityRegistry, this.loader.levelScene, this.loader.engine, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new TntBlock(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), 5.0F, this.loader.levelCamera, this.loader.entityRegistry, this.loader.levelScene, this.loader.engine, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 32:
            // The indicator is given only its position and the vertex buffer manager. This call
            // passes it no physics world and no registry.
            LevelLoader.addEntity(this.loader, new AnimatedIndicator(cx, cy, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            break;
          case 33:
            // The roof long forms pass an int that matches the region: 0 with roofRegion (type
            // 33), 1 with roofRightRegion (34) and -1 with roofLeftRegion (35). Unlike the block
            // types, they pass no 5.0F.
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new Roof(cx, cy, this.loader.entityRegistry, this.loader.resources.roofRegion, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new Roof(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), this.loader.entityRegistry, this.loader.resources.roofRegion, 0, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 34:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new Roof(cx, cy, this.loader.entityRegistry, this.loader.resources.roofRightRegion, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new Roof(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), this.loader.entityRegistry, this.loader.resources.roofRightRegion, 1, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 35:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new Roof(cx, cy, this.loader.entityRegistry, this.loader.resources.roofLeftRegion, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new Roof(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), this.loader.entityRegistry, this.loader.resources.roofLeftRegion, -1, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 36:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                // Windows, and doors in type 37, also leave out the 5.0F argument in their long
                // form.
                LevelLoader.addEntity(this.loader, new WindowBlock(cx, cy, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new WindowBlock(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), this.loader.entityRegistry,  this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
            }
            break;
          case 37:
            switch (d_2.a(attrs, "pos", 0))
            {
              case 0:
                LevelLoader.addEntity(this.loader, new Door(cx, cy, this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
              default:
                LevelLoader.addEntity(this.loader, new Door(cx, cy, d_2.d(attrs, "dx"), d_2.d(attrs, "dy"), this.loader.entityRegistry, this.loader.levelScene, this.loader.physicsWorld, this.loader.vertexBufferManager), this.loader.foregroundLayer);
                break;
            }
            break;
          case 38:
            // Tile, ship and static block sprites get one more constructor argument than the
            // pillar sprites, and c(true) and d(true) are called on each before its body is
            // created.
            org.andengine.c.e.e tile = new org.andengine.c.e.e(cx, cy, this.loader.resources.tileRegion, this.loader.vertexBufferManager, org.andengine.opengl.b.d.a());
            tile.c(true);
            tile.d(true);
            // The tile body comes from the body loader under "tile" and, unlike the ship bodies,
            // is given no user data here.
            this.loader.resources.getBodyLoader().createBody("tile", tile, BodyDef.BodyType.StaticBody, this.loader.physicsWorld);
            LevelLoader.addEntity(this.loader, tile, this.loader.foregroundLayer);
            break;
          case 39:
            org.andengine.c.e.e ship1 = new org.andengine.c.e.e(cx, cy, this.loader.resources.ship1Region, this.loader.vertexBufferManager, org.andengine.opengl.b.d.a());
            ship1.c(true);
            ship1.d(true);

            Body ship1Body = this.loader.resources.getBodyLoader().createBody("ship1", ship1, BodyDef.BodyType.StaticBody, this.loader.physicsWorld);
            // Only the ship bodies (types 39 to 41) receive user data in this handler, each the
            // string "1".
            ship1Body.setUserData("1");

            LevelLoader.addEntity(this.loader, ship1, this.loader.foregroundLayer);
            break;
          case 40:
            org.andengine.c.e.e ship2 = new org.andengine.c.e.e(cx, cy, this.loader.resources.ship2Region, this.loader.vertexBufferManager, org.andengine.opengl.b.d.a());
            ship2.c(true);
            ship2.d(true);

            Body ship2Body = this.loader.resources.getBodyLoader().createBody("ship2", ship2, BodyDef.BodyType.StaticBody, this.loader.physicsWorld);
            ship2Body.setUserData("1");

            LevelLoader.addEntity(this.loader, ship2, this.loader.foregroundLayer);
            break;
          case 41:
            org.andengine.c.e.e ship3 = new org.andengine.c.e.e(cx, cy, this.loader.resources.ship3Region, this.loader.vertexBufferManager, org.andengine.opengl.b.d.a());
            ship3.c(true);
            ship3.d(true);

            Body ship3Body = this.loader.resources.getBodyLoader().createBody("ship3", ship3, BodyDef.BodyType.StaticBody, this.loader.physicsWorld);
            ship3Body.setUserData("1");

            LevelLoader.addEntity(this.loader, ship3, this.loader.foregroundLayer);
            break;
          case 42:
            org.andengine.c.e.e staticBlock1 = new org.andengine.c.e.e(cx, cy, this.loader.resources.staticBlock1Region, this.loader.vertexBufferManager, org.andengine.opengl.b.d.a());
            staticBlock1.c(true);
            staticBlock1.d(true);

            // Types 42 and 43 are the only users of the shared fixtureDef, and the two differ only
            // in region.
            org.andengine.d.b.a.d.a(this.loader.physicsWorld, staticBlock1, BodyDef.BodyType.StaticBody, this.fixtureDef);

            LevelLoader.addEntity(this.loader, staticBlock1, this.loader.foregroundLayer);
            break;
          case 43:
            org.andengine.c.e.e staticBlock2 = new org.andengine.c.e.e(cx, cy, this.loader.resources.staticBlock2Region, this.loader.vertexBufferManager, org.andengine.opengl.b.d.a());
            staticBlock2.c(true);
            staticBlock2.d(true);

            org.andengine.d.b.a.d.a(this.loader.physicsWorld, staticBlock2, BodyDef.BodyType.StaticBody, this.fixtureDef);

            // The last case has no break; control simply leaves the switch and handle returns.
            LevelLoader.addEntity(this.loader, staticBlock2, this.loader.foregroundLayer);
        }
  }
}
