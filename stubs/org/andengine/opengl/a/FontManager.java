// Stand-in for the engine's FontManager (name never appears in the game): the loaded fonts.
package org.andengine.opengl.a;

import java.util.ArrayList;
import java.util.List;

public class FontManager {
    private final List<a_2> fonts = new ArrayList<>();

    public synchronized void load(a_2 pFont) {
        if (!fonts.contains(pFont)) {
            fonts.add(pFont);
        }
    }

}
