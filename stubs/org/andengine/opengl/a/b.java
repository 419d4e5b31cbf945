// Stand-in for the engine's FontFactory (org.andengine.opengl.a.b): opens the asset font, keeps size and colour.
package org.andengine.opengl.a;

import android.content.res.AssetManager;

public class b {
    private static String assetBasePath = "";

    /** setAssetBasePath */
    public static void a(String pAssetBasePath) { assetBasePath = pAssetBasePath; }

    /** createFromAsset */
    public static a_2 a(FontManager pManager, org.andengine.opengl.c.ITexture pTexture, AssetManager pAssets, String pAsset, float pSize, boolean pAntiAlias, int pColor) {
        return a(pManager, pTexture, pAssets, pAsset, pSize, pAntiAlias, pColor, 0f, 0);
    }

    /** createStrokeFromAsset */
    public static a_2 a(FontManager pManager, org.andengine.opengl.c.ITexture pTexture, AssetManager pAssets, String pAsset, float pSize, boolean pAntiAlias, int pColor, float pStrokeWidth, int pStrokeColor) {
        String path = assetBasePath + pAsset;
        try {
            pAssets.open(path).close();
        } catch (java.io.IOException e) {
            throw new RuntimeException("Font asset not found: " + path, e);
        }
        // pAntiAlias is dropped here, while the engine's Font uses it when drawing glyphs.
        return new a_2(pManager, pTexture, path, pSize, pColor, pStrokeWidth, pStrokeColor);
    }
}
