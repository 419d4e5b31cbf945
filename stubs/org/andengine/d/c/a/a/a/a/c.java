// Stand-in for the engine's TexturePackLoader (org.andengine.d.c.a.a.a.a.c): reads a TexturePacker XML
// (root "texture" naming the image "file", regions with id x y width height) and opens the image it names.
package org.andengine.d.c.a.a.a.a;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.InputStream;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class c {
    private final org.andengine.opengl.c.TextureManager textureManager;
    private final String assetBasePath;

    public c(org.andengine.opengl.c.TextureManager pTextureManager, String pAssetBasePath) {
        textureManager = pTextureManager;
        assetBasePath = pAssetBasePath;
    }

    /** loadFromAsset */
    public b a(AssetManager pAssets, String pAsset) throws org.andengine.d.c.a.a.a.a.a.a {
        String[] file = new String[1];
        java.util.List<int[]> regions = new java.util.ArrayList<>();
        try (InputStream in = pAssets.open(assetBasePath + pAsset)) {
            SAXParserFactory f = SAXParserFactory.newInstance();
            f.setNamespaceAware(true);
            f.newSAXParser().parse(in, new DefaultHandler() {
                @Override
                public void startElement(String uri, String localName, String qName, Attributes at) {
                    if (file[0] == null) {
                        file[0] = at.getValue("file");
                    } else if (at.getValue("id") != null) {
                        // Reads only id, x, y, width and height, unlike the engine's parser, which
                        // also reads each region's rotated and trimmed attributes.
                        regions.add(new int[] { num(at, "id"), num(at, "x"), num(at, "y"), num(at, "width"), num(at, "height") });
                    }
                }
            });
            if (file[0] == null) {
                throw new IllegalArgumentException("No texture file named in " + pAsset);
            }
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try (InputStream img = pAssets.open(assetBasePath + file[0])) {
                BitmapFactory.decodeStream(img, null, o);
            }
            // The pixel format is fixed here, unlike the engine's parser, which takes filter, wrap
            // and format settings from the pack's root element.
            org.andengine.opengl.c.ITexture texture = new org.andengine.opengl.c.BaseTexture(textureManager, Math.max(o.outWidth, 0), Math.max(o.outHeight, 0), org.andengine.opengl.c.f.f);
            j library = new j(texture);
            for (int[] r : regions) {
                library.put(r[0], r[1], r[2], r[3], r[4]);
            }
            return new b(texture, library);
        } catch (Exception e) {
            throw new org.andengine.d.c.a.a.a.a.a.a("Could not load TexturePack from asset: " + assetBasePath + pAsset, e);
        }
    }

    private static int num(Attributes pAttributes, String pName) {
        return Integer.parseInt(pAttributes.getValue(pName));
    }
}
