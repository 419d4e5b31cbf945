// Stand-in for the engine's MusicManager (name never appears in the game): the music created through it.
package org.andengine.a.b;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private final List<a_2> musics = new ArrayList<>();

    public synchronized void add(a_2 pMusic) { musics.add(pMusic); }

}
