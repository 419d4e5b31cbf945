// Stand-in for the engine's Font / StrokeFont (org.andengine.opengl.a.a_2): keeps size and colours and
// measures text roughly (0.6 x size per character, size per line).
package org.andengine.opengl.a;

public class a_2 {
    private final FontManager manager;
    private final org.andengine.opengl.c.ITexture texture;
    private final String assetPath;
    private final float size;
    private final int color;
    private final float strokeWidth;
    private final int strokeColor;

    a_2(FontManager pManager, org.andengine.opengl.c.ITexture pTexture, String pAssetPath, float pSize, int pColor, float pStrokeWidth, int pStrokeColor) {
        manager = pManager;
        texture = pTexture;
        assetPath = pAssetPath;
        size = pSize;
        color = pColor;
        strokeWidth = pStrokeWidth;
        strokeColor = pStrokeColor;
    }

    /** load: loads the texture and registers with the font manager */
    public void d() {
        texture.load();
        manager.load(this);
    }

    public org.andengine.opengl.c.ITexture getTexture() { return texture; }

    /** Width of the widest line of the text. */
    public float measureText(CharSequence pText) {
        int widest = 0;
        int run = 0;
        for (int i = 0; i < pText.length(); i++) {
            run = pText.charAt(i) == '\n' ? 0 : run + 1;
            widest = Math.max(widest, run);
        }
        return widest * size * 0.6f;
    }

    /** Height of the text's lines. */
    public float measureHeight(CharSequence pText) {
        int lines = 1;
        for (int i = 0; i < pText.length(); i++) {
            if (pText.charAt(i) == '\n') {
                lines++;
            }
        }
        return lines * size;
    }
}
