// Stand-in for the engine's BitmapTextureAtlasTextureRegionFactory (org.andengine.opengl.c.a.a.b): the
// region's size is read from the asset image's bounds.
package org.andengine.opengl.c.a.a;

import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public class b {
    private static String assetBasePath = "";

    /** setAssetBasePath */
    public static void a(String pAssetBasePath) { assetBasePath = pAssetBasePath; }

    /** createFromAsset: like the engine, a missing asset is logged and gives a region of size 0 */
    public static org.andengine.opengl.c.d.b a(a_2 pAtlas, android.content.Context pContext, String pAsset, int pX, int pY) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        String path = assetBasePath + pAsset;
        try (InputStream in = pContext.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, o);
        } catch (java.io.IOException e) {
            Log.e("AndEngine", "Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + path, e);
            o.outWidth = 0;
            o.outHeight = 0;
        }
        // This stub does not check that the region fits the atlas; the engine throws
        // IllegalArgumentException when it does not.
        return new org.andengine.opengl.c.d.b(pAtlas, pX, pY, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0));
    }
}
