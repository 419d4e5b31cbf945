/*
 * Builds a playable level from a level XML. loadLevel registers tag handlers on an XmlLoader, then
 * parses either a bundled asset or a file on external storage. As elements stream in, the handlers
 * use this loader's shared collaborators (scene, camera, physics world, layers, entity registry)
 * and its methods to add vehicles, ground curves, sprites and objectives. Vehicles get indices in
 * parse order through entityIndex. Objective tags look up the ids they list at the moment they are
 * parsed.
 */
package com.selvoro.constructioncity.level.xml;

import android.os.Environment;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.selvoro.constructioncity.ConstructionCityActivity;
import com.selvoro.constructioncity.core.GameManager;
import com.selvoro.constructioncity.core.LevelController;
import com.selvoro.constructioncity.editor.ControlPanel;
import com.selvoro.constructioncity.editor.GameScene;
import com.selvoro.constructioncity.gameplay.GameMode;
import com.selvoro.constructioncity.gameplay.ShakeCamera;
import com.selvoro.constructioncity.curve.VertexShape;
import com.selvoro.constructioncity.entities.PhysicsBlock;
import com.selvoro.constructioncity.vehicle.Chassis;
import com.selvoro.constructioncity.objectives.LoadObjective;
import com.selvoro.constructioncity.objectives.OutlineObjective;
import com.selvoro.constructioncity.vehicle2.BulldozerVehicle;
import com.selvoro.constructioncity.vehicle2.Crane;
import com.selvoro.constructioncity.vehicle2.CraneVehicle;
import com.selvoro.constructioncity.vehicle2.Excavator;
import com.selvoro.constructioncity.vehicle2.Forklift;
import com.selvoro.constructioncity.vehicle2.Helicopter;
import com.selvoro.constructioncity.vehicle2.PortCrane;
import com.selvoro.constructioncity.vehicle2.RedPickup;
import com.selvoro.constructioncity.vehicle2.Tipper;
import com.selvoro.constructioncity.vehicle2.TowerCrane;
import com.selvoro.constructioncity.vehicle2.TrailerTruck;
import com.selvoro.constructioncity.vehicle2.Truck;
import com.selvoro.constructioncity.vehicle2.Van;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.StringTokenizer;

import org.andengine.b.a_2;
import org.andengine.c.c_2;
import org.andengine.e.d_2;
import org.xml.sax.Attributes;

/**
 * This class parses a given level xml and creates the objects represented by its tags as they are read.
 * Note: each entity a level xml contains is sequentially indexed in the order in which it appears.
 *
 */
public class LevelLoader  {
	// ===========================================================
	// Fields
	// ===========================================================
	ShakeCamera levelCamera;
	/**
	 * These package-private fields are read directly by the handlers in this package;
	 * LevelBoundsHandler, for example, uses the camera, physics world, vertex buffer manager,
	 * scene and levelId.
	 */
	a_2 engine;
	c_2 foregroundLayer;
	LevelController entityRegistry;
	GameScene levelScene;
	GameManager resources;
	int levelId;

	private ControlPanel levelInfo;
	org.andengine.opengl.d.e vertexBufferManager;
	private ConstructionCityActivity activity;
	org.andengine.d.b.a.e physicsWorld;
	private c_2 backgroundLayer;
	c_2 overlayLayer;
	private String levelName;
	/**
	 * Starts at -1 because parseEntity increments it before use, so the first entity gets index 0,
	 * the second 1, and so on.
	 */
	private int entityIndex = -1;

	// ===========================================================
	// Constructors
	// ===========================================================


	public LevelLoader(final String levelName, int levelId, final ControlPanel levelInfo, final GameScene entityScene, final org.andengine.opengl.d.e vertexBufferManager,
			final c_2 foregroundLayer, c_2 backgroundLayer, c_2 overLayer, final ShakeCamera levelCamera, final org.andengine.d.b.a.e physicsWorld,
			final LevelController entityRegistry, final a_2 engine, 
			final ConstructionCityActivity activity)
	{
		super();
		this.vertexBufferManager = vertexBufferManager;
		this.levelScene = entityScene;
		this.levelCamera = levelCamera;
		this.physicsWorld = physicsWorld;
		this.entityRegistry = entityRegistry;
		this.engine = engine;
		this.activity = activity;
		// Taken from the GameManager singleton rather than passed in; addQuad reads its
		// dirtTexture.
		this.resources = GameManager.getInstance();
		this.levelInfo = levelInfo;
		this.foregroundLayer = foregroundLayer;
		this.backgroundLayer = backgroundLayer;
		this.overlayLayer = overLayer;
		this.levelId = levelId;
		this.levelName = levelName;
	}

