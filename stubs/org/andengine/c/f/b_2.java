// Stand-in for the engine's Text (org.andengine.c.f.b_2): plain, keeps its string, font and options.
package org.andengine.c.f;

public class b_2 extends org.andengine.c.d.b {
    private final org.andengine.opengl.a.a_2 font;
    private final c options;
    private CharSequence text;

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence t, int maxChars, org.andengine.opengl.d.e vbom) {
        // maxChars is ignored, so this stub's setText never throws, unlike the engine's Text,
        // which throws when the text outgrows its character capacity.
        this(x, y, font, t, new c(org.andengine.e.a.a.a.LEFT));
    }

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence t, c options, org.andengine.opengl.d.e vbom) {
        this(x, y, font, t, options);
    }

    public b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence t, org.andengine.opengl.d.e vbom, org.andengine.opengl.b.g shader) {
        this(x, y, font, t, new c(org.andengine.e.a.a.a.LEFT));
        Z = shader;
    }

    private b_2(float x, float y, org.andengine.opengl.a.a_2 font, CharSequence t, c options) {
        super(x, y, 0, 0, null);
        this.font = font;
        this.options = options;
        a(t);
    }

    /** setText */
    public void a(CharSequence t) {
        text = t;
        measure();
    }

    private void measure() {
        if (font != null) a_(font.measureText(text), font.measureHeight(text));
    }

    public CharSequence getText() { return text; }
}
