// Stand-in for the engine's SoundManager (name never appears in the game): the sounds created through it.
package org.andengine.a.c;

import java.util.ArrayList;
import java.util.List;

public class SoundManager {
    private final List<a_2> sounds = new ArrayList<>();

    public synchronized void add(a_2 pSound) { sounds.add(pSound); }

}