	// ===========================================================
	// Methods
	// ===========================================================
	
	public void loadLevel(int levelId, GameMode gamemode)
	{
		// A fresh XmlLoader is built for each call, and asset paths resolve under levels/, so
		// level 3 in normal mode opens levels/3.lvl.
		XmlLoader loader = new XmlLoader();
		loader.setAssetBasePath("levels/");
		// This one FixtureDef is handed to the single ObjectTagHandler instance, so all entity
		// tags share it.
		FixtureDef fixtureDef = org.andengine.d.b.a.d.a(0.5f, 0.1f, 0.5f);
		// Each tag name maps to one handler, and XmlLoader sets no fallback handler, so any other
		// tag name in the file stops the parse.
		loader.registerHandler("level", new LevelBoundsHandler(this));
		loader.registerHandler("entity", new ObjectTagHandler(this, fixtureDef));
		loader.registerHandler("seg", new QuadTagHandler(this));
		loader.registerHandler("obj", new ObjectiveTagHandler(this));

		try
		{
			if (gamemode == GameMode.GAME_NORMAL)
	        {
				// The asset is named by the levelId argument, while the handlers read the levelId
				// field set in the constructor.
				loader.loadAsset(this.activity, levelId + ".lvl");
	        }
			else
	        {
			// Any other mode reads construction city/<levelName>.lvl under external storage, e.g.
			// levelName "bridge" gives construction city/bridge.lvl; a missing file raises
			// FileNotFoundException, an IOException caught below.
			loader.parse(new FileInputStream(new File(Environment.getExternalStorageDirectory(), "construction city/" + levelName + ".lvl")));
	        }
		}
		catch (IOException e)
		{
			// The IOException is handed on and not rethrown, so loadLevel returns normally, and
			// whatever the handlers created before the failure stays in the scene.
			org.andengine.e.d.a.a(e);
		}
	}
	
	/**
	 * Creates a load objective for the vehicle with the given id
	 * and the cargo listed in the attributes
	 * 
	 * @param ownerId id of the vehicle in the scene
	 * @param attributes attributes of the tag
	 */
	void parseTrigger(int ownerId, Attributes attributes)
	{
		// cargoName is obtained for msg with "objects" given as the third argument; ids is a
		// semicolon-separated list such as "4;9;12".
		String cargoName = d_2.a(attributes, "msg", "objects");
		StringTokenizer ids = new StringTokenizer(d_2.a(attributes, "ids"), ";");

		// The owner is looked up in the scene and cast to Chassis, so an ownerId naming anything
		// else throws ClassCastException; the cargo ids are looked up in the entity registry
		// instead.
		LoadObjective objective = new LoadObjective(this.entityRegistry, (Chassis)this.levelScene.getEntity(ownerId));
		objective.setCargoName(cargoName);

		while(ids.hasMoreTokens())
		{
			// With ids "4;9", entities 4 and 9 are added in that order; a token that is not an
			// integer throws NumberFormatException, and an empty ids string adds no cargo.
			objective.addCargo(this.entityRegistry.getEntity(Integer.parseInt(ids.nextToken())));
		}
		entityRegistry.addObjective(objective);
	}
	
	/**
	 * Creates an outline objective for the blocks listed in the attributes
	 * 
	 * @param attributes attributes of the tag
	 */
	void parseJointGroup(Attributes attributes)
	{
		OutlineObjective objective = new OutlineObjective(this.entityRegistry);

		StringTokenizer ids = new StringTokenizer(d_2.a(attributes, "ids"), ";");

		while(ids.hasMoreTokens())
		{
			// Uses the same semicolon format as parseTrigger; every listed id must name a
			// PhysicsBlock, or the cast throws ClassCastException.
			objective.addOutline((PhysicsBlock) this.entityRegistry.getEntity(Integer.parseInt(ids.nextToken())));
		}
		entityRegistry.addObjective(objective);
	}

	/**
	 * Puts a given background- or foreground shape into the scene
	 * 
	 * @param toCombine
	 * @param additionalPart
	 */
	static void parseEntity(LevelLoader l, Attributes a, float x, float y) { l.parseEntity(a, x, y); }
	/**
	 * These static forms, like the one above, only forward their arguments to the matching
	 * instance method of the given loader; addEntity forwards to attachToLayer.
	 */
	static void addSprite(LevelLoader l, float x, float y, org.andengine.opengl.c.d.b r) { l.addSprite(x, y, r); }
	static void addEntity(LevelLoader l, c_2 e, c_2 layer) { l.attachToLayer(e, layer); }
	static void parseTrigger(LevelLoader l, int id, Attributes a) { l.parseTrigger(id, a); }
	static void parseJointGroup(LevelLoader l, Attributes a) { l.parseJointGroup(a); }

