/*
 * Holds a named shape's fixtures, set by copying a raw list.
 */
package com.selvoro.constructioncity.shape;

import java.util.ArrayList;

class BodyShape {
	public String name;
	public FixtureShape[] fixtures;

	public void setFixtures(ArrayList fixtures) {
		this.fixtures = (FixtureShape[]) fixtures
				.toArray(new FixtureShape[fixtures.size()]);

	}
}
