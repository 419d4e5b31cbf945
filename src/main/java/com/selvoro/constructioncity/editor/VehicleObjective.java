/*
 * Objective tying a vehicle to the dynamic entities it must load, serialized by getLabel as an obj
 * element of type 2 with the vehicle's index and the entities' indexes. Building runs in order:
 * attachVehicle must accept a vehicle and set selecting before attachEntity will add or remove
 * entities. isAttached then needs a vehicle and at least one entity. apply registers the objective
 * with both sides, and the detach methods undo it when either side is deleted.
 */
package com.selvoro.constructioncity.editor;

class VehicleObjective extends EditAction {
	private PlacedPiece vehicle;
	private org.andengine.e.a.e.d objects = new org.andengine.e.a.e.d();
	/**
	 * False until attachVehicle accepts a vehicle, then never reset, so only the first accepted
	 * vehicle is kept.
	 */
	private boolean selecting;
	final LevelEditorScene scene;
	
	@Override
	public String getLabel() {
		String s = "";
		for(LevelEntity en : (Iterable<LevelEntity>) objects) {
			s += en.getIndex() + ";";
		}
		return "<obj type=\"2\" id=\""+vehicle.getIndex()+"\" ids=\""+s+"\"/>\n";
	}
	
	public VehicleObjective(LevelEditorScene object) {
		super(object);
		this.scene = object;
	}
	
	public VehicleObjective(LevelEditorScene object, PlacedPiece vehiclee) {
		this(object);
		this.vehicle = vehiclee;
	}

	/*
	 * Adds object to objective
	 */
	public void addObject(LevelEntity object) {
		objects.add(object);
		object.addAction(this);
	}

	/*
	 * Cancels objective before building it
	 */
	@Override
	public void cancel() {
		if(vehicle != null)vehicle.c(0);
		for(LevelEntity en : (Iterable<LevelEntity>) objects) {
			en.i(1);
		}
	}
	
	/*
	 * Registers this objective with its vehicle and objects
	 */
	@Override
	public void apply() {
		vehicle.c(0);
		vehicle.addObjective(this);
		for(LevelEntity en : (Iterable<LevelEntity>) objects) {
			en.i(1);
			en.addAction(this);
		}
	}
	
	/*
	 * Verifies that objective has a vehicle and at least one object
	 */
	@Override
	public boolean isAttached() {
		if(!objects.isEmpty() && vehicle != null)
			return true; 
		return false;
	}
	
	/*
	 * A vehicle that can carry objects is selected for this objective
	 */
	@Override
	public void attachVehicle(PlacedPiece v) {
		if(!selecting) {
		if(v.isLocked()) {
			v.c(1);
			vehicle = v;
			selecting = true;
			scene.messageBox.a("Now select all objects you want to be loaded on vehicle!");
		}
		else
			scene.messageBox.a("You cant load objects on this vehicle!");
		}
	}

	/*
	 * After vehicle is selected any number of objects can be added to objective
	 */
	@Override
	public void attachEntity(LevelEntity e) {
		if(selecting) {
			if(e.isDynamic()) {
				// Tapping toggles: when B() equals 0.4 the entity is removed and i(1) is called;
				// otherwise i(0.4f) is called and the entity is added.
				if(e.B() == 0.4f) {
					e.i(1);
					scene.messageBox.a("Object removed");
					objects.remove(e);
				} else {
					e.i(0.4f);
					scene.messageBox.a("Object added.");
					objects.add(e);
				}
			} else {
				scene.messageBox.a("You cant register objective for this object!");
			}
		} else {
			scene.messageBox.a("Please select vehicle first!");
		}
	}

	@Override
	public void detachVehicle(PlacedPiece place) {
		// Deleting the vehicle removes the whole objective, so each entity drops its reference
		// too.
		scene.extras.remove(this);
		for(LevelEntity en : (Iterable<LevelEntity>) objects) {
			en.removeAction(this);
		}
		scene.messageBox.a("Objective connected with this vehicle has also been deleted!");
	}

	@Override
	public void detachEntity(LevelEntity ent) {
		objects.remove(ent);
		// Losing the last entity deletes the objective, since isAttached could no longer hold.
		if(objects.isEmpty()) {
			scene.extras.remove(this);
			if(vehicle != null)
				vehicle.removeObjective(this);
			scene.messageBox.a("Objective connected with this object has also been deleted!");
		}
		
	}
}