	/**
	 * addSprite attaches here to the foreground layer, and addQuad attaches here to the background
	 * layer.
	 */
	void attachToLayer(final c_2 entity, final c_2 layer) {
		// combines a part of the level consisting out of shapes or sprites and the already existing part
		this.levelScene.attachToLayer(entity, layer);
	}

	void addSprite(final float pX, final float pY, final org.andengine.opengl.c.d.b pTextureRegion) {
		final org.andengine.c.e.e sprite = new org.andengine.c.e.e(pX,
				pY, pTextureRegion, this.vertexBufferManager, org.andengine.opengl.b.d.a());
		sprite.c(true);
		sprite.d(true);
		
		this.attachToLayer(sprite, this.foregroundLayer);
	}
	
	/*
	 * Adds a cubic bezier curve as ground.
	 * The coordinates are relative to the left most point of the curve
	 */
	final  void addQuad(float startX, float startY, float controlPointOneX,
			float controlPointOneY, float controlPointTwoX, float controlPointTwoY, float endX, float endY, float depth)
	{
		// The shape is placed at x = startX with vertex x values relative to startX, while y
		// values stay absolute; width is the horizontal span, e.g. startX 100 and endX 400 give
		// 300.
		float left = startX;
		float width = Math.abs(endX-startX);
		float lastX = 0;
		// 15 segments give 16 sample points from t = 0 to t = 1, each stored as a top and bottom
		// vertex, so xData holds 32 values; upCurve has 17 entries: start, 15 samples and end.
		int segments = 15;

		// Each segment adds a vertex on the curve and one at -depth below it at the same x
		float[] xData = new float[(segments+1)*2];
		float[] yData = new float[xData.length];
		Vector2[] upCurve = new Vector2[segments+2];
		upCurve[0] = new Vector2(startX, startY);
		upCurve[upCurve.length-1] = new Vector2(endX, endY);
		xData[0] = lastX;
		// The first pair is the start point and the point straight below it at y = -depth;
		// alternating top and bottom vertices is the order a triangle strip needs to fill the band
		// down to -depth.
		yData[0] = startY;
		xData[1] = lastX;
		yData[1] = -depth;
		int dataIndex = 2;

		for(int i = 1; i <= segments; i++)
		{
			// Calculates the segments' strikes of the wanted bezier curve
			org.andengine.d.b.a.a.a.a(0f, 0f);
			// t runs 1/15, 2/15, ..., 15/15, so at i = 15 the sample equals the end point.
			Vector2 localVector = bezierPoint(startX, startY, controlPointOneX, controlPointOneY,	controlPointTwoX, controlPointTwoY, endX, endY, ((float)i)/segments);
			// With startX 100, a sample at x 160 stores 60 for both vertices of the pair; y is the
			// sample's y on top and -depth below.
			xData[dataIndex]   = localVector.x-startX;
			yData[dataIndex]   = localVector.y;
			xData[dataIndex+1] = localVector.x-startX;
			yData[dataIndex+1] = -depth;
			dataIndex = dataIndex + 2;
			
			org.andengine.d.b.a.a.a.a(localVector);
			// upCurve keeps absolute coordinates, since it becomes the physics chain.
			upCurve[i] = new Vector2(localVector.x, localVector.y);
		}
		
		Vector2 centerPoint = new Vector2(left, 0);
		
		// The shape is built from the vertex arrays and drawn as a TRIANGLE_STRIP with the dirt
		// texture.
		VertexShape curve = new VertexShape(centerPoint.x, centerPoint.y, width, 0, xData, yData,
				org.andengine.c.b.h.TRIANGLE_STRIP, this.resources.dirtTexture, this.activity.p(), org.andengine.opengl.d.a_2.STATIC);
		curve.a(org.andengine.opengl.b.d.a());
		curve.c(true);
		curve.d(true);
		
		// The upper edge of the curve is defined as ground
		// and is therefore supported by the physics engine
		this.createGround(upCurve);
		
		this.attachToLayer(curve,  this.backgroundLayer);
	}
	
