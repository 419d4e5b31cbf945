// Stand-in for the engine's IMenuItem (org.andengine.c.c.b.a.a_2).
package org.andengine.c.c.b.a;

public interface a_2 extends org.andengine.c.d.a {
    /** getID */
    int a();

    /** onSelected */
    void b();

    /** onUnselected */
    void c();
}