	// Point of the cubic bezier curve at t
	private Vector2 bezierPoint(final float p0x,final  float p0y, final float p1x, final float p1y, final float p2x,
			final float p2y, final float p3x, final float p3y, final float t)
	{
		// The result vector is a new one, not taken from the pool
		
		float interpolationBaseL = 1f-t;

		// These are the cubic Bernstein weights (1-t)^3, 3(1-t)^2 t, 3(1-t) t^2 and t^3, which sum
		// to 1; at t = 0.5 they are 0.125, 0.375, 0.375, 0.125.
		final float  term0L = interpolationBaseL * interpolationBaseL
				* interpolationBaseL;
		final float  term1L = (interpolationBaseL * interpolationBaseL) * 3 * t;
		final float term2L = interpolationBaseL * 3 * (t * t);
		final float term3L = t * t * t;
		final float interpolatedX = (term0L * p0x)
				+ (term1L * p1x) + (term2L * p2x)
				+ (term3L * p3x);
		final float interpolatedY = (term2L * p2y)
		+ ((term1L * p1y) + (term0L * p0y))
		+ (term3L * p3y);

		return new Vector2(interpolatedX, interpolatedY);
	}
	
	private void createGround(Vector2[] points)
	{
		ChainShape shape  = new ChainShape();
	
		Vector2[] pixelVectors = new Vector2[points.length];
		for(int i = 0; i<points.length;i++)
		{
			// Coordinates are divided by 32 to go from pixels to physics units, e.g. (320, 64)
			// becomes (10, 2).
			pixelVectors[i] = new Vector2(points[i].x/32.0f, points[i].y/32.0f);
		}
		
		// The chain links the points in order into connected edges, so only the top edge of the
		// curve collides, not the filled band below it.
		shape.createChain(pixelVectors);
		FixtureDef fixtureDef = new FixtureDef();
		
		BodyDef bodyDef = new BodyDef();
		bodyDef.type = BodyDef.BodyType.StaticBody;

		// The body is static, and its FixtureDef keeps its defaults apart from the shape; the user
		// data "ground" tags it, as the walls are tagged "1".
		Body body = this.physicsWorld.a(bodyDef);
		body.setUserData("ground");
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		// Box2D copies the shape into the fixture, so the native ChainShape can be disposed right
		// after createFixture.
		shape.dispose();
	}
	
	/**
	 * Creates the vehicle of the type given in the attributes
	 * @param attributes
	 * @param x x-coordinate
	 * @param y y-coordinate
	 */
	void parseEntity(Attributes attributes, float x, float y)
	{
		// The value for t picks the vehicle type, and the value for d is passed to the vehicle as
		// its direction.
		int entityType = d_2.c(attributes, "t");
		int directionId = d_2.c(attributes, "d");
		
		// The index is incremented before the switch, and also for unknown types, so each call
		// uses one index in document order.
		entityIndex++;
		switch (entityType) {
		case 0:
			levelScene.addVehicle(new Crane(x, y, entityIndex, levelScene, physicsWorld, levelInfo, engine, directionId, levelId, vertexBufferManager));
			break;
		case 1:
			levelScene.addVehicle(new Forklift(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 2:
			levelScene.addVehicle(new BulldozerVehicle(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 3:
			levelScene.addVehicle(new PortCrane(x, y, entityIndex, levelScene, physicsWorld, engine, levelInfo, directionId, vertexBufferManager));
			break;
		case 4:
			levelScene.addVehicle(new Truck(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 5:
			levelScene.addVehicle(new TowerCrane(x, y, entityIndex, levelScene, physicsWorld, engine, levelInfo, directionId, levelId, vertexBufferManager));
			break;
		case 6:
			levelScene.addVehicle(new CraneVehicle(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, levelId, vertexBufferManager));
			break;
		case 7:
			levelScene.addVehicle(new Excavator(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 8:
			// Types 8 and 13 both create a TrailerTruck; they differ only in the fourth
			// constructor argument, 1 or 2.
			levelScene.addVehicle(new TrailerTruck(x, y, entityIndex, 1, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 9:
			levelScene.addVehicle(new Tipper(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 10:
			levelScene.addVehicle(new RedPickup(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 11:
			levelScene.addVehicle(new Van(x, y, entityIndex, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		case 12:
			levelScene.addVehicle(new Helicopter(x, y, entityIndex, levelId, levelScene, physicsWorld, engine, levelInfo, directionId, vertexBufferManager));
			break;
		case 13:
			levelScene.addVehicle(new TrailerTruck(x, y, entityIndex, 2, levelScene, physicsWorld, levelInfo, directionId, vertexBufferManager));
			break;
		// Unknown types add nothing, but they have still used an index.
		default:
			break;
		}
	}
}
